/*
 * Base activity that shows a floating window over each screen once it resumes and takes it down as
 * the screen goes away. On create it finds the content frame and creates one
 * FloatingWindowManager. On resume it queues a single show onto that frame, and on stop it hides
 * the window. On destroy or back press it cancels any queued show and dismisses the window, and
 * subclasses switch the show and hide steps off through isFloatingWindowEnabled.
 */
package com.telbenia.app;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.telbenia.app.widgets.floatingWindow.FloatingWindowManager;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.lang.ref.WeakReference;

/**
 * 带悬浮窗的基础Activity
 */
public class CommonBaseActivity<T, P extends BasePresenter<T>> extends MVPBaseActivity<T, P> {

    private FrameLayout contentFrame;
    private FloatingWindowManager floatingWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFrame = getWindow().getDecorView().findViewById(android.R.id.content);
        if (floatingWindow == null) {
            floatingWindow = new FloatingWindowManager();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCondition();
    }

    /**
     * Removing before posting keeps at most one show pending, so quick repeated resumes show the
     * window once; posting defers the show until the frame's message queue runs it rather than
     * doing it inside onResume.
     */
    private void showCondition() {
        if (contentFrame == null || !isFloatingWindowEnabled()) {
            return;
        }
        contentFrame.removeCallbacks(showFloatingRunnable);
        contentFrame.post(showFloatingRunnable);
    }

    private final Runnable showFloatingRunnable = new Runnable() {
        @Override
        public void run() {
            showFloatingWindow();
        }
    };

    protected void showFloatingWindow() {
        if (floatingWindow != null) {
            // Passing the activity through a WeakReference means the manager's reference alone
            // does not keep a finished activity reachable.
            floatingWindow.show(new WeakReference(this));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFloatingWindowEnabled() && floatingWindow != null) {
            floatingWindow.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideFloatingWindow();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        hideFloatingWindow();
    }

    /**
     * Returning false skips the show on resume and the hide on stop, but hideFloatingWindow still
     * cancels and dismisses.
     */
    protected boolean isFloatingWindowEnabled() {
        return true;
    }

    protected void hideFloatingWindow() {
        if (contentFrame != null) {
            contentFrame.removeCallbacks(showFloatingRunnable);
        }
        if (floatingWindow != null) {
            floatingWindow.dismiss();
        }
    }

    @Override
    protected int getContentViewId() {
        // Returns 0 for the layout id and null for the presenter, and the view hooks below do
        // nothing; subclasses that override them supply real values.
        return 0;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected P createPresenter() {
        return null;
    }
}
