/*
 * Process-wide entry point that wires a ServiceRegistry to a ServiceManager and lazily owns a
 * single background HandlerThread whose handler serves service work. init must run before any
 * register, get or notify call, because those dereference registry and serviceManager, which stay
 * null until then. Foreground and background changes are handed to the service handler, while
 * login and logout are forwarded on the caller's thread.
 */
package com.dalvenix.core.service;

import android.os.HandlerThread;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.SafeHandler;

/**
 * 根据服务接口，加载相应的服务实现类。 可通过注册指定接口和实现类的映射关系。
 * 可通过 {@link DependsOn} 注解来声明服务间依赖关系。
 */
public final class ServiceCenter
{
    private ServiceManager serviceManager;
    private ServiceRegistry registry;
    private volatile HandlerThread serviceThread;
    private volatile SafeHandler handler;

    private ServiceCenter()
    {
    }


    public static ServiceCenter getInstance()
    {
        return InstanceHolder.instance;
    }

    public void init(boolean includeOptional)
    {
        registry = new ServiceRegistry(includeOptional);
        serviceManager = new ServiceManager(registry);
        // Calling getHandler here starts the service thread, so the manager can post its lifecycle
        // replays as soon as a service starts.
        serviceManager.setHandler(getHandler());
    }

    private void ensureThreadStarted()
    {
        // Double-checked locking, so concurrent first calls create only one thread.
        if (serviceThread == null)
        {
            synchronized (this)
            {
                if (serviceThread == null)
                {
                    startThread("ServiceThread");
                }
            }
        }
    }

    private void startThread(String name)
    {
        serviceThread = new HandlerThread(name);
        serviceThread.start();
        // HandlerThread.getLooper blocks until the new thread has prepared its looper, so the
        // handler is bound to a running loop.
        handler = new SafeHandler(serviceThread.getLooper());
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                Logger.debug(this, "ServiceWorker start:%d", Thread.currentThread().getId());
            }
        });
    }

    public SafeHandler getHandler()
    {
        ensureThreadStarted();
        return handler;
    }

    public void registerServices(ServiceSource source)
    {
        registry.registerAll(source);
    }

    public boolean registerService(Class<?> key, String cls)
    {
        return registry.addService(key, cls);
    }

    public <T> T getService(Class<T> clz)
    {
        return (T) serviceManager.getService(clz);
    }

    public <T extends BaseService> T getBaseService(Class<T> clz)
    {
        return serviceManager.getBaseService(clz);
    }

    public boolean isServiceStarted(Class<?> cls)
    {
        // Resolves the service and starts it with its dependencies if it is not yet running, or
        // retains it again if it is; returns whether that succeeded.
        return serviceManager.startService(cls, null);
    }

    public void notifyForeground()
    {
        // The state change is passed to the service handler's runOrPost instead of being run
        // directly on the calling thread.
        getHandler().runOrPost(new Runnable()
        {
            @Override
            public void run()
            {
                serviceManager.notifyForeground();
            }
        });
    }

    public void notifyBackground()
    {
        getHandler().runOrPost(new Runnable()
        {
            @Override
            public void run()
            {
                serviceManager.notifyBackground();
            }
        });
    }

    public void notifyLogin()
    {
        serviceManager.notifyLogin();
    }

    public void notifyLogout()
    {
        serviceManager.notifyLogout();
    }

    private static class InstanceHolder
    {
        private static final ServiceCenter instance = new ServiceCenter();
    }
}
