/*
 * Abstract base for order message rows that provides shared helpers. It pulls the trade order and
 * dialog info out of a message, attaches order buttons to a ButtonsView, parses HTML text, and
 * shows or hides a time label. Its convert only installs a no-op click listener on the row root. A
 * subclass that overrides convert keeps that listener only by calling super.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.view.View;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.telbenia.telbenia.service.im.bean.OrderCustomMessage;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.widgets.buttonsview.ButtonsView;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.telbenia.app.widgets.recyclerview.adapter.MessageItemProvider;
import com.tencent.qcloud.timchat.utils.TimeUtil;

import app.room.GameMessages2;

public abstract class OrderCustomItemView extends MessageItemProvider {
    private final Context context;
    private final int layoutId;

    public OrderCustomItemView(Context context, int i) {
        super(context, i);
        this.context = context;
        this.layoutId = i;
    }

    /**
     * Returns null for any message that is not an OrderCustomMessage, so callers must check the
     * result before reading the order.
     */
    public final GameMessages2.TradeOrder getOrder(TMessage itemData) {
        if (itemData instanceof OrderCustomMessage) {
            return ((OrderCustomMessage) itemData).getOrder();
        }
        return null;
    }

    /**
     * Same rule as getOrder: the dialog info is null unless the message is an OrderCustomMessage.
     */
    public final GameMessages2.DialogInfo getDetailInfo(TMessage itemData) {
        if (itemData instanceof OrderCustomMessage) {
            return ((OrderCustomMessage) itemData).getDetailInfo();
        }
        return null;
    }

    @Override
    public void convert(BaseViewHolder2 holder, TMessage itemData, int i) {
        holder.getRootView().setOnClickListener(NoOpClickListener.INSTANCE);
    }

    public final String getOrderDesc(GameMessages2.TradeOrder order) {
        return "";
    }

    public final void setupButtons(GameMessages2.DialogButton[] buttons, ButtonsView buttonsView) {
        // Each call wraps the given array in a new OrderButtonsAdapter.
        buttonsView.setButtonAdapter(new OrderButtonsAdapter(buttons));
    }

    public final void updateOrderId(String orderId) {
    }

    public final Spanned fromHtml(String str) {
        // The one-argument Html.fromHtml parses in the platform's legacy mode.
        Spanned fromHtml = Html.fromHtml(str);
        return fromHtml;
    }

    public final void setTimeText(TMessage itemData, TextView timeView) {
        // Only messages flagged with hasTime show a time, formatted from their timestamp. For the
        // others the label is set to GONE, so it takes no space.
        if (itemData.getHasTime()) {
            timeView.setText(TimeUtil.getChatTimeStr(itemData.getTimestamp()));
            timeView.setVisibility(View.VISIBLE);
            return;
        }
        timeView.setVisibility(View.GONE);
    }
}
