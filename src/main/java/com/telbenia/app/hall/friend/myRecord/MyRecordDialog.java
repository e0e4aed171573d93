/*
 * Shows MyGiftFragment as a bottom dialog that fills the screen width and 65% of its height, over
 * a transparent window background. While started, it is registered on CoreEvents. A
 * HallEvents.PauseEvent, posted by the hosted fragment's back button, dismisses it on the main
 * thread.
 */
package com.telbenia.app.hall.friend.myRecord;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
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

public class MyRecordDialog extends BaseDialogFragment {
    Context context;

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void findView() {
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_dialog_broadcast_fragment;
    }

    @Override
    public void setView() {
        MyGiftFragment fragment = new MyGiftFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Each setView call adds a new MyGiftFragment into R.id.frame through the child fragment
        // manager.
        transaction.add(R.id.frame, fragment);
        transaction.commit();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart pairs with unregistration in onStop, so PauseEvent is only
        // handled while the dialog is started.
        CoreEvents.register(this);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // E.g. a screen height of 2000 gives a dialog height of 1300; the int cast drops any
            // fraction.
            params.height = (int) (ScreenUtil.getScreenHeight() * 0.65);
            window.setAttributes(params);
            // 设置window透明背景
            int color = ContextCompat.getColor(getContext(), android.R.color.transparent);
            // With a transparent window background, only the dialog layout's own drawing is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @Override
    public void onStop() {
        CoreEvents.unregister(this);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An exception from show is caught and logged with its message instead of reaching the
        // caller.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("im_log", "BroadCastFriendDialog has exception in show :" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreEvents.removeSticky(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.PauseEvent event) {
        dismiss();
    }

}
