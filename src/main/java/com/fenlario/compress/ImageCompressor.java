/*
 * Compresses a list of images with Luban on a new background thread, writing output into the app
 * cache directory, then posts the resulting files to the callback on the main thread through a
 * ResultDispatcher. An empty list skips compression and reports an empty list straight away on the
 * caller's thread.
 */
package com.fenlario.compress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public final class ImageCompressor {
  public static final ImageCompressor instance = new ImageCompressor();
  private static final String TAG = "ImgCompressUtil";

  private ImageCompressor() {
  }

  public final <T> void compress(Context context, List<? extends T> imagesList, CompressCallback callback) {
    // Empty input answers synchronously, so the callback may run on a non-main thread here.
    if (imagesList.isEmpty()) {
      CompressCallback unit = callback;
      if (callback != null) {
        unit.onCompressResult(new ArrayList());
      }

    } else {
      startCompress(context, imagesList, callback);
    }
  }

  /**
   * Each call starts its own thread, so concurrent calls compress in parallel.
   */
  private final <T> void startCompress(Context context, List<? extends T> list, CompressCallback callback) {
    (new Thread((Runnable) (new CompressTask(context, list, callback)))).start();
  }

  public static final class ResultDispatcher implements Runnable {
    private List<? extends File> files;
    private CompressCallback callback;

    public void run() {
      CompressCallback unit = this.callback;
      if (this.callback != null) {
        unit.onCompressResult(files);
      }

      // Clearing the callback after delivery stops the dispatcher from holding it.
      this.callback = (CompressCallback) null;
    }

    public ResultDispatcher(List<? extends File> fileList, CompressCallback callback) {
      this.files = fileList;
      this.callback = callback;
    }
  }

  public interface CompressCallback {
    void onCompressResult(List<? extends File> files);
  }

  public static final class CompressTask<T> implements Runnable {
    private Context context;
    private final List<T> list;
    private CompressCallback callback;

    public void run() {
      try {
        // get() blocks this worker thread until Luban finishes every image.
        List list = Luban.with(context != null ? context.getApplicationContext() : null).setTargetDir(context.getApplicationContext().getCacheDir().getAbsolutePath()).load(this.list).get();
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        // Posting to the main looper makes the callback run on the UI thread.
        handler.post((Runnable) (new ResultDispatcher(list, this.callback)));
        this.context = (Context) null;
        this.callback = (CompressCallback) null;
      } catch (Throwable throwable) {
        // On failure the callback is never called; the error propagates unchecked out of run() on
        // the worker thread.
        throw sneakyThrow(throwable);
      }
    }

    // Rethrows checked exceptions from the compressor without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
      throw (E) throwable;
    }

    public CompressTask(Context context, List<? extends T> imagesList, CompressCallback callback) {
      this.context = context;
      this.list = (List<T>) imagesList;
      this.callback = callback;
    }
  }


}
