/*
 * Stateless click handler, shared as one instance, that opens the order history list with history
 * type 1; OrderActivity attaches it to its tvReceiptOrderHistory label.
 */
package com.telbenia.app.order.ui.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class ReceiptHistoryClickListener implements View.OnClickListener {
    public static final ReceiptHistoryClickListener instance = new ReceiptHistoryClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/order/history/OrderHistoryListActivity").withInt("order_history_type", 1).navigation();
    }
}
