/*
 * Links the player home screen to the user, IM, community and app services. Load calls start
 * service queries, and EventBus handlers on the main thread pass matching replies to the attached
 * view. The screen's playerId is stored by loadPlayerInfo. getPlayerInfoRsp filters replies by it,
 * and isSelf compares against it, so loadPlayerInfo should run first. Follow state uses 1 for not
 * followed and 2 for followed, which is the same scheme the activity stores.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendHomePresenter extends BasePresenter<TrendHomeView> {

  private long playerId;

  public void loadPlayerInfo(long playerId) {
    // Stored before the query so the reply handler can match it and isSelf has an id to compare.
    this.playerId = playerId;
    ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter()
        .queryUserInfo(8, playerId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getPlayerInfoRsp(UserEvents.UserTimestampEvent event) {
    // Only replies tagged with count 8 (the tag loadPlayerInfo sends) and a positive timestamp are
    // considered. The timestamp must equal the stored playerId, so replies for other players are
    // dropped.
    if (event != null && event.getCount() == 8) {
      if (event.getUser() != null && event.getTimestamp() > 0) {
        if (getView() != null && playerId == event.getTimestamp()) {
          getView().showUserInfo(event.getUser());
        }
      }
    }
  }

  public void enterRoom(long roomid) {
    ServiceHelper.getService(RoomNavigator.class).jumpRoom(roomid);
  }

  /**
   * Action 2 sends report type "6" and action 1 sends type "5". The event id marks whether the
   * page is the user's own. Any other state sends nothing.
   */
  public void changeFollow(final long playerid, int followState) {
    if (followState == 2) {
      if (isSelf()) {
        sendFollowAction(playerid, followState, "selfDynamic0101", "6");
      } else {
        sendFollowAction(playerid, followState, "selfDynamic0202", "6");
      }
    } else if (followState == 1) {
      if (isSelf()) {
        sendFollowAction(playerid, followState, "selfDynamic0101", "5");
      } else {
        sendFollowAction(playerid, followState, "selfDynamic0202", "5");
      }
    }
  }

  private void sendFollowAction(long playerid, int action, String eventId, String type) {
    ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager()
        .addMessageRecord(playerid, action, eventId, type);
  }

  /**
   * Maps the IM follow flag to the 2/1 scheme used by the activity's followState.
   */
  public int getFollowState(long playerId) {
    boolean follow = ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr()
        .getSysMsgManager().isFollowed(playerId);
    return follow ? 2 : 1;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void beFriendRsp(MessageWrappers.TimedTextHolder holder) {
    if (holder != null && getView() != null) {
      getView().setFollowState(true);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void followRsp(MessageWrappers.FlagTimeText text) {
    if (text != null && getView() != null) {
      getView().setFollowState(text.isFlag());
    }
  }

  public void loadCommunityStat(long playerId) {
    ServiceHelper.getService(CommunityHost.class).getTrendCtrl().queryCommunityStat(playerId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetCommunityStat(CommunityDataModels.NullableIds ids) {
    if (ids != null && getView() != null) {
      // Stats are shown only when both counts are present; a reply with either count null is
      // ignored.
      if (ids.getFirst() != null && ids.getSecond() != null) {
        getView().showStat(ids.getFirst(), ids.getSecond());
      }
    }
  }

  public boolean isSwitchOn() {
    return ServiceHelper.getService(AppProvider.class).getAppSession()
        .getFlag(60);
  }

  private boolean isSelf() {
    return playerId
        == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
  }
}
