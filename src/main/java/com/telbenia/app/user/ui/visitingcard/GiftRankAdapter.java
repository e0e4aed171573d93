/*
 * Lists gift ranking entries in a RecyclerView. Each row shows its ranking as formatted text and
 * the gift icon loaded from a built URL, and tapping a row opens that gift's ranking page through
 * GiftRankClickListener. Rows are inflated from one layout, and ButterKnife binds their views to
 * the holder fields. Rows are read from the items list held by SimpleRecyclerAdapter, whose
 * entries must be RankItem objects.
 */
package com.telbenia.app.user.ui.visitingcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalsarel.image2.ImageLoaderHolder;

import app.room.EffectGroup.RankItem;

public final class GiftRankAdapter extends SimpleRecyclerAdapter {

    protected GiftRankAdapter() {
        // Passes null to the base constructor, so the shown code supplies no initial items.
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ViewHolder) holder, i);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.user_item_gift_rank, viewGroup, false);
        return new ViewHolder(inflate);
    }

    public void bindViewHolder(ViewHolder viewHolder, int i) {
        // The cast throws ClassCastException if the item at position i is not a RankItem.
        RankItem rankItem = (RankItem) items.get(i);
        viewHolder.getRankTv().setText(viewHolder.getRankTv().getContext().getString(R.string.user_gift_rank_top, new Object[] { Integer.valueOf(rankItem.ranking) }));

        ImageLoaderHolder.getInstance().loadImageUrl(viewHolder.getRankIv(), ImageUrls.buildImageUrl(rankItem.giftIcon), R.drawable.gift_flower);
        viewHolder.itemView.setOnClickListener(new GiftRankClickListener(rankItem));
    }


    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_visiting_gift_iv)
        public ImageView mRankIv;
        @BindView(R.id.user_visiting_gift_rank_tv)
        public TextView mRankTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public final ImageView getRankIv() {
            return mRankIv;
        }
        public final TextView getRankTv() {
            return mRankTv;
        }
    }
}
