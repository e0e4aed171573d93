/*
 * Picks the app's storage directories once, when the class loads: the internal cache dir, an
 * app-named folder on external storage, and a .nomedia folder for media. If only one of the first
 * two is usable, the other is derived from it, and the media dir falls back to the external one.
 * getDir returns null for any type that could not be set up, and isAvailable reports that. Because
 * the instance is built eagerly, CoreEnv.app must be ready before the class is first used.
 */
package com.dalvenix.core.storage;

import android.os.Environment;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.util.FileUtils;

import java.io.File;

/**
 * Storage cache manager
 */
public class StorageManager {

    public static enum StorageType {
        Cache, SDCard, Media
    };

    /**
     * Created during class initialization, so initDirs runs only once.
     */
    private static StorageManager instance = new StorageManager();

    private File cacheDir;
    private File sdCardDir;
    private File mediaDir;

    public static StorageManager getInstance() {
        return instance;
    }

    public static boolean isAvailable(StorageType type) {
        return getInstance().getDir(type) != null;
    }

    private StorageManager() {
        initDirs();
    }

    /**
     * Get the root dir by storage type.
     * If no such storage, will return null.
     */
    public File getDir(StorageType type) {
        // A null type throws NullPointerException from the switch.
        switch (type) {
            case Cache:
                return this.cacheDir;
            case SDCard:
                return this.sdCardDir;
            case Media:
                return this.mediaDir;
        }
        return null;
    }

    public File getFile(StorageType type, String name, String... path) {
        // The root passed to FileUtils.findFile is null when the type is unavailable.
        return FileUtils.findFile(getDir(type), name, path);
    }

    // ==================================================
    // Final decisions for disk
    // ==================================================

    private void initDirs() {
        this.cacheDir = findCacheDir();
        this.sdCardDir = findExternalDir();
        // When both are null neither is derived, and all three may stay null.
        if (this.cacheDir == null && this.sdCardDir != null) {
            this.cacheDir = FileUtils.ensureDirectory(this.sdCardDir, "cache");
        } else if (this.cacheDir != null && this.sdCardDir == null) {
            // The external dir then sits inside the internal cache, as cacheDir/CoreEnv.tag.
            this.sdCardDir = appSubDir(this.cacheDir);
        }

        // Create nomedia file to hide sdcard picture in SDCARD
        this.mediaDir = FileUtils.ensureDirectory(this.sdCardDir, ".nomedia");
        // Falls back to sdCardDir when the .nomedia folder cannot be provided.
        if (this.mediaDir == null) {
            this.mediaDir = this.sdCardDir;
        }
    }

    // Get cache directory of the app, if it is usable
    private File findCacheDir() {
        File cacheDir = CoreEnv.app.getCacheDir();
        if (isUsableDir(cacheDir)) {
            return cacheDir;
        }

        return null;
    }

    private File findExternalDir() {
        // Find Environment directory
        File externalDir;
        try {
            // Any exception while querying external storage makes the result null.
            externalDir = Environment.getExternalStorageDirectory();
        } catch (Exception e) {
            return null;
        }
        File cacheExternal = appSubDir(externalDir);
        if (isUsableDir(cacheExternal)) {
            return cacheExternal;
        }
        // Fall back to the same path with "0" replaced by "1"
        File cacheInternal = appSubDir(new File(externalDir.getAbsolutePath()
                .replace("0", "1")));
        // Tried only when the first path is unusable; if neither works, the result is null.
        if (isUsableDir(cacheInternal)) {
            return cacheInternal;
        }

        return null;
    }

    private File appSubDir(File baseDir) {
        return FileUtils.ensureDirectory(baseDir, CoreEnv.tag);
    }

    private boolean isUsableDir(File dir) {
        // A dir counts only if it exists as a directory and is both readable and writable.
        return dir != null && dir.isDirectory() && dir.canRead()
                && dir.canWrite();
    }

}
