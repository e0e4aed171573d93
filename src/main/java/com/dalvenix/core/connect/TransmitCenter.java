/*
 * A singleton front for the transport layer. It passes each Transport method on to the transmitter
 * set through setTransmitter, and while none is set it returns false, 0 or a logged no-op. execute
 * turns a request into a NetTask through the installed TaskFactory and adds it to the static
 * TaskQueue. startService must run first: it creates that queue, starts it with the current
 * transmitter, and registers the account, PushDispatcher and long-link callbacks with MarsClient.
 * setMarsProfile also gives both link hosts to HttpDnsResolver, whose answers the long-link DNS
 * callback returns.
 */
package com.dalvenix.core.connect;

import android.text.TextUtils;

import com.tencent.mars.app.AppLogic;
import com.dalvenix.core.connect.mars.client.MarsCallback;
import com.dalvenix.core.connect.mars.client.MarsClient;
import com.dalvenix.core.connect.mars.service.MarsProfile;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.NetException;
import com.dalvenix.core.cache.ResponseCallback;
import com.dalvenix.core.net.request.NetworkParams;
import com.dalvenix.core.net.request.PushWrapper;

import java.util.ArrayList;
import java.util.Random;

public class TransmitCenter extends Transport {

    private Transport transmitter = null;
    private MarsProfile marsProfile;
    private SessionInfo sessionInfo;
    /**
     * Static and created in startService; execute and cancel use it, so startService must run
     * before them.
     */
    private static TaskQueue taskQueue;
    private TaskFactory taskFactory;
    private LongLinkListener longLinkListener;

    /**
     * Seeded with the current time in whole seconds, giving a random int id named "anonymous"; it
     * is public and static, so it can be replaced before startService reads it.
     */
    public static AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo(new Random(System.currentTimeMillis() / 1000).nextInt(), "anonymous");

    /**
     * 任务的创建工厂
     */
    public interface TaskFactory {
        NetTask createTask(NetworkParams request, ResponseCallback<PushWrapper> listener);
    }

    private static class SingletonHolder {
        private static final TransmitCenter INSTANCE = new TransmitCenter();
    }

    private TransmitCenter() {}

    public static TransmitCenter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public interface SessionInfo {
        String getToken();
        long getUid();
    }

    public void setMarsProfile(MarsProfile marsProfile) {
        this.marsProfile = marsProfile;
        // Hosts are registered as soon as a profile is set; a null profile is logged and registers
        // nothing.
        initHttpDns();
    }

    public void setTransmitter(Transport transmitter) {
        this.transmitter = transmitter;
    }

    private void initHttpDns() {
        if (marsProfile == null) {
            Logger.error(this, "initHttpDns mMarsProfile == null");
            return;
        }

        ArrayList<String> hostList = new ArrayList<>();
        // mars long link
        hostList.add(marsProfile.getLongLinkHost());
        // mars short link
        hostList.add(marsProfile.getShortLinkHost());
        HttpDnsResolver.getInstance().addHosts(hostList);
    }

    public MarsProfile getMarsProfile() {
        return marsProfile;
    }

    public String getShortHost() {
        // Returns an empty string when no profile has been set; getLongHost does the same.
        return marsProfile == null ? "" : marsProfile.getShortLinkHost();
    }

    public String getLongHost() {
        return marsProfile == null ? "" : marsProfile.getLongLinkHost();
    }
    
    public void startService() {
        if (taskQueue == null) {
            taskQueue = TaskQueue.instance();
        }
        // The queue is started with whatever transmitter is set at this moment, so setTransmitter
        // should come first.
        taskQueue.start(transmitter);
        registerMarsCallbacks();
    }

    private void registerMarsCallbacks() {
        // 传递当前用户
        MarsClient.getInstance().setAccountInfo(accountInfo);

        // 添加Mars PUSH推送等回调
        MarsClient.getInstance().setMessageListener(PushDispatcher.getInstance());

        MarsClient.getInstance().setLongLinkCallback(new MarsCallback.LongLinkCallback() {
            @Override
            public String[] onNewDns(String host) {
                // The host is first mapped by transformHost, then looked up; a null or empty IP
                // returns null rather than an empty array.
                String ip = HttpDnsResolver.getInstance().getIpByHost(HttpDnsResolver.getInstance().transformHost(host));
                Logger.verbose(this, "onNewDns %s:%s", host, ip);
                if (!TextUtils.isEmpty(ip)) {
                    return new String[]{ip};
                }

                return null;
            }

            @Override
            public void onLongLinkError(int retCode, int longlinkRttMs, String ip, int localPort, int isWifi, int addressCount) {
                // Each long-link report is passed on only when a LongLinkListener is set;
                // otherwise it is dropped.
                if (longLinkListener != null) {
                    longLinkListener.reportLongLinkError(retCode, longlinkRttMs, ip, localPort, isWifi, addressCount);
                }
            }

            @Override
            public void onLongLinkNoopMiss(boolean isSuccess) {
                if (longLinkListener != null) {
                    longLinkListener.reportLongLinkNoopMiss(isSuccess);
                }
            }

            @Override
            public void onLongLinkNoopRtt(int longlinkNoopRttMs) {
                if (longLinkListener != null) {
                    longLinkListener.reportLongLinkNoopRtt(longlinkNoopRttMs);
                }
            }
        });
    }

    public void setTaskFactory(TaskFactory factory) {
        this.taskFactory = factory;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public void setLongLinkListener(LongLinkListener longLinkListener) {
        this.longLinkListener = longLinkListener;
    }

    public interface LongLinkListener {
        void reportLongLinkError(int errType, int errCode, String ip, int port, int isWifi, int addCount);
        void reportLongLinkNoopMiss(boolean isSuccess);
        void reportLongLinkNoopRtt(int rtt);
    }

    public void execute(NetworkParams request, ResponseCallback<PushWrapper> listener) {
        if (taskFactory == null) {
            Logger.error("TransmitCenter", "execute error , mTaskFactory == null");
            // Without a factory nothing is queued and the listener gets a NetException at once, so
            // listener must not be null on this path.
            listener.onError(new NetException());
            return;
        }

        NetTask task = taskFactory.createTask(request, listener);
        taskQueue.add(task);
    }

    public boolean cancel(NetworkParams request) {
        // The new NetworkTask, built without a callback, only serves as a probe: isSameTask
        // matches a queued NetworkTask whose request is equal by NetworkParams.equals.
        return taskQueue.cancel(new NetworkTask(request));
    }

    @Override
    public boolean isConnected() {
        if (transmitter == null) {
            return false;
        }

        return transmitter.isConnected();
    }

    @Override
    public int getStatus() {
        if (transmitter == null) {
            return 0;
        }
        return transmitter.getStatus();
    }

    @Override
    public int getState() {
        if (transmitter == null) {
            return 0;
        }
        return transmitter.getState();
    }

    @Override
    public void send(QueuedTask task) {
        // Without a transmitter the task is only logged; it is neither sent nor failed, and its
        // callback is not called.
        if (transmitter == null) {
            Logger.error(this, "send Error,mTransmit == null");
            return;
        }
        transmitter.send(task);
    }

    @Override
    public void discard(QueuedTask task) {
        // Discarding with no transmitter does nothing and logs nothing, unlike the other
        // delegating methods.
        if (transmitter == null) {
            return;
        }
        transmitter.discard(task);
    }

    @Override
    public boolean connect() {
        if (transmitter == null) {
            Logger.error(this, "checkAndStartService Error,mTransmit == null");
            return false;
        }
        return transmitter.connect();
    }

    @Override
    public void addListener(TransportListener transportListener) {
        if (transmitter == null) {
            Logger.error(this, "addStatusWatcher Error,mTransmit == null");
            return;
        }
        transmitter.addListener(transportListener);
    }

    @Override
    public void removeListener(TransportListener transportListener) {
        if (transmitter == null) {
            Logger.error(this, "removeStatusWatcher Error,mTransmit == null");
            return;
        }
        transmitter.removeListener(transportListener);
    }
}
