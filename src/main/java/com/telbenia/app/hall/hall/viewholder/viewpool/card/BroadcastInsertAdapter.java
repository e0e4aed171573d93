/*
 * Shows a finite list of broadcast friends, one row each: getItemCount is the item count and every
 * row uses view type 0. Default and parent-based holders are the same class built from the same
 * layout. bindItem binds a row only while HallActivity is the top activity on the app stack, and
 * then gives it a click listener that enters the item's room. The holder fills the gender icon,
 * name, content, online count, an optional tag, a background that differs for the first row, and
 * an avatar thumbnail.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.hall.bean.HallBroadCastFriend;
import com.telbenia.app.hall.hall.HallActivity;
import com.telbenia.app.hall.hall.yule.adapter.BaseCardListAdapter;
import com.telbenia.app.modules.hall.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.lansabex.utils.TextUtil;
import com.fenlario.module.hallpage.card.BaseHallViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import java.util.List;

public class BroadcastInsertAdapter extends BaseCardListAdapter<BaseHallViewHolder, HallBroadCastFriend> {

    public BroadcastInsertAdapter(Context context) {
        super(context, R.layout.hall_card_item_broadcast_insert);
    }

    @Override
    public BaseHallViewHolder createDefaultHolder() {
        return new BroadcastInsertViewHolder(inflateDefaultView());
    }

    /**
     * Builds the same holder type as createDefaultHolder, but inflates the item view against the
     * given parent.
     */
    @Override
    public BaseHallViewHolder createCustomHolder(ViewGroup parent) {
        return new BroadcastInsertViewHolder(inflateItemView(parent));
    }

    @Override
    public void bindItem(BaseHallViewHolder holder, final int position) {
        // When another activity is on top, the row is neither bound nor given a listener. An empty
        // list returns early, so the modulo below never divides by zero.
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            if (items.size() <= 0) return;
            final HallBroadCastFriend itemData = items.get(position);
            // Because getItemCount equals items.size(), position is already below the size, so the
            // modulo leaves it unchanged. For example, position 2 of 5 stays 2.
            int currentIndex = position % items.size();
            holder.bindData(items, currentIndex);
            // The listener captures this bind's item, so a recycled holder gets a fresh listener
            // matching its new data each time it is bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterRoom(itemData.getId(), itemData.getRoomId(), itemData.getName(), null, null, 1, 0);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BroadcastInsertViewHolder extends BaseHallViewHolder<HallBroadCastFriend> {

        ImageView icon;
        TextView contentText;
        TextView nameText;
        TextView onlineNumText;
        TextView tagText;
        View bgView;
        ImageView genderImage;

        public BroadcastInsertViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            icon = view.findViewById(R.id.hall_card_broadcast_iv);
            contentText = view.findViewById(R.id.hall_card_broadcast_content_tv);
            nameText = view.findViewById(R.id.hall_card_broadcast_name_tv);
            onlineNumText = view.findViewById(R.id.online_num_tv);
            tagText = view.findViewById(R.id.gb_tag);
            bgView = view.findViewById(R.id.hall_card_broadcast_bg);
            genderImage = view.findViewById(R.id.hall_card_user_gender_iv);
        }

        @Override
        public void bindData(List<HallBroadCastFriend> data, int position) {
            // The base bindData runs first, and the views are filled afterwards.
            super.bindData(data, position);
            HallBroadCastFriend itemData = data.get(position);
            // Only sex 1 gets the skin_ic_dark_boy icon. Any other value, including 0, gets
            // skin_ic_dark_girl.
            if (itemData.getSex() == 1) {
                genderImage.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                genderImage.setImageResource(R.drawable.skin_ic_dark_girl);
            }
            nameText.setText(itemData.getName());
            contentText.setText(itemData.getContent());
            onlineNumText.setText(String.valueOf(itemData.getOnlineNum()));
            // When TextUtil.isEmpty reports the label empty, the tag is hidden. Visibility is set
            // on both paths, so a recycled row never shows an earlier tag.
            if (TextUtil.isEmpty(itemData.getLabel())) {
                tagText.setVisibility(View.GONE);
            } else {
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(itemData.getLabel());
            }
            // Only position 0 gets the top background, and every later row gets the plain one.
            // Both are set explicitly so recycled holders switch correctly.
            if (position == 0) {
                bgView.setBackgroundResource(R.drawable.hall_broad_insert_bg_top);
            } else {
                bgView.setBackgroundResource(R.drawable.hall_broad_insert_bg);
            }
            // The thumbnail url is built with size 0. Any exception while building it or starting
            // the load is logged and swallowed, so the bind completes with the text already set.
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
