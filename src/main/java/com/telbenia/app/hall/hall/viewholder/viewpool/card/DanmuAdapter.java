/*
 * Feeds an endlessly scrolling strip of broadcast messages. getItemCount reports
 * Integer.MAX_VALUE, and bindItem wraps each position onto the real list with a modulo, so the
 * items repeat in order. Binding happens only while HallActivity is the top activity on the app
 * stack. Each row shows the message content and an avatar thumbnail. The adapter extends
 * BaseCardListAdapter without type arguments.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

public class DanmuAdapter extends BaseCardListAdapter {

    public DanmuAdapter(Context context) {
        super(context, R.layout.hall_card_item_broadcast_danmu);
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new DanmuViewHolder(inflateDefaultView());
    }

    @Override
    public void bindItem(BaseHallViewHolder holder, final int position) {
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            if (items.size() <= 0) return;
            // With 3 items, positions 0, 1, 2, 3 and 4 bind items 0, 1, 2, 0 and 1. The empty
            // check above matters because a size of zero would make this modulo throw.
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


    public class DanmuViewHolder extends BaseHallViewHolder<HallBroadCastFriend> {

        ImageView icon;
        TextView contentText;
        TextView nameText;

        /**
         * The views are looked up here in the constructor after super returns, and initView is
         * left empty.
         */
        public DanmuViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.hall_card_broadcast_iv);
            contentText = view.findViewById(R.id.hall_card_broadcast_content_tv);
            nameText = view.findViewById(R.id.hall_card_broadcast_name_tv);
        }

        @Override
        public void initView(View view) {

        }

        @Override
        public void bindData(List<HallBroadCastFriend> data, int position) {
            super.bindData(data, position);
            HallBroadCastFriend itemData = data.get(position);
            contentText.setText(itemData.getContent());
            // Thumbnail size 2 is requested here, not the 0 used by the other broadcast rows. A
            // failure is logged with an empty tag, and the content text stays set.
            try {
                ImageLoaderHolder.getInstance().loadImageUrl(icon,
                        ImageUrls.buildThumbnailUrl(itemData.getIcon(), 2),
                        R.drawable.skin_ic_default_round_head);
            } catch (Exception e) {
                Logger.e("", "load danmu circle image fail");
            }
        }
    }
}
