/*
 * Stateless click handler, shared as one instance, that opens the order history list with history
 * type 2; OrderActivity attaches it to its tvMakeOrderHistory label.
 */
package com.telbenia.app.order.ui.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class MakeHistoryClickListener implements View.OnClickListener {
    public static final MakeHistoryClickListener instance = new MakeHistoryClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/order/history/OrderHistoryListActivity").withInt("order_history_type", 2).navigation();
    }
}
