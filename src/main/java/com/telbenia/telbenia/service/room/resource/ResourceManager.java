/*
 * Sets up the shared Universal Image Loader once, with an age-limited disk cache in a
 * "yinpaiimage" folder under the app cache directory. It then uses that cache to fetch zipped
 * resource bundles by URL. getResourceDir drives the flow: preloadFile downloads the URL into the
 * disk cache, renameWithSuffix moves the cached file to a ".zip" sibling, and unzip extracts it
 * into a directory at the cache file's own path. findFileBySuffix and getImagesDir locate content
 * inside such a directory.
 */
package com.telbenia.telbenia.service.room.resource;

import android.app.ActivityManager;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.ApplicationProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ResourceManager {

    /**
     * Holds the default DisplayImageOptions passed to the loader configuration, not a loader.
     */
    public com.nostra13.universalimageloader.core.DisplayImageOptions imageLoader;
    public com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache diskCache;
    public com.nostra13.universalimageloader.core.download.BaseImageDownloader downloader;
    public ResourceKeyGenerator keyGenerator;

    /**
     * Absolute path of the "yinpaiimage" cache folder, set only by init.
     */
    public String cacheDir = "";
    private static ResourceManager inst;
    public ArrayList<String> loadingUrls = new ArrayList();

    /**
     * Lazy singleton; the first call runs init through the private constructor.
     */
    public static ResourceManager getInstance() {
        if (inst == null) {
            inst = new ResourceManager();
        }
        return inst;
    }

    /**
     * Init failures are only printed, so the instance can exist with its cache fields still null.
     */
    private ResourceManager() {
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() throws Exception {

        final Context context = ApplicationProvider.INSTANCE.getApplication();
        ImageLoader inst = ImageLoader.getInstance();
        // All setup, including cacheDir, runs only when inst.isInited() is false; otherwise every field
        // keeps its default.
        if (!inst.isInited()) {
            // The second argument asks for external cache storage when it is available.
            File cacheDir2 = StorageUtils.getCacheDirectory(context, true);
            File dir = new File(cacheDir2, "yinpaiimage");
            this.cacheDir = dir.getAbsolutePath();

            imageLoader = (new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder())
                    .cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true).resetViewBeforeLoading(true)
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                    .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer()).build();
            ActivityManager s = (ActivityManager) context.getSystemService("activity");
            // Memory cache size is one seventh of the app's memory class in bytes; a memory class
            // of 64 MB gives 67108864 / 7 = 9586980 bytes.
            int memoryClass = s.getMemoryClass() * 1024 * 1024 / 7;
            downloader = new com.nostra13.universalimageloader.core.download.BaseImageDownloader(context) {
                @Override
                protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
                    HttpURLConnection conn = super.createConnection(url, extra);
                    // HTTP-level caching is turned off, so every download goes to the network and
                    // only the disk cache keeps copies.
                    conn.setUseCaches(false);
                    return conn;
                }

                @Override
                public InputStream getStream(String imageUri, Object extra) throws IOException {

                    // mipmap://<资源id> 直接读取本地raw资源
                    if (imageUri.toLowerCase(Locale.US).startsWith("mipmap" + "://")) {
                        int resInt = Integer.parseInt(imageUri.replace("mipmap" + "://", ""));
                        return context.getResources().openRawResource(resInt);

                    }
                    return super.getStream(imageUri, extra);
                }

                @Override
                protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
                    // Unknown schemes yield a null stream, which makes preloadFile report failure.
                    return null;
                }
            };

            keyGenerator = new ResourceKeyGenerator();
            // The max age is in seconds: 60*60*12*4*10 = 1728000 s, which is 20 days. keyGenerator
            // decides each cached file's name.
            diskCache = new com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache(dir, null, keyGenerator, 60 * 60 * 12 * 4 * 10);
            // Outside debugging, the disk cache is wiped whenever this setup runs, so downloaded
            // bundles do not survive a new process.
            if (!CoreEnv.isDebugging()) {
                diskCache.clear();
            }


            // Ties the custom downloader, LRU memory cache, FIFO task order, disk cache and
            // default options into the one loader config.
            com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = (new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context))
                    .imageDownloader(downloader)
                    .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(memoryClass))
                    .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO)
                    .diskCache(diskCache)
                    .defaultDisplayImageOptions(imageLoader).build();
            inst.init(config);
        }
    }

    /**
     * Returns null for a null, empty or unreadable dir. Direct children are checked first, so a
     * match in dir beats deeper ones. With ".json", a dir holding y.json and a/x.json returns
     * y.json.
     */
    public File findFileBySuffix(File dir, String suffix) {
        if (dir == null) {
            return null;
        } else {
            File[] files = dir.listFiles();
            int i;
            if (files != null && files.length != 0) {
                File[] entries = files;
                int count = files.length;

                for (i = 0; i < count; ++i) {
                    File f = entries[i];
                    if (this.matchesSuffix(f, suffix)) {
                        return f;
                    }
                }

                for (i = 0; i < files.length; ++i) {
                    File file = files[i];
                    if (this.matchesSuffix(file, suffix)) {
                        return file;
                    }

                    // Subdirectories are searched depth-first in listFiles order, and the first
                    // hit wins.
                    if (file.isDirectory()) {
                        File found = this.findFileBySuffix(file, suffix);
                        if (found != null) {
                            return found;
                        }
                    }
                }
            }

            return null;
        }
    }

    /**
     * The match is case-sensitive and applies to directory names too.
     */
    boolean matchesSuffix(File file, String suf) {
        return file.getName().endsWith(suf);
    }

    // 缓存文件下载后改名为.zip，再解压到与缓存文件同名的目录
    public File getResourceDir(String url) {
        try {

            // Gives the path the cache uses for this URL, whether or not the file exists yet.
            File cachedFile = diskCache.get(url);
            File zipFile = new File(cachedFile.getAbsolutePath() + ".zip");
            String cachedPath = cachedFile.getAbsolutePath();
            // This is the last path segment; "/c/yinpaiimage/abc" gives "abc".
            String fileName = cachedPath.substring(cachedPath.lastIndexOf(File.separator) + 1, cachedPath.length());
            // With neither the raw download nor its .zip present, the file is downloaded and then
            // moved to "abc.zip" beside it.
            if (!cachedFile.exists() && !zipFile.exists()) {
                if (!preloadFile(url)) {
                    Logger.info("FileManager", "getUnZipFileDirectoryByUrl: downloadFail url=" + url);
                    return null;
                }

                this.renameWithSuffix(cachedFile.getAbsolutePath(), fileName + ".zip", ".zip");
            }

            // A plain cached file with no .zip yet is moved aside, so its path is free to become
            // the extraction directory.
            if (!cachedFile.isDirectory() && !zipFile.exists()) {
                this.renameWithSuffix(cachedFile.getAbsolutePath(), fileName + ".zip", ".zip");
            }

            // The extraction directory shares the cache file's path. If it already exists as a
            // directory, it is reused without unzipping again.
            File unzipDir = new File(cachedFile.getAbsolutePath());
            if (!unzipDir.exists()) {
                // At this point the path does not exist, so the delete only clears nothing and
                // logs true.
                Logger.info("FileManager", "getUnZipFileDirectoryByUrl: deleteFile " + deleteRecursively(unzipDir));
                // unzip returns the directory even when extraction failed, so the exists check
                // below decides the result.
                unzipDir = this.unzip(zipFile, unzipDir.getAbsolutePath());
                Logger.info("FileManager", "getUnZipFileDirectoryByUrl: unZip  unZipFileDirectory = " + unzipDir.exists());
                long now = System.currentTimeMillis();
                Logger.info("FileManager", "getUnZipFileDirectoryByUrl: saveLastModifyTime  modifyTime = " + now + "canModiFied" + unzipDir.setLastModified(now));
                Logger.info("FileManager", "getUnZipFileDirectoryByUrl: getLastModiFied  modifyTime = " + unzipDir.lastModified());
            }

            // Returns null when extraction left nothing or any step threw.
            if (unzipDir.exists()) {
                return unzipDir;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Deletes depth-first and stops at the first failed delete, which can leave a partial tree. A
     * null or missing file counts as success, and an exception returns false.
     */
    private boolean deleteRecursively(File file) {
        try {
            if (file == null || !file.exists()) return true;
            String[] children = file.list();
            if (children != null) {
                for (int i = 0; i < children.length; ++i) {
                    if (!deleteRecursively(new File(file, children[i]))) {
                        return false;
                    }
                }
            }
            return file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Downloads only when the cached file is missing or 10 bytes or smaller, treating tiny files
     * as incomplete. It returns true without any network call if a larger file is present.
     */
    public boolean preloadFile(String url) {
        File file = this.diskCache.get(url);
        if (!file.exists() || file.length() <= 10L) {
            try {

                InputStream stream = downloader.getStream(url, null);
                if (stream != null) {
                    Logger.info("FileManager", "preLoadFile: download url " + url);
                    try {
                        // The stream is closed even if saving throws. A thrown save is caught
                        // below and returns false.
                        diskCache.save(url, stream, null);
                    } finally {
                        stream.close();
                    }
                } else {
                    Logger.info("FileManager", "preLoadFile: failed url:" + url);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info("FileManager", "preLoadFile: failed url:" + url);
                return false;
            }
        }
        Logger.info("FileManager", "preLoadFile: load url:" + url);
        return true;
    }

    /**
     * Moves srcPath to newName in the same folder. "/c/y/abc" with "abc.zip" becomes
     * "/c/y/abc.zip". If ".zip" appears anywhere in srcPath, the text from the last dot is
     * appended again, so "/c/y/abc.zip" becomes "/c/y/abc.zip.zip".
     */
    public void renameWithSuffix(String srcPath, String newName, String suffix) {
        File oleFile = new File(srcPath);
        String ext = srcPath.contains(suffix) ? srcPath.substring((srcPath.lastIndexOf("."))
                , srcPath.length()) : "";
        String newPath = srcPath.substring(0, srcPath.lastIndexOf(File.separator) + 1) + newName + ext;
        File newFile = new File(newPath);
        // renameTo's result is not checked; success shows only in later existence checks.
        oleFile.renameTo(newFile);
    }

    public File getImagesDir(File file) {
        File imagesDir = null;
        try {
            String path = new StringBuilder(file.getAbsolutePath()).append(File.separator).append("images").toString();
            imagesDir = new File(path);
            return imagesDir;
        } catch (Exception e) {

        }

        return imagesDir;
    }


    /**
     * The archive is opened twice. The ZipInputStream lists entries in stream order, and the
     * ZipFile reads each entry's data.
     */
    public File unzip(File zipFile, String destDir) throws IOException {

        ZipInputStream zipStream = null;
        ZipFile zip = null;

        try {
            zipStream = new ZipInputStream(new FileInputStream(zipFile));
            zip = new ZipFile(zipFile);
            // The trailing separator makes the prefix check reject sibling paths. For "/c/abc/",
            // an entry "../abc2/x" resolves to "/c/abc2/x" and is skipped.
            String destPath = new File(destDir).getCanonicalPath() + File.separator;

            while (true) {
                ZipEntry entry = zipStream.getNextEntry();
                if (entry == null) {
                    break;
                }

                File target = new File(destDir + File.separator + entry.getName());
                // 跳过解压后会落在目标目录之外的条目
                if (!target.getCanonicalPath().startsWith(destPath)) {
                    continue;
                }
                // Entry names ending in "/" are directories and are only created.
                if (entry.getName().endsWith("/")) {
                    target.mkdirs();
                    continue;
                }

                // Each entry is read fully into memory before it is written.
                byte[] data = readBytes(zip.getInputStream(entry));
                // Parent folders are created because a file entry may come before its directory
                // entry, or have none.
                if (!new File(target.getParent()).exists()) {
                    new File(target.getParent()).mkdirs();
                }
                FileOutputStream out = new FileOutputStream(target);
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            }
            zip.close();
        } catch (Exception e) {
            // Errors are only printed, so a partial extraction can remain and destDir is still
            // returned.
            e.printStackTrace();
        } finally {
            if (zipStream != null) {
                zipStream.close();
            }

            if (zip != null) {
                zip.close();
            }

        }

        return new File(destDir);
    }


    /**
     * Reads in 1 KB chunks until end of stream, and always closes the stream. On an IOException,
     * it returns the bytes read so far.
     */
    public final byte[] readBytes(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        try {
            while (true) {
                int read;
                if ((read = stream.read(buffer)) == -1) {
                    return out.toByteArray();
                }

                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return out.toByteArray();
    }


}
