/*
 * Registry from route path to RouterAction class. It creates one action per path on the first
 * request and returns the cached instance after that.
 */
package com.dalvenix.core.router.action;

import android.text.TextUtils;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class RouterActionFactory {
    private static Map<String, Class<?>> actionClasses = new HashMap<>();
    private static Map<String, RouterAction> actionCache = new HashMap<>();

    public synchronized static RouterAction createAction(String path) {
        // A null or empty path returns null without touching the cache.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        RouterAction action = actionCache.get(path);
        if (action == null) {
            Logger.info("UriActionFactory", "createAction");
            try {
                action = (RouterAction) actionClasses.get(path).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("UriActionFactory", "createAction error:%s", e.getMessage());
            }
            actionCache.put(path, action);
        }

        return action;
    }

    public static void registerAction(String path, Class<?> className) {
        // The first registration for a path wins; a later one is reported through CoreEvents and
        // ignored.
        if (!actionClasses.containsKey(path)) {
            actionClasses.put(path, className);
        } else {
            CoreEvents.reportError("UriActionFactory [%s] has register", path);
        }
    }
}
