/*
 * Hooks the store module into the app's module lifecycle: registerServices binds StoreApi to
 * StoreService by class name, and delayInit asks ServiceHelper whether that service has started
 * without using the answer.
 */
package com.telbenia.app.store;

import com.telbenia.app.store.model.StoreApi;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.module.Module;

/**
 * 商城初始化
 */
public class StoreInit implements Module {
    private static final String TAG = "StoreInit";

    @Override
    public void init() {
        Logger.debug(TAG, "init");
    }

    @Override
    public void delayInit() {
        ServiceHelper.isServiceStarted(StoreApi.class);

    }

    @Override
    public void registerServices() {
        // The implementation is named by a string, so moving or renaming StoreService is not
        // caught at compile time.
        ServiceCenter.getInstance().registerService(StoreApi.class, "com.telbenia.app.store.service.StoreService");
    }

    @Override
    public void registerRouterAction() {
    }

    @Override
    public void registerARouter() {

    }
}
