/*
 * Plugs the game feature into the app's module lifecycle. registerServices binds GameManager to a
 * service class given by name, and init adds the game room template to the shared room service,
 * but only when the core debug flag is set.
 */
package com.talrelin.miya.game;

import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;

public final class GameModule implements Module {

    @Override
    public void registerServices() {
        // The implementation is named by a string rather than a class reference, so renaming or
        // moving GameService breaks this binding without a compile error.
        ServiceCenter.getInstance().registerService(GameManager.class, "com.talrelin.miya.game.service.GameService");
    }

    @Override
    public void delayInit() {
    }

    @Override
    public void registerARouter() {
    }

    @Override
    public void registerRouterAction() {
    }

    @Override
    public void init() {
        // Outside forced-debug runs no template is registered under key 81, so rooms of that kind
        // get no game layout from this module.
        if (CoreEnv.debugForced) {
            RoomServiceApi api = SC.get(RoomServiceApi.class);
            api.getRoomTemplate().registerTemplate(81, new GameRoomTemplate());
        }
    }
}
