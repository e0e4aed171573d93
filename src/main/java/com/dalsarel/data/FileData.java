package com.dalsarel.data;

import android.content.Context;

import com.dalvenix.core.util.FileUtil2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the data store: paths made on demand, files checked, copied and deleted.
 */
public class FileData {

    public enum PathStatus {
        EXISTS, SUCCESS, ERROR
    }

    /** Makes the directory; EXISTS when it was there already, ERROR when it cannot be made. */
    public static PathStatus createPath(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            return PathStatus.EXISTS;
        }
        return dir.mkdirs() ? PathStatus.SUCCESS : PathStatus.ERROR;
    }

    public static boolean isFileExist(String path) {
        return FileUtil2.exists(path);
    }

    public static boolean deleteFile(String path) {
        return FileUtil2.deleteFile(path);
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean deleteAllFile(String path) {
        return FileUtil2.deleteFile(path);
    }

    /** The named folder in the app's cache directory, made if missing. */
    public static String getAppCache(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean copyFile(String srcPath, String destPath) {
        FileUtil2.makeParentDirs(destPath);
        try {
            InputStream in = new FileInputStream(srcPath);
            try {
                OutputStream out = new FileOutputStream(destPath);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
