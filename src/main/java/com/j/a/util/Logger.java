/*
 * Formats log messages and forwards them to the dalvenix core logger, with a global on switch and
 * a debug switch. Debug output is dropped unless setDebug(true) was called.
 */
package com.j.a.util;

import android.util.Log;


public final class Logger {

    private static volatile boolean enabled = true;
    /**
     * Starts false, so debug() logs nothing until enabled.
     */
    private static volatile boolean debug;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void debug(String message, Object... args) {
        if (debug) {
            println(Log.DEBUG, null, message, args);
        }
    }

    public static void info(String message, Object... args) {
        println(Log.INFO, null, message, args);
    }

    public static void warn(String message, Object... args) {
        println(Log.WARN, null, message, args);
    }

    public static void logError(Throwable throwable) {
        println(Log.ERROR, throwable, null);
    }

    public static void error(String message, Object... args) {
        println(Log.ERROR, null, message, args);
    }

    private static void println(int priority, Throwable throwable, String message, Object... args) {
        if (!enabled) return;
        // Arguments go through String.format only if given, so a message with a literal percent
        // sign and no args is left as is.
        if (args.length > 0) message = String.format(message, args);
        if (throwable != null) {
            // For logError, the throwable's message becomes the first line and the stack trace
            // follows it.
            if (message == null) message = throwable.getMessage();
            message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(throwable));
        }
        com.dalvenix.core.log.Logger.log(priority, null, message, null, true);
    }
}
