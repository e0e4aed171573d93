/*
 * Bottom panel showing a room's wealth or charm ranking for a day, week or all-time period, plus
 * the current user's own row. Tab clicks change selectRankType (1 wealth, 2 charm) and
 * selectRankFlag (2 day, 3 week, 4 total). Each click then asks the RoomPrestigeRankPresenter for
 * that page and restyles the tabs at once. Replies come back through showRank. It drops replies
 * for another room and restyles only when the type or period differs from the stored selection. It
 * then refreshes the list adapter and the self row. hide slides the panel down and then sets the
 * whole view GONE.
 */
package com.telbenia.app.room.rank;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit.EnterOptions;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DensityUtils;

import app.room.EffectGroup.RoomRank;
import app.room.RoomMessages3;

import java.util.Arrays;

/**
 * Description 房间排行
 */

public class RoomRankView extends com.dalvenix.core.ui.mvp.MVPBaseViewGroup implements RoomRankContentView {


    public RoomRankView(Context context) {
        super(context);
        initContext(context);
    }

    public RoomRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public RoomRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    /**
     * createPresenter returns this object. showRank and onRoomRefresh cast getPresenter() to
     * RoomPrestigeRankPresenter, so anything returned here must be of that type.
     */
    protected RoomPrestigeRankPresenter onRoomReset() {
        return new RoomPrestigeRankPresenter();
    }

    @Override
    protected void initDelegate() {
        // Fills the @BindView fields and the @OnClick wiring through RoomRankView_ViewBinding.
        // setListener and every show and update method dereference those fields, so binding must
        // come first.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {
        // Returning true consumes every touch on the panel, so taps inside it never reach
        // emptyView, whose click slides the panel away.
        mLayoutRoomRankView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });
    }


    private void initContext(Context context) {
        // Kept for the resource lookups used in tab and self-row styling.
        this.context = context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_rank_view;
    }

    /**
     * Current selection, starting at charm and day. It is compared against each reply and picks
     * the highlight colour of the period tabs and the self row.
     */
    private int selectRankType = 2;
    private int selectRankFlag = 2;

    @Override
    public void showRank(RoomMessages3.RoomRankResponse roomRank) {
        final int rankStatisticsType = roomRank.type;
        final int rankPriod = roomRank.rankFlag;
        final long rankRoomId = roomRank.roomId;
        final RoomRank[] rankList = roomRank.roomRankList;
        final RoomMessages3.RankUserInfo myRank = roomRank.myRank;
        // A reply whose roomId differs from the presenter's current room is ignored entirely, so
        // it cannot overwrite this room's list or self row.
        if (rankRoomId != ((RoomPrestigeRankPresenter) getPresenter()).getRoomId()) {
            return;
        }
        // On the first reply adapter is still null; updateRankList then creates it and sets the
        // type itself.
        if (null != adapter) {
            adapter.setRankType(rankStatisticsType);
        }
        // Selection is updated before the self row because updateSelfRank picks its colours from
        // selectRankType.
        updateRankSelection(rankStatisticsType, rankPriod);
        updateRankList(rankList, rankStatisticsType);
        updateSelfRank(myRank);
    }

    private void updateRankList(RoomRank[] rankList, int rankType) {
        if (adapter == null) {
            // The first reply creates and attaches the adapter. Later replies only swap its list,
            // so scroll state and the adapter's type and flag settings carry over.
            adapter = new RoomRankAdapter(Arrays.asList(rankList), context);
            mRankListView.setAdapter(adapter);
            // 初始化排行榜样式
            adapter.setRankType(rankType);
        } else {
            adapter.setRankList(Arrays.asList(rankList));
        }
    }

    private void updateRankSelection(int rankStatisticsType, int rankPriod) {
        // When the type changed, the type is stored and both the type and period tabs are
        // restyled; otherwise the period tabs are redrawn only when the flag differs.
        if (rankStatisticsType != selectRankType) {
            // Stored before restyling because the period highlight colour is chosen from
            // selectRankType. With 2/2 stored, a reply of type 1 and flag 3 stores 1, applies the
            // wealth styling, then highlights week in the wealth colour and sets selectRankFlag to
            // 3.
            selectRankType = rankStatisticsType;
            showRankType(rankStatisticsType);
            updateRankFlag(rankPriod);
        } else if (rankPriod != selectRankFlag) {
            updateRankFlag(rankPriod);
        }
    }

    private void updateRankFlag(int rankPriod) {
        // Each show method sets selectRankFlag, so the adapter below receives the new flag. A
        // value other than 2, 3 or 4 restyles nothing, and the adapter gets the previous flag.
        if (rankPriod == 2) {
            showDayRank();
        } else if (rankPriod == 3) {
            showWeekRank();
        } else if (rankPriod == 4) {
            showTotalRank();
        }
        if (null != adapter) {
            adapter.setRankFlag(selectRankFlag);
        }
    }

    private void showRankType(int rankStatisticsType) {
        // Only types 1 and 2 restyle the tabs; any other value leaves them as they were.
        if (rankStatisticsType == 1) {
            showWealthRank();
        } else if (rankStatisticsType == 2) {
            showCharmRank();
        }
    }

    private void updateSelfRank(final RoomMessages3.RankUserInfo userInfo) {
        // A reply without a self entry leaves the previous self row untouched.
        if (userInfo == null) {
            return;
        }
        ImageLoaderHolder.getInstance().loadImageUrl(mRankSelfPhoto,
                ImageUrls.buildThumbnailUrl(userInfo.icon, 0),
                R.drawable.skin_ic_default_round_head);
        // Tapping your own avatar posts EnterOptions with this user's id on the core event bus.
        // The listener is replaced with each reply.
        mRankSelfPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterOptions enterOptions = new EnterOptions(userInfo.id, true);
                CoreEvents.post(enterOptions);
            }
        });
        mTvSelfName.setText(userInfo.name);
        // Type 2 uses COLOR_DT10 and any other type uses color_fdad47, matching the highlighted
        // period tab.
        mRankSelfGoldNumber.setTextColor(context.getResources().getColor(selectRankType==2? R.color.COLOR_DT10 :R.color.color_fdad47));
        mRankSelfGoldNumber.setText(String.valueOf(userInfo.value));
        int userWealthLevel = userInfo.wealthLevel;
        // Badges show only for levels above zero. Otherwise they are hidden, so an earlier user's
        // badge does not linger.
        if (userWealthLevel > 0) {
            mRankSelfWealth.setVisibility(View.VISIBLE);
            mRankSelfWealth.setBackgroundResource(BadgeIconHelper.getWealthIcon(userWealthLevel));
        } else {
            mRankSelfWealth.setVisibility(View.GONE);
        }
        int userCharmLevel = userInfo.charmLevel;
        if (userCharmLevel > 0) {
            mRankSelfCharm.setVisibility(View.VISIBLE);
            mRankSelfCharm.setBackgroundResource(BadgeIconHelper.getLevelIcon(userCharmLevel));
        } else {
            mRankSelfCharm.setVisibility(View.GONE);
        }
        mTvSelfRank.setTextColor(context.getResources().getColor(selectRankType==2? R.color.COLOR_DT10 :R.color.color_fdad47));
        // A positive ranking shows the position under the first label. Zero or below means the
        // user is not on the list, and gapVal is shown under the other label. For example, ranking
        // 5 shows 5, while ranking 0 with gapVal 120 shows 120.
        if (userInfo.ranking > 0) {
            tv_self_des.setText("当前榜单第");
            mTvSelfRank.setText(userInfo.ranking+"");
        } else {
            tv_self_des.setText("距上榜还需");
            mTvSelfRank.setText(userInfo.gapVal+"");
        }
    }

    @Override
    public void hide() {
        hideView();
    }

    private void hideView() {
        // Slides the panel 500dp down over 200 ms. The whole view is only set GONE in
        // onAnimationEnd, so it stays visible while it slides.
        ObjectAnimator s = ObjectAnimator.ofFloat(mLayoutRoomRankView, "translationY", 0, DensityUtils.dpToPx(BaseApp.gContext, 500f));
        s.setDuration(200);
        s.start();
        s.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    // line below title
    @BindView(R.id.wealth_line)
    View mWealthLine;
    @BindView(R.id.charm_line)
    View mCharmLine;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.gb_rank_self)
    GradientButton layoutSelfRank;
    @BindView(R.id.wealth_text)
    TextView mWealthText;
    @BindView(R.id.charm_text)
    TextView mCharmText;
    @BindView(R.id.day_text)
    TextView mDayText;
    @BindView(R.id.week_text)
    TextView mWeekText;
    @BindView(R.id.total_text)
    TextView mTotalText;
    /**
     * Ranking rows; they get their RoomRankAdapter on the first accepted reply.
     */
    @BindView(R.id.listview)
    ListView mRankListView;
    // 个人信息
    @BindView(R.id.rank_self_photo)
    ImageView mRankSelfPhoto;
    @BindView(R.id.tv_self_name)
    TextView mTvSelfName;
    @BindView(R.id.rank_self_gold_number)
    TextView mRankSelfGoldNumber;
    @BindView(R.id.rank_self_wealth)
    ImageView mRankSelfWealth;
    @BindView(R.id.rank_self_charm)
    ImageView mRankSelfCharm;
    @BindView(R.id.tv_self_rank)
    TextView mTvSelfRank;
    /**
     * Panel that hideView animates and whose touches setListener consumes.
     */
    @BindView(R.id.layout_room_rank_view)
    LinearLayout mLayoutRoomRankView;
    @BindView(R.id.empty_layout)
    FrameLayout emptyView;
    @BindView(R.id.tv_self_des)
    TextView tv_self_des;

    private Context context;
    /**
     * Null until the first accepted reply; every other use checks for null first.
     */
    private RoomRankAdapter adapter;

    @Override
    protected com.dalvenix.core.ui.mvp.BasePresenter createPresenter() {
        return onRoomReset();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Wired to wealth_text by the binding class. A repeat click on the active type does nothing.
     * Switching type always resets the period to day (2) before refreshing.
     */
    @OnClick
    public void onWealthShow() {
        Logger.logFormat("RoomRankView", "onWealthShow mSelectRankType: %d", selectRankType);
        if (selectRankType == 1) {
            return;
        }
        selectRankType = 1;
        if (selectRankFlag != 2) {
            selectRankFlag = 2;
        }
        onRoomRefresh();
    }

    /**
     * Wired to charm_text; same as onWealthShow with type 2.
     */
    @OnClick
    public void onCharmShow() {
        Logger.logFormat("RoomRankView", "onCharmShow mSelectRankType: %d", selectRankType);
        if (selectRankType == 2) {
            return;
        }
        selectRankType = 2;
        if (selectRankFlag != 2) {
            selectRankFlag = 2;
        }
        onRoomRefresh();
    }

    /**
     * Wired to week_text; only the period changes, the type is kept.
     */
    @OnClick
    public void onWeekShow() {
        Logger.logFormat("RoomRankView", "onWeekShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d", selectRankFlag, selectRankType);
        if (selectRankFlag == 3) {
            return;
        }
        selectRankFlag = 3;
        onRoomRefresh();
    }

    /**
     * Wired to total_text; selects period 4 and keeps the type.
     */
    @OnClick
    public void onTotalShow() {
        Logger.logFormat("RoomRankView", "onTotalShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d", selectRankFlag, selectRankType);
        if (selectRankFlag == 4) {
            return;
        }
        selectRankFlag = 4;
        onRoomRefresh();
    }

    /**
     * Wired to day_text; selects period 2 and keeps the type.
     */
    @OnClick
    public void onDayShow() {
        if (selectRankFlag == 2) {
            return;
        }
        selectRankFlag = 2;
        onRoomRefresh();
    }


    /**
     * Both tab texts stay white; only the underline, the title background and the self-row colour
     * mark the active type.
     */
    private void showWealthRank() {
        Logger.log("RoomRankView", "showWealthRank");
        if (adapter != null) {
            adapter.setRankType(1);
        }
        mWealthText.setTextColor(context.getResources().getColor(R.color.white));
        mCharmText.setTextColor(context.getResources().getColor(R.color.white));
        mWealthLine.setVisibility(VISIBLE);
        mCharmLine.setVisibility(INVISIBLE);
        layoutTitle.setBackgroundResource(R.drawable.img_room_wealth_ranking_bg);
        layoutSelfRank.setBackgroundColor(Color.parseColor("#FFF5EA"));
    }


    private void showCharmRank() {
        if (adapter != null) {
            adapter.setRankType(2);
        }
        Logger.log("RoomRankView", "showCharmRank");
        mWealthText.setTextColor(context.getResources().getColor(R.color.white));
        mCharmText.setTextColor(context.getResources().getColor(R.color.white));
        mWealthLine.setVisibility(INVISIBLE);
        mCharmLine.setVisibility(VISIBLE);
        layoutTitle.setBackgroundResource(R.drawable.img_room_star_ranking_bg);
        layoutSelfRank.setBackgroundColor(Color.parseColor("#F3ECFF"));
    }


    /**
     * Sets the flag itself so updateRankFlag can pass it to the adapter. The highlight colour
     * depends on selectRankType, so the type must already be current.
     */
    private void showDayRank() {
        Logger.log("RoomRankView", "showDayRank");
        selectRankFlag = 2;
        mDayText.setTextColor(context.getResources().getColor(selectRankType==2? R.color.COLOR_DT10 :R.color.color_fdad47));
        mWeekText.setTextColor(context.getResources().getColor(R.color.white));
        mTotalText.setTextColor(context.getResources().getColor(R.color.white));
        mDayText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
        mWeekText.setBackground(null);
        mTotalText.setBackground(null);
    }

    /**
     * Same pattern as showDayRank for period 3.
     */
    private void showWeekRank() {
        Logger.log("RoomRankView", "showWeekRank");
        selectRankFlag = 3;
        mDayText.setTextColor(context.getResources().getColor(R.color.white));
        mTotalText.setTextColor(context.getResources().getColor(R.color.white));
        mWeekText.setTextColor(context.getResources().getColor(selectRankType==2? R.color.COLOR_DT10 :R.color.color_fdad47));
        mDayText.setBackground(null);
        mWeekText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
        mTotalText.setBackground(null);
    }

    /**
     * Same pattern as showDayRank for period 4.
     */
    private void showTotalRank() {
        Logger.log("RoomRankView", "showTotalRank");
        selectRankFlag = 4;
        mDayText.setTextColor(context.getResources().getColor(R.color.white));
        mWeekText.setTextColor(context.getResources().getColor(R.color.white));
        mTotalText.setTextColor(context.getResources().getColor(selectRankType==2? R.color.COLOR_DT10 :R.color.color_fdad47));
        mDayText.setBackground(null);
        mWeekText.setBackground(null);
        mTotalText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
    }

    /**
     * Requests the page and restyles at once rather than waiting for showRank. The selection is
     * then already current, so a matching reply skips restyling in updateRankSelection and only
     * refreshes the list and self row.
     */
    public void onRoomRefresh() {
        ((RoomPrestigeRankPresenter) getPresenter()).requestRankPage(selectRankType, selectRankFlag);
        showRankType(selectRankType);
        updateRankFlag(selectRankFlag);
    }
}
