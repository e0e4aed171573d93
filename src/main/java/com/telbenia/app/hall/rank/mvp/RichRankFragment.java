/*
 * Shows a wealth ranking screen made of a three-tab period bar, a list of ranked entries and a
 * panel with the current user's own ranking. setView creates the adapter and loads data before it
 * builds the tabs. Data comes either from the rank session cache, which is handed straight to the
 * presenter, or from a server request whose reload event the presenter passes back to
 * showRankList. showRankList keeps the request and renders both the list and the user's panel from
 * the slice at tabIndex, and switching tabs re-requests the data before rendering. The views from
 * findView must exist before any data arrives.
 */
package com.telbenia.app.hall.rank.mvp;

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
import com.telbenia.app.hall.rank.adapter.RichAdapter;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.utils.LevelImageUtil;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.telbenia.serviceapi.hall.bean.RankItemBean;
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
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.room.EffectGroup;

public class RichRankFragment extends MVPCacheFragment implements RankView {
	private static final String TAG = "HallService_";

	private Context context;
	private TextView rankIndex;

	private ImageView rankImgHead;
	private ImageView rankLevelIcon;
	private TextView rankGapVal;
	private TextView rankMsg;
	private TextView rankName;
	private MagicIndicator magicIndicator;

	private RecyclerView recyclerView;
	private RichAdapter adapter;
	private ImageView headFrame;
	private SwipeRefreshLayout refreshLayout;
	/**
	 * Index of the selected tab. It also picks which entry of the request's rank item array is
	 * shown.
	 */
	private int tabIndex;
	/**
	 * Must match the presenter's rankType, or reload events for this screen are filtered out
	 * before they reach showRankList.
	 */
	private int rankType = 2;
	private List<String> tabTitles = new ArrayList<>();

	private IndicatorHelper indicatorHelper = new IndicatorHelper();
	/**
	 * Last delivered rank request. It is null until the first delivery, and both update methods
	 * read it without a check.
	 */
	private RankListReq rankListReq;

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Attaches this fragment as the presenter's view, so that the presenter's handlers, which
		// check getView(), can reach showRankList and refreshList.
		if (mPresenter != null) {
			((RankPresenter) getPresenter()).attachView(this);
		}

		return view;
	}

	protected RankPresenter newPresenter() {
		return new RankPresenter();
	}

	@Override
	public int getContentViewId() {
		return R.layout.hall_activity_rank_rich;
	}

	@Override
	public void findView() {
		recyclerView = (RecyclerView) findViewById(R.id.rlv_recyclerview);

		rankGapVal = (TextView) findViewById(R.id.rank_gapval);
		magicIndicator = (MagicIndicator) findViewById(R.id.rank_magicindicator);

		rankName = (TextView) findViewById(R.id.rankName);
		rankMsg = (TextView) findViewById(R.id.rankMsg);
		rankIndex = (TextView) findViewById(R.id.rankIndex);
		rankImgHead = (ImageView) findViewById(R.id.rankImgHead);
		rankLevelIcon = (ImageView) findViewById(R.id.iv_type);

		headFrame = (ImageView) findViewById(R.id.head_frame);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_refresh);
	}

	@Override
	public void setView() {

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter must exist before initRichData, because a cached result renders into it
		// synchronously.
		adapter = new RichAdapter(getContext());
		recyclerView.setAdapter(adapter);

		initRichData();

		// Cleared first so that a repeated setView does not duplicate titles. The navigator's tab
		// count reads this list.
		tabTitles.clear();
		tabTitles.add("\u65e5\u699c");
		tabTitles.add("\u5468\u699c");
		tabTitles.add("\u6708\u699c");

		initIndicator();
		// Selects the first tab in the indicator, matching the tabIndex of 0 that initRichData
		// set.
		indicatorHelper.selectIndex(0);
	}

	private void initIndicator() {

		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		commonNavigator.setTitleSpace(DensityUtil.dp2px(mActivity, 48f));
		commonNavigator.setAdapter(
				new NavigatorAdapter() {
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
						LinePagerIndicator indicator = new LinePagerIndicator(context);
						indicator.setRoundRadius(DensityUtil.dp2px(context, 2f));
						indicator.setLineHeight(DensityUtil.dp2px(context, 4f));
						indicator.setLineWidth(DensityUtil.dp2px(context, 15f));
						indicator.setMode(2);
						indicator.setStartInterpolator(new AccelerateInterpolator());
						indicator.setColors(getResources().getColor(R.color.white));
						return indicator;
					}
				});

		magicIndicator.setNavigator(commonNavigator);
		indicatorHelper.attach(magicIndicator);
	}

	private IPagerTitleView createTabView(final int index) {
		TabTextView commentClassNavigatorItemView = new TabTextView(getContext());
		commentClassNavigatorItemView.setText(tabTitles.get(index));
		commentClassNavigatorItemView.setTextNormalSize(16);
		commentClassNavigatorItemView.setTextSelectSize(16);
		commentClassNavigatorItemView.setNormalColor(getContext().getResources().getColor(R.color.white));
		commentClassNavigatorItemView.setSelectedColor(
				getContext().getResources().getColor(R.color.color_FF9964EE));
		commentClassNavigatorItemView.setPadding(0, 0, 0, 0);
		commentClassNavigatorItemView.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reloads the data for the tab before moving the indicator to it.
						selectTab(index);
						magicIndicator.onPageSelected(index);
						indicatorHelper.selectIndex(index);
					}
				});
		return commentClassNavigatorItemView;
	}

	@Override
	public void setListener() {
		rankImgHead.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap on the own-rank avatar posts an enter-room event with the current
						// user's profile id.
						long memberId =
								ServiceHelper.getService(UserServiceApi.class)
										.getUserSession()
										.getProfile()
										.getId();
						CoreEvents.post(new EnterRoomKit.EnterOptions(memberId, false));
					}
				});
		refreshLayout.setOnRefreshListener(
				new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// A pull-to-refresh always asks the server. The spinner stops in
						// showRankList when the reload event comes back.
						ServiceHelper.getService(HallService.class)
								.getRankManager()
								.requestRankList(rankType);
					}
				});
	}

	public void initRichData() {
		Logger.info(TAG, "RichPresenter initRichData");
		tabIndex = 0;
		prepareData();
		requestRankData();
	}

	@Override
	public void onAttach(Context context) {
		this.context = context;
		super.onAttach(context);
	}

	@Override
	public void showRankList(RankListReq rankListReq) {
		Logger.info(TAG, "RichPresenter initStarRankData");
		refreshLayout.setRefreshing(false);
		this.rankListReq = rankListReq;
		updateRankList();
		updateMyRank();
	}

	@Override
	public void refreshList() {
		// Redraws only while the fragment is resumed. A room-status clear that arrives in any
		// other state is dropped.
		if (isResumed()) {
			adapter.notifyDataSetChanged();
		}
	}

	public void prepareData() {

	}

	public void selectTab(int tab) {
		tabIndex = tab;
		prepareData();
		requestRankData();
		// Guarded so that a tab selected before the list view is found only reloads data.
		if (recyclerView != null) {
			recyclerView.scrollToPosition(0);
		}

	}

	// Uses the cached rank list if there is one, otherwise asks the server for it
	private void requestRankData() {
		// The cached path calls the presenter's handler directly, so the list renders
		// synchronously without going through the event bus. Without a presenter, even a cached
		// result falls back to a server request.
		if (ServiceHelper.getService(HallService.class).getRankDataSession().getRankData(rankType)
				!= null && mPresenter != null) {
			((RankPresenter) mPresenter)
					.onEvent(
							new RankEvents.RankReloadEvent(
									ServiceHelper.getService(HallService.class)
											.getRankDataSession()
											.getRankData(rankType)));
		} else {
			ServiceHelper.getService(HallService.class)
					.getRankManager()
					.requestRankList(rankType);
		}
	}

	private void updateRankList() {
		Logger.info(TAG, "RichPresenter updateDataByTimeState");
		// Assumes the array has an entry at tabIndex, which is 0 to 2 for the three tabs.
		List<RankBean> ranks = ((RankItemBean) rankListReq.getRankItemBeanArray().get(tabIndex)).getRanks();
		adapter.setItems(ranks);
	}

	@SuppressLint("SetTextI18n")
	private void updateMyRank() {
		RankBean me = ((RankItemBean) rankListReq.getRankItemBeanArray().get(tabIndex)).getMe();
		Logger.info(TAG, "RichPresenter getPlayerRanking");
		if (me != null) {
			rankName.setText(me.getName());
			IconLoader.loadAvatar(KerryEnvironment.getContext(), me.getIcon(), rankImgHead, true);

			EffectGroup.EffectConfig effectConfig = ServiceHelper.getService(EffectApi.class).getEffect(me.getEffect(), 3);
			// The head frame shows only for an effect with a non-empty URL and loads without disk
			// caching. Otherwise it is hidden.
			if (effectConfig != null && !effectConfig.url.isEmpty()) {
				headFrame.setVisibility(View.VISIBLE);
				Glide.with(getContext()).load(effectConfig.url).diskCacheStrategy(DiskCacheStrategy.NONE).into(headFrame);
			} else {
				headFrame.setVisibility(View.GONE);
			}

			IconLoader.loadImageUrl(LevelImageUtil.wealthThumbUrl(me.getLevel()), rankLevelIcon, 0);

			// Rankings 1 to 100 show the number, while 0 or anything above 100 counts as unranked.
			// Rank 1 hides the gap views. Any other listed rank formats ranking - 1 into the
			// message, so rank 5 passes 4.
			if (me.getRanking() != 0 && me.getRanking() <= 100) {
				if (me.getRanking() == 1) {
					rankMsg.setVisibility(View.GONE);
					rankGapVal.setVisibility(View.GONE);
				} else {
					rankMsg.setVisibility(View.VISIBLE);
					rankGapVal.setVisibility(View.VISIBLE);
					rankMsg.setText(
							getContext()
									.getString(
											R.string.hall_rank_gap, me.getRanking() - 1));
				}
				rankIndex.setText(String.valueOf(me.getRanking()));
			} else {
				rankMsg.setVisibility(View.VISIBLE);
				rankGapVal.setVisibility(View.VISIBLE);
				rankIndex.setText("\u672a\u4e0a\u699c");
				rankMsg.setText("\u8ddd\u4e0a\u699c\u5dee");
			}
			// Set whenever the user's own entry exists, even when rank 1 has hidden the view.
			rankGapVal.setText(CountFormatter.INSTANCE.format(me.getGapVal()));
		}
	}

	@Override
	public int getContainerViewId() {
		return 0;
	}

	@Override
	public void initBefore() {

	}

	/**
	 * Not kept in memory, and back presses and back drawing are left to the host.
	 */
	@Override
	public boolean needCacheInMemory() {
		return false;
	}

	@Override
	public boolean isCanBackDrawView() {
		return false;
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}
}
