/*
 * Binds user profiles into a card list. Each card shows an avatar, name, location text, signature,
 * a gender icon and a greeting button. Tapping the card calls enterRoom with the user's id, roomId
 * and name. Tapping the greeting text instead builds a FriendBean.SimpleBean and routes through
 * ARouter to the chat screen. initView caches the child views that bindData writes, so it must run
 * before binding.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.app.modules.hall.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.util.StringUtils;

import app.trends.ConfigProtos.UserProfile;

import java.util.List;

public class FriendCardHolder extends BaseCardListAdapter {

    public FriendCardHolder(Context context) {
        super(context, R.layout.hall_card_list_item_1);

        setClickListener(new BaseHallAdapter.OnItemClickListener<UserProfile>() {

            @Override
            public void onItemClick(UserProfile data) {
                enterRoom(data.id, data.roomId, data.name, 2);
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new FriendCardViewHolder(inflateDefaultView());
    }

    class FriendCardViewHolder extends BaseHallViewHolder<UserProfile> {

        ImageView avatarImage;
        TextView roomText;
        TextView signatureText;
        TextView positionText;
        ImageView genderImage;
        TextView sayHelloText;

        public FriendCardViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            positionText = view.findViewById(R.id.tv_user_position);
            avatarImage = view.findViewById(R.id.hall_user_room_avatar_iv);
            roomText = view.findViewById(R.id.hall_card_room_tv);
            genderImage = view.findViewById(R.id.hall_card_user_gender_iv);
            signatureText = view.findViewById(R.id.room_signature_tv);
            sayHelloText = view.findViewById(R.id.hall_user_say_hello_tv);
        }

        @Override
        public void bindData(List<UserProfile> list, int position) {
            final UserProfile userProfile = list.get(position);

            // An empty municipality falls back to a fixed placeholder string, so the position line
            // is never blank.
            if (StringUtils.isEmpty(userProfile.municipality)) {
                positionText.setText("未知星球");
            } else {
                positionText.setText(userProfile.municipality);
            }

            signatureText.setText(userProfile.signature);
            // The icon is passed as both URL arguments to getCoverUrl, so the avatar URL is built
            // from the icon alone. The round-head drawable is passed as the default image.
            ImageLoaderHolder.getInstance().loadImageUrl(avatarImage, getCoverUrl(userProfile.icon, userProfile.icon, 0), R.drawable.skin_ic_default_round_head);
            roomText.setText(userProfile.name);
            // Only sex 1 selects the boy icon; 0, 2 or any other value shows the girl icon.
            if (userProfile.sex == 1) {
                genderImage.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                genderImage.setImageResource(R.drawable.skin_ic_dark_girl);
            }

            // The listener is set on every bind and captures this position's final userProfile. A
            // later bind therefore replaces it, and the chat opens for whichever user the card
            // currently shows.
            sayHelloText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    FriendBean.SimpleBean bean = FriendBean.createSimpleBean(userProfile.id, userProfile.icon, userProfile.name);
                    // The bean travels under the "FriendBean" key as a Serializable, and
                    // navigation starts the route with the adapter's context.
                    ARouter.getInstance().build("/im/ui/ChatActivity")
                            .withSerializable("FriendBean", bean)
                            .navigation(context);
                }
            });
        }
    }
}
