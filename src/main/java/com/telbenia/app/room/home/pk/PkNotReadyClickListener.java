/*
 * Click handler for a room's PK button while the invite state is 0; like the busy handler, it
 * shows the same fixed toast and does nothing else.
 */
package com.telbenia.app.room.home.pk;

import android.view.View;

import com.dalvenix.core.ui.ToastUtil;

final class PkNotReadyClickListener implements View.OnClickListener {

    public static final PkNotReadyClickListener INSTANCE = new PkNotReadyClickListener();

    PkNotReadyClickListener() {
    }

    @Override
    public final void onClick(View it) {
        ToastUtil.showToast("当前状态无法发起PK");
    }
}
