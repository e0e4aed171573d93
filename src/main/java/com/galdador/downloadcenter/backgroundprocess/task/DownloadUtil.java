/*
 * Static helpers used around downloads: unzipping an archive through a scratch directory next to
 * it, reading free and total space in KB, probing or sampling a URL, and hex-encoding the first or
 * last 64 bytes of a file. The unzip path extracts, checks and moves each top-level entry into the
 * destination, then removes the scratch directory. getFile reads the "path" and "filename" keys
 * that TaskBundle.create writes. The other methods keep no shared state.
 */
package com.galdador.downloadcenter.backgroundprocess.task;

import android.content.Context;
import android.os.Environment;
import android.os.PowerManager;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.FileUtil2;
import com.dalvenix.core.util.StringUtils;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.UnzipError;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class DownloadUtil {

    private static final String TAG = "DownloadUtil";

    public static final int MAX_UNZIP_FILES = 250;

    /**
     * Needs non-empty paths and an existing archive. It extracts into a sibling directory named
     * from getFileNameNoExtension of the archive name plus "unzip", moves each top-level entry
     * into destPath, then deletes that directory.
     */
    public static void unzip(String filePath, String destPath, boolean deleteSrcFile) throws UnzipError {
        if (StringUtils.isEmpty(filePath) || StringUtils.isEmpty(destPath)) {
            throw new UnzipError("filePath empty");
        }

        File fileToUnzip = new File(filePath);
        if (!fileToUnzip.exists()) {
            throw new UnzipError("file to unzip " + fileToUnzip.getPath() + "not existed");
        }

        Logger.debug(TAG, "fullPath = " + filePath + " destPath = " + destPath);

        String unzipDestPath = fileToUnzip.getParent();
        File unzipDestDir = new File(unzipDestPath, FileUtil2.getFileNameNoExtension(fileToUnzip.getName()) + "unzip");
        // Clears whatever is already at the scratch path so entries left from an earlier run are
        // not moved into destPath with the new ones.
        if (unzipDestDir.exists()) {
            if (unzipDestDir.isFile()) {
                unzipDestDir.delete();
                unzipDestDir.mkdir();
            } else if (unzipDestDir.isDirectory()) {
                FileUtil2.deleteDir(unzipDestDir.getPath());
            }
        } else {
            unzipDestDir.mkdir();
        }
        File[] unzipFiles = null;
        try {
            unzipFiles = FileUtil2.unzip(filePath, unzipDestDir.getPath(), "");
            // The source is deleted only after extraction returns, so a failed unzip keeps the
            // archive.
            if (deleteSrcFile) {
                FileUtil2.deleteFile(filePath);
            }
        } catch (IOException e) {
            // Removes the partly filled scratch directory before the failure is wrapped in
            // UnzipError.
            deleteRecursive(unzipDestDir);
            String info = e.toString();
            Logger.e(DownloadUtil.class, "DynamicLoad, unzip so error: " + info);
            throw new UnzipError(null, e);
        }

        Logger.debug(TAG, "unzipDestDir.getPath() = " + unzipDestDir.getPath());

        // The scratch directory is listed again rather than trusting the returned array; that
        // array only feeds the count in the error message.
        File[] files = unzipDestDir.listFiles();
        if (files == null || files.length <= 0) {
            throw new UnzipError("unziped files count " + (unzipFiles != null ? unzipFiles.length : 0));
        }

        // Only top-level entries are visited; renameTo moves a whole subdirectory in one step. If
        // a rename fails partway, earlier entries stay in destPath and the scratch directory is
        // left in place.
        for (int i = 0; i < files.length; i++) {
            boolean exist = files[i].exists();
            Logger.debug(TAG, "files[" + i + "] = " + files[i].getName());
            if (exist) {
                File destFile = new File(destPath, files[i].getName());
                // Ensures destPath itself exists before anything is renamed into it.
                FileUtil2.makeParentDirs(destFile.getPath());
                // An occupied target is removed first, so renameTo never has to deal with an
                // existing file or directory.
                if (destFile.exists()) {
                    if (destFile.isFile()) {
                        destFile.delete();
                    } else if (destFile.isDirectory()) {
                        deleteRecursive(destFile);
                    }
                }
                Logger.debug(TAG, "destFile.getName = " + destFile.getPath());
                if (!files[i].renameTo(destFile)) {
                    throw new UnzipError("renameTo error:" + destFile.getPath() + " origin:" + files[i].getPath());
                }
            } else if (!exist) {
                throw new UnzipError("unziped file not existed :" + files[i].getPath());
            } else {
                throw new UnzipError("unziped file is dir");
            }
        }

        // Runs only once every entry has been moved.
        deleteRecursive(unzipDestDir);
    }

    /**
     * Null is ignored. A directory is emptied by deleteDir, and delete() then removes the path
     * itself, whether it was a file or a directory.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory())
                FileUtil2.deleteDir(fileOrDirectory.getPath());

            fileOrDirectory.delete();
        }
    }

    /**
     * Returns null for a null task or when either key is empty; getString2 yields "" for missing
     * keys, so absent keys land here too.
     */
    public static File getFile(TaskBundle task) {
        if (task == null) {
            return null;
        }
        String path = task.getString2("path");
        String filename = task.getString2("filename");
        File file = null;
        if (!StringUtils.isEmpty(path) && !StringUtils.isEmpty(filename)) {
            file = new File(path, filename);
        }
        return file;
    }

    public static String getHost2(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        try {
            URL u = new URL(url);
            return u.getHost();
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * 取出/data目录中实际可用的大小,以KB为单位
     */
    public static long getDataAvailableKb() {
        File path = Environment.getDataDirectory();
        long byteSize = path.getUsableSpace();
        // Integer division truncates, so 1535 usable bytes report as 1 KB.
        long kaSize = byteSize / 1024;
        return kaSize;
    }

    /**
     * 取出指定目录可用的空间,以KB为单位
     */
    public static long getFreeSpaceKb(File path) {
        // path must be non-null; only usable space is counted, not space reserved for the system.
        long byteSize = path.getUsableSpace();
        long kaSize = byteSize / 1024;
        return kaSize;
    }

    /**
     * 取出/data目录中实际的总大小,以KB为单位
     */
    public static long getDataTotalKb() {
        File path = Environment.getDataDirectory();
        long byteSize = path.getTotalSpace();
        long kaSize = byteSize / 1024;
        return kaSize;
    }

    /**
     * 判断指定的URL是否可达
     */
    public static boolean isUrlReachable(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        boolean reachable = false;
        HttpClient hc = new DefaultHttpClient();
        hc.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 10000);
        hc.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 10000);
        HttpGet hst = new HttpGet(url);

        try {
            HttpResponse response = hc.execute(hst);
            if (response != null) {
                int code = response.getStatusLine().getStatusCode();
                if (code >= 200 && code <= 206) {
                    reachable = true;
                }
            }
        } catch (Throwable ex) {
            // 请求失败视为不可达
        } finally {
            hc.getConnectionManager().shutdown();
        }
        return reachable;
    }

    /**
     * Any exception, such as a null ctx or a missing service, is treated as the screen being on.
     */
    public static boolean isScreenOn2(Context ctx) {
        try {
            PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
            return pm.isScreenOn();
        } catch (Exception e) {
            return true;
        }
    }

    private static final String[] ILLEGAL_CHARS = { "'", "<", ">", "%", "\"\"", ",", ";", "||", "[", "]", "&", "*", "/",
            "|", "\"", ":", "\\", "?", "【", "】" };

    public static class HexEncoder {
        /**
         * Used to building output as Hex
         */
        private static final char[] DIGITS_LOWER =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        /**
         * Used to building output as Hex
         */
        private static final char[] DIGITS_UPPER =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        /**
         * Each byte becomes two characters, high nibble first, so the output is twice the input
         * length. The 0xF0 mask is needed because the byte is sign-extended to int: for byte -1,
         * (0xF0 & -1) >>> 4 gives 15 and 0x0F & -1 gives 15, which is "ff" in lower case. Without
         * the mask, the shift would produce an index far past 15.
         */
        protected static char[] encode(byte[] data, char[] toDigits) {
            int l = data.length;
            char[] out = new char[l << 1];
            // two characters form the hex value.
            for (int i = 0, j = 0; i < l; i++) {
                out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
                out[j++] = toDigits[0x0F & data[i]];
            }
            return out;
        }

        public static String toHex(byte[] data, boolean lowerCase) {
            return encodeToString(data, lowerCase ? DIGITS_LOWER : DIGITS_UPPER);
        }

        protected static String encodeToString(byte[] data, char[] toDigits) {
            return new String(encode(data, toDigits));
        }
    }

    /**
     * 读取URL返回内容的前2500字节
     */
    public static String readUrlHead(String url) {
        HttpURLConnection con = null;
        InputStream is = null;
        String content = null;
        if (url == null) {
            return content;
        }
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("GET");
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            is = con.getInputStream();
            byte[] arrb = new byte[2500];
            // A single read returns at most 2500 bytes and may return fewer even when more are
            // coming. The bytes are decoded with the platform default charset.
            int nRead = is.read(arrb, 0, arrb.length);
            if (nRead > 0) {
                content = new String(arrb, 0, nRead);
            }
        } catch (Exception e) {
            // 读取失败时返回null
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                // 忽略关闭异常
            }
            if (con != null) {
                try {
                    con.disconnect();
                } catch (Exception e) {
                    // 忽略断开异常
                }
            }
        }
        return content;
    }

    /**
     * 读取文件前64字节并转换为大写十六进制字符串
     */
    public static String readFileHead(File fileToVerify) {
        String fileHead = null;
        if (fileToVerify == null) {
            return fileHead;
        }
        // Caps the length at 64: a 10-byte file reads 10 bytes and gives 20 hex characters.
        int verify_length = 64;
        if (fileToVerify.length() > 64) {
            verify_length = 64;
        } else {
            verify_length = (int) fileToVerify.length();
        }
        boolean isSucceeded = true;
        InputStream is;
        // A missing file reports length 0, so this array is empty; opening the file then throws
        // and the result is null. An existing empty file instead yields "".
        byte[] arrb = new byte[verify_length];
        is = null;
        try {
            is = new FileInputStream(fileToVerify);
            // The count read is not checked; slots that are not filled stay 0 and are still
            // encoded.
            is.read(arrb, 0, arrb.length);
        } catch (Exception e) {
            isSucceeded = false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                // 忽略关闭异常
            }
        }
        if (isSucceeded) {
            fileHead = HexEncoder.toHex(arrb, false);
        }
        return fileHead;
    }

    /**
     * 读取文件最后64字节并转换为大写十六进制字符串
     */
    public static String readFileTail(File fileToVerify) {
        String fileTail = null;
        // Missing or empty files give null here, unlike readFileHead, which gives "" for an empty
        // existing file.
        if (fileToVerify != null && fileToVerify.length() > 0) {
            boolean isSucceeded = true;
            RandomAccessFile file = null;
            int verify_length = 64;
            // For a 100-byte file reading starts at 36 for 64 bytes. For a 10-byte file start is
            // -54, clamped to 0, and 10 bytes are read.
            long start_index = fileToVerify.length() - verify_length;
            if (start_index < 0) {
                start_index = 0;
            }
            verify_length = (int) (fileToVerify.length() - start_index);
            byte[] arrb = new byte[verify_length];
            try {
                file = new RandomAccessFile(fileToVerify, "r");
                file.seek(start_index);
                file.read(arrb, 0, arrb.length);
            } catch (Exception ex) {
                isSucceeded = false;
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException e) {
                        // 忽略关闭异常
                    }
                }
            }
            if (isSucceeded) {
                fileTail = HexEncoder.toHex(arrb, false);
            }
        }

        return fileTail;
    }

}
