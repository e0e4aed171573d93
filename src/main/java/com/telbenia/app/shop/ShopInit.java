/*
 * Shop module hook. registerServices maps the shop service interface to its implementation by
 * class name. delayInit later asks whether that service has started, init only logs, and both
 * router hooks do nothing.
 */
package com.telbenia.app.shop;

import com.shopkit.api.service.shop.core.ShopService;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;

public class ShopInit implements Module {

    private static final String TAG = "ShopInit";

    @Override
    public void init() {
        Logger.info(TAG, "init");
    }

    @Override
    public void delayInit() {
        ServiceHelper.isServiceStarted(ShopService.class);
    }

    @Override
    public void registerServices() {
        ServiceCenter.getInstance().registerService(ShopService.class, "com.telbenia.app.shop.service.ShopService");
    }

    @Override
    public void registerARouter() {

    }

    @Override
    public void registerRouterAction() {

    }
}
