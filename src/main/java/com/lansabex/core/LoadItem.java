/*
 * Keeps a local copy of bundled web content under the app's external files directory. It builds
 * file and URL paths, compares the "version" number in config.js JSON, copies folders or zip files
 * out of the APK assets, unpacks zip archives and deletes files. A typical flow: checkUpdate reads
 * the stored config.js and compares it with a new version; when it is newer, an archive is
 * unpacked by unZip into getPath()/folder and later removed with deleteUpdate. Overloads without a
 * Context use Hybrid.getContext(). Most failures are printed and swallowed, and the caller gets an
 * empty string, false or a partly written result.
 */
package com.lansabex.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import com.lansabex.Hybrid;
import com.lansabex.action.Dispatcher;
import com.lansabex.utils.HLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member here is a static helper; nothing uses instance state inherited from Dispatcher.
 */
public class LoadItem extends Dispatcher {

    public static String getPath() {
        return getPath(Hybrid.getContext());
    }

    public static String getPath(Context context) {
        // Root for every local path in this class; getExternalFilesDir(null) is the app-specific
        // external directory, and its result is used without a null check.
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    public static boolean checkUpdate(String folder, String configStr) {
        // The config text is reduced to its "version" number before the comparison.
        return checkUpdate(Hybrid.getContext(), folder, LoadItem.getVersion(configStr));
    }

    public static boolean checkUpdate(Context context, String folder, String configStr) {
        return checkUpdate(context, folder, LoadItem.getVersion(configStr));
    }

    public static boolean checkUpdate(String folder, float version) {
        return checkUpdate(Hybrid.getContext(), folder, version);
    }

    /**
     * Both parts of the update decision happen here: the stored config is read from the external
     * files root.
     */
    public static boolean checkUpdate(Context context, String folder, float version) {
        String json = getStringFromExternalFiles(context, getConfigPath(folder));
        // An update is needed when no stored config exists, since a missing file reads as "", or
        // when the given version is strictly greater. For example, stored 1.0 and given 1.5 gives
        // true, while equal versions give false. A stored config that won't parse counts as
        // version 0, so any positive version triggers an update.
        if (TextUtils.isEmpty(json) || version > getVersion(json)) {
            return true;
        }
        return false;
    }

    public static float getVersion(String configStr) {
        float version = 0;
        try {
            // Fractional values are kept, so "version": 1.5 compares higher than 1. A missing key
            // or unparsable text yields 0.
            version = (float) new JSONObject(configStr).getDouble("version");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getConfigPath(String folder) {
        // Relative to the external files root, which getStringFromExternalFiles prepends; "game"
        // becomes "/game/config.js".
        return "/" + folder + "/config.js";
    }

    public static String getNativePath(String url) {
        return "file://" + getPath() + url;
    }

    public static String getNativePath(String folder, String url) {
        return "file://" + getPath() + "/" + folder + url;
    }

    public static String getVersionPath(String folder) {
        return getPath() + "/" + folder + "/config.js";
    }

    public static String getVersionUrl(String url) {
        // The millisecond timestamp makes each request URL unique, so HTTP caches don't return an
        // older config.
        return url + "/config.js" + "?t=" + System.currentTimeMillis();
    }

    public static String getVersionUrl(String url, String folder) {
        return url + "/" + folder + ".js" + "?t=" + System.currentTimeMillis();
    }

    public static String getUpdateUrl(String url) {
        return url + "?t=" + System.currentTimeMillis();
    }

    public static String getUpdateUrl(String url, String folder) {
        // For base "B" and folder "a", this yields "B/game/a.zip?t=<millis>".
        return url + "/game/" + folder + ".zip?t=" + System.currentTimeMillis();
    }

    public static void createUpdate(String folder, String url) {
        createUpdate(Hybrid.getContext(), folder, url);
    }

    public static void createUpdate(Context context, String folder, String url) {
        try {
            // url is opened as a local zip file path, not fetched. It is unpacked with overwrite
            // on into getPath()/folder.
            unZip(context, url, getPath() + "/" + folder, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteUpdate(String folder) {
        // Removes the archive that sits beside the extracted folder, for example
        // "<root>/game.zip".
        return deleteFile(getPath() + "/" + folder + ".zip");
    }

    /**
     * 从SD卡获取文件
     */
    public static String getStringFromFiles(String path) {
        String text = "";
        InputStream input = null;
        try {
            input = new FileInputStream(path);
            // The buffer is sized by available() and filled by a single read call. Any exception
            // leaves text as "", which a caller can't tell apart from an empty file.
            int length = input.available();
            byte[] buffer = new byte[length];
            input.read(buffer);
            text = new String(buffer, "utf8");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * 从SD卡获取文件
     */
    public static String getStringFromExternalFiles(Context context, String fileNamePath) {
        String text = "";
        InputStream input = null;
        try {
            // fileNamePath is appended to the root as is, so it must start with "/", as
            // getConfigPath's result does.
            input = new FileInputStream(context.getExternalFilesDir(null).getAbsolutePath() + fileNamePath);
            int length = input.available();
            byte[] buffer = new byte[length];
            input.read(buffer);
            text = new String(buffer, "utf8");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * 从assets文件夹中获取文件并读取数据
     */
    public static String getStringFromAssets(Context context, String fileName) {

        StringBuilder Reader = new StringBuilder();
        try {

            AssetManager assets = context.getAssets();
            // fileName names an assets folder, and only its config.js is read. Lines are joined
            // without newlines, which keeps JSON parsable.
            BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open(fileName + "/config.js")));
            try {
                String line;
                while ((line = bf.readLine()) != null) {

                    Reader.append(line);
                }
            } finally {
                bf.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return Reader.toString();
    }

    /**
     * 从assets目录中复制整个文件夹内容
     *
     * @param folder 需要复制的文件夹
     */
    public static void copyAssets(String folder) {
        copyAssets(Hybrid.getContext(), folder, getPath() + "/" + folder);
    }

    /**
     * 从assets目录中复制整个文件夹内容
     *
     * @param context Context
     * @param folder  需要复制的文件夹
     */
    public static void copyAssets(Context context, String folder) {
        copyAssets(context, folder, getPath(context) + "/" + folder);
    }

    /**
     * 从assets目录中复制整个文件夹内容
     *
     * @param context  Context
     * @param oldPath  String  原文件路径  如：/aa
     * @param newPath  String  复制后路径  如：xx:/bb/cc
     */
    public static void copyAssets(Context context, String oldPath, String newPath) {
        try {
            // list() returns an empty array for a plain file, so the else branch treats it as a
            // file. An asset path that doesn't exist also lands there, and its open then throws,
            // which is printed.
            String[] assets = context.getAssets().list(oldPath);
            if (assets.length > 0) {//如果是目录
                File file = new File(newPath);

                // The target directory is made before recursing, so each child file's parent
                // exists when it is written.
                file.mkdirs();//如果文件夹不存在，则递归

                for (String asset : assets) {
                    copyAssets(context, oldPath + "/" + asset, newPath + "/" + asset);
                }
            } else {//如果是文件
                InputStream is = context.getAssets().open(oldPath);
                FileOutputStream fos = new FileOutputStream(new File(newPath));
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                }
                fos.flush();//刷新缓冲区
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyAssetsToSD(String fileName) {
        try {
            // ".zip" is appended, so "game" copies the asset "game.zip" to "<root>/game.zip",
            // where unZip(folder) expects it.
            copyAssetsToSD(Hybrid.getContext(), fileName + ".zip");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyAssetsToSD(Context context, String fileName) throws IOException {
        OutputStream output = new FileOutputStream(getPath(context) + "/" + fileName);
        try {
            InputStream is = context.getAssets().open(fileName);
            try {
                byte[] buffer = new byte[1024];
                int length = is.read(buffer);
                // Copying stops when read returns -1 at end of stream.
                while (length > 0) {
                    output.write(buffer, 0, length);
                    length = is.read(buffer);
                }
                output.flush();
            } finally {
                is.close();
            }
        } finally {
            output.close();
        }
    }

    public static void unZip(String folder) {
        unZip(Hybrid.getContext(), folder);
    }

    public static void unZip(Context context, String folder) {
        try {
            // Reads "<root>/<folder>.zip" and extracts it over "<root>/<folder>", replacing
            // existing files.
            unZip(context, getPath(context) + "/" + folder + ".zip", getPath() + "/" + folder, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解压zip到指定的路径
     *
     * @param zipFileString  ZIP的名称
     * @param outPathString  要解压缩路径
     * @param overwriteState 覆盖目标文件
     * @throws IOException
     */
    public static void unZip(Context context, String zipFileString, String outPathString, boolean overwriteState) throws IOException {
        //创建解压目标目录
        File file = new File(outPathString);
        //如果目标目录不存在，则创建
        if (!file.exists()) {
            file.mkdirs();
        }
        // The canonical path ends with a separator, so the prefix test for "game/" doesn't also
        // accept a sibling such as "game2".
        String outDir = file.getCanonicalPath() + File.separator;

        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
            ZipEntry zipEntry;
            String szName = "";

            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                // skip entries that would end up outside the target directory
                if (!new File(outPathString + File.separator + szName).getCanonicalPath().startsWith(outDir)) {
                    // An entry named "../x" canonicalizes to the parent of the target, fails the
                    // prefix test and is dropped without error.
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    File folder = new File(outPathString + File.separator + szName);
                    // With overwriteState false, entries already on disk are left untouched.
                    if (overwriteState || !folder.exists()) {
                        folder.mkdir();
                    }
                } else {
                    File file2 = new File(outPathString + File.separator + szName);
                    if (overwriteState || !file2.exists()) {
                        // Parent directories are created here because archives may list files
                        // without separate directory entries.
                        file2.getParentFile().mkdirs();
                        file2.createNewFile();
                        FileOutputStream out = new FileOutputStream(file2);
                        try {
                            int len;
                            byte[] buffer = new byte[1024 * 1024];
                            // inZip.read returns only the current entry's bytes and ends at that
                            // entry's end, so each file gets exactly its own data.
                            while ((len = inZip.read(buffer)) > 0) {
                                out.write(buffer, 0, len);
                            }
                        } finally {
                            out.close();
                        }
                    }
                }
            }
        } finally {
            inZip.close();
        }
    }

    /**
     * 删除目录
     *
     * @param filePath 要删除的目录
     * @return 删除成功返回 true，否则返回 false
     */
    public static boolean deleteDirectory(String filePath) {
        SecurityManager checker = new SecurityManager();
        boolean flag = false;
        // filePath is relative to the external storage root, not the app directory: "/foo" means
        // <storage>/foo.
        if (!filePath.equals("")) {
            //如果dir对应的文件不存在，或者不是一个目录，则退出
            File path = Environment.getExternalStorageDirectory();
            File dirFile = new File(path.toString() + filePath);
            checker.checkDelete(dirFile.toString());
            if (dirFile.isDirectory()) {
                String[] fileList = dirFile.list();
                try {
                    // Only direct children are deleted. A subdirectory that isn't empty stays, so
                    // the directory delete below fails and flag stays false.
                    for (int i = 0; i < fileList.length; i++) {
                        File file = new File(dirFile.toString() + "/" + fileList[i].toString());
                        file.delete();
                    }

                    //删除当前目录
                    dirFile.delete();
                    HLog.i("DirectoryManager deleteDirectory", filePath);
                    // flag reports whether the directory is gone afterwards.
                    flag = !dirFile.exists();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * 删除文件
     *
     * @param filePath 要删除的文件
     * @return 删除成功返回 true，否则返回 false
     */
    public static boolean deleteFile(String filePath) {
        SecurityManager checker = new SecurityManager();
        File f = new File(filePath);
        checker.checkDelete(filePath);
        // true means a regular file existed and delete was called; the result of delete itself is
        // not checked. Directories and missing paths return false.
        if (f.isFile()) {
            HLog.i("DirectoryManager deleteFile", filePath);
            f.delete();
            return true;
        }
        return false;
    }

}
