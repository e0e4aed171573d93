/*
 * Relays user tag events to a TagView on the main thread. A DefaultedEvent whose enabled flag is
 * set pushes its text into the view, and a PersonalTagListUpdated triggers a refresh. Both
 * handlers do nothing while no view is attached.
 */
package com.telbenia.app.user.ui.mewo.tag;

import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.room.ImageProtos;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class UserTagPresenter extends BasePresenter<TagView> {
  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onModifyTagEvent(UserEvents.DefaultedEvent rsp) {
    Intrinsics.checkParameterIsNotNull(rsp, "rsp");
    // An event with the flag cleared is ignored, so the view keeps whatever text it last showed.
    if (rsp.getEnabled()) {
      TagView view = this.getView();
      if (view != null) {
        view.showTagInfo(rsp.getText());
      }
    }

  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void onPersonTagListChanged( UserEvents.PersonalTagListUpdated rsp) {
    Intrinsics.checkParameterIsNotNull(rsp, "rsp");
    TagView view = this.getView();
    if (view != null) {
      view.refresh();
    }

  }

  public final List<ImageProtos.PersonalTag> getTagList() {
    return null;
  }
}
