/*
 * A RecyclerView adapter for a skill's photos. Each item is a String image path, which
 * ImageUrls.buildImageUrl turns into a full URL and which is loaded into a rounded image with a
 * placeholder. The ViewHolder binds its image view through Butter Knife and sets a 5dp corner
 * radius. The base class's create and bind hooks delegate to inflateViewHolder and bindPhoto.
 */
package com.telbenia.app.order.ui.skill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.RoundImageView;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.util.DensityUtil;

public final class OrderSkillDetailsPhotoAdapter extends SimpleRecyclerAdapter {

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.skill_photo_iv)
        public RoundImageView mSkillPhotoIv;

        public ViewHolder(View view) {
            super(view);
            // Binding must come before the radius line, because mSkillPhotoIv is null until
            // ButterKnife.bind fills it.
            ButterKnife.bind(this, view);
            RoundImageView roundImageView = this.mSkillPhotoIv;
            roundImageView.setBorderRadius(DensityUtil.dp2px(view.getContext(), 5.0f));
        }

        public final RoundImageView getPhotoView() {
            RoundImageView roundImageView = this.mSkillPhotoIv;
            return roundImageView;
        }
    }

    public OrderSkillDetailsPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((ViewHolder) holder, position);
    }

    /**
     * A null item skips loading, so the view keeps whatever image it last showed.
     */
    public void bindPhoto(ViewHolder viewHolder, int position) {
        String url = (String) getItem(position);
        if (url != null) {
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(viewHolder.getPhotoView(), ImageUrls.buildImageUrl(url), R.drawable.skin_ic_default_rectangle_dark_placeholder);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.order_item_skill_details_photo, viewGroup, false);
        return new ViewHolder(inflate);
    }
}
