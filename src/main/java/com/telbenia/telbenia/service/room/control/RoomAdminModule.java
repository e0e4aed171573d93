/*
 * Relays a delay value from LiveModels.Size events to subscribers as RoomBeans.OrderPayload. Each
 * event stores its width as the delay, and posts are thinned by a counter checked against the
 * event's height. dispatchMessage reposts the stored delay whenever it is positive, and release
 * sets it to 0, so reposting stops until a new event arrives.
 */
package com.telbenia.telbenia.service.room.control;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.RoomMessages3;
import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

public class RoomAdminModule
  extends AbstractRoomModule
{
  private int count = 0;

  private ChatController chatController;

  private int delayMillis;

  public RoomAdminModule(ChatController chatController) {
    this.chatController = chatController;
  }

  @Override
  public void dispatchMessage(RoomMessages3.RoomInfo2 roomInfo) {
    super.dispatchMessage(roomInfo);

    if (this.delayMillis > 0) {
      CoreEvents.post(new RoomBeans.OrderPayload(this.delayMillis));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNetWorkEvent(LiveModels.Size size)
  {
      this.delayMillis = size.getWidth();
      Logger.error( " onNetWorkEvent delay:" + this.delayMillis);
      // after the first post, further events are skipped until the counter reaches the event's threshold
      if ((this.count < size.getHeight()) && (this.count != 0)) {
          this.count ++;
          return;
        }
        // With height 3: event 1 posts, events 2 and 3 only count, and event 4 posts and resets
        // the counter to 1.
        this.count = 1;
        CoreEvents.post(new RoomBeans.OrderPayload((size.getWidth())));
  }

  @Override
  public void release()
  {
    super.release();
    this.delayMillis = 0;
  }
}
