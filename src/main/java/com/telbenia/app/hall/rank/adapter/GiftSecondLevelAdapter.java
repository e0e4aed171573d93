/*
 * Shows a gift ranking in a RecyclerView from the RankBean list held by the base adapter. Position
 * 0 is a single header row that places the first three entries in three RankGiftSecondLevelLayout
 * views. Each later position shows one entry, from the fourth entry on. getItemCount and
 * onBindViewHolder rely on the same offset of two between row position and entry index, so
 * changing one means changing the other. Item rows also look up the entry's gift through
 * GiftService2 to show its icon, and post an EnterOptions event when tapped.
 */
package com.telbenia.app.hall.rank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.hall.rank.gift.secondLevel.RankGiftSecondLevelLayout;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

public class GiftSecondLevelAdapter extends SimpleRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {
    public GiftSecondLevelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the header. createItemViewHolder and onBindViewHolder branch on this
        // same value.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    // The first three entries share the header row; the rest get one row each.
    @Override
    public int getItemCount() {
        // With 5 entries this gives 3 rows: the header, then rows 1 and 2 showing entries 3 and 4.
        // With zero to three entries the header row is the only row.
        return items.size() <= 3 ? 1 : items.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View rootView = View.inflate(context, R.layout.hall_gift_rankhead_secondlevel, null);
            return new RankGiftHeaderViewHolder(rootView);
        }
        View rootView = View.inflate(context, R.layout.hall_rank_gift_secondlevel_item, null);
        return new RankGiftItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            RankGiftHeaderViewHolder headerHolder = (RankGiftHeaderViewHolder) holder;
            // rankLine and rankTwo both appear only from two entries on. rankThree appears only
            // from three entries on.
            headerHolder.rankOne.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
            headerHolder.rankLine.setVisibility(items.size() <= 1 ? View.GONE : View.VISIBLE);
            headerHolder.rankTwo.setVisibility(items.size() < 2 ? View.GONE : View.VISIBLE);
            headerHolder.rankThree.setVisibility(items.size() < 3 ? View.GONE : View.VISIBLE);
            // Binding is gated on the visibility set just above, so getItem is asked only for
            // indexes below items.size(). The second argument is the place shown: 1, 2 or 3.
            if (headerHolder.rankOne.getVisibility() == View.VISIBLE && getItem(0) != null) {
                headerHolder.rankOne.bindRank(getItem(0), 1);
            }
            if (headerHolder.rankTwo.getVisibility() == View.VISIBLE && getItem(1) != null) {
                headerHolder.rankTwo.bindRank(getItem(1), 2);
            }
            if (headerHolder.rankThree.getVisibility() == View.VISIBLE && getItem(2) != null) {
                headerHolder.rankThree.bindRank(getItem(2), 3);
            }
            return;
        }
        RankGiftItemViewHolder itemHolder = (RankGiftItemViewHolder) holder;
        // Item rows start at position 1 and the header already covers entries 0 to 2, so adding 2
        // finds the entry. Position 1 maps to entry 3, which is labelled rank 4.
        int itemPosition = position + 2;
        final RankBean rank = getItem(itemPosition);
        if (rank != null) {
            itemHolder.rankName.setText(rank.getName());
            itemHolder.rankIndex.setText(String.valueOf(itemPosition + 1));
            itemHolder.imgWealthLevel.setImageResource(BadgeIconHelper.getLevelIcon(rank.getLevel()));
            itemHolder.rankMsg.setText(context.getString(R.string.rank_vaule, Long.valueOf(rank.getGapVal())));
            itemHolder.rankGiftNum.setText("x " + rank.getGiftNum());
            // Only sex codes 1 and 2 set an icon; any other value clears it.
            if (rank.getSex() == 1) {
                itemHolder.rankSex.setImageResource(R.drawable.skin_ic_dark_boy);
            } else if (rank.getSex() == 2) {
                itemHolder.rankSex.setImageResource(R.drawable.skin_ic_dark_girl);
            } else {
                itemHolder.rankSex.setImageDrawable(null);
            }
            IconLoader.loadAvatar(context, rank.getIcon(), itemHolder.rankImgHead, true);
            // The listener captures this row's entry. Each bind replaces the previous listener, so
            // a recycled row always posts the id of the entry it currently shows.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CoreEvents.post(new EnterRoomKit.EnterOptions(rank.getId(), false));
                }
            });
            // The gift id is narrowed to int for the lookup. When no gift matches, the gift image
            // is cleared.
            GiftsBean giftsBean = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift((int) rank.getGiftId());
            if (giftsBean != null) {
                // DiskCacheStrategy.ALL lets Glide keep both the source image and the decoded
                // result on disk.
                Glide.with(context).load(giftsBean.getGiftIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(itemHolder.rankGiftImageView);
            } else {
                itemHolder.rankGiftImageView.setImageDrawable(null);
            }
        }
    }

    /**
     * Holds the three place views and the line view of the header. ButterKnife.bind fills them
     * through the generated binding class.
     */
    class RankGiftHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_line)
        LinearLayout rankLine;
        @BindView(R.id.rank_one)
        RankGiftSecondLevelLayout rankOne;
        @BindView(R.id.rank_three)
        RankGiftSecondLevelLayout rankThree;
        @BindView(R.id.rank_two)
        RankGiftSecondLevelLayout rankTwo;

        RankGiftHeaderViewHolder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the eight views of one ranked row, filled by ButterKnife.bind when the holder is
     * created.
     */
    class RankGiftItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgWealthLevel)
        ImageView imgWealthLevel;
        @BindView(R.id.rank_gift_imageview)
        ImageView rankGiftImageView;
        @BindView(R.id.rank_gift_num)
        TextView rankGiftNum;
        @BindView(R.id.rankImgHead)
        ImageView rankImgHead;
        @BindView(R.id.rankIndex)
        TextView rankIndex;
        @BindView(R.id.rankMsg)
        TextView rankMsg;
        @BindView(R.id.rankName)
        TextView rankName;
        @BindView(R.id.rankSex)
        ImageView rankSex;

        RankGiftItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
