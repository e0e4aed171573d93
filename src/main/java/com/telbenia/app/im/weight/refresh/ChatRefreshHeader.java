/*
 * Builds a fixed pull-down header containing one centred indeterminate spinner, with vertical
 * padding around it.
 */
package com.telbenia.app.im.weight.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.dalvenix.core.util.DensityUtil;

/**
 * Pull-down header of the chat list: a small spinner shown while older messages load.
 */
public class ChatRefreshHeader extends SimpleComponent implements RefreshHeader {

    public ChatRefreshHeader(Context context) {
        super(context, null, 0);
        setGravity(Gravity.CENTER);
        // At density 3.0 this gives a 72 px spinner with 30 px of padding above and below, so the
        // header is about 132 px tall.
        int size = DensityUtil.dp2px(context, 24f);
        int padding = DensityUtil.dp2px(context, 10f);
        setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context);
        // LayoutParams resolves to RelativeLayout's through SimpleComponent, which is why addRule
        // is available for centring.
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(progressBar, params);
    }
}
