// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server.
package com.tencent.imsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Files that messages carry: read for sending, kept under the temp folder when received. */
final class TIMFiles {
    private TIMFiles() {
    }

    static byte[] read(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        }
        return data;
    }

    static File fileFor(String uuid, byte[] bytes) {
        File file = new File(new File(System.getProperty("java.io.tmpdir"), "timfiles"), uuid);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (IOException ignored) {
                // the caller sees a missing file
            }
        }
        return file;
    }
}
