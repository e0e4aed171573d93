// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int appId;
    private String logPath;

    public TIMSdkConfig(int appId) {
        this.appId = appId;
    }

    public int getSdkAppId() {
        return appId;
    }

    public TIMSdkConfig setLogPath(String logPath) {
        this.logPath = logPath;
        return this;
    }
}
