/*
 * Fills a RecyclerView with a ranking of RankBean entries in two shapes. Row 0 is a header that
 * shows the first three entries side by side, and each later row shows one entry from the fourth
 * on. getItemCount and onBindViewHolder share one index mapping: adapter position p above 0 reads
 * entry p + 2. createItemViewHolder picks the holder class by view type, and private bind and
 * reset helpers fill or blank each of the three header places. Clicking an avatar or a row posts
 * an enter-room event through openRoom, while the follow button navigates by the entry's room id.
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

import com.telbenia.app.hall.rank.CountFormatter;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.bumptech.glide.Glide;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import app.room.EffectGroup;

/**
 * items and context come from SimpleRecyclerAdapter. This class reads items for sizes and getItem
 * for entries, and treats a null from getItem as an empty place or row.
 */
public class StarAdapter extends SimpleRecyclerAdapter<RankBean, RecyclerView.ViewHolder> {
    /**
     * Display mode shared by both row types. With 1, the header value rows are visible and plain
     * rows show each entry's score. Any other value hides the header value rows and shows the
     * formatted gap value. Starts at 0.
     */
    private int rankMode = 0;


    public StarAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header. Type 1 is what createItemViewHolder and
        // onBindViewHolder test for, so any value the superclass returns must differ from 1 for
        // rows to render as plain entries.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    // the first row holds the top three entries, every further entry gets its own row
    @Override
    public int getItemCount() {
        // With 10 entries this gives 10 - 2 = 8 rows: the header plus 7 rows for entries 3..9.
        // With 0 to 3 entries only the header remains, and its missing places are shown empty.
        return this.items.size() <= 3 ? 1 : this.items.size() - 2;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // The header is inflated without a parent, so the XML layout params of the inflated root
        // are not applied. The frame_layout view is given match-parent width and wrap-content
        // height explicitly instead.
        if (viewType == 1) {
            View itemView = View.inflate(context, R.layout.hall_star_rankhead, null);
            ConstraintLayout frameLayout = itemView.findViewById(R.id.frame_layout);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RankStarHeaderViewHolder(itemView);

        } else {
            // Plain rows inflate against the parent with attachToRoot false. Their XML layout
            // params apply, and the RecyclerView attaches the view itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.rank_item, viewGroup, false);
            return new RankStarItemViewHolder(itemView);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            RankStarHeaderViewHolder rankStarHeaderViewHolder = (RankStarHeaderViewHolder) holder;
            // Value-row visibility is set before the places are bound, because bindSecondPlace and
            // bindThirdPlace then force their value rows visible and the reset helpers make them
            // invisible, overriding this step. Neither helper touches the first place's value row,
            // so only that row keeps the mode setting.
            if (rankMode == 1) {
                rankStarHeaderViewHolder.ll_second_value.setVisibility(View.VISIBLE);
                rankStarHeaderViewHolder.ll_third_value.setVisibility(View.VISIBLE);
                rankStarHeaderViewHolder.ll_first_value.setVisibility(View.VISIBLE);
            } else {
                rankStarHeaderViewHolder.ll_first_value.setVisibility(View.GONE);
                rankStarHeaderViewHolder.ll_second_value.setVisibility(View.GONE);
                rankStarHeaderViewHolder.ll_third_value.setVisibility(View.GONE);
            }
            // Each place is filled independently. With 2 entries, the first and second places are
            // bound and the third is reset to the placeholder. A null entry at any index is
            // treated like a missing one.
            if (items.size() >= 1 && getItem(0) != null) {
                bindFirstPlace(rankStarHeaderViewHolder, getItem(0), 1);
            } else {
                resetFirstPlace(rankStarHeaderViewHolder, 1);
            }

            if (items.size() >= 2 && getItem(1) != null) {
                bindSecondPlace(rankStarHeaderViewHolder, getItem(1), 1, 2);
            } else {
                resetSecondPlace(rankStarHeaderViewHolder, 1);
            }

            if (items.size() >= 3 && getItem(2) != null) {
                bindThirdPlace(rankStarHeaderViewHolder, getItem(2), 1, 3);
            } else {
                resetThirdPlace(rankStarHeaderViewHolder, 1);
            }
        } else {
            RankStarItemViewHolder rankStarItemViewHolder = (RankStarItemViewHolder) holder;
            // Maps the adapter position to a list index. Position 1 reads entry 3 (the fourth) and
            // displays rank 4 from position + 3. Both offsets must change together with
            // getItemCount.
            final RankBean bean = getItem(position + 2);
            // A null entry returns before any view of the row is touched.
            if (bean == null) {
                return;
            }

            rankStarItemViewHolder.rankName.setText(bean.getName());
            rankStarItemViewHolder.rankIndex.setText(String.valueOf(position + 3));

            IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(bean.getLevel()), rankStarItemViewHolder.imgWealthLevel, 0);
            // In mode 1 the raw value goes into the rank_pk_score_value string unformatted,
            // whereas the header places pass the value through CountFormatter. Other modes show
            // the CountFormatter gap value and make rankMsg visible.
            if (rankMode == 1) {
                rankStarItemViewHolder.rankGapval.setVisibility(View.VISIBLE);
                rankStarItemViewHolder.rankGapval.setText(context.getString(R.string.rank_pk_score_value, String.valueOf(bean.getValue())));
            } else {
                rankStarItemViewHolder.rankGapval.setVisibility(View.VISIBLE);
                rankStarItemViewHolder.rankMsg.setVisibility(View.VISIBLE);
                rankStarItemViewHolder.rankGapval.setText(CountFormatter.INSTANCE.format(bean.getGapVal()));
            }

            // For a positive room id, the status animation is set on ivStatus and started. The
            // cast requires home_play_animation_list to load as an AnimationDrawable, or it throws
            // ClassCastException. Both branches leave ivStatus and ivStatusBg gone.
            if (bean.getRoomId() > 0) {
                rankStarItemViewHolder.ivStatusBg.setVisibility(View.GONE);
                rankStarItemViewHolder.ivStatus.setVisibility(View.GONE);
                rankStarItemViewHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.home_play_animation_list));
                AnimationDrawable tmp = (AnimationDrawable) rankStarItemViewHolder.ivStatus.getDrawable();
                tmp.start();
            } else {
                rankStarItemViewHolder.ivStatus.setVisibility(View.GONE);
                rankStarItemViewHolder.ivStatusBg.setVisibility(View.GONE);
            }

            IconLoader.loadAvatar(context, bean.getIcon(), rankStarItemViewHolder.rankImgHead, true);
            // The avatar frame is shown only when an effect config with a URL exists; see
            // bindEffectFrame.
            bindEffectFrame(rankStarItemViewHolder.head_frame,bean);
            // Listeners are replaced on every bind and capture this bind's bean, so a recycled row
            // never acts on an earlier entry.
            rankStarItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the entry's id, not its room id, to openRoom, which ignores 0.
                    openRoom(bean.getId());

                }
            });
            rankStarItemViewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The follow button does nothing when the room id is 0 or negative. Otherwise
                    // it goes through RoomNavigator, not through the event that openRoom posts.
                    if (bean.getRoomId() > 0) {
                        ServiceHelper.getService(RoomNavigator.class).enterRoom(bean.getRoomId());
                    }
                }
            });

        }
    }

    /**
     * Blanks the third place when there is no entry. It sets the default round head and removes
     * the click listener, so a recycled header cannot open the previous entry. It also sets the
     * placeholder name, hides the level icon and frame, and makes the value row invisible so it
     * still keeps its space.
     */
    private void resetThirdPlace(RankStarHeaderViewHolder holerView, int type) {
        IconLoader.loadRoundedResource(context, R.drawable.skin_ic_default_round_head, holerView.iv_third_head);
        holerView.iv_third_head.setOnClickListener(null);
        holerView.fl_third_online.setVisibility(View.GONE);
        holerView.tv_third_name.setText(context.getString(R.string.hall_rank_empty));
        holerView.iv_third_type.setVisibility(View.GONE);
        holerView.ll_third_value.setVisibility(View.INVISIBLE);
        holerView.iv_third_head_frame.setVisibility(View.GONE);
    }

    /**
     * Same steps as resetThirdPlace for the first place, except that ll_first_value is not
     * touched. Its visibility stays as the rankMode step set it.
     */
    private void resetFirstPlace(RankStarHeaderViewHolder holerView, int type) {
        IconLoader.loadRoundedResource(context, R.drawable.skin_ic_default_round_head, holerView.iv_first_head);
        holerView.iv_first_head.setOnClickListener(null);
        holerView.fl_first_online.setVisibility(View.GONE);
        holerView.tv_first_name.setText(context.getString(R.string.hall_rank_empty));
        holerView.iv_first_type.setVisibility(View.GONE);
        holerView.iv_first_head_frame.setVisibility(View.GONE);
    }

    /**
     * Same steps as resetThirdPlace, applied to the second place.
     */
    private void resetSecondPlace(RankStarHeaderViewHolder holerView, int type) {
        IconLoader.loadRoundedResource(context, R.drawable.skin_ic_default_round_head, holerView.iv_second_head);
        holerView.iv_second_head.setOnClickListener(null);
        holerView.fl_second_online.setVisibility(View.GONE);
        holerView.tv_second_name.setText(context.getString(R.string.hall_rank_empty));
        holerView.iv_second_type.setVisibility(View.GONE);
        holerView.ll_second_value.setVisibility(View.INVISIBLE);
        holerView.iv_second_head_frame.setVisibility(View.GONE);
    }

    /**
     * Fills the first place from an entry: avatar, name, level icon, a click on the avatar that
     * calls openRoom, and the value text formatted by CountFormatter inside rank_pk_score_value.
     * The online frame ends up gone in both branches, while for a positive room id the animation
     * is still started on the image inside it. Unlike the other two places, this method does not
     * set the value row's visibility.
     */
    private void bindFirstPlace(RankStarHeaderViewHolder viewHolder, RankBean bean, int type) {
        IconLoader.loadAvatar(context, bean.getIcon(), viewHolder.iv_first_head, false);
        if (bean.getRoomId() > 0) {
            viewHolder.fl_first_online.setVisibility(View.GONE);
            viewHolder.iv_first_online.setImageDrawable(context.getResources().getDrawable(R.drawable.home_play_animation_list));
            AnimationDrawable tmp = (AnimationDrawable) viewHolder.iv_first_online.getDrawable();
            tmp.start();
        } else {
            viewHolder.fl_first_online.setVisibility(View.GONE);
        }
        viewHolder.tv_first_name.setText(bean.getName());
        viewHolder.iv_first_type.setVisibility(View.VISIBLE);
        IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(bean.getLevel()), viewHolder.iv_first_type, 0);
        bindItemClick(viewHolder.iv_first_head, bean);
        viewHolder.tv_first_value.setText(context.getString(R.string.rank_pk_score_value, CountFormatter.INSTANCE.format(bean.getValue())));
    }

    /**
     * Asks EffectApi for the entry's effect config with the fixed argument 3. If there is a config
     * with a non-empty URL, the frame is shown and loaded by Glide with DiskCacheStrategy.NONE, so
     * the image is not written to Glide's disk cache. Otherwise the frame is hidden, so a recycled
     * row drops the previous entry's frame.
     */
    private void bindEffectFrame(ImageView view, RankBean bean) {
        EffectGroup.EffectConfig config = ServiceHelper.getService(EffectApi.class)
                .getEffect(bean.getEffect(), 3);
        if (config != null && !config.url.isEmpty()) {
            view.setVisibility(View.VISIBLE);
            Glide.with(context).load(config.url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as bindFirstPlace for the second place, and it also forces ll_second_value
     * visible whatever rankMode is.
     */
    private void bindSecondPlace(RankStarHeaderViewHolder viewHolder, RankBean bean, int type, int position) {
        IconLoader.loadAvatar(context, bean.getIcon(), viewHolder.iv_second_head, false);
        if (bean.getRoomId() > 0) {
            viewHolder.fl_second_online.setVisibility(View.GONE);
            viewHolder.iv_second_online.setImageDrawable(context.getResources().getDrawable(R.drawable.home_play_animation_list));
            AnimationDrawable tmp = (AnimationDrawable) viewHolder.iv_second_online.getDrawable();
            tmp.start();
        } else {
            viewHolder.fl_second_online.setVisibility(View.GONE);
        }
        viewHolder.tv_second_name.setText(bean.getName());
        viewHolder.iv_second_type.setVisibility(View.VISIBLE);
        IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(bean.getLevel()), viewHolder.iv_second_type, 0);
        viewHolder.ll_second_value.setVisibility(View.VISIBLE);
        bindItemClick(viewHolder.iv_second_head, bean);
        viewHolder.tv_second_value.setText(context.getString(R.string.rank_pk_score_value, CountFormatter.INSTANCE.format(bean.getValue())));
    }

    /**
     * Third-place counterpart of bindSecondPlace, which also forces its value row visible.
     */
    private void bindThirdPlace(RankStarHeaderViewHolder viewHolder, RankBean bean, int type, int position) {
        IconLoader.loadAvatar(context, bean.getIcon(), viewHolder.iv_third_head, false);
        if (bean.getRoomId() > 0) {
            viewHolder.fl_third_online.setVisibility(View.GONE);
            viewHolder.iv_third_online.setImageDrawable(context.getResources().getDrawable(R.drawable.home_play_animation_list));
            AnimationDrawable tmp = (AnimationDrawable) viewHolder.iv_third_online.getDrawable();
            tmp.start();
        } else {
            viewHolder.fl_third_online.setVisibility(View.GONE);
        }
        viewHolder.tv_third_name.setText(bean.getName());
        viewHolder.iv_third_type.setVisibility(View.VISIBLE);
        IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(bean.getLevel()), viewHolder.iv_third_type, 0);
        viewHolder.ll_third_value.setVisibility(View.VISIBLE);
        viewHolder.tv_third_value.setText(context.getString(R.string.rank_pk_score_value, CountFormatter.INSTANCE.format(bean.getValue())));
        bindItemClick(viewHolder.iv_third_head, bean);
    }

    /**
     * 排行榜跳转房间
     */
    private void bindItemClick(View view, final RankBean bean) {
        // Replaces any earlier listener on the avatar. The bean is captured, so the click uses the
        // entry bound at that time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRoom(bean.getId());

            }
        });
    }
    /**
     * An id of 0 returns without posting. Any other value, negative included, is posted on
     * CoreEvents as an EnterRoomKit.EnterOptions event with false as its second argument.
     */
    private void openRoom(long roomId) {
        if (roomId == 0) {
            return;
        }
        CoreEvents.post(new EnterRoomKit.EnterOptions(roomId,false));
    }

    /**
     * ButterKnife.bind in the constructor fills these package-visible fields through
     * StarAdapter$RankStarHeaderViewHolder_ViewBinding, matching each field by the id in its
     * annotation.
     */
    class RankStarHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_first_online)
        FrameLayout fl_first_online;
        @BindView(R.id.fl_second_online)
        FrameLayout fl_second_online;
        @BindView(R.id.fl_third_online)
        FrameLayout fl_third_online;
        /**
         * The field name differs from its id, iv_bottom, and the binding class uses the same pair.
         */
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom_bg;
        @BindView(R.id.iv_first_champion)
        ImageView iv_first_champion;
        @BindView(R.id.iv_first_head)
        ImageView iv_first_head;
        @BindView(R.id.iv_first_head_frame)
        ImageView iv_first_head_frame;
        @BindView(R.id.iv_first_online)
        ImageView iv_first_online;
        @BindView(R.id.iv_first_type)
        ImageView iv_first_type;
        @BindView(R.id.iv_second_champion)
        ImageView iv_second_champion;
        @BindView(R.id.iv_second_head)
        ImageView iv_second_head;
        @BindView(R.id.iv_second_head_frame)
        ImageView iv_second_head_frame;
        @BindView(R.id.iv_second_online)
        ImageView iv_second_online;
        @BindView(R.id.iv_second_type)
        ImageView iv_second_type;
        @BindView(R.id.iv_third_champion)
        ImageView iv_third_champion;
        @BindView(R.id.iv_third_head)
        ImageView iv_third_head;
        @BindView(R.id.iv_third_head_frame)
        ImageView iv_third_head_frame;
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

        RankStarHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one entry from rank 4 on, filled the same way through
     * StarAdapter$RankStarItemViewHolder_ViewBinding.
     */
    class RankStarItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_frame)
        ImageView head_frame;
        /**
         * Shows the icon that LevelImageUtil.charmThumbUrl builds from the entry's level.
         */
        @BindView(R.id.iv_type)
        ImageView imgWealthLevel;

        /**
         * 头像
         **/
        @BindView(R.id.rankImgHead)
        ImageView rankImgHead;
        /**
         * 排名序号
         **/
        @BindView(R.id.rankIndex)
        TextView rankIndex;

        /**
         * Shows either the raw score or the formatted gap value, depending on rankMode.
         */
        @BindView(R.id.rank_gapval)
        TextView rankGapval;

        /**
         * 昵称
         **/
        @BindView(R.id.rankName)
        TextView rankName;
        /**
         * Made visible only in modes other than 1; this adapter never sets its text.
         */
        @BindView(R.id.rankMsg)
        TextView rankMsg;
        @BindView(R.id.ivStatusBg)
        ImageView ivStatusBg;
        /**
         * Receives the room animation for entries with a positive room id.
         */
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        /**
         * Enters the entry's room when its room id is positive.
         */
        @BindView(R.id.follow_btn)
        TextView tvFollow;

        RankStarItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
