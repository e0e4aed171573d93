/*
 * Reads a whole file from the app's assets and decodes it as UTF-8 text, through a single shared
 * instance. Bytes are copied in 2048-byte chunks into an in-memory buffer. On an I/O error the
 * stack trace is printed and null is returned. Both streams are closed in finally on every path,
 * and any close errors are printed and swallowed.
 */
package com.talrelin.miya.game.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetReader {
    public static final AssetReader INSTANCE = new AssetReader();

    private AssetReader() {
    }

    public final String readAssetText(Context context, String fileName) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int read;
            // read returns -1 at end of stream, and only the bytes actually read in each pass are
            // written.
            while ((read = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byte[] output = byteArrayOutputStream.toByteArray();
            // The finally block still closes both streams before this value reaches the caller.
            return new String(output, Charsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }
}
