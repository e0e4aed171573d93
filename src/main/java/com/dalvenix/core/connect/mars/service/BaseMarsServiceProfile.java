package com.dalvenix.core.connect.mars.service;

/**
 * Both links go to the server host; the short link uses the API port, over https when the flag is set.
 */
public abstract class BaseMarsServiceProfile implements MarsProfile {
    protected boolean isDebug;
    protected boolean isTest;

    @Override
    public String[] getBackupHosts() {
        return new String[0];
    }

    @Override
    public String getLongLinkHost() {
        return getServerHost();
    }

    @Override
    public String getShortLinkHost() {
        return getServerHost();
    }

    @Override
    public int getPort() {
        return getApiServerPort();
    }

    @Override
    public boolean isHttps() {
        return getFlag();
    }

    @Override
    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    @Override
    public void setTest(boolean test) {
        isTest = test;
    }
}
