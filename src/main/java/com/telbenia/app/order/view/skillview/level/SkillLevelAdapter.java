/*
 * Shows a row of identical icons whose count and image come from setLevelAndIcon. getItemCount
 * returns the stored count, and every bind loads the same url into its item, so with a count of 3
 * and url "x" the list shows three copies of the image built from "x". The item layout's root view
 * is cast to ImageView, so that layout must have an ImageView at its root.
 */
package com.telbenia.app.order.view.skillview.level;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.order.R;
import com.dalsarel.image2.ImageLoaderHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no per-position data, so a bind ignores the position and every row differs only by its
 * place in the list.
 */
public final class SkillLevelAdapter extends RecyclerView.Adapter<SkillLevelAdapter.SkillLevelViewHolder> {

    /**
     * Number of rows; zero until setLevelAndIcon runs, so a new adapter shows an empty list.
     */
    private int iconCount;

    /**
     * Starts empty so binding before setLevelAndIcon never passes null to buildImageUrl.
     */
    private String imgUrl = "";

    /**
     * Holds the item view itself as the image, without a child lookup.
     */
    public final class SkillLevelViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public SkillLevelViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            this.imageView = (ImageView) view;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }

    @Override
    public SkillLevelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_skill_level_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…evel_item, parent, false)");
        return new SkillLevelViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SkillLevelViewHolder skillLevelViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(skillLevelViewHolder, "holder");
        // Same image for every position, so the icons always match one another.
        ImageLoaderHolder.getInstance().loadUrl(skillLevelViewHolder.getImageView(), ImageUrls.buildImageUrl(this.imgUrl));
    }

    @Override
    public int getItemCount() {
        return this.iconCount;
    }

    /**
     * Stores both values, but the list only refreshes when the url is non-empty.
     */
    public final void setLevelAndIcon(int iconCount, String imgUrl) {
        Intrinsics.checkParameterIsNotNull(imgUrl, "imgUrl");
        this.iconCount = iconCount;
        this.imgUrl = imgUrl;
        // With an empty url the new count is kept without notifying, so rows already on screen
        // stay as they were until some later refresh.
        if (!(imgUrl.length() == 0)) {
            notifyDataSetChanged();
        }
    }
}
