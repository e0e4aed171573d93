/*
 * Adapts a list of gift quantities into rows of text for the popup. createItemViewHolder goes
 * through inflateHolder, so every holder is a GiftNumHolderView. onBindViewHolder relies on that
 * when it casts and passes to bindHolder, which writes the item at the given position as text.
 * Items come through SimpleRecyclerAdapter's setItems and getItem and must be Integers.
 */
package com.telbenia.app.gift.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.gift.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;

public class GiftNumRecyclerAdapter extends SimpleRecyclerAdapter {

    public GiftNumRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because createItemViewHolder always returns a GiftNumHolderView.
        bindHolder((GiftNumHolderView) holder, position);
    }

    public class GiftNumHolderView extends RecyclerView.ViewHolder {

        @BindView(R.id.gift_num_tv)
        TextView mGiftNumTv;

        public GiftNumHolderView(View itemView) {
            super(itemView);
            // ButterKnife.bind resolves GiftNumRecyclerAdapter$GiftNumHolderView_ViewBinding by
            // name to fill mGiftNumTv.
            ButterKnife.bind(this, itemView);
        }
    }

    public GiftNumHolderView inflateHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_num_list_item, parent, false);
        GiftNumHolderView holderView = new GiftNumHolderView(view);
        return holderView;
    }

    public void bindHolder(GiftNumHolderView holder, int index) {
        // The cast works only while setItems receives Integers, as GiftNumPopupWindow.setNumbers
        // supplies. A null item leaves a recycled row's previous text in place.
        Integer item = (Integer) getItem(index);
        if (item != null)
            holder.mGiftNumTv.setText("" + item);
    }
}
