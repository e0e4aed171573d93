/*
 * Static logging front end: the level-named methods funnel into print, which picks out a trailing
 * Throwable and formats the message, and then into log, which applies the level filter, resolves
 * the tag and level name, writes through the inherited writeLog, and queues a formatted line in
 * LogFiles when file output is allowed. The level threshold and the per-tag timestamps are shared
 * by all threads. setLogEnabled copies logRoot and logSubPath at the time of the call, so later
 * changes to them are not reflected in storageRoot and logDir.
 */
package com.dalvenix.core.log;

import android.util.Log;

import com.dalsarel.util.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's logger. Messages below the log level are dropped; the rest go to logcat through
 * AppLogger and, once CoreEnv has set the log root, to the log files (LogFiles).
 * A tag may be a String, a Class or any object (its class name is used). Messages are formatted
 * with String.format when arguments are given; a trailing Throwable argument is logged with its
 * stack trace.
 */
public class Logger extends AppLogger {
    /**
     * Tag used whenever a caller passes a null tag.
     */
    public static String tag;
    /**
     * Must be true, with logRoot set, before any line goes to the log files.
     */
    public static boolean sdcardAvailable;
    public static String logSubPath;
    public static String logRoot;
    public static String storageRoot;
    public static String logDir;
    public static String cachePath;
    /**
     * Android's priorities rise from VERBOSE to ERROR, so with the default INFO a DEBUG or VERBOSE
     * message is dropped while INFO, WARN and ERROR pass.
     */
    private static volatile int logLevel = Log.INFO;
    private static final Map<String, Long> lastTimes = new HashMap<>();

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogEnabled(boolean enable) {
        enabled = enable;
        storageRoot = logRoot;
        // Drops the first character of the sub path: "/logs" gives "logs".
        logDir = logSubPath == null ? null : logSubPath.substring(1);
    }

    public static boolean isLoggable(int level) {
        return level >= logLevel;
    }

    public static String getLogDir() {
        return logRoot + logSubPath;
    }

    public static String getLogPath() {
        return getLogDir();
    }

    /** True when the tag was logged less than intervalMs ago; otherwise records this time. */
    public static boolean isTooFrequent(String tag, long intervalMs) {
        // The clock is read before taking the lock; the check and the update then happen together
        // under it, so two threads cannot both pass for one tag within the window.
        long now = System.currentTimeMillis();
        synchronized (lastTimes) {
            Long last = lastTimes.get(tag);
            // With intervalMs 1000, a last time of 5000 and now 5600, this returns true and keeps
            // 5000, so the window runs from the last accepted call, not the last attempt.
            if (last != null && now - last < intervalMs) {
                return true;
            }
            lastTimes.put(tag, now);
            return false;
        }
    }

    public static void log(int level, Object tag, String msg, Throwable th, boolean toFile) {
        if (!isLoggable(level)) {
            return;
        }
        String tagName = tagOf(tag);
        String type = typeOf(level);
        writeLog(type, tagName, msg, th);
        // Logger.logRoot is checked here, while LogFiles writes under its own root, which is set
        // separately.
        if (toFile && sdcardAvailable && logRoot != null) {
            LogFiles.write(formatLog(type, tagName, msg, th));
        }
    }

    private static void print(int level, Object tag, String msg, Object... args) {
        if (!isLoggable(level)) {
            return;
        }
        Throwable th = null;
        // The Throwable also stays in args; String.format ignores arguments beyond those the
        // pattern uses.
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            th = (Throwable) args[args.length - 1];
        }
        if (args != null && args.length > 0 && msg != null) {
            try {
                // A pattern that does not match its arguments, such as "%d" with a String, throws,
                // and the raw pattern is logged instead.
                msg = String.format(msg, args);
            } catch (Exception e) {
                // keeps the unformatted message
            }
        }
        log(level, tag, msg, th, true);
    }

    private static String tagOf(Object tag) {
        if (tag == null) {
            // May itself be null if no default tag was set.
            return Logger.tag;
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        // Any other object is tagged by its class, so passing this gives the caller's class name.
        return tag.getClass().getSimpleName();
    }

    private static String typeOf(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            // ASSERT and any unknown level are labelled ERROR.
            default:
                return "ERROR";
        }
    }

    public static void verbose(Object tag, String msg, Object... args) {
        print(Log.VERBOSE, tag, msg, args);
    }

    public static void v(Object tag, String msg, Object... args) {
        print(Log.VERBOSE, tag, msg, args);
    }

    public static void trace(Object tag, String msg, Object... args) {
        print(Log.VERBOSE, tag, msg, args);
    }

    public static void debug(Object tag, String msg, Object... args) {
        print(Log.DEBUG, tag, msg, args);
    }

    public static void debug(Object tag, Throwable th) {
        // The throwable's message becomes the text; a null throwable logs a null message.
        log(Log.DEBUG, tag, th == null ? null : th.getMessage(), th, true);
    }

    /**
     * With no arguments the text skips String.format, so a literal % is logged as written.
     */
    public static void d(String msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(Object tag, String msg, Object... args) {
        print(Log.DEBUG, tag, msg, args);
    }

    public static void debugFormat(Object tag, String msg, Object... args) {
        print(Log.DEBUG, tag, msg, args);
    }

    public static void debugError(String msg, Object... args) {
        print(Log.DEBUG, null, msg, args);
    }

    public static void info(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void i(String msg) {
        print(Log.INFO, null, msg);
    }

    public static void i(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void infoFormat(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void infof(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void infoFor(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void infoTagged(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void infoError(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void log(String msg) {
        print(Log.INFO, null, msg);
    }

    /**
     * Goes straight to log, so msg is not formatted.
     */
    public static void log(String msg, Throwable th) {
        log(Log.INFO, null, msg, th, true);
    }

    public static void log(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void logf(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void logFormat(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void logMessage(Object tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void warn(String msg) {
        print(Log.WARN, null, msg);
    }

    public static void warn(Object tag, String msg, Object... args) {
        print(Log.WARN, tag, msg, args);
    }

    public static void w(String msg) {
        print(Log.WARN, null, msg);
    }

    public static void w(Object tag, String msg, Object... args) {
        print(Log.WARN, tag, msg, args);
    }

    public static void warnFormat(Object tag, String msg, Object... args) {
        print(Log.WARN, tag, msg, args);
    }

    public static void error(String msg) {
        print(Log.ERROR, null, msg);
    }

    public static void error(Throwable th) {
        logException(th);
    }

    /**
     * Passes the throwable's message and the throwable itself to log at ERROR.
     */
    public static void error(Object tag, Throwable th) {
        logException(tag, th);
    }

    public static void error(Object tag, String msg, Object... args) {
        print(Log.ERROR, tag, msg, args);
    }

    public static void e(Object tag, String msg, Object... args) {
        print(Log.ERROR, tag, msg, args);
    }

    public static void errorFormat(Object tag, String msg, Object... args) {
        print(Log.ERROR, tag, msg, args);
    }

    public static void logError(Object tag, String msg, Object... args) {
        print(Log.ERROR, tag, msg, args);
    }

    public static void logException(Throwable th) {
        log(Log.ERROR, null, th == null ? null : th.getMessage(), th, true);
    }

    public static void logException(Object tag, Throwable th) {
        log(Log.ERROR, tag, th == null ? null : th.getMessage(), th, true);
    }

    /**
     * Unlike the other logException forms, the caller's text replaces the throwable's message.
     */
    public static void logException(Object tag, String msg, Throwable th) {
        log(Log.ERROR, tag, msg, th, true);
    }

    public static void logThrowable(Throwable th) {
        logException(th);
    }

    public static void logThrowable(Object tag, Throwable th) {
        logException(tag, th);
    }

    /** Logs an exception that the app did not expect. */
    public static void reportException(Throwable th) {
        // Only logs it at ERROR through logException.
        logException(th);
    }
}
