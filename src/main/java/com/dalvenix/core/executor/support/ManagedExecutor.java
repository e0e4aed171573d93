package com.dalvenix.core.executor.support;

import java.util.concurrent.Executor;

/**
 * A simple wrapper on a {@code Executor}
 */
public interface ManagedExecutor extends Executor {
}
