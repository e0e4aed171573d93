/*
 * Shows platform accounts in a RecyclerView and tracks one selected row. Each row is inflated from
 * a layout and gets a highlight background when it is the selected position. It then loads the
 * account's icon thumbnail and shows an id. setSelectedPosition redraws the list, and
 * getSelectedId and getSelectedItem read the item at the stored position.
 */
package com.telbenia.app.user.login.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalsarel.image2.ImageLoaderHolder;

import app.room.ImageProtos;

public class PlatformAccountAdapter extends SimpleRecyclerAdapter {
    /**
     * Index of the highlighted row; it starts at 0, so the first account counts as selected before
     * any tap.
     */
    private int selectedPosition = 0;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return createAccountViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PlatformAccountViewHolder) holder, position);
    }

    public PlatformAccountAdapter(Context context) {
        super(context);
    }

    public PlatformAccountViewHolder createAccountViewHolder(ViewGroup viewGroup, int viewType) {
        View item = LayoutInflater.from(this.context).inflate(R.layout.user_item_platform_account, viewGroup, false);
        PlatformAccountViewHolder viewHolder = new PlatformAccountViewHolder(item);
        return viewHolder;
    }

    public void bindItem(PlatformAccountViewHolder holder, int position) {
        // Both branches set the background because rows are recycled; setting resource 0 clears a
        // highlight left over from the row's previous position.
        if (position == this.selectedPosition) {
            holder.bgLayout.setBackgroundResource(R.drawable.user_plat_account_bg);
        } else {
            holder.bgLayout.setBackgroundResource(0);
        }
        ImageProtos.PlatformAccount item = (ImageProtos.PlatformAccount)getItem(position);
        ImageLoaderHolder.getInstance().loadImageUrl(holder.iconView, ImageUrls.buildThumbnailUrl(item.icon, 2), 0);
        // Shows id2 when it is non-zero and falls back to id; for example, id2 = 0 and id = 4521
        // shows "4521".
        if (item.id2 != 0L) {
            holder.idText.setText(item.id2 + "");
        } else {
            holder.idText.setText(item.id + "");
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws every row so that both the previously selected row and the newly selected row
        // update their background.
        this.notifyDataSetChanged();
    }

    public long getSelectedId() {
        ImageProtos.PlatformAccount item = (ImageProtos.PlatformAccount)getItem(this.selectedPosition);
        // Returns id, not id2, whichever of the two the row displays; a null item gives 0.
        return item != null ? item.id : 0L;
    }

    public ImageProtos.PlatformAccount getSelectedItem() {
        ImageProtos.PlatformAccount item = (ImageProtos.PlatformAccount)getItem(this.selectedPosition);
        return item;
    }

    static class PlatformAccountViewHolder extends RecyclerView.ViewHolder {
        TextView idText;
        ImageView iconView;
        LinearLayout bgLayout;

        PlatformAccountViewHolder(View view) {
            super(view);
            this.idText = view.findViewById(R.id.platform_account_tv);
            this.iconView = view.findViewById(R.id.platform_account_iv);
            this.bgLayout = view.findViewById(R.id.plat_account_bg);
        }
    }
}
