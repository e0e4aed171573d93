/*
 * Supplies the fixed list of dispatch types that the order dialog shows, one row per type. Each
 * row becomes a card with a background chosen by type, an icon and a title. The SendTypeItem type
 * code is the value the dialog hands to the presenter when a row is tapped.
 */
package com.telbenia.app.hall.hall.yule.dispatchorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DispatchOrderTypeAdapter extends SimpleRecyclerAdapter<DispatchOrderTypeAdapter.SendTypeItem, DispatchOrderTypeAdapter.TypeViewHolder> {

    public DispatchOrderTypeAdapter(Context context) {
        super(context);
        // The list is built here, after super(context), because createTypeList reads its strings
        // through the inherited context field.
        setItems(createTypeList());
    }

    @Override
    public TypeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_order_send_type_item, null);
        return new TypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        SendTypeItem item = getItem(position);
        // The background is chosen by type code, not by position: 1 is game, 2 is voice, 3 is
        // random. A code outside 1 to 3 leaves the background as it was.
        if (item.type == 1) {
            holder.bgView.setBackgroundResource(R.drawable.hall_order_send_game_bg2);
        } else if (item.type == 2) {
            holder.bgView.setBackgroundResource(R.drawable.hall_order_send_voice_bg2);
        } else if (item.type == 3) {
            holder.bgView.setBackgroundResource(R.drawable.hall_order_send_random_bg2);
        }
        holder.iconView.setImageResource(item.iconRes);
        holder.titleView.setText(item.title);
    }

    /**
     * Caches the three child views, found once per inflated row, so binding does not search the
     * view tree again.
     */
    static class TypeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private LinearLayout bgView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.order_send_type_tv);
            iconView = itemView.findViewById(R.id.order_type_icon_iv);
            bgView = itemView.findViewById(R.id.order_type_bg);
        }
    }

    private List<SendTypeItem> createTypeList() {
        List<SendTypeItem> list = new ArrayList<>();
        SendTypeItem item2 = new SendTypeItem(context.getResources().getString(R.string.hall_voice_order_send), R.drawable.icon_order_popup_music, 2);
        SendTypeItem item1 = new SendTypeItem(context.getResources().getString(R.string.hall_game_order_send), R.drawable.icon_order_popup_game, 1);
        SendTypeItem item3 = new SendTypeItem(context.getResources().getString(R.string.hall_order_rand_send), R.drawable.icon_order_popup_random, 3);
        // Rows follow add order, not construction order: game (1), voice (2), random (3). Position
        // 0 is therefore the game type.
        list.add(item1);
        list.add(item2);
        list.add(item3);
        return list;
    }

    static class SendTypeItem {
        private String title;
        private int iconRes;
        private int type;   // 1-游戏 2-语聊 3-随机

        public SendTypeItem(String title, int iconRes, int type) {
            this.title = title;
            this.iconRes = iconRes;
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
