/*
 * Resolves or creates nested directories one name at a time below a base directory, finds a
 * regular file inside such a path, and reads whole files into memory. resolveDirectory and
 * ensureDirectory share the same walk. Each name is appended to the last directory reached, and
 * the walk stops with null at the first step that fails. findFile builds on resolveDirectory, and
 * readText builds on readBytes, which reports every failure as an empty array instead of throwing.
 */
package com.dalvenix.core.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读写
 */
public class FileUtils {

    /**
     * 从基础路径获取路径的快捷工具
     *
     * @param baseDir 基础路径
     * @param paths   子路径
     */
    public static File resolveDirectory(File baseDir, String... paths) {
        // With no names the base is returned unchanged and unchecked. For example,
        // resolveDirectory(root, "a", "b") gives root/a/b only if a and a/b are both existing
        // directories; otherwise it gives null.
        File path = baseDir;
        for (String name : paths) {
            File next = new File(baseDir, name);
            if (!next.exists() || !next.isDirectory()) {
                path = null;
                break;
            } else {
                path = next;
                // Moving the base forward makes each name relative to the previous directory, not
                // the original base.
                baseDir = next;
            }
        }
        return path;
    }

    /**
     * 快捷查找文件工具
     *
     * @param fileName 文件名
     * @param baseDir  基础路径
     * @param paths    子路径
     * @return 文件
     */
    public static File findFile(File baseDir, String fileName, String... paths) {
        File directory = resolveDirectory(baseDir, paths);
        if (directory == null) return null;

        File file = new File(directory, fileName);
        // A directory with the requested name counts as not found.
        return file.exists() && !file.isDirectory() ? file : null;
    }

    /**
     * 快捷创建文件夹的工具
     *
     * @param baseDir 基础路径
     * @param paths   子路径
     * @return 最后一级子路径, 路径不是文件夹或创建失败的时候返回 null
     */
    public static File ensureDirectory(File baseDir, String... paths) {
        File path = baseDir;
        for (String name : paths) {
            File next = new File(baseDir, name);
            // A step succeeds when the name is an existing directory, or is absent and mkdir
            // creates it. An existing regular file or a failed mkdir ends the walk with null.
            // mkdir makes a single level, so nesting is built one step at a time.
            if ((!next.exists() || next.isDirectory()) &&
                    (next.exists() || next.mkdir())) {
                path = next;
                baseDir = next;
            } else {
                path = null;
                break;
            }
        }
        return path;
    }

    /**
     * 读取并得到文本文件的内容
     *
     * @param file 文件
     * @return 内容
     */
    public static String readText(File file) {
        // Bytes are decoded with the platform default charset, so a read failure gives an empty
        // string.
        return new String(readBytes(file));
    }

    /**
     * 读取并得到文件的内容
     *
     * @param file 文件
     * @return 内容
     */
    public static byte[] readBytes(File file) {
        // A null, missing, unreadable or empty file all give an empty array, so callers cannot
        // tell them apart.
        if (file == null) return new byte[0];

        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            // The file is copied in 1024-byte chunks until read returns -1.
            while ((len = is.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        } finally {
            // Both streams are closed on success and on failure, and errors from close are ignored
            // so they cannot replace the returned value.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
