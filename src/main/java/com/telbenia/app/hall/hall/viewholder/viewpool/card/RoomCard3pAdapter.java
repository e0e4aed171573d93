/*
 * Binds RoomInfo to the room3p layout. Views are found once in initView, and bindData writes heat,
 * cover, name, badge and clan label for each position. The tap handler forwards the whole RoomInfo
 * to enterRoom. Because the badge depends on the current user session's flag helper, each bind
 * queries the user service.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.hall.hall.util.TabBackgroundSetter;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.app.modules.hall.R;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;

import app.trends.ConfigProtos.RoomInfo;

import java.util.List;

/**
 * Room cards showing heat, a cover with rounded corners, the isWeekStar badge and a clan label.
 * Taps go to enterRoom.
 */
public class RoomCard3pAdapter extends BaseCardListAdapter<RoomCard3pAdapter.RoomCard3pHolder, RoomInfo> {

    public RoomCard3pAdapter(Context context) {
        super(context, R.layout.hall_card_item_room3p);
        setClickListener(new BaseHallAdapter.OnItemClickListener<RoomInfo>() {
            @Override
            public void onItemClick(RoomInfo roomInfo) {
                enterRoom(roomInfo);
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new RoomCard3pHolder(inflateDefaultView());
    }

    class RoomCard3pHolder extends BaseHallViewHolder<RoomInfo> {

        TextView nameText;
        TextView indexText;
        TextView clanDescText;
        ImageView weekstarImage;
        ImageView roomImage;

        public RoomCard3pHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            clanDescText = itemView.findViewById(R.id.hall_clan_desc_tv);
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            nameText = itemView.findViewById(R.id.hall_card_room_tv);
            weekstarImage = itemView.findViewById(R.id.hall_call_weekstar_iv);
        }

        @Override
        public void bindData(List<RoomInfo> array, int position) {
            RoomInfo card = array.get(position);

            // heat is shown as a plain decimal string; for example, 1234 shows as 1234.
            indexText.setText(String.valueOf(card.heat));

            // The cover url is chosen by getRoomCoverUrl from coverPic, roomImage and icon, and
            // the dark rectangle placeholder shows until the image loads.
            ImageLoaderHolder.getInstance().loadSizedImage(roomImage, 5, R.drawable.skin_ic_default_rectangle_dark_placeholder,
                    getRoomCoverUrl(card.coverPic, card.roomImage, card.icon,2));

            nameText.setText(card.name);
            // The badge is visible only when bit 5L is set in the room's flags according to the
            // session flag helper. Otherwise it is set to GONE, so a reused holder doesn't keep
            // it.
            boolean isWeekStar = ServiceHelper.getService(UserServiceApi.class).getUserSession().getFlags().hasBit(card.flags, 5L);
            weekstarImage.setVisibility(isWeekStar ? View.VISIBLE : View.GONE);
            // The label shows only when clan is non-null and label is non-empty. The displayed
            // text comes from label, not from clan, and TabBackgroundSetter picks the background
            // from that same text.
            if (card.clan == null || TextUtil.isEmpty(card.label)) {
                clanDescText.setVisibility(View.GONE);
            } else {
                clanDescText.setVisibility(View.VISIBLE);
                clanDescText.setText(card.label);
                TabBackgroundSetter.setTabBackground(clanDescText, card.label);
            }
        }
    }
}
