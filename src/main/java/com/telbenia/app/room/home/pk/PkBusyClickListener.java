/*
 * Click handler for a room's PK button while that room's invite state is 1: it shows a fixed toast
 * and sends no request.
 */
package com.telbenia.app.room.home.pk;

import android.view.View;

import com.dalvenix.core.ui.ToastUtil;

final class PkBusyClickListener implements View.OnClickListener {

    public static final PkBusyClickListener INSTANCE = new PkBusyClickListener();

    PkBusyClickListener() {
    }

    @Override
    public final void onClick(View it) {
        ToastUtil.showToast("当前状态无法发起PK");
    }
}
