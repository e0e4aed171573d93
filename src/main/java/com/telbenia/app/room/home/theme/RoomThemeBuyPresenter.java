/*
 * Passes the buy action from RoomThemeBuyDialog to the room player manager and looks up the room
 * service on each call. Nothing is returned, and the not-null checks throw if the service or its
 * manager is absent.
 */
package com.telbenia.app.room.home.theme;

import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class RoomThemeBuyPresenter extends BasePresenter<Object> {
   public final void buyDecorate(long shopId, long decorateId, int price) {
      Object service = ServiceHelper.getService(RoomServiceApi.class);
      Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
      RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi)service).getRoomBasicMgr();
      Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
      roomBasicMgr.getPlayerMgr().buyRoomTheme(shopId, decorateId, price);
   }
}
