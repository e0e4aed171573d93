/*
 * Shows a ranking with day, week and month tabs (日榜, 周榜, 月榜), a ranked list and a bar with the
 * viewer's own standing. Rank data of type 1 is taken from the hall service's cached session when
 * present and otherwise requested from the rank manager. Either way it reaches
 * StarRankPresenter.onEvent, which calls showRankList. Its rank item array is indexed by
 * selectedIndex, the tapped tab's position, so it needs an entry for each tab. findView must run
 * before setView and setListener, because a cached answer can reach showRankList while setView is
 * still running.
 */
package com.telbenia.app.hall.rank.star;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.hall.hall.yule.view.TabTextView;
import com.telbenia.app.hall.rank.CountFormatter;
import com.telbenia.app.hall.rank.adapter.StarAdapter;
import com.dalvenix.core.util.DensityUtil;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.telbenia.serviceapi.hall.bean.RankListReq;
import com.telbenia.serviceapi.hall.model.RankEvents;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talmero.ui.indicateView.IndicatorHelper;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import app.room.EffectGroup;

public class StarRankFragment extends MVPCacheFragment implements StarRankView {
    private TextView rankNameText;
    private ImageView headFrameImage;
    private TextView rankMsgText;
    private TextView rankGapText;
    private ImageView rankLevelImage;
    private TextView rankIndexText;
    private ImageView rankHeadImage;
    private int selectedIndex;
    private RankListReq rankListReq;
    private Context context;
    private RecyclerView rankRecyclerView;
    private StarAdapter starAdapter;
    /**
     * Keeps the indicator's selected tab in step with taps; it is attached to the MagicIndicator
     * in initMagicIndicator.
     */
    private IndicatorHelper indicatorHelper = new IndicatorHelper();
    private int rankType = 1;
    private MagicIndicator indicator;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Tab labels, in an order that fixes which entry of the rank request each tab shows, starting
     * at 0.
     */
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Once super has built the layout, this fragment is attached as the presenter's view; with
        // no presenter, nothing is attached.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (mPresenter != null) {
            ((StarRankPresenter) getPresenter()).attachView(this);
        }
        return view;
    }

    protected StarRankPresenter newPresenter() {
        return new StarRankPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_activity_star;
    }

    @Override
    public void findView() {
        rankRecyclerView = (RecyclerView) findViewById(R.id.rlv_recyclerview);
        rankGapText = (TextView) findViewById(R.id.rank_gapval);
        indicator = (MagicIndicator) findViewById(R.id.rank_magicindicator);
        rankNameText = (TextView) findViewById(R.id.rankName);
        rankMsgText = (TextView) findViewById(R.id.rankMsg);
        rankIndexText = (TextView) findViewById(R.id.rankIndex);
        rankHeadImage = (ImageView) findViewById(R.id.rankImgHead);
        rankLevelImage = (ImageView) findViewById(R.id.iv_type);
        headFrameImage = (ImageView) findViewById(R.id.head_frame);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_refresh);
    }

    @Override
    public void setView() {
        // The adapter must exist before initRankData, because cached data is delivered
        // synchronously and goes straight to starAdapter.setItems.
        starAdapter = new StarAdapter(getContext());
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rankRecyclerView.setAdapter(starAdapter);
        initRankData();

        // Titles are filled before initMagicIndicator because the navigator adapter reads its
        // count and labels from this list. Clearing first keeps a repeated setView from adding a
        // second set.
        tabTitles.clear();
        tabTitles.add("日榜");
        tabTitles.add("周榜");
        tabTitles.add("月榜");
        initMagicIndicator();

        // Marks the first tab as selected, matching the selectedIndex of 0 set by initRankData.
        indicatorHelper.selectIndex(0);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setTitleSpace(ScreenUtil.dipToPx(mActivity, 48.0f));
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTabView(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is white, 15 dp wide and 4 dp high, with 2 dp rounded ends; tabs
                // sit 48 dp apart.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(DensityUtil.dp2px(context, 2.0f));
                indicator.setLineHeight(DensityUtil.dp2px(context, 4.0f));
                indicator.setLineWidth(DensityUtil.dp2px(context, 15.0f));
                indicator.setMode(2);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Attaching hands the indicator to indicatorHelper so that selectIndex can move it.
        indicatorHelper.attach(indicator);
    }

    private IPagerTitleView createTabView(final int index) {
        TabTextView titleView = new TabTextView(getContext());
        titleView.setText(tabTitles.get(index));
        titleView.setTextNormalSize(16.0f);
        titleView.setTextSelectSize(16.0f);
        titleView.setNormalColor(getContext().getResources().getColor(R.color.white));
        titleView.setSelectedColor(getContext().getResources().getColor(R.color.color_FF9964EE));
        titleView.setPadding(0, 0, 0, 0);
        // index is captured per tab, so each listener switches to its own position. The data is
        // reloaded first, and then the indicator and the helper move to that tab.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRankType(index);
                indicator.onPageSelected(index);
                indicatorHelper.selectIndex(index);
            }
        });
        return titleView;
    }

    private void initRankData() {
        Logger.log("HallService_", "StarPresenter initRankData");
        // Starts on the first tab's entry whenever the rank data is set up.
        selectedIndex = 0;
        resetRankState();
        requestRankData();
    }

    @Override
    public void setListener() {
        rankHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreEvents.post(new EnterRoomKit.EnterOptions(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId(), false));
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always asks the rank manager for type 1 instead of reading the
                // cache. The spinner is stopped in showRankList once the answer arrives through
                // the presenter.
                ServiceHelper.getService(HallService.class).getRankManager().requestRankList(1);
            }
        });
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }


    public void resetRankState() {

    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }



    @Override
    public void showRankList(RankListReq rankList) {
        // Stops the pull-to-refresh spinner whether the data came from a refresh, a request or the
        // cache.
        refreshLayout.setRefreshing(false);
        Logger.log("HallService_", "StarPresenter initStarRankData");
        // The request is stored so that updateRankList and updatePlayerRanking can both read the
        // entry at selectedIndex from it.
        rankListReq = rankList;
        updateRankList();
        updatePlayerRanking();
    }

    @Override
    public void refreshStarList() {
        // Redraws every row only while the fragment is resumed; an update that arrives while it is
        // not resumed is not applied to the list.
        if (isResumed()) {
            starAdapter.notifyDataSetChanged();
        }
    }

    public void selectRankType(int index) {
        // The tab is set first so that the data requestRankData delivers is read at the new index;
        // the list is then scrolled back to its top.
        selectedIndex = index;
        resetRankState();
        requestRankData();
        if (rankRecyclerView != null)
            rankRecyclerView.scrollToPosition(0);
    }

    /**
     * When cached data exists, the presenter's handler is called directly, so the answer is shown
     * before this method returns. With no presenter, the request goes to the rank manager even if
     * a cache exists.
     */
    private void requestRankData() {
        // use the cached rank data when there is one, otherwise request it
        if (ServiceHelper.getService(HallService.class).getRankDataSession().getRankData(1) != null
                && mPresenter != null) {
            ((StarRankPresenter) mPresenter).onEvent(new RankEvents.RankSelectEvent(ServiceHelper.getService(HallService.class).getRankDataSession().getRankData(1)));
        } else
            ServiceHelper.getService(HallService.class).getRankManager().requestRankList(1);
    }

    private void updateRankList() {
        Logger.log("HallService_", "StarPresenter updateDataByTimeState");
        // Picks the entry for the selected tab, for example index 1 for the second tab, so the
        // array needs at least selectedIndex + 1 entries.
        List<RankBean> list = rankListReq.getRankItemBeanArray().get(selectedIndex).getRanks();
        starAdapter.setItems(list);
    }

    @SuppressLint({"SetTextI18n"})
    private void updatePlayerRanking() {
        Logger.log("HallService_", "StarPresenter updatePlayerRanking");
        // A null own entry leaves the viewer's bar as it was.
        RankBean meData = rankListReq.getRankItemBeanArray().get(selectedIndex).getMe();
        if (meData != null) {
            String playerName = meData.getName();
            rankNameText.setText(playerName);

            String playerIcon = meData.getIcon();
            IconLoader.loadAvatar(KerryEnvironment.getContext(), playerIcon, rankHeadImage, true);

            // The own entry's effect is looked up with type 3. A found config with a non-empty URL
            // shows the head frame, and any other result hides it.
            EffectGroup.EffectConfig config = ServiceHelper.getService(EffectApi.class).getEffect(meData.getEffect(), 3);
            if (config != null && !config.url.isEmpty()) {
                headFrameImage.setVisibility(View.VISIBLE);
                Glide.with(StarRankFragment.this.getContext())
                        .load(config.url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(headFrameImage);
            } else {
                headFrameImage.setVisibility(View.GONE);
            }
            int imipalnt = meData.getLevel();


            // The level is turned into a thumbnail URL by LevelImageUtil.charmThumbUrl and loaded
            // into the level icon.
            String url = LevelImageUtil.charmThumbUrl(imipalnt);
            IconLoader.loadImageUrl(url, rankLevelImage, 0);
            int ranking = meData.getRanking();
            // Rank 0 or above 100 shows "我的排名：100+" with the "距上榜相差" message and the gap. For
            // example, 150 shows 100+ while 37 shows 37.
            if (ranking == 0 || ranking > 100) {
                rankIndexText.setText("我的排名：100+");
                rankMsgText.setVisibility(View.VISIBLE);
                rankGapText.setVisibility(View.VISIBLE);
                rankMsgText.setText("距上榜相差");
            } else {
                // Rank 1 hides the message and the gap because no one is ahead. Ranks 2 to 100
                // format hall_rank_gap with ranking - 1, so rank 5 passes 4.
                if (ranking == 1) {
                    rankMsgText.setVisibility(View.GONE);
                    rankGapText.setVisibility(View.GONE);
                } else {
                    rankMsgText.setVisibility(View.VISIBLE);
                    rankGapText.setVisibility(View.VISIBLE);
                    rankMsgText.setText(getContext().getString(R.string.hall_rank_gap, ranking - 1));
                }
                rankIndexText.setText(String.valueOf(ranking));
            }
            // The gap text is set from CountFormatter in every case, even when it was just hidden
            // for rank 1.
            rankGapText.setText(CountFormatter.INSTANCE.format(meData.getGapVal()));
        }
    }


}
