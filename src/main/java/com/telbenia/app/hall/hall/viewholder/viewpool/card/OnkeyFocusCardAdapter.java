/*
 * Shows rooms as cards with their heat, cover, name and a week-star badge. The constructor sets
 * the layout and a tap handler that passes the room's id, room id and name to enterRoom, with 1 as
 * the last argument. bindData writes to the views that initView looked up once per holder.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.app.modules.hall.R;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;

import app.trends.ConfigProtos.RoomInfo;

import java.util.List;

public class OnkeyFocusCardAdapter extends BaseCardListAdapter {

    public OnkeyFocusCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_onkey_focus);
        setClickListener(new BaseHallAdapter.OnItemClickListener<RoomInfo>() {
            @Override
            public void onItemClick(RoomInfo roomInfo) {
                enterRoom(roomInfo.id, roomInfo.roomId, roomInfo.name, 1);
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new OnkeyFocusCardHolder(inflateDefaultView());
    }

    class OnkeyFocusCardHolder extends BaseHallViewHolder<RoomInfo> {

        TextView nameText;
        TextView indexText;
        ImageView weekstarImage;
        ImageView roomImage;

        public OnkeyFocusCardHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            nameText = itemView.findViewById(R.id.hall_card_room_tv);
            weekstarImage = itemView.findViewById(R.id.hall_call_weekstar_iv);
        }

        @Override
        public void bindData(List<RoomInfo> array, int position) {
            RoomInfo card = array.get(position);

            // The badge shows only when the current user session's flag helper reports bit 5L set
            // in the room's flags. Otherwise it is set to GONE, so a reused holder never keeps the
            // previous room's badge.
            boolean isWeekStar = ServiceHelper.getService(UserServiceApi.class).getUserSession().getFlags().hasBit(card.flags, 5L);
            weekstarImage.setVisibility(isWeekStar ? View.VISIBLE : View.GONE);

            // heat is shown as a plain decimal number with no unit or rounding; for example, 1234
            // shows as 1234.
            indexText.setText(String.valueOf(card.heat));
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(roomImage, getCoverUrl(card.coverPic, card.icon, 2),
                    R.drawable.skin_ic_default_round_head);
            nameText.setText(card.name);
        }
    }
}
