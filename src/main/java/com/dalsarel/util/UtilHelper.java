package com.dalsarel.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * View helpers. setup keeps the application context that the dip conversions read.
 */
public class UtilHelper {
    private static final UtilHelper INSTANCE = new UtilHelper();
    private Context context;

    public static UtilHelper getInstance() {
        return INSTANCE;
    }

    public void setup(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Gives each tab of the TabLayout left and right margins (dip), so the indicator under a tab is
     * that much narrower than the tab's share of the strip.
     */
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        float density = INSTANCE.context.getResources().getDisplayMetrics().density;
        // the tabs' strip is the TabLayout's only child
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = (int) (leftDip * density);
            params.rightMargin = (int) (rightDip * density);
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
