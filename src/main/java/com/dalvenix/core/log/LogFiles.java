/*
 * Collects log lines in one shared buffer and appends them to a file whose name depends on the
 * current process, creating the directory when needed. Until the log root is set, or while the
 * directory or file cannot be written, lines stay in the buffer and are retried on the next flush.
 */
package com.dalvenix.core.log;

import com.dalvenix.core.CoreEnv;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * The log files under logRoot + logSubPath: the main process writes the main log, the ":marsservice"
 * process the service log, any other process the secondary log. Lines are buffered and written
 * out on flush or when the buffer is full.
 */
public final class LogFiles {
    /**
     * Compared against the buffer's length in characters, not bytes.
     */
    private static final int BUFFER_SIZE = 8 * 1024;
    private static String logRoot;
    private static String logSubPath;
    /**
     * Also the lock for write and flush, so lines from different threads are not interleaved or
     * lost during a flush.
     */
    private static final StringBuilder buffer = new StringBuilder();

    private LogFiles() {
    }

    public static void setLogRoot(String root) {
        logRoot = root;
    }

    public static void setLogSubPath(String subPath) {
        logSubPath = subPath;
    }

    public static String getMainLogName() {
        return "logs.txt";
    }

    public static String getServiceLogName() {
        return "logs_service.txt";
    }

    public static String getSecondaryLogName() {
        return "logs_secondary.txt";
    }

    private static String currentLogName() {
        String process = CoreEnv.processName;
        if (process == null || !process.contains(":")) {
            return getMainLogName();
        }
        // For example "app:marsservice" maps to the service log and "app:sync" to the secondary
        // log.
        return process.endsWith(":marsservice") ? getServiceLogName() : getSecondaryLogName();
    }

    public static void write(String line) {
        synchronized (buffer) {
            buffer.append(line).append('\n');
            if (buffer.length() >= BUFFER_SIZE) {
                // flush takes the same monitor again, which Java's reentrant locking allows.
                flush();
            }
        }
    }

    public static void flushLogs() {
        flush();
    }

    public static void flush() {
        synchronized (buffer) {
            if (buffer.length() == 0 || logRoot == null) {
                return;
            }
            // Root and sub path are joined as plain strings, so any separator between them must
            // come from the values themselves.
            File dir = new File(logRoot + (logSubPath == null ? "" : logSubPath));
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            Writer writer = null;
            try {
                writer = new FileWriter(new File(dir, currentLogName()), true);
                writer.write(buffer.toString());
                // Cleared only after a successful write, so buffered lines survive an IOException
                // and are tried again.
                buffer.setLength(0);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
