/*
 * Owns one LiveSession and a table of LiveManager implementations keyed by SDK type, and forwards
 * each LiveManager call to whichever one is currently selected. onStart creates the type 1 and
 * type 2 managers over the same session and selects type 1; init, joinChannel and setLiveManger
 * later change the selection, falling back to type 1 for an unknown type. Most commands are posted
 * to mHandler so they run in order on that handler's thread, while queries and a few commands run
 * directly on the caller's thread. setHandler must be called before the posting methods, since
 * mHandler starts null and only onLogout and pauseAccompany check for that.
 */
package com.fenlario.lib.liveimpl;

import android.os.Handler;
import android.util.SparseArray;

import com.fenlario.lib.liveapi.ChannelParams;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.fenlario.lib.liveapi.LiveManager;
import com.fenlario.lib.liveapi.LiveMarker;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.fenlario.lib.liveimpl.rtc.RtcLiveService;
import com.fenlario.lib.liveimpl.tmg.TmgEngine;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;

import java.util.List;

/**
 * 直播服务，将调用转发给当前选中的LiveManager实现，大部分操作投递到mHandler上执行。
 */
public class LiveSvr extends BaseService implements ExtendedLiveManager {
    /**
     * Created in onStart and handed to every manager, so all of them read and write the same
     * channel state.
     */
    private LiveSession mLiveSession;
    /**
     * The currently selected manager; every forwarding method calls through it, so none of them
     * may run before onStart.
     */
    private LiveManager mLiveManager;
    /**
     * Keyed by SDK type; onStart registers exactly the keys 1 and 2.
     */
    private SparseArray<LiveManager> mLiveManagers = new SparseArray<>(2);
    private Handler mHandler;
    /**
     * The last ChannelParams passed to joinChannel, reused by joinChannel(ChannelCallback).
     */
    private ChannelParams mChannelBuilder;
    private long mUserId;

    public LiveMarker getLiveSession() {
        return this.getLiveSessionImpl();
    }

    /**
     * Leaves the channel on the selected manager first, then deinitializes every registered
     * manager, not just the selected one.
     */
    private Runnable mLogout = new Runnable() {
        @Override
        public void run() {
            Logger.log("LiveService", "onLogout");
            mLiveManager.leaveChannel();
            //退出时，将所有sdk实例都deinit掉
            deinit(true);
        }
    };

    @Override
    public void onStart(ManagedService... services) {
        super.onStart(services);

        // The session is created first so both manager constructors receive the same instance.
        mLiveSession = new LiveSession();
        mLiveManagers.put(1, new TmgEngine(mLiveSession));
        mLiveManagers.put(2, new RtcLiveService(mLiveSession));
        // Type 1 stays selected until init, joinChannel or setLiveManger picks another.
        mLiveManager = mLiveManagers.get(1);

    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    /**
     * Synchronized on this, the same lock deinit(boolean) takes, so a deinit from another thread
     * cannot run between selecting a manager and initializing it.
     */
    private synchronized void switchAndInit(long userId, int sdkType) {
        selectManager(sdkType);
        mLiveManager.init(userId);
    }

    /**
     * Example: sdkType 2 selects the type 2 manager; sdkType 3 has no entry, so get returns null,
     * the type 1 manager is selected and the fallback is logged.
     */
    private void selectManager(int sdkType) {
        LiveManager liveManager = mLiveManagers.get(sdkType);
        if (liveManager != null) {
            mLiveManager = liveManager;
        } else {
            //当sdkType不存在时，回退到类型1的sdk
            mLiveManager = mLiveManagers.get(1);
            Logger.logFormat("LiveService", "this sdkType %d is not exist !!, set the tencent-tmg as default sdk!", sdkType);
        }
    }

    /**
     * 指定外部传入LiveManger，以便调用不同的sdk实现
     */
    @Override
    public void setLiveManger(int sdkType) {
        // Goes through selectManager, so an absent sdkType falls back to the type 1 manager.
        selectManager(sdkType);
    }

    /**
     * 初始化
     *
     * @param userId    用户id
     * @param isAllInit 是否需要全部初始化
     */
    @Override
    public void init(long userId, boolean isAllInit) {
        // Stored only for logging; joinChannel later initializes with the user id taken from
        // ChannelParams instead.
        this.mUserId = userId;
        Logger.logFormat("LiveService", "onlogin call sdk-init  uid = %d, isAllInit:%b", mUserId, isAllInit);
        // With isAllInit every manager is initialized and the selection is left as it was;
        // otherwise type 1 is selected and initialized, replacing any earlier choice.
        if (isAllInit) {
            initAllManagers(userId);
        } else {
            switchAndInit(userId, 1);
        }

    }

    /**
     * SparseArray.valueAt walks entries in ascending key order, so type 1 is initialized before
     * type 2.
     */
    private void initAllManagers(long userId) {
        for (int i = 0, size = mLiveManagers.size(); i < size; i++) {
            mLiveManagers.valueAt(i).init(userId);
        }
    }

    @Override
    public synchronized void deinit(boolean isAllDeInit) {
        Logger.log("LiveService", "deinit...");
        if (isAllDeInit) {
            deinitAllManagers();
        } else {
            mLiveManager.deinit();
        }
    }

    private void deinitAllManagers() {
        for (int i = 0, size = mLiveManagers.size(); i < size; i++) {
            mLiveManagers.valueAt(i).deinit();
        }
    }

    @Override
    public void onLogout() {
        // With a handler, logout runs on its thread after commands already queued; without one it
        // runs at once on the caller's thread.
        if (mHandler != null) {
            mHandler.post(mLogout);
        } else {
            mLogout.run();
        }
    }

    @Override
    public void joinChannel(final ChannelParams channelParams, final ChannelCallback callback) {
        // Checked on the calling thread before posting, so a null ChannelParams fails at once;
        // this also applies to joinChannel(ChannelCallback) before any ChannelParams has been
        // stored.
        if (channelParams == null) {
            throw new RuntimeException("channelBuilder is not initialize");
        }
        Logger.log("LiveService", "joinChannel  , uid = " + mUserId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.logFormat("LiveService", "joinChannel(uid:%s,roomId:%s,master:%b,roomType:%s)",
                        channelParams.getUserId(), channelParams.getToken(),
                        channelParams.isAutoSubscribe(), channelParams.getMode());
                // The channel profile chooses the SDK type, which is selected and initialized
                // before the session is filled in.
                int sdkType = channelParams.getChannelProfile();
                switchAndInit(channelParams.getUserId(), sdkType);
                setChannelBuilder(channelParams);
                mLiveSession.setChannelBuilder(callback);
                // The session takes its fields from ChannelParams as follows: token becomes the
                // room id, isAutoSubscribe the broadcaster flag, mode the audio profile, channel
                // name the stream url, and extra the token. Fields not set here, such as connected
                // or mute flags, keep whatever the session last held.
                mLiveSession.setRoomId(channelParams.getToken());
                mLiveSession.setUserId(channelParams.getUserId());
                mLiveSession.setBroadcaster(channelParams.isAutoSubscribe());
                mLiveSession.setAudioProfile(channelParams.getMode());
                mLiveSession.setStreamUrl(channelParams.getChannelName());
                mLiveSession.setSdkType(channelParams.getChannelProfile());
                mLiveSession.setToken(channelParams.getExtra());
                // Called only after every session field is written, so the selected manager reads
                // this channel's values when it joins.
                mLiveManager.joinChannel();
            }
        });

    }

    @Override
    public ChannelParams getChannelBuilder() {
        // Null until joinChannel or setChannelBuilder stores a ChannelParams.
        return mChannelBuilder;
    }

    public void setChannelBuilder(ChannelParams mChannelBuilder) {
        this.mChannelBuilder = mChannelBuilder;
    }

    @Override
    public void setHandler(Handler handler) {
        // Also pushes the same handler into every manager, so service and managers post to one
        // thread.
        this.mHandler = handler;
        for (int i = 0, size = mLiveManagers.size(); i < size; i++) {
            mLiveManagers.valueAt(i).setHandler(this.mHandler);
        }
    }

    public LiveSession getLiveSessionImpl() {
        return mLiveSession;
    }

    @Override
    public int getSdkType() {
        // Always 0, not the selected manager's SDK type.
        return 0;
    }


    @Override
    public LiveManager getLiveManager() {
        return mLiveManager;
    }

    public SparseArray<LiveManager> getLiveManagers() {
        return mLiveManagers;
    }

    /**
     * This single-argument init does nothing, like deinit() and joinChannel() below; the service
     * is driven through init(long, boolean), deinit(boolean) and joinChannel(ChannelParams,
     * ChannelCallback).
     */
    @Override
    public void init(long userId) {
        //disabled
    }

    @Override
    public void deinit() {
        //disabled
    }

    @Override
    public void joinChannel() {
        //disabled
    }

    public void joinChannel(ChannelCallback channelCallback) {
        // Reuses the last ChannelParams and throws RuntimeException if none has been stored yet.
        joinChannel(mChannelBuilder, channelCallback);
    }


    @Override
    public void leaveChannel() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The session is reset only after the manager's leaveChannel has run on the
                // handler thread, so the manager still reads this channel's state while leaving.
                mLiveManager.leaveChannel();
                mLiveSession.resetState();
            }
        });
    }


    @Override
    public void switchRole(final boolean isBroadcaster) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.switchRole(isBroadcaster);
            }
        });
    }

    @Override
    public boolean isBroadcaster() {
        // Queries run at once on the caller's thread, so they may not yet reflect commands still
        // waiting on mHandler.
        return mLiveManager.isBroadcaster();
    }

    @Override
    public boolean isOW() {
        return mLiveManager.isOW();
    }

    @Override
    public boolean isInitTMGEngine() {
        return mLiveManager.isInitTMGEngine();
    }


    @Override
    public void enableMic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableMic();
            }
        });
    }

    @Override
    public void disableMic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.disableMic();
            }
        });
    }


    @Override
    public void changeAudioProfile(final int audioProfile) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.changeAudioProfile(audioProfile);
            }
        });

    }


    @Override
    public void startAccompany(final String accompanyFilePath, final boolean loopback, final boolean replace, final int cycle) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.startAccompany(accompanyFilePath, loopback, replace, cycle);
            }
        });
    }

    @Override
    public void stopAccompany(final int timeMs) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.stopAccompany(timeMs);
            }
        });
    }


    @Override
    public void renewToken(final String newToken) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.renewToken(newToken);
            }
        });

    }

    /**
     * Room sharing calls do nothing here and are not forwarded to the manager.
     */
    @Override
    public void startRoomSharing(String roomId, String joinRoomExtraInfo) {

    }

    @Override
    public void stopRoomSharing() {

    }

    @Override
    public void adjustRecordingSignalVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustRecordingSignalVolume(volume);
            }
        });

    }

    @Override
    public void enableNoiseReduce(final boolean enabled, final long noiseCondition) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableNoiseReduce(enabled, noiseCondition);
            }
        });

    }

    @Override
    public void enableEchoRemove(final boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableEchoRemove(enabled);
            }
        });
    }

    @Override
    public void enableMicEnforce(final boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableMicEnforce(enabled);
            }
        });

    }

    @Override
    public int resume() {
        // Returns 0 at once; the manager's own result is dropped because its call runs later on
        // the handler. pause below works the same way.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.resume();
            }
        });
        return 0;
    }

    @Override
    public int pause() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.pause();
            }
        });
        return 0;
    }

    @Override
    public boolean startPublishing(String mPublishUrl) {
        // Publishing and play calls run synchronously on the caller's thread and return the
        // manager's result.
        return mLiveManager.startPublishing(mPublishUrl);
    }

    @Override
    public boolean stopPublishing() {
        return mLiveManager.stopPublishing();
    }

    @Override
    public boolean startPlay(String streamId) {
        return mLiveManager.startPlay(streamId);
    }

    @Override
    public boolean stopPlay(String streamId) {
        return mLiveManager.stopPlay(streamId);
    }

    @Override
    public void setSoundType(final SoundEffect effectSound) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.setSoundType(effectSound);
            }
        });
    }

    @Override
    public boolean isConnected() {
        return mLiveManager.isConnected();
    }

    @Override
    public void onConnectLost() {
        // Runs directly on the caller's thread rather than being posted.
        mLiveManager.onConnectLost();
    }

    @Override
    public int pauseAccompany() {
        // With no handler set, the pause is dropped without running; 0 is returned either way.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mLiveManager.pauseAccompany();
                }
            });
        }
        return 0;
    }

    @Override
    public int resumeAccompany() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.resumeAccompany();
            }
        });
        return 0;
    }

    @Override
    public long getAccompanyFileTotalTimeByMs() {
        // Accompaniment queries and the seek below go straight to the selected manager and return
        // its values synchronously.
        return mLiveManager.getAccompanyFileTotalTimeByMs();
    }

    @Override
    public long getAccompanyFileCurrentPlayedTimeByMs() {
        return mLiveManager.getAccompanyFileCurrentPlayedTimeByMs();
    }

    @Override
    public boolean isAccompanyPlayEnd() {
        return mLiveManager.isAccompanyPlayEnd();
    }

    @Override
    public int setAccompanyFileCurrentPlayedTimeByMs(int timeMs) {
        return mLiveManager.setAccompanyFileCurrentPlayedTimeByMs(timeMs);
    }

    @Override
    public void adjustPlaybackSignalVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustPlaybackSignalVolume(volume);
            }
        });
    }

    @Override
    public void adjustAudioMixingVolume(final int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.adjustAudioMixingVolume(volume);
            }
        });

    }

    @Override
    public void enableInEarMonitoring(final boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.enableInEarMonitoring(enabled);
            }
        });

    }

    @Override
    public void muteLocalAudioStream(final boolean muted) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteLocalAudioStream(muted);
            }
        });

    }

    @Override
    public void muteRemoteAudioStream(final long userId, final boolean muted) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteRemoteAudioStream(userId, muted);
            }
        });

    }

    @Override
    public void muteAllRemoteAudioStreams(final boolean muted) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLiveManager.muteAllRemoteAudioStreams(muted);
            }
        });

    }

    @Override
    public void enableLastmileTest() {
        // The lastmile test calls run directly on the caller's thread, not through mHandler.
        mLiveManager.enableLastmileTest();
    }

    @Override
    public void disableLastmileTest() {
        mLiveManager.disableLastmileTest();
    }

    @Override
    public List<SoundEffect> getSoundEffectList() {
        // Returns whatever list the selected manager provides, read on the caller's thread.
        return mLiveManager.getSoundEffectList();
    }

    @Override
    public String getMyPublishingStreamId() {
        return mLiveManager.getMyPublishingStreamId();
    }
}
