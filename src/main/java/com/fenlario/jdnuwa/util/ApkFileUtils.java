package com.fenlario.jdnuwa.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Where the upgrade keeps its installer, and whether a downloaded installer is whole.
 */
public class ApkFileUtils {

    /** The app's own files folder for installers ("apk"), made if missing. */
    public static String getApkDir(Context context) {
        File dir = new File(context.getFilesDir(), "apk");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** True when the file exists and its MD5 is the expected one (any case). */
    public static boolean isFileValid(String path, String md5) {
        File file = new File(path);
        return file.exists() && !TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(Md5Utils.fileMd5(file));
    }
}
