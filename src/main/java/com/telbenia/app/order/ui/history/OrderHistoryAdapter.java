/*
 * Feeds a RecyclerView with one list of orders: all servicing orders first, then all history
 * orders, on a single item layout. updateData replaces both lists, appendData extends them, and
 * updateOrder moves one order between them by its progress. Each call ends with a full refresh.
 * When a row is bound, bindTitle picks the section header, and then the servicing or history
 * binder fills it. That binder fills the player, order detail and order info parts, then routes a
 * tap to the detail screen by order id. The viewType passed at construction, checked mainly for 1,
 * turns on earnings and income text and hides the clan badge.
 */
package com.telbenia.app.order.ui.history;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.order.R;
import com.telbenia.app.order.view.CountDownHtmlTextView;
import com.telbenia.app.widgets.buttonsview.ButtonsView;
import com.telbenia.app.widgets.view.CircleImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import app.room.GameMessages2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 订单列表适配器：先显示服务中订单，再显示历史订单
 */
public final class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryViewHolder> {

    /**
     * Fixed for the adapter's lifetime and read by every bind. It is unrelated to the viewType
     * that RecyclerView passes to onCreateViewHolder.
     */
    private final int viewType;
    /**
     * Adapter position p maps to servicingData[p] when p < servicingData.size(), otherwise to
     * historyData[p - servicingData.size()].
     */
    private final ArrayList<GameMessages2.TradeOrder> servicingData;
    private final ArrayList<GameMessages2.TradeOrder> historyData;

    public OrderHistoryAdapter(int viewType) {
        this.viewType = viewType;
        servicingData = new ArrayList<>();
        historyData = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(OrderHistoryViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public OrderHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // createItemView inflates the same layout whatever viewType RecyclerView passes, so all
        // rows share one holder type.
        return createItemView(parent, viewType);
    }

    /**
     * Clears both lists first, so a null or empty argument leaves that section empty rather than
     * keeping the old rows.
     */
    public final void updateData(List<GameMessages2.TradeOrder> servicing, List<GameMessages2.TradeOrder> history) {
        servicingData.clear();
        historyData.clear();
        boolean add;
        add = !(servicing == null || servicing.isEmpty());
        if (add) {
            servicingData.addAll(servicing);
        }
        add = !(history == null || history.isEmpty());
        if (add) {
            historyData.addAll(history);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike updateData, keeps the existing rows; a null or empty argument leaves that section
     * unchanged. Duplicates by id are not filtered.
     */
    public final void appendData(List<GameMessages2.TradeOrder> servicing, List<GameMessages2.TradeOrder> history) {
        boolean add;
        add = !(servicing == null || servicing.isEmpty());
        if (add) {
            servicingData.addAll(servicing);
        }
        add = !(history == null || history.isEmpty());
        if (add) {
            historyData.addAll(history);
        }
        notifyDataSetChanged();
    }

    /**
     * orderInfo must be non-null because its id and progress are read. Matching is by id with
     * Objects.equals, so two null ids also match.
     */
    public final void updateOrder(GameMessages2.TradeOrder orderInfo) {
        GameMessages2.TradeOrder orderServicingInfo = null;
        for (GameMessages2.TradeOrder info : servicingData) {
            if (Objects.equals(info.id, orderInfo.id)) {
                orderServicingInfo = info;
                break;
            }
        }
        int orderStatus = orderInfo.progress;
        // Progress 1, 2 or 3 keeps the order in the servicing section. A known order is replaced
        // in place, and a new one goes to the top. Example: servicing [A,B] and an update for B
        // with progress 2 gives [A,B'], while a new C gives [C,A,B].
        if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3) {
            if (orderServicingInfo != null) {
                servicingData.set(servicingData.indexOf(orderServicingInfo), orderInfo);
            } else {
                servicingData.add(0, orderInfo);
            }
        } else {
            // 移动到完成列表去
            if (orderServicingInfo != null) {
                // An order leaving the servicing section is put at the top of history, even if
                // history already holds that id. The early return skips the history search below.
                servicingData.remove(orderServicingInfo);
                historyData.add(0, orderInfo);
                notifyDataSetChanged();
                return;
            }

            // Not in the servicing section, so any match in history is replaced in place;
            // otherwise the order is inserted at the top of history.
            GameMessages2.TradeOrder historyInfo = null;
            for (GameMessages2.TradeOrder info : historyData) {
                if (Objects.equals(info.id, orderInfo.id)) {
                    historyInfo = info;
                    break;
                }
            }
            if (historyInfo != null) {
                historyData.set(historyData.indexOf(historyInfo), orderInfo);
            } else {
                historyData.add(0, orderInfo);
            }
        }
        notifyDataSetChanged();
    }

    public OrderHistoryViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_list_item, parent, false);
        OrderHistoryViewHolder viewHolder = new OrderHistoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The total row count; bindItem and bindTitle rely on this layout of servicing rows
        // followed by history rows.
        return servicingData.size() + historyData.size();
    }

    /**
     * The title is bound before the content, so every recycled row gets its header shown or
     * hidden.
     */
    public void bindItem(OrderHistoryViewHolder holder, int position) {
        bindTitle(holder, position);

        // Because getItemCount covers both lists, any position at or past servicingData.size()
        // falls into history with a rebased index. Example: with 2 servicing rows, position 3
        // binds historyData[1].
        if (position < servicingData.size()) {
            // 处理中
            bindServicingItem(holder, position);
        } else if (!historyData.isEmpty()) {
            // 已处理
            bindHistoryItem(holder, position - servicingData.size());
        }
    }

    /**
     * With 2 servicing and 3 history rows, position 0 shows the servicing header, position 2 shows
     * the history header, and the rest hide it. With no servicing rows, position 0 equals
     * servicingData.size(), so the first branch already gives it the history header.
     */
    private void bindTitle(final OrderHistoryViewHolder holder, int position) {
        if (position == 0) {
            //服务中列表，第一个条目
            holder.getTitleView().setVisibility(View.VISIBLE);
            if (servicingData.isEmpty()) {
                // 没有服务中订单
                holder.getTitleView().setText(BaseApp.getContext().getString(R.string.order_history));
            } else {
                // 有服务中订单
                holder.getTitleView().setText(BaseApp.getContext().getString(R.string.order_list_servicing));
            }
        } else if (position == servicingData.size()) {
            // 历史订单列表，第一个条目
            holder.getTitleView().setVisibility(View.VISIBLE);
            holder.getTitleView().setText(BaseApp.getContext().getString(R.string.order_history));
        } else {
            // Hiding is needed because a recycled holder may still show a header from its earlier
            // position.
            holder.getTitleView().setVisibility(View.GONE);
        }
    }

    /**
     * Fills player, detail (flagged as servicing) and info for servicingData[position]. The click
     * handler reads the list again at tap time by the captured index.
     */
    private void bindServicingItem(final OrderHistoryViewHolder holder, final int position) {
        bindPlayer(holder, servicingData.get(position));
        // order
        bindOrderDetail(holder, servicingData.get(position), true);

        bindOrderInfo(holder, servicingData.get(position));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens the detail screen through an ARouter path with SINGLE_TOP, passing only
                // the order id under the key "orderId".
                ARouter.getInstance().build("/order/orderInfo/detail/OrderDetailActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withString("orderId", servicingData.get(position).id)
                        .navigation();
            }
        });
    }

    /**
     * Same as bindServicingItem, but with history data, where position is already rebased to the
     * history list.
     */
    private void bindHistoryItem(final OrderHistoryViewHolder holder, final int position) {
        bindPlayer(holder, historyData.get(position));
        // order
        bindOrderDetail(holder, historyData.get(position), false);

        bindOrderInfo(holder, historyData.get(position));
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ARouter.getInstance().build("/order/orderInfo/detail/OrderDetailActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withString("orderId", historyData.get(position).id)
                        .navigation();
            }
        });
    }

    private void bindOrderInfo(OrderHistoryViewHolder holder, GameMessages2.TradeOrder orderInfo) {
        // The income line shows only when viewType is 1 and status is 32, 4 or 7. The tick value
        // is passed into the order_yours_income string.
        if (viewType == 1 &&
                (orderInfo.status == 32 || orderInfo.status == 4 || orderInfo.status == 7)) {
            holder.getIncomeHintLayout().setVisibility(View.VISIBLE);
            Application context = BaseApp.getContext();
            String format = context.getResources().getString(R.string.order_yours_income, orderInfo.tick);
            Object[] arr = new Object[0];
            format = String.format(format, Arrays.copyOf(arr, arr.length));
            holder.getIncomeView().setText(format);
        } else {
            holder.getIncomeHintLayout().setVisibility(View.GONE);
        }

        // Tips hide when recordInfo is null or its tips text is empty. Otherwise the tips view
        // gets the text, the counterDown value, and a flag that is true only when counterDown is
        // above 0.
        if (TextUtils.isEmpty(orderInfo.recordInfo != null ? orderInfo.recordInfo.tips : null)) {
            holder.getTipsView().setVisibility(View.GONE);
        } else {
            holder.getTipsView().setVisibility(View.VISIBLE);
            // tips
            holder.getTipsView().updateCountDown(
                    orderInfo.recordInfo.tips,
                    orderInfo.counterDown,
                    null,
                    orderInfo.counterDown > 0);
        }

        // A null recordInfo passes null buttons, which hides the buttons row.
        bindButtons(holder, orderInfo.recordInfo != null ? orderInfo.recordInfo.buttons : null);
    }

    /**
     * Null or zero-length arrays hide the row. Otherwise a new OrderButtonsAdapter wrapping the
     * array is set on every bind.
     */
    private void bindButtons(OrderHistoryViewHolder holder, GameMessages2.DialogButton[] buttons) {
        boolean show = buttons == null || buttons.length == 0;
        if (!show) {
            holder.getButtonsView().setVisibility(View.VISIBLE);
            holder.getButtonsView().setButtonAdapter(new OrderButtonsAdapter(buttons));
        } else {
            holder.getButtonsView().setVisibility(View.GONE);
        }
    }

    private void bindOrderDetail(OrderHistoryViewHolder holder, GameMessages2.TradeOrder orderInfo, boolean servicing) {
        // 技能图片
        ImageLoader2 imageLoader2 = ImageLoaderHolder.getInstance();
        // A null skillInfo still builds an image URL from a null icon, so the image view is always
        // reloaded and never left with an old row's image.
        imageLoader2.loadUrl(holder.getSkillImageView(), ImageUrls.buildImageUrl(orderInfo.skillInfo != null ? orderInfo.skillInfo.iconUrl : null));
        // 技能描述
        holder.getSkillDescView().setText(
                BaseApp.getContext().getString(
                        R.string.order_panel_order_name,
                        orderInfo.skillInfo != null ? orderInfo.skillInfo.name : null,
                        orderInfo.num,
                        orderInfo.prices != null ? orderInfo.prices.unitName : null));
        // 总额
        holder.getGoldView().setText(BaseApp.getContext().getString(R.string.order_total, orderInfo.gold));
        // The total is reset to COLOR_T2 on every bind so a recycled row cannot keep the COLOR_T4
        // set below for history rows.
        holder.getGoldView().setTextColor(BaseApp.getContext().getResources().getColor(R.color.COLOR_T2));

        // 服务中
        if (servicing) {
            // Servicing rows show predicted earnings from tick only for viewType 1 and hide them
            // otherwise.
            if (viewType == 1) {
                holder.getPredictEarningsView().setVisibility(View.VISIBLE);
                Application context = BaseApp.getContext();
                String format = context.getResources().getString(R.string.order_record_predict_earning, orderInfo.tick);
                Object[] arr = new Object[0];
                format = String.format(format, Arrays.copyOf(arr, arr.length));
                holder.getPredictEarningsView().setText(format);
            } else {
                holder.getPredictEarningsView().setVisibility(View.GONE);
            }
        } else {
            // 已处理完成
            holder.getPredictEarningsView().setVisibility(View.GONE);
            // History rows turn the total to COLOR_T4 unless viewType is 26 or status is 27.
            if (viewType != 26 &&
                    orderInfo.status != 27) {
                holder.getGoldView().setTextColor(BaseApp.getContext().getResources().getColor(R.color.COLOR_T4));
            }
            // For viewType 1, the statuses listed keep predicted earnings hidden. Any other status
            // shows them again with a fixed text built from tick.
            if (viewType == 1) {
                switch (orderInfo.status) {
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 13:
                    case 15:
                    case 24:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                        break;
                    default:
                        // 预计收益
                        holder.getPredictEarningsView().setVisibility(View.VISIBLE);
                        holder.getPredictEarningsView().setText("预计收益：" + orderInfo.tick + "钻石");
                        break;
                }
            }
        }
        // 下单时间
        holder.getMakeTimeView().setText(BaseApp.getContext().getString(R.string.order_make_time, TimeUtils.formatTodayYesterdayTime(orderInfo.orderTime)));
    }

    /**
     * Binds the head, name, clan badge and status line of a row. Every branch writes each of these
     * views so stale data from a recycled holder is replaced.
     */
    private void bindPlayer(OrderHistoryViewHolder holder, GameMessages2.TradeOrder orderInfo) {
        // player
        GameMessages2.PlayerInfo playerInfo = orderInfo.player;
        if (playerInfo != null) {
            // Name, avatar and click target come from player info; without it they are cleared.
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(holder.getHeadView(), ImageUrls.buildImageUrl(playerInfo.playerIcon), R.drawable.skin_ic_default_round_head);
            holder.getHeadView().setOnClickListener(new PlayerClickListener(playerInfo));
            holder.getNameView().setText(playerInfo.playerName);
        } else {
            // Without player info the avatar falls back to the placeholder, the tap handler is
            // removed and the name is cleared.
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(holder.getHeadView(), ImageUrls.buildImageUrl(null), R.drawable.skin_ic_default_round_head);
            holder.getHeadView().setOnClickListener(null);
            holder.getNameView().setText("");
        }
        // clan
        if (viewType == 1) {
            // viewType 1 never shows the clan badge.
            holder.getClanView().setVisibility(View.GONE);
        } else {
            GameMessages2.ClanInfo clanInfo = orderInfo.clan;
            if (clanInfo != null) {
                // Shown only when the clan id is positive and the icon word is non-empty. The
                // badge background comes from the clan level, narrowed to int.
                if (clanInfo.id > 0L && !TextUtils.isEmpty(clanInfo.iconWord)) {
                    holder.getClanView().setVisibility(View.VISIBLE);
                    holder.getClanView().setText(clanInfo.iconWord);
                    holder.getClanView().setBackgroundResource(BadgeIconHelper.getClanCardIcon((int) clanInfo.level));
                } else {
                    holder.getClanView().setVisibility(View.GONE);
                }
            } else {
                holder.getClanView().setVisibility(View.GONE);
            }
        }
        // The clan click handler is attached in every case, including when the badge is hidden.
        holder.getClanView().setOnClickListener(new ClanClickListener(orderInfo));
        // status
        GameMessages2.DialogInfo dialogInfo = orderInfo.recordInfo;
        if (dialogInfo != null) {
            // The status title is parsed as HTML, so markup in the server text is rendered as
            // styled text.
            holder.getStatusView().setText(Html.fromHtml(dialogInfo.title));
            // arrow 0 means no trailing icon. Any other value n looks up a drawable with
            // BadgeIconHelper.getDefaultCount(n - 1); for example, arrow 1 asks for index 0.
            Drawable drawable = dialogInfo.arrow == 0 ?
                    null : BaseApp.getContext().getResources().getDrawable(BadgeIconHelper.getDefaultCount(dialogInfo.arrow - 1));
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so a 5×9 dp box is
                // set before it is attached.
                drawable.setBounds(0, 0, DensityUtil.dp2px(BaseApp.getContext(), 5), DensityUtil.dp2px(BaseApp.getContext(), 9));
            }
            holder.getStatusView().setCompoundDrawables(null, null, drawable, null);
        } else {
            // Clears both text and icon so a recycled row shows no earlier status.
            holder.getStatusView().setText("");
            holder.getStatusView().setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Holds the views of the order_history_list_item layout, looked up once by id. Each cast
     * assumes the layout declares that widget type for that id.
     */
    public static final class OrderHistoryViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView titleView;
        private final CircleImageView headView;
        private final TextView nameView;
        private final TextView clanView;
        private final TextView statusView;
        private final ImageView skillImageView;
        private final TextView skillDescView;
        private final TextView makeTimeView;
        private final TextView goldView;
        private final TextView predictEarningsView;
        private final ButtonsView buttonsView;
        private final CountDownHtmlTextView tipsView;
        private final LinearLayout incomeHintLayout;
        private final TextView incomeView;

        public OrderHistoryViewHolder(View item) {
            super(item);

            // The same view given to super, kept in its own field and exposed through getItemView.
            itemView = item;
            View view = itemView.findViewById(R.id.tvTitle);
            titleView = (TextView) view;
            view = itemView.findViewById(R.id.civHead);
            headView = (CircleImageView) view;
            view = itemView.findViewById(R.id.tvName);
            nameView = (TextView) view;
            view = itemView.findViewById(R.id.tvOrderClanName);
            clanView = (TextView) view;
            view = itemView.findViewById(R.id.tvOrderStatus);
            statusView = (TextView) view;
            view = itemView.findViewById(R.id.civSkillImage);
            skillImageView = (ImageView) view;
            view = itemView.findViewById(R.id.tvSkillDesc);
            skillDescView = (TextView) view;
            view = itemView.findViewById(R.id.tvMakeOrderTime);
            makeTimeView = (TextView) view;
            view = itemView.findViewById(R.id.tvOrderGold);
            goldView = (TextView) view;
            view = itemView.findViewById(R.id.tvOrderRecordPredictEarnings);
            predictEarningsView = (TextView) view;
            view = itemView.findViewById(R.id.buttonsView);
            buttonsView = (ButtonsView) view;
            view = itemView.findViewById(R.id.tvOrderTips);
            tipsView = (CountDownHtmlTextView) view;
            view = itemView.findViewById(R.id.llOrderIncomeHint);
            incomeHintLayout = (LinearLayout) view;
            view = itemView.findViewById(R.id.tvOrderIncome);
            incomeView = (TextView) view;
        }

        public final View getItemView() {
            return itemView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final CircleImageView getHeadView() {
            return headView;
        }

        public final TextView getNameView() {
            return nameView;
        }

        public final TextView getClanView() {
            return clanView;
        }

        public final TextView getStatusView() {
            return statusView;
        }

        public final ImageView getSkillImageView() {
            return skillImageView;
        }

        public final TextView getSkillDescView() {
            return skillDescView;
        }

        public final TextView getMakeTimeView() {
            return makeTimeView;
        }

        public final TextView getGoldView() {
            return goldView;
        }

        public final TextView getPredictEarningsView() {
            return predictEarningsView;
        }

        public final ButtonsView getButtonsView() {
            return buttonsView;
        }

        public final CountDownHtmlTextView getTipsView() {
            return tipsView;
        }

        public final LinearLayout getIncomeHintLayout() {
            return incomeHintLayout;
        }

        public final TextView getIncomeView() {
            return incomeView;
        }
    }
}
