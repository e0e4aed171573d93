/*
 * Shows draw_no_result_layout with empty view-setup and close hooks, so it binds no data and sends
 * no request.
 */
package com.telbenia.app.room.home.draw;

import android.content.Context;

import com.telbenia.app.modules.room.R;

public final class DrawNoResultDialog extends DrawBasePopup {
    public DrawNoResultDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
    }

    @Override
    protected void onCloseClick() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.draw_no_result_layout;
    }
}
