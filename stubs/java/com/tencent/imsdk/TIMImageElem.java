// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level;
    final List<TIMImage> images = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /** The sizes the server holds: filled in once the message has been sent or received. */
    public List<TIMImage> getImageList() {
        return images;
    }
}
