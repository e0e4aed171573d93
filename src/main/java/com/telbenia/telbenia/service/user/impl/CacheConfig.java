/*
 * Holds static cache timing: the entry age limit defaults to Long.MAX_VALUE and the batched reload
 * delay to 300 ms.
 */
package com.telbenia.telbenia.service.user.impl;

public final class CacheConfig {
    private static long expireMillis = Long.MAX_VALUE;
    private static long reloadDelayMillis = 300L;

    public static final long getExpireMillis() {
        return expireMillis;
    }

    public static final long getReloadDelayMillis() {
        return reloadDelayMillis;
    }
}
