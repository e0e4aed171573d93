/*
 * Lists cake awards in a RecyclerView through SimpleRecyclerAdapter and shows each award's icon in
 * a rounded image. createItemViewHolder inflates a plain item view. Each bind sizes, spaces and
 * styles that view by position, then loads the icon with a placeholder. Only the leading items, up
 * to five, are exposed to the RecyclerView.
 */
package com.telbenia.app.room.plugin.cake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.RoundImageView;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;

import app.room.RocketMessages;

import kotlin.jvm.internal.Intrinsics;

public final class AwardAdapter extends SimpleRecyclerAdapter {

    public static final class AwardViewHolder extends RecyclerView.ViewHolder {
        public AwardViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    public AwardAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return createAwardHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Safe cast only because createItemViewHolder always returns an AwardViewHolder.
        bindAwardItem((AwardViewHolder) viewHolder, position);
    }

    public void bindAwardItem(AwardViewHolder awardViewHolder, int position) {
        RecyclerView.LayoutParams layoutParams;
        Intrinsics.checkParameterIsNotNull(awardViewHolder, "holder");
        // The item may be null; its award URL is then passed to resourceUrl as null.
        RocketMessages.AwardInfo awardInfo = (RocketMessages.AwardInfo) getItem(position);
        // The first award is shown larger than the rest
        if (position == 0) {
            layoutParams = new RecyclerView.LayoutParams(KerryEnvironment.dip2px(110), KerryEnvironment.dip2px(110));
            // Both branches set size and background on every bind, because a recycled holder may
            // still carry the other branch's styling.
            awardViewHolder.itemView.setBackgroundResource(R.drawable.cake_award_item_bg2);
        } else {
            layoutParams = new RecyclerView.LayoutParams(KerryEnvironment.dip2px(50), KerryEnvironment.dip2px(50));
            awardViewHolder.itemView.setBackgroundResource(R.drawable.cake_award_item_bg);
        }
        // Margins are 13 dp on each side, whatever the position.
        layoutParams.setMarginStart(KerryEnvironment.dip2px(13));
        layoutParams.setMarginEnd(KerryEnvironment.dip2px(13));
        Intrinsics.checkExpressionValueIsNotNull(awardViewHolder.itemView, "holder.itemView");
        awardViewHolder.itemView.setLayoutParams(layoutParams);
        ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(awardViewHolder.itemView, "holder.itemView");
        imageLoader.loadUrlWithPlaceholder((RoundImageView) awardViewHolder.itemView.findViewById(R.id.ivGiftIcon), ImageUrls.resourceUrl(awardInfo != null ? awardInfo.awardUrl : null), R.drawable.skin_ic_default_rectangle_dark_placeholder);
    }

    public AwardViewHolder createAwardHolder(ViewGroup viewGroup, int viewType) {
        // A null parent fails here, before inflation is attempted.
        if (viewGroup == null) {
            Intrinsics.throwNpe();
        }
        // Inflating with a null parent gives the view no layout params from the layout file;
        // bindAwardItem supplies them.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cake_award_item_view, null);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(pare…ke_award_item_view, null)");
        return new AwardViewHolder(itemView);
    }

    // At most five awards are shown
    @Override
    public int getItemCount() {
        // Example: with 8 items the count is 5; with 3 items it is 3.
        return this.items.size() <= 5 ? this.items.size() : 5;
    }
}
