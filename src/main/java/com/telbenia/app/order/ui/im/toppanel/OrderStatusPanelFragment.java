/*
 * initBefore turns the argument bytes into the order, findView looks up the views, setListener
 * makes the whole page open the detail screen, and setView draws once through showOrder, so it
 * needs both the parsed order and the views. Later pushes call showOrder again with a fresh order.
 * It redraws only when the pushed order has the same id, or when this page has none yet. A parse
 * failure leaves a blank page whose taps do nothing.
 */
package com.telbenia.app.order.ui.im.toppanel;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.room.GameMessages2;
import app.room.GameMessages2.TradeOrder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.order.R;
import com.telbenia.app.order.view.CountDownHtmlTextView;
import com.telbenia.app.widgets.buttonsview.ButtonsAdapter;
import com.telbenia.app.widgets.buttonsview.ButtonsView;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.StringUtils;

/**
 * One order page of the chat's top panel (route /order/ui/im/OrderStatusPanelFragment), built from
 * the serialized TradeOrder under "orderBean": the other side, the skill and count, the status text
 * with its countdown, the tips and the order's buttons (each routes its link). Pushes of the same
 * order (OrderPushPresenter) redraw it; a tap opens the order's detail.
 */
public final class OrderStatusPanelFragment extends MVPCacheFragment implements OrderItemView {
    /**
     * Replaced by each accepted push; null when the arguments held no valid bytes.
     */
    private TradeOrder order;
    private ImageView headIv;
    private TextView nameTv;
    private TextView skillTv;
    private CountDownHtmlTextView statusTv;
    private TextView tipsTv;
    private ButtonsView buttonsView;

    public BasePresenter createPresenter() {
        return new OrderPushPresenter();
    }

    public int getContentViewId() {
        return R.layout.order_fragment_status_panel;
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void initBefore() {
        Bundle arguments = getArguments();
        // Missing arguments or a missing key leave order null.
        byte[] bytes = arguments != null ? arguments.getByteArray("orderBean") : null;
        if (bytes != null) {
            try {
                // Any parse failure is swallowed and leaves order null, so showOrder returns at
                // once and the click listener skips routing.
                order = TradeOrder.parseFrom(bytes);
            } catch (Exception e) {
                order = null;
            }
        }
    }

    public void findView() {
        headIv = mContentView.findViewById(R.id.order_status_panel_head);
        nameTv = mContentView.findViewById(R.id.order_status_panel_name);
        skillTv = mContentView.findViewById(R.id.order_status_panel_skill);
        statusTv = mContentView.findViewById(R.id.order_status_panel_status);
        tipsTv = mContentView.findViewById(R.id.order_status_panel_tips);
        buttonsView = mContentView.findViewById(R.id.order_status_panel_buttons);
    }

    public void setListener() {
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order != null) {
                    ARouter.getInstance().build("/order/orderInfo/detail/OrderDetailActivity").withString("orderId", order.id).navigation();
                }
            }
        });
    }

    public void setView() {
        showOrder(order);
    }

    /** A push for another order (or none) leaves the page as it is. */
    @Override
    public void showOrder(TradeOrder pushed) {
        // Accepts a push when it is non-null and either this page has no order or the ids match;
        // e.g. a page for order A ignores a push for order B.
        if (pushed == null || (order != null && !StringUtils.isEquals(order.id, pushed.id))) {
            return;
        }
        order = pushed;
        // Without player data the previous avatar and name stay on screen.
        if (order.player != null) {
            IconLoader.loadAvatarForActivity(mActivity, order.player.playerIcon, headIv, true);
            nameTv.setText(order.player.playerName);
        }
        // Unlike the panel list rows, a space precedes the x: "Sing x2hr".
        skillTv.setText((order.skillInfo != null ? order.skillInfo.name : "") + " x" + order.num
                + (order.prices != null ? order.prices.unitName : ""));
        GameMessages2.DialogInfo info = order.detailInfo;
        // With no dialog info the status is cleared and tips and buttons are hidden.
        if (info == null) {
            statusTv.setText("");
            tipsTv.setVisibility(View.GONE);
            buttonsView.setVisibility(View.GONE);
            return;
        }
        // The title's "#countDown#" token is handed to the view with counterDown; the last
        // argument is true only when counterDown is positive.
        statusTv.updateCountDown(info.title, order.counterDown, "#countDown#", order.counterDown > 0);
        if (TextUtils.isEmpty(info.tips)) {
            tipsTv.setVisibility(View.GONE);
        } else {
            tipsTv.setVisibility(View.VISIBLE);
            // Tips are HTML and shown only when non-empty.
            tipsTv.setText(Html.fromHtml(info.tips));
        }
        final GameMessages2.DialogButton[] buttons = info.buttons;
        // No buttons hides the row and ends the redraw.
        if (buttons == null || buttons.length == 0) {
            buttonsView.setVisibility(View.GONE);
            return;
        }
        // A fresh adapter per redraw returns the buttons array captured above.
        buttonsView.setButtonAdapter(new ButtonsAdapter() {
            @Override
            public View createButtonView(GameMessages2.DialogButton button, Context context, int index) {
                TextView tv = new TextView(context);
                // 10dp padding left and right, none above or below.
                tv.setPadding(DensityUtil.dp2px(context, 10f), 0, DensityUtil.dp2px(context, 10f), 0);
                tv.setGravity(Gravity.CENTER);
                tv.setText(button.text);
                // styleType 2 gets the refuse background with the cancel colour text; every other
                // style gets the action background with white text.
                tv.setBackgroundResource(button.styleType == 2 ? R.drawable.order_detail_refuse_button_bg : R.drawable.order_action_button_bg);
                // the word in the colour the order detail gives it on that background
                tv.setTextColor(button.styleType == 2 ? context.getResources().getColor(R.color.color_order_cancel) : android.graphics.Color.WHITE);
                return tv;
            }

            @Override
            public GameMessages2.DialogButton[] getButtons() {
                return buttons;
            }
        });
    }
}
