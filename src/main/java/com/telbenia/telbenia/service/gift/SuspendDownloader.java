/*
 * Download helper written against Kotlin's continuation API, so it can be awaited from a
 * coroutine. downloadIfNotExist wraps the caller's continuation in a SafeContinuation and
 * registers it under the file name; only the first registrant builds and starts a DownloadTask.
 * The call then returns either the result or the suspended marker. When the task's listener
 * reports completion or error, resumeWaiters removes that file's waiter list under the lock and
 * resumes each waiter with the full path or null. The static pendingCallbacks map is the shared
 * state, guarded by synchronized methods on INSTANCE.
 */
package com.telbenia.telbenia.service.gift;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.FileUtil2;
import com.galdador.downloadcenter.task.DownloadListener;
import com.galdador.downloadcenter.task.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * 挂起式下载：同一文件名的请求只发起一次下载，
 * 下载结束后恢复所有在该文件上等待的协程。
 */
public final class SuspendDownloader {

    /**
     * The only instance. Every static helper is called with it, so both synchronized methods lock
     * the same object.
     */
    public static final SuspendDownloader INSTANCE = new SuspendDownloader();
    
    /**
     * Maps a file name to its waiting continuations. A key exists from the first enqueueWaiter for
     * that name until resumeWaiters removes it.
     */
    private static final HashMap<String , ArrayList<Continuation<String>>> pendingCallbacks = new HashMap<>();

    // 实现 DownloadListener 下载回调接口，在下载完成|异常失败|下载过程中进度回调|下载开始时调用
    public static final class SuspendDownloaderCallback implements DownloadListener {
        final String fullPath;
        final String fileName;
        final String dir;
        final String url ;
    
        SuspendDownloaderCallback(String fullPath, String fileName, String dir, String url) {
            this.fullPath = fullPath;
            this.fileName = fileName;
            this.dir = dir;
            this.url = url;
        }

        /**
         * Completion resumes every waiter on this file name with the full path built in
         * downloadIfNotExist.
         */
        @Override
        public void onComplete(DownloadTask downloader) {
            Logger.debug("SuspendDownloader", "download onComplete." );
            notifyDownloadResult(INSTANCE, fullPath, fileName);

        }

        @Override
        public void onError(DownloadTask downloader, int errorType, String errorInfo) {
            Logger.error("SuspendDownloader", "onError errorType = " + errorType + ", errorInfo = " + errorInfo);
            // Error type -5 is handled like completion and resumes the waiters with the full path.
            // Any other error resumes them with null, so callers must handle a null result.
            if(errorType == -5){
                notifyDownloadResult(INSTANCE, fullPath,fileName);
            }else {
                notifyDownloadResult(INSTANCE, null, fileName);
            }
        }


        @Override
        public void onProgressChange(DownloadTask downloader, long totalSize, long curSize) {
            Logger.debug("SuspendDownloader", "onProgressChange totalSize = " + totalSize + " " + "curSize = " + curSize);
        }

        @Override
        public void onStart(DownloadTask downloader) {
            Logger.debug("SuspendDownloader", "download onStart ... " );
        }
    }

    /**
     * Waiters are keyed by fileName alone. Two calls with the same name but a different url or dir
     * therefore share the first call's download and its result.
     */
    public final Object downloadIfNotExist(String url, String dir, String fileName, Continuation<? super String> continuation) {
        final Continuation<String> intercepted = IntrinsicsKt.intercepted(continuation);
        // If resume happens before getOrThrow is called, SafeContinuation lets getOrThrow return
        // that value directly; otherwise the call is marked as suspended.
        SafeContinuation<String> safeContinuation = new SafeContinuation<String>(intercepted);
        final SafeContinuation<String> waiter = safeContinuation;
        // addWaiter returns false only for the first waiter on this name, and only that caller
        // starts a download.
        if (!addWaiter(INSTANCE, fileName, waiter)) {

            String path;
            // A separator is appended only when missing. Example: dir /a/b and fileName x.zip give
            // path /a/b/ and fullPath /a/b/x.zip.
            if(!dir.endsWith(File.separator)){
                path = dir + File.separator;
            } else {
                path = dir;
            }
            String fullPath = path + fileName;

            // The existence check is only written to the log; the task below is built and started
            // either way.
            Logger.debug("SuspendDownloader", "downloadIfNotExist" + " fileName = " + fileName + ", path = " + path + ", url = " + url + ", fileIsExit = " + FileUtil2.exists(fullPath));

            DownloadTask downoader = new DownloadTask.Builder(url, path, fileName)
                    .setListener(new SuspendDownloaderCallback(fullPath, fileName, dir, url))
                    .build();
            Logger.debug("SuspendDownloader", "start download......");
            downoader.start();

        }

        // If the listener already resumed this waiter, its path or null is returned here.
        // Otherwise the suspended marker goes back to the caller's coroutine.
        Object result = waiter.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Only notifies Kotlin's debug probes; the returned value is unchanged.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * When a download for fileName is already pending, the waiter is appended and true is
     * returned. Otherwise a new list holding this waiter is created and false is returned. The
     * cast treats a Continuation<? super String> as a Continuation<String>.
     */
    private synchronized boolean enqueueWaiter(String fileName, Continuation<? super String> continuation) {
        if(pendingCallbacks.containsKey(fileName)){
            ArrayList<Continuation<String>> continuations = pendingCallbacks.get(fileName);
            if(continuations != null){
                continuations.add((Continuation<String>)continuation);
            }
            return true;
        }else {
            ArrayList<Continuation<String>> arrayList = new ArrayList<>();
            arrayList.add((Continuation<String>)continuation);
            pendingCallbacks.put(fileName, arrayList);
            return false;
        }

    }
    
    /**
     * The list is removed before resuming, so a request for the same name made after this point
     * starts a fresh download. Waiters are resumed in registration order while the lock is held.
     */
    private synchronized void resumeWaiters(String result, String fileName) {
        ArrayList<Continuation<String>> continuations = pendingCallbacks.remove(fileName);
        if(continuations != null && !continuations.isEmpty()){
            for( Continuation<String> cont : continuations){
                // Result 是内联类，成功值直接作为结果传入
                cont.resumeWith(result);
            }

            continuations.clear();
        }

    }

    /**
     * Static forwarders that take the instance as $this; the listener and downloadIfNotExist call
     * them with INSTANCE.
     */
    public static final void notifyDownloadResult(SuspendDownloader $this, String result, String fileName) {
        $this.resumeWaiters(result, fileName);
    }

    public static final boolean addWaiter(SuspendDownloader $this, String fileName, Continuation<? super String> continuation) {
        return $this.enqueueWaiter(fileName, continuation);
    }

    private SuspendDownloader() {
    }
}
