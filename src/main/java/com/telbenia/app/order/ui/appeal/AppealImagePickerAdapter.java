/*
 * Drives an editable grid of up to nine appeal images followed by an add tile. The images list
 * decides the item count, the view type and the binding: positions below its size show an image
 * with a delete icon, and the next position shows the add tile. Tapping an image opens a
 * full-screen pager, tapping the tile opens the Matisse picker for the free slots, and the delete
 * icon removes its entry and redraws.
 */
package com.telbenia.app.order.ui.appeal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.me.personal.ImagePagerActivity;
import com.telbenia.app.order.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public final class AppealImagePickerAdapter extends RecyclerView.Adapter<AppealImageHolder> {

    private final Activity activity;
    private ArrayList<ImageBean> images;

    /**
     * Cap on held images; it decides both whether the add tile appears and how many the picker may
     * select.
     */
    private final int maxCount;

    @Override
    public void onBindViewHolder(AppealImageHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public AppealImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public AppealImagePickerAdapter(Activity context) {
        super();
        this.activity = context;
        this.images = new ArrayList();
        this.maxCount = 9;
    }


    /**
     * Appends rather than replaces, so calling it twice keeps the first batch, and duplicates are
     * not filtered; a null list fails on iteration.
     */
    public final void setImages(List<String> imageUrls) {
        Iterable<String> source = imageUrls;

        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (String item : source) {
            ImageBean bean = new ImageBean();
            bean.setImageUrl(item);
            destination.add(bean);
        }

        List res = (List) destination;
        images.addAll(res);
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of URLs in display order; changing it does not touch the adapter.
     */
    public final List<String> getImageUrls() {
        Iterable<ImageBean> source = images;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

        for (ImageBean item : source) {
            destination.add(item.getImageUrl());
        }
        return (List) destination;
    }

    public AppealImageHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_appeal_images_item, parent, false);
        return new AppealImageHolder(view);
    }

    public int getItemCount() {
        // One extra cell for the add tile while there is room: 3 images give 4 cells with the tile
        // at position 3, while 9 images give exactly 9 and no tile.
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    public int getItemViewType(int position) {
        // 2 is an image cell, 1 the add tile.
        return position < images.size() ? 2 : 1;
    }

    public void bindHolder(AppealImageHolder holder, final int position) {
        if (getItemViewType(position) == 2) {
            ImageLoader2 imageLoader2 = ImageLoaderHolder.getInstance();
            RoundedImageView imageView = holder.getImageView();

            Object temp = images.get(position);
            imageLoader2.loadUrlWithPlaceholder(imageView, ((ImageBean) temp).getImageUrl(), (int) R.drawable.skin_ic_default_rectangle_dark_placeholder);

            holder.getDeleteView().setVisibility(View.VISIBLE);
        } else {
            holder.getImageView().setImageResource(R.drawable.order_icon_add_photo_strength);
            holder.getDeleteView().setVisibility(View.GONE);
        }

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (getItemViewType(position) == 2) {
                    ImagePagerActivity.start(activity, AppealImagePickerAdapter.this.images, position, -1L);
                } else {
                    openPicker();
                }
            }
        });
        // The delete icon is GONE on the add tile, so only image cells take this click; the full
        // notifyDataSetChanged rebinds every cell, so each handler captures its shifted position.
        holder.getDeleteView().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                images.remove(position);
                notifyDataSetChanged();
            }
        });
    }


    private final void openPicker() {
        // Limits selection to the free slots, e.g. 6 with 3 images held, and to JPEG, PNG, BMP and
        // WEBP; the choice comes back to the activity's result callback under request code 801.
        Matisse.from(activity).choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)).countable(true).maxSelectable(maxCount - images.size()).theme(R.style.Matisse_Dracula).imageEngine(new GlideEngine()).forResult(801);
    }
}
