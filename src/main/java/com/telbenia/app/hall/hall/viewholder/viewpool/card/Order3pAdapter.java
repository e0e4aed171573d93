/*
 * Shows order cards for user profiles from the hall_card_item_order3p layout, each with a name, a
 * cover image and a price line. On a click, the constructor's listener checks the profile id
 * against the signed-in user's id. A different user opens the chat route through ARouter, carrying
 * a FriendBean made from the profile's id, icon and name. The user's own card goes to a home page
 * through FlutterService. Each holder creates its view references and a ThrottleHelper once in
 * initView, and bindData fills them for each position.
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
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ThrottleHelper;

import java.util.List;

import app.trends.ConfigProtos.OrderInfo;
import app.trends.ConfigProtos.UserProfile;

public class Order3pAdapter extends BaseCardListAdapter<BaseHallViewHolder, UserProfile> {

    public Order3pAdapter(Context context) {
        super(context, R.layout.hall_card_item_order3p);

        setClickListener(new OnItemClickListener<UserProfile>() {
            @Override
            public void onItemClick(UserProfile data) {
                // The signed-in id is fetched through ServiceHelper on every click. Only an exact
                // match counts as the user's own card, so an id of zero or below, when it differs,
                // still opens chat.
                if (data.id != ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                    FriendBean.SimpleBean friendBean = FriendBean.createSimpleBean(data.id, data.icon, data.name);
                    // The route is built into a Postcard first, with the FriendBean as a
                    // serializable extra under the key FriendBean, and is navigated further down
                    // using the adapter's context.
                    Postcard postcard = ARouter.getInstance().build("/im/ui/ChatActivity")
                            .withSerializable("FriendBean", friendBean);
                    OrderInfo orderInfo = data.orderInfo;
                    postcard.navigation(Order3pAdapter.this.context);
                } else {                                                                            //点击的是自己头像
                    // This branch runs only when the clicked id equals the signed-in id. The
                    // session is read again to get that id for the first argument of
                    // toUserHomePage.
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
        return new Order3pViewHolder(inflateDefaultView());
    }


    class Order3pViewHolder extends BaseHallViewHolder<UserProfile> {

        ImageView avatarImage;
        TextView descText;
        TextView priceText;
        OrderLevelView levelView;
        LinearLayout rootLayout;
        ThrottleHelper util;


        public Order3pViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            avatarImage = view.findViewById(R.id.hall_card_order_player_iv);
            descText = view.findViewById(R.id.hall_card_player_desc_tv);
            priceText = view.findViewById(R.id.hall_card_order_price_tv);
            levelView = view.findViewById(R.id.hall_card_order_level_view);
            rootLayout = view.findViewById(R.id.grid_order_3p_root);
            util = new ThrottleHelper();
        }

        @Override
        public void bindData(List<UserProfile> data, int position) {

            UserProfile itemData = data.get(position);
            descText.setText(itemData.name);
            // The image argument is 8dp turned into pixels for this screen. The url is chosen by
            // getCoverUrl from coverPic, icon and 2, with the dark rectangle placeholder shown
            // until loading finishes.
            ImageLoaderHolder.getInstance().loadSizedImage(avatarImage,
                    DensityUtil.dp2px(Order3pAdapter.this.context, 8f),
                    R.drawable.skin_ic_default_rectangle_dark_placeholder,
                    Order3pAdapter.this.getCoverUrl(itemData.coverPic, itemData.icon, 2));

            // Without orderInfo the price text is cleared, so a recycled row shows no price
            // from before.
            if (itemData.orderInfo != null) {
                // The hall_order_price_title string is formatted with orderInfo.gold, resolved
                // through the price view's own context.
                priceText.setText(priceText.getContext().getString(R.string.hall_order_price_title, itemData.orderInfo.gold));
            } else {
                priceText.setText("");
            }
        }
    }

}
