/*
 * Shows one row per skill bill and turns a row tap into either a gating dialog or navigation to
 * the skill settings screen. setData copies the bills into the adapter's own list.
 * onBindViewHolder looks up each bill's skill config through the OrderCenter setting manager and
 * draws either an active row (icon, order count, arrow) or a disabled row (closed icon, no count
 * or arrow). Each bound row gets an OnSkillClickListener, which calls the static handleSkillClick.
 * That leads to onSkillClick, which runs two setting-manager checks in a fixed order before
 * routing with the "skillid" extra.
 */
package com.telbenia.app.order.ui.skill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.room.GameMessages2;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.R;
import com.telbenia.app.order.view.ratingbar.CustomerRatingBar;
import com.telbenia.app.widgets.dialog.BindPhoneDialog;
import com.telbenia.app.widgets.dialog.RealNameAuthDialog;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.List;

public final class CertifiedSkillAdapter extends RecyclerView.Adapter<CertifiedSkillAdapter.CertifiedSkillViewHolder> {

    /**
     * The adapter's own list of bills; setData copies into it, so later changes to the caller's
     * list are not shown until setData is called again.
     */
    private final ArrayList<GameMessages2.SkillBillInfo> orderList;

    /**
     * Used as the context for the two gating dialogs.
     */
    private final Activity activity;

    /**
     * Looks up each child view once when the row is inflated, so binding only reads the cached
     * references.
     */
    public static final class CertifiedSkillViewHolder extends RecyclerView.ViewHolder {

        private final View item;

        private final ImageView skillIcon;

        private final TextView skillName;

        private final TextView orderCounts;

        private final CustomerRatingBar ratingBar;

        private final TextView statusHint;

        private final ImageView moreIcon;

        public CertifiedSkillViewHolder(View view) {
            super(view);
            this.item = view;
            View skillIconView = this.item.findViewById(R.id.ivSkill);
            this.skillIcon = (ImageView) skillIconView;
            View skillNameView = this.item.findViewById(R.id.tvSkillName);
            this.skillName = (TextView) skillNameView;
            View orderCountsView = this.item.findViewById(R.id.tvOderCounts);
            this.orderCounts = (TextView) orderCountsView;
            View ratingBarView = this.item.findViewById(R.id.customerRatingBar);
            this.ratingBar = (CustomerRatingBar) ratingBarView;
            View statusHintView = this.item.findViewById(R.id.tvStatusHint);
            this.statusHint = (TextView) statusHintView;
            View moreIconView = this.item.findViewById(R.id.ivMore);
            this.moreIcon = (ImageView) moreIconView;
        }

        public final View getItem() {
            return this.item;
        }

        public final ImageView getSkillIcon() {
            return this.skillIcon;
        }

        public final TextView getSkillName() {
            return this.skillName;
        }

        public final TextView getOrderCounts() {
            return this.orderCounts;
        }

        public final TextView getStatusHint() {
            return this.statusHint;
        }

        public final ImageView getMoreIcon() {
            return this.moreIcon;
        }
    }

    public CertifiedSkillAdapter(Activity activity) {
        this.activity = activity;
        this.orderList = new ArrayList<>();
    }

    // Lets the separate click listener reach the private click handler.
    public static final void handleSkillClick(CertifiedSkillAdapter adapter, int skillId) {
        adapter.onSkillClick(skillId);
    }

    @Override
    public CertifiedSkillViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_skill_certified_view_item, viewGroup, false);
        return new CertifiedSkillViewHolder(inflate);
    }

    /**
     * Replaces the whole list; a null or empty argument leaves the adapter with zero rows.
     */
    public final void setData(List<GameMessages2.SkillBillInfo> list) {
        this.orderList.clear();
        boolean isEmpty = list == null || list.isEmpty();
        if (!isEmpty) {
            this.orderList.addAll(list);
        }
        // Every row is redrawn, since no finer change information is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.orderList.size();
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(CertifiedSkillViewHolder holder, int position) {
        GameMessages2.SkillBillInfo skillBillInfo = this.orderList.get(position);
        if (skillBillInfo != null) {
            // A new listener is attached on every bind, capturing this row's bill, so a recycled
            // holder always routes to the skill it currently shows.
            holder.getItem().setOnClickListener(new OnSkillClickListener(skillBillInfo, this, holder, position));
            // The config is fetched from the service on every bind rather than cached. A null
            // result skips all view updates below.
            GameMessages2.GiftConfig skillConfig = getSkillConfig(skillBillInfo.skillId);
            if (skillConfig != null) {
                holder.getSkillName().setText(skillConfig.name);
                // Config status 0 selects the active row; any other value falls through to the
                // disabled row after this block.
                if (skillConfig.status == 0) {
                    holder.getItem().setClickable(true);
                    // Only bill status 2 shows the closed hint. Otherwise the hint is cleared so a
                    // recycled row does not keep an old message.
                    if (2 == skillBillInfo.status) {
                        holder.getStatusHint().setText(BaseApp.getContext().getString(R.string.order_skill_closed));
                    } else {
                        holder.getStatusHint().setText("");
                    }
                    ImageLoaderHolder.getInstance().loadUrl(holder.getSkillIcon(), ImageUrls.buildImageUrl(skillConfig.iconUrl));
                    TextView orderCountsView = holder.getOrderCounts();
                    // The order_counts format string receives the bill's orderNum, e.g. orderNum
                    // 12 is inserted as 12 into that resource's placeholder.
                    String string = BaseApp.getContext().getResources().getString(R.string.order_counts, this.orderList.get(position).orderNum);
                    orderCountsView.setText(string);
                    // Visibility is reset here because the disabled branch sets these views to
                    // GONE and holders are reused.
                    holder.getOrderCounts().setVisibility(View.VISIBLE);
                    holder.getMoreIcon().setVisibility(View.VISIBLE);
                    return;
                }
                // setOnClickListener above makes the view clickable, so the disabled branch must
                // turn clicking off afterwards or the row would still react.
                holder.getItem().setClickable(false);
                holder.getStatusHint().setText(BaseApp.getContext().getString(R.string.order_skill_not_used));
                ImageLoaderHolder.getInstance().loadUrl(holder.getSkillIcon(), ImageUrls.buildImageUrl(skillConfig.closedIconUrl));
                holder.getOrderCounts().setVisibility(View.GONE);
                holder.getMoreIcon().setVisibility(View.GONE);
            }
        }
    }

    /**
     * The checks run in order: the isSettingLocked check shows the real-name dialog first, then
     * the isSettingOpen check shows the bind-phone dialog, and only when both are false does it
     * navigate.
     */
    private final void onSkillClick(int skillId) {
        if (needRealNameAuth()) {
            showRealNameAuthDialog();
        } else if (needBindPhone()) {
            showBindPhoneDialog();
        } else {
            ARouter.getInstance().build("/order/setting/OrderSkillSettingActivity").withInt("skillid", skillId).navigation();
        }
    }

    /**
     * Returns the setting manager's isSettingLocked flag.
     */
    private final boolean needRealNameAuth() {
        Object orderService = ServiceHelper.getService(OrderCenter.class);
        return ((OrderCenter) orderService).getSettingMgr().isSettingLocked();
    }

    /**
     * Returns the setting manager's isSettingOpen flag.
     */
    private final boolean needBindPhone() {
        Object orderService = ServiceHelper.getService(OrderCenter.class);
        return ((OrderCenter) orderService).getSettingMgr().isSettingOpen();
    }

    private final void showRealNameAuthDialog() {
        RealNameAuthDialog dialog = new RealNameAuthDialog(this.activity, 54);
        dialog.setCancelable(Boolean.valueOf(false));
        dialog.show();
    }

    private final void showBindPhoneDialog() {
        new BindPhoneDialog((Context) this.activity).show();
    }

    /**
     * May return null, in which case onBindViewHolder leaves the row's views as they were.
     */
    private final GameMessages2.GiftConfig getSkillConfig(int skillId) {
        Object orderService = ServiceHelper.getService(OrderCenter.class);
        return ((OrderCenter) orderService).getSettingMgr().getSettingItem(skillId);
    }
}
