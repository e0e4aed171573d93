/*
 * Shows a room's charm leaderboard with day, week, month and total tabs, plus a footer row for the
 * current user's own standing. A tab click stores its period flag in selectRankFlag and calls
 * onRoomRefresh, which asks the RoomPrestigeRankPresenter for rank type 2 with that flag and
 * highlights the tab at once. The answer arrives in showRank, which drops answers for other rooms
 * or types, syncs the tab to the answered period, feeds the list to RoomCharmAdapter and fills the
 * footer. The fields bound in initDelegate are used without null checks by setView, setListener,
 * the tab styling and the footer code.
 */
package com.telbenia.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.util.NumberFormatter;
import com.telbenia.app.utils.LevelImageUtil;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;

import app.room.EffectGroup;
import app.room.RoomMessages3;

import java.util.Arrays;
import java.util.List;

public class RoomCharmRankView extends MVPBaseViewGroup implements RoomRankContentView {

    private RoomCharmAdapter adapter;
    private RecyclerView rankRecyclerView;

    private TextView rankIndexText;
    private ImageView rankHeadImage;
    private ImageView rankSexImage;
    private ImageView rankTypeImage;
    private TextView rankNameText;
    private TextView valueText;
    private TextView rankingText;

    private TextView dayText;
    private TextView weekText;
    private TextView monthText;
    private TextView totalText;
    private TextView rankIndexDesText;

    private Context context;

    /**
     * Never reassigned. showRank accepts only responses whose type equals it, and every request
     * made by this class passes 2 as the rank type.
     */
    private int selectRankType = 2;
    /**
     * Selected period: 2 day, 3 week, 4 month, 6 total, as mapped by selectRankTab. It starts at
     * 2, but the day tab is only restyled once showDayRank runs.
     */
    private int selectRankFlag = 2;

    @Override
    protected BasePresenter createPresenter() {
        // Subclasses can override onRoomReset to supply the presenter. showRank and onRoomRefresh
        // cast getPresenter() to RoomPrestigeRankPresenter, so an override must return that type.
        return onRoomReset();
    }

    public RoomCharmRankView(Context context) {
        super(context);
        setContext(context);
    }


    public RoomCharmRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public RoomCharmRankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    /**
     * The stored context serves the tab colour and drawable lookups and the adapter fallback in
     * renderRankList.
     */
    private void setContext(Context c) {
        this.context = c;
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
     * Returns a new presenter on every call, and createPresenter hands that presenter to the base
     * class.
     */
    protected RoomPrestigeRankPresenter onRoomReset() {
        return new RoomPrestigeRankPresenter();
    }

    /**
     * Each field found here is dereferenced later without a null check, so a layout lacking any of
     * these ids fails when that field is first used.
     */
    @Override
    protected void initDelegate() {
        rankRecyclerView = findViewById(R.id.recyclerView);

        rankIndexText = findViewById(R.id.rankIndex);
        rankHeadImage = findViewById(R.id.rankImgHead);
        rankSexImage = findViewById(R.id.rankSex);
        rankTypeImage = findViewById(R.id.iv_type);
        rankNameText = findViewById(R.id.rankName);
        valueText = findViewById(R.id.tv_value);
        rankingText = findViewById(R.id.tvRanking);
        dayText = findViewById(R.id.day_text);
        weekText = findViewById(R.id.week_text);
        monthText = findViewById(R.id.month_text);
        totalText = findViewById(R.id.total_text);
        rankIndexDesText = findViewById(R.id.rankIndexDes);
    }

    @Override
    protected void setView() {
        adapter = new RoomCharmAdapter(getContext());
        // The rank type 1 set here is only a starting value, since renderRankList replaces it with
        // the type carried by each accepted response.
        adapter.setRankType(1);
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rankRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        // A view holds a single click listener, so if RoomCharmRankView_ViewBinding is also
        // applied, whichever one sets its listener last is kept; both call the same on*Show
        // methods.
        dayText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayShow();
            }
        });

        weekText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onWeekShow();
            }
        });

        monthText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMonthShow();
            }
        });

        totalText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTotalShow();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_charm_rank_view;
    }

    @Override
    public void showRank(RoomMessages3.RoomRankResponse response) {

        int type = response.type;
        int rankFlag = response.rankFlag;

        long roomId = response.roomId;
        EffectGroup.RoomRank[] roomRankList = response.roomRankList;
        RoomMessages3.RankUserInfo myRank = response.myRank;

        // Responses for another room, or for another list than this view's, are ignored
        if (roomId == ((RoomPrestigeRankPresenter) getPresenter()).getRoomId() && type == selectRankType) {
            // The tab is synced before the list is drawn, so the highlight follows the period the
            // server answered with. For example, a flag-3 answer while the day tab is lit moves
            // the highlight to week.
            updateRankFlag(rankFlag);
            renderRankList(roomRankList, type);
            renderMyRank(myRank);
        }

    }

    private void renderRankList(EffectGroup.RoomRank[] rankList, int type) {
        // Arrays.asList wraps the response array as a fixed-size list; a null array would throw
        // here.
        List<EffectGroup.RoomRank> datas = Arrays.asList(rankList);
        // This fallback runs only when setView has not built the adapter; the adapter it makes
        // gets the response's type on the next line.
        if (adapter == null) {
            adapter = new RoomCharmAdapter(context);
            adapter.setRankType(1);
        }
        adapter.setRankType(type);
        adapter.setItems(datas);
    }

    private void renderMyRank(final RoomMessages3.RankUserInfo myRank) {
        // A null myRank returns at once, leaving whatever the footer showed before.
        if (myRank == null) return;

        // A sex value of 1 picks the male icon; any other value, including 0, picks the female
        // one.
        rankSexImage.setImageResource(myRank.sex == 1 ? R.drawable.gender_man : R.drawable.gender_girl);
        ImageLoaderHolder.getInstance().loadImageUrl(rankHeadImage, ImageUrls.buildThumbnailUrl(myRank.icon, 0),
                R.drawable.skin_ic_default_round_head);

        rankHeadImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own avatar posts an EnterOptions event for your own user id through
                // CoreEvents.
                CoreEvents.post(new EnterRoomKit.EnterOptions(myRank.id, true));
            }
        });

        // A charm level of 0 hides the level badge; any other level loads its thumbnail.
        if (myRank.charmLevel == 0) {
            rankTypeImage.setVisibility(GONE);
        } else {
            rankTypeImage.setVisibility(VISIBLE);
            IconLoader.loadImageUrl(LevelImageUtil.charmThumbUrl(myRank.charmLevel), rankTypeImage, 0);
        }
        rankNameText.setText(myRank.name);

        // gapVal is a string parsed with Long.parseLong, so a non-numeric or null value throws
        // NumberFormatException here. This gap figure stays on screen unless the user is ranked
        // first.
        valueText.setText(NumberFormatter.INSTANCE.format(Long.parseLong(myRank.gapVal)));

        if (myRank.ranking > 0) {
            // At rank 1 there is no one above, so the gap label is hidden and your own total value
            // replaces the gap. At rank 5 with gapVal "1200", the label reads "gap to the one
            // above", the value shows the formatted 1200, and the index shows "5".
            if (myRank.ranking == 1) {
                rankingText.setVisibility(GONE);
                valueText.setText(NumberFormatter.INSTANCE.format(myRank.value));
            } else {
                rankingText.setVisibility(VISIBLE);
                rankingText.setText("距上一名");
            }

            rankIndexDesText.setVisibility(GONE);
            rankIndexText.setVisibility(VISIBLE);
            rankIndexText.setText(String.valueOf(myRank.ranking));
        } else {
            // A ranking of 0 or below means not on the list: the label reads "gap to getting on
            // the list", and the index text is filled but hidden while the description view is
            // shown instead.
            rankingText.setVisibility(VISIBLE);
            rankingText.setText("距上榜");
            rankIndexText.setText("未上榜");
            rankIndexText.setVisibility(GONE);
            rankIndexDesText.setVisibility(VISIBLE);
        }

    }

    private void updateRankFlag(int rankFlag) {
        // The tabs are restyled only when the answered period differs from the current one.
        if (rankFlag != selectRankFlag) {
            selectRankTab(rankFlag);
        }
    }

    /**
     * Unknown flags such as 1 or 5 change neither the styling nor selectRankFlag.
     */
    private void selectRankTab(int rankFlag) {
        if (rankFlag == 2) {
            showDayRank();
        } else if (rankFlag == 3) {
            showWeekRank();
        } else if (rankFlag == 4) {
            showMonthRank();
        } else if (rankFlag == 6) {
            showTotalRank();
        }
    }

    @OnClick
    public void onWeekShow() {
        Logger.debug("RoomRankView", "onWeekShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d", this.selectRankFlag,
                this.selectRankType);
        // A click on the already-selected tab returns here without sending a request. Otherwise
        // the new flag is stored before onRoomRefresh, which reads it. The other three tab
        // handlers follow the same pattern.
        if (this.selectRankFlag == 3) {
            return;
        }
        this.selectRankFlag = 3;
        onRoomRefresh();
    }

    @OnClick
    public void onMonthShow() {
        Logger.debug("RoomRankView", "onTotalShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d", this.selectRankFlag,
                this.selectRankType);
        if (this.selectRankFlag == 4) {
            return;
        }
        this.selectRankFlag = 4;
        onRoomRefresh();
    }

    @OnClick
    public void onTotalShow() {
        if (selectRankFlag == 6) {
            return;
        }
        selectRankFlag = 6;
        onRoomRefresh();
    }


    @OnClick
    public void onDayShow() {
        if (this.selectRankFlag == 2) {
            return;
        }
        this.selectRankFlag = 2;
        onRoomRefresh();
    }

    @Override
    public void hide() {
    }

    /**
     * The chosen tab gets white text and the indicator background, and the other three get
     * rank_color with no background. The other three show*Rank methods mirror this for their own
     * tab, and each also stores its flag in selectRankFlag.
     */
    private void showDayRank() {
        Logger.info("RoomRankView", "showDayRank");
        selectRankFlag = 2;
        dayText.setTextColor(context.getResources().getColor(R.color.white));
        weekText.setTextColor(context.getResources().getColor(R.color.rank_color));
        monthText.setTextColor(context.getResources().getColor(R.color.rank_color));
        totalText.setTextColor(context.getResources().getColor(R.color.rank_color));

        dayText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));

        weekText.setBackground(null);
        monthText.setBackground(null);
        totalText.setBackground(null);
    }

    private void showWeekRank() {
        Logger.info("RoomRankView", "showWeekRank");
        selectRankFlag = 3;

        dayText.setTextColor(context.getResources().getColor(R.color.rank_color));
        weekText.setTextColor(context.getResources().getColor(R.color.white));
        monthText.setTextColor(context.getResources().getColor(R.color.rank_color));
        totalText.setTextColor(context.getResources().getColor(R.color.rank_color));

        dayText.setBackground(null);

        weekText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));

        monthText.setBackground(null);
        totalText.setBackground(null);
    }

    private void showMonthRank() {
        selectRankFlag = 4;
        dayText.setTextColor(context.getResources().getColor(R.color.rank_color));
        weekText.setTextColor(context.getResources().getColor(R.color.rank_color));
        monthText.setTextColor(context.getResources().getColor(R.color.white));
        totalText.setTextColor(context.getResources().getColor(R.color.rank_color));

        dayText.setBackground(null);
        weekText.setBackground(null);

        monthText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
        totalText.setBackground(null);
    }

    private void showTotalRank() {
        Logger.info("RoomRankView", "showTotalRank");
        selectRankFlag = 6;
        dayText.setTextColor(context.getResources().getColor(R.color.rank_color));
        weekText.setTextColor(context.getResources().getColor(R.color.rank_color));
        monthText.setTextColor(context.getResources().getColor(R.color.rank_color));
        totalText.setTextColor(context.getResources().getColor(R.color.white));

        dayText.setBackground(null);
        weekText.setBackground(null);
        monthText.setBackground(null);

        totalText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
    }

    /**
     * The tab is restyled right after the request, without waiting for the answer. If the answer
     * carries a different flag, showRank moves the highlight again.
     */
    public void onRoomRefresh() {
        ((RoomPrestigeRankPresenter) getPresenter()).requestRankPage(2, selectRankFlag);
        selectRankTab(selectRankFlag);
    }

    /**
     * Forces the day period whatever tab is selected. Because selectRankTab(2) sets selectRankFlag
     * to 2, a later day-tab click is then ignored.
     */
    public void requestDayRank() {
        ((RoomPrestigeRankPresenter) getPresenter()).requestRankPage(2, 2);
        selectRankTab(2);
    }

}
