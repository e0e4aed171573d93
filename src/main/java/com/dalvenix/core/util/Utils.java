/*
 * Collects stateless static helpers for process identity, the debuggable flag, hex and MD5
 * digests, text reading and phone-number format checks. getProcessName feeds
 * ConfigStore.getDefault, which names the default store after the running process, so its
 * "null_name" fallback gives one shared store name wherever lookup fails. The readers and
 * getFileMd5 swallow failures and return "" instead of throwing, except readStreamText, which
 * passes IOException on and closes the stream it is given.
 */
package com.dalvenix.core.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.dalvenix.core.log.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class Utils {

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getProcessName(Context context) {
        try {
            // Matches this pid against the running app processes; a null manager, a null list, an
            // empty name, no match or any Throwable all give "null_name".
            int pid = android.os.Process.myPid();
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                Logger.logError("Utils", "ActivityManager got null!");
                return "null_name";
            }
            if (activityManager.getRunningAppProcesses() == null) {
                Logger.logError("Utils", "getRunningAppProcesses got null!");
                return "null_name";
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    if (StringUtils.isEmpty(appProcess.processName)) {
                        return "null_name";
                    }
                    return appProcess.processName;
                }
            }
        } catch (Throwable e) {
            Logger.logException("Utils", e);
        }
        return "null_name";
    }

    public static String readProcessCmdline() {
        BufferedReader cmdlineReader = null;
        try {
            File cmdlineFile = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            cmdlineReader = new BufferedReader(new FileReader(cmdlineFile));
            // Only the first line, trimmed; trim also strips trailing NUL separators. An empty
            // file makes readLine return null, whose NullPointerException is caught and gives "".
            return cmdlineReader.readLine().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isDebuggable(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        ApplicationInfo appinfo = null;
        try {
            appinfo = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException("Utils", e);
            e.printStackTrace();
        }

        // A NameNotFoundException leaves appinfo null, which counts as not debuggable.
        boolean debuggable = ((null != appinfo) && (0 < (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE)));
        Logger.log("Utils", "isDebugMode debuggable: " + debuggable);
        return debuggable;
    }

    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";

        StringBuffer result = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Each byte becomes two lowercase digits: 0x0A gives 10, below 16, so "0a"; -1 masks
            // to 255 and gives "ff".
            int iVal = buf[i] & 0xff;
            if (iVal < 16) {
                result.append("0");
            }
            result.append(Integer.toHexString(iVal));
        }
        return result.toString();
    }

    public static void checkAssert(boolean assertCondition) {
        // Has no effect unless the runtime enables assertions.
        assert assertCondition;
    }

    public static String readAssetText(Context context, String fileName) {
        String result = "";
        try {
            InputStream is = context.getAssets().open(fileName);
            // Any failure returns ""; readStreamText has already closed the stream before this
            // close.
            result = readStreamText(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String readStreamText(InputStream is) throws IOException {
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead = 0;
        // Copies in 1 KB chunks until end of stream; toString then uses the platform default
        // charset.
        while ((bytesRead = is.read(buffer)) != -1) {
            outstr.write(buffer, 0, bytesRead);
        }
        outstr.close();
        is.close();
        return outstr.toString();
    }

    public static String getFileMd5(File file) {
        if (file == null) {
            return null;
        }

        InputStream fis = null;
        byte[] buffer = new byte[8192];
        int numRead;
        StringBuffer md5sb = new StringBuffer();
        try {
            fis = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance("MD5");
            while ((numRead = fis.read(buffer)) != -1) {
                md.update(buffer, 0, numRead);
            }

            // The 16-byte digest becomes 32 hex characters; if opening, reading or the algorithm
            // lookup fails, md5sb stays empty and "" is returned, while a null file gives null.
            md5sb.append(Utils.toHex(md.digest()));
        } catch (FileNotFoundException e) {
            Logger.logException(Utils.class, e);
        } catch (NoSuchAlgorithmException e) {
            Logger.logException(Utils.class, e);
        } catch (IOException e) {
            Logger.logException(Utils.class, e);
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }
        }
        return md5sb.toString();
    }

    public static boolean isValidPhoneNumber(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }

        // Requires a whole-string match: 1, one character from the bracketed set, then exactly
        // nine digits, so eleven characters.
        Pattern pattern = Pattern.compile("^[1][2|3|4|5|6|7|8|9][0-9]{9}$");
        Matcher matcher = pattern.matcher(mobiles);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }
}
