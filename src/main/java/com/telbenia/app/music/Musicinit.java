/*
 * Module hooks for the music feature. registerServices binds the MusicViewFactory interface to an
 * implementation given by its class name string, delayInit asks ServiceHelper about that same
 * interface, and init only writes a log line.
 */
package com.telbenia.app.music;

import com.telbenia.app.music.api.MusicViewFactory;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;

public class Musicinit implements Module {

    @Override
    public void init() {
        Logger.info("im_log", "Musicinit init()");
    }

    @Override
    public void delayInit() {
        ServiceHelper.isServiceStarted(MusicViewFactory.class);
    }

    @Override
    public void registerServices() {
        ServiceCenter.getInstance().registerService(MusicViewFactory.class,
            "com.telbenia.app.music.service.MusicModuleService");
    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerRouterAction() {

    }
}
