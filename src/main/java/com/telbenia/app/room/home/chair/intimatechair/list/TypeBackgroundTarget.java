/*
 * Glide target that sets a loaded bitmap as the background of a row's intimate-type text view.
 */
package com.telbenia.app.room.home.chair.intimatechair.list;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.telbenia.app.modules.room.R;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

final class TypeBackgroundTarget extends SimpleTarget {
    final BaseViewHolder holder;


    TypeBackgroundTarget(BaseViewHolder holder) {
        super();
        this.holder = holder;
    }


    /**
     * Because the raw SimpleTarget type is used, the resource comes in as Object. The Bitmap cast
     * depends on the request being built with asBitmap.
     */
    @Override
    public void onResourceReady(Object bitmap, GlideAnimation glideAnimation) {
        this.setBackground((Bitmap) bitmap, glideAnimation);
    }

    public void setBackground(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        Drawable drawable = (Drawable) (new BitmapDrawable(bitmap));
        TextView typeView = this.holder.itemView.findViewById(R.id.intimateTypeTv);
        typeView.setBackground(drawable);
    }
}
