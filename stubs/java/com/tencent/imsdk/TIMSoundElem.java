// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server.
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;
    String uuid = "";

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    /** A playable address of the sound: its local file. */
    public void getUrl(TIMValueCallBack<String> callBack) {
        if (path.isEmpty() || !new java.io.File(path).exists()) {
            callBack.onError(TIMManager.ERR_IO, "sound file missing");
        } else {
            callBack.onSuccess(path);
        }
    }
}
