/*
 * Runs the long-link connection as a managed service. On start it initializes MarsClient and wires
 * TransmitCenter with the environment profile, session info read from mToken and mUid, a
 * LongLinkTask factory, this class as listener, and a push interceptor that unwraps packets.
 * TransmitCenter callbacks drop repeated values and post the rest as ConnectEvents through
 * CoreEvents. Heartbeat round-trip and miss reports are debounced on the service handler and then
 * turned into a network-quality score.
 */
package com.dalvenix.core.connect.service;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.LongLinkTask;
import com.dalvenix.core.connect.NetTask;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.Transport;
import com.dalvenix.core.connect.mars.client.MarsClient;
import com.dalvenix.core.connect.mars.service.MarsProfile;
import com.dalvenix.core.request2.PacketWrapper;
import com.dalvenix.core.cache.ResponseCallback;
import com.dalvenix.core.net.request.NetworkParams;
import com.dalvenix.core.net.request.PushWrapper;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

public class ConnectService extends BaseService implements Transport.TransportListener, TransmitCenter.LongLinkListener, ConnectController {
    private static final int TYPE_HEART_BEAT_NORMAL = 1;//正常心跳间隔
    private static final int HEART_BEAT_INTERVAL_NORMAL = 60*1000; //长连心跳包间隔：60s

    private static final String TAG = "ConnectService";
    /**
     * changeHeartbeatType only replaces this with a type whose interval is shorter.
     */
    private int mCurrentHearbeatType = TYPE_HEART_BEAT_NORMAL; // 使用类型
    private boolean mConnectServiceInit = false;
    /**
     * Both start at -1 so the first real status always counts as a change and gets posted.
     */
    private int mCurStatus = -1;
    private int mCurLongStatus = -1;
    /**
     * Makes sure the 60 s heartbeat interval is set only on the first connected status after the
     * service is created.
     */
    private boolean mHeartBeatIntervalInit = false;
    /**
     * Single instances that are changed and reposted, so subscribers holding an earlier event see
     * the new values.
     */
    private ConnectEvents.LongLinkError mLongLinkError = new ConnectEvents.LongLinkError();
    private ConnectEvents.NetworkQuality mNetworkQuality = new ConnectEvents.NetworkQuality();
    private int mLastNoopRtt = 0;
    private int mCurNoopRtt = 0;
    private boolean mLastNoopMiss = false;

    /**
     * The SessionInfo built in startConnect reads these on every call, so setToken and setUid take
     * effect without rewiring.
     */
    private String mToken = "";
    private long mUid = 0L;


    @Override
    public void onStart(ManagedService... params) {
        super.onStart();
        // MarsClient must be initialized before startConnect hands it to TransmitCenter and stops
        // it.
        MarsClient.getInstance().init(CoreEnv.app, CoreEnv.app.getPackageName());
        startConnect();
    }

    private void startConnect() {
        // Stopping first lets reconnect reuse this method and restart from a stopped client.
        stopConnect();
        // Returns the cached profile with its debug and test flags refreshed from the current
        // environment.
        MarsProfile profile = MarsProfileFactory.getProfile();
        TransmitCenter.getInstance().setMarsProfile(profile);

        TransmitCenter.getInstance().setTransmitter(MarsClient.getInstance());
        TransmitCenter.getInstance().setSessionInfo(new TransmitCenter.SessionInfo() {
            @Override
            public String getToken() {
                return mToken;
            }

            @Override
            public long getUid() {
                return mUid;
            }
        });
        TransmitCenter.getInstance().setTaskFactory(new TransmitCenter.TaskFactory() {
            @Override
            public NetTask createTask(NetworkParams params, ResponseCallback<PushWrapper> callback) {
                return new LongLinkTask(params, callback);
            }
        });

        TransmitCenter.getInstance().addListener(this);
        TransmitCenter.getInstance().setLongLinkListener(this);

        PushDispatcher.getInstance().setInterceptEnabled(true);
        PushDispatcher.getInstance().setInterceptor(new PacketParser());
        // Started last, after the profile, transmitter, session info, task factory, listeners and
        // interceptor are all in place.
        TransmitCenter.getInstance().startService();
    }
    @Override
    public void setToken(String token) {
        mToken = token;
    }

    @Override
    public void setUid(long uid) {
        mUid = uid;
    }

    @Override
    public void onConnected(boolean serviceInit) {
        // Only a change in the init flag is posted.
        if (serviceInit != mConnectServiceInit) {
            mConnectServiceInit = serviceInit;
            CoreEvents.post(new ConnectEvents.ConnectedEvent(serviceInit));
        }
    }

    @Override
    public void onStatus(int status) {
        if (mCurStatus != status) {
            mCurStatus = status;
            Logger.debug(TAG, "onStatus change %d", status);
            CoreEvents.post(new ConnectEvents.StatusEvent(status));
        }
    }

    @Override
    public void onLongLinkStatus(int status) {
        if (mCurLongStatus == status) {
            Logger.info(TAG, "same long status:%d", status);
            return;
        }
        Logger.info(TAG, "onLongLinkStatus change %d", status);
        mCurLongStatus = status;

        // Checks TransmitCenter's state rather than the status argument before applying the
        // heartbeat interval.
        if(isLongLinkConnected() && !mHeartBeatIntervalInit) {
            mHeartBeatIntervalInit = true;
            MarsClient.getInstance().setNoopInterval(HEART_BEAT_INTERVAL_NORMAL);
        }
        CoreEvents.post(new ConnectEvents.LongLinkStatus(status));
    }

    @Override
    public void reportLongLinkError(int code, int errorType, String desc, int tcpConnectToServerTime, int disconnectReason, int connectStatus) {
        Logger.info(TAG, "reportLongLinkError %d-%d-%s-%d,rtt:%d,recv:%d", code, errorType, desc, tcpConnectToServerTime, disconnectReason, connectStatus);
        mLongLinkError.errorCode = code;
        mLongLinkError.errorType = errorType;
        mLongLinkError.rtt = disconnectReason;
        mLongLinkError.received = connectStatus;
        CoreEvents.post(mLongLinkError);
    }

    @Override
    public void reportLongLinkNoopRtt(int rtt) {
        Logger.debug(this, "reportLongLinkNoopRtt:%d", rtt);
        mLastNoopRtt = mCurNoopRtt;
        mCurNoopRtt = rtt;
        // Debounce: any pending run is cancelled and another is queued 2 s later, so a burst of
        // reports leads to a single calculation using the latest values.
        getHandler().removeCallbacks(mCalNetworkQualityRunner);
        getHandler().postDelayed(mCalNetworkQualityRunner, 2000);
    }

    @Override
    public void reportLongLinkNoopMiss(boolean isLastNoopDataMiss) {
        Logger.debug(this, "reportLongLinkNoopMiss:%b", isLastNoopDataMiss);
        mLastNoopMiss = isLastNoopDataMiss;
        getHandler().removeCallbacks(mCalNetworkQualityRunner);
        getHandler().postDelayed(mCalNetworkQualityRunner, 2000);
    }

    // 根据最近两次心跳往返时间估算网络质量：0 为未知，1 最好，数值越大越差
    private void updateNetworkQuality() {
        int quality = 2;
        // Example: last 80 ms and current 200 ms average to 140 and give quality 2. On the first
        // report the last value is still 0, so a current 180 averages to 90 and gives quality 1.
        int avarageRtt = (mLastNoopRtt + mCurNoopRtt) / 2;
        if (avarageRtt > 0) {
            if (avarageRtt <= 100) {
                quality = 1;
            } else if (avarageRtt <= 300) {
                quality = 2;
            } else if (avarageRtt <= 800) {
                quality = 3;
            } else if (avarageRtt <= 3000) {
                quality = 4;
            } else if (avarageRtt <= 20000) {
                quality = 5;
            } else {
                quality = 0;
            }
        } else {
            quality = 0;
        }
        // A missed heartbeat forces quality 3 whatever the round-trip average was.
        if (mLastNoopMiss) {
            quality = 3;
        }
        mNetworkQuality.quality = quality;
        Logger.debug(this, "NetworkQuality %d", quality);
        CoreEvents.post(mNetworkQuality);
    }

    @Override
    public ConnectEvents.NetworkQuality getNetworkQuality() {
        return mNetworkQuality;
    }

    private Runnable mCalNetworkQualityRunner = new Runnable() {
        @Override
        public void run() {
            updateNetworkQuality();
        }
    };


    /**
     * Each push payload is parsed as a PacketWrapper.Packet, and the context is rewritten to carry
     * the command id, inner body and options in place of the raw bytes.
     */
    private class PacketParser implements PushDispatcher.Interceptor{
        @Override
        public void intercept(PushDispatcher.ResponseContext responseContext) {
            try {
                PacketWrapper.Packet packet = new PacketWrapper.Packet();
                MessageNano.mergeFrom(packet, responseContext.data);
                responseContext.msgType = packet.cmdId;
                responseContext.data = packet.body;
                responseContext.extras = packet.opt;

            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure the payload is replaced by an empty array and msgType and
                // extras are left as they were.
                responseContext.data = new byte[0];
            }
        }
    }

    @Override
    public void stopConnect() {
        Logger.warn(TAG, "stopConnect");
        MarsClient.getInstance().stop();
    }

    public void changeHeartbeatType(int type) {
        // Example: going from normal (60000) to an unknown type (0) passes because 60000 > 0. A
        // switch to a longer or equal interval is ignored.
        if (getHeartbeatInterval(mCurrentHearbeatType) > getHeartbeatInterval(type)) { // 当前间隔>即将设置的间隔
            applyNoopInterval(getHeartbeatInterval(type));
            mCurrentHearbeatType = type;
        }
    }

    private void applyNoopInterval(int interval) {
        Logger.info(TAG, "setNoopInterval %d", interval);
        MarsClient.getInstance().setNoopInterval(interval);
        // A heartbeat is sent at once after the interval is changed.
        MarsClient.getInstance().sendNoop();
    }

    /**
     * Replaces the SessionInfo backed by mToken and mUid, so later setToken and setUid calls no
     * longer reach TransmitCenter until startConnect runs again.
     */
    public void setTransmitParamProxy(TransmitCenter.SessionInfo sessionInfo) {
        TransmitCenter.getInstance().setSessionInfo(sessionInfo);
    }

    @Override
    public boolean isLongLinkConnected() {
        // A TransmitCenter state of 1 is treated as connected.
        return TransmitCenter.getInstance().getState() == 1;
    }

    @Override
    public void checkAndStartService() {
        TransmitCenter.getInstance().connect();
    }

    public void measureLongConnect() {
        // Resetting to -1 posts a disconnected status and makes the next real long-link status
        // count as a change, even one equal to the last.
        mCurLongStatus = -1;
        CoreEvents.post(new ConnectEvents.LongLinkStatus(mCurLongStatus));
    }

    @Override
    public void triggerHeartBeat() {
        MarsClient.getInstance().sendNoop();
    }

    @Override
    public void setIsAuthed(boolean isAuthed) {
        MarsClient.getInstance().setAuthed(isAuthed);
        CoreEvents.post(new ConnectEvents.AuthEvent(isAuthed));
    }

    @Override
    public void reconnect() {
        // Rebuilds the whole TransmitCenter wiring through startConnect, which stops the client
        // first.
        startConnect();
    }

    private int getHeartbeatInterval(int type) {
        switch (type) {
            case TYPE_HEART_BEAT_NORMAL:
                return HEART_BEAT_INTERVAL_NORMAL;
            default:
                // Any type other than normal maps to 0.
                return 0;
        }
    }
}
