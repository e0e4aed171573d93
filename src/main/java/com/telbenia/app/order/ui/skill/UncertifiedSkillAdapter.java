/*
 * Lists every uncertified skill config and shows either its own availability or a certification
 * badge. setData fills two index-aligned lists: the configs, which set the row count, and status
 * records, which may be shorter. bindStatus uses a status record for a position it covers and the
 * config's own status otherwise. Every click goes through buildRoute, which either shows a gating
 * dialog and returns null or returns an ARouter postcard carrying "skillid" for a certification
 * step screen.
 */
package com.telbenia.app.order.ui.skill;

import android.app.Activity;
import android.app.Application;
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
import com.telbenia.app.widgets.dialog.BindPhoneDialog;
import com.telbenia.app.widgets.dialog.RealNameAuthDialog;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.List;

public final class UncertifiedSkillAdapter extends RecyclerView.Adapter<UncertifiedSkillAdapter.UncertifiedSkillViewHolder> {

    /**
     * Paired by index with allSkillsUnCertified; entry i describes the skill in row i.
     */
    private final ArrayList<GameMessages2.SkillStatus> skillStatusList;

    /**
     * Drives getItemCount; every row comes from here.
     */
    private final ArrayList<GameMessages2.GiftConfig> allSkillsUnCertified;

    private final Activity activity;

    public static final class UncertifiedSkillViewHolder extends RecyclerView.ViewHolder {

        private final View item;

        private final ImageView skillIcon;

        private final TextView skillName;

        private final TextView skillStatus;

        public UncertifiedSkillViewHolder(View view) {
            super(view);
            this.item = view;
            View skillIconView = this.item.findViewById(R.id.ivSkill);
            this.skillIcon = (ImageView) skillIconView;
            View skillNameView = this.item.findViewById(R.id.tvSkillName);
            this.skillName = (TextView) skillNameView;
            View skillStatusView = this.item.findViewById(R.id.gbSkillStatus);
            this.skillStatus = (TextView) skillStatusView;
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

        public final TextView getSkillStatus() {
            return this.skillStatus;
        }
    }

    public UncertifiedSkillAdapter(Activity activity) {
        this.activity = activity;
        this.skillStatusList = new ArrayList<>();
        this.allSkillsUnCertified = new ArrayList<>();
    }

    @Override
    public UncertifiedSkillViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_skill_uncertified_item, viewGroup, false);
        return new UncertifiedSkillViewHolder(inflate);
    }

    /**
     * list may be null, but allSkillsUnCertified is read without a null check and must not be
     * null. Both lists are copied, so later changes by the caller are not seen.
     */
    public final void setData(List<GameMessages2.SkillStatus> list, List<GameMessages2.GiftConfig> allSkillsUnCertified) {
        this.skillStatusList.clear();
        this.allSkillsUnCertified.clear();
        boolean isEmpty = list == null || list.isEmpty();
        if (!isEmpty) {
            this.skillStatusList.addAll(list);
        }
        if (!allSkillsUnCertified.isEmpty()) {
            this.allSkillsUnCertified.addAll(allSkillsUnCertified);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count ignores skillStatusList, which may hold fewer entries than there are
        // configs.
        return this.allSkillsUnCertified.size();
    }

    @Override
    public void onBindViewHolder(UncertifiedSkillViewHolder holder, int position) {
        GameMessages2.GiftConfig giftConfig = this.allSkillsUnCertified.get(position);
        holder.getSkillName().setText(giftConfig.name);
        bindStatus(holder, position);
    }

    // Positions covered by a certification record show its state, the others the skill's own state.
    private final void bindStatus(UncertifiedSkillViewHolder holder, int position) {
        // With 3 status records and 5 configs, rows 0 to 2 use bindCertification and rows 3 and 4
        // use bindSkillConfig.
        if (this.skillStatusList.isEmpty()) {
            bindSkillConfig(holder, position);
        } else if (position < this.skillStatusList.size()) {
            bindCertification(holder, position);
        } else {
            bindSkillConfig(holder, position);
        }
    }

    private final void bindSkillConfig(UncertifiedSkillViewHolder holder, final int position) {
        // Config status 0 gives a clickable row with a hidden badge; any other value gives the
        // shelfed badge and a non-clickable row with the closed icon.
        if (this.allSkillsUnCertified.get(position).status == 0) {
            // INVISIBLE keeps the badge's space in the layout so rows stay aligned.
            holder.getSkillStatus().setVisibility(View.INVISIBLE);
            holder.getItem().setClickable(true);
            ImageLoaderHolder.getInstance().loadUrl(holder.getSkillIcon(), ImageUrls.buildImageUrl(this.allSkillsUnCertified.get(position).iconUrl));
            holder.getItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The id is read from the current list at click time using the captured
                    // position. A null postcard means a gating dialog was shown instead.
                    Postcard postcard = buildRoute("/order/certification/OrderSkillCertificationStepOneActivity", allSkillsUnCertified.get(position).id);
                    if (postcard != null) {
                        postcard.navigation();
                    }
                }
            });
            return;
        }
        holder.getSkillStatus().setVisibility(View.VISIBLE);
        TextView statusView = holder.getSkillStatus();
        Context context = BaseApp.getContext();
        statusView.setTextColor(context.getResources().getColor(R.color.COLOR_T5));
        holder.getSkillStatus().setText(BaseApp.getContext().getString(R.string.order_skill_shelfed));
        // Called after the badge setup; no listener is set in this branch.
        holder.getItem().setClickable(false);
        ImageLoaderHolder.getInstance().loadUrl(holder.getSkillIcon(), ImageUrls.buildImageUrl(this.allSkillsUnCertified.get(position).closedIconUrl));
    }

    /**
     * Always shows the normal icon. The badge is visible for statuses 1 and 3 only.
     */
    private final void bindCertification(UncertifiedSkillViewHolder holder, final int position) {
        // Resets clickability, which bindSkillConfig may have turned off on a recycled holder.
        holder.getItem().setClickable(true);
        holder.getSkillStatus().setVisibility(View.VISIBLE);
        ImageLoaderHolder.getInstance().loadUrl(holder.getSkillIcon(), ImageUrls.buildImageUrl(this.allSkillsUnCertified.get(position).iconUrl));
        GameMessages2.SkillStatus skillStatus = this.skillStatusList.get(position);
        // 1: under review, 3: certification failed
        int status = skillStatus.status;
        // Status 1 routes to step four, and status 3 reopens step one flagged as a failed
        // certification. Any other status hides the badge and clears the listener.
        if (status != 1) {
            if (status == 3) {
                holder.getSkillStatus().setText(BaseApp.getContext().getString(R.string.order_skill_failed));
                TextView statusView = holder.getSkillStatus();
                Application application = BaseApp.getApplication();
                statusView.setTextColor(application.getResources().getColor(R.color.color_FE5858));
                holder.getItem().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Postcard postcard = buildRoute("/order/certification/OrderSkillCertificationStepOneActivity", allSkillsUnCertified.get(position).id);
                        if (postcard != null) {
                            // The failure flag tells step one that this is a retry of a failed
                            // certification; withBoolean returns the postcard used for navigation.
                            Postcard failedPostcard = postcard.withBoolean("is_order_skill_failed_certified", true);
                            if (failedPostcard != null) {
                                failedPostcard.navigation();
                            }
                        }
                    }
                });
                return;
            }
            // Clearing the listener stops a recycled row from keeping a route set by an earlier
            // bind.
            holder.getSkillStatus().setVisibility(View.INVISIBLE);
            holder.getItem().setOnClickListener(null);
            return;
        }
        holder.getSkillStatus().setText(BaseApp.getContext().getString(R.string.order_skill_reviewing));
        TextView statusView = holder.getSkillStatus();
        Context context = BaseApp.getContext();
        statusView.setTextColor(context.getResources().getColor(R.color.color_F79645));
        holder.getItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Under-review rows skip straight to step four instead of step one.
                Postcard postcard = buildRoute("/order/certification/OrderSkillCertificationStepFourActivity", allSkillsUnCertified.get(position).id);
                if (postcard != null) {
                    postcard.navigation();
                }
            }
        });
    }

    private final boolean needRealNameAuth() {
        Object orderService = ServiceHelper.getService(OrderCenter.class);
        return ((OrderCenter) orderService).getSettingMgr().isSettingLocked();
    }

    private final boolean needBindPhone() {
        Object orderService = ServiceHelper.getService(OrderCenter.class);
        return ((OrderCenter) orderService).getSettingMgr().isSettingOpen();
    }

    /**
     * Checks run in order, with the real-name check first, and a null return tells the caller that
     * a dialog was shown. When both checks pass, the postcard is built for path str with skillId
     * as "skillid" but is not yet navigated.
     */
    private final Postcard buildRoute(String str, int skillId) {
        if (needRealNameAuth()) {
            showRealNameAuthDialog();
            return null;
        } else if (needBindPhone()) {
            showBindPhoneDialog();
            return null;
        } else {
            return ARouter.getInstance().build(str).withInt("skillid", skillId);
        }
    }

    /**
     * Takes the adapter's activity as context, the same as the other gating dialog below.
     */
    private final void showRealNameAuthDialog() {
        RealNameAuthDialog dialog = new RealNameAuthDialog(this.activity, 54);
        dialog.setCancelable(Boolean.valueOf(false));
        dialog.show();
    }

    private final void showBindPhoneDialog() {
        new BindPhoneDialog((Context) this.activity).show();
    }
}
