/*
 * Lifecycle hooks that ModuleManager runs for each module it registers.
 */
package com.dalvenix.core.module;

public interface Module {
    void init();

    void registerServices();

    void registerARouter();

    void registerRouterAction();

    void delayInit();
}
