/*
 * Shows the make-friend screen as a bottom sheet by nesting a MakeFriendFragment inside this
 * dialog. setView adds the fragment to the child fragment manager. onStart sizes and anchors the
 * window and registers for CoreEvents, and onDestroy unregisters. While registered, a
 * HallEvents.ResumeEvent closes the dialog.
 */
package com.telbenia.app.hall.friend;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbenia.app.modules.hall.R;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastFriendDialog extends BaseDialogFragment {

    Context context;

    @Override
    public int getContentViewId() {
        return R.layout.hall_dialog_broadcast_fragment;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {

        // Each setView call adds a new instance with no tag lookup. commit() applies the add
        // asynchronously after this method returns.
        MakeFriendFragment makeFriendNavHostFragment = new MakeFriendFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction()
                .add(com.telbenia.app.modules.hall.R.id.frame, makeFriendNavHostFragment);
        fragmentTransaction.commit();


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Any exception from super.show is logged and swallowed, so a failed show leaves the dialog
     * hidden instead of crashing the caller. One example is a commit after the host's state was
     * saved.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("im_log", "BroadCastFriendDialog has exception in show :" + e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CoreEvents.register(this);
        // Window attributes only take effect once the dialog exists, which is why they are set
        // here and not in setView.
        Window window = getDialog().getWindow();
        if (null != window) {
            // Zero decor padding lets the full-width sheet reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM; //设置dialog 在最底端
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is 65% of the screen, so a 2000 px screen gives 1300 px. The cast
            // truncates the fraction.
            layoutParams.height = (int) (ScreenUtil.getScreenHeight() * 0.65);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.visitingAnim;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(R.drawable.hall_bg_headline_broadcast);//层叠的背景


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreEvents.unregister(this);
    }

    /**
     * Runs on the main thread, because dismiss() must be called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.ResumeEvent event) {
        dismiss();
    }
}
