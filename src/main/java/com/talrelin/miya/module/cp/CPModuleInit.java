/*
 * Module entry point for the CP dating feature. registerServices binds the CpDatingProvider
 * interface to CPService by class name. init registers a CpRoomTemplate with the room service
 * under template id 100. The two router hooks are empty.
 */
package com.talrelin.miya.module.cp;

import com.telbenia.telbenia.service.cpdating.CpDatingProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.template.TemplateAdapter;
import com.talrelin.miya.module.cp.template.CpRoomTemplate;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;

public final class CPModuleInit implements Module {
    @Override
    public void init() {
        Object service = ServiceHelper.getService(RoomServiceApi.class);
        TemplateAdapter cpRoomTemplate = new CpRoomTemplate();
        ((RoomServiceApi) service).getRoomTemplate().registerTemplate(100, (TemplateAdapter) cpRoomTemplate);
    }

    @Override
    public void delayInit() {
        ServiceHelper.isServiceStarted(CpDatingProvider.class);
    }

    @Override
    public void registerARouter() {
    }

    @Override
    public void registerRouterAction() {
    }

    @Override
    public void registerServices() {
        // The implementation is named by a string, so renaming or moving CPService breaks this
        // binding without any compile error.
        ServiceCenter.getInstance().registerService(CpDatingProvider.class, "com.talrelin.miya.module.cp.service.CPService");
    }
}
