/*
 * Connects room theme events to a RoomThemeCallback view and forwards list, use and buy requests
 * to the room player manager. Each EventBus handler runs on the main thread and does nothing once
 * getView() returns null, so events that arrive after the view is gone are dropped. Three events
 * (LeavePayload, DecorateIdInfo, ExitPayload) only trigger a new requestThemeList, whose answer
 * comes back as a ListBundle and is passed to the view. Gold changes reach the view only when
 * isMeRoomOwner() holds, and toDecorateBean turns a DecorateItem into the bean the buy dialog
 * reads.
 */
package com.telbenia.app.room.home.theme;

import com.telbenia.telbenia.service.assets.AssetsEvent;
import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.data.beans.RoomThemeDecorateBean;
import com.telbenia.app.room.data.beans.RoomThemeShopBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomThemeListPresenter extends RoomBasePresenter<RoomThemeCallback> {
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void getAllRoomThemeListCallback(RoomBeans.ListBundle event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      RoomThemeCallback view = (RoomThemeCallback)this.getView();
      if(view != null) {
         // On success the list is set before onThemeRefresh, so the refresh sees the new items. On
         // failure the event text is shown as a toast and the view is left unchanged.
         if(event.getFlag()) {
            List themes = event.getItems();
            Intrinsics.checkExpressionValueIsNotNull(themes, "event.roomAllDecorateItems");
            view.setThemeList(themes);
            view.onThemeRefresh();
         } else {
            ToastUtil.showToast(event.getText());
         }
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onChangeGold(AssetsEvent.GoldEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      RoomThemeCallback view = (RoomThemeCallback)this.getView();
      // The new gold value goes to onUseTheme only for the room owner; other users' views get
      // nothing.
      if(view != null && this.isMeRoomOwner()) {
         view.onUseTheme(event.getGold());
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onShowQuickReChargeViewEvent(UserRecords.ValueRecord event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      RoomThemeCallback view = (RoomThemeCallback)this.getView();
      if(view != null) {
         // Passes the record's value to onBuyTheme without any ownership check.
         view.onBuyTheme(event.getValue());
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void requestAllDecorateConfigCallBack(RoomBeans.LeavePayload event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if((RoomThemeCallback)this.getView() != null) {
         // Re-fetches the whole list rather than patching it; the result returns through
         // getAllRoomThemeListCallback.
         this.requestThemeList();
      }

   }

   /**
    * Sends the request and returns at once; the list arrives later as a ListBundle event. The
    * not-null checks throw if the room service or its manager is missing.
    */
   public final void requestThemeList() {
      Object service = ServiceHelper.getService(RoomServiceApi.class);
      Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
      RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi)service).getRoomBasicMgr();
      Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
      roomBasicMgr.getPlayerMgr().requestAllRoomTheme();
   }

   /**
    * Makes the same view call as onChangeGold, but reads the gold from the session profile at once
    * instead of waiting for an event. A missing session or profile makes the not-null checks
    * throw.
    */
   public final void refreshGold() {
      RoomThemeCallback view = (RoomThemeCallback)this.getView();
      if(view != null && this.isMeRoomOwner()) {
         Object service = ServiceHelper.getService(UserServiceApi.class);
         Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
         UserSession userSession = ((UserServiceApi)service).getUserSession();
         Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
         ProfileInfo profile = userSession.getProfile();
         Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
         view.onUseTheme(profile.getGold());
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void roomThemeBuyCallback(RoomBeans.FlagName event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      RoomThemeCallback view = (RoomThemeCallback)this.getView();
      if(view != null) {
         if(event.getFlag()) {
            // Success shows a fixed localized string; failure shows the event's name field as the
            // message.
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.room_theme_buy_success));
         } else {
            ToastUtil.showToast(event.getName());
         }
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void roomThemeBuyEvent(RoomMessages3.DecorateIdInfo event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if((RoomThemeCallback)this.getView() != null) {
         this.requestThemeList();
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void roomThemeUseCallback(RoomBeans.FlagTitle event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      RoomThemeCallback view = (RoomThemeCallback)this.getView();
      // Only failures are shown here; a successful use produces no toast.
      if(view != null && !event.getFlag()) {
         ToastUtil.showToast(event.getTitle());
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void roomThemeUseChangeEvent(RoomBeans.ExitPayload event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if((RoomThemeCallback)this.getView() != null) {
         this.requestThemeList();
      }

   }

   /**
    * Copies each ShopItem into a RoomThemeShopBean in array order, so two items give a two-element
    * list with the first item first. A null shopItem array yields an empty list, but a null unit,
    * pic, name or smallBgUrl makes the not-null checks throw.
    */
   public final RoomThemeDecorateBean toDecorateBean(RoomMessages3.DecorateItem theme) {
      Intrinsics.checkParameterIsNotNull(theme, "theme");
      ArrayList shops = new ArrayList();
      RoomMessages3.ShopItem[] shopItems = theme.shopItem;
      if(shopItems != null) {
         int index = 0;

         for(int count = shopItems.length; index < count; ++index) {
            RoomMessages3.ShopItem item = shopItems[index];
            long shopId = item.shopId;
            int num = item.num;
            int price = item.price;
            String unit = item.unit;
            Intrinsics.checkExpressionValueIsNotNull(unit, "it.unit");
            String pic = item.pic;
            Intrinsics.checkExpressionValueIsNotNull(pic, "it.pic");
            shops.add(new RoomThemeShopBean(shopId, num, price, unit, pic));
         }
      }

      long decorateId = theme.decorateId;
      String name = theme.name;
      Intrinsics.checkExpressionValueIsNotNull(name, "theme.name");
      String smallBgUrl = theme.smallBgUrl;
      Intrinsics.checkExpressionValueIsNotNull(smallBgUrl, "theme.smallBgUrl");
      List shopList = (List)shops;
      return new RoomThemeDecorateBean(decorateId, name, smallBgUrl, shopList);
   }

   /**
    * Sends the request and returns at once; no outcome is returned from this call.
    */
   public final void useRoomTheme(long decorateId) {
      Object service = ServiceHelper.getService(RoomServiceApi.class);
      Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IRoomService::class.java)");
      RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi)service).getRoomBasicMgr();
      Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
      roomBasicMgr.getPlayerMgr().useRoomTheme(decorateId);
   }
}
