/*
 * Upgrade helpers: where installers are stored, whether a downloaded one matches its MD5, whether
 * the app is in the foreground, how to hand a file to the system installer, and the app's label
 * and icon as a bitmap. The methods are static and independent, except that installApk builds its
 * intent through getInstallIntent.
 */
package com.fenlario.jdnuwa.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Where the upgrade keeps its installer, and whether a downloaded installer is whole.
 */
public class ApkFileUtils {

    /** The app's own files folder for installers ("apk"), made if missing. */
    public static String getApkDir(Context context) {
        File dir = new File(context.getFilesDir(), "apk");
        // The result of mkdirs is ignored; a folder that already exists simply stays.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** True when the file exists and its MD5 is the expected one (any case). */
    public static boolean isFileValid(String path, String md5) {
        File file = new File(path);
        // A null or empty expected MD5 fails the check. Because of short-circuiting, the hash is
        // computed only when the file exists and an MD5 is given.
        return file.exists() && !TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(Md5Utils.fileMd5(file));
    }

    /** True when one of the app's processes is in the foreground. */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only a process named exactly like the package counts, so a secondary process such as
            // "pkg:remote" in the foreground does not.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** The system installer for the file (through the app's file provider from Android 7). */
    public static Intent getInstallIntent(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file URI handed to another app is rejected. A content URI from the
            // provider with authority package + ".fileprovider" is used instead, and read access
            // is granted to the installer.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        // This MIME type sends the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    public static void installApk(Context context, File apk) {
        // NEW_TASK is set on the intent, so any context, including the application context, can
        // start it.
        context.startActivity(getInstallIntent(context, apk));
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // A bitmap drawable hands back its own bitmap rather than a new one.
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        // Drawables without an intrinsic size report -1, so both sizes are clamped to at least 1
        // pixel, which Bitmap.createBitmap requires.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
