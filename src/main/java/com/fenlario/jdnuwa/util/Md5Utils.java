/*
 * Builds uppercase hex MD5 strings for files. fileMd5 maps the whole file read-only into memory,
 * digests it in one update, and passes the bytes to toHex. It returns "" if the file does not
 * exist or on an I/O or algorithm error.
 */
package com.fenlario.jdnuwa.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    
    public static String fileMd5(File file) {
        if (!file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file length is mapped at once, so a file of length 0 maps an empty buffer.
            MappedByteBuffer buffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(buffer);
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {}
            }
        }
        // Reached only after an exception was caught.
        return "";
    }
    
    public static String toHex(byte[] hashCode) {
        // Each byte becomes two characters, so a 16-byte MD5 gives 32 characters.
        char[] chars = new char[hashCode.length << 1];
        char[] hexChars = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int index = 0;

        for (int i = 0; i < hashCode.length; ++i) {
            // The mask cancels sign extension: byte -1 becomes int 0xFFFFFFFF, >>>4 then &15 gives
            // 15 ('F'), and the low &15 also gives 'F', so the result is "FF".
            int hexCode = hashCode[i] >>> 4 & 15;
            chars[index++] = hexChars[hexCode];
            hexCode = hashCode[i] & 15;
            chars[index++] = hexChars[hexCode];
        }

        return new String(chars);
    }
}
