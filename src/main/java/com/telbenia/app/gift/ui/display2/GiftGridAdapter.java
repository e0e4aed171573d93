/*
 * Shows gift beans in a grid of GiftItemView cells and draws the one whose gift id equals
 * selectedGiftId as selected. The owning screen sets that id and must then refresh the adapter
 * itself, because setSelectedGiftId does not notify any change.
 */
package com.telbenia.app.gift.ui.display2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.ui.GiftItemView;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;

public class GiftGridAdapter extends SimpleRecyclerAdapter {

    /**
     * Zero until a gift is chosen; the match is checked at bind time, so a new value shows only
     * after the adapter is notified.
     */
    private long selectedGiftId = 0L;

    public GiftGridAdapter(Context context) {
        super(context);
    }

    public void setSelectedGiftId(long selectedGiftId) {
        this.selectedGiftId = selectedGiftId;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return newGiftViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGiftItem((GiftGridAdapter.GiftViewHolder) holder, position);
    }

    public GiftViewHolder newGiftViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.gift_grid_item, parent, false);
        return new GiftViewHolder(contentView);
    }

    /**
     * Positions past the end of items are ignored. A null bean leaves the holder as it was last
     * bound. For a real bean, selection is set both ways on every bind so a recycled cell never
     * keeps an old highlight.
     */
    public void bindGiftItem(GiftViewHolder holder, int position) {
        if(position >= items.size()) {
            return;
        }

        GiftsBean giftsBean =(GiftsBean) items.get(position);
        if(giftsBean != null) {
            holder.giftItemView.setData(giftsBean);
            if (giftsBean.getGiftId() == selectedGiftId) {
                holder.giftItemView.setSelect(true);
            } else {
                holder.giftItemView.setSelect(false);
            }
        }
    }

    /**
     * Holds the GiftItemView found under R.id.item_view in the inflated gift_grid_item layout.
     */
    class GiftViewHolder extends RecyclerView.ViewHolder {
        GiftItemView giftItemView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            giftItemView = itemView.findViewById(R.id.item_view);
        }
    }
}
