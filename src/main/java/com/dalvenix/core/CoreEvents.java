/*
 * Wraps one lazily built EventBus for app-wide events and routes bus and error output into
 * CoreLog. post and postSticky go through dispatch, which rejects null events and turns bus
 * exceptions into crashIfDebug reports. The logCallbacks flag is set from CoreEnv during init and
 * is checked on every dispatch. The bus's own no-subscriber and subscriber-exception logging is
 * fixed from that flag's value when getEventBus first builds the bus. postToMain and
 * postToMainDelayed forward runnables to a main-looper Handler.
 */
package com.dalvenix.core;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.log.CoreLog;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Logger;

public class CoreEvents {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static boolean logCallbacks = false;

    private static EventBus eventBus;

    public static void setLogCallbacks(boolean log) {
        logCallbacks = log;
    }

    private static boolean isLogCallbacks() {
        return logCallbacks;
    }

    /**
     * 普通事件（曾通过{@link #register}的调用均能收到）
     */
    public static <T> void post(T event) {
        dispatch(event, false, isLogCallbacks());
    }

    /**
     * 粘性事件
     */
    public static <T> void postSticky(T event) {
        dispatch(event, true, isLogCallbacks());
    }

    /**
     * 发布事件
     */
    public static <T> void dispatch(T event, boolean sticky, boolean log) {
        if (log) {
            CoreLog.debug(CoreEvents.class, "send callback: %s, sticky: %b", event, sticky);
        }

        // Null is reported rather than posted; the check comes after logging, so a null event
        // still appears in the debug line.
        if (event == null) {
            reportError("moduleCallback == null");
            return;
        }

        try {
            if (sticky) {
                // The bus keeps sticky events, so subscribers marked sticky that register later
                // still receive the latest one.
                getEventBus().postSticky(event);
            } else {
                getEventBus().post(event);
            }
        } catch (Exception e) {
            crashIfDebug(e, "EventBus exception");
        }
    }

    public static void unregister(Object objToUnregister) {
        getEventBus().unregister(objToUnregister);
    }

    /**
     * Registering the same object twice is tolerated because the EventBusException is caught and logged.
     * NoClassDefFoundError only logs a warning, and other exceptions are reported.
     */
    public static <T> void register(T objToRegister) {
        try {
            getEventBus().register(objToRegister);
        } catch (EventBusException e) {
            // Already registered, or the object has no subscriber methods
            CoreLog.warn("CoreUtils", "register error", e);
        } catch (NoClassDefFoundError e) {
            CoreLog.warn("CoreUtils", "register error", e);
        } catch (Exception e) {
            reportError("register error", e);
        }
    }

    public static <T> void removeSticky(T moduleCallback) {
        // Any EventBusException from the bus is ignored.
        try {
            getEventBus().removeStickyEvent(moduleCallback);
        } catch (EventBusException e) {
            // Ignored
        }
    }

    public static void reportError(String text, Object... args) {
        crashIfDebug(null, text, args);
    }

    public static void crashIfDebug(Throwable exception, String text, Object... args) {
        if (exception != null) {
            exception.printStackTrace();
        }

        // A null text formats as empty, and args fill any format specifiers in the text.
        String text2 = String.format(text != null ? text : "", args);
        CoreLog.error("CoreUtils", "crashIfDebug: %s.exception:%s", text2, exception != null ? exception.getMessage() : "");

        // CoreLog.reportException always gets a throwable: the given one, or a RuntimeException
        // that carries the formatted text.
        CoreLog.reportException(exception != null ? exception : new RuntimeException(text2));
    }

    public static void postToMain(Runnable r) {
        mainHandler.post(r);
    }

    public static void postToMainDelayed(Runnable r, long delay) {
        mainHandler.postDelayed(r, delay);
    }

    public static EventBus getEventBus() {
        // Double-checked under the class lock so that only one bus is built.
        if (eventBus == null) {
            synchronized (CoreEvents.class) {
                if (eventBus == null) {
                    // eventInheritance(true) also delivers each event to subscribers of its
                    // superclasses and interfaces.
                    eventBus = EventBus.builder()
                                       .logNoSubscriberMessages(isLogCallbacks())
                                       .eventInheritance(true)
                                       .logSubscriberExceptions(isLogCallbacks())
                                       .logger(new EventBusLogger("CoreEventBus"))
                                       .build();
                }
            }
        }

        return eventBus;
    }

    private static class EventBusLogger extends org.greenrobot.eventbus.android.AndroidLogger {
        private String tag;

        public EventBusLogger(String tag) {
            super(tag);
            this.tag = tag;
        }

        @Override
        public void log(Level level, String message) {
            // Both overloads pass the mapped priority, this logger's tag and the optional
            // throwable to CoreLog.
            CoreLog.log(mapLevel(level), tag, message, null, true);
        }

        @Override
        public void log(Level level, String message, Throwable th) {
            CoreLog.log(mapLevel(level), tag, message, th, true);
        }
    }

    /** EventBus's java.util.logging level as an android.util.Log priority. */
    private static int mapLevel(Level level) {
        // Compares against java.util.logging thresholds. CONFIG (700) is below INFO (800) but at
        // or above FINE (500), so it maps to DEBUG; FINER and lower map to VERBOSE.
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) {
            return android.util.Log.ERROR;
        } else if (value >= Level.WARNING.intValue()) {
            return android.util.Log.WARN;
        } else if (value >= Level.INFO.intValue()) {
            return android.util.Log.INFO;
        } else if (value >= Level.FINE.intValue()) {
            return android.util.Log.DEBUG;
        }
        return android.util.Log.VERBOSE;
    }
}
