/*
 * Shows players as cards with a cropped avatar, name, signature and gender icon. The constructor
 * sets the item layout and a tap handler that enters the player's room through enterRoom, passing
 * the profile id, room id and name with 2 as the last argument. Holders look up their views in
 * initView and fill them from the profile at each position in bindData.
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
import com.dalvenix.core.util.DensityUtil;

import app.trends.ConfigProtos.UserProfile;

import java.util.List;

public class PlayerCardAdapter extends BaseCardListAdapter {

    public PlayerCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_player3p);
        setClickListener(new BaseHallAdapter.OnItemClickListener<UserProfile>() {
            @Override
            public void onItemClick(UserProfile userProfile) {
                enterRoom(userProfile.id, userProfile.roomId, userProfile.name, 2);
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new PlayerCardHolder(inflateDefaultView());
    }

    class PlayerCardHolder extends BaseHallViewHolder<UserProfile> {

        TextView nameText;
        TextView signatureText;
        ImageView avatarImage;
        ImageView genderImage;

        public PlayerCardHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            nameText = itemView.findViewById(R.id.hall_card_room_tv);
            avatarImage = itemView.findViewById(R.id.hall_user_room_avatar_iv);
            signatureText = itemView.findViewById(R.id.room_signature_tv);
            genderImage = itemView.findViewById(R.id.hall_card_user_gender_iv);
        }

        @Override
        public void bindData(List<UserProfile> array, int position) {
            UserProfile card = array.get(position);
            // The avatar is cropped to 240 by 240, and 5dp converted to pixels for this screen's
            // density is passed to the loader. The dark rectangle placeholder stands in while the
            // image loads.
            ImageLoaderHolder.getInstance().loadCroppedImage(avatarImage, 240, 240, DensityUtil.dipToPx(context, 5),
                    R.drawable.skin_ic_default_rectangle_dark_placeholder, getCoverUrl(card.coverPic, card.icon, 2));
            nameText.setText(card.name);
            signatureText.setText(card.signature);

            // Sex value 1 selects the boy icon, and every other value selects the girl icon.
            if (card.sex == 1) {
                genderImage.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                genderImage.setImageResource(R.drawable.skin_ic_dark_girl);
            }
        }
    }
}
