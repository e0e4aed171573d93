/*
 * Holds the started services keyed by their registered interface and starts them on demand,
 * depth-first through their @DependsOn dependencies. Starting runs under the ServiceManager.class
 * lock: a service is taken from the running map or loaded from the registry, its dependencies
 * start first, then onStart runs and a replay of the current foreground and login state is posted
 * to the handler. Until that replay runs, the service's key stays in pendingReplay, so notifyLogin
 * skips it rather than calling onLogin twice. Each start, and each repeated start of a running
 * service, increments that service's dependency count.
 */
package com.dalvenix.core.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务管理，统一存放所有的服务
 */
public final class ServiceManager
{
    // 启动依赖遍历时的状态标记
    private static int MARK_VISITING = -1;
    private static int MARK_DONE = 1;
    /**
     * Running services keyed by their registered interface class; an entry is added only after a
     * start succeeds, and this class never removes one.
     */
    private Map<Class<?>, ManagedService> services = new ConcurrentHashMap<>();
    /**
     * Cache from implementation class to registered key, filled by getBaseService so the registry
     * scan runs only once per class.
     */
    private Map<Class<?>, Class<?>> classCache = new ConcurrentHashMap<>();
    private Handler handler;
    private ServiceRegistry registry;
    /**
     * Depth-first marks keyed by service key, cleared before and after each top-level start.
     */
    private Map<Class<?>, Integer> visitState = new ConcurrentHashMap<>();
    /**
     * loggedIn is written under the class lock and read under it by the replay, which keeps login
     * and replay ordered.
     */
    private boolean loggedIn = false;
    private boolean foreground = false;
    // 已启动但状态回放尚未执行的服务，受 ServiceManager.class 锁保护
    private Set<Class<?>> pendingReplay = new HashSet<>();


    public ServiceManager(ServiceRegistry registry)
    {
        this.registry = registry;
    }

    public void setHandler(Handler handler)
    {
        this.handler = handler;
    }

    public void notifyForeground()
    {
        // Repeated foreground notifications are ignored until a background notification clears the
        // flag.
        if (foreground)
        {
            return;
        }
        foreground = true;

        for (Map.Entry<Class<?>, ManagedService> en : services.entrySet())
        {
            try
            {
                en.getValue().onForeground();
            }
            catch (Exception e)
            {
                CoreEvents.crashIfDebug(e, "onLogin Exception");
            }
        }
    }

    public void notifyBackground()
    {
        if (!foreground)
        {
            return;
        }
        foreground = false;

        for (Map.Entry<Class<?>, ManagedService> en : services.entrySet())
        {
            try
            {
                en.getValue().onBackground();
            }
            catch (Exception e)
            {
                CoreEvents.crashIfDebug(e, "onLogin Exception");
            }
        }
    }


    /**
     * Unlike foreground, login is not deduplicated, so every call notifies all running services
     * whose start replay has run; the others receive onLogin from that replay.
     */
    public void notifyLogin()
    {
        // Targets are collected under the lock, which also guards pendingReplay, and called
        // outside it, so slow onLogin code does not hold up starts.
        List<ManagedService> targets = new ArrayList<>();
        synchronized (ServiceManager.class)
        {
            loggedIn = true;
            for (ManagedService s : services.values())
            {
                if (!pendingReplay.contains(s.getKey()))
                {
                    targets.add(s);
                }
            }
        }

        for (ManagedService s : targets)
        {
            try
            {
                s.onLogin();
            }
            catch (Exception e)
            {
                CoreEvents.crashIfDebug(e, "onLogin Exception");
            }
        }
    }

    public void notifyLogout()
    {
        synchronized (ServiceManager.class)
        {
            loggedIn = false;
        }
        // Logout reaches every running service, including those with a pending replay; that replay
        // then reads loggedIn as false and skips onLogin.
        for (Map.Entry<Class<?>, ManagedService> en : services.entrySet())
        {
            try
            {
                en.getValue().onLogout();
            }
            catch (Exception e)
            {
                CoreEvents.crashIfDebug(e, "onLogout Exception");
            }
        }
    }

    public ManagedService getService(Class<?> clz)
    {
        // Fast path without the lock: an already started service is returned directly.
        ManagedService s = getRunningService(clz);
        if (s != null && s.isStarted())
        {
            return s;
        }
        else
        {
            ManagedService qs;
            boolean started;
            synchronized (ServiceManager.class)
            {
                qs = getRunningService(clz);
                if (qs == null)
                {
                    // A freshly loaded instance is not yet in services; the start below stores it
                    // there only if it and its dependencies start.
                    qs = registry.loadService(clz);
                }
                if (qs == null)
                {
                    return null;
                }
                startServiceInstance(qs);
                // release cancels the retain made by the start, so a plain lookup does not count
                // as a dependency: a first lookup of an unstarted service goes to count 1 in
                // startWithDependencies, then back to 0 here.
                qs.release();
                started = qs.isStarted();
            }
            // A start that fails on a missing dependency or a cycle leaves the flag false, and the
            // caller gets null.
            if (!started)
            {
                Logger.info(this,
                        "service (%s) hadn't started", clz);
                return null;
            }
            return qs;
        }
    }

    public <T extends BaseService> T getBaseService(Class<T> clz)
    {
        // 实现类到接口的缓存
        Class<?> findClz = classCache.get(clz);
        // On a cache miss, the registry is scanned for the key whose class name equals clz's name;
        // an unknown class is reported and null returned, with nothing cached.
        if (findClz == null)
        {
            Class<?> key = registry.findServiceKey(clz);
            if (key == null)
            {
                CoreEvents.reportError("service not exist:%s", clz.getName());
                return null;
            }
            classCache.put(clz, key);
            findClz = key;
        }

        return (T) getService(findClz);
    }

    public boolean startService(Class<?> clz, Bundle args)
    {
        synchronized (ServiceManager.class)
        {
            ManagedService ms = resolveService(clz);
            if (ms == null)
            {
                Logger.info(this,
                        "start service (%s) fail:service is null", clz);
                return false;
            }
            else
            {
                // Arguments are set before the start; a service that is already running gets the
                // new Bundle but no new onStart.
                if (args != null)
                {
                    ms.setArguments(args);
                }
                return startServiceInstance(ms);
            }
        }
    }

    private boolean startServiceInstance(ManagedService ms)
    {
        synchronized (ServiceManager.class)
        {
            if (ms == null)
            {
                Logger.info(this,
                        "start service (%s) fail:service is null", ms);
                return false;
            }
            else
            {
                // A running service only gains a reference; its dependencies are not walked again.
                if (ms.isStarted())
                {
                    ms.retain();
                    return true;
                }
                else
                {
                    // Clearing around every top-level traversal keeps marks left by a previous or
                    // aborted start from looking like a cycle.
                    visitState.clear();
                    boolean result = startWithDependencies(ms);
                    visitState.clear();
                    return result;
                }
            }
        }
    }

    /**
     * 先获取正在运行的Service，找不到再从ServiceRegistry中加载。
     */
    private ManagedService resolveService(Class<?> clz)
    {
        ManagedService ms = getRunningService(clz);
        if (ms == null)
        {
            ms = registry.loadService(clz);
        }
        return ms;
    }

    private ManagedService getRunningService(Class<?> clz)
    {
        ManagedService ms = services.get(clz);
        return ms;
    }

    private boolean startWithDependencies(final ManagedService ms)
    {
        // A VISITING key is on the current path, so meeting it again means a cycle: with A
        // depending on B and B on A, A is marked, B is marked, then B's dependency A is found
        // VISITING. A DONE key falls through, and its dependencies are walked again, with one more
        // retain per visit.
        Integer state = visitState.get(ms.getKey());
        if (state != null)
        {
            if (state == MARK_VISITING)
            {
                CoreEvents.reportError(
                        "startService %s fail:Cycle exists", ms);
                return false;
            }
        }

        visitState.put(ms.getKey(), MARK_VISITING);

        // 加载并启动依赖的服务
        ManagedService[] deps = new ManagedService[0];
        Class<?>[] depsClz = getDependencies(ms);
        if ((depsClz != null) && (depsClz.length > 0))
        {
            deps = new ManagedService[depsClz.length];
            for (int i = 0; i < depsClz.length; i++)
            {
                // A dependency that is not running is loaded as a new instance; it enters services
                // only once its own start succeeds.
                ManagedService m = resolveService(depsClz[i]);
                if (m == null)
                {
                    CoreEvents.reportError(
                            "startService %s fail:dependService(%s)==null ",
                            ms, depsClz[i]);
                    return false;
                }
                else if (m == ms)
                {
                    CoreEvents.reportError(
                            "startService %s fail:dependService(%s)==service",
                            ms, depsClz[i]);
                    return false;
                }
                else
                {
                    deps[i] = m;
                }

                // A failed dependency aborts this start and leaves this service unstarted, while
                // dependencies already started stay running.
                if (startWithDependencies(m) == false)
                {
                    return false;
                }
            }
        }

        visitState.put(ms.getKey(), MARK_DONE);

        // A revisited service that is already started skips onStart but still takes a retain
        // below.
        if (ms.isStarted() == false)
        {
            try
            {
                long t = SystemClock.elapsedRealtime();
                if (deps.length > 0)
                {
                    ms.onStart(deps);
                }
                else
                {
                    ms.onStart();
                }
                
                long cost = SystemClock.elapsedRealtime() - t;
                // onStart runs while the class lock is held, so a slow start also holds up every
                // other start and every slow-path lookup.
                if (cost > 200)
                {
                    // 不推荐做耗时任务
                    Logger.info(this,
                            "service %s onStart() takes long time( %d ms)", ms,
                            cost);
                }
                
                // The replay is queued only after onStart returns without throwing.
                postLifecycleCallback(ms);
            }
            catch (Exception e)
            {
                CoreEvents.crashIfDebug(e,
                        "[ServiceMgr]start service %s catch exception:%s", ms,
                        e.getMessage());
            }
            ms.setStarted(true);
        }
        ms.retain();
        services.put(ms.getKey(), ms);
        
        return true;
    }

    /**
     * 将完成依赖的service信息，延迟分发给用户
     */
    private void postLifecycleCallback(final ManagedService ms)
    {
        // Reached with the class lock held, which guards pendingReplay; the handler must already
        // be set through setHandler.
        pendingReplay.add(ms.getKey());
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                dispatchLifecycleCallback(ms);
            }
        });
    }

    /**
     * 将完成依赖的service信息，分发给用户
     */
    private void dispatchLifecycleCallback(final ManagedService ms)
    {
        long t = SystemClock.elapsedRealtime();
        boolean login;
        // The key leaves pendingReplay in the same locked step that reads loggedIn, so for one
        // login either notifyLogin skips the pending key and this replay calls onLogin, or the
        // replay read the earlier value and notifyLogin includes the service.
        synchronized (ServiceManager.class)
        {
            pendingReplay.remove(ms.getKey());
            login = loggedIn;
        }
        // Exactly one of onForeground or onBackground runs, so a new service receives the current
        // state even if it has not changed.
        if (foreground)
        {
            ms.onForeground();
        }
        else
        {
            ms.onBackground();
        }
        
        if (login)
        {
            ms.onLogin();
        }

        long cost = SystemClock.elapsedRealtime() - t;

        if (cost > 100)
        {
            Logger.info(this, "doCallLifeCycle:%s cost:%d ms", ms, cost);
        }
        else
        {
            Logger.verbose(this, "doCallLifeCycle:%s cost:%d ms", ms, cost);
        }
    }

    private Class<?>[] getDependencies(ManagedService ms)
    {
        // getAnnotation honors @Inherited, so a subclass of an annotated implementation gets its
        // parent's list; null means no dependencies.
        DependsOn deps = ms.getClass().getAnnotation(DependsOn.class);
        if (deps == null)
        {
            return null;
        }
        else
        {
            return deps.dependencies();
        }
    }

}
