/*
 * Callbacks a presenter uses to drive a view that shows a mic ranking list, with loading, empty
 * and error states.
 */
package com.telbenia.app.room.home.operation.rankmic;

import app.room.RoomMessages3;

import java.util.List;

public interface RankMicView {
  void dismissView();

  void showRankMicList(List<RoomMessages3.PlayerInfo3> list);

  void hideLoading();

  void refreshList();

  void showEmpty();

  void showError();

  void showLoading();
}
