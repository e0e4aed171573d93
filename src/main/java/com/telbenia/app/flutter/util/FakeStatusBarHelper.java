/*
 * Checks whether an activity's window has a translucent status bar and, if so, adds a hidden strip
 * view at the top of the decor view, sized to the status bar height. Callers then show the strip
 * and set its colour. Both setters do nothing when the window was not translucent, since no strip
 * exists then. StatusBarUtils uses it on API 19 and 20, after making the bar translucent.
 */
package com.telbenia.app.flutter.util;

import android.view.Gravity;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class FakeStatusBarHelper {
    private boolean fakeStatusBarVisible;
    private View fakeView;
    /**
     * Set only in the constructor. It guards every use of fakeView, which stays null while this is
     * false.
     */
    private boolean translucentStatus;

    @TargetApi(19)
    public FakeStatusBarHelper(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup viewGroup = (ViewGroup) window.getDecorView();
        // Below API 19 this stays false, so no strip is added.
        if (Build.VERSION.SDK_INT >= 19) {
            TypedArray obtainStyledAttributes = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus});
            try {
                this.translucentStatus = obtainStyledAttributes.getBoolean(0, false);
            } finally {
                obtainStyledAttributes.recycle();
            }
            // The window-flag check runs after the theme check, so a flag added in code, as
            // setTranslucentStatus does, counts even when the theme says false.
            if ((window.getAttributes().flags & 67108864) != 0) {
                this.translucentStatus = true;
            }
        }
        if (this.translucentStatus) {
            addFakeStatusBar(activity, viewGroup);
        }
    }

    private void addFakeStatusBar(Activity activity, ViewGroup viewGroup) {
        this.fakeView = new View(activity);
        // If the status_bar_height dimen is missing the height is 0, which gives a strip with no
        // height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        layoutParams.gravity = Gravity.TOP;
        this.fakeView.setLayoutParams(layoutParams);
        this.fakeView.setBackgroundColor(-1728053248);
        this.fakeView.setVisibility(View.GONE);
        // The FrameLayout params with top gravity place the strip over the top of the content in
        // the decor view.
        viewGroup.addView(this.fakeView);
    }

    private int getStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 when no such resource exists, hence the test for a value above
        // 0.
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return activity.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public void setFakeStatusBarVisible(boolean visible) {
        this.fakeStatusBarVisible = visible;
        if (this.translucentStatus) {
            this.fakeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setFakeStatusBarColor(int color) {
        if (this.translucentStatus) {
            this.fakeView.setBackgroundColor(color);
        }
    }
}
