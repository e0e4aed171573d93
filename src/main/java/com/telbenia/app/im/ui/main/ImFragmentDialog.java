package com.telbenia.app.im.ui.main;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.main.fragment.ImDialogFragment;
import com.telbenia.app.im.util.KeyboardVisibilityObserver;
import com.telbenia.app.utils.ScreenUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet dialog that hosts the IM screens as child fragments in R.id.frame. Every child
 * shown here goes on the child back stack.
 */
public class ImFragmentDialog extends BaseDialogFragment {

    private static String TAG = "ImFragmentDialog";
    boolean blockBack = false;
    KeyboardVisibilityObserver.KeyboardVisibilityListener stateListener;
    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_dialog_fragment;
    }

    @Override
    public void setView() {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        ImDialogFragment dialogFragment = new ImDialogFragment();
        showChildFragment(dialogFragment);
        stateListener = new KeyboardVisibilityObserver.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardVisibilityChanged(final boolean keyboardVisible) {
                // The flag changes 100 ms after the keyboard does, so a back key release inside
                // that window still sees the previous keyboard state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        blockBack = keyboardVisible;
                    }
                }, 100);

            }
        };
        KeyboardVisibilityObserver.register(getActivity(), stateListener);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            // Back key is swallowed while the keyboard is shown, otherwise it pops child fragments first
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // All other events, including the back key's ACTION_DOWN, return false and keep
                // the dialog's default handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (blockBack) {
                            return true;
                        }

                        int count = getChildFragmentManager().getBackStackEntryCount();
                        // The first entry is the root ImDialogFragment added in setView. With only
                        // that entry left, the key falls through to the dialog's own back handling
                        // instead of emptying the frame.
                        if (count > 1) {
                            getChildFragmentManager().popBackStack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // A null or destroyed manager is refused and only logged.
        if (manager != null && !manager.isDestroyed()) {
            super.showNow(manager, tag);
        } else {
            Logger.e(TAG, "activity is not valid when show called!");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions thrown by super.show are caught and logged instead of propagating to the
        // caller.
        try {
            if (manager == null || manager.isDestroyed()) {
                Logger.e(TAG, "activity is not valid when show called!");
            } else {
                super.show(manager, tag);
                Logger.i("im_log", "ImFragmentDialog show()");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("im_log", "ImFragmentDialog has exception in show :" + e.getMessage());
        }

    }

    @Override
    public void initBefore() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.DismissDialogEvent dismissIm) {
        // State loss is allowed because this event can arrive after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        Logger.i("im_log", "ImFragmentDialog dismissAllowingStateLoss()");
    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.FragmentHolder fragmentHolder) {
        showChildFragment(fragmentHolder.getFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.PopChildFragmentEvent dismissImChild) {
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window w = getDialog().getWindow();
        if (w != null) {
            WindowManager.LayoutParams params = w.getAttributes();
            params.gravity = Gravity.BOTTOM;

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The sheet is 60% of the screen height. For example, a 1920 px screen gives 1152 px,
            // and the cast drops any fraction.
            params.height = (int) (ScreenUtil.getScreenHeight() * 0.6);

            params.windowAnimations = R.style.visitingAnim;
            w.setAttributes(params);
            w.setBackgroundDrawable(
                    getResources().getDrawable(R.drawable.room_bottom_dialog_bg));
        }

    }

    /**
     * Each child is added to the back stack, so the back key and PopChildFragmentEvent return to
     * the previous child.
     */
    public void showChildFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.frame, fragment);
        transaction.addToBackStack((String) null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreEvents.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener registered in setView, so it no longer updates blockBack
        // once the dialog is destroyed.
        KeyboardVisibilityObserver.unregister(stateListener);
    }
}
