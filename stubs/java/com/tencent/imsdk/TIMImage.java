// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server.
package com.tencent.imsdk;

import java.io.File;
import java.io.FileOutputStream;

/** One size of a sent image; the bytes came with the message. */
public class TIMImage {
    private final TIMImageType type;
    private final String uuid;
    private final byte[] bytes;

    TIMImage(TIMImageType type, String uuid, byte[] bytes) {
        this.type = type;
        this.uuid = uuid;
        this.bytes = bytes;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public long getSize() {
        return bytes.length;
    }

    public String getUrl() {
        return TIMFiles.fileFor(uuid, bytes).getAbsolutePath();
    }

    /** Writes the image to path. */
    public void getImage(String path, TIMCallBack callBack) {
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onError(TIMManager.ERR_IO, String.valueOf(e.getMessage()));
        }
    }
}
