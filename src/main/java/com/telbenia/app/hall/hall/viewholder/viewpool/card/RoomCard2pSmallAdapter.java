/*
 * Fills the small room layout from RoomInfo. initView finds the views once per holder, and
 * bindData sets the owner's name, heat, status animation, cover and room name for each position.
 * On a tap, the whole RoomInfo goes to enterRoom.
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
 * Room cards in the small layout, bound to RoomInfo. Taps go to enterRoom, as in the other room
 * cards.
 */
public class RoomCard2pSmallAdapter extends BaseCardListAdapter<RoomCard2pAdapter.RoomCard2pHolder, RoomInfo> {

    public RoomCard2pSmallAdapter(Context context) {
        super(context, R.layout.hall_card_item_room2p_small);

        this.setClickListener(new BaseHallAdapter.OnItemClickListener<RoomInfo>() {
            @Override
            public void onItemClick(RoomInfo roomInfo) {
                enterRoom(roomInfo);
            }
        });
    }


    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new RoomCard2pSmallHolder(inflateDefaultView());
    }

    class RoomCard2pSmallHolder extends BaseHallViewHolder<RoomInfo> {

        TextView nameText;
        TextView hotText;
        TextView ownerText;
        RoundedImageView roomImage;
        ImageView tagImage;
        ImageView statusImage;

        public RoomCard2pSmallHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            hotText = itemView.findViewById(R.id.hall_room_hot_tv);
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            nameText = itemView.findViewById(R.id.hall_card_room_tv);
            tagImage = itemView.findViewById(R.id.room_tag_iv);
            ownerText = itemView.findViewById(R.id.room_owner);
            statusImage = itemView.findViewById(R.id.hall_room_status);
        }

        @Override
        public void bindData(List<RoomInfo> array, int position) {
            RoomInfo card = array.get(position);
            // card.player is read without a null check, so every bound room needs a player.
            ownerText.setText(card.player.name);
            // Heat is shown as a plain number here, while the larger card shows onlineNum with a
            // suffix.
            hotText.setText(String.valueOf(card.heat));
            // The animated status drawable is loaded on every bind, whatever the room data.
            ImageLoaderHolder.getInstance().loadResource(statusImage, R.drawable.online_animate_wz, 0, null);
            // The cover url comes from getRoomCoverUrl over coverPic, roomImage and icon, with the
            // dark rectangle placeholder as fallback.
            ImageLoaderHolder.getInstance().loadImageUrl(roomImage, getRoomCoverUrl(card.coverPic, card.roomImage, card.icon,2),
                    R.drawable.skin_ic_default_rectangle_dark_placeholder);
            nameText.setText(card.name);
        }
    }
}
