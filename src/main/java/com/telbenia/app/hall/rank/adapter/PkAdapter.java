/*
 * Feeds a ranked list of RankBean entries into a RecyclerView. The first three entries are shown
 * together in one header row, and every later entry gets its own list row. Adapter position 0 is
 * always the header; a position p > 0 shows item index p + 2 with rank number p + 3, which is why
 * getItemCount subtracts two. Each of the header's three slots is either filled by its bind method
 * or reset to an empty placeholder by the matching hide method. Every tap on a filled head or row
 * goes through the same room-id check before the room is opened through RoomNavigator.
 */
package com.telbenia.app.hall.rank.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.hall.rank.CountFormatter;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.view.CircleImageView;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.ServiceHelper;

public class PkAdapter extends SimpleRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {
    /**
     * View type of position 0; createItemViewHolder treats every other type as a list row.
     */
    private static final int RANK_HEAD = 1;

    @Override
    public int getItemViewType(int position) {
        // Only the very first adapter position is the header, whatever the list size.
        if (position == 0) return RANK_HEAD;
        else
            return super.getItemViewType(position);

    }

    // The first three ranks share the single header row.
    @Override
    public int getItemCount() {
        // With 0 to 3 items there is 1 row, the header alone, and the hide methods fill its empty
        // slots. With 10 items there are 10 - 2 = 8 rows: the header plus seven rows for indices 3
        // to 9.
        return items.size() <= 3 ? 1 : items.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RANK_HEAD) {
            // View.inflate with a null root gives the header no layout params from the
            // RecyclerView, so width and height are set explicitly on the frame_layout view next.
            View view = View.inflate(context, R.layout.hall_pk_rankhead, null);
            ConstraintLayout top = view.findViewById(R.id.frame_layout);
            top.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RankPKHeaderViewHolder(view);
        } else {
            // Inflating against parent without attaching keeps the row's XML layout params;
            // RecyclerView adds the view to the list itself.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.rank_pk_item, parent, false);
            return new RankPKItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == RANK_HEAD) {
            RankPKHeaderViewHolder headHolder = (RankPKHeaderViewHolder) viewHolder;
            // Each slot checks both the list length and a null entry, and either case falls
            // through to the hide method. That also resets state left on this recycled header by
            // an earlier bind.
            if (items.size() >= 1 && getItem(0) != null) {
                bindFirst(headHolder, getItem(0), 1);
            } else hideFirstRank(headHolder, 1);
            if (items.size() >= 2 && getItem(1) != null) {
                bindSecond(headHolder, getItem(1), 1, 2);
            } else hideSecondRank(headHolder, 1);

            if (items.size() >= 3 && getItem(2) != null) {
                bindThird(headHolder, getItem(2), 1, 3);
            } else hideThirdRank(headHolder, 1);

        } else {
            RankPKItemViewHolder holder = (RankPKItemViewHolder) viewHolder;
            // List index 3 holds the fourth entry and row positions start at 1, hence the offset
            // of 2: position 1 reads index 3 and shows rank 4.
            final RankBean mRankBean = getItem(position + 2);
            if (mRankBean == null) {
                return;
            }

            holder.rankName.setText(mRankBean.getName());

            holder.rankIndex.setText(String.valueOf(position + 3));
            holder.ivPking.setVisibility(mRankBean.isPking() ? View.VISIBLE : View.GONE);
            holder.rankGapval.setText(CountFormatter.INSTANCE.format(mRankBean.getValue()) + "分");
            holder.rankGapval.setTextColor(Color.parseColor("#FA9360"));

            ImageLoaderHolder.getInstance().loadSizedImage(holder.rankImgHead, 8, R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildThumbnailUrl(mRankBean.getIcon(), 1));
            // The listener is replaced on every bind because holders are recycled. It captures
            // this row's bean, and a row whose room id is 0 or negative ignores taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRankBean.getRoomId() > 0) {
                        openRoom(mRankBean);
                    }
                }
            });
            // Hides the divider only on the last row. With 10 items the last position is
            // getItemCount() - 1 = 7, which equals 10 - 3. Every other row sets the divider
            // visible again, since a recycled holder may have been the last row before.
            if (position == getItems().size() - 3) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            // The MVP name and avatar come from the top user; without one they are cleared.
            if (mRankBean.getTopUserInfo() != null) {
                holder.tvMvpName.setText(mRankBean.getTopUserInfo().nickName);
                ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(holder.ivMvpHead, ImageUrls.buildThumbnailUrl(mRankBean.getTopUserInfo().icon, 0), R.drawable.skin_ic_default_round_head);
            } else {
                holder.tvMvpName.setText("");
                holder.ivMvpHead.setImageResource(R.drawable.skin_ic_default_round_head);
            }

        }
    }

    /**
     * Shows an empty third slot: the placeholder head, the empty-rank text and no badges. The
     * value row becomes INVISIBLE rather than GONE, so it keeps its space. The head's click
     * listener is removed so a recycled header cannot open the room of an entry that is no longer
     * there.
     */
    private void hideThirdRank(RankPKHeaderViewHolder rankHeadHolder1, int position) {
        IconLoader.loadCircleResource(context, R.drawable.skin_ic_default_rectangle_dark_placeholder, rankHeadHolder1.iv_third_head);
        rankHeadHolder1.fl_third_online.setVisibility(View.GONE);
        rankHeadHolder1.tv_third_name.setText(context.getString(R.string.hall_rank_empty));
        rankHeadHolder1.iv_third_type.setVisibility(View.GONE);
        rankHeadHolder1.ll_third_value.setVisibility(View.INVISIBLE);
        rankHeadHolder1.iv_third_head_frame.setVisibility(View.GONE);
        rankHeadHolder1.ivThirdPking.setVisibility(View.GONE);
        rankHeadHolder1.iv_third_head.setOnClickListener(null);
    }

    /**
     * Empty first slot. Unlike the second and third slots, it clears the value text to an empty
     * string instead of hiding a container.
     */
    private void hideFirstRank(RankPKHeaderViewHolder rankHeadHolder1, int position) {
        IconLoader.loadCircleResource(context, R.drawable.skin_ic_default_rectangle_dark_placeholder, rankHeadHolder1.iv_first_head);
        rankHeadHolder1.fl_first_online.setVisibility(View.GONE);
        rankHeadHolder1.tv_first_name.setText(context.getString(R.string.hall_rank_empty));
        rankHeadHolder1.iv_first_type.setVisibility(View.GONE);
        rankHeadHolder1.iv_first_head_frame.setVisibility(View.GONE);
        rankHeadHolder1.ivFirstPking.setVisibility(View.GONE);
        rankHeadHolder1.tv_first_value.setText("");
        rankHeadHolder1.iv_first_head.setOnClickListener(null);
    }

    /**
     * Empty second slot, done the same way as hideThirdRank but on the second-slot views.
     */
    private void hideSecondRank(RankPKHeaderViewHolder rankHeadHolder1, int position) {
        IconLoader.loadCircleResource(context, R.drawable.skin_ic_default_rectangle_dark_placeholder, rankHeadHolder1.iv_second_head);
        rankHeadHolder1.fl_second_online.setVisibility(View.GONE);
        rankHeadHolder1.tv_second_name.setText(context.getString(R.string.hall_rank_empty));
        rankHeadHolder1.iv_second_type.setVisibility(View.GONE);
        rankHeadHolder1.ll_second_value.setVisibility(View.INVISIBLE);
        rankHeadHolder1.iv_second_head_frame.setVisibility(View.GONE);
        rankHeadHolder1.ivSecondPking.setVisibility(View.GONE);
        rankHeadHolder1.iv_second_head.setOnClickListener(null);
    }

    /**
     * Fills the top slot from bean and makes its head tappable. The value is formatted by
     * CountFormatter with the 分 suffix, as in the list rows.
     */
    private void bindFirst(RankPKHeaderViewHolder rankHeadHolder1, RankBean bean, int position) {
        ImageLoaderHolder.getInstance().loadSizedImage(rankHeadHolder1.iv_first_head, 10, R.drawable.skin_ic_default_round_head, ImageUrls.buildThumbnailUrl(bean.getIcon(), 1));
        rankHeadHolder1.fl_first_online.setVisibility(View.GONE);
        rankHeadHolder1.tv_first_name.setText(bean.getName());
        bindClickListener(rankHeadHolder1.iv_first_head, bean);
        rankHeadHolder1.tv_first_value.setText(CountFormatter.INSTANCE.format(bean.getValue()) + "分");
        rankHeadHolder1.ivFirstPking.setVisibility(bean.isPking() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets ll_second_value back to VISIBLE because hideSecondRank may have made it INVISIBLE on an
     * earlier bind of the same header.
     */
    private void bindSecond(RankPKHeaderViewHolder rankHeadHolder1, RankBean bean, int sexResourceId, int position) {
        ImageLoaderHolder.getInstance().loadSizedImage(rankHeadHolder1.iv_second_head, 10, R.drawable.skin_ic_default_rectangle_dark_placeholder,
                ImageUrls.buildThumbnailUrl(bean.getIcon(), 1));
        rankHeadHolder1.fl_second_online.setVisibility(View.GONE);
        rankHeadHolder1.tv_second_name.setText(bean.getName());
        rankHeadHolder1.ll_second_value.setVisibility(View.VISIBLE);
        rankHeadHolder1.tv_second_value.setText(CountFormatter.INSTANCE.format(bean.getValue()) + "分");
        bindClickListener(rankHeadHolder1.iv_second_head, bean);
        rankHeadHolder1.ivSecondPking.setVisibility(bean.isPking() ? View.VISIBLE : View.GONE);

    }

    /**
     * Third-slot counterpart of bindSecond; it likewise restores ll_third_value after a possible
     * hideThirdRank.
     */
    private void bindThird(RankPKHeaderViewHolder rankHeadHolder1, RankBean bean, int sexResourceId, int position) {
        ImageLoaderHolder.getInstance().loadSizedImage(rankHeadHolder1.iv_third_head, 10, R.drawable.skin_ic_default_round_head,
                ImageUrls.buildThumbnailUrl(bean.getIcon(), 1));
        rankHeadHolder1.fl_third_online.setVisibility(View.GONE);
        rankHeadHolder1.tv_third_name.setText(bean.getName());
        rankHeadHolder1.ll_third_value.setVisibility(View.VISIBLE);
        rankHeadHolder1.tv_third_value.setText(CountFormatter.INSTANCE.format(bean.getValue()) + "分");
        bindClickListener(rankHeadHolder1.iv_third_head, bean);
        rankHeadHolder1.ivThirdPking.setVisibility(bean.isPking() ? View.VISIBLE : View.GONE);

    }

    /**
     * Shared by the three header heads. The bean is captured as final, so each listener keeps the
     * entry it was bound with.
     */
    private void bindClickListener(View headImage, final RankBean itemDate) {
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemDate.getRoomId() > 0) {
                    openRoom(itemDate);
                }
            }
        });
    }

    /**
     * Looks up the RoomNavigator service through ServiceHelper when a tap happens and enters the
     * bean's room. Both callers check first that the room id is positive.
     */
    private void openRoom(RankBean mRankBean) {
        ServiceHelper.getService(RoomNavigator.class).enterRoom(mRankBean.getRoomId());
    }

    /**
     * Holds the header's views. The fields are package-private so that
     * PkAdapter$RankPKHeaderViewHolder_ViewBinding can assign them.
     */
    class RankPKHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom_bg;
        @BindView(R.id.iv_first_champion)
        ImageView iv_first_champion;
        @BindView(R.id.iv_first_head)
        ImageView iv_first_head;
        @BindView(R.id.iv_first_online)
        ImageView iv_first_online;
        @BindView(R.id.tv_first_name)
        TextView tv_first_name;
        @BindView(R.id.iv_first_type)
        ImageView iv_first_type;
        @BindView(R.id.iv_second_champion)
        ImageView iv_second_champion;
        @BindView(R.id.iv_second_head)
        ImageView iv_second_head;
        @BindView(R.id.iv_second_online)
        ImageView iv_second_online;
        @BindView(R.id.tv_second_name)
        TextView tv_second_name;
        @BindView(R.id.iv_second_type)
        ImageView iv_second_type;
        @BindView(R.id.iv_third_champion)
        ImageView iv_third_champion;
        @BindView(R.id.iv_third_head)
        ImageView iv_third_head;
        @BindView(R.id.ll_second_value)
        LinearLayout ll_second_value;
        @BindView(R.id.tv_second_value)
        TextView tv_second_value;
        @BindView(R.id.tv_first_value)
        TextView tv_first_value;
        @BindView(R.id.ll_third_value)
        LinearLayout ll_third_value;
        @BindView(R.id.tv_third_value)
        TextView tv_third_value;
        @BindView(R.id.tv_third_name)
        TextView tv_third_name;
        @BindView(R.id.iv_third_type)
        ImageView iv_third_type;
        @BindView(R.id.iv_third_online)
        ImageView iv_third_online;
        @BindView(R.id.fl_first_online)
        FrameLayout fl_first_online;
        @BindView(R.id.fl_second_online)
        FrameLayout fl_second_online;
        @BindView(R.id.fl_third_online)
        FrameLayout fl_third_online;
        @BindView(R.id.iv_first_head_frame)
        ImageView iv_first_head_frame;
        @BindView(R.id.iv_second_head_frame)
        ImageView iv_second_head_frame;
        @BindView(R.id.iv_third_head_frame)
        ImageView iv_third_head_frame;
        @BindView(R.id.iv_first_pking)
        ImageView ivFirstPking;
        @BindView(R.id.iv_second_pking)
        ImageView ivSecondPking;
        @BindView(R.id.iv_third_pking)
        ImageView ivThirdPking;

        RankPKHeaderViewHolder(View root) {
            super(root);
            // Binding in the constructor means every field is filled, or construction has thrown,
            // before onBindViewHolder runs.
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Holder for one list row, used from rank 4 onward.
     */
    class RankPKItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rankIndex)
        TextView rankIndex;
        @BindView(R.id.rankImgHead)
        ImageView rankImgHead;
        @BindView(R.id.rankName)
        TextView rankName;
        @BindView(R.id.rank_gapval)
        TextView rankGapval;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.head_frame)
        ImageView head_frame;
        @BindView(R.id.ivPking)
        ImageView ivPking;
        @BindView(R.id.ivMvpHead)
        CircleImageView ivMvpHead;
        @BindView(R.id.tvMvpName)
        TextView tvMvpName;

        RankPKItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Protected, so only subclasses or code in this package can create an instance; it passes null
     * to the superclass constructor.
     */
    protected PkAdapter() {
        super(null);
    }

}
