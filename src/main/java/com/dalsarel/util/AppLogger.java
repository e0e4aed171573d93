/*
 * Sends log messages to Android's Log and, while writeToFile is set, appends WARN, ERROR and
 * VERBOSE entries to hour-named text files under external storage. The quick methods info, verbose
 * and debug build a tag from the caller's file, method and line number, then go through logInfo,
 * logVerbose or logDebug into writeLog. writeLog chooses the Log level from the type string. The
 * file path runs through formatLog and writeDailyLog into appendToFile, and both file methods are
 * synchronized so concurrent entries don't interleave.
 */
package com.dalsarel.util;

import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class AppLogger {
    /**
     * Resolved once, when the class loads, from the external storage root.
     */
    private static final String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "demologger";
    private static final String logDir = baseDir + File.separator + "log";
    /**
     * Public and mutable; the quick methods check it before doing any work, and writeLog checks it
     * again before calling Log.
     */
    public static boolean enabled = true;
    private static boolean writeToFile;// 是否写入日志文件，默认否
    /**
     * When non-empty, it is put before every caller tag, followed by '|'.
     */
    private static String tag;
    /**
     * Directory that appendToFile creates on demand and writes into; it starts as logDir.
     */
    private static String logFileDir = logDir;

    /**
     * 快速打印info
     */
    public static void info(String value) {
        // Returning here skips the stack walk in getCallerTag, which would be wasted because
        // writeLog drops the Log call anyway while logging is disabled.
        if (!enabled) {
            return;
        }
        logInfo(getCallerTag(), value, null);
    }

    public static void infoWithTag(Object tag, String value) {
        logInfo(tag, value, null);
    }

    public static void logInfo(Object tag, String value, Throwable ex) {
        writeLog("INFO", tag, value, ex);
    }

    /**
     * 快速打印verbose
     */
    public static void verbose(String value) {
        if (!enabled) {
            return;
        }
        logVerbose(getCallerTag(), value, null);
    }


    public static void logVerbose(Object tag, String value, Throwable ex) {
        writeLog("VERBOSE", tag, value, ex);
    }

    /**
     * 快速打印debug信息
     */
    public static void debug(String value) {
        if (!enabled) {
            return;
        }
        logDebug(getCallerTag(), value, null);
    }


    public static void logDebug(Object tag, String value, Throwable ex) {
        writeLog("DEBUG", tag, value, ex);
    }

    protected static void writeLog(String type, Object tag, String value, Throwable ex) {
        // String.valueOf turns a null tag into "null" instead of throwing.
        String tagInfo = String.valueOf(tag);

        // The file write comes before the enabled check, so it still happens while Log output is
        // off; INFO and DEBUG entries never reach the file.
        if (writeToFile) {
            if ("WARN".equals(type) || "ERROR".equals(type) || "VERBOSE".equals(type)) {
                String writeInfo = formatLog(type, tagInfo, value, ex);
                writeDailyLog(writeInfo);
            }
        }
        if (!enabled) {
            return;
        }
        // A type string that matches none of these branches is written nowhere.
        if ("WARN".equals(type)) {
            Log.w(tagInfo, value, ex);
        } else if ("ERROR".equals(type)) {
            Log.e(tagInfo, value, ex);
        } else if ("DEBUG".equals(type)) {
            Log.d(tagInfo, value, ex);
        } else if ("INFO".equals(type)) {
            Log.i(tagInfo, value, ex);
        } else if ("VERBOSE".equals(type)) {
            Log.v(tagInfo, value, ex);
        }
    }

    private static String getCallerTag() {
        String msg = "DemoLogger";

        try {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            // Index 4 skips the frames of the stack-trace call itself, getCallerTag and the quick
            // method, and lands on whatever called info, verbose or debug; adding another wrapper
            // layer would shift the caller to a deeper index.
            StackTraceElement element = stackTraceElements[4];
            String fileName = element.getFileName();
            String tagPrefix = TextUtils.isEmpty(tag) ? "" : tag + "|";
            msg = tagPrefix
                    + fileName.substring(0, fileName.lastIndexOf("."))
                    + "|"
                    + element.getMethodName()
                    + "|"
                    + element.getLineNumber();
        } catch (Exception e) {
            // ignor it
        }

        return msg;
    }

    public static String formatLog(String logType, Object tag, String msg, Throwable ex) {
        StringBuilder sb = new StringBuilder();
        // "aa" is the AM/PM marker and "hh" the 12-hour clock. The result has the form
        // [time][VERBOSE][tag]message, with the message directly after the tag, and a space plus
        // the full stack trace added when ex is non-null.
        String time = DateFormat.format("yyyy-MM-dd aa hh:mm:ss", System.currentTimeMillis()).toString();
        sb.append("[").append(time).append("]");
        sb.append("[").append(logType).append("]");
        sb.append("[").append(tag).append("]");
        sb.append(msg);
        if (ex != null) {
            sb.append(" ");
            sb.append(stackTraceToString(ex));
        }
        return sb.toString();
    }

    public static String stackTraceToString(Throwable ex) {
        if (ex == null) {
            return "";
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            return sw.toString();
        }
    }

    public static synchronized void writeDailyLog(String value) {
        // The file name is the date plus the two-digit "hh" hour, so all entries that share that
        // value go into one file.
        String time = DateFormat.format("yyyy-MM-dd_hh", System.currentTimeMillis()).toString();
        String logName = time + ".txt";
        appendToFile(logName, value);
    }

    /**
     * An IOException from creating, writing or closing the file is printed and swallowed, so a
     * logging failure never reaches the caller; the result of mkdirs is not checked.
     */
    public static synchronized void appendToFile(String logName, String value) {
        try {
            File dirFile = new File(logFileDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            File cacheFile = new File(dirFile, logName);

            // Passing true opens the file in append mode, and the finally block closes the writer
            // even when the write throws.
            FileWriter fw = new FileWriter(cacheFile, true);
            try {
                fw.write(value + "\n");
                fw.flush();
            } finally {
                fw.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
