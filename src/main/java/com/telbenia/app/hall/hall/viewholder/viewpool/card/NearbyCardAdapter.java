/*
 * Shows nearby users as cards. The constructor sets the item layout and a tap handler that passes
 * the tapped profile's id, room id and name to enterRoom. Each holder finds its views once in
 * initView, and bindData fills them for each position. The caption shows a formatted distance, or
 * the profile's municipality when the distance is negative.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.utils.DecimalUtil;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;

import app.trends.ConfigProtos.UserProfile;

import java.util.List;

public class NearbyCardAdapter extends BaseCardListAdapter {

    public NearbyCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_nearby);
        // A tap enters the room tied to that profile and passes 2 as the last argument, where the
        // room-focus card adapter passes 1.
        setClickListener(new BaseHallAdapter.OnItemClickListener<UserProfile>() {
            @Override
            public void onItemClick(UserProfile userProfile) {
                enterRoom(userProfile.id, userProfile.roomId, userProfile.name, 2);
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new NearbyCardHolder(inflateDefaultView());
    }

    class NearbyCardHolder extends BaseHallViewHolder<UserProfile> {

        TextView nameText;
        TextView indexText;
        ImageView roomImage;
        ImageView genderImage;

        public NearbyCardHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = itemView.findViewById(R.id.hall_card_index_tv);
            roomImage = itemView.findViewById(R.id.hall_card_room_iv);
            nameText = itemView.findViewById(R.id.hall_card_room_tv);
            genderImage = itemView.findViewById(R.id.hall_card_user_gender_iv);
        }

        @Override
        public void bindData(List<UserProfile> array, int position) {
            UserProfile card = array.get(position);
            ImageLoaderHolder.getInstance().loadSizedImage(roomImage, 5,
                    R.drawable.skin_ic_default_rectangle_dark_placeholder, getCoverUrl(card.coverPic, card.icon,2));
            nameText.setText(card.name);

            // Only sex value 1 gets the boy icon; any other value, including 0, gets the girl
            // icon.
            if (card.sex == 1) {
                genderImage.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                genderImage.setImageResource(R.drawable.skin_ic_dark_girl);
            }

            // Negative distances are never formatted and the municipality text is shown instead,
            // so only 0 and above reach formatDistance.
            if (card.distances < 0) {
                indexText.setText(card.municipality);
            } else {
                indexText.setText(formatDistance(card.distances));
            }
        }

        /**
         * Values above 1000 are divided by 1000.0, rounded by DecimalUtil to one decimal and given
         * a km suffix, so 1500 becomes 1.5km; 1000 and below stay in metres, so 1000 becomes
         * 1000m. If round throws IllegalAccessException, the trace is printed and the empty string
         * is returned, leaving the caption blank.
         */
        private String formatDistance(int distance) {
            String distanceStr = "";
            if (distance > 1000) {
                try {
                    distanceStr = DecimalUtil.round(distance / 1000.0, 1) + "km";
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                distanceStr = distance + "m";
            }

            return distanceStr;
        }
    }
}
