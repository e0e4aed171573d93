/*
 * Shows picked photos as square grid cells loaded by Glide without disk caching, with a default
 * image when a load fails. While there are fewer than three photos, a trailing cell shows an
 * add-photo image. Each getView inflates a new cell rather than reusing convertView.
 */
package com.telbenia.app.widgets.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telbenia.app.R;
import com.telbenia.app.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.KerryEnvironment;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private int itemSize;
    private List<String> photos;

    /**
     * Keeps the given list itself, not a copy. It must be set before the grid asks for a count,
     * since getCount reads it.
     */
    public void setPhotos(List<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public PhotoGridAdapter(Context context) {
        this.context = context;
        // Fits four cells per row in the screen width less 8 pixels: a 1080-pixel screen gives
        // (1080-8)/4 = 268.
        this.itemSize = (ScreenUtil.getScreenWidth() - 8) / 4;
    }

    public int getCount() {
        // Two photos give three cells, the last being the add cell at position photos.size();
        // three or more give exactly one cell per photo.
        if (this.photos.size() > 2) {
            return this.photos.size();
        }
        return this.photos.size() + 1;
    }

    public Object getItem(int position) {
        return this.photos.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.report_photo_item, null);
        PhotoHolder holder = new PhotoHolder();
        holder.imageView = itemView.findViewById(R.id.photo_iv);
        ViewGroup.LayoutParams imgLp = holder.imageView.getLayoutParams();
        imgLp.width = this.itemSize;
        imgLp.height = this.itemSize;
        holder.imageView.setLayoutParams(imgLp);
        if (this.photos.size() != position) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(KerryEnvironment.getContext()).load(this.photos.get(position)).error(R.drawable.default_loadfail).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
        } else if (this.photos.size() > 2) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.mwo_add_photo);
        }
        return itemView;
    }

    class PhotoHolder {
        ImageView imageView;

        PhotoHolder() {
        }
    }
}
