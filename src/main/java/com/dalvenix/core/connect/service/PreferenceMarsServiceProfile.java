/*
 * Serves the server host, IP and ports from ConfigStore keys instead of the static build values,
 * so they can be changed at runtime on each read. The flag and backup hosts still come from the
 * inherited build logic.
 */
package com.dalvenix.core.connect.service;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.util.ConfigStore;

public class PreferenceMarsServiceProfile extends BuildMarsServiceProfile{
    public static String getHost(){
        // An unset key returns an empty host, and the ports default to 0.
        return ConfigStore.getDefault(CoreEnv.app).getString("MarsServiceProfile_Host", "");
    }

    public static int getLongPort(){
        return ConfigStore.getDefault(CoreEnv.app).getInt("MarsServiceProfile_port_long", 0);
    }

    public static int getApiPort(){
        return ConfigStore.getDefault(CoreEnv.app).getInt("MarsServiceProfile_port_api", 0);
    }

    @Override
    public String getServerHost() {
        return getHost();
    }

    @Override
    public String getServerIp() {
        // The configured host is returned as the IP as well.
        return getHost();
    }

    @Override
    public int[] getLongLinkPorts() {
        return new int[]{getLongPort()};
    }

    @Override
    public int getApiServerPort() {
        return getApiPort();
    }
}
