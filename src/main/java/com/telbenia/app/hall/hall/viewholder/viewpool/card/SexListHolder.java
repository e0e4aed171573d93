/*
 * Binds room entries into list cards showing a cover, name, owner name, online count, a gender
 * icon, an optional tag and a lock icon. The constructor hands BaseCardListAdapter its layout and
 * a click listener that forwards the tapped RoomInfo to enterRoom. createDefaultHolder wraps the
 * inflated view in SexListViewHolder. Every view found in initView is written on each bind, with
 * visibility set in both directions, so nothing from an earlier bind carries over.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.modules.hall.R;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.fenlario.module.hallpage.image.callback.ImageLoaderProvider;

import app.trends.ConfigProtos.RoomInfo;

import java.util.List;

public class SexListHolder extends BaseCardListAdapter {

    public SexListHolder(Context context) {
        super(context, R.layout.hall_card_list_item_sex);
        setClickListener(new BaseHallAdapter.OnItemClickListener<RoomInfo>() {

            @Override
            public void onItemClick(RoomInfo data) {
                enterRoom(data);
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new SexListViewHolder(inflateDefaultView());
    }

    class SexListViewHolder extends BaseHallViewHolder<RoomInfo> {
        ImageView roomImage;
        TextView roomText;
        TextView ownerText;
        ImageView genderImage;
        TextView onlineNumText;
        TextView tagText;
        ImageView lockImage;

        public SexListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            roomImage = view.findViewById(R.id.hall_card_room_iv);
            roomText = view.findViewById(R.id.hall_card_room_tv);
            ownerText = view.findViewById(R.id.room_owner);
            genderImage = view.findViewById(R.id.hall_card_user_gender_iv);
            onlineNumText = view.findViewById(R.id.hall_card_online_num);
            tagText = view.findViewById(R.id.hall_card_room_tag_tv1);
            lockImage = view.findViewById(R.id.hall_room_lock);
        }

        @Override
        public void bindData(List<RoomInfo> list, int position) {
            RoomInfo roomInfo = list.get(position);

            // An empty label hides the tag; otherwise the label text is set before the view is
            // made visible.
            if (TextUtil.isEmpty(roomInfo.label)) {
                tagText.setVisibility(View.GONE);
            } else {
                tagText.setText(roomInfo.label);
                tagText.setVisibility(View.VISIBLE);
            }

            // The cover URL is picked by getRoomCoverUrl from coverPic, roomImage and icon; no
            // default drawable is passed on this call.
            ImageLoaderProvider.getInstance().load(roomImage, getRoomCoverUrl(roomInfo.coverPic, roomInfo.roomImage, roomInfo.icon, 0));
            roomText.setText(roomInfo.name);
            // The owner name is set when player is present and cleared otherwise.
            if (roomInfo.player != null) {
                ownerText.setText(roomInfo.player.name);
            } else {
                ownerText.setText("");
            }

            // Concatenating with an empty string converts onlineNum to its text form, so 42
            // becomes "42".
            onlineNumText.setText("" + roomInfo.onlineNum);
            // Only sex 1 shows the boy icon; any other value shows the girl icon.
            if (roomInfo.sex == 1) {
                genderImage.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                genderImage.setImageResource(R.drawable.skin_ic_dark_girl);
            }

            // A password-protected room shows the lock and others hide it, so the view never keeps
            // a previous room's state.
            lockImage.setVisibility(roomInfo.hasPasswd ? View.VISIBLE : View.GONE);
        }
    }
}
