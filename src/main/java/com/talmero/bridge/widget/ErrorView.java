package com.talmero.bridge.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualara.lib.dyhybrid.R;

/**
 * The web page's failed state: a message; a tap on it runs the listener (WebViewLayout reloads).
 */
public class ErrorView extends LinearLayout {

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(R.string.common_web_load_error);
        addView(text);
    }

    public void setListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
