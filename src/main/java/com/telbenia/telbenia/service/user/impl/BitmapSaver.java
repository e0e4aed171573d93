/*
 * Saves bitmaps as PNG files on a background executor and announces the result through CoreEvents.
 * Each bitmap type maps to a directory in pathsByType; onBitmapReady checks the type, then the
 * task writes the file, asks the media scanner to index it and posts a DownloadOptions event with
 * the success flag, path and type.
 */
package com.telbenia.telbenia.service.user.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.SparseArray;

import com.telbenia.telbenia.service.user.api.BitmapListener;
import com.telbenia.telbenia.service.user.model.DownloadConfigs;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.util.FileUtil2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaver implements BitmapListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Only type 1 is registered, mapped to a folder named from CoreEnv.tag plus "Pictures" under
     * the public pictures directory.
     */
    private final SparseArray<String> pathsByType = new SparseArray();

    public BitmapSaver() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Intrinsics.checkExpressionValueIsNotNull(file, "Environment.getExternalS…nment.DIRECTORY_PICTURES)");
        this.pathsByType.put(1, file.getAbsolutePath() + File.separator + CoreEnv.tag + "Pictures");
    }


    @Override
    public void onBitmapReady(Bitmap bitmap, int type) {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        // Unregistered types return here without posting any event, so listeners waiting on
        // DownloadOptions get nothing for them.
        if (this.pathsByType.get(type) == null) {
            return;
        }
        ExecutorCenter.getInstance().execute((new ExecutorTask() {
            @Override
            public void run() {
                String dirPath = pathsByType.get(type);
                FileUtil2.createDirs(dirPath);
                File parent = new File(dirPath);
                // The name is CoreEnv.tag, an underscore, the current time in milliseconds and
                // ".png".
                String fileName = CoreEnv.tag + '_' + System.currentTimeMillis() + ".png";
                File file = new File(parent, fileName);
                try {
                    FileOutputStream fio = new FileOutputStream(file);
                    boolean written;
                    try {
                        written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fio);
                        fio.flush();
                    } finally {
                        // Closed in finally so the stream is released even if compress or flush
                        // throws.
                        fio.close();
                    }
                    // compress returns false without throwing when encoding fails.
                    if (!written) {
                        throw new IOException("Bitmap encoding failed");
                    }
                    // Runs only after the file is written and closed, so the scanner indexes the
                    // finished image.
                    BaseApp.getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkExpressionValueIsNotNull(absolutePath, "file.absolutePath");
                    CoreEvents.post(new DownloadConfigs.DownloadOptions(true, absolutePath, type));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Failures, including a file that cannot be opened for writing, post a failure
                    // event with an empty path and the same type.
                    CoreEvents.post(new DownloadConfigs.DownloadOptions(false, "", type));
                }
            }


            @Override
            public String getName() {
                return "saveBitmap";
            }
        }));
    }

    /**
     * Has no members; it exists only as the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
