/*
 * Stacks a spinning progress bar above a text tip, both centred.
 */
package com.talmero.bridge.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The web page's loading state: a spinner with a tip under it.
 */
public class LoadingView extends LinearLayout {
    private final TextView tipView;

    public LoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        tipView = new TextView(context);
        addView(tipView);
    }

    /**
     * The tip stays empty until this is called, and resId must name a string resource.
     */
    public void setTip(int resId) {
        tipView.setText(resId);
    }
}
