/*
 * Runnable base for ExecutorCenter tasks, giving a log name and a silence flag.
 */
package com.dalvenix.core.executor;

public abstract class ExecutorTask implements Runnable {

    // 任务名，用于日志输出
    public abstract String getName();

    public boolean isSilent() {//是否静默，不打印日志
        return false;
    }
}
