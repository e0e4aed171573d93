/*
 * Holds the processor count, read once when the class loads, for sizing pools.
 */
package com.dalvenix.core.executor;

public class ExecutorConfig {
    public final static int processorCount = Runtime.getRuntime().availableProcessors(); // 处理器个数
}
