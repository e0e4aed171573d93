/*
 * Binds user profiles into a staggered grid whose cards alternate between a taller and a shorter
 * height. Each card shows a cover, the user's name and the fans count. A tap calls enterRoom with
 * the user's id, roomId and name. createDefaultHolder wraps the inflated view in
 * StaggeredViewHolder, whose initView caches the views that bindData fills.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.app.modules.hall.R;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.fenlario.module.hallpage.card.BaseHallAdapter;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.image2.ImageLoaderHolder;

import app.trends.ConfigProtos.UserProfile;

import java.util.List;

public class StaggeredCardHolder extends BaseCardListAdapter {


    public StaggeredCardHolder(Context context) {
        super(context, R.layout.hall_card_item_gird_staggered);
        setClickListener(new BaseHallAdapter.OnItemClickListener<UserProfile>() {

            @Override
            public void onItemClick(UserProfile data) {
                enterRoom(data.id, data.roomId, data.name, 2);
            }
        });
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new StaggeredViewHolder(inflateDefaultView());
    }

    class StaggeredViewHolder extends BaseHallViewHolder<UserProfile> {
        TextView indexText;
        ImageView coverImage;
        TextView roomText;
        TextView descText;
        ImageView weekStarImage;
        RelativeLayout containerLayout;

        public StaggeredViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            indexText = view.findViewById(R.id.hall_card_index_tv);
            coverImage = view.findViewById(R.id.hall_card_room_iv);
            roomText = view.findViewById(R.id.hall_card_room_tv);
            containerLayout = view.findViewById(R.id.hall_card_contaner_rl);
            weekStarImage = view.findViewById(R.id.hall_call_weekstar_iv);
            descText = view.findViewById(R.id.hall_card_room_desc_tv);
        }

        @Override
        public void bindData(List<UserProfile> list, int position) {
            UserProfile bean = list.get(position);

            // The fans count is shown in indexText as a plain number through String.valueOf, so
            // 1200 becomes "1200".
            indexText.setText(String.valueOf(bean.fans));

            // alternate item heights for the staggered grid
            if (position % 2 == 0) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        KerryEnvironment.dip2px(234));
                containerLayout.setLayoutParams(param);
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        KerryEnvironment.dip2px(175));
                containerLayout.setLayoutParams(param);
            }
            // The cover comes from getCoverUrl given coverPic and icon, and is loaded with the
            // dark rectangle placeholder drawable.
            ImageLoaderHolder.getInstance().loadSizedImage(coverImage, 5, R.drawable.skin_ic_default_rectangle_dark_placeholder, getCoverUrl(bean.coverPic, bean.icon, 1));

            roomText.setText(bean.name);

        }
    }
}
