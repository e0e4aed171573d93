/*
 * Maps service key classes to implementation class names and creates implementations by reflection
 * on demand. registerAll merges a source's required definitions with its optional ones when the
 * constructor enabled them, then adds each entry and tells the source whether it succeeded. The
 * first registration for a key wins, and later ones for that key fail. loadService builds a new
 * instance on every call and stamps it with the key it was looked up by.
 */
package com.dalvenix.core.service;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Service注册
 */
public final class ServiceRegistry
{
    // key:interface, value:ServiceImplClass(class name)
    private Map<Class<?>, String> services = new HashMap<>();
    private boolean includeOptional = false;

    public ServiceRegistry(boolean includeOptional)
    {
        this.includeOptional = includeOptional;
    }

    public synchronized void registerAll(ServiceSource source)
    {
        Map<Class<?>, String> defServices = source.getServices();
        if (defServices == null)
        {
            return;
        }

        Map<Class<?>, String> allServices = new HashMap<>();
        // Optional entries are merged over the required ones, so a key present in both maps gets
        // the optional class name.
        allServices.putAll(defServices);

        // 如果有必要，则获取可选的service
        if (includeOptional)
        {
            Map<Class<?>, String> optionalServices = source.getOptionalServices();
            if (optionalServices != null)
            {
                allServices.putAll(optionalServices);
            }
        }

        if (!allServices.isEmpty())
        {
            for (Map.Entry<Class<?>, String> en : allServices.entrySet())
            {
                if (addService(en.getKey(), en.getValue()))
                {
                    source.onServiceRegistered(en.getKey());
                }
                else
                {
                    source.onServiceRegisterFailed(en.getKey());
                }
            }
        }
    }

    public synchronized boolean addService(Class<?> key, String serviceImpl)
    {
        // A duplicate key is rejected rather than overwritten, and registerAll passes that to the
        // source as a failed registration.
        if (services.containsKey(key))
        {
            Logger.warn(this, "registerService fail: %s had register before", key);
            return false;
        }
        else
        {
            try
            {
                services.put(key, serviceImpl);
                return true;
            }
            catch (Exception e)
            {
                CoreEvents.crashIfDebug(e, "registerService fail");
                return false;
            }
        }
    }

    /**
     * Returns null, after reporting the error, when the key is unregistered or the class cannot be
     * found or created; Class.newInstance needs an accessible no-argument constructor.
     */
    public ManagedService loadService(Class<?> interfaceCls)
    {
        Logger.debug(this, "loadService %s", interfaceCls);

        String name = lookupClassName(interfaceCls);
        ManagedService ms = null;
        String errMsg = null;
        if (name != null)
        {
            try
            {
                Class<?> cls = Class.forName(name);
                ms = (ManagedService) cls.newInstance();
                Logger.info(this, "loadService ok " + cls.getName());
                // 保存，用来定位
                ms.setKey(interfaceCls);
            }
            catch (ClassNotFoundException e)
            {
                errMsg = "load service fail(classNotFound:%s-%s) ";
                CoreEvents.reportError(errMsg, new Object[] { interfaceCls,
                        name });
            }
            catch (InstantiationException e)
            {
                errMsg = "load service fail(InstantiationException:%s-%s) ";
                CoreEvents.reportError(errMsg, new Object[] { interfaceCls,
                        name });
            }
            catch (IllegalAccessException e)
            {
                errMsg = "load service fail(IllegalAccessException:%s-%s) ";
                CoreEvents.reportError(errMsg, new Object[] { interfaceCls,
                        name });
            }
        }
        else
        {
            CoreEvents.reportError("load %s service fail:Not Register ",
                    interfaceCls);
        }

        return ms;
    }

    private String lookupClassName(Class<?> interfaceCls)
    {
        return services.get(interfaceCls);
    }

    /**
     * A linear scan that compares each registered name with impl's binary name; if several keys
     * map to the same class name, the one the HashMap visits first is returned.
     */
    public Class<?> findServiceKey(Class<?> impl)
    {
        for (Map.Entry<Class<?>, String> en : services.entrySet())
        {
            if (en.getValue().equals(impl.getName()))
            {
                return en.getKey();
            }
        }

        return null;
    }
}
