/*
 * Static entry point for the data helpers, built on SharedData. init must store the Application
 * before getContext, and so the cache methods, can be used. A lazily created singleton holds the
 * SQLite helper and the storage folder name. sql() wraps that helper in a new SqlDatabase on each
 * call, imageCache() returns one shared ImageCache, and cache() keeps one CacheData per absolute
 * directory path.
 */
package com.dalsarel.data;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final public class DKerry extends SharedData{

    public static final String DEFAULT_CACHE_NAME = "appCache";
    private static DKerry mDKerry;
    private static Application context;
    private static ImageCache imageCache;
    private SQLiteOpenHelper helper;
    private String defaultStorageFolder = "kerry";
    /**
     * Keyed by absolute path, so cache() and cache(File) for the same directory share one
     * instance.
     */
    private static Map<String, CacheData> mCacheMap = new ConcurrentHashMap<>();
    public static void init(Application mContext) {
        context = mContext;
    }

    public static DKerry getInstance() {
        if (mDKerry == null) {
            synchronized (DKerry.class) {
                if (mDKerry == null) {
                    mDKerry = new DKerry();
                }
            }
        }
        return mDKerry;
    }

    public static Context getContext() {
        if (null == context) {
            throw new IllegalStateException("请先在全局Application中调用 Skerry.init() 初始化！");
        }
        return context;
    }

    // sqlite
    public static SqlDatabase sql() {
        // getInstance().setSQLite(...) must run first; otherwise mDKerry is null here.
        return new SqlDatabase(mDKerry.helper);
    }

    public static SqlDatabase sql(SQLiteOpenHelper helper) {
        // Uses the given helper directly, so the singleton is not needed.
        return new SqlDatabase(helper);
    }

    // imageCache
    public static ImageCache imageCache() {
        if (imageCache == null) {
            // Double-checked so concurrent first calls create only one ImageCache.
            synchronized (ImageCache.class) {
                if (imageCache == null) {
                    imageCache = new ImageCache();
                }
            }
        }
        return imageCache;
    }

    // cacheData
    public static CacheData cache() {
        // Resolves to the appCache folder inside the app's cache directory.
        return cache(new File(getContext().getCacheDir(), DEFAULT_CACHE_NAME));
    }

    public static CacheData cacheDir(String dirName) {
        return cache(new File(getContext().getCacheDir(), dirName));
    }

    public static CacheData cache(File cacheDir) {
        // The first lookup needs no lock. The second lookup inside the lock stops two threads from
        // both creating and storing a CacheData for the same path.
        CacheData cacheData = mCacheMap.get(cacheDir.getAbsolutePath());
        if (cacheData == null) {
            synchronized (CacheData.class) {
                cacheData = mCacheMap.get(cacheDir.getAbsolutePath());
                if (cacheData == null) {
                    cacheData = new CacheData(cacheDir);
                    mCacheMap.put(cacheDir.getAbsolutePath(), cacheData);
                }
            }
        }
        return cacheData;
    }

    // d config
    public DKerry setSQLite(SQLiteOpenHelper helper) {
        this.helper = helper;
        return this;
    }

    /**
     * SDCard 根目录下默认根文件夹
     * @param dirName 文件夹名称
     *
     * 生成目录路径 默认 kerry,用于放置默认一些内容
     */
    public DKerry setDefaultStorageFolder(String dirName) {
        defaultStorageFolder = dirName;
        return this;
    }

    public String getDefaultStorageFolder() {
        return defaultStorageFolder;
    }

    public String getDefaultStorageFolderPath() {
        // Only builds the path on external storage; unlike getDefaultStoragePath, it does not
        // create the folder.
        return Environment.getExternalStorageDirectory() + File.separator + defaultStorageFolder;
    }

    public String getDefaultStoragePath() {
        String path = Environment.getExternalStorageDirectory() + File.separator + defaultStorageFolder;
        // 首先保证文件夹存在
        return createPath(path) == FileData.PathStatus.ERROR ? null : path;
    }


    public void copyFileDirectoryPictures(String srcFilePath, String desFileName) {
        // The destination is the named file in the shared public Pictures directory.
        copyFile(srcFilePath, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + desFileName);
    }





}
