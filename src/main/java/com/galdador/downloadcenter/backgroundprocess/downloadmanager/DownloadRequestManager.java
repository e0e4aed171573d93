/*
 * Queues download tasks and keeps at most three of them submitted to the shared download
 * dispatcher at once, then verifies, unpacks and retries them. enqueue appends a task to
 * pendingTasks. dispatchPending moves tasks into submittedRequests while the network is up, and
 * startRequest builds each request either directly or against a resolved host IP. attachCallback
 * routes each dispatcher callback to the main thread. On success the file is checked off the main
 * thread for existence, size and an optional SHA-1 or MD5 hash, and unzipped, before the listener
 * is told. On failure RetryHandler records diagnostics, classifies the error, and either gives up
 * or parks the task in runningTasks and puts it back at the front of pendingTasks after a backoff;
 * a debounced connectivity receiver holds dispatch back while the network settles.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.NetworkUtils;
import com.dalvenix.core.util.StringUtils;
import com.galdador.downloadcenter.dispatcher.DownloadDispatcher;
import com.galdador.downloadcenter.backgroundprocess.common.DownloadKeys;
import com.galdador.downloadcenter.backgroundprocess.common.DownloadProgress;
import com.galdador.downloadcenter.backgroundprocess.util.HostProbe;
import com.galdador.downloadcenter.backgroundprocess.common.MainThreadExecutor;
import com.galdador.downloadcenter.backgroundprocess.util.Md5Util;
import com.galdador.downloadcenter.backgroundprocess.util.Sha1Util;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.EmptyFileError;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.EtagError;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.Md5Error;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.ShaCheckError;
import com.galdador.downloadcenter.backgroundprocess.downloadmanager.error.UnzipError;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request.DownloadRequest;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request.ResponseCallback;
import com.galdador.downloadcenter.backgroundprocess.task.DownloadUtil;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

// MainThreadExecutor thread types: 0 = background thread, 2 = main thread
public class DownloadRequestManager {

    /**
     * Tasks holding one of the three download slots, mapped to their dispatcher request.
     * startRequest stores a null value while IP resolution is under way, so the slot still counts
     * and the task stays tracked. Lookups use TaskBundle equals and hashCode.
     */
    private final HashMap<TaskBundle, DownloadRequest> submittedRequests;

    /**
     * Waiting queue scanned from the front by dispatchPending. New tasks are appended and retried
     * tasks are inserted at index 0. An entry may carry a prebuilt request that startRequest
     * reuses.
     */
    private final ArrayList<PendingTask> pendingTasks;

    /**
     * Tasks whose last attempt failed and that wait for RetryHandler to requeue them. Being listed
     * here makes enqueue reject duplicates, and lets finishTask notice when cancelTask removed the
     * task in the meantime.
     */
    private final ArrayList<TaskBundle> runningTasks;

    private RequestListener listener;

    /**
     * Set by onNetworkChanged and cleared by the delayed reconnectTask. While it is true,
     * dispatchPending starts nothing.
     */
    private boolean reconnecting;

    /**
     * Static, so every instance shares it, and each constructor resets it to 2. The value 1 makes
     * startRequest build requests against a specific host IP.
     */
    private static int mode;

    private BroadcastReceiver networkReceiver;

    /**
     * Compared with "wifi", "4G" and "unknown" in dispatchPending to decide whether tasks flagged
     * tgabove may start.
     */
    private String networkType;

    /**
     * Stays false until registerNetworkReceiver first calls refreshNetworkState, so nothing is
     * dispatched before the first enqueue.
     */
    private boolean networkAvailable = false;

    private RetryHandler retryHandler;

    /**
     * Created once and reused, so onNetworkChanged can cancel the pending instance before posting
     * it again.
     */
    private Runnable reconnectTask;

    /**
     * True only when the shared mode is 1. handleWifiRetry uses it to skip reachability probing.
     */
    public static boolean isDirectMode() {
        if (mode == 1) {
            return true;
        }
        return false;
    }

    /**
     * Compares thread ids with the main looper's thread. The callbacks use it to run handlers
     * inline when already on the main thread instead of posting them.
     */
    public static boolean isMainThread() {
        Thread curThread = Thread.currentThread();
        Thread mainThread = Looper.getMainLooper().getThread();
        return curThread.getId() == mainThread.getId();
    }

    /**
     * The receiver, network state and reconnect task are not set here; registerNetworkReceiver and
     * onNetworkChanged fill them in lazily.
     */
    public DownloadRequestManager(RequestListener listener) {
        submittedRequests = new HashMap<TaskBundle, DownloadRequest>();
        pendingTasks = new ArrayList<PendingTask>();
        runningTasks = new ArrayList<TaskBundle>();
        this.listener = listener;

        retryHandler = new RetryHandler();

        // Writes the static mode, so constructing any manager makes isDirectMode return false for
        // all callers.
        mode = 2;
    }

    private void refreshNetworkState() {
        networkAvailable = NetworkUtils.isNetworkConnected(BaseApp.getContext());
        networkType = NetworkUtils.getNetworkType(BaseApp.getContext());
    }

    /**
     * Logs the slot count on each call. A task still waiting on async IP resolution counts as
     * submitted.
     */
    public boolean hasSubmittedRequests() {
        Logger.debug("DownloadCenter_RequestManager", "mSubmitedTasks size: %d", Integer.valueOf(submittedRequests.size()));
        return !submittedRequests.isEmpty();
    }

    /**
     * Returns false for null or for a task already submitted, pending or awaiting retry, so the
     * same bundle cannot be queued twice at once.
     */
    public boolean enqueue(final TaskBundle newTask) {
        if(newTask == null) {
            return false;
        }

        //防止重复下载
        if(isTracked(newTask)) {
            return false;
        }

        // Registers the task's preset IPs with the dispatcher before queuing, so its first request
        // can already use them.
        cacheHostIps(newTask);

        addToPending(newTask, null, pendingTasks.size());

        // Registration happens only once. The first call also reads the network state that
        // dispatchPending checks next.
        registerNetworkReceiver();

        dispatchPending();
        return true;
    }

    /**
     * Adds each IP from the task's "ips" list for the host taken from its "url". A missing or
     * empty list does nothing.
     */
    private void cacheHostIps(final TaskBundle task){
        final ArrayList<String> ips = task.getStringList("ips");
        if(ips != null && ips.size() > 0){
            String url = task.getString2("url");
            String host = DownloadUtil.getHost2(url);
            for(String ip : ips){
                DownloadDispatcher.getInstance().addHostIp(host, ip);
            }
        }
    }

    /**
     * Drops the task from all three collections. A task missing from some of them is simply
     * skipped there.
     */
    private void removeTask(TaskBundle task) {
        if(task == null) {
            return ;
        }
        submittedRequests.remove(task);
        removeFromPending(task);
        runningTasks.remove(task);
    }

    /**
     * The request is read before removeTask because removal drops the mapping. Only a submitted
     * request is cancelled at the dispatcher; pending and retrying tasks are just dropped from the
     * queues.
     */
    public void cancelTask(TaskBundle task) {
        DownloadRequest request = null;
        if(submittedRequests.containsKey(task)) {
            request = submittedRequests.get(task);
        }
        removeTask(task);
        if(request != null) {
            DownloadDispatcher.getInstance().cancel(request);
        }
    }

    /**
     * Same membership test as enqueue's duplicate check, plus a null guard.
     */
    public boolean hasTask(TaskBundle task) {
        if(task != null) {
            if(isTracked(task)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reverse lookup by reference over the submitted map. It returns null once the task has been
     * removed, which turns callbacks for cancelled or already-handled requests into no-ops.
     */
    private TaskBundle findTask(DownloadRequest request) {
        if(request == null) {
            return null;
        }
        TaskBundle task = null;
        Set<TaskBundle> submittedTasks = submittedRequests.keySet();
        if(submittedTasks.size() > 0) {
            for(TaskBundle tempTask : submittedTasks) {
                if(request == submittedRequests.get(tempTask)) {
                    task = tempTask;
                    break;
                }
            }
        }
        return task;
    }


    /**
     * Matches by reference. Breaking right after remove keeps the for-each loop from continuing
     * over the modified list.
     */
    private void removeFromPending(TaskBundle task) {
        if(task == null) {
            return ;
        }
        for(PendingTask pd : pendingTasks) {
            if(task == pd.task) {
                pendingTasks.remove(pd);
                break;
            }
        }
    }

    /**
     * An index outside 0..size appends instead of inserting; for example, index 5 on a list of two
     * adds at the end.
     */
    private void addToPending(TaskBundle task, DownloadRequest request, int index) {
        if(task == null) {
            return ;
        }
        if(index >= 0 && index <= pendingTasks.size()) {
            pendingTasks.add(index, new PendingTask(task, request));
        } else {
            pendingTasks.add(new PendingTask(task, request));
        }
    }

    /**
     * Keeps runningTasks free of duplicates when a task fails more than once.
     */
    private void markRunning(TaskBundle task) {
        if(task != null) {
            if(!runningTasks.contains(task)) {
                runningTasks.add(task);
            }
        }
    }

    /**
     * Submitted and running lookups use TaskBundle equals, while pending entries are compared by
     * reference.
     */
    private boolean isTracked(TaskBundle task) {
        if(submittedRequests.containsKey(task)) { //正在下载的任务中
            return true;
        }

        for(PendingTask pd : pendingTasks) { //等待的任务中
            if(task == pd.task) {
                return true;
            }
        }

        if(runningTasks.contains(task)) { //运行的任务中
            return true;
        }
        return false;
    }

    /**
     * Forwards the flag to the submitted request's setReady. Tasks that are pending or awaiting
     * retry are not affected.
     */
    public void setRequestPaused(TaskBundle task, boolean paused) {
        DownloadRequest request = submittedRequests.get(task);
        if(request != null) {
            request.setReady(paused);
        }
    }

    /**
     * Blocking DNS lookup, so both callers run it on a background thread. An unknown host yields
     * an empty list rather than an exception.
     */
    private ArrayList<String> resolveIps(String host){
        ArrayList<String> ips = new ArrayList<String>();
        String ip = null;
        InetAddress[] iaArrary = null;
        try{
            iaArrary = InetAddress.getAllByName(host);
        }
        catch (UnknownHostException e){

        }
        if(iaArrary != null && iaArrary.length > 0){
            for(InetAddress ia : iaArrary){
                if(ia != null){
                    ip = ia.getHostAddress();
                }
                if(StringUtils.isEmpty(ip) == false){
                    ips.add(ip);
                }
            }
        }
        return ips;
    }

    /**
     * True when the last tried index is the final IP, e.g. three IPs and lastipindex 2. Without an
     * IP list or a stored index it returns false.
     */
    private boolean hasExhaustedIps(TaskBundle task){
        ArrayList<String> ips = null;
        if(task.getExtraMap().get("ips") instanceof ArrayList<?>){
            ips = (ArrayList<String>) task.getExtraMap().get("ips");
        }
        if(ips != null && ips.size() > 0){
            if(task.getExtraMap().get("lastipindex") instanceof Integer){
                int lastIndex = (Integer) task.getExtraMap().get("lastipindex");
                return lastIndex >= ips.size() - 1;
            }
        }
        return false;
    }

    /**
     * With resetIp true it takes the IP after lastipindex and wraps past the end: with three IPs
     * and lastipindex 2, the index becomes 3 and wraps to 0. With no stored index, or resetIp
     * false, it uses IP 0. It returns null when the task has no IP list.
     */
    private DownloadRequest createRequestForNextIp(TaskBundle task, boolean resetIp){
        ArrayList<String> ips = null;
        if(task.getExtraMap().get("ips") instanceof ArrayList<?>){
            ips = (ArrayList<String>) task.getExtraMap().get("ips");
        }
        if(ips != null && ips.size() > 0){
            int ipIndex = 0;
            if(task.getExtraMap().get("lastipindex") instanceof Integer){
                if(resetIp){
                    ipIndex = (Integer) task.getExtraMap().get("lastipindex") + 1;
                }
                if(ipIndex >= ips.size()){
                    ipIndex = 0;
                }
            }
            // Stores the chosen index so the next failure advances from here and hasExhaustedIps
            // can tell when the list is used up.
            task.getExtraMap().put("lastipindex", ipIndex);
            return DownloadTaskFactory.createWithHost(task, ips.get(ipIndex));
        }
        return null;
    }

    /**
     * With a prebuilt request this only attaches the callback. Otherwise it creates a request
     * through the factory, and direct mode picks a host IP first.
     */
    private void startRequest(final TaskBundle task, DownloadRequest request) {
        if(task == null) {
            return ;
        }
        // Put before any request exists, so dispatchPending counts the slot and isTracked sees the
        // task during async IP resolution.
        submittedRequests.put(task, request);
        if(request == null) {
            final ArrayList<String> ips = new ArrayList<String>();
            if(mode == 1) {
                // Direct mode tries the next stored IP; only when the task has no stored IPs does
                // it resolve the host below.
                request = createRequestForNextIp(task, true);
                if(request != null) {
                    submittedRequests.put(task, request);
                    attachCallback(request);
                }else {
                    final String host = DownloadUtil.getHost2(task.getString2("url"));
                    Runnable bkRun = new Runnable() {
                        @Override
                        public void run() {
                            if (!StringUtils.isEmpty(host)) {
                                ips.addAll(resolveIps(host));
                            }
                        }
                    };

                    // Resolution runs on a background thread. The second runnable then stores the
                    // IPs, sets lastipindex to 0 and starts a request on the first IP. If no IP
                    // resolves, it frees the slot and appends the task to pendingTasks, where it
                    // waits for the next dispatchPending call.
                    MainThreadExecutor.runAsync(0, null, bkRun, new Runnable() {
                        @Override
                        public void run() {
                            if (!ips.isEmpty()) {
                                task.getExtraMap().put("ips", ips);
                                task.getExtraMap().put("lastipindex", 0);
                                DownloadRequest request = DownloadTaskFactory.createWithHost(task, ips.get(0));
                                if (request != null) {
                                    submittedRequests.put(task, request);
                                    attachCallback(request);
                                } else {
                                    submittedRequests.remove(task);
                                }
                            } else {
                                submittedRequests.remove(task);
                                addToPending(task, null, pendingTasks.size());
                            }
                        }
                    }, true);
                }
            }else {
                // Non-direct mode. If the factory returns null, the slot is freed, and since
                // dispatchPending already took the task off the queue, it is no longer tracked.
                request = DownloadTaskFactory.create(task);
                if(request != null) {
                    submittedRequests.put(task, request);
                    attachCallback(request);
                }else {
                    submittedRequests.remove(task);
                }
            }
        }else {
            attachCallback(request);
        }
    }

    private void attachCallback(final DownloadRequest request) {
        if(request == null) {
            return;
        }
        request.setCallback(new ResponseCallback() {
            @Override
            public void onReset() {
                onRequestCancelled(request);
            }

            @Override
            public void onFinish(final Object result) {
                {
                    if (isMainThread()) {
                        onRequestSuccess(request, result);
                    } else {
                        // Posting keeps every change to the shared maps and lists on the main
                        // thread, since the handlers use them without locks.
                        MainThreadExecutor.post(2, new Runnable() {
                            @Override
                            public void run() {
                                onRequestSuccess(request, result);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(final Exception e) {
                {
                    if (isMainThread()) {
                        onRequestError(request, e);
                    } else {
                        MainThreadExecutor.post(2, new Runnable() {
                            @Override
                            public void run() {
                                onRequestError(request, e);
                            }
                        });
                    }
                }
            }

            @Override
            public void onSuccess(final DownloadProgress progress) {
                {
                    if (isMainThread()) {
                        onRequestResponse(request, progress);
                    } else {
                        MainThreadExecutor.post(2, new Runnable() {
                            @Override
                            public void run() {
                                onRequestResponse(request, progress);
                            }
                        });
                    }
                }
            }
        });
        // The callback is set before the request is enqueued with the dispatcher.
        DownloadDispatcher.getInstance().enqueue(request);
    }

    /**
     * Starts pending tasks in queue order until three requests are submitted or the queue has been
     * scanned once.
     */
    private void dispatchPending() {
        // Nothing starts without a connection, or during the 5 s settle window after a
        // connectivity change.
        if(!networkAvailable || reconnecting) {
            return;
        }

        // 最多同时下载3个任务
        int remain = 3 - submittedRequests.size();
        if(remain <= 0 || pendingTasks.size() <= 0) {
            return ;
        }

        // Tasks flagged tgabove start only on these three network types; on any other type they
        // stay in the queue.
        boolean canDown = "wifi".equals(networkType) || "4G".equals(networkType) || "unknown".equals(networkType);

        TaskBundle task = null;
        DownloadRequest request = null;
        PendingTask pendingTask = null;
        int i = 0;
        // A skipped entry advances i, while a started one is removed and the next entry shifts
        // into index i. Example: one request submitted and pending [A (tgabove 1, other network
        // type), B, C]: remain is 2, A is skipped, B and C start, and the loop returns with A
        // still first.
        while(i < pendingTasks.size()) {
            pendingTask = pendingTasks.get(i);
            if(pendingTask != null) {
                task = pendingTask.task;
                request = pendingTask.request;
            }
            //标记了tgabove的任务只在wifi/4G/未知网络下开始
            if(task == null || (1 == task.getInt("tgabove") && !canDown)) {
                i++;
                continue;
            }
            // Removed before startRequest, because startRequest may append the task again if IP
            // resolution finds nothing.
            pendingTasks.remove(pendingTask);
            startRequest(task, request);
            remain--;
            if(remain <= 0) {
                return;
            }
        }
    }

    /**
     * Forwards progress only for tasks still submitted; progress from a removed task is dropped.
     */
    private void onRequestResponse(DownloadRequest request, DownloadProgress progress) {
        TaskBundle task = findTask(request);
        if( task == null ) {
            return;
        }
        if(listener != null) {
            listener.onTaskResponse(task, progress);
        }
    }

    private File getTargetFile(TaskBundle task) {
        return DownloadUtil.getFile(task);
    }



    /**
     * Failures for requests no longer in the submitted map end here; the rest go to RetryHandler.
     */
    private void onRequestError(DownloadRequest request, Exception e) {

        TaskBundle task = findTask(request);
        if( task == null ) {
            return;
        }

        retryHandler.handleFailedDownload(task, request, e);

    }

    /**
     * The task keeps its slot while the file is verified in the background; the slot is released
     * on the main thread afterwards.
     */
    private void onRequestSuccess(final DownloadRequest request, Object result){
        Logger.info("download_center","onSuccessResponse run(sames download complete!!)");

        final TaskBundle task = findTask(request);
        if( task == null ) {
            return;
        }
        // Without a target file the slot is freed and nothing is reported.
        File localFile = getTargetFile(task);
        if(localFile == null) {
            submittedRequests.remove(task);
            return;
        }
        // The expected hash is the request's ETAG value. The task's "etagkey" selects "sha1" or
        // "md5"; any other value skips the hash check.
        final String etag_key = request.getStringValue(DownloadKeys.Key.ETAG);
        boolean unzip = (task.getInt("unzip") == 1);
        final boolean unzipdel = (task.getInt("unzipdel") == 1);
        final String unzippath = task.getString2("unzippath");
        final String etagKey = task.getString2("etagkey");
        // Final copies so the anonymous runnable can capture them.
        final boolean _unzip = unzip;
        final File file = localFile;

        Runnable bkTask = new Runnable() {
            @Override
            public void run() {
                String filepath = file.getPath();
                boolean success = true;
                Exception error = null;
                // 检查文件是否存在
                if (!file.exists()) {
                    // A missing file and a zero-length file both fail with EmptyFileError, which
                    // dispatchError handles by deleting the file and requeuing.
                    success = false;
                    error = new EmptyFileError("downloaded file:" + filepath + "not existed");
                } else if (file.length() > 0) {
                    success = true;
                } else {
                    success = false;
                    error = new EmptyFileError("downloaded file:" + filepath + "size is 0");
                }

                //检查文件的hash是否正确
                if(StringUtils.equals(etagKey, "sha1")) {
                    // Runs only if the size check passed and an expected hash exists. The
                    // comparison ignores case, so upper- and lower-case hex match. A null computed
                    // hash counts as a mismatch, and any exception while hashing also fails.
                    if(success && !StringUtils.isEmpty(etag_key)){
                        try {
                            String realHash = Sha1Util.compute(filepath);
                            if (!etag_key.equalsIgnoreCase(realHash)) {
                                success = false;
                                if (realHash != null) {
                                    error = new ShaCheckError("check SHA1 Hash failed, size:"
                                            + file.length() + " real hash:" + etag_key + " wrong hash:" + realHash);
                                } else {
                                    error = new ShaCheckError("check SHA1 Hash failed, size:" + file.length() + " real hash:" + etag_key + " wrong hash:null");
                                }
                            }
                        } catch (Exception e) {
                            success = false;
                            error = new ShaCheckError("check SHA1 Hash failed: size:" + file.length() + " " + e.toString());
                        }
                    }
                }else if(StringUtils.equals(etagKey, "md5")) {
                    // MD5 mismatches are also reported as ShaCheckError, so dispatchError sends
                    // them down the ShaCheckError branch rather than the Md5Error one.
                    if (success && !StringUtils.isEmpty(etag_key)) {
                        try {
                            String realHash = Md5Util.compute(filepath);
                            if (!etag_key.equalsIgnoreCase(realHash)) {
                                success = false;
                                if (realHash != null) {
                                    error = new ShaCheckError("check Md5 Hash failed, size:"
                                            + file.length() + " real hash:" + etag_key + " wrong hash:" + realHash);
                                } else {
                                    error = new ShaCheckError("check Md5 Hash failed, size:" + file.length() + " real hash:" + etag_key + " wrong hash:null");
                                }
                            }
                        } catch (Exception e) {
                            success = false;
                            error = new ShaCheckError("check Md5 Hash failed: size:" + file.length() + " " + e.toString());
                        }
                    }
                }

                // 若是zip，则执行解压缩
                if (success) {
                    // Unzips only after every check passed. An UnzipError becomes the failure
                    // handed to RetryHandler.
                    if (_unzip) {
                        try {
                            DownloadUtil.unzip(filepath, unzippath, unzipdel);
                        } catch (UnzipError e) {
                            success = false;
                            error = e;
                        }
                    }
                }

                final boolean _success = success;
                final Exception _e = error;
                Runnable rt = new Runnable() {
                    @Override
                    public void run() {
                        if(_success) {
                            // Completion is reported only if the task still holds its slot, so a
                            // task cancelled during verification gets no completion callback. The
                            // queue is refilled either way.
                            if (submittedRequests.containsKey(task)) {
                                submittedRequests.remove(task);
                                if (listener != null) {
                                    listener.onTaskComplete(task);
                                }
                            }
                            // 分发任务
                            dispatchPending();
                        }else{
                            // 下载失败,处理返回信息
                            retryHandler.handleFailedDownload(task, request, _e);
                        }
                    }
                };
                MainThreadExecutor.post(2, rt);
            }
        };
        // Hashing and unzipping read the whole file, so bkTask is posted off the main thread.
        MainThreadExecutor.post(0, bkTask);

    }

    /**
     * Hops to the main thread before looking up the task, like the other callback handlers.
     */
    public void onRequestCancelled(final DownloadRequest request) {
        if(request == null) {
            return;
        }
        if(isMainThread()) {
            notifyCancelled(request);
        } else {
            MainThreadExecutor.post(2, new Runnable() {
                @Override
                public void run() {
                    notifyCancelled(request);
                }
            });
        }
    }

    /**
     * Only notifies the listener; the task is left in submittedRequests.
     */
    private void notifyCancelled(DownloadRequest request) {
        TaskBundle task = findTask(request);
        if( task == null ) {
            return;
        }
        if(listener != null) {
            listener.onTaskCancelled(task);
        }
    }

    /**
     * Registers once for connectivity broadcasts. It reads the current state first, so the enqueue
     * that triggered it can dispatch right away.
     */
    private void registerNetworkReceiver() {
        if(networkReceiver == null) {
            refreshNetworkState();
            networkReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    onNetworkChanged();
                }
            };

            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            BaseApp.getContext().registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * Debounces connectivity changes: each broadcast blocks dispatch and moves the refresh 5 s
     * later. Broadcasts arriving 1 s apart therefore produce one refresh, 5 s after the last of
     * them.
     */
    public void onNetworkChanged() {
        reconnecting = true;

        if(reconnectTask != null) {
            MainThreadExecutor.cancel(reconnectTask);
        }else {
            reconnectTask = new Runnable() {
                @Override
                public void run() {
                    // Clears the flag before dispatching, otherwise dispatchPending would return
                    // at once.
                    reconnecting = false;
                    refreshNetworkState();
                    dispatchPending();
                }
            };
        }
        MainThreadExecutor.postDelayed(2, reconnectTask, 5000L);
    }

    /**
     * Queue entry. A null request makes startRequest build a fresh one; a non-null one is a retry
     * that reuses its earlier request.
     */
    private static class PendingTask {
        public TaskBundle task;
        public DownloadRequest request;
        public PendingTask(TaskBundle task, DownloadRequest request) {
            this.task = task;
            this.request = request;
        }
    }

    /**
     * Callbacks to the owner. finishTask fires onTaskNetChanged each time a failed task is
     * requeued, with the flag true on the hash, MD5, empty-file and unzip paths.
     */
    public interface RequestListener {
        void onTaskComplete(TaskBundle task);
        void onTaskResponse(TaskBundle task, DownloadProgress progress);
        void onTaskError(TaskBundle task, Exception error);
        void onTaskCancelled(TaskBundle task);
        void onTaskNetChanged(TaskBundle task, boolean success);
    }


    /**
     * Decides what follows a failed attempt, using the outer collections and helpers. Its paths
     * lead either to handleFailure, which drops the task and reports onTaskError, or to
     * finishTask, which requeues the task at the front, possibly after probes and a backoff delay.
     */
    private class RetryHandler {


        /**
         * Logs the error with the file state: size, writability and whether it is a directory when
         * the file exists, otherwise whether its parent directory is missing.
         */
        private void logFailure(TaskBundle task, DownloadRequest request, Exception error) {
            File localFile = DownloadRequestManager.this.getTargetFile(task);
            if (error == null || localFile == null) {
                return;
            }
            String url = task.getString2("url");
            //失败日志
            StringBuilder msgBuilder = new StringBuilder();
            msgBuilder.append("[download] url:")
                    .append(url)
                    .append(" error:")
                    .append(error.toString())
                    .append(" context info:[");
            if (localFile.exists()) {
                msgBuilder.append(" filesize:")
                        .append(String.valueOf(localFile.length()));
                if (!localFile.canWrite()) {
                    msgBuilder.append(" file can not write");
                }
                if (localFile.isDirectory()) {
                    msgBuilder.append(" file is dir");
                }
            } else {
                File dir = localFile.getParentFile();
                if (dir == null || !dir.exists() || !dir.isDirectory()) {
                    msgBuilder.append(" parent dir:").append(dir != null ? dir.getPath() : "").append(" not Existed");
                }
            }
            msgBuilder.append("]");
            Logger.error(this, msgBuilder.toString());
        }

        /**
         * Entry point for each failure. It moves the task from its slot to runningTasks, records
         * diagnostics, runs optional checks in the background and then hands over to
         * dispatchError.
         */
        private void handleFailedDownload(final TaskBundle task, final DownloadRequest request, final Exception error) {
            // Failures for tasks no longer submitted, because they were cancelled or already
            // handled, only refill the queue.
            if(task == null || request == null || !submittedRequests.containsKey(task)) {
                dispatchPending();
                return;
            }

            final HashMap<String, String> errorInfo;
            final File dataFile;
            final boolean needCheckData;
            final boolean needCheckDir;
            final boolean needCheckNet;
            final boolean needCheckWifi;

            submittedRequests.remove(task); //需要retry的task，进行失败处理之后，如果需重试则在runningTasks，除了在pending等待重试的task，其他从任何一个队列中都删除

            markRunning(task); //需要retry的task，记录在runningTasks

            // The refreshed state is written into the error info as net and netc, and read again
            // by dispatchError.
            refreshNetworkState();

            logFailure(task, request, error);

            // errorInfo is the same map appended to the task's "errorinfo" history, so the fields
            // reportTask adds later are visible through lastErrorInfo.
            errorInfo = buildErrorInfo(task, request, error); //失败之后，记录失败信息
            dataFile = DownloadUtil.getFile(task);
            // Each flag selects one check for checkTask: file head and tail for hash failures,
            // recreating the parent directory when "nodir" was set, a ping for EtagError failures,
            // and a URL probe when the device is connected and the error is neither disk-full nor
            // unzip.
            needCheckData = errorInfo != null && error instanceof ShaCheckError;
            needCheckDir = errorInfo != null && dataFile != null && StringUtils.equals("1", errorInfo.get("nodir"));
            needCheckNet = isConnectionFailure(error);
            needCheckWifi = errorInfo != null && networkAvailable && shouldRetryNewRequest(error); //shouldRetryNewRequest判断错误是否需要换h重新下载

            // The arrays carry results from the background runnable to the reporting one. A slot
            // that was not filled stays null and fails the instanceof checks, so nothing is
            // recorded for it.
            final Object[] fileHead = new Object[2];
            final Object[] wifiReachable = new Object[1];
            final Object[] pingReachable = new Object[1];

            Runnable checkTask = new Runnable() {
                @Override
                public void run() {
                    if (needCheckData) {
                        fileHead[0] = DownloadUtil.readFileHead(dataFile); //读取文件头和尾部的内容
                        fileHead[1] = DownloadUtil.readFileTail(dataFile);
                    }
                    if (needCheckWifi) {
                        wifiReachable[0] = !DownloadUtil.isUrlReachable("com.mewe.wolf.downloadcenter.http://www.baidu.com"); //探测地址不可达时为true
                    }
                    if (needCheckDir) {
                        File dir = dataFile.getParentFile();
                        if (dir != null && !dir.mkdirs()) { //目标文件路径不存在时，创建文件所在文件夹
                            if (dir.getPath() != null) {
                                Logger.error(DownloadRequestManager.this, "ensureDownloadDir error:" + dir.getPath());
                            }
                        }
                    }
                    if (needCheckNet) {
                        pingReachable[0] = HostProbe.ping("www.baidu.com"); //网络是否联通
                    }
                }
            };
            Runnable reportTask = new Runnable() {
                @Override
                public void run() {
                    if (needCheckData) {
                        if (fileHead[0] instanceof String) {
                            errorInfo.put("fhead", (String) fileHead[0]);
                        }
                        if (fileHead[1] instanceof String) {
                            errorInfo.put("ftail", (String) fileHead[1]);
                        }
                    }
                    if (needCheckWifi) {
                        if (wifiReachable[0] instanceof Boolean) {
                            // wnet "1" therefore means the probe URL was unreachable;
                            // shouldRetryOnServerError and handleWifiRetry both test for that
                            // value.
                            errorInfo.put("wnet", (((Boolean) wifiReachable[0]) ? "1" : "0"));
                        }
                    }
                    if (needCheckNet) {
                        if (pingReachable[0] instanceof Boolean) {
                            errorInfo.put("pnet", (((Boolean) pingReachable[0]) ? "1" : "0"));
                        }
                    }

                    dispatchError(task, request, error);
                }
            };

            // checkTask runs in the background and reportTask after it. The delay is 90 000 ms (30
            // × 3 × 1000) when needCheckDir is set and 0 otherwise.
            MainThreadExecutor.runAsyncDelayed(0, null, checkTask, reportTask, true, needCheckDir ? 30 * 3 * 1000L : 0L);

        }

        /**
         * Deletes the bad or partial file and the request's cache, so the next attempt starts from
         * scratch.
         */
        private void cleanupRequest(DownloadRequest request, TaskBundle task) {
            // 删除下载文件
            File dataFile = DownloadRequestManager.this.getTargetFile(task);
            if (dataFile != null && dataFile.exists()) {
                dataFile.delete();
            }
            //缓存文件
            if (request != null) {
                request.deleteCache();
            }
        }

        /**
         * Giving up: clears the file, cache and tracking, refills the freed slot, and only then
         * reports onTaskError.
         */
        private void handleFailure(DownloadRequest request, TaskBundle task, Exception error) {
            if(task == null) {
                return;
            }

            cleanupRequest(request, task);

            removeTask(task); //删除当前失败任务

            // 请求下一个下载任务
            dispatchPending();

            // 通知应用
            if(DownloadRequestManager.this.listener != null) {
                DownloadRequestManager.this.listener.onTaskError(task, error);
            }
        }

        /**
         * Requeue step. A task that cancelTask removed in the meantime is no longer in
         * runningTasks and is dropped here. Inserting at index 0 lets retries start before newly
         * enqueued tasks.
         */
        private void finishTask(TaskBundle task, DownloadRequest request, boolean fail) {
            if(task == null) {
                return;
            }
            if(!runningTasks.contains(task)) { //处理队列里面移除，需要在固定时间后重试的任务
                return;
            }
            runningTasks.remove(task);

            if(DownloadRequestManager.this.listener != null) {
                DownloadRequestManager.this.listener.onTaskNetChanged(task, fail);
            }

            addToPending(task, request, 0); //重新加入到等待队列中

            dispatchPending(); //重新分配下载任务
        }

        /*
            Runnable回调中的是主线程，调用类的方法
        */
        private void scheduleFinish(final TaskBundle task, final DownloadRequest request, final boolean fail, long postDelayed) {
            // With a delay of 0 or less it finishes at once, and the task has then left
            // runningTasks, so the check below returns. Otherwise finishTask is posted to the main
            // thread after the delay, and dispatchPending lets another task use the slot
            // meanwhile.
            if(postDelayed <= 0) {
                finishTask(task, request, fail);
            }
            if(!runningTasks.contains(task)) { //处理队列里面移除，需要在固定时间后重试的任务
                return;
            }
            MainThreadExecutor.postDelayed(2, new Runnable() {
                @Override
                public void run() {
                    finishTask(task, request, fail);
                }
            }, postDelayed);

            dispatchPending();
        }

        /**
         * Builds one diagnostic map and appends it to the task's history, which keeps the five
         * newest: with five entries the oldest is removed before the add. It returns null and
         * records nothing when task or request is missing.
         */
        private HashMap<String, String> buildErrorInfo(TaskBundle task, DownloadRequest request, Exception error) {
            if(task == null || request == null) {
                return null;
            }
            HashMap<String, String> info = new HashMap<String, String>();
            ArrayList<HashMap<String, String>> errors = null;

            //一个task第一次出错的时候，extramap里肯定不存在这个key，这里会新建一个exceinfo
            //总是保存最新的5条错误信息
            if(task.getExtraMap().get("errorinfo") instanceof ArrayList<?>){
                errors = (ArrayList<HashMap<String, String>>)task.getExtraMap().get("errorinfo");
                if(errors.size() == 5) {
                    errors.remove(0);
                }
            }else{
                errors = new ArrayList<HashMap<String,String>>(5);
                task.getExtraMap().put("errorinfo", errors);
            }

            if(error != null){
                // The exception text is cut to its first 250 characters, so a 300-character
                // message is stored as 250.
                if(error.toString().length() > 250) {
                    info.put("exc", error.toString().substring(0 ,250));
                }else {
                    info.put("exc", error.toString());
                }
            }

            // A disk-full entry holds only "exc".
            if(isDiskFull(error)) { //不记录磁盘大小信息
                errors.add(info);
                return info;
            }

            // The file size is captured only for unzip, hash and I/O errors.
            if(error instanceof UnzipError || error instanceof ShaCheckError || isIoError(error)) {
                File localFile = getTargetFile(task);
                if(localFile != null && localFile.exists()) {
                    info.put("filesize", String.valueOf(localFile.length()));
                }
            }

            File dataFile = getTargetFile(task);
            if(dataFile != null){
                File dir = dataFile.getParentFile();
                // "nodir" makes handleFailedDownload try to recreate the directory before
                // retrying.
                if(dir == null || !dir.exists() || !dir.isDirectory()){
                    info.put("nodir", "1");
                }
                info.put("name", dataFile.getName());
            }

            info.put("useuptime", String.valueOf(request.getLongValue(DownloadKeys.Key.USE_UPTIME)));
            info.put("cthreaduptime", String.valueOf(request.getLongValue(DownloadKeys.Key.CTHREAD_UPTIME)));

            int code = request.getIntValue(DownloadKeys.Key.HTTP_CODE);
            // A code of -1 means no HTTP response was recorded, so the response header fields are
            // skipped.
            if(code != -1){
                info.put("httpcode", String.valueOf(code));
                info.put("etag", String.valueOf(request.getStringValue(DownloadKeys.Key.ETAG)));
                info.put("contentlength", String.valueOf(request.getStringValue(DownloadKeys.Key.CONTENT_LENGTH)));
                info.put("contentlocation", String.valueOf(request.getStringValue(DownloadKeys.Key.CONTENT_LOCATION)));
                info.put("contenttype", String.valueOf(request.getStringValue(DownloadKeys.Key.CONTENT_TYPE)));
                info.put("location", String.valueOf(request.getStringValue(DownloadKeys.Key.LOCATION)));
                info.put("dsize", String.valueOf(request.getStringValue(DownloadKeys.Key.DATA_SIZE)));
            }

            if(request.getStringValue(DownloadKeys.Key.SPACE_INFO) != null ){
                info.put("spaceinfo", String.valueOf(request.getStringValue(DownloadKeys.Key.SPACE_INFO)));
            }

            // The temp-file details are recorded only when the request flagged a rename failure.
            int error_rename = request.getIntValue(DownloadKeys.Key.RENAME_ERROR);
            if(error_rename == 1){
                info.put("renameerror", String.valueOf(error_rename));
                info.put("notempfile", String.valueOf(request.getIntValue(DownloadKeys.Key.NOT_TEMP_FILE)));
                info.put("tempfilesize", String.valueOf(request.getIntValue(DownloadKeys.Key.TEMP_FILE_SIZE)));
            }

            info.put("url", request.getStringValue(DownloadKeys.Key.URL));
            info.put("net", String.valueOf(networkType));
            info.put("netc", networkAvailable ? "1" : "0");

            errors.add(info);
            return info;
        }

        /**
         * Returns "exc" of the second-newest entry. Because buildErrorInfo has already appended
         * the current failure, this is the previous failure's message, and null on a first
         * failure.
         */
        private String lastErrorMessage(TaskBundle task) {
            ArrayList<HashMap<String, String>> errors = null;
            if(task.getExtraMap().get("errorinfo") instanceof ArrayList<?>){
                errors = (ArrayList<HashMap<String, String>>)task.getExtraMap().get("errorinfo");
            }
            if (errors != null && errors.size() >= 2) {
                HashMap<String, String> info = errors.get(errors.size() - 2);
                String exc = info.get("exc");
                return exc;
            }
            return null;
        }

        /**
         * The newest entry describes the current failure, including fields that reportTask added.
         */
        private HashMap<String, String> lastErrorInfo(TaskBundle task) {
            ArrayList<HashMap<String, String>> errors = null;
            if(task.getExtraMap().get("errorinfo") instanceof ArrayList<?>){
                errors = (ArrayList<HashMap<String, String>>)task.getExtraMap().get("errorinfo");
            }
            if (errors != null && errors.size() >= 1) {
                HashMap<String, String> info = errors.get(errors.size() - 1);
                return info;
            }
            return null;
        }

        /**
         * Matches EtagError itself or as the direct cause; deeper causes are not examined.
         */
        private boolean isConnectionFailure(Exception error) {
            if (error instanceof EtagError) {
                return true;
            }
            if (error != null) {
                Throwable e = error.getCause();
                if (e instanceof EtagError) {
                    return true;
                }
            }
            return false;
        }

        /**
         * True when one history entry looks like a server refusing the file. That needs a recorded
         * content length, netc "1", and wnet not "1". The error must be an EtagError, or the
         * server error class named below with an HTTP code of 400 to 599, and the content type
         * must be HTML. Example: httpcode "404" with "text/html; charset=utf-8" gives true; the
         * same code with "application/zip" gives false.
         */
        private boolean shouldRetryOnServerError(HashMap<String, String> info) {
            if (info == null) {
                return false;
            }
            String content_length = info.get("contentlength");
            if(content_length == null || content_length.length() <= 0) {
                return false;
            }
            String exc = info.get("exc");

            //通畅的时候可以下载,却下载不成功并且错误是服务器错误
            if(exc != null && StringUtils.equals("1", info.get("netc")) && !StringUtils.equals("1", info.get("wnet"))) {
                String httpcode = info.get("httpcode");
                String contenttype = info.get("contenttype");
                boolean serverError;
                if(exc.contains("EtagError")) {
                    serverError = true;
                } else if(exc.contains("com.mewe.mobile.com.mewe.wolf.downloadcenter.http.ServerError")) {
                    //找到服务器错误,如403,404之类的错
                    int icode = -1;
                    try {
                        icode = Integer.parseInt(httpcode);
                    }catch (Exception e) {}
                    serverError = icode >= 400 && icode <= 599;
                } else {
                    serverError = false;
                }

                if(serverError && (StringUtils.equals("text/html", contenttype) || (contenttype != null && contenttype.startsWith("text/html;")))){
                    return true;
                }
            }
            return false;
        }

        //失败后, 获取请求头, 针对某些无法重试的任务
        private void fetchHeadThenFail(final DownloadRequest request, final TaskBundle task, final Exception error) {
            if(task == null) {
                return;
            }
            boolean needReadHead = false;

            ArrayList<HashMap<String, String>> errors = null;

            final HashMap<String, String> info;
            if(task.getExtraMap().get("errorinfo") instanceof ArrayList<?>){
                errors = (ArrayList<HashMap<String, String>>)task.getExtraMap().get("errorinfo");
            }
            if (errors != null && errors.size() >= 3) {
                info = errors.get(errors.size() - 1);
                HashMap<String, String> info1 = errors.get(errors.size() - 2);
                HashMap<String, String> info0 = errors.get(errors.size() - 3);
                if (shouldRetryOnServerError(info) && shouldRetryOnServerError(info1) && shouldRetryOnServerError(info0)) {
                    needReadHead = true;
                }
            }else{
                info = null;
            }

            if(needReadHead) {
                final String url = task.getString2("url");
                final Object[] result = new Object[1];
                Runnable bkTask = new Runnable() {
                    @Override
                    public void run() {
                        result[0] = DownloadUtil.readUrlHead(url); //读取头部信息
                    }
                };
                Runnable rt = new Runnable() {
                    @Override
                    public void run() {
                        if(info != null && (result[0] instanceof String)) {
                            info.put("fhead", (String)result[0]);
                        }
                        handleFailure(request, task, error);
                    }
                };

                MainThreadExecutor.runAsyncDelayed(0, null, bkTask, rt, true, 0L);
            }else {
                handleFailure(request, task, error);
            }
        }

        /**
         * Retries on another host IP after the backoff. Once the last IP has been tried, it clears
         * lastipindex so that a later createRequestForNextIp starts again at 0, and it requeues
         * without a request so startRequest builds a new one.
         */
        private void retryWithNextIp(final TaskBundle task) {
            int crtimes = task.getInt("crtimes");
            final int delay = computeRetryDelay(task, crtimes);
            if(hasExhaustedIps(task)) {
                task.getExtraMap().remove("lastipindex");
                scheduleFinish(task, null, false, delay);
            } else { //attempt to create a new request on the next ip
                DownloadRequest newOne = createRequestForNextIp(task, true);
                if(newOne != null) {
                    scheduleFinish(task, newOne, false, delay);
                }else { //一个ip都没有就重新分配一个ip
                    // The task has no IP list, so the host is resolved in the background. The
                    // result is stored and requeued with a request on the first IP, or with no
                    // request if nothing resolved.
                    final ArrayList<String> ips = new ArrayList<String>();
                    String url = task.getString2("url");
                    final String host = DownloadUtil.getHost2(url); //获取域名
                    Runnable bkTask = new Runnable() {
                        @Override
                        public void run() {
                            if (!StringUtils.isEmpty(host)) {
                                ips.addAll(resolveIps(host)); //获取ip
                            }
                        }
                    };
                    Runnable finishTask = new Runnable() {
                        @Override
                        public void run() {
                            if (!ips.isEmpty()) {
                                task.getExtraMap().put("ips", ips);
                                task.getExtraMap().put("lastipindex", 0);
                                DownloadRequest request = DownloadTaskFactory.createWithHost(task, ips.get(0)); //创建request对象
                                scheduleFinish(task, request, false, delay);
                            } else { //不能解析出来ip那就算了
                                scheduleFinish(task, null, false, delay);
                            }
                        }
                    };
                    MainThreadExecutor.runAsync(0, null, bkTask, finishTask, true);
                }
            }
        }

        private void handleConnectTimeout(TaskBundle task, DownloadRequest request) {

            // If the previous failure's message contains the connect-timeout text checked below,
            // the next IP is tried; otherwise the task is requeued after the plain backoff.
            String msg = lastErrorMessage(task);
            if (!StringUtils.isEmpty(msg)) {
                if (msg.contains("org.apache.com.mewe.wolf.downloadcenter.http.conn.ConnectTimeoutException: Connect to")) {
                    retryWithNextIp(task);
                    return;
                }
            }
            int crtimes = task.getInt("crtimes");
            int delay = computeRetryDelay(task, crtimes);
            scheduleFinish(task, null, false, delay);
        }

        /**
         * Direct mode requeues after the plain backoff. Otherwise, if the current failure's probe
         * marked the probe URL unreachable (wnet "1"), it waits for that URL through
         * probeUrlAndRetry; if not, it moves to the next IP.
         */
        private void handleWifiRetry(final TaskBundle task, DownloadRequest request) {

            if(isDirectMode()) {
                int crtimes = task.getInt("crtimes");
                int delay = computeRetryDelay(task, crtimes);
                scheduleFinish(task, null, false, delay);
                return;
            }

            HashMap<String, String> info = lastErrorInfo(task);
            if(info != null && StringUtils.equals("1", info.get("wnet"))) {
                //探测
                probeUrlAndRetry(task, request, 0);
            }else {
                retryWithNextIp(task);
            }
        }

        /**
         * Polls the probe URL. Each round waits 60 s, probes in the background, and on success
         * requeues after the backoff. After ten unreachable rounds (recrtime 0 through 9) it
         * requeues immediately, so the wait is bounded at roughly ten minutes.
         */
        private void probeUrlAndRetry(final TaskBundle task, final DownloadRequest request, final int recrtime) {

            final int MAX_RECHECK_TIMES = 10;

            if(recrtime >= MAX_RECHECK_TIMES) {
                finishTask(task, request, false);
                return;
            }

            final Object[] reachable = new Object[1];
            Runnable bkrunnable = new Runnable() {
                @Override
                public void run() {
                    reachable[0] = DownloadUtil.isUrlReachable("com.mewe.wolf.downloadcenter.http://www.baidu.com");
                }
            };

            Runnable ui = new Runnable() {
                @Override
                public void run() {
                    if(reachable[0] instanceof Boolean) {
                        boolean success = (Boolean)reachable[0];
                        if(success) {
                            int crtimes = task.getInt("crtimes");
                            int delay = computeRetryDelay(task, crtimes);
                            scheduleFinish(task, request, false, delay);
                        }else {
                            probeUrlAndRetry(task, request, recrtime + 1);
                        }
                    }
                }
            };
            MainThreadExecutor.runAsyncDelayed(0, null, bkrunnable, ui, true, 60 * 1000L);
        }

        /**
         * Same polling loop, but with a ping. dispatchError uses it when the newest error info
         * shows that the ping failed.
         */
        private void probeAndRetry(final TaskBundle task, final DownloadRequest request, final Exception error, final int recrtime) {

            final int MAX_RECHECK_TIMES = 10;

            if(recrtime >= MAX_RECHECK_TIMES) {
                finishTask(task, request, false);
                return;
            }

            final Object[] reachable = new Object[1];
            Runnable bkrunnable = new Runnable() {
                @Override
                public void run() {
                    reachable[0] = HostProbe.ping("www.baidu.com");
                }
            };

            Runnable ui = new Runnable() {
                @Override
                public void run() {
                    if(reachable[0] instanceof Boolean) {
                        boolean success = (Boolean)reachable[0];
                        if(success) {
                            int crtimes = task.getInt("crtimes");
                            int delay = computeRetryDelay(task, crtimes);
                            scheduleFinish(task, request, false, delay);
                        }else {
                            probeAndRetry(task, request, error, recrtime + 1);
                        }
                    }
                }
            };
            MainThreadExecutor.runAsyncDelayed(0, null, bkrunnable, ui, true, 60 * 1000L);
        }

        /**
         * Backoff by retry count: 0 or less gives 5 s, 1 gives 10 s, 2 or 3 give 20 s, 4 or 5 give
         * 40 s, and 6 or more give 3 min with the screen on or 10 min with it off. For example,
         * crtimes 3 gives 20 000 ms.
         */
        private int computeRetryDelay(TaskBundle task, int crtimes) {
            if (crtimes <= 0) {
                return 5 * 1000;
            }
            if (crtimes == 1) {
                return 10 * 1000;
            }
            if (crtimes == 2 || crtimes == 3) {
                return 20 * 1000;
            }
            if (crtimes == 4 || crtimes == 5) {
                return 40 * 1000;
            }
            if (DownloadUtil.isScreenOn2(BaseApp.getContext())) {
                return 3 * 60 * 1000;
            }
            return 10 * 60 * 1000;
        }

        /**
         * Matches ConnectTimeoutException itself or as the direct cause.
         */
        private boolean isTimeout(Exception error) {

            if (error instanceof ConnectTimeoutException) {
                return true;
            }
            if (error != null) {
                Throwable e = error.getCause();
                if (e instanceof ConnectTimeoutException) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Checks only the given throwable; dispatchError calls it for both the error and its
         * cause.
         */
        private boolean isFileNotFound(Throwable error) {
            return error instanceof FileNotFoundException;
        }

        /**
         * Unknown-host and host-connect failures. dispatchError tests both the error and its
         * cause.
         */
        private boolean isHostUnreachable(Throwable error) {
            if (error instanceof UnknownHostException) {
                return true;
            }
            if(error instanceof HttpHostConnectException) {
                return true;
            }
            return false;
        }

        /**
         * Feeds needCheckWifi: every error except disk-full and unzip failures gets a URL probe.
         */
        private boolean shouldRetryNewRequest(Exception error) {
            // 磁盘错误
            if(isDiskFull(error)) {
                return false;
            }
            // 解压错误
            if(error instanceof UnzipError) {
                return false;
            }
            return true;
        }

        private boolean isIoError(Exception error) {
            if(error instanceof IOException) {
                return true;
            }
            if(error != null) {
                Throwable e = error.getCause();
                if(e instanceof IOException) {
                    return true;
                }
            }
            return false;
        }



        /**
         * Recognised by the system's "No space left on device" text, either in an IOException or,
         * when the error is not one, in its direct cause.
         */
        private boolean isDiskFull(Exception error) {
            if(error instanceof IOException) {
                if(error.toString().contains("No space left on device")) {
                    return true;
                }
            }else {
                Throwable e = error.getCause();
                if(e instanceof IOException) {
                    if(e.toString().contains("No space left on device")) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Disk-full errors are not retried.
         */
        private void failDownload(DownloadRequest request, TaskBundle task, Exception error) {
            handleFailure(request, task, error);
        }

       /**
        * Requeues with the same request after the count-based backoff.
        */
       private void retryAfterDelay(DownloadRequest request, TaskBundle task, Exception error) {
            int crtimes = task.getInt("crtimes");
            int delay = computeRetryDelay(task, crtimes);
            scheduleFinish(task, request, false, delay);
        }

        /**
         * Handles an UnzipError. Without a downloaded file or an expected hash, it deletes and
         * requeues at once with the flag true. Otherwise it unzips the existing file again in the
         * background, completing the task on success and cleaning up and requeueing on failure.
         */
        private void unzipAndFinish(final DownloadRequest request, final TaskBundle task, Exception error) {
            int crtimes = task.getInt("crtimes");
            String etag_key = (String)(request != null ? request.getStringValue(DownloadKeys.Key.ETAG) : null);
            final File file = DownloadUtil.getFile(task);
            if(file == null || StringUtils.isEmpty(etag_key)) {
                cleanupRequest(request, task);
                scheduleFinish(task, request, true, 0);
                return;
            }
            final String path = file.getPath();
            boolean unzipdel = (task.getInt("unzipdel") == 1);
            String unzippath = task.getString2("unzippath");
            final boolean _unzipdel = unzipdel;
            final String _unzippath = unzippath;

            Runnable bkTask = new Runnable() {
                @Override
                public void run() {
                    boolean success = true;
                    try {
                        DownloadUtil.unzip(path, _unzippath, _unzipdel);
                    } catch (UnzipError e) {
                        success = false;
                    }
                    final boolean finalSuccess = success;
                    Runnable rt = new Runnable() {
                        @Override
                        public void run() {
                            if(finalSuccess) {
                                if (runningTasks.contains(task)) {
                                    runningTasks.remove(task);
                                    if (listener != null) {
                                        listener.onTaskComplete(task);
                                    }
                                }
                                dispatchPending();
                            }else {
                                cleanupRequest(request, task);
                                scheduleFinish(task, request, true, 0);
                            }
                        }
                    };
                    MainThreadExecutor.post(2, rt);
                }
            };

            // The backoff is applied before the unzip retry itself, not before a requeue.
            MainThreadExecutor.postDelayed(0, bkTask, computeRetryDelay(task, crtimes));
        }

        /**
         * Gives up once retries are used up: mrtimes of 0 or less, or crtimes at or above mrtimes,
         * e.g. mrtimes 3 with crtimes 3. Otherwise the first matching branch below decides the
         * retry path.
         */
        private void dispatchError(TaskBundle task, DownloadRequest request, Exception error) {
			int mrTimes = task.getInt("mrtimes");
			int crTimes = task.getInt("crtimes");

			if (mrTimes <= 0 || mrTimes <= crTimes){
			    fetchHeadThenFail(request, task, error);
				return;
			}

            if(isDiskFull(error)) { //磁盘异常
                failDownload(request, task, error);
            } else if(error instanceof UnzipError) {
                unzipAndFinish(request, task, error);
            } else if(isConnectionFailure(error)) { //服务异常
                cleanupRequest(request, task);
                HashMap<String, String> info = lastErrorInfo(task);
                // pnet "1" means the ping succeeded, so the server side failed and another IP is
                // tried, as it is when no info exists. A failed ping waits for connectivity first.
                if(info == null || StringUtils.equals("1", info.get("pnet"))) {
                    retryWithNextIp(task); //可换h重新下载
                } else {
                    probeAndRetry(task, request, error, 0);
                }
            } else if(error instanceof ShaCheckError) {
                cleanupRequest(request, task);
                String msg = lastErrorMessage(task);
                // A second hash failure in a row moves to another IP; the first one requeues with
                // the same request.
                if(!StringUtils.isEmpty(msg) && msg.contains("ShaCheckError")) {
                    retryWithNextIp(task);
                }else {
                    scheduleFinish(task, request, true , 0);
                }
            } else if(error instanceof Md5Error) {
                cleanupRequest(request, task);
                scheduleFinish(task, request, true , 0);
            } else if(error instanceof EmptyFileError) {
                cleanupRequest(request, task);
                String msg = lastErrorMessage(task);
                // A first empty file keeps the request; a repeat requeues with null so that a
                // fresh request is built.
                if(StringUtils.isEmpty(msg) || !msg.contains("EmptyFileError")) {
                    scheduleFinish(task, request, true , 0);
                }else {
                    scheduleFinish(task, null, true , 0);
                }
            } else if(!networkAvailable || reconnecting) { //网络异常
                // Without a network, or while it settles, the same request is kept and requeued
                // after the backoff.
                scheduleFinish(task, request, false, computeRetryDelay(task, task.getInt("crtimes")));
            } else if(isFileNotFound(error) || isFileNotFound(error.getCause())) {
                retryAfterDelay(request, task, error);
            } else if(isHostUnreachable(error) || isHostUnreachable(error.getCause())) {
                handleWifiRetry(task, request);
            } else if(isTimeout(error)) { //timeout
                handleConnectTimeout(task, request);
            } else { //其他异常
                // Any other error requeues without a request after the backoff, so startRequest
                // builds a new one.
                scheduleFinish(task, null, false, computeRetryDelay(task, task.getInt("crtimes")));
            }

            // Refills freed slots after any branch. Several branches have already called it, which
            // does no harm because it only starts tasks while slots and pending entries remain.
            dispatchPending();
        }

    }

}
