package com.dalvenix.core.service;

import java.util.Map;

/**
 * Service来源，可选的来源有：manifest,配置文件等
 */
public abstract class ServiceSource
{
    /**
     * 获取必选服务定义
     *
     * @return
     */
    public abstract Map<Class<?>, String> getServices();

    /**
     * 通知Service注册成功
     *
     * @param key {@link ServiceRegistry#addService(Class, String)}的第一个参数Class
     */
    public abstract void onServiceRegistered(Class<?> key);

    /**
     * 获取可选服务定义，可返回null
     *
     * @see {@link ServiceRegistry} constructor
     * @return
     */
    public abstract Map<Class<?>, String> getOptionalServices();

    /**
     * 通知Service注册失败
     *
     * @param key {@link ServiceRegistry#addService(Class, String)}的第一个参数Class
     */
    public abstract void onServiceRegisterFailed(Class<?> key);
}
