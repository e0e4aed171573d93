/*
 * Binds a list of group statistics into cards. Each card shows the group's cover image twice (a
 * large background through the shared image loader and a small rounded copy through Glide), its
 * name, its member count, a clan marker and an auditing badge. GroupViewHolder looks up the card's
 * views once, and createItemViewHolder and onBindViewHolder hand off to createHolder and
 * bindGroup. Tapping a card either posts a notice while the group is under audit or routes to the
 * group detail screen with the group id. The groupIds set is only handed out through getGroupIds
 * and is never read inside the adapter.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.button.GradientButton;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

/**
 * 圈子列表适配器
 */
public final class GroupAdapter extends SimpleRecyclerAdapter {

    /**
     * Created empty in the constructor and never filled by the adapter, so callers own its
     * contents. Its type matches the seen-id set that GroupPresenter.filterNewGroups fills.
     */
    private HashSet<Long> groupIds;
    private final Context context;


    /**
     * Resolves the card's views by id once, so bindGroup can reuse them on every rebind. Each
     * lookup is checked for null, so a layout missing any of the seven ids fails when the holder
     * is built, not at bind time.
     */
    public static final class GroupViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout flContainer;
        private final ImageView bgImage;
        private final ImageView smallBgImage;
        private final TextView groupNameText;
        private final TextView membersText;
        private final TextView clanText;
        private GradientButton auditButton;

        public GroupViewHolder(View item) {
            super(item);
            Intrinsics.checkParameterIsNotNull(item, "item");
            View findViewById = item.findViewById(R.id.fl_container);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "item.findViewById(R.id.fl_container)");
            this.flContainer = (FrameLayout) findViewById;
            View findViewById3 = item.findViewById(R.id.iv_bg);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "item.findViewById(R.id.iv_bg)");
            this.bgImage = (ImageView) findViewById3;
            View findViewById2 = item.findViewById(R.id.iv_bg_small);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "item.findViewById(R.id.iv_bg_small)");
            this.smallBgImage = (ImageView) findViewById2;
            View findViewById4 = item.findViewById(R.id.tv_group_name);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "item.findViewById(R.id.tv_group_name)");
            this.groupNameText = (TextView) findViewById4;
            View findViewById5 = item.findViewById(R.id.tv_members);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "item.findViewById(R.id.tv_members)");
            this.membersText = (TextView) findViewById5;
            View findViewById6 = item.findViewById(R.id.tv_clan_group);
            Intrinsics.checkExpressionValueIsNotNull(findViewById6, "item.findViewById(R.id.tv_clan_group)");
            this.clanText = (TextView) findViewById6;
            View findViewById7 = item.findViewById(R.id.tv_audit);
            Intrinsics.checkExpressionValueIsNotNull(findViewById7, "item.findViewById(R.id.tv_audit)");
            // The cast requires tv_audit in the layout to be a GradientButton; any other widget
            // type throws ClassCastException here.
            this.auditButton = (GradientButton) findViewById7;
        }

        public final FrameLayout getFlContainer() {
            return this.flContainer;
        }

        public final ImageView getBgImage() {
            return this.bgImage;
        }

        public final ImageView getSmallBgImage() {
            return this.smallBgImage;
        }

        public final TextView getGroupNameText() {
            return this.groupNameText;
        }

        public final TextView getMembersText() {
            return this.membersText;
        }

        public final TextView getClanText() {
            return this.clanText;
        }

        public final GradientButton getAuditButton() {
            return this.auditButton;
        }
    }

    public GroupAdapter(Context context) {
        super(context);
        // The context is kept for inflating rows, resolving strings and building Glide requests. A
        // null context throws before it is stored.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.groupIds = new HashSet<>();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is ignored, so every row gets the same card layout.
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on every holder coming from createHolder, which is the only holder type
        // this adapter creates.
        bindGroup((GroupViewHolder) viewHolder, position);
    }

    public GroupViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View inflate = View.inflate(this.context, R.layout.my_collect_groups_item, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new GroupViewHolder(inflate);
    }

    public void bindGroup(GroupViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // When getItem gives null for a position, binding stops and the holder keeps whatever it
        // showed before.
        FeedMessages.GroupStat item = (FeedMessages.GroupStat) getItem(position);
        if (item == null) {
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(item, "getItem(position) ?: return");
        // baseDetail may be null. Each use below then falls back to null text or id 0, or hides
        // the clan and audit views.
        final FeedMessages.GroupDetail groupDetail = item.baseDetail;
        ImageLoader2 instance = ImageLoaderHolder.getInstance();
        ImageView bgImage = holder.getBgImage();
        // The 5 dp corner radius is converted to pixels for the large background, which goes
        // through the shared loader, not Glide.
        int radius = DensityUtil.dip2px(BaseApp.gContext, 5.0f);
        int placeholder = R.drawable.skin_ic_default_rectangle_dark_placeholder;
        // The same URL is built a second time for the small image in the next statement.
        String buildImageUrl = ImageUrls.buildImageUrl(groupDetail != null ? groupDetail.groupImg : null);
        instance.loadTransformedImage(bgImage, radius, placeholder, buildImageUrl);
        // The small image is center-cropped first and then rounded with a 15 dp radius on all four
        // corners, so the rounding applies to the cropped frame. The same dark placeholder shows
        // while loading and on error.
        Glide.with(this.context).load(ImageUrls.buildImageUrl(groupDetail != null ? groupDetail.groupImg : null)).asBitmap().transform(new Transformation[]{new CenterCrop(this.context),
                new RoundedCornersTransformation(this.context, DensityUtil.dip2px(this.context, 15.0f), 0, RoundedCornersTransformation.CornerType.ALL)}).placeholder(R.drawable.skin_ic_default_rectangle_dark_placeholder).error(R.drawable.skin_ic_default_rectangle_dark_placeholder).into(holder.getSmallBgImage());
        holder.getGroupNameText().setText(groupDetail != null ? groupDetail.groupName : null);
        // A new listener replaces the old one on every bind and captures this item's groupDetail,
        // so a recycled card always acts on the group it currently shows.
        holder.getFlContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A group under audit can't be opened; the tap only posts the auditing text on the
                // core event bus.
                if (groupDetail != null && groupDetail.isAuditing) {
                    CoreEvents.post(new TextDefaults.DefaultedText(GroupAdapter.this.context.getString(R.string.group_auditing)));
                } else {
                    // The group is opened by route path. With no detail, the group id sent is 0.
                    Postcard postcard = ARouter.getInstance().build("/community/group/GroupDetailActivity");
                    postcard.withLong("group_id", groupDetail != null ? groupDetail.groupId : 0L).navigation();
                }
            }
        });
        // memberNum fills the group_menber_num format string. It comes from the stat, not the
        // detail, so it still shows when baseDetail is null.
        holder.getMembersText().setText(this.context.getString(R.string.group_menber_num, Integer.valueOf(item.memberNum)));
        // The clan marker shows only for a positive clanId; 0, a negative id or a missing detail
        // hide it. Both branches set visibility because a recycled holder may carry the other
        // state.
        if ((groupDetail != null ? groupDetail.clanId : 0L) > 0) {
            holder.getClanText().setVisibility(View.VISIBLE);
        } else {
            holder.getClanText().setVisibility(View.GONE);
        }
        // The badge is visible exactly when the click handler posts the auditing notice instead of
        // navigating.
        if (groupDetail == null || !groupDetail.isAuditing) {
            holder.getAuditButton().setVisibility(View.GONE);
        } else {
            holder.getAuditButton().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the live set, not a copy, so changes made by one caller are seen by every later
     * caller.
     */
    public final HashSet<Long> getGroupIds() {
        return this.groupIds;
    }
}
