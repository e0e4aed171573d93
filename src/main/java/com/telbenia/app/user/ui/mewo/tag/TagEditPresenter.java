/*
 * Drives a tag-setting screen. It redraws the attached view when created and whenever a personal
 * tag list update arrives, and it turns editing on or off from the enabled flag of a
 * DefaultedEvent. Both event handlers run on the main thread through EventBus, and they do nothing
 * while no view is attached. The tag list is read on demand from the order service's setting
 * manager, and the current tag text from the session profile. Each call looks the service up again
 * through ServiceHelper.
 */
package com.telbenia.app.user.ui.mewo.tag;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.order.OrderCenter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.room.ImageProtos;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TagEditPresenter extends BasePresenter<TagSettingView> {
  @Override
  public void onCreate() {
    super.onCreate();
    TagSettingView view = this.getView();
    if (view != null) {
      view.refresh();
    }

  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onPersonTagListChanged( UserEvents.PersonalTagListUpdated rsp) {
    Intrinsics.checkParameterIsNotNull(rsp, "rsp");
    TagSettingView view = this.getView();
    if (view != null) {
      view.refresh();
    }

  }

  public final List<ImageProtos.PersonalTag> getTagList() {
    Object svr = ServiceHelper.getService(OrderCenter.class);
    // The Kotlin check throws if ServiceHelper returns null, so a missing service fails here
    // instead of at the cast.
    Intrinsics.checkExpressionValueIsNotNull(svr, "SC.get(IOrderSvr::class.java)");
    return ((OrderCenter)svr).getSettingMgr().getSettingTabs();
  }

  public final String getMasterTagInfo() {
    Object svr = ServiceHelper.getService(UserServiceApi.class);
    Intrinsics.checkExpressionValueIsNotNull(svr, "SC.get(IUserService::class.java)");
    // Each step from service to session to profile is null-checked in the same way, so a null
    // anywhere along the chain raises an exception instead of yielding a null tag string.
    UserSession session = ((UserServiceApi)svr).getUserSession();
    Intrinsics.checkExpressionValueIsNotNull(session, "SC.get(IUserService::class.java).userSession");
    ProfileInfo info = session.getProfile();
    Intrinsics.checkExpressionValueIsNotNull(info, "SC.get(IUserService::cla\u2026userSession.profile");
    return info.getTagInfo();
  }

  public final void saveTagInfo(String tagString) {
    Intrinsics.checkParameterIsNotNull(tagString, "tagString");
    Object svr = ServiceHelper.getService(UserServiceApi.class);
    Intrinsics.checkExpressionValueIsNotNull(svr, "SC.get(IUserService::class.java)");
    ListenerHub userBasicMgr = ((UserServiceApi)svr).getUserBasicMgr();
    Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
    userBasicMgr.getStatsReporter().reportScreen(tagString);
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onModifyTagEvent(UserEvents.DefaultedEvent rsp) {
    Intrinsics.checkParameterIsNotNull(rsp, "rsp");
    TagSettingView view = this.getView();
    if (view != null) {
      // Editing follows the event's flag in both directions, so a later event with the flag
      // cleared switches editing off again.
      view.setEditable(rsp.getEnabled());
    }

  }
}
