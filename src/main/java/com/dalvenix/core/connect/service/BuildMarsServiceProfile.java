/*
 * Supplies the long-link server host, IP, ports, flag and backup hosts for the current environment
 * from public static fields, which must be assigned before any getter is used. Each getter checks
 * the inherited isDebug flag first and then isTest, and falls back to the release values, so debug
 * wins if both are set. The fields are static, so every instance, including the preference-backed
 * subclass, shares the same values.
 */
package com.dalvenix.core.connect.service;

import com.dalvenix.core.connect.mars.service.BaseMarsServiceProfile;

/**
 * 按调试/测试/正式环境返回对应的服务器参数
 */
@Deprecated
public class BuildMarsServiceProfile extends BaseMarsServiceProfile {
    public static String debugHost;
    public static String debugIp;
    public static int debugLongPort;
    public static int debugApiPort;
    public static boolean debugFlag;

    public static String testHost;
    public static String testIp;
    public static int testLongPort;
    public static int testApiPort;
    public static boolean testFlag;

    public static String releaseHost;
    public static String releaseIp;
    public static int releaseLongPort;
    public static int releaseApiPort;
    public static boolean releaseFlag;
    public static String[] releaseBackupHosts;

    @Override
    public String getServerHost() {
        if(isDebug) {
            return debugHost;
        } else if(isTest) {
            return testHost;
        }
        return releaseHost;
    }

    @Override
    public String getServerIp() {
        if (isDebug) {
            return debugIp;
        } else if (isTest) {
            return testIp;
        }
        return releaseIp;
    }

    @Override
    public int[] getLongLinkPorts() {
        // A new one-element array is built on each call, so callers can change it without
        // affecting later results.
        if (isDebug) {
            return new int[]{debugLongPort};
        } else if (isTest) {
            return new int[]{testLongPort};
        }
        return new int[]{releaseLongPort};
    }

    @Override
    public int getApiServerPort() {
        if (isDebug) {
            return debugApiPort;
        } else if (isTest) {
            return testApiPort;
        }
        return releaseApiPort;
    }

    @Override
    public boolean getFlag() {
        if (isDebug) {
            return debugFlag;
        } else if (isTest) {
            return testFlag;
        }
        return releaseFlag;
    }

    @Override
    public String[] getBackupHosts() {
        // Only the release environment has its own backup list; debug and test fall back to
        // whatever the base class returns.
        if (isDebug || isTest) {
            return super.getBackupHosts();
        }
        return releaseBackupHosts;
    }
}
