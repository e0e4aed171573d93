/*
 * Contract ServiceManager drives: a lookup key, a started flag, a start with resolved
 * dependencies, reference counting, and login and foreground callbacks.
 */
package com.dalvenix.core.service;

import android.os.Bundle;

public interface ManagedService
{
    Class<?> getKey();

    void setKey(Class<?> key);

    boolean isStarted();

    void setStarted(boolean isStart);

    void onStart(ManagedService... dependService);

    // 被依赖一次+-1
    void retain();

    void release();

    void onLogin();

    void onLogout();

    void setArguments(Bundle args);

    void onForeground();

    void onBackground();

}
