/*
 * Binds RoomInfo to the small room3p layout. initView finds the views once per holder, and
 * bindData logs the room's name, coverPic and icon before setting the cover, name and display ID.
 * On a tap, the whole RoomInfo is forwarded to enterRoom.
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
import com.dalvenix.core.log.Logger;

import app.trends.ConfigProtos.RoomInfo;

import java.util.List;

/**
 * Small room cards showing a cover, name and ID. Taps go to enterRoom.
 */
public class RoomCard3pSmallAdapter extends BaseCardListAdapter {

    public RoomCard3pSmallAdapter(Context context) {
        super(context, R.layout.hall_card_item_room3p_small);
        setClickListener(new BaseHallAdapter.OnItemClickListener<RoomInfo>() {
            @Override
            public void onItemClick(RoomInfo roomInfo) {
                enterRoom(roomInfo);
            }
        });
    }


    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new RoomCard3pSmallHolder(inflateDefaultView());
    }

    class RoomCard3pSmallHolder extends BaseHallViewHolder<RoomInfo> {

        TextView nameText;
        TextView idText;
        ImageView avatarImage;
        ImageView tagImage;

        public RoomCard3pSmallHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            idText = itemView.findViewById(R.id.room_id_tv);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.hall_card_room_tv);
            tagImage = itemView.findViewById(R.id.room_tag_iv);
        }

        @Override
        public void bindData(List<RoomInfo> array, int position) {
            RoomInfo card = array.get(position);
            // Logs the fields that feed the cover choice on every bind; roomImage, which
            // getRoomCoverUrl also reads, is not logged.
            Logger.debug(String.format("name->%s coverpic->%s   icon->%s", card.name, card.coverPic, card.icon));

            // The cover comes from getRoomCoverUrl over coverPic, roomImage and icon, with the
            // dark rectangle placeholder in the meantime.
            ImageLoaderHolder.getInstance().loadImageUrl(avatarImage, getRoomCoverUrl(card.coverPic, card.roomImage, card.icon,2),
                    R.drawable.skin_ic_default_rectangle_dark_placeholder);
            nameText.setText(card.name);
            // A positive shortId is shown, and otherwise roomId, so shortId 0 with roomId 5001
            // gives ID5001.
            idText.setText("ID" + (card.shortId>0? card.shortId : card.roomId));
        }
    }
}
