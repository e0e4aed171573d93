/*
 * Feeds a RecyclerView ranking list in which row 0 is a podium header for the first three RankBean
 * entries and each later row shows one further entry. getItemCount and onBindViewHolder share an
 * offset of two: the header consumes items 0 to 2, so list row p reads item p + 2. The private
 * displayMode field steers both row kinds. When it is 1, score values and room-playing animations
 * appear and the whole list row opens the room; otherwise gap values are shown and only the avatar
 * is clickable. Avatar and row taps go through openRoom, which posts an enter-room event, while
 * the follow button asks RoomNavigator directly.
 */
package com.telbenia.app.hall.rank.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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

import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.app.hall.rank.CountFormatter;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.bumptech.glide.Glide;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import app.room.EffectGroup;

public class RichAdapter extends SimpleRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {
    /**
     * View type returned for position 0; createItemViewHolder and onBindViewHolder both branch on
     * it.
     */
    private static final int TYPE_HEADER = 1;
    /**
     * Only the value 1 is tested in this class. Every other value, including the default 0, takes
     * the non-1 branches.
     */
    private int displayMode = 0;

    public RichAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even for an empty list, because getItemCount never returns less
        // than 1.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One header row plus one row for each item beyond the third. Example: 10 items give 10 -
        // 2 = 8 rows, which are the header and seven rows for items 3 to 9. With 0 to 3 items only
        // the header exists, and its missing slots get placeholders.
        return items.size() <= 3 ? 1 : items.size() - 2;
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header is inflated with no parent, so the layout_ attributes of its root are not
            // applied. The explicit MATCH_PARENT width and WRAP_CONTENT height set on frame_layout
            // below supply the size instead.
            View headView = View.inflate(context, R.layout.hall_star_rank_rich_head, null);
            ConstraintLayout frameLayout = headView.findViewById(R.id.frame_layout);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(params);
            return new RankRichHeaderViewHolder(headView);
        }
        // List rows are inflated against parent without attaching, so their layout params come
        // from the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.rank_item, parent, false);
        return new RankRichItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            RankRichHeaderViewHolder headerHolder = (RankRichHeaderViewHolder) holder;

            // Value rows follow the mode first. The placeholder binders below run later and set
            // the second and third value rows to INVISIBLE when those entries are missing, while
            // an empty first slot keeps what this block set.
            if (displayMode == 1) {
                headerHolder.ll_second_value.setVisibility(View.VISIBLE);
                headerHolder.ll_third_value.setVisibility(View.VISIBLE);
                headerHolder.ll_first_value.setVisibility(View.VISIBLE);
            } else {
                headerHolder.ll_second_value.setVisibility(View.GONE);
                headerHolder.ll_third_value.setVisibility(View.GONE);
                headerHolder.ll_first_value.setVisibility(View.GONE);
            }

            // Each podium slot checks both the list size and a null entry before binding.
            // Otherwise it falls back to its placeholder binder, which also clears that slot's
            // click listener.
            if (items.size() >= 1 && getItem(0) != null) {
                bindFirstRank(headerHolder, getItem(0), 2);
            } else {
                bindEmptyFirst(headerHolder, 2);
            }

            if (items.size() >= 2 && getItem(1) != null) {
                bindSecondRank(headerHolder, getItem(1), 2, 2);
            } else {
                bindEmptySecond(headerHolder, 2);
            }

            if (items.size() >= 3 && getItem(2) != null) {
                bindThirdRank(headerHolder, getItem(2), 2, 3);
            } else {
                bindEmptyThird(headerHolder, 2);
            }
        } else {
            RankRichItemViewHolder itemHolder = (RankRichItemViewHolder) holder;
            // the header row covers the first three entries
            final RankBean bean = getItem(position + 2);
            // A null entry returns before any view is touched, so the row keeps whatever a
            // recycled holder last showed.
            if (bean == null) {
                return;
            }
            // Sex 1 selects the boy icon; any other value gets the girl icon.
            if (bean.getSex() == 1) {
                itemHolder.iv_player_gender.setImageResource(R.drawable.skin_ic_boy);
            } else {
                itemHolder.iv_player_gender.setImageResource(R.drawable.skin_ic_girl);
            }
            itemHolder.rankName.setText(bean.getName());
            // The shown rank is 1-based and skips the podium: position 1 reads item index 3 and
            // shows 4.
            itemHolder.rankIndex.setText(String.valueOf(position + 3));
            IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(bean.getLevel()), itemHolder.iv_type, 0);
            IconLoader.loadAvatar(context, bean.getIcon(), itemHolder.rankImgHead, true);
            // Runs on every bind, so a recycled row also loses a frame left by the previous entry.
            loadHeadFrame(itemHolder.head_frame, bean);

            // Mode 1 shows the raw value through the rank_pk_score_value format, while the header
            // passes it through CountFormatter first. Other modes show the gap value and make
            // rankMsg visible.
            if (displayMode == 1) {
                itemHolder.rankGapval.setVisibility(View.VISIBLE);
                itemHolder.rankGapval.setText(context.getString(R.string.rank_pk_score_value,
                        String.valueOf(bean.getValue())));
            } else {
                itemHolder.rankGapval.setText(String.valueOf(bean.getGapVal()));
                itemHolder.rankGapval.setVisibility(View.VISIBLE);
                itemHolder.rankMsg.setVisibility(View.VISIBLE);
            }

            if (displayMode == 1 && bean.getRoomId() > 0) {
                itemHolder.ivStatusBg.setVisibility(View.GONE);
                itemHolder.ivStatus.setVisibility(View.GONE);

                // The cast below expects home_play_animation_list to be an animation-list
                // drawable; any other drawable type would throw ClassCastException.
                itemHolder.ivStatus.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.home_play_animation_list));
                AnimationDrawable animationDrawable = (AnimationDrawable) itemHolder.ivStatus.getDrawable();
                animationDrawable.start();
            } else {
                itemHolder.ivStatus.setVisibility(View.GONE);
                itemHolder.ivStatusBg.setVisibility(View.GONE);
            }
            // A fresh listener is set on each bind because rows are recycled, and capturing the
            // final bean ties each click to the entry bound here. Mode 1 makes the whole row
            // clickable; other modes make only the avatar clickable.
            if (displayMode == 1) {
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openRoom(bean.getId());
                    }
                });
            } else {
                itemHolder.rankImgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openRoom(bean.getId());
                    }
                });
            }
            itemHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the avatar and row taps, which pass getId to openRoom, this uses
                    // getRoomId and calls RoomNavigator directly. Entries whose room id is not
                    // positive ignore the tap.
                    if (bean.getRoomId() > 0) {
                        ServiceHelper.getService(RoomNavigator.class).enterRoom(bean.getRoomId());
                    }
                }
            });
        }
    }

    /**
     * Used by the three podium binders to open the room of the entry shown in that slot. The
     * placeholder binders clear the same listener with null, so an empty slot opens nothing.
     */
    private void bindHeadClick(View itemView, final RankBean bean) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRoom(bean.getId());
            }
        });
    }

    /**
     * Looks up effect type 3 for the entry's effect value and shows it as the avatar frame. A
     * missing config or an empty url hides the view, which also clears a frame left on a recycled
     * row. Otherwise Glide loads the url with DiskCacheStrategy.NONE, so the image is neither
     * written to nor read from Glide's disk cache.
     */
    private void loadHeadFrame(ImageView imageView, RankBean item) {
        EffectApi api = ServiceHelper.getService(EffectApi.class);
        EffectGroup.EffectConfig headCfg = api.getEffect(item.getEffect(), 3);
        if (headCfg == null || headCfg.url.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(headCfg.url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView);
        }
    }

    /**
     * Holds the views for the first, second and third podium slots plus the iv_bottom image.
     * ButterKnife.bind fills the annotated fields from headView in the constructor, so they are
     * set once construction returns.
     */
    static class RankRichHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_first_online)
        FrameLayout fl_first_online;
        @BindView(R.id.fl_second_online)
        FrameLayout fl_second_online;
        @BindView(R.id.fl_third_online)
        FrameLayout fl_third_online;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom_bg;
        @BindView(R.id.iv_first_champion)
        ImageView iv_first_champion;
        @BindView(R.id.iv_first_head)
        ImageView iv_first_head;
        @BindView(R.id.iv_first_online)
        ImageView iv_first_online;
        @BindView(R.id.iv_first_type)
        ImageView iv_first_type;
        @BindView(R.id.iv_second_champion)
        ImageView iv_second_champion;
        @BindView(R.id.iv_second_head)
        ImageView iv_second_head;
        @BindView(R.id.iv_second_online)
        ImageView iv_second_online;
        @BindView(R.id.iv_second_type)
        ImageView iv_second_type;
        @BindView(R.id.iv_third_champion)
        ImageView iv_third_champion;
        @BindView(R.id.iv_third_head)
        ImageView iv_third_head;
        @BindView(R.id.iv_third_online)
        ImageView iv_third_online;
        @BindView(R.id.iv_third_type)
        ImageView iv_third_type;
        @BindView(R.id.ll_first_value)
        LinearLayout ll_first_value;
        @BindView(R.id.ll_second_value)
        LinearLayout ll_second_value;
        @BindView(R.id.ll_third_value)
        LinearLayout ll_third_value;
        @BindView(R.id.tv_first_name)
        TextView tv_first_name;
        @BindView(R.id.tv_first_value)
        TextView tv_first_value;
        @BindView(R.id.tv_second_name)
        TextView tv_second_name;
        @BindView(R.id.tv_second_value)
        TextView tv_second_value;
        @BindView(R.id.tv_third_name)
        TextView tv_third_name;
        @BindView(R.id.tv_third_value)
        TextView tv_third_value;

        RankRichHeaderViewHolder(View headView) {
            super(headView);
            ButterKnife.bind(this, headView);
        }
    }

    /**
     * Holds one list row's views. The fields are package-visible so that the binding class in this
     * package can assign and clear them.
     */
    class RankRichItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_frame)
        ImageView head_frame;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.ivStatusBg)
        ImageView ivStatusBg;
        @BindView(R.id.player_gender)
        ImageView iv_player_gender;
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.rank_gapval)
        TextView rankGapval;
        @BindView(R.id.rankImgHead)
        ImageView rankImgHead;
        @BindView(R.id.rankIndex)
        TextView rankIndex;
        @BindView(R.id.rankMsg)
        TextView rankMsg;
        @BindView(R.id.rankName)
        TextView rankName;
        @BindView(R.id.follow_btn)
        TextView tvFollow;

        RankRichItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Placeholder for a missing third entry. It shows the default round avatar and the
     * hall_rank_empty text, removes the click listener, and hides the online frame and level icon.
     * The value row becomes INVISIBLE, so it keeps its space in the layout.
     */
    private void bindEmptyThird(RankRichHeaderViewHolder rankViewHolder, int width) {
        IconLoader.loadRoundedResource(context, R.drawable.skin_ic_default_round_head, rankViewHolder.iv_third_head);
        rankViewHolder.iv_third_head.setOnClickListener(null);
        rankViewHolder.fl_third_online.setVisibility(View.GONE);
        rankViewHolder.tv_third_name.setText(context.getString(R.string.hall_rank_empty));
        rankViewHolder.iv_third_type.setVisibility(View.GONE);
        rankViewHolder.ll_third_value.setVisibility(View.INVISIBLE);
    }

    /**
     * Same placeholder for the first slot, except that it leaves the value row as onBindViewHolder
     * set it.
     */
    private void bindEmptyFirst(RankRichHeaderViewHolder rankViewHolder, int width) {
        IconLoader.loadRoundedResource(context, R.drawable.skin_ic_default_round_head, rankViewHolder.iv_first_head);
        rankViewHolder.iv_first_head.setOnClickListener(null);
        rankViewHolder.fl_first_online.setVisibility(View.GONE);
        rankViewHolder.tv_first_name.setText(context.getString(R.string.hall_rank_empty));
        rankViewHolder.iv_first_type.setVisibility(View.GONE);
    }

    /**
     * Same placeholder for the second slot, hiding its value row with INVISIBLE like the third.
     */
    private void bindEmptySecond(RankRichHeaderViewHolder rankViewHolder, int width) {
        IconLoader.loadRoundedResource(context, R.drawable.skin_ic_default_round_head, rankViewHolder.iv_second_head);
        rankViewHolder.iv_second_head.setOnClickListener(null);
        rankViewHolder.fl_second_online.setVisibility(View.GONE);
        rankViewHolder.tv_second_name.setText(context.getString(R.string.hall_rank_empty));
        rankViewHolder.iv_second_type.setVisibility(View.GONE);
        rankViewHolder.ll_second_value.setVisibility(View.INVISIBLE);
    }

    /**
     * The online frame and its animation appear only in mode 1 for entries with a positive room
     * id. The else branch hides the frame so a reused header keeps no earlier indicator. The level
     * icon is made visible again because a placeholder bind may have hidden it, and the value is
     * formatted by CountFormatter.
     */
    private void bindFirstRank(RankRichHeaderViewHolder rankViewHolder, RankBean rankBean, int width) {
        if (displayMode == 1 && rankBean.getRoomId() > 0) {
            rankViewHolder.fl_first_online.setVisibility(View.VISIBLE);
            rankViewHolder.iv_first_online.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.home_play_animation_list));
            ((AnimationDrawable) rankViewHolder.iv_first_online.getDrawable()).start();
        } else {
            rankViewHolder.fl_first_online.setVisibility(View.GONE);
        }

        IconLoader.loadAvatar(context, rankBean.getIcon(), rankViewHolder.iv_first_head, false);
        rankViewHolder.tv_first_name.setText(rankBean.getName());

        rankViewHolder.iv_first_type.setVisibility(View.VISIBLE);
        IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(rankBean.getLevel()), rankViewHolder.iv_first_type, 0);

        rankViewHolder.tv_first_value.setText(context.getString(R.string.rank_pk_score_value,
                CountFormatter.INSTANCE.format(rankBean.getValue())));

        bindHeadClick(rankViewHolder.iv_first_head, rankBean);
    }

    /**
     * Mirrors bindFirstRank for the second slot, including the visibility resets needed after a
     * placeholder bind.
     */
    private void bindSecondRank(RankRichHeaderViewHolder rankViewHolder, RankBean rankBean, int width,
                                int gap) {
        if (displayMode == 1 && rankBean.getRoomId() > 0) {
            rankViewHolder.fl_second_online.setVisibility(View.VISIBLE);
            rankViewHolder.iv_second_online.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.home_play_animation_list));
            ((AnimationDrawable) rankViewHolder.iv_second_online.getDrawable()).start();
        } else {
            rankViewHolder.fl_second_online.setVisibility(View.GONE);
        }

        IconLoader.loadAvatar(context, rankBean.getIcon(), rankViewHolder.iv_second_head, false);
        rankViewHolder.tv_second_name.setText(rankBean.getName());

        rankViewHolder.iv_second_type.setVisibility(View.VISIBLE);
        IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(rankBean.getLevel()), rankViewHolder.iv_second_type, 0);

        rankViewHolder.tv_second_value.setText(context.getString(R.string.rank_pk_score_value,
                CountFormatter.INSTANCE.format(rankBean.getValue())));

        bindHeadClick(rankViewHolder.iv_second_head, rankBean);
    }

    /**
     * Mirrors bindFirstRank for the third slot, with the same reset of the level icon and online
     * frame.
     */
    private void bindThirdRank(RankRichHeaderViewHolder rankViewHolder, RankBean rankBean, int width,
                               int gap) {
        if (displayMode == 1 && rankBean.getRoomId() > 0) {
            rankViewHolder.fl_third_online.setVisibility(View.VISIBLE);
            rankViewHolder.iv_third_online.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.home_play_animation_list));
            ((AnimationDrawable) rankViewHolder.iv_third_online.getDrawable()).start();
        } else {
            rankViewHolder.fl_third_online.setVisibility(View.GONE);
        }

        IconLoader.loadAvatar(context, rankBean.getIcon(), rankViewHolder.iv_third_head, false);
        rankViewHolder.tv_third_name.setText(rankBean.getName());

        rankViewHolder.iv_third_type.setVisibility(View.VISIBLE);
        IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(rankBean.getLevel()), rankViewHolder.iv_third_type, 0);

        rankViewHolder.tv_third_value.setText(context.getString(R.string.rank_pk_score_value,
                CountFormatter.INSTANCE.format(rankBean.getValue())));

        bindHeadClick(rankViewHolder.iv_third_head, rankBean);
    }

    /**
     * An id of 0 counts as no room and is ignored. Any other id is posted through CoreEvents as an
     * EnterRoomKit.EnterOptions event, with false as its second argument, for whichever subscriber
     * handles room entry.
     */
    private void openRoom(long id) {
        if (id == 0) {
            return;
        }
        CoreEvents.post(new EnterRoomKit.EnterOptions(id, false));
    }
}
