/*
 * Plugs the room module into the app: init registers this object on the core event bus and maps
 * room template ids to template objects in the room service. registerServices binds the navigator
 * interface to its implementation by class name, and registerRouterAction binds the "room" and
 * "playerCard" router actions to their handlers. The leave-room subscriber below receives events
 * only after init has registered this object.
 */
package com.telbenia.app.room;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.room.draw.DrawController;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.room.router.PlayRouteHandler;
import com.telbenia.app.room.router.RoomRouteHandler;
import com.telbenia.app.room.template.NormalRoomTemplate;
import com.telbenia.app.room.template.PersonalChairRoomTemplate;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.router.action.RouterActionFactory;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomInit implements Module {

  @Override
  public void init() {
    CoreEvents.register(this);

    // Ids 0 and 1 both get a normal template, each its own instance, and id 20 gets the
    // personal-chair template.
    ServiceHelper.getService(RoomServiceApi.class).getRoomTemplate().registerTemplate(1, new NormalRoomTemplate());

    ServiceHelper.getService(RoomServiceApi.class).getRoomTemplate().registerTemplate(0, new NormalRoomTemplate());

    ServiceHelper.getService(RoomServiceApi.class).getRoomTemplate()
        .registerTemplate(20, new PersonalChairRoomTemplate());

  }


  @Override
  public void delayInit() {
    ServiceHelper.isServiceStarted(RoomNavigator.class);
  }

  @Override
  public void registerServices() {
    // The implementation is named by a string rather than a class reference, so the compiler does
    // not check that the class exists or implements RoomNavigator.
    ServiceCenter.getInstance().registerService(RoomNavigator.class, "com.telbenia.app.room.service.RoomModuleService");
  }

  @Override
  public void registerARouter() {

  }

  @Override
  public void registerRouterAction() {
    RouterActionFactory.registerAction("room", RoomRouteHandler.class);
    RouterActionFactory.registerAction("playerCard", PlayRouteHandler.class);
  }

  /**
   * Runs on the main thread whenever a RoomBeans.LoginRequest event is posted, and unregisters the
   * shared draw controller.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLeaveRoom(RoomBeans.LoginRequest event) {
    DrawController.get().unregister();
  }

}
