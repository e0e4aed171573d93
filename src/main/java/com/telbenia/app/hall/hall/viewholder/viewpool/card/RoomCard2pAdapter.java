/*
 * Binds RoomInfo to the room2p item layout. Each holder finds its views once in initView, and
 * bindData then sets the status animation, online count, display ID, cover and name for each
 * position. The tap handler hands the whole RoomInfo to enterRoom rather than separate ids.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.app.modules.hall.R;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import app.trends.ConfigProtos.RoomInfo;

import java.util.List;

/**
 * Room cards bound to RoomInfo. Taps go to enterRoom, as in the other room card adapters.
 */
public class RoomCard2pAdapter extends BaseCardListAdapter<RoomCard2pAdapter.RoomCard2pHolder, RoomInfo> {

    public RoomCard2pAdapter(Context context) {
        super(context, R.layout.hall_card_item_room2p);
        setClickListener(new BaseHallAdapter.OnItemClickListener<RoomInfo>() {
            @Override
            public void onItemClick(RoomInfo roomInfo) {
                enterRoom(roomInfo);
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new RoomCard2pHolder(inflateDefaultView());
    }

    class RoomCard2pHolder extends BaseHallViewHolder<RoomInfo> {

        TextView nameText;
        TextView hotText;
        TextView roomIdText;


        ImageView statusImage;
        RoundedImageView roomImage;
        ImageView tagImage;

        public RoomCard2pHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            hotText = itemView.findViewById(R.id.hall_room_hot_tv);
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            nameText = itemView.findViewById(R.id.hall_card_room_tv);
            roomIdText = itemView.findViewById(R.id.room_id_tv);
            statusImage = itemView.findViewById(R.id.hall_room_status);
            tagImage = itemView.findViewById(R.id.room_tag_iv);
        }

        @Override
        public void bindData(List<RoomInfo> array, int position) {
            RoomInfo card = array.get(position);
            // The same animated status drawable is loaded on every bind, whatever the room data.
            ImageLoaderHolder.getInstance().loadResource(statusImage, R.drawable.online_animate_wz, 0, null);
            // onlineNum is printed as it is, with a 万 suffix and no scaling, so 3 shows as 3万.
            hotText.setText(card.onlineNum + "万");
            // A positive shortId wins over roomId: shortId 88 shows ID88, while shortId 0 with
            // roomId 123456 shows ID123456.
            roomIdText.setText("ID" + (card.shortId > 0 ? card.shortId : card.roomId));
            // getRoomCoverUrl chooses among coverPic, roomImage and icon, and the dark rectangle
            // placeholder shows until the image loads.
            ImageLoaderHolder.getInstance().loadImageUrl(roomImage, getRoomCoverUrl(card.coverPic, card.roomImage, card.icon,2),
                    R.drawable.skin_ic_default_rectangle_dark_placeholder);
            nameText.setText(card.name);
        }
    }
}
