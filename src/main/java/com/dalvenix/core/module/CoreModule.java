/*
 * Core module hooks: init starts system network-change callbacks, and registerServices maps the
 * ConnectController interface to its service class name before checking it through ServiceHelper;
 * the other hooks do nothing.
 */
package com.dalvenix.core.module;

import android.os.Build;

import com.dalvenix.core.connect.service.ConnectController;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;

public class CoreModule implements Module {
    @Override
    public void init() {
        // The callback is registered only on API 24 and above; older devices get no callback from
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NetworkModule.registerNetworkCallback();
        }
    }

    @Override
    public void registerServices() {
        ServiceCenter.getInstance().registerService(ConnectController.class,
                "com.dalvenix.core.connect.service.ConnectService");
        ServiceHelper.isServiceStarted(ConnectController.class);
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
}
