/*
 * Static, path-based file helpers. Directory work is layered: ensureDir creates, clearDir empties
 * by walking entries, and deleteDir empties and then removes, with clearDir and deleteDir calling
 * each other for nested directories. Name helpers parse the text after the last slash, and unzip
 * and copyAsset write through one private copy routine that closes the output stream. Most methods
 * report failure as false or null instead of throwing; unzip throws IOException.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dalvenix.core.CoreEnv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File and directory helpers by path: existence, creating and emptying directories, deleting,
 * names and suffixes, reading text, unzipping, copying assets and saving bitmaps.
 */
public final class FileUtil2 {
    private FileUtil2() {
    }

    public static boolean isDebuggable() {
        // False while CoreEnv.app has not been set, so early callers get non-debug behaviour.
        return CoreEnv.app != null && Utils.isDebuggable(CoreEnv.app);
    }

    public static boolean exists(String path) {
        // Null or empty paths count as absent rather than naming the current directory.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    public static boolean isFileExist(String path) {
        return exists(path);
    }

    /** Creates the directory and its parents; true when it exists afterwards. */
    public static boolean ensureDir(String dir) {
        File file = new File(dir);
        // mkdirs returns false for a directory that already exists, so isDirectory is checked
        // first.
        return file.isDirectory() || file.mkdirs();
    }

    public static boolean createDir(String dir) {
        return ensureDir(dir);
    }

    public static boolean createDirs(String dir) {
        return ensureDir(dir);
    }

    public static boolean makeDir(String dir) {
        return ensureDir(dir);
    }

    public static boolean makeParentDirs(String path) {
        File parent = new File(path).getParentFile();
        // A bare name has no parent component, so no directory is needed and the result is true.
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }

    /** Creates the directory; when clear is set, empties it too. */
    public static boolean prepareDir(String dir, boolean clear) {
        boolean ok = ensureDir(dir);
        // The directory is cleared only when creation succeeded; the result reports creation, not
        // clearing.
        if (ok && clear) {
            clearDir(dir, true);
        }
        return ok;
    }

    /** Deletes the files in the directory, and with recursive its subdirectories too. */
    public static void clearDir(String dir, boolean recursive) {
        File[] files = new File(dir).listFiles();
        // listFiles gives null for a missing path or a non-directory, which leaves nothing to
        // clear.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    // deleteDir calls clearDir again, so a tree is emptied depth first before each
                    // directory is removed.
                    deleteDir(file.getPath());
                }
            } else {
                // Delete results are ignored; a file that remains makes the parent's later delete
                // return false.
                file.delete();
            }
        }
    }

    public static void cleanDir(String dir, boolean recursive) {
        clearDir(dir, recursive);
    }

    /** Deletes the directory with everything in it. */
    public static boolean deleteDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // A path that is already gone counts as success.
            return true;
        }
        clearDir(dir, true);
        // File.delete only removes an empty directory, hence the clear first.
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Directories take the recursive path; plain files and missing paths go to File.delete,
        // which gives false for a missing path.
        return file.isDirectory() ? deleteDir(path) : file.delete();
    }

    public static boolean deleteFile(String dir, String name) {
        return deleteFile(new File(dir, name).getPath());
    }

    /** The last part of a path or URL, e.g. "b.svga" for "http://h/a/b.svga". */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        // With no slash, lastIndexOf gives -1 and the whole string is returned; a trailing slash
        // gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileNameNoExtension(String path) {
        String name = getFileName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "a.tar.gz" gives "a.tar", and ".nomedia" gives "".
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getNameWithoutExtension(String path) {
        return getFileNameNoExtension(path);
    }

    /** The suffix with its dot, e.g. ".svga"; "" when there is none. */
    public static String getFileSuffix(String path) {
        String name = getFileName(path);
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** A file name made from the whole string: the hex MD5 of it. */
    public static String getFileKey(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The hex MD5 of the UTF-8 bytes turns any text, slashes included, into a fixed-length
            // name; on any exception the decimal String hashCode is used instead.
            return Utils.toHex(md.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    public static boolean isValidFileName(String name) {
        // 255 is the usual file-system limit on a name's length; "." and ".." are rejected because
        // they name directories.
        if (TextUtils.isEmpty(name) || name.length() > 255 || ".".equals(name) || "..".equals(name)) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            // Rejects path separators, characters reserved on common file systems, and NUL.
            if ("/\\:*?\"<>|\0".indexOf(name.charAt(i)) >= 0) {
                return false;
            }
        }
        return true;
    }

    public static String readFile(Context context, String path) {
        File file = new File(path);
        // Missing paths and directories both give null.
        if (!file.isFile()) {
            return null;
        }
        return FileUtils.readText(file);
    }

    /** Unzips the entries whose names start with entryPrefix ("" for all) into dir. */
    public static File[] unzip(String zipPath, String dir, String entryPrefix) throws IOException {
        return unzip(new File(zipPath), dir, entryPrefix);
    }

    public static File[] unzip(File zip, String dir, String entryPrefix) throws IOException {
        File destDir = new File(dir);
        // The separator is appended so that a sibling such as /data/outx does not pass the prefix
        // check against /data/out.
        String destPath = destDir.getCanonicalPath() + File.separator;
        List<File> files = new ArrayList<>();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = entry.getName();
                // A null prefix keeps every entry, just as an empty one does.
                if (entryPrefix != null && !name.startsWith(entryPrefix)) {
                    continue;
                }
                File out = new File(destDir, name);
                // Canonical paths resolve "..", so an entry such as "../x" lands outside the
                // target and aborts the unzip; files already written stay on disk.
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("zip entry outside the target: " + name);
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are created even when the archive has no directory entries for them.
                makeParentDirs(out.getPath());
                // copy closes only the output stream, so the zip stream stays open for the next
                // entry.
                copy(in, new FileOutputStream(out));
                files.add(out);
            }
        } finally {
            in.close();
        }
        // Only regular files are returned, in archive order; directory entries are not listed.
        return files.toArray(new File[0]);
    }

    /** The file an asset is copied to by copyAsset. */
    public static File getAssetZip(Context context, String assetName) {
        return new File(context.getFilesDir(), assetName);
    }

    /** Copies the asset into the app's files directory; an existing copy stays unless overwrite. */
    public static boolean copyAsset(Context context, String assetName, boolean overwrite) {
        File out = getAssetZip(context, assetName);
        if (out.exists() && !overwrite) {
            // An existing copy counts as success without any check of its content.
            return true;
        }
        try {
            InputStream in = context.getAssets().open(assetName);
            try {
                copy(in, new FileOutputStream(out));
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Saves the bitmap as a PNG named name in dir; returns its path, or null on failure. */
    public static String storeImage(Bitmap bitmap, String dir, String name) {
        ensureDir(dir);
        File file = new File(dir, name);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                // Quality 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Loops until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The output is closed even when reading fails; closing the input is left to the
            // caller.
            out.close();
        }
    }
}
