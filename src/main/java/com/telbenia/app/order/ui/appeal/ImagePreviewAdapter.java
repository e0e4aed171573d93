/*
 * Shows a read-only row of appeal images built from raw server paths. setImages replaces the list,
 * turning each path into a full URL, and rebinds; each cell loads its URL with a placeholder and,
 * when tapped, opens a full-screen pager at its index. It reuses AppealImageHolder but sets
 * nothing on the delete icon.
 */
package com.telbenia.app.order.ui.appeal;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.me.personal.ImagePagerActivity;
import com.telbenia.app.order.R;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class ImagePreviewAdapter extends RecyclerView.Adapter<AppealImageHolder> {
    private final Activity activity;
    private final ArrayList<ImageBean> images;

    /**
     * The click handler reads the adapter's list at tap time, so the pager gets the current
     * images.
     */
    public void bindImage(final AppealImageHolder holder, final int position) {
        final ArrayList it = images;
        if (it != null) {
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    ImagePagerActivity.start(ImagePreviewAdapter.this.activity, ImagePreviewAdapter.this.images, position, -1L);
                }
            });
            ImageLoader2 imageLoader2 = ImageLoaderHolder.getInstance();
            RoundedImageView imageView = holder.getImageView();

            Object temp = it.get(position);
            imageLoader2.loadUrlWithPlaceholder(imageView, ((ImageBean) temp).getImageUrl(), (int) R.drawable.skin_ic_default_rectangle_dark_placeholder);
        }
    }


    public AppealImageHolder createHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.order_appeal_images_item, parent, false);
        return new AppealImageHolder(view);
    }

    /**
     * The count follows the list exactly; there is no add tile here.
     */
    public int getItemCount() {
        ArrayList arrayList = images;
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * Clears first, so a null or empty array leaves an empty grid; each path goes through
     * ImageUrls.buildImageUrl before it is stored.
     */
    public final void setImages(String[] imageUrls) {
        images.clear();
        if (imageUrls != null) {
            for (String url : imageUrls) {
                ImageBean bean = new ImageBean();
                bean.setImageUrl(ImageUrls.buildImageUrl(url));
                images.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public AppealImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AppealImageHolder holder, int position) {
        bindImage(holder, position);
    }

    public ImagePreviewAdapter(Activity context) {
        super();
        this.activity = context;
        this.images = new ArrayList();
    }
}
