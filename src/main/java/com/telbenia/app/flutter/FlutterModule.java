/*
 * Module hook whose only work is registering FlutterService with the ServiceCenter; its init,
 * delayed-init and router hooks are empty.
 */
package com.telbenia.app.flutter;

import com.dalvenix.core.module.Module;
import com.dalvenix.core.service.ServiceCenter;

public final class FlutterModule implements Module {
    @Override // com.dalvenix.core.module.Module
    public void delayInit() {
    }

    @Override // com.dalvenix.core.module.Module
    public void init() {
    }

    @Override // com.dalvenix.core.module.Module
    public void registerARouter() {
    }

    @Override // com.dalvenix.core.module.Module
    public void registerRouterAction() {
    }

    @Override // com.dalvenix.core.module.Module
    public void registerServices() {
        // The string argument repeats FlutterService's package and class name.
        ServiceCenter.getInstance().registerService(FlutterService.class, "com.telbenia.app.flutter.FlutterService");
    }
}
