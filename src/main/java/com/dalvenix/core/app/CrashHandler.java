package com.dalvenix.core.app;

import java.io.PrintWriter;
import java.io.StringWriter;

import com.dalvenix.core.log.LogFiles;
import com.dalvenix.core.log.Logger;

/**
 * UncaughtExceptionHandler wraper
 */
public class CrashHandler {
    /**
     * You should call this method as early as possible, (in your Application.attachBaseContext or onCreate?)
     */
    public static void install() {
        Logger.warn("UEH", "init UEH");
        // Replaces the process-wide default handler; the previous one is kept by
        // ExceptionReporter.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter());
    }

    /**
     * You should call this method as lately as possible, (in your exit method?)
     */
    public static void uninstall() {
        reset();
    }

    private static void reset() {
    }

    private static class ExceptionReporter implements Thread.UncaughtExceptionHandler {
        private Thread.UncaughtExceptionHandler defaultHandler;
        private final String tag = "MyUEH";

        public ExceptionReporter() {
            // Captured at construction, before install replaces it, so crashes are chained to the
            // earlier handler.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            uninstall();
            if (ex != null) {
                final StringWriter writer = new StringWriter();
                final PrintWriter printer = new PrintWriter(writer);
                ex.printStackTrace(printer);
                Logger.logThrowable(ex);

            }
            // Flushed before control passes to the previous handler.
            LogFiles.flush();
            defaultHandler.uncaughtException(thread, ex);//转交到之前的handler
        }
    }

}
