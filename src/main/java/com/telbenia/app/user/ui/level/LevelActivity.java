/*
 * Shows the user's wealth, charm, contribution and order levels. Each row has an icon, a value, a
 * rank, the gap to the next level and a progress bar. The presenter passes a level response to
 * showLevel, and bindLevel hands it to one binder per row. Thresholds come from LevelData, while
 * the wealth and charm icons use levels from the session profile. The order row appears only for
 * certain session flag values.
 */
package com.telbenia.app.user.ui.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.UserService;
import com.telbenia.app.common.LevelData;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.progressbar.RectangleTextProgressView;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.TextUtil;

import app.room.ImageProtos;

/**
 * 等级页面
 */
public class LevelActivity extends MVPBaseActivity
    implements LevelView {

  @BindView(R.id.txtTitle)
  TextView mTvTitle;
  @BindView(R.id.btnBack)
  ImageView mIvBack;
  /**
   * 订单等级布局
   */
  @BindView(R.id.rl_order_grade)
  LinearLayout mRlOrderLevel;
  /**
   * 订单等级提示
   */
  @BindView(R.id.tv_order_level_tips)
  TextView mTvOrderLevelTips;
  @BindView(R.id.iv_charm_level)
  ImageView mIvStarLevel;
  @BindView(R.id.iv_wealth_level)
  ImageView mIvWealthLevel;
  @BindView(R.id.iv_devote_level)
  ImageView mIvDevoteLevel;
  @BindView(R.id.iv_order_level)
  ImageView mIvOrderLevel;
  @BindView(R.id.txtRich)
  TextView mTvRich;
  @BindView(R.id.txtRichRank)
  TextView mTvRichRank;
  @BindView(R.id.txtWealthLevel)
  TextView mTvRichDistance;
  @BindView(R.id.charm_txt)
  TextView mTvCharm;
  @BindView(R.id.txtCharmRank)
  TextView mTvCharmRank;
  @BindView(R.id.charm_distance)
  TextView mTvCharmDistance;
  @BindView(R.id.devote_txt)
  TextView mTvDevote;
  @BindView(R.id.txtDevoteRank)
  TextView mTvDevoteRank;
  @BindView(R.id.devote_distance)
  TextView mTvDevoteDistance;
  @BindView(R.id.tv_order_quantity)
  TextView mTvOrderQuantity;
  @BindView(R.id.tv_order_rank)
  TextView mTvOrderRank;
  @BindView(R.id.tv_order_distance)
  TextView mTvOrderDistance;
  @BindView(R.id.wealth_progress)
  RectangleTextProgressView wealth_progress;
  @BindView(R.id.star_progress)
  RectangleTextProgressView star_progress;
  @BindView(R.id.devote_progress)
  RectangleTextProgressView devote_progress;
  @BindView(R.id.order_progress)
  RectangleTextProgressView order_progress;

  /**
   * Refreshed from the presenter at the start of each bindLevel, before bindOrder compares the
   * bill level against it.
   */
  private int maxOrderLevel = 0;

  @Override
  protected BasePresenter createPresenter() {
    // Delegates to createLevelPresenter so a subclass can supply its own presenter. It must still
    // be a LevelPresenter, because bindLevel casts getPresenter() to that type.
    return createLevelPresenter();
  }

  protected LevelPresenter createLevelPresenter() {
    return new LevelPresenter();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.user_activity_level;
  }

  @Override
  public void findView() {
    ActivityStatusBar.setDefaultStatusBar(this);
    // Fills every @BindView field and wires the back-button click through
    // LevelActivity_ViewBinding; any bound view used before this is null.
    ButterKnife.bind(this);
  }

  @Override
  public void setView() {
    mTvTitle.setText(getString(R.string.personal_level));
    // No level data is bound here; the rows are filled only when the presenter calls showLevel.
    ServiceCenter.getInstance().getBaseService(UserService.class).getUserBasicMgr().getStatsReporter().reportStart();
  }

  @Override
  public void setListener() {
  }

  @OnClick(R.id.btnBack)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.btnBack) {
      finish();
    }
  }

  @Override
  public void showLevel(ImageProtos.GetLevelRsp bean) {
    bindLevel(bean);
  }

  public void bindLevel(ImageProtos.GetLevelRsp bean) {
    // A null response leaves every row as laid out and keeps the previous maxOrderLevel.
    if (bean == null) {
      return;
    }
    // Must be read before bindOrder, which treats a bill level equal to it as the top level.
    maxOrderLevel = ((LevelPresenter) getPresenter()).getMaxOrderLevel();
    bindWealth(bean.wealthRank, (long) bean.wealth);
    bindCharm(bean.charmRank, bean.charm);
    bindDevote(bean.expRank, bean.exp);
    // The order row is bound only when flag value 1 is 2 or 3. Otherwise both the row and its
    // tip are hidden.
    int guildId = ServiceCenter.getInstance().getBaseService(UserService.class).getUserSession().getFlags().getValue(1);
    if (guildId == 2 || guildId == 3) {
      bindOrder(bean.billTick, bean.billLevel, bean.billRank);
    } else {
      mRlOrderLevel.setVisibility(View.GONE);
      mTvOrderLevelTips.setVisibility(View.GONE);
    }
  }

  /**
   * 财富等级
   */
  private void bindWealth(int rank, long wealth) {
    // The icon uses the profile's wealth level, not a level derived from the wealth value in the
    // response.
    mIvWealthLevel.setImageResource(
        BadgeIconHelper.getWealthIcon(ServiceCenter.getInstance().getBaseService(UserService.class).getUserSession().getProfile().getWealthLevel()));
    mTvRich.setText(getString(R.string.personal_rich_value, wealth));
    // Rank 0 and ranks above 1000 both use the personal_level_1000rank text; ranks 1 to 1000 are
    // formatted into personal_level_rank.
    if (rank == 0 || rank > 1000) {
      mTvRichRank.setText(getString(R.string.personal_level_1000rank));
    } else {
      mTvRichRank.setText(getString(R.string.personal_level_rank, rank));
    }

    // Progress measures the response's wealth against the thresholds of the profile's level.
    int level = ServiceCenter.getInstance().getBaseService(UserService.class).getUserSession().getProfile().getWealthLevel();

    // Level 60 and above counts as the top: the distance shows max_level and the bar is full.
    if (level >= 60) {
      mTvRichDistance.setText(getString(R.string.max_level));
      wealth_progress.setProgress(100);
    } else {

      int wealthValue = LevelData.getWealth(level);
      int nextWealthValue = LevelData.getWealth(level + 1);
      Logger.debug("get master level success",
          "get master level success ::: wealthValue === &d    nextWealthValue ===%d", level,
          nextWealthValue);
      // The "*" in the resource text is replaced by the amount still needed. For example, a next
      // threshold of 1000 and wealth of 850 gives 150.
      String promptWealth = getString(R.string.personal_rich_distance)
          .replace("*", "" + (nextWealthValue - wealth));
      mTvRichDistance.setText(promptWealth);
      // Example: thresholds 500 and 1000 with wealth 850 give 350 / 500 * 100 = 70. Math.max lifts
      // negative results to 0, but results above 100 are not capped.
      int percent = (int) Math.round(
          (double) (wealth - wealthValue) / (nextWealthValue - wealthValue) * 100);
      wealth_progress.setProgress(Math.max(percent, 0));
    }
  }

  /**
   * 魅力等级
   */
  private void bindCharm(int rank, long charm) {
    // The icon uses the profile's charm level, while the distance and progress below use a level
    // computed from the charm value in the response.
    mIvStarLevel.setImageResource(
        BadgeIconHelper.getLevelIcon(ServiceCenter.getInstance().getBaseService(UserService.class).getUserSession().getProfile().getCharmLevel()));
    mTvCharm.setText(getString(R.string.personal_star_value, charm));
    if (rank == 0 || rank > 1000) {
      mTvCharmRank.setText(getString(R.string.personal_level_1000rank));
    } else {
      mTvCharmRank.setText(getString(R.string.personal_level_rank, rank));
    }

    // Derived from the charm value itself through LevelData, so it can differ from the level
    // behind the icon.
    int level = LevelData.getCharmLevel(charm);

    if (level >= 60) {
      mTvCharmDistance.setText(getString(R.string.max_level));
      star_progress.setProgress(100);
    } else {
      int charmValue = LevelData.getCharm(level);
      int nextCharmValue = LevelData.getCharm(level + 1);

      String promptCharm = getString(R.string.personal_star_distance)
          .replace("*", "" + (nextCharmValue - charm));
      mTvCharmDistance.setText(promptCharm);
      // Example: thresholds 2000 and 3000 with charm 2250 give 250 / 1000 * 100 = 25, and the
      // distance text shows 750.
      int percent = (int) Math.round(
          (double) (charm - charmValue) / (nextCharmValue - charmValue) * 100);
      star_progress.setProgress(Math.max(percent, 0));
      Logger.debug("devAstroLevel", "devAstroLevel:::  charm === %d " +
              " , charmLevel === %d " + ", charmValue === %d " +
              " , nextCharmValue === %d  p=%d ", charm, level, charmValue, nextCharmValue,
          percent);
    }
  }

  /**
   * 贡献等级
   */
  private void bindDevote(int rank, int exp) {
    // exp is integer-divided by 60 before any level lookup, so exp 125 is treated as 2. The same
    // quotient is shown as the value and used for progress.
    mIvDevoteLevel.setImageResource(BadgeIconHelper.getDevoteIcon(LevelData.getDevoteLevel(exp / 60)));
    mTvDevote.setText(getString(R.string.personal_devote_value, exp / 60));
    if (rank == 0 || rank > 1000) {
      mTvDevoteRank.setText(getString(R.string.personal_level_1000rank));
    } else {
      mTvDevoteRank.setText(getString(R.string.personal_level_rank, rank));
    }

    int level = LevelData.getDevoteLevel(exp / 60);

    // The contribution scale tops out at level 20, lower than the level-60 cap used for wealth and
    // charm.
    if (level >= 20) {
      mTvDevoteDistance.setText(getString(R.string.max_level));
      devote_progress.setProgress(100);
    } else {
      int devoteValue = LevelData.getDevote(level);
      int nextDevoteValue = LevelData.getDevote(level + 1);

      String promptDevote = getString(R.string.personal_devote_distance)
          .replace("*", "" + (nextDevoteValue - exp / 60));
      mTvDevoteDistance.setText(promptDevote);
      // Example: thresholds 10 and 30 with exp 1200 (1200 / 60 = 20) give 10 / 20 * 100 = 50.
      int percent = (int) Math.round(
          (double) (exp / 60 - devoteValue) / (nextDevoteValue - devoteValue) * 100);
      devote_progress.setProgress(Math.max(percent, 0));
    }
  }

  /**
   * 订单等级
   */
  private void bindOrder(long tickCount, int billLevel, int rank) {
    String orderLevelIcon = LevelData.getOrderIcon(billLevel);
    // An empty icon name leaves the ImageView showing whatever it had before.
    if (TextUtil.isNotEmpty(orderLevelIcon)) {
      ImageLoaderHolder.getInstance().loadUrl(mIvOrderLevel, ImageUrls.buildImageUrl(orderLevelIcon));
    }
    mTvOrderQuantity.setText(getString(R.string.order_quantity, tickCount));
    if (rank == 0 || rank > 1000) {
      mTvOrderRank.setText(getString(R.string.personal_level_1000rank));
    } else {
      mTvOrderRank.setText(getString(R.string.personal_level_rank, rank));
    }

    // Top level is detected by equality with maxOrderLevel only. With the presenter returning 0,
    // only bill level 0 takes this branch.
    if (billLevel == maxOrderLevel) {
      mTvOrderDistance.setText(getString(R.string.max_level));
      order_progress.setProgress(100);
    } else {
      // Unlike the other rows, the current range runs from getOrder(billLevel - 1) to
      // getOrder(billLevel). Example: 100 and 300 with tickCount 250 give a distance of 50 and 150
      // / 200 * 100 = 75.
      long tickMin = LevelData.getOrder(billLevel - 1);
      long tickMax = LevelData.getOrder(billLevel);
      mTvOrderDistance.setText(
          getString(R.string.personal_order_distance, tickMax - tickCount));
      int percent = (int) Math.round((double) (tickCount - tickMin) / (tickMax - tickMin) * 100);
      order_progress.setProgress(Math.max(percent, 0));
    }
  }
}
