/*
 * Lists a goods item's purchase options in a ListView-style BaseAdapter and keeps one of them
 * selected. getView recycles rows through the OptionViewHolder stored as the view's tag, and a tap
 * on a row stores its index, redraws every row so only that one shows the chosen frame, then
 * reports the item to the OnOptionSelectListener.
 */
package com.telbenia.app.shop.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.app.shop.R;

import app.room.RoomMessages2.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class ShopDialogAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsItem> items = new ArrayList<>();
    private OnOptionSelectListener listener;
    /**
     * Starts at 0, so the first option shows as chosen before any tap; setData does not change it.
     */
    private int selectedIndex = 0;

    public ShopDialogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so data replaces the old options; data must be non-null.
     */
    public void setData(List<GoodsItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's changes show up on the next
     * redraw.
     */
    public List<GoodsItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids are only stable until setData changes the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        OptionViewHolder viewHolder = null;
        // A null convertView means a fresh row: its children are looked up once and the holder
        // stored in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_dialog_item_layout, parent, false);
            viewHolder = new OptionViewHolder();
            viewHolder.selectImage = convertView.findViewById(R.id.select_img);
            viewHolder.rootLayout = convertView.findViewById(R.id.root_layout);
            viewHolder.dayText = convertView.findViewById(R.id.day_text);
            viewHolder.optionText = convertView.findViewById(R.id.option_text);
            viewHolder.optionText2 = convertView.findViewById(R.id.option_text2);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OptionViewHolder) convertView.getTag();
        }
        final GoodsItem item = items.get(position);

        // Recreated on each getView so the handler holds this row's position and item.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                // Redraws all rows so the old choice loses its chosen frame before the listener is
                // told.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onOptionSelected(item, position);
                }
            }
        });

        if (selectedIndex == position) {
            viewHolder.rootLayout.setBackgroundResource(R.drawable.shop_chosen_frame);
            viewHolder.selectImage.setSelected(true);
        } else {
            viewHolder.rootLayout.setBackgroundResource(R.drawable.shop_unchoose_frame);
            viewHolder.selectImage.setSelected(false);
        }
        // A count above zero shows the number with the unit in optionText; otherwise only the unit
        // shows, in optionText2.
        if (item.goodsNum > 0) {
            viewHolder.dayText.setText(String.valueOf(item.goodsNum));
            viewHolder.dayText.setVisibility(View.VISIBLE);
            viewHolder.optionText.setVisibility(View.VISIBLE);
            viewHolder.optionText2.setVisibility(View.GONE);
        } else {
            viewHolder.dayText.setVisibility(View.GONE);
            viewHolder.optionText2.setVisibility(View.VISIBLE);
            viewHolder.optionText.setVisibility(View.GONE);
            viewHolder.optionText2.setText(String.valueOf(item.unit));
        }
        viewHolder.dayText.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        viewHolder.optionText.setText(String.valueOf(item.unit));
        return convertView;
    }

    public static class OptionViewHolder {

        public ImageView selectImage;
        private RelativeLayout rootLayout;
        public TextView dayText;
        private TextView optionText;
        private TextView optionText2;
    }


    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(GoodsItem info, int position);
    }
}
