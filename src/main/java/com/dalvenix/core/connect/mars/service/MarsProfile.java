package com.dalvenix.core.connect.mars.service;

/**
 * Server settings of the long link (host, ports) and of the short link (host, port, scheme).
 */
public interface MarsProfile {
    String getServerHost();

    String getServerIp();

    int[] getLongLinkPorts();

    int getApiServerPort();

    boolean getFlag();

    String[] getBackupHosts();

    String getLongLinkHost();

    String getShortLinkHost();

    /** The short link's port. */
    int getPort();

    boolean isHttps();

    void setDebug(boolean debug);

    void setTest(boolean test);
}
