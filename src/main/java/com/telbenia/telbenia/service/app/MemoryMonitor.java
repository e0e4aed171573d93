/*
 * start schedules a task on the ServiceCenter handler that logs heap figures and then reposts
 * itself, so it keeps repeating for as long as that handler runs.
 */
package com.telbenia.telbenia.service.app;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceCenter;

// Logs heap usage every 10 seconds
public class MemoryMonitor {
    private static Runnable task = new Runnable() {
        @Override
        public void run() {
            MemoryMonitor.logMemory();
            ServiceCenter.getInstance().getHandler().postDelayed(MemoryMonitor.task, 10000L);
        }
    };

    public static void start() {
        // Each call starts its own repeating chain, and the first log appears only after the
        // initial delay.
        ServiceCenter.getInstance().getHandler().postDelayed(task, 10000L);
    }

    private static void logMemory() {
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory();
        long free = runtime.freeMemory();
        // Used memory is total minus free, reduced to whole MiB by integer division, and avail is
        // max minus used; for example, max 256 and used 100 log "100/256 , avail mem : 156".
        long used = (totalMemory - free) / 1048576;
        long max = runtime.maxMemory() / 1048576;
        long avail = max - used;
        Logger.debug("MemoryMonitor", "MemoryInfo %d/%d , avail mem : %d", Long.valueOf(used), Long.valueOf(max), Long.valueOf(avail));
    }
}
