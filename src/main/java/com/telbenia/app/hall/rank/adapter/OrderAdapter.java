/*
 * Shows a ranking in a RecyclerView from the RankBean list held by the base adapter, in the same
 * row layout as the gift ranking. Position 0 is a header that puts the first three entries in a
 * RankStarTopOneLayout and two RankStarLayout views. Each later position shows one entry, from the
 * fourth on, with an offset of two shared by getItemCount and onBindViewHolder. Item rows load the
 * level icon from a URL and post an EnterOptions event when tapped.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.LevelData;
import com.telbenia.app.hall.rank.layout.RankStarLayout;
import com.telbenia.app.hall.rank.layout.RankStarTopOneLayout;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.StringUtils;

public class OrderAdapter extends SimpleRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    // The first three entries share the header row; the rest get one row each.
    @Override
    public int getItemCount() {
        // For example, 6 entries give 4 rows: the header plus rows 1 to 3, showing entries 3 to 5.
        // Up to three entries give only the header.
        return items.size() <= 3 ? 1 : items.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View rootView = View.inflate(context, R.layout.hall_rank_order_head, null);
            FrameLayout frameLayout = rootView.findViewById(R.id.frame_layout);
            // The header's frame_layout gets full width and a fixed height of 270dp, converted to
            // pixels for this context. This replaces the layout params that frame_layout had after
            // inflation.
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 270.0f)));
            return new RankOrderHeaderViewHolder(rootView);
        }
        // Inflating against parent without attaching resolves the row root's layout params for the
        // RecyclerView, unlike the header, which is inflated with no parent.
        View rootView = LayoutInflater.from(context).inflate(R.layout.rank_item, parent, false);
        return new RankOrderItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            RankOrderHeaderViewHolder rankOrderHeaderViewHolder = (RankOrderHeaderViewHolder) holder;
            rankOrderHeaderViewHolder.rankOne.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
            rankOrderHeaderViewHolder.rankLine.setVisibility(items.size() <= 1 ? View.GONE : View.VISIBLE);
            rankOrderHeaderViewHolder.rankTwo.setVisibility(items.size() < 2 ? View.GONE : View.VISIBLE);
            rankOrderHeaderViewHolder.rankThree.setVisibility(items.size() < 3 ? View.GONE : View.VISIBLE);
            if (rankOrderHeaderViewHolder.rankOne.getVisibility() == View.VISIBLE && getItem(0) != null) {
                // The first place is bound with 4 only. The other two places pass 4 and then their
                // place number, 2 or 3.
                rankOrderHeaderViewHolder.rankOne.bindRank(getItem(0), 4);
            }
            if (rankOrderHeaderViewHolder.rankTwo.getVisibility() == View.VISIBLE && getItem(1) != null) {
                rankOrderHeaderViewHolder.rankTwo.bindRank(getItem(1), 4, 2);
            }
            if (rankOrderHeaderViewHolder.rankThree.getVisibility() == View.VISIBLE && getItem(2) != null) {
                rankOrderHeaderViewHolder.rankThree.bindRank(getItem(2), 4, 3);
            }
            return;
        }
        RankOrderItemViewHolder itemHolder = (RankOrderItemViewHolder) holder;
        // Row position 1 maps to entry 3, so the index label reads 4.
        int itemPosition = position + 2;
        final RankBean rank = getItem(itemPosition);
        if (rank != null) {
            itemHolder.rankName.setText(rank.getName());
            itemHolder.rankIndex.setText(String.valueOf(itemPosition + 1));
            String icon = LevelData.getOrderIcon(rank.getLevel());
            // When the level icon string is empty, imgWealthLevel is left unchanged for this bind.
            if (StringUtils.isNotEmpty(icon)) {
                ImageLoaderHolder.getInstance().loadUrl(itemHolder.imgWealthLevel, ImageUrls.buildImageUrl(icon));
            }
            itemHolder.rankMsg.setText(context.getString(R.string.rank_order_vaule, Long.valueOf(rank.getGapVal())));
            // Only sex codes 1 and 2 set an icon; any other value clears it.
            if (rank.getSex() == 1) {
                itemHolder.rankSex.setImageResource(R.drawable.skin_ic_dark_boy);
            } else if (rank.getSex() == 2) {
                itemHolder.rankSex.setImageResource(R.drawable.skin_ic_dark_girl);
            } else {
                itemHolder.rankSex.setImageDrawable(null);
            }
            IconLoader.loadAvatar(context, rank.getIcon(), itemHolder.rankImgHead, true);
            // The listener captures this row's entry, and each bind replaces it, so a recycled row
            // posts the id of the entry it now shows.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CoreEvents.post(new EnterRoomKit.EnterOptions(rank.getId(), false));
                }
            });
        }
    }

    class RankOrderItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgWealthLevel)
        ImageView imgWealthLevel;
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

        RankOrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RankOrderHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_line)
        LinearLayout rankLine;
        @BindView(R.id.rank_one)
        RankStarTopOneLayout rankOne;
        @BindView(R.id.rank_three)
        RankStarLayout rankThree;
        @BindView(R.id.rank_two)
        RankStarLayout rankTwo;

        RankOrderHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is the only constructor, and it passes null to the SimpleRecyclerAdapter constructor.
     */
    protected OrderAdapter() {
        super(null);
    }
}
