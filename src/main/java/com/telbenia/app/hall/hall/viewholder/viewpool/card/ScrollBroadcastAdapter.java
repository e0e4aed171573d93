/*
 * Runs an endless broadcast ticker. getItemCount reports Integer.MAX_VALUE, and bindItem maps each
 * position onto the real items with a modulo, so the list repeats. Binding happens only while
 * HallActivity is the top activity on the app stack, and an empty list binds nothing. Each holder
 * finds its views in initView, then shows the sender name with a colon, the message, a text color
 * picked from the sex field, and an avatar thumbnail.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.app.hall.bean.HallBroadCastFriend;
import com.telbenia.app.hall.hall.HallActivity;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.app.modules.hall.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import java.util.List;

public class ScrollBroadcastAdapter extends BaseCardListAdapter<BaseHallViewHolder, HallBroadCastFriend> {

    public ScrollBroadcastAdapter(Context context) {
        super(context, R.layout.hall_card_item_broadcast_scroll);
    }


    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new ScrollBroadcastViewHolder(inflateDefaultView());
    }

    @Override
    public void bindItem(BaseHallViewHolder holder, int position) {
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            if (items.size() <= 0) return;
            // With 4 items, position 9 binds item 9 % 4 = 1. The empty check above is what keeps
            // this modulo from dividing by zero.
            int currentIndex = position % items.size();
            holder.bindData(items, currentIndex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        //无限滚动
        return Integer.MAX_VALUE;
    }

    public class ScrollBroadcastViewHolder extends BaseHallViewHolder<HallBroadCastFriend> {

        ImageView icon;
        TextView contentText;
        TextView nameText;
        RelativeLayout headLayout;

        public ScrollBroadcastViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            icon = view.findViewById(R.id.hall_card_broadcast_iv);
            contentText = view.findViewById(R.id.hall_card_broadcast_content_tv);
            nameText = view.findViewById(R.id.hall_card_broadcast_name_tv);
            headLayout = view.findViewById(R.id.hall_gender_head_rl);
        }

        /**
         * The suppressed ResourceAsColor lint check concerns setTextColor, which here receives
         * literal ARGB ints rather than resource ids.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        public void bindData(List<HallBroadCastFriend> data, int position) {
            super.bindData(data, position);
            HallBroadCastFriend itemData = data.get(position);
            // A colon is appended so the name reads as a prefix to the content text.
            nameText.setText(itemData.getName() + ":");
            contentText.setText(itemData.getContent());
            // Sex 2 gets one color for both name and content, and every other value gets the
            // other. Both views are recolored on every bind, so a recycled row never keeps its old
            // color.
            if (itemData.getSex() == 2) {
                contentText.setTextColor(0xffffa1a1);
                nameText.setTextColor(0xffffa1a1);
            } else {
                contentText.setTextColor(0xff9ebaff);
                nameText.setTextColor(0xff9ebaff);
            }
            // The thumbnail is requested at size 0. Any exception is logged and swallowed, leaving
            // the name, content and colors already set.
            try {
                ImageLoaderHolder.getInstance().loadImageUrl(icon,
                        ImageUrls.buildThumbnailUrl(itemData.getIcon(), 0),
                        R.drawable.skin_ic_default_round_head);
            } catch (Exception e) {
                Logger.e("CardItemBCScrollAdapter", "boradcast load image fail...");
            }

        }
    }
}
