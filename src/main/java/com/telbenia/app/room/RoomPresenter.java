/*
 * Connects the room screen to the room services and the event bus. enterRoom builds an entry
 * ticket through requestEnterRoom and hands it to the room service, and the outcome returns as bus
 * events handled by onRoomJoinSuccess and onRoomJoinFail. Bus events are handled on the main
 * thread by updating the attached RoomView, the room session, or the background style. Every
 * handler that touches the view first checks that one is attached. The background style is
 * recomputed from the room pattern on entry success and on settings pushes, and
 * applyRoomBackground uses whichever style was last computed.
 */
package com.telbenia.app.room;

import android.content.Intent;
import android.widget.ImageView;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomTicket;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.room.enter.flow.FlowResults;
import com.telbenia.app.room.enter.flow.FlowToggles;
import com.telbenia.app.room.enter.params.EnterRoomParams;
import com.telbenia.app.room.home.style.RoomHomeStyleFactory;
import com.telbenia.app.room.home.toolbar.RoomToolBarEvents;
import com.telbenia.app.room.plugin.cake.CakeEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomPresenter extends RoomBasePresenter<RoomView> {

  public RoomPresenter() {
  }

  {
    // Instance initializer: it runs in every constructor, so the bag is queried each time a
    // presenter is created, before any view is attached.
    ServiceHelper.getService(BagApi.class).queryBag();
  }

  public void queryRoomGift2(long roomId) {
    ServiceHelper.getService(GiftService2.class).queryRoomGift(roomId);
  }


  public void requestUserInfo() {
    // 请求userinfo
    ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().queryUserInfo(9, getUserId());
  }

  private long getUserId() {
    return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
  }

  /**
   * Looks up the stored password for the target room, then starts the request. Any exception,
   * including the missing-view check, is passed to CoreEvents.reportError instead of propagating,
   * so callers never see a failure.
   */
  public void enterRoom(EnterRoomParams params) {
    try {
      // A view must be attached first because the join result is delivered to it.
      if (getView() == null) {
        throw new RuntimeException("you must set roomObject before enterRoom...");
      }
      Logger.info("RoomPresenter_enterRoom", "request-enter-room... ");
      String passwd = ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getGiftMgr().getRoomPassword(params.getRoomId());
      requestEnterRoom(params, passwd);
    } catch (Exception e) {
      CoreEvents.reportError(e.getMessage(), new Object[0]);
    }
  }

  // 请求进入房间
  public void requestEnterRoom(final EnterRoomParams params, String passwd) {
    // Rejoin is always false here. Mode, the follow target (uid, name, icon, type), extras and
    // source are copied from params unchanged.
    RoomTicket roomTicket = new RoomTicket();
    roomTicket.setRoomId(params.getRoomId());
    roomTicket.setPassword(passwd);
    roomTicket.setRejoin(false);
    roomTicket.setMode(params.getMode());
    roomTicket.setFollowId(params.getUid());
    roomTicket.setFollowName(params.getName());
    roomTicket.setIcon(params.getIcon());
    roomTicket.setFollowType(params.getType());
    roomTicket.setBundle(params.getExtras());
    roomTicket.setSource(params.getFrom());
    Logger.info("RoomPresenter_enterRoom", "requestEnterRoom roomTicket: " + roomTicket.toString());

    // 执行进入流程
    ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().setRoomInfo(roomTicket);
  }


  /**
   * Highest priority, so it runs before other main-thread subscribers of this event. The page-show
   * report fires only when the event's first value is 0, even when no view is attached.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, priority = Integer.MAX_VALUE)
  public void onRoomJoinSuccess(RoomBeans.IntPair event) {
    Logger.info("RoomPresenter_enterRoom", "onRoomJoinSuccess   : ");
    if (getView() != null) {
      getView().onJoinResult(0, "");
      getView().showMusicPlayer();
    }

    if (event.getFirst() == 0) {
      ReportTracker.INSTANCE.showRoomPage();
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRoomJoinFail(RoomBeans.CodeText error) {
    Logger.info("RoomPresenter_enterRoom", "onRoomJoinFail");
    int code = error.getCode();
    if (getView() != null) {
      // A failure code of 0 is rewritten to -1 so the view never confuses a failure with the 0
      // that onRoomJoinSuccess sends.
      if (code == 0) {
        code = -1;
      }
      getView().onJoinResult(code, error.getText());
    }
  }

  /**
   * Null events and a missing view are ignored. Otherwise the player state is stored as the room
   * config before intimate info is refreshed, in that order.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBroadcastRoomPk(RoomMessages3.PlayerState playerState) {
    if (playerState == null) {
      return;
    }
    if (getView() == null) {
      return;
    }
    ServiceHelper.getService(RoomServiceApi.class).getRoomSession().setRoomConfig(playerState);
    ServiceHelper.getService(RoomServiceApi.class).updateRoomIntimateInfo();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserListInitSuccess(RoomBeans.EnterPayload payload) {
    Logger.info("RoomPresenter_enterRoom", "onUserListInitSuccess");
    if (getView() != null) {
      getView().refreshUserList();
    }
  }

  /**
   * Priority 1 puts it ahead of default-priority subscribers. The style is recomputed first, then
   * the view is given the seat index as its setting.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
  public void onRoomSettingBack(RoomBeans.SeatState seatState) {
    updateRoomStrategy();
    if (getView() != null) {
      getView().setRoomSetting(seatState.getSeatIndex());
    }
  }

  /** The room's settings push (a new template is update type 8): the ground follows the template. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNewRoomSettingBack(RoomBeans.AvatarHolder event) {
    updateRoomStrategy();
  }

  @Override
  protected void enterRoomSuccess() {
    updateRoomStrategy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFinishRoomUi(FlowResults.CancelResult cancelResult) {
    if (getView() != null) {
      getView().finishRoomUi();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHoldMic(RoomBeans.TimestampedText timestampedText) {
    if (getView() != null) {
      getView().showEnterNotice(timestampedText.timestamp, timestampedText.text);
    }
  }

  /**
   * The toggle's active flag maps directly onto the microphone-enabled state.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSetRoomBgColor(FlowToggles.ActiveToggle activeToggle) {
    if (getView() != null) {
      getView().setMicEnabled(activeToggle.isActive());
    }
  }

  /**
   * Stores the event's value as the session's reception, even when no view is attached.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBroadcastReceptionUpdate(RoomMessages3.PlayerNobilityInfo reception) {
    ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setReception(reception.value);

  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHalfCloseClickedAction(RoomToolBarEvents.BackEvent ev) {
    if (getView() != null) {
      getView().collapseToolbar();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSystemMaintainEvent(AppDataHolder.SwitchHolder ev) {
    handleMaintenance(false);
  }

  private void handleMaintenance(boolean isMactainShow) {
    Logger.debug(" systemMaitain  ");
    if (isMactainShow) {
      exitRoom();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changeRoomImageSuccess(RoomBeans.ReportPayload payload) {
    refreshView();
    Logger.debug("chenAstroheadImgUrl", "chenAstroheadImgUrl   == %s ", "showBackground() change ");
  }

  /**
   * These getters read the current room session's base info, so they reflect whatever room was
   * last set there.
   */
  public String getRoomName2() {
    return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomName();
  }

  public int getRoomMode() {
    return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getMode();
  }

  /**
   * Leaving is delegated entirely to the navigator service, and no presenter state is cleared
   * here.
   */
  public void exitRoom() {
    Logger.info(RoomConstants.ENTER_ROOM_LOG_TAG, " -----exitEntireRoom----roomActivityPresenter");
    ServiceHelper.getService(RoomNavigator.class).leaveRoom();
  }

  /**
   * Reposts activity results on the core bus, where any subscriber to FlowResults.ActivityResult
   * receives them.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    CoreEvents.post(new FlowResults.ActivityResult(requestCode, resultCode, data));
  }

  public int getRoomType() {
    return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomType();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showRoomRankView(FlowResults.StepCounter stepCounter) {
    if (getView() == null) {
      return;
    }
    getView().showRoomRank();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showMujsicPlayerView(PlayerEvent.Paused paused) {
    if (getView() == null) {
      return;
    }
    getView().showMusicPlayer();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void hiddenMujsicPlayerView(PlayerEvent.Finished finished) {
    if (getView() == null) {
      return;
    }
    getView().hideMusicPlayer();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void hideGiftView(EnterRoomKit.ReportToken token) {
    if (getView() == null) {
      return;
    }
    getView().hideGiftView();
  }

  /**
   * Picks what to show in priority order: the target user first, then room info, otherwise the
   * default gift panel.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showGiftView(EnterRoomKit.RoomTarget target) {
    if (getView() == null) {
      return;
    }
    if (target.getUser() != null) {
      getView().showUserProfile(target.getUser());
    } else if (target.getRoomInfo() != null) {
      getView().showRoomData(target.getRoomInfo());
    } else {
      getView().showDefaultGift();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showCakeDialog(CakeEvents.ShowCakeEvent event) {
    if(getView() == null) return;
    getView().showCakeDialog();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void hideCakeDialog(CakeEvents.HideCakeEvent event) {
    if(getView() == null) return;
    getView().hideCakeDialog();
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onIntimateUpLevelEvent(IntimateBase.IntimateDetailHolder tempLatest) {
    if (getView() != null) {
      getView().showIntimateLevelUp(tempLatest);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMateChoiceMatchEvent(RoomBeans.GiftHolder mMutualGiftEvent) {
    RoomMessages3.MatchInfo matchInfo = mMutualGiftEvent.getGift();
    Logger.verbose(" 互选   100145 匹配成功返回--goldStream: " + matchInfo.goldStream);
    // Only matches for the current room are shown. Matches carrying another room id are dropped.
    if (matchInfo.roomId == getRoomId()) {
      if (getView() != null) {
        getView().showMateChoiceResult(matchInfo);
      }
    }
  }


  /**
   * Recomputes the style from the room pattern, then redraws. Handlers that call only refreshView
   * redraw with the previous style.
   */
  private void updateRoomStrategy() {
    mRoomViewPatternStrategy = RoomHomeStyleFactory.getStyle(getRoomPattern());
    refreshView();
  }

  private void refreshView() {
    if (getView() != null) {
      getView().refreshBackground();
    }
  }

  /**
   * Delegates loading to the current style strategy, passing this presenter along with the image
   * view.
   */
  public void applyRoomBackground(ImageView imageView) {
    mRoomViewPatternStrategy.loadBackground(imageView, this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void roomThemeChangeEvent(RoomBeans.ExitPayload event) {
    refreshView();
  }

  /**
   * Highest priority, so this redraw happens before other main-thread subscribers of the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, priority = Integer.MAX_VALUE)
  public void requestAllDecorateConfigCallBack(RoomBeans.LeavePayload event) {
    refreshView();
  }


  /**
   * Uses the same view call as onRoomSettingBack, with the event's int value, but does not
   * recompute the style.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onToChangeRoomHomeTab(RoomBeans.IntValueHolder intValueHolder) {
    if (getView() != null) {
      getView().setRoomSetting(intValueHolder.getValue());
    }
  }
}
