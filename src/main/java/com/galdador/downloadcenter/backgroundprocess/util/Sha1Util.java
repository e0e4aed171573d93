/*
 * Streams a file through SHA-1 in 8 KB reads and returns the 20-byte digest as 40 hex characters;
 * I/O and algorithm errors reach the caller.
 */
package com.galdador.downloadcenter.backgroundprocess.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The SHA-1 of a file, as lower-case hex. */
public class Sha1Util {
    public static String compute(String path) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        InputStream in = new FileInputStream(path);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        } finally {
            // Closed in finally, so the file is released even when a read throws.
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // b & 0xff makes the byte unsigned, so -1 prints as "ff" and not as a negative number.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
