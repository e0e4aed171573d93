/*
 * Shows order cards for user profiles, each with the profile name, a cover image and a price line.
 * The constructor's click listener compares the clicked profile's id with the signed-in user's id
 * from UserServiceApi. Any other user opens the chat route through ARouter with a FriendBean built
 * from id, icon and name. The user's own card opens a home page through FlutterService. Each
 * holder looks up its views and creates a ThrottleHelper once in initView, and bindData reuses
 * them.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.OrderLevelView;
import com.telbenia.app.flutter.FlutterService;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.app.modules.hall.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ThrottleHelper;

import java.util.List;

import app.trends.ConfigProtos.UserProfile;

public class Order2pAdapter extends BaseCardListAdapter<BaseHallViewHolder, UserProfile> {

    public Order2pAdapter(Context context) {
        super(context, R.layout.hall_card_item_order2p);

        setClickListener(new OnItemClickListener<UserProfile>() {
            @Override
            public void onItemClick(UserProfile data) {
                // Only exact id equality counts as the user's own card. Any other id, including
                // zero or a negative one, takes the chat branch.
                if (data.id != ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                    FriendBean.SimpleBean friendBean = FriendBean.createSimpleBean(data.id, data.icon, data.name);
                    // The FriendBean is attached as a serializable extra under the key FriendBean
                    // on the /im/ui/ChatActivity route. Navigation uses the adapter's context, not
                    // the listener.
                    ARouter.getInstance().build("/im/ui/ChatActivity")
                            .withSerializable("FriendBean", friendBean)
                            .navigation(Order2pAdapter.this.context);
                } else {                                                                            //点击的是自己头像跳转flutter个人主页
                    // The session profile is read again here to get the signed-in id, which
                    // toUserHomePage receives as its first argument.
                    long myId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
                    if (data.id > 0) {
                        ServiceHelper.getService(FlutterService.class).toUserHomePage(myId, data.id);
                    } else {                                                                        //自己主页
                        ServiceHelper.getService(FlutterService.class).toUserHomePage(myId, myId);
                    }
                }
            }
        });
    }


    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new Order2pViewHolder(inflateDefaultView());
    }


    class Order2pViewHolder extends BaseHallViewHolder<UserProfile> {

        ImageView avatarImage;
        TextView descText;
        TextView priceText;
        OrderLevelView levelView;
        LinearLayout rootLayout;
        ThrottleHelper util;


        public Order2pViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            avatarImage = view.findViewById(R.id.hall_card_order_player_iv);
            descText = view.findViewById(R.id.hall_card_player_desc_tv);
            priceText = view.findViewById(R.id.hall_card_order_price_tv);
            levelView = view.findViewById(R.id.hall_card_order_level_view);
            rootLayout = view.findViewById(R.id.grid_order_2p_root);
            util = new ThrottleHelper();
        }

        @Override
        public void bindData(List<UserProfile> data, int position) {

            UserProfile itemData = data.get(position);
            descText.setText(itemData.name);
            // The second argument is 8dp converted to pixels for this screen. The url comes from
            // getCoverUrl with coverPic, icon and 2, and the dark rectangle placeholder shows
            // until the image loads.
            ImageLoaderHolder.getInstance().loadSizedImage(avatarImage,
                    DensityUtil.dp2px(Order2pAdapter.this.context, 8f),
                    R.drawable.skin_ic_default_rectangle_dark_placeholder,
                    Order2pAdapter.this.getCoverUrl(itemData.coverPic, itemData.icon, 2));

            // The price is written only when orderInfo is present. Otherwise the text is cleared.
            if (itemData.orderInfo != null) {
                // The price string resource is formatted with orderInfo.gold as its argument,
                // using the text view's own context.
                priceText.setText(priceText.getContext().getString(R.string.hall_order_price_title, itemData.orderInfo.gold));
            } else {
                priceText.setText("");
            }
        }
    }

}
