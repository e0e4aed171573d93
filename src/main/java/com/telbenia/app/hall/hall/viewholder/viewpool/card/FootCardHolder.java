/*
 * Binds room entries into a card list. Each card shows a room cover, the room name, an online
 * count, an optional time and an optional label tag. The constructor hands BaseCardListAdapter its
 * layout and registers a click listener that forwards the tapped RoomInfo to enterRoom.
 * createDefaultHolder wraps the inflated default view in FootCardViewHolder. Its initView caches
 * the child views that bindData later writes to, so those lookups must happen before any bind.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.app.common.RoundImageView;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.DateUtils;

import app.trends.ConfigProtos.RoomInfo;

import java.util.List;

/**
 * <p>
 * 足迹的cardholder
 * </p>
 */

public class FootCardHolder extends BaseCardListAdapter {

    public FootCardHolder(Context context) {
        super(context, R.layout.hall_card_my_foot);
        setClickListener(new BaseHallAdapter.OnItemClickListener<RoomInfo>() {

            @Override
            public void onItemClick(RoomInfo data) {
                enterRoom(data);
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new FootCardViewHolder(inflateDefaultView());
    }

    class FootCardViewHolder extends BaseHallViewHolder<RoomInfo> {

        RoundImageView roomImage;
        TextView roomText;
        TextView indexText;
        TextView timeText;
        RelativeLayout footRoot;
        GradientButton tagButton;

        public FootCardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            indexText = view.findViewById(R.id.hall_card_index_tv);
            roomImage = view.findViewById(R.id.hall_card_room_iv);
            roomText = view.findViewById(R.id.hall_card_room_tv);
            timeText = view.findViewById(R.id.hall_card_time_tv);
            tagButton = view.findViewById(R.id.gb_tag);
            footRoot = view.findViewById(R.id.hall_card_foot_root);
        }

        @Override
        public void bindData(List<RoomInfo> list, int position) {
            RoomInfo roomInfo = list.get(position);
            // The online count goes through the hall_card_online_num format string, so the wording
            // around the number comes from that resource rather than from this code.
            indexText.setText(context.getString(R.string.hall_card_online_num, roomInfo.onlineNum));

            ImageLoaderHolder.getInstance().loadSizedImage(roomImage, 10, R.drawable.skin_ic_default_rectangle_dark_placeholder
                    , getCoverUrl(roomInfo.coverPic, roomInfo.icon, 0));
            roomText.setText(roomInfo.name);
            // Only a lastTime above 1 is formatted and shown. A value of 0, or anything up to 1,
            // hides the view, so a room with lastTime 0 shows no time at all.
            if (roomInfo.lastTime > 1.0) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateUtils.formatChatTimestamp(roomInfo.lastTime));
            } else {
                timeText.setVisibility(View.GONE);
            }

            // An empty label hides the tag button, and any other label becomes its text.
            // Visibility is set in both branches, so each bind decides it afresh.
            if (TextUtil.isEmpty(roomInfo.label)) {
                tagButton.setVisibility(View.GONE);
            } else {
                tagButton.setVisibility(View.VISIBLE);
                tagButton.setText(roomInfo.label);
            }

        }

    }

}
