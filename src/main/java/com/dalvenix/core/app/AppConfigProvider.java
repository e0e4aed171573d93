/*
 * Hook points that AppConfig.init calls, in a fixed order, to configure each environment.
 */
package com.dalvenix.core.app;

/**
 * 应用可以实现此Provider来添加自己的环境配置
 */

public interface AppConfigProvider {

    void beforeConfig();

    void configDebug();

    void configTest();

    void configRelease();

    void afterConfig();
}
