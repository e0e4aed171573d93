/*
 * Gathers log files into one zip archive for feedback. collectAndCompressLogs flushes buffered
 * logs, collects the main, service and secondary log entries under the log directory, optionally
 * the crash log and today's QAVSDK_ and imsdk_ files, plus any .dmp file, and zipFiles writes them
 * to logsZip.zip in the log directory. Any exception is logged and turned into a null return.
 */
package com.telbenia.telbenia.service.user.impl;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.log.LogFiles;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.BasicUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogUploader {
    public File compressLogs() {
        // Includes the crash log and the dated SDK log files.
        return collectAndCompressLogs(true);
    }

    public File collectAndCompressLogs(boolean compressCrash) {
        Pattern qlogPattern;
        Pattern impattern;
        try {
            // Flushing first makes buffered log lines reach disk before the files are read.
            LogFiles.flushLogs();
            String path = getLogDir();
            List<File> fileList = new ArrayList();
            String[] dirNames = getLogDirNames();
            int count = dirNames.length;
            String dirName;
            for (int i = 0; i < count; ++i) {
                dirName = dirNames[i];
                String perLogDir = path + File.separator + dirName;
                // Only entries that exist are added, so a missing log leaves no gap in the list.
                if (!BasicUtils.isEmptyText(perLogDir) && (new File(perLogDir)).exists()) {
                    fileList.add(new File(perLogDir));
                }
            }

            if (compressCrash) {
                // Each pattern matches a name with its prefix followed by today's date in yyyyMMdd
                // form, so only the current day's SDK logs are taken.
                qlogPattern = Pattern.compile(String.format("QAVSDK_%s.*", new SimpleDateFormat("yyyyMMdd").format(new Date())));
                impattern = Pattern.compile(String.format("imsdk_%s.*", new SimpleDateFormat("yyyyMMdd").format(new Date())));
                this.addCrashFile(fileList);
            } else {
                qlogPattern = null;
                impattern = null;
            }

            File[] files = (new File(path)).listFiles();
            if (files != null) {
                // A file can pass more than one test and then be added more than once; zipFiles
                // stores each copy under its own entry name.
                for (File file : files) {
                    if (qlogPattern != null && qlogPattern.matcher(file.getName()).matches()) {
                        fileList.add(file);
                    }

                    if (impattern != null && impattern.matcher(file.getName()).matches()) {
                        fileList.add(file);
                    }

                    if (file.isFile() && file.getName().contains(".dmp")) {
                        fileList.add(file);
                    }
                }
            }

            return zipFiles(fileList);
        } catch (Exception e) {
            Logger.error("feedback", "compress logs file error = " + e);
            return null;
        }
    }

    private File zipFiles(List<File> fileList) {
        File zipFile = null;
        // An empty list yields null without creating an archive.
        if (fileList.size() <= 0) {
            return null;
        } else {
            byte[] buf = new byte[1024];
            FileOutputStream fos = null;
            ZipOutputStream zos = null;
            FileInputStream in = null;
            try {
                String zipPath = this.getLogDir() + File.separator + "logsZip.zip";
                Logger.verbose("feedback", "zipPath = " + zipPath);
                zipFile = new File(zipPath);
                // Any archive left from an earlier call is deleted, so each call writes a fresh
                // logsZip.zip.
                if (zipFile.exists()) {
                    zipFile.delete();
                }

                zipFile.createNewFile();
                fos = new FileOutputStream(zipPath);
                zos = new ZipOutputStream(fos);

                for (int i = 0; i < fileList.size(); ++i) {
                    File file = fileList.get(i);
                    if (file != null && file.exists()) {
                        // The list index is appended to each entry name to keep names unique; for
                        // example, the third file, app.log, becomes app.log.2.
                        ZipEntry ze = new ZipEntry(file.getName() + "." + i);
                        zos.putNextEntry(ze);
                        in = new FileInputStream(file);

                        int l;
                        while ((l = in.read(buf)) > 0) {
                            // Copies in 1024-byte chunks until read returns -1 at end of file.
                            zos.write(buf, 0, l);
                        }

                        in.close();
                    }
                }

                zos.closeEntry();
                zos.close();
                return zipFile;
            } catch (Exception e) {
                Logger.error("feedback", "compress logs file error = " + e.getMessage());
                // Streams are closed in reverse order of opening, and errors while closing are
                // ignored.
                closeQuietly(in);
                closeQuietly(zos);
                closeQuietly(fos);
                return null;
            }
        }
    }

    private String getLogDir() {
        return Logger.getLogDir();
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static String[] getLogDirNames() {
        return new String[]{LogFiles.getMainLogName(), LogFiles.getServiceLogName(), LogFiles.getSecondaryLogName()};
    }

    private void addCrashFile(List<File> fileList) {
        File crashFile = new File(this.getCrashDir() + LogFiles.getServiceLogName());
        if (crashFile.exists()) {
            fileList.add(crashFile);
        }
    }

    private String getCrashDir() {
        // The service log name is appended directly to this path, which ends in a slash.
        return Logger.storageRoot + "/" + CoreEnv.tag + "/" + CoreEnv.processName + ":marsservice/logs/";
    }
}
