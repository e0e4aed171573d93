/*
 * Module entry point whose only work is done in init: it registers an IntimateRoomTemplate with
 * the room service under key 21. The other hooks do nothing.
 */
package com.galbetor.wanzi.intimate;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.template.TemplateAdapter;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceHelper;

public final class IntimateModuleInit implements Module {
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
    public void registerServices() {
    }

    @Override
    public void init() {
        // The service is cast straight to RoomServiceApi and used with no null check.
        Object service = ServiceHelper.getService(RoomServiceApi.class);
        ((RoomServiceApi) service).getRoomTemplate().registerTemplate(21, (TemplateAdapter) new IntimateRoomTemplate());
    }
}
