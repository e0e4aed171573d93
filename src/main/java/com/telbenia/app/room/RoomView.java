/*
 * Callbacks the room presenter invokes on its screen: join results, settings tab, notices, profile
 * and gift panels, cake and music-player visibility, background refresh and rank display.
 */
package com.telbenia.app.room;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.user.UserInfo;

public interface RoomView {
  void finishRoomUi();

  void setRoomSetting(int setting);

  /**
   * The presenter passes resultCode 0 only on success and maps a failure code of 0 to -1.
   */
  void onJoinResult(int resultCode, String msg);

  void showEnterNotice(long uid, String notice);

  void showIntimateLevelUp(IntimateBase.IntimateDetailHolder tempLatest);

  void showUserProfile(UserInfo mTargetUser);

  void showMateChoiceResult(RoomMessages3.MatchInfo gift);

  void showRoomData(RoomMessages3.PlayerInfo3 info);

  void setRoomTab(boolean b);

  void refreshUserList();

  void setMicEnabled(boolean isEnabled);

  void collapseToolbar();

  void showDefaultGift();

  void hideGiftView();

  void showCakeDialog();

  void hideCakeDialog();

  void showMusicPlayer();

  void hideMusicPlayer();

  void refreshBackground();

  void showRoomRank();
}
