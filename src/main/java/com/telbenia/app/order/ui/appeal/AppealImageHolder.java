/*
 * Caches one image cell's root, rounded image and delete icon so binding needs no lookups. The
 * constructor finds them by id, so any layout passed in must hold riv as a RoundedImageView and
 * deleteImage as an ImageView, or the casts fail.
 */
package com.telbenia.app.order.ui.appeal;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.order.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AppealImageHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    private final RoundedImageView imageView;
    private final ImageView deleteView;

    public final View getRootView() {
        return this.rootView;
    }

    public final RoundedImageView getImageView() {
        return this.imageView;
    }

    public final ImageView getDeleteView() {
        return this.deleteView;
    }

    public AppealImageHolder(View item) {
        super(item);

        rootView = item;

        View findViewById = item.findViewById(R.id.riv);
        imageView = (RoundedImageView) findViewById;

        findViewById = item.findViewById(R.id.deleteImage);
        deleteView = (ImageView) findViewById;
    }
}
