/*
 * Holds a replaceable static logger that starts as an empty implementation. setLogger throws on
 * null, so the field is never set to null.
 */
package com.dalvenix.core.executor.support;

public class ExecutorLogger {
    private static Logger logger = new Logger() {};

    public static void setLogger(Logger logger) {
        if (logger == null) {
            throw new NullPointerException("Logger can not be null");
        }
        ExecutorLogger.logger = logger;
    }

    public interface Logger {
    }
}
