// Stand-in for the Tencent IM demo's file helpers (com.tencent.qcloud.timchat, not served by a registry).
package com.tencent.qcloud.timchat.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalvenix.core.app.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Files of received images and sounds, kept in the app's cache folder by name. */
public class FileUtil {
    public static String getCacheFilePath(String fileName) {
        return new File(BaseApp.getContext().getCacheDir(), fileName).getAbsolutePath();
    }

    public static boolean isCacheFileExist(String fileName) {
        return new File(getCacheFilePath(fileName)).exists();
    }

    public static boolean createFile(byte[] data, String fileName) {
        try (OutputStream out = new FileOutputStream(getCacheFilePath(fileName))) {
            out.write(data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean copyFile(String from, String to) {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The file behind a picked uri: its path for file uris, the media store's data column otherwise. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no path for this uri
        }
        return null;
    }
}
