/*
 * Supplies the pages of a banner, each showing one activity item's background image.
 * createViewHolder inflates a full-size page layout and wraps its image view in an
 * ImageViewHolder. bindData then casts the holder and the item and loads the item's resolved image
 * URL into that image view. The context field is overwritten from the container each time a page
 * is inflated.
 */
package com.telbenia.app.room.activitys.activityentrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.banner.adapter.BaseBannerAdapter;
import com.dalsarel.image2.ImageLoaderHolder;

import app.room.ApiMessages.ActivityItem;

import java.util.List;

public final class EntranceBannerAdapter extends BaseBannerAdapter {
    /**
     * Set on every inflate from the container; it stays null if the container was null.
     */
    private Context context;

    public EntranceBannerAdapter(List subInfoList) {
        super(subInfoList);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder viewHolder, Object item, int position, int size) {
        // The casts expect holders made by createViewHolder and list elements of type
        // ActivityItem; anything else throws ClassCastException.
        bindHolder((ImageViewHolder) viewHolder, (ActivityItem) item, position, size);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup container, int viewType) {
        return inflateHolder(container, viewType);
    }

    public ImageViewHolder inflateHolder(ViewGroup container, int viewType) {
        context = container != null ? container.getContext() : null;
        // The page is inflated with no parent, so it gets no layout params; the explicit
        // MATCH_PARENT params below make the page fill the banner.
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_right_activity_entrance, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return new ImageViewHolder(view);
    }

    public void bindHolder(ImageViewHolder holder, ActivityItem entranceItem, int position, int size) {
        // A null holder or item passes null on to the loader and URL builder rather than returning
        // early; position and size are not used.
        ImageLoaderHolder.getInstance().loadUrl((View) (holder != null ? holder.getBannerImage() : null), ImageUrls.resourceUrl(entranceItem != null ? entranceItem.backgroundImg : null));
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView bannerImage;

        public ImageViewHolder(View view) {
            super(view);

            View imageView = view.findViewById(R.id.img);
            this.bannerImage = (ImageView) imageView;
        }

        public final ImageView getBannerImage() {
            return this.bannerImage;
        }
    }
}
