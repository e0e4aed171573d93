/*
 * Downloads remote resources into per-category folders under a fixed external storage root and
 * reports results through DownloadCallback. downloadAndUnzip and downloadAndUnzipToDir derive an
 * unzip folder from the URL's name and version query value. If that folder exists, they call
 * onSuccess at once on the caller's thread. Otherwise they start a DownloadTask that overwrites,
 * unzips into that folder, deletes the archive and reports the folder path. downloadIfNotExist and
 * downloadToFile fetch a single file without unzipping and report its path. GiftManager finds
 * unzipped gift files through getUnzipPath, so the path rules here and the download location must
 * stay in step.
 */
package com.telbenia.telbenia.service.gift;

import android.text.TextUtils;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.FileUtil2;
import com.dalvenix.core.util.StringUtils;
import com.galdador.downloadcenter.task.DownloadListener;
import com.galdador.downloadcenter.task.DownloadTask;

import java.io.File;

/**
 * 资源下载工具类
 */

public class ResourceDownloadUtils {

    public static void downloadAndUnzip(String category, String url, DownloadCallback downloadCallback) {
        downloadAndUnzipToDir(category, "", url, downloadCallback);
    }

    /**
     * @param category         目录的分类，一般为业务
     * @param dir              下载后的文件存放到的目录
     * @param url              下载链接
     * @param downloadCallback 下载结果的回调
     */
    public static void downloadAndUnzipToDir(String category, String dir, String url, DownloadCallback downloadCallback) {
        // The archive goes to root/category/, or to root/category/dir/ when dir is non-empty.
        String downloadDirPath = "/storage/emulated/0/telbenia/.nomedia" + File.separator + category + File.separator;
        if (!TextUtils.isEmpty(dir)) {
            downloadDirPath += dir + File.separator;
        }
        String unzipPath;
        if (TextUtils.isEmpty(dir)) {
            unzipPath = getUnzipPath(category, url);
        } else {
            unzipPath = getUnzipPathInDir(category, dir, url);
        }
        String fileName = FileUtil2.getFileName(url);
        // An existing unzip folder counts as already downloaded. Because the folder name carries
        // the version, a changed version misses this check and downloads again.
        boolean isUnzipExist = FileUtil2.isFileExists(unzipPath);
        Logger.debug("DownloadUtils", "isUnzipExist：%b unzipPath:%s ", isUnzipExist, unzipPath);

        //如果已经下载过了，则回调成功。否则进行下载和回调
        if (!isUnzipExist) {
            // The listener reports this unzip folder, not the downloaded archive file.
            final String targetPath = unzipPath;
            DownloadTask build = new DownloadTask.Builder(url, downloadDirPath, fileName)
                    .setOverwrite(true) //是否覆盖下载
                    .setNeedUnzip(true)
                    .setUnzipPath(unzipPath) //解压路径
                    .setDeleteSource(true)// 是否删除原文件
                    .setListener(new DownloadListener() {

                        @Override
                        public void onComplete(DownloadTask task) {
                            Logger.info("DownloadUtils", "download complete = " + url);
                            if (downloadCallback != null) {
                                downloadCallback.onSuccess(targetPath);
                            }
                        }

                        @Override
                        public void onError(DownloadTask task, int errorType, String info) {
                            Logger.error("DownloadUtils", "download errorType = " + errorType + " info = " + info + " url = " + url);
                            // Error type -5 is reported as success with the unzip folder. If the
                            // callback's onSuccess throws, the exception is logged and onFailure
                            // is called instead, so the caller still gets a result.
                            if (errorType == -5) {
                                try {
                                    if (downloadCallback != null) {
                                        downloadCallback.onSuccess(targetPath);
                                    }
                                } catch (Exception e) {
                                    Logger.debug("DownloadUtils", e);
                                    if (downloadCallback != null) {
                                        downloadCallback.onFailure();
                                    }
                                }

                            } else {
                                if (downloadCallback != null) {
                                    downloadCallback.onFailure();
                                }
                            }
                        }

                        @Override
                        public void onProgressChange(DownloadTask task, long totalSize, long curSize) {
                            Logger.info("DownloadUtils", "totalSize = " + totalSize + " curSize = " + curSize);
                        }

                        @Override
                        public void onStart(DownloadTask task) {
                            Logger.info("DownloadUtils", "download start = ");
                        }

                    }).build();
            build.start();
        } else {
            // Already unzipped: onSuccess runs before this method returns, and no task is started.
            if (downloadCallback != null) {
                downloadCallback.onSuccess(unzipPath);
            }
        }
    }

    /**
     * Result listener: onSuccess gets an unzip folder from the unzip methods and a file path from
     * downloadToFile; onFailure carries no detail.
     */
    public interface DownloadCallback {
        void onFailure();

        void onSuccess(String unzipPath);
    }


    public static String getUnzipPath(String category, String url) {
        return getUnzipPathInDir(category, "", url);
    }

    /**
     * Joins the root, the category, the optional dir, the URL name without extension from
     * FileUtil2, and v plus the query version. A URL ending in a.zip?v=3 gives that name part
     * followed by v3. With no query, the name part is followed by a bare v.
     */
    public static String getUnzipPathInDir(String category, String dir, String url) {
        String downloadDirPath = "/storage/emulated/0/telbenia/.nomedia" + File.separator + category + File.separator;
        if (!TextUtils.isEmpty(dir)) {
            downloadDirPath += dir + File.separator;
        }

        String unzipDir = FileUtil2.getNameWithoutExtension(url);
        String unzipVer = "v" + getUrlVersion(url);
        String unzipPath = downloadDirPath + unzipDir + unzipVer;
        return unzipPath;
    }

    /**
     * Takes the query text after the first '?' (up to any second '?'), then the piece between its
     * first and second '='. For a.zip?v=3 that is 3, and for a.zip?a=1&v=2 it is 1&v. With no '?',
     * or no value after '=', the result is empty.
     */
    private static String getUrlVersion(String url) {
        String version = "";
        if (TextUtils.isEmpty(url)) {
            return version;
        }
        if (url.contains("?")) {
            String[] split = url.split("\\?");
            if (split.length > 1) {
                if (StringUtils.isNotEmpty(split[1])) {
                    String[] split1 = split[1].split("=");
                    if (split1.length > 1) {
                        version = split1[1];
                    }
                }
            }
        }
        return version;
    }

    /**
     * Starts a download every time, with no existence check, into root/category/ under the file
     * name FileUtil2 derives from the URL.
     */
    public static void downloadIfNotExist(String url, String category, final DownloadCallback callback) {
        String fileName = FileUtil2.getFileName(url);
        String downloadDirPath = "/storage/emulated/0/telbenia/.nomedia" + File.separator + category + File.separator;
        downloadToFile(url, downloadDirPath, fileName, callback);
    }

    /**
     * @param path     下载的文件放到的目录
     * @param callback 下载结果的回调，onSuccess的参数为用户设备上的该文件的路径
     */
    public static void downloadToFile(String url, String path, String fileName, final DownloadCallback callback) {
        // Adds a trailing separator when it is missing, so path music and name a.json give
        // music/a.json.
        if (!path.endsWith(File.separator)) {
            path += File.separator;
        }
        final String filePath = path + fileName;
        // The existence check here is only logged; the task below is built and started whether or
        // not the file exists.
        Logger.info("DownloadUtils", "downloadIfNotExist fileName = " + fileName
                + ", path = " + path
                + ", url = " + url
                + ", fileIsExit = " + FileUtil2.isFileExists(filePath));
        DownloadTask build = new DownloadTask.Builder(url, path, fileName).setListener(
                new DownloadListener() {

                    /**
                     * 下载任务完成回调
                     */
                    @Override
                    public void onComplete(DownloadTask task) {
                        Logger.info("DownloadUtils", "download onComplete.");
                        if (callback != null) {
                            callback.onSuccess(filePath);
                        }

                    }

                    /**
                     * 下载任务出错回调
                     *
                     * @param errorType 错误码
                     * @param info      错误信息
                     */
                    @Override
                    public void onError(DownloadTask task, int errorType, String info) {
                        Logger.error("DownloadUtils", "onError errorType = " + errorType + ", errorInfo = " + info);
                        // Error type -5 is reported as success with the file path. An exception
                        // thrown from that call is logged and turned into onFailure.
                        if (errorType == -5) {
                            try {
                                callback.onSuccess(filePath);
                            } catch (Exception e) {
                                Logger.info("DownloadUtils", "MusicJsonDownloadUtils  Exception = ", e);
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }

                        } else {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    }

                    /**
                     * 下载任务进度变化回调
                     *
                     * @param totalSize 文件总大小
                     * @param curSize   当前下载大小
                     */
                    @Override
                    public void onProgressChange(DownloadTask task, long totalSize, long curSize) {
                        Logger.info("DownloadUtils", "onProgressChange totalSize = " + totalSize + " curSize = " + curSize);

                    }

                    /**
                     * 下载任务开始回调
                     */
                    @Override
                    public void onStart(DownloadTask task) {
                        Logger.info("DownloadUtils", "download onStart ... ");
                    }
                }).build();
        Logger.info("DownloadUtils", "start download......");
        build.start();
    }
}
