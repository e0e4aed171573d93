/*
 * Supplies the shared state and default behavior for managed services: a lookup key, a dependency
 * count changed by retain and release, an atomic started flag, a Bundle of arguments, and event
 * posting. onStart registers the instance with CoreEvents and then queues onPostStart on the
 * ServiceCenter handler, so subclasses get a hook that runs after the start call has returned. The
 * login and foreground callbacks are empty defaults for subclasses to override.
 */
package com.dalvenix.core.service;

import android.os.Bundle;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.SafeHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseService implements ManagedService
{
    protected int INVALID_INT = -1;

    private Class<?> mKey;

    // 依赖关系计数
    private int mDependCount = 0;

    // start/stop等
    private AtomicBoolean mStart = new AtomicBoolean(false);

    private EventSender mEventSender;

    private Bundle mArguments = new Bundle();


    public void setIEventSender(EventSender iEventSender)
    {
        this.mEventSender = iEventSender;
    }


    /**
     * With no injected sender, a sender that forwards to CoreEvents.post is created on first use
     * and kept for later calls.
     */
    protected void postEvent(final Object event)
    {
        if (mEventSender == null)
        {
            mEventSender = new EventSender()
            {
                @Override
                public void send(Object event)
                {
                    CoreEvents.post(event);
                }
            };
        }

        mEventSender.send(event);

    }

    @Override
    public Class<?> getKey()
    {
        return mKey;
    }

    @Override
    public void setKey(Class<?> key)
    {
        mKey = key;
    }

    @Override
    public boolean isStarted()
    {
        return mStart.get();
    }

    @Override
    public void setStarted(boolean started)
    {
        // compareAndSet changes the flag only when it holds the opposite value, so setting the
        // same value twice does nothing.
        mStart.compareAndSet(!started, started);
    }

    @Override
    public void onStart(ManagedService... dependService)
    {
        // 注册全局Events
        CoreEvents.register(this);

        // 将postEvent的时间点统一到service处理
        ServiceCenter.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                onPostStart();
            }
        });
    }

    public void onStop()
    {
        CoreEvents.removeSticky(this);
    }

    @Override
    public void retain()
    {
        // A plain int with no synchronization of its own; every call to retain and release in
        // ServiceManager is made while holding the ServiceManager.class lock.
        mDependCount++;
        Logger.verbose(this, "retain %d", mDependCount);
    }

    @Override
    public void release()
    {
        mDependCount--;
        Logger.verbose(this, "release %d", mDependCount);
    }

    @Override
    public void onLogin()
    {
    }

    @Override
    public void onLogout()
    {
    }

    @Override
    public void onForeground()
    {
    }

    @Override
    public void onBackground()
    {
    }

    public int getDependCount()
    {
        return mDependCount;
    }

    public Bundle getArguments()
    {
        return mArguments;
    }

    @Override
    public void setArguments(Bundle arguments)
    {
        mArguments = arguments;
    }

    public SafeHandler getHandler()
    {
        return ServiceCenter.getInstance().getHandler();
    }

    protected void onPostStart()
    {
    }

}
