/*
 * Shows a user's gift wall. Each row looks up its gift by id in the gift service for the icon and
 * name, then shows the name, the num_symbol string and the amount received, with no spaces between
 * them. Rows are inflated from the base adapter's layoutId and hold their views in
 * GiftWallViewHolder. Tapping a bound row does nothing.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftWallBean;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.user.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dalvenix.core.service.SC;

public final class GiftWallAdapter extends BaseUserAdapter<GiftWallBean> {

    public GiftWallAdapter(Context context, LayoutHelper layoutHelper, int viewType, int layoutId, long userId) {
        super(context, layoutHelper, viewType, layoutId, userId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same layoutId.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new GiftWallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        GiftWallViewHolder viewHolder = (GiftWallViewHolder) holder;
        GiftWallBean giftWallBean = getItem(position);
        // With no item at this position the row is left as it was bound before.
        if (giftWallBean == null) return;
        // Name and icon come from the gift service by id. If the service does not know the gift,
        // the row's icon and name are cleared.
        GiftsBean giftsBean = SC.get(GiftService2.class).getGiftDataManager().getGift(giftWallBean.getGiftId());
        if (giftsBean == null) {
            viewHolder.getIconView().setImageDrawable(null);
            viewHolder.getNameView().setText("");
            return;
        }
        IconLoader.loadFailImage(context, giftsBean.getGiftIcon(), viewHolder.getIconView(), true);
        TextView nameView = viewHolder.getNameView();
        nameView.setText(giftsBean.getName() + context.getString(R.string.num_symbol) + giftWallBean.getAmount());

        // A listener that does nothing makes the row clickable while ignoring taps.
        holder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    /**
     * Views are found once per holder; only the name and icon views have getters.
     */
    public final class GiftWallViewHolder extends BaseUserAdapter<GiftWallBean>.BaseViewHolder {
        private final ImageView bgView;    //背景
        private final TextView nameView;  //名称
        private final TextView numView;    //个数
        private final ImageView iconView;  //礼物icon

        public GiftWallViewHolder(View itemView) {
            super(itemView);
            this.bgView = itemView.findViewById(R.id.gift_bg_iv);  //背景
            this.nameView = itemView.findViewById(R.id.giftname_text);  //名称
            this.numView = itemView.findViewById(R.id.giftnum_text);    //个数
            this.iconView = itemView.findViewById(R.id.gift_iv);  //礼物图片
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }
    }

}
