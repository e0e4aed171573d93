/*
 * Binds room entries into a list card showing a cover, name, online count, a displayed id, and the
 * owner's name and avatar. The constructor gives BaseCardListAdapter its layout and a click
 * listener that passes the tapped RoomInfo to enterRoom. createDefaultHolder wraps the inflated
 * view in RoomListViewHolder, whose initView caches the child views that bindData fills.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.modules.hall.R;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.fenlario.module.hallpage.image.callback.ImageLoaderProvider;

import app.trends.ConfigProtos.RoomInfo;

import java.util.List;

/**
 * <p>
 * 房间列表
 * </p >
 */

public class RoomListHolder extends BaseCardListAdapter {

    public RoomListHolder(Context context) {
        super(context, R.layout.hall_card_room_list);

        setClickListener(new BaseHallAdapter.OnItemClickListener<RoomInfo>() {

            @Override
            public void onItemClick(RoomInfo data) {
                enterRoom(data);
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new RoomListViewHolder(inflateDefaultView());
    }

    class RoomListViewHolder extends BaseHallViewHolder<RoomInfo> {
        TextView onlineNumText;
        ImageView roomImage;
        TextView roomText;
        TextView ownerIdText;
        ImageView ownerAvatarImage;
        TextView ownerNameText;

        public RoomListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            onlineNumText = view.findViewById(R.id.hall_card_online_num);
            roomImage = view.findViewById(R.id.hall_card_room_iv);
            roomText = view.findViewById(R.id.hall_card_room_tv);
            ownerIdText = view.findViewById(R.id.room_owner_and_id);
            ownerAvatarImage = view.findViewById(R.id.hall_user_room_avatar_iv);
            ownerNameText = view.findViewById(R.id.tv_room_owner_name);

        }

        @Override
        public void bindData(List<RoomInfo> list, int position) {
            RoomInfo roomInfo = list.get(position);

            onlineNumText.setText(String.valueOf(roomInfo.onlineNum));
            // The cover URL comes from getRoomCoverUrl given coverPic, roomImage and icon. Casting
            // the argument to View selects the View-typed overload of load.
            ImageLoaderProvider.getInstance().load((View) roomImage, getRoomCoverUrl(roomInfo.coverPic, roomInfo.roomImage, roomInfo.icon, 0), R.drawable.shape_cccccc_radius_15);
            roomText.setText(roomInfo.name);
            // A nonzero id2 is shown in place of id. With id2 0 and id 123 the label reads ID:123;
            // with id2 88 it reads ID:88.
            ownerIdText.setText("ID:" + (roomInfo.id2 != 0 ? roomInfo.id2 : roomInfo.id));

            // Owner name and avatar come from player; without one they are cleared.
            if (roomInfo.player != null) {
                ownerNameText.setText(roomInfo.player.name);
                ImageLoaderProvider.getInstance().load(ownerAvatarImage, getCoverUrl(roomInfo.player.icon, roomInfo.player.icon, 0), R.drawable.skin_ic_default_round_head);
            } else {
                // Both views are reset explicitly, so an earlier bind of this holder does not
                // leave another room's owner name or avatar showing.
                ownerNameText.setText("");
                ownerAvatarImage.setImageResource(R.drawable.skin_ic_default_round_head);
            }
        }
    }

}
