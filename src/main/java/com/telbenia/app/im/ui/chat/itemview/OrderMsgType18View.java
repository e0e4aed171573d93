/*
 * Renders style-type-18 order messages into the order_msg_type_18 layout, handling only a trade
 * order from getOrder with no dialog fallback. The title, tips, order description, time and skill
 * icon come from the order, and tapping the row passes the order id to updateOrderId. Instead of a
 * button row, the first of the order's imMsg buttons becomes the detail section's label. Tapping
 * that section routes through UriRouter to the button's routerUrl, using the context saved by the
 * constructor.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.room.GameMessages2;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.recyclerview.adapter.BaseViewHolder2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriRouter;

/**
 * 订单消息（样式类型 18），首个按钮显示在详情栏中，点击后按其路由跳转
 */
public final class OrderMsgType18View extends OrderCustomItemView {

    private final Context context15;

    @Override
    public boolean matches(TMessage item, int position) {
        return item.getStyleType() == 18;
    }

    @Override
    public void convert(BaseViewHolder2 holder, final TMessage itemData, int position) {
        TextView titleTV = holder.getView(R.id.order_msg_item_big_title);
        TextView subTitleTV = holder.getView(R.id.order_msg_item_sub_title);
        TextView descTV = holder.getView(R.id.order_msg_item_desc);
        TextView detailTV = holder.getView(R.id.order_msg_item_detail);
        RelativeLayout detailLayout = holder.getView(R.id.order_msg_item_detail_layout);
        TextView timeTV = holder.getView(R.id.order_msg_item_time);
        ImageView icon = holder.getView(R.id.icon_skill);

        GameMessages2.TradeOrder order = getOrder(itemData);

        if (order != null) {
            titleTV.setText(fromHtml(order.imMsg.title));
            descTV.setText(fromHtml(order.imMsg.tips));
            subTitleTV.setText(getOrderDesc(order));
            setTimeText(itemData, timeTV);

            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    updateOrderId(order.id);
                }
            });

            ImageLoaderHolder.getInstance().loadUrl(icon, ImageUrls.buildImageUrl(order.skillInfo.iconUrl));

            // empty stays true only when the button array has length 0; a single button already
            // makes it false.
            boolean empty = true;
            if (order.imMsg.buttons.length != 0)
                empty = false;
            // The double negation reads as "if empty": the detail label and its click handler are
            // cleared so a reused holder does not keep an earlier message's button or route.
            if (!(!empty)) {
                detailTV.setText(null);
                detailLayout.setOnClickListener(null);
                detailLayout.setClickable(false);
                return;
            }

            // Only index 0 is used; any further buttons in the array are ignored.
            final GameMessages2.DialogButton button = order.imMsg.buttons[0];

            detailTV.setText(button.text);
            setTimeText(itemData, timeTV);

            detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The routerUrl string is parsed into a Uri at tap time, not at bind time.
                    UriRouter.route(new RouterRequest(context15, Uri.parse(button.routerUrl), null));
                }
            });
        }
    }

    public OrderMsgType18View(Context context) {
        super(context, R.layout.order_msg_type_18);
        this.context15 = context;
    }
}
