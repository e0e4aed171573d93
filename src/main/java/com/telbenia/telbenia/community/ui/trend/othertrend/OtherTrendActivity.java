/*
 * Shows a player's community home page: a collapsing header with avatar, name, sign text, follow,
 * order and room entries, above a two-tab pager of trends and groups. The screen asks
 * TrendHomePresenter for player info and stats. The presenter answers through the TrendHomeView
 * callbacks showUserInfo, showStat and setFollowState, which fill the views. setView must build
 * the tab titles and pager adapter before the navigator and pager are wired. The AppBarLayout
 * offset listener fades the compact top bar in as the header collapses, using a scroll range that
 * updateHeaderLayout recomputes whenever room info changes the header height.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.ui.trend.othertrend.group.OtherTrendGroupFragment;
import com.telbenia.telbenia.community.ui.trend.othertrend.list.OtherTrendFragment;
import com.telbenia.telbenia.community.view.publish.CommunityTrendPublishView;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.flutter.FlutterService;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.refresh.RefreshHeaderView;
import com.telbenia.app.widgets.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.NavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ColorTransitionTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.lansabex.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.room.GameMessages2;

public class OtherTrendActivity extends MVPBaseActivity<TrendHomeView, TrendHomePresenter>
    implements View.OnClickListener, TrendHomeView {

  /**
   * Set from the "come_from_zone" extra; when true, the zone button is hidden.
   */
  public boolean comeFromZone;
  private ImageView bgImage;
  private View maskView;
  private CircleImageView headerImage;
  private TextView nameText;
  private ImageView sexImage;
  private TextView signatureText;
  private GradientButton zoneButton;
  private LinearLayout topInfoLayout;
  private CircleImageView smallHeaderImage;
  private TextView smallNameText;
  private RelativeLayout followRoomLayout;
  private TextView roomText;
  private ImageView orderButton;
  private ImageView followButton;
  private MagicIndicator indicator;
  private ViewPager viewPager;
  private SmartRefreshLayout refreshLayout;
  private TextView trendNumText;
  private TextView groupNumText;
  private AppBarLayout appBarLayout;
  private View transparentView;
  private ImageView backButton;

  /**
   * Set from the "playerid" extra. Values of 0 or below make the follow, order and small-avatar
   * clicks do nothing.
   */
  public long playerId;
  private List<String> titles = new ArrayList<>();
  /**
   * 0 means not yet known, 1 means not followed and 2 means followed. The follow click is ignored
   * while it is still 0.
   */
  private int followState = 0;

  private CommonNavigator commonNavigator;
  private OtherTrendPagerAdapter pagerAdapter;

  private long roomId;
  private CommunityTrendPublishView publishView;

  /**
   * The order matters: onRefresh casts cached fragment 0 to OtherTrendFragment and fragment 1 to
   * OtherTrendGroupFragment.
   */
  private Class[] fragmentClasses = {OtherTrendFragment.class, OtherTrendGroupFragment.class};

  /**
   * Header height in dp; updateRoomInfo switches it between 230 and 298.
   */
  private int headerHeight = 230;

  private int screenHeight;
  private int screenWidth;
  /**
   * Pixel form of headerHeight, used by the offset listener as the full collapse distance.
   */
  private int maxScrollHeight;

  @Override
  protected TrendHomePresenter createPresenter() {
    return new TrendHomePresenter();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.community_activity_trend_home;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both loads answer asynchronously through presenter event handlers, which end in showUserInfo
    // and showStat.
    getPresenter().loadPlayerInfo(playerId);
    getPresenter().loadCommunityStat(playerId);
  }

  @Override
  public void findView() {
    backButton = findViewById(R.id.iv_back);
    bgImage = findViewById(R.id.iv_bg);
    maskView = findViewById(R.id.view_mask);
    headerImage = findViewById(R.id.iv_header);
    nameText = findViewById(R.id.tv_name);
    sexImage = findViewById(R.id.iv_sex);
    signatureText = findViewById(R.id.tv_signature);
    zoneButton = findViewById(R.id.btn_zone);
    indicator = findViewById(R.id.trend_home_indicate);
    viewPager = findViewById(R.id.view_pager);
    appBarLayout = findViewById(R.id.app_bar_layout);
    topInfoLayout = findViewById(R.id.ll_top_info);
    transparentView = findViewById(R.id.view_transparent);
    smallHeaderImage = findViewById(R.id.iv_small_header);
    smallNameText = findViewById(R.id.tv_small_name);
    followRoomLayout = findViewById(R.id.rl_follow_room);
    roomText = findViewById(R.id.tv_room_text);
    orderButton = findViewById(R.id.btn_order);
    followButton = findViewById(R.id.btn_follow);
    refreshLayout = findViewById(R.id.smart_layout);
    trendNumText = findViewById(R.id.tv_trend_num);
    groupNumText = findViewById(R.id.tv_group_num);
    publishView = findViewById(R.id.publish_trend);

    StatusBarUtil.setTransparentForImageView(this, bgImage);
    StatusBarUtil.setDarkMode(this);
  }

  @Override
  public void setView() {
    screenWidth = DensityUtil.getScreenWidth(this);
    screenHeight = DensityUtil.getScreenWidth(this);
    // The order is required. setupHeader reads screenWidth, initTabs fills titles and creates
    // pagerAdapter, setupNavigator's adapter counts titles, and setupViewPager hands both
    // commonNavigator and pagerAdapter to the views.
    setupHeader();
    initTabs();
    setupNavigator();
    setupViewPager();
    initRefresh();
    zoneButton.setVisibility(comeFromZone ? View.GONE : View.VISIBLE);
    // Follow is offered only for other players, and publishing only on one's own page.
    followButton.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
    publishView.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
    topInfoLayout.setClickable(false);
  }

  private void initRefresh() {
    refreshLayout.setRefreshHeader(new RefreshHeaderView(this).setPullEnabled(true));
    refreshLayout.setEnableLoadMore(false);
    // A pull reloads player info and the fragments that already exist. The header stops spinning
    // only when showUserInfo later calls finishRefresh, and the community stats are not queried
    // again.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout layout) {
        getPresenter().loadPlayerInfo(playerId);
        // Fragments not yet created are skipped, since they will load fresh when first shown.
        if (pagerAdapter != null) {
          OtherTrendFragment fragment = (OtherTrendFragment) pagerAdapter.getCachedFragment(0);
          if (fragment != null) {
            fragment.reloadTrends();
          }
          OtherTrendGroupFragment groupFragment =
              (OtherTrendGroupFragment) pagerAdapter.getCachedFragment(1);
          if (groupFragment != null) {
            groupFragment.reload();
          }
        }
      }
    });
  }

  private void setupViewPager() {
    indicator.setNavigator(commonNavigator);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setCurrentItem(0);
    // Binding makes page swipes move the indicator, while title clicks move the pager.
    ViewPagerHelper.bind(indicator, viewPager);
  }

  private void setupHeader() {
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // The background and its mask share one params object: a square of screen width, then 34dp
    // taller.
    params.height = params.width =
        screenWidth;
    params.height += DensityUtil.dip2px(this, 34);
    bgImage.setLayoutParams(params);
    maskView.setLayoutParams(params);

    bgImage.setImageResource(R.drawable.skin_ic_default_rectangle_dark_placeholder);
    topInfoLayout.setAlpha(1.0f);

    // Sets the initial header height and scroll range from the default 230dp before any room info
    // is known.
    updateHeaderLayout();
  }

  private void setupNavigator() {
    commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new NavigatorAdapter() {
      @Override
      public int getCount() {
        return titles.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        return createTitleView(index);
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        return createLineIndicator();
      }
    });
  }

  private LinePagerIndicator createLineIndicator() {
    LinePagerIndicator indicator = new LinePagerIndicator(this);
    indicator.setRoundRadius(DensityUtil.dip2px(this, 2.5f));
    indicator.setLineHeight(DensityUtil.dip2px(this, 4));
    indicator.setLineWidth(DensityUtil.dip2px(this, 10));
    indicator.setMode(2);
    indicator.setStartInterpolator(new AccelerateInterpolator());
    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
    indicator.setColors(getResources().getColor(R.color.COLOR_A1));
    return indicator;
  }

  private ColorTransitionTitleView createTitleView(final int index) {
    ColorTransitionTitleView titleView = new ColorTransitionTitleView(this);
    titleView.setSelectedColor(getResources().getColor(R.color.black));
    titleView.setNormalColor(getResources().getColor(R.color.color_8A8A8A));
    // index comes from the navigator, which counts titles, so it stays within the list.
    titleView.setText(titles.get(index));
    titleView.setTextSize(18);
    titleView.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 8),
        DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 0));
    titleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        viewPager.setCurrentItem(index);
      }
    });
    return titleView;
  }

  private void initTabs() {
    // Titles are appended, so each call to initTabs adds two more entries; the adapter is built
    // only on the first call.
    titles.add(getString(R.string.community_trend));
    titles.add(getString(R.string.community_group));

    if (pagerAdapter == null) {
      pagerAdapter = new OtherTrendPagerAdapter(getSupportFragmentManager(), titles,
          fragmentClasses, playerId);
    }
  }

  @Override
  public void setListener() {
    backButton.setOnClickListener(this);
    zoneButton.setOnClickListener(this);
    followButton.setOnClickListener(this);
    orderButton.setOnClickListener(this);
    followRoomLayout.setOnClickListener(this);
    smallHeaderImage.setOnClickListener(this);
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // offsetY is how far the bar still is from full collapse. For example, with
        // maxScrollHeight 690px and verticalOffset -345, offsetY is 345 and alpha is 0.5, so the
        // top bar shows at 0.5 opacity. At full collapse offsetY is 0, the bar becomes clickable
        // and is fully opaque.
        float offsetY = maxScrollHeight - Math.abs(verticalOffset);
        if (offsetY > 0) {
          topInfoLayout.setClickable(false);
          float alpha = offsetY / maxScrollHeight;
          updateHeaderAlpha(alpha);
        } else {
          topInfoLayout.setClickable(true);
          updateHeaderAlpha(0);
        }
      }
    });
  }

  @Override
  public void setFollowState(boolean isFollow) {
    followButton.setImageResource(
        isFollow ? R.drawable.trend_home_icon_btn_followed : R.drawable.trend_home_icon_btn_follow);
    // Keeps the stored state in step with the icon, so the next follow click sends the matching
    // action.
    followState = isFollow ? 2 : 1;
  }

  private void updateHeaderAlpha(float alpha) {
    // The top bar is the inverse of the expanded fraction: alpha 1 (fully expanded) gives 0, alpha
    // 0 (collapsed) gives 1. The first branch is reached only if offsetY exceeds maxScrollHeight.
    if (alpha > 1) {
      topInfoLayout.setAlpha(0);
    } else if (alpha == 0) {
      topInfoLayout.setAlpha(1);
    } else {
      topInfoLayout.setAlpha(1 - alpha);
    }
  }

  @Override
  public void showUserInfo(UserInfo user) {
    if (user == null) {
      return;
    }

    // Runs before the name and avatar are filled in.
    updateOrderButton(user.getBillPlayerCard());

    // Replacing 0 here enables the follow button once info has arrived.
    followState = getPresenter().getFollowState(user.getId());

    nameText.setText(user.getName());
    smallNameText.setText(user.getName());
    sexImage.setImageResource(
        user.getSex() == 2 ? R.drawable.skin_ic_dark_girl : R.drawable.skin_ic_dark_boy);
    signatureText.setText(TextUtils.isEmpty(user.getSignature()) ? getString(R.string.player_dec)
        : user.getSignature());

    IconLoader.loadImageWithPlaceholder(this, user.getIcon(), bgImage, false, 0);
    String iconUrl = user.getIcon();
    // A null or empty icon URL loads the default round head directly; a thumbnail that fails to
    // load falls back to the same drawable.
    Glide.with(this)
        .load(iconUrl != null && !TextUtils.isEmpty(iconUrl)
            ? ImageUrls.buildThumbnailUrl(iconUrl, 0)
            : Integer.valueOf(R.drawable.skin_ic_default_round_head))
        .error(R.drawable.skin_ic_default_round_head)
        .into(headerImage);
    Glide.with(this)
        .load(iconUrl != null && !TextUtils.isEmpty(iconUrl)
            ? ImageUrls.buildThumbnailUrl(iconUrl, 0)
            : Integer.valueOf(R.drawable.skin_ic_default_round_head))
        .error(R.drawable.skin_ic_default_round_head)
        .into(smallHeaderImage);

    // This reads follow status for the screen's playerId, while followState above uses the
    // returned user's id.
    followButton.setImageResource(ServiceHelper.getService(ImServiceAccessor.class)
        .getIImBasicMgr().getSysMsgManager().isFollowed(playerId)
        ? R.drawable.trend_home_icon_btn_followed : R.drawable.trend_home_icon_btn_follow);

    updateRoomInfo(user);

    // Ends a pull-to-refresh started in initRefresh; it has no effect if no refresh is running.
    refreshLayout.finishRefresh();
  }

  private void updateOrderButton(GameMessages2.SkillState info) {
    if (getPresenter().isSwitchOn()) {
      if (info != null) {
        // Shown only when the feature flag is on, the page is not the user's own, and the skill
        // status is 1. A null info leaves the current visibility unchanged.
        orderButton.setVisibility(isSelf() || info.status != 1 ? View.GONE : View.VISIBLE);
      }
    } else {
      orderButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void showStat(int trendnum, int groupnum) {
    trendNumText.setText(String.valueOf(trendnum));
    groupNumText.setText(String.valueOf(groupnum));
  }

  private void updateRoomInfo(UserInfo user) {
    // When room info is hidden, roomId keeps any earlier value, but the hidden row can no longer
    // be clicked.
    if (user.getRoomId() > 0 && user.isShowRoomInfo()) {
      roomId = user.getRoomId();
      roomText.setText(getString(R.string.trend_home_room_info, user.getRoomName()));
      followRoomLayout.setVisibility(View.VISIBLE);
      // The extra 68dp makes room for the follow-room row in the collapsible header.
      headerHeight = 230 + 68;
    } else {
      followRoomLayout.setVisibility(View.GONE);
      headerHeight = 230;
    }
    // Recomputing here keeps the fade range in step with the new header height.
    updateHeaderLayout();
  }

  private void updateHeaderLayout() {
    // For example, at a density of 3, 230dp gives a collapse range of 690px.
    maxScrollHeight = DensityUtil.dip2px(this, headerHeight);
    final AppBarLayout.LayoutParams params =
        new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    params.width = screenWidth;
    params.height = DensityUtil.dip2px(this, headerHeight);
    params.setScrollFlags(11);
    transparentView.setLayoutParams(params);
  }

  public boolean isSelf() {
    // Compares the viewed id with the signed-in profile id, so a page opened with the user's own
    // id counts as self.
    return playerId == ServiceHelper.getService(UserServiceApi.class).getUserSession()
        .getProfile().getId();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_back) {
      finish();
    } else if (id == R.id.btn_follow) {
      // Nothing is sent until showUserInfo or setFollowState has set followState to 1 or 2.
      if (playerId <= 0 || followState == 0) {
        return;
      }
      getPresenter().changeFollow(playerId, followState);
    } else if (id == R.id.btn_order) {
      if (playerId <= 0) {
        return;
      }
      ServiceHelper.getService(OrderCenter.class).showOrderPanel(playerId);
    } else if (id == R.id.btn_zone) {
      long uid = ServiceHelper.getService(UserServiceApi.class).getUserSession()
          .getProfile().getId();
      // Without a valid target id, the user's own home page opens instead.
      if (playerId > 0) {
        ServiceHelper.getService(FlutterService.class).toUserHomePage(uid, playerId);
      } else {
        ServiceHelper.getService(FlutterService.class).toUserHomePage(uid, uid);
      }
      // The report event id tells own-page clicks from other-page clicks, with type "8" marking a
      // zone click.
      if (isSelf()) {
        reportClick("selfDynamic0101", 0, "8");
      } else {
        reportClick("selfDynamic0202", 0, "8");
      }
    } else if (id == R.id.rl_follow_room) {
      getPresenter().enterRoom(roomId);
    } else if (id == R.id.iv_small_header && playerId > 0) {
      CoreEvents.post(new EnterRoomKit.EnterOptions(playerId, false));
    }
  }

  /**
   * Builds a report with the given event id, index as "k1" and type as "k3".
   */
  private void reportClick(String enentId, int index, String type) {
    ServiceHelper.getService(ReportProvider.class)
        .reportEntry(new ReportEntry(enentId).addIntParam("k1", index).addParam("k3", type));
  }
}
