/*
 * A module hook that registers the egg dialog service by class name and, at delayed init, queries
 * whether that service has started. The string must match EggModuleService's fully qualified name,
 * so renaming or moving that class requires updating it.
 */
package com.telbenia.app.egg;

import com.telbenia.app.egg.serviceapi.EggDialogs;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;

public class EggInit implements Module {
    @Override
    public void init() {
    }

    @Override
    public void registerServices() {
        ServiceCenter.getInstance().registerService(EggDialogs.class, "com.telbenia.app.egg.service.EggModuleService");
    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerRouterAction() {

    }

    @Override
    public void delayInit() {
        ServiceHelper.isServiceStarted(EggDialogs.class);
    }
}
