/*
 * Feeds a ranked list of RoomRank entries into a RecyclerView, with the first three entries drawn
 * together in one podium header and the rest as numbered rows. Position 0 is always the header,
 * view type 1, and every later adapter position i shows the item at i + 2. getItemCount,
 * getItemViewType and onBindViewHolder all rely on this offset, so a change to one must be matched
 * in the others. The rankType set through setRankType picks which level icons the header and rows
 * load, and tapping a row posts an EnterOptions event with the entry's id.
 */
package com.telbenia.app.room.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit.EnterOptions;
import com.telbenia.app.room.util.NumberFormatter;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.util.DensityUtil;

import app.room.EffectGroup.RoomRank;

public class RoomCharmAdapter extends SimpleRecyclerAdapter<RoomRank, RecyclerView.ViewHolder> {
    /**
     * Per instance, so setRankType changes only this adapter. 2 loads charm level icons, 1
     * wealth level icons, and other values load none.
     */
    private int rankType = 1;

    public void setRankType(int i) {
        rankType = i;
    }

    static class RoomCharmRankHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_one)
        RoomCharmRankTopOneLayout rankOne;
        @BindView(R.id.rank_three)
        RoomCharmRankLayout rankThree;
        @BindView(R.id.rank_two)
        RoomCharmRankLayout rankTwo;

        RoomCharmRankHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class RoomCharmRankItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rankImgHead)
        ImageView rankImgHead;
        @BindView(R.id.rankIndex)
        TextView rankIndex;
        @BindView(R.id.rankName)
        TextView rankName;
        @BindView(R.id.rankSex)
        ImageView rankSex;
        @BindView(R.id.iv_type)
        ImageView rankType;
        @BindView(R.id.tv_value)
        TextView rankValue;

        RoomCharmRankItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public RoomCharmAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int i) {
        // Only position 0 gets type 1, and createItemViewHolder treats any other type as a row.
        if (i == 0) {
            return 1;
        }
        return super.getItemViewType(i);
    }

    @Override
    public int getItemCount() {
        // The header covers up to three items, so with three or fewer, none included, only the
        // header is shown. An empty list still shows the header with its no-data placeholders.
        if (this.items.size() <= 3) {
            return 1;
        }
        // The header plus one row per item past the third. With 10 items this gives 8 positions,
        // and rows 1 to 7 show items 3 to 9.
        return this.items.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        if (i != 1) {
            return new RoomCharmRankItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.room_charm_rank_item, viewGroup, false));
        }
        // Inflated without a parent, so the inner frame_layout gets explicit params: full width,
        // and a height of 211 dp converted to pixels.
        View inflate = View.inflate(this.context, R.layout.room_charm_rank_head, null);
        ((ConstraintLayout) inflate.findViewById(R.id.frame_layout)).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this.context, 211.0f)));
        return new RoomCharmRankHeaderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder.getItemViewType() == 1) {
            RoomCharmRankHeaderViewHolder roomCharmRankHeaderViewHolder = (RoomCharmRankHeaderViewHolder) viewHolder;
            // Each podium slot checks the list size before calling getItem, so a short list falls
            // back to placeholders instead of reading past the end. A null entry also falls back.
            if (this.items.size() < 1 || getItem(0) == null) {
                roomCharmRankHeaderViewHolder.rankOne.showNoData();
            } else {
                roomCharmRankHeaderViewHolder.rankOne.bindData(getItem(0), rankType);
            }
            if (this.items.size() < 2 || getItem(1) == null) {
                roomCharmRankHeaderViewHolder.rankTwo.setWithOutData(2);
            } else {
                roomCharmRankHeaderViewHolder.rankTwo.bindData(getItem(1), rankType, 2);
            }
            if (this.items.size() < 3 || getItem(2) == null) {
                roomCharmRankHeaderViewHolder.rankThree.setWithOutData(3);
            } else {
                roomCharmRankHeaderViewHolder.rankThree.bindData(getItem(2), rankType, 3);
            }
            return;
        }
        RoomCharmRankItemViewHolder roomCharmRankItemViewHolder = (RoomCharmRankItemViewHolder) viewHolder;
        // The offset of 2 skips the three header items, less the header's own position. The shown
        // rank is i + 3, so position 1 reads item 3 and displays 4.
        final RoomRank roomRank = getItem(i + 2);
        // A null item leaves the holder's views unchanged.
        if (roomRank != null) {
            roomCharmRankItemViewHolder.rankName.setText(roomRank.name);
            roomCharmRankItemViewHolder.rankIndex.setText(String.valueOf(i + 3));
            int type = rankType;
            if (type == 2) {
                IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(roomRank.level), roomCharmRankItemViewHolder.rankType, 0);
            } else if (type == 1) {
                IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(roomRank.level), roomCharmRankItemViewHolder.rankType, 0);
            }
            roomCharmRankItemViewHolder.rankValue.setText(NumberFormatter.INSTANCE.format(roomRank.value));
            // A sex value other than 1 or 2 clears the image the recycled view last had.
            if (roomRank.sex == 1) {
                roomCharmRankItemViewHolder.rankSex.setImageResource(R.drawable.gender_man);
            } else if (roomRank.sex == 2) {
                roomCharmRankItemViewHolder.rankSex.setImageResource(R.drawable.gender_girl);
            } else {
                roomCharmRankItemViewHolder.rankSex.setImageDrawable(null);
            }
            IconLoader.loadAvatar(this.context, roomRank.icon, roomCharmRankItemViewHolder.rankImgHead, true);
            // The listener is replaced on each bind, so a recycled row posts the id of the entry
            // it currently shows.
            roomCharmRankItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CoreEvents.post(new EnterOptions(roomRank.id, false));
                }
            });
        }
    }
}
