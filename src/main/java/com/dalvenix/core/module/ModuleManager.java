/*
 * A process-wide singleton loads modules by class name, creates each one once, runs its
 * registration hooks and later its deferred initialization. registerModule resolves the name and
 * passes the class to registerModuleClass, which stores the instance in the modules map only after
 * every hook has succeeded. initDelayedModules later walks that map one time.
 */
package com.dalvenix.core.module;

import android.os.SystemClock;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class ModuleManager {

    private static ModuleManager instance = new ModuleManager();
    private Map<Class<?>, Module> modules = new HashMap<>();
    private volatile boolean initialized = false;

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return instance;
    }

    public void registerModule(String className) {
        try {
            registerModuleClass((Class<? extends Module>) Class.forName(className));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(this, "registerModule:%s fail", className);
        }
    }

    private void registerModuleClass(Class<? extends Module> clazz) {
        if (clazz == null) {
            return;
        }

        Module module = modules.get(clazz);
        if (module == null) {
            try {
                long start = SystemClock.elapsedRealtime();
                // The hooks run in a fixed order: init, registerServices, registerARouter,
                // registerRouterAction. If any of them throws, the module is not stored, so a
                // later call for the same class builds a fresh instance and runs every hook again.
                module = clazz.newInstance();
                module.init();
                module.registerServices();
                module.registerARouter();
                module.registerRouterAction();
                modules.put(clazz, module);

                Logger.debug(this, "moduleInit %s takes :%d ms", clazz.getName(),
                        SystemClock.elapsedRealtime() - start);
            } catch (Exception e) {
                CoreEvents.crashIfDebug(e, "registerModule %s fail", clazz.getName());
            }
        } else {
            Logger.info(this, "clazz(%s) had register", clazz.getName());
        }
    }

    public synchronized void initDelayedModules() {
        // This runs once per process, so modules registered after it finishes never receive
        // delayInit.
        if (initialized) {
            return;
        }

        for (Map.Entry<Class<?>, Module> entry : modules.entrySet()) {
            entry.getValue().delayInit();
        }
        initialized = true;
    }
}
