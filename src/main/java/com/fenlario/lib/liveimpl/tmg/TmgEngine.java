/*
 * Implements the shared live-manager contract on top of the voice engine context. init builds and
 * configures the context on the main thread, and joinChannel enters a room with a generated auth
 * buffer. TmgEventHandler then calls back into onJoinChannelSuccess, onJoinChannelFail and
 * handleLeaveChannelSuccess. Most engine calls are wrapped in runnables on mainHandler so they run
 * on the main looper in order, while a few getters and setters call the engine on the caller's
 * thread. leaveChannelFlag records whether the room has been exited, and a join waits on it in 200
 * ms steps.
 */
package com.fenlario.lib.liveimpl.tmg;

import android.os.Looper;
import android.text.TextUtils;

import com.fenlario.lib.liveapi.LiveModels;
import com.fenlario.lib.liveapi.event.JoinChannelSuccessEvent;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.fenlario.lib.liveapi.config.SdkConfig;
import com.fenlario.lib.liveimpl.BaseLiveManager;
import com.fenlario.lib.liveimpl.LiveSession;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.storage.StorageManager;
import com.dalvenix.core.util.SafeHandler;
import com.tencent.TMG.ITMGAudioCtrl;
import com.tencent.TMG.ITMGAudioEffectCtrl;
import com.tencent.TMG.ITMGContext;
import com.tencent.TMG.ITMGRoom;
import com.tencent.av.sig.AuthBuffer;

import java.util.List;

public class TmgEngine extends BaseLiveManager {

    /**
     * Null until configEngine runs and again after destroyEngine. Posted runnables re-check it
     * because it can change between posting and running.
     */
    private ITMGContext engine;

    /**
     * All engine mutations that must stay ordered go through this handler bound to the main
     * looper.
     */
    private SafeHandler mainHandler = new SafeHandler(Looper.getMainLooper());
    /**
     * Set true by configEngine even when Init returns a nonzero code, which is only logged; set
     * false again by destroyEngine.
     */
    private boolean engineInitialized;
    private ITMGAudioCtrl audioCtrl;
    private SdkConfig authConfig;
    private String appId;
    private TmgEventHandler eventHandler;

    public TmgEngine(LiveSession session) {
        super(session, 1);
    }


    @Override
    public void init(final long uid) {
        super.init(uid);
        // Calling init again after the context exists only refreshes appId, because configEngine
        // does nothing while engine is non-null.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (authConfig == null) {
                    authConfig = new SdkConfig();
                }
                // appId comes from the config's server URL getter and is later parsed with
                // Integer.valueOf in joinRunnable, so it must be a decimal number.
                appId = authConfig.getServerUrl();
                configEngine();
            }
        });
    }

    /**
     * Runs once per context, since the null check makes later calls no-ops until destroyEngine
     * clears engine. It fetches the context, then sets the log path, speaker volume, version,
     * delegate, mix stream count and advanced params. Only then does it call Init with appId and
     * the user id as a string, and after that it starts the poller.
     */
    private void configEngine() {
        Logger.debug("LiveService", "configEngine  configEngine is need init :%b", engine == null);
        if (engine == null) {
            // An empty appId aborts with a RuntimeException on the main thread before any engine
            // state is touched.
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://cloud.tencent.com/product/gme");
            }

            Logger.info("LiveService", "configEngine TMG SDK configEngine, uid = " + mUserId);
            engine = ITMGContext.GetInstance(CoreEnv.app);

            audioCtrl = engine.GetAudioCtrl();

            // Logs go under the logger's directory, placed beside the SD-card storage directory.
            engine.SetLogPath(String.format("%s/%s/%s", StorageManager.getInstance().getDir(StorageManager.StorageType.SDCard).getParentFile(),  Logger.logDir, "/"));
            audioCtrl.SetSpeakerVolume(SdkConfig.SPEAKER_VOLUME);
            // set app version
            engine.SetAppVersion(authConfig.getSdkVersion());
            eventHandler = new TmgEventHandler(this);

            engine.SetTMGDelegate(eventHandler);
            engine.SetRecvMixStreamCount(SdkConfig.MAX_RECV_MIX_STREAM_COUNT);
            engine.SetAdvanceParams("SetSpeakerStreamType", SdkConfig.ADVANCE_PARAM_VALUE);
            engine.SetAdvanceParams("SetForceUseMediaVol", SdkConfig.ADVANCE_PARAM_VALUE);
            int state = engine.Init(appId, String.valueOf(mUserId));

            // Polling begins only after Init, and engineInitialized is raised last.
            EnginePoller.start();
            engineInitialized = true;
            Logger.debug("LiveService", "configEngine appId = " + appId + " mUserId: " + mUserId + ",code:" + state);
        }
    }

    /**
     * True while no room is held. onJoinChannelSuccess sets it false, and
     * handleLeaveChannelSuccess or destroyEngine set it back to true. It is volatile because it is
     * read and written from posted runnables and event callbacks.
     */
    private volatile boolean leaveChannelFlag = true;

    @Override
    public void joinChannel() {
        super.joinChannel();
        long delay = 0;
        // If a room is still held, exit is requested first and the join is delayed. Example:
        // joining while in room A posts ExitRoom and runs joinRunnable at 200 ms. If the exit
        // event has not arrived by then, it runs again at 400 ms, and so on.
        if (!leaveChannelFlag) {
            leaveChannel();
            delay = 200;
        }

        mainHandler.runOrPostDelayed(joinRunnable, delay);
    }

    private Runnable joinRunnable = new Runnable() {
        @Override
        public void run() {
            // A missing context or config reports failure code -1 to the pending channel builder
            // instead of throwing.
            if (!engineInitialized || engine == null || authConfig == null) {
                Logger.error("LiveService", "joinChannel mITMGContext or mConstant is null.");
                onJoinChannelFail(-1);
                return;
            }

            if (!leaveChannelFlag) {
                Logger.warn("LiveService", "!mIsLeaveChannel,can't join now ,delay....");
                mainHandler.runOrPostDelayed(joinRunnable, 200);
                return;
            }

            String appKey = authConfig.getEnvUrl();
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                throw new RuntimeException("NEED TO use your App ID or key, get your own ID at https://cloud.tencent.com/product/gme");
            }

            Logger.info("LiveService", "joinChannel roomType = " + mSession.getAudioProfile() + ", roomId = " + mSession.getRoomId() + ", uid = " + mUserId);
            Logger.debug("LiveService", "joinChannel appId = " + appId);
            // The auth buffer is built from the numeric app id, room id, user id string and the
            // key from getEnvUrl. Integer.valueOf throws NumberFormatException if appId is not
            // numeric.
            byte[] authBuffer = AuthBuffer.getInstance().genAuthBuffer(Integer.valueOf(appId), mSession.getRoomId(), String.valueOf(mUserId), appKey);

            // The outcome arrives later as an enter-room event, handled by TmgEventHandler.
            engine.EnterRoom(mSession.getRoomId(), mSession.getAudioProfile(), authBuffer);
        }
    };

    @Override
    public void leaveChannel() {
        Logger.info("LiveService", "leaveChannel");

        // With no context nothing happens, not even the superclass call.
        if (engine == null) {
            return;
        }

        super.leaveChannel();

        // A queued join is cancelled so it cannot re-enter after this exit. leaveChannelFlag is
        // not changed here; it turns true only when the exit event arrives.
        mainHandler.removeCallbacks(joinRunnable);
        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                if (engine == null) {
                    return;
                }
                audioCtrl.StopTrackingVolume();
                engine.ExitRoom();
            }
        });
    }

    /**
     * Called for an enter-room event with result 0. It marks the room held and notifies the
     * waiting builder once before clearing it. It then applies role, playback and mic state from
     * the session and starts volume tracking.
     */
    public void onJoinChannelSuccess() {
        Logger.debug("LiveService", "onJoinChannelSuccess  channelId %s", mSession.getRoomId());
        leaveChannelFlag = false;
        mSession.setConnected(true);
        CoreEvents.post(new JoinChannelSuccessEvent());

        if (mSession.getChannelBuilder() != null) {
            mSession.getChannelBuilder().onComplete();
            mSession.setChannelBuilder(null);
        }

        switchRole(mSession.isBroadcaster());

        initSpeaker();
        if (mSession.isMicEnabled()) {
            enableMic();
        } else {
            disableMic();
        }

        audioCtrl.TrackingVolume(0.5f);
    }

    /**
     * The builder is notified at most once; with no builder the failure is only logged.
     */
    public void onJoinChannelFail(int errorCode) {
        Logger.debug("LiveService", "onJoinChannelFail  errorCode is %d", errorCode);
        if (mSession.getChannelBuilder() != null) {
            mSession.getChannelBuilder().onResult(errorCode);
            mSession.setChannelBuilder(null);
        }
    }

    @Override
    public void handleLeaveChannelSuccess() {
        super.handleLeaveChannelSuccess();
        leaveChannelFlag = true;
    }

    @Override
    public void changeAudioProfile(final int audioProfile) {
        super.changeAudioProfile(audioProfile);

        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                if (engine == null) {
                    return;
                }
                // The profile value is passed straight through as the new room type, and
                // confirmation comes back as a change-room-type event.
                engine.GetRoom().ChangeRoomType(audioProfile);
            }
        });
    }

    @Override
    public void onConnectLost() {
        Logger.info("LiveService", "onConnectLost ");
        // Only the session's connected flag is cleared. leaveChannelFlag stays false, so a later
        // joinChannel first exits the room.
        mSession.setConnected(false);
    }

    /**
     * Only logs; the session's profile is not touched here.
     */
    public void onChangeRoomType(final int roomType) {
        Logger.debug("LiveService", "onChangeRoomType  roomType is %d", roomType);
    }

    @Override
    public void enableMic() {
        super.enableMic();
        // Before configEngine has run there is no audio control, so only the superclass call takes
        // effect.
        if (audioCtrl == null) {
            return;
        }

        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                audioCtrl.EnableAudioSend(true);
            }
        });
    }

    @Override
    public void disableMic() {
        super.disableMic();
        if (audioCtrl == null) {
            return;
        }
        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                audioCtrl.EnableAudioSend(false);
            }
        });
    }

    @Override
    public void adjustAudioMixingVolume(final int volume) {
        super.adjustAudioMixingVolume(volume);

        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                if (engine == null) {
                    return;
                }
                engine.GetAudioEffectCtrl().SetAccompanyVolume(volume);
            }
        });
    }

    @Override
    public void switchRole(final boolean enabled) {
        super.switchRole(enabled);
        if (audioCtrl == null) {
            return;
        }

        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                // Toggles the capture device itself. On join the value comes from isBroadcaster,
                // so a non-broadcaster does not open the microphone.
                audioCtrl.EnableAudioCaptureDevice(enabled);
            }
        });
    }

    @Override
    public boolean isInitTMGEngine() {
        return engineInitialized;
    }

    @Override
    public void startAccompany(final String path, final boolean loop, boolean replace, final int accompanyVolume) {
        super.startAccompany(path, loop, replace, accompanyVolume);
        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                if (engine == null) {
                    return;
                }
                ITMGAudioEffectCtrl audioEffect = engine.GetAudioEffectCtrl();
                audioEffect.StartAccompany(path, loop, accompanyVolume);
            }
        });
    }

    @Override
    public void stopAccompany(final int replace) {
        super.stopAccompany(replace);
        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                if (engine == null) {
                    return;
                }
                ITMGAudioEffectCtrl audioEffect = engine.GetAudioEffectCtrl();
                audioEffect.StopAccompany(replace);
            }
        });
    }

    @Override
    public void adjustPlaybackSignalVolume(final int volume) {
        // Runs on the caller's thread and does not call the superclass.
        Logger.debug("LiveService", "adjustPlaybackSignalVolume volume: %d", volume);
        if (audioCtrl == null) {
            return;
        }
        audioCtrl.SetSpeakerVolume(volume);
    }


    /**
     * Always returns 0; the pause happens later on the main thread and its result is dropped.
     */
    @Override
    public int pauseAccompany() {
        super.pauseAccompany();
        if (engine == null) {
            return 0;
        }

        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                if (engine != null) {
                    engine.GetAudioEffectCtrl().PauseAccompany();
                }
            }
        });
        return 0;
    }

    @Override
    public int resumeAccompany() {
        super.resumeAccompany();
        if (engine == null) {
            return 0;
        }

        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                if (engine != null) {
                    engine.GetAudioEffectCtrl().ResumeAccompany();
                }
            }
        });
        return 0;
    }

    /**
     * This getter and the accompany-time calls below hit the engine directly on the caller's
     * thread. They return 0 or false when no context exists.
     */
    @Override
    public long getAccompanyFileTotalTimeByMs() {
        if (engine == null) {
            return 0L;
        }
        return engine.GetAudioEffectCtrl().GetAccompanyFileTotalTimeByMs();
    }

    @Override
    public long getAccompanyFileCurrentPlayedTimeByMs() {
        if (engine == null) {
            return 0L;
        }
        return engine.GetAudioEffectCtrl().GetAccompanyFileCurrentPlayedTimeByMs();
    }

    @Override
    public boolean isAccompanyPlayEnd() {
        if (engine == null) {
            return false;
        }
        return engine.GetAudioEffectCtrl().IsAccompanyPlayEnd();
    }

    @Override
    public int setAccompanyFileCurrentPlayedTimeByMs(int progress) {
        if (engine == null) {
            return 0;
        }
        return engine.GetAudioEffectCtrl().SetAccompanyFileCurrentPlayedTimeByMs(progress);
    }

    @Override
    public void enableInEarMonitoring(final boolean enabled) {
        super.enableInEarMonitoring(enabled);
        if (engine == null) {
            return;
        }
        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                audioCtrl.EnableLoopBack(enabled);
            }
        });
    }

    @Override
    public void muteAllRemoteAudioStreams(final boolean muted) {
        super.muteAllRemoteAudioStreams(muted);
        if (engine == null) {
            return;
        }
        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                // Muting works by zeroing the speaker volume. Unmuting sets 100 rather than
                // restoring SPEAKER_VOLUME or a level set by adjustPlaybackSignalVolume.
                audioCtrl.SetSpeakerVolume(muted ? 0 : 100);
            }
        });
    }

    @Override

    public List<SoundEffect> getSoundEffectList() {
        return readSoundEffects("miya_sound_effect.json");
    }

    @Override
    public void setSoundType(final SoundEffect soundEffect) {
        Logger.debug("LiveService", "setSoundType enabled: %d", soundEffect.getSoundType());
        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                if (engine == null) {
                    return;
                }
                ITMGAudioEffectCtrl tmgAudioEffect = engine.GetAudioEffectCtrl();
                tmgAudioEffect.SetVoiceType(soundEffect.getSoundType());
            }
        });
    }

    /**
     * Turns on the playback device and remote audio receiving after a join.
     */
    private void initSpeaker() {
        if (audioCtrl == null) {
            return;
        }

        Logger.info("LiveService", "initSpeaker");
        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                audioCtrl.EnableAudioPlayDevice(true);
                audioCtrl.EnableAudioRecv(true);
            }
        });
    }

    @Override
    public void deinit() {
        super.deinit();

        Logger.info("LiveService", "deinit");

        // Pending joins are cancelled before teardown so none runs against a destroyed context.
        mainHandler.removeCallbacks(joinRunnable);

        destroyEngine();
    }


    /**
     * Blocks or unblocks one remote user through the audio blacklist, keyed by the uid as a
     * string. Runs on the caller's thread, and without audio control the superclass is not called
     * either.
     */
    @Override
    public void muteRemoteAudioStream(final long uid, final boolean muted) {
        if (audioCtrl == null) {
            return;
        }
        super.muteRemoteAudioStream(uid, muted);
        Logger.debug("LiveService", "muteRemoteAudioStream uid: %d, muted: %b", uid, muted);
        if (muted) {
            audioCtrl.AddAudioBlackList(String.valueOf(uid));
        } else {
            audioCtrl.RemoveAudioBlackList(String.valueOf(uid));
        }
    }

    /**
     * This and the following overrides have no effect for this engine.
     */
    @Override
    public void enableNoiseReduce(boolean isNoiseSuppression, long noiseSuppressionLevel) {
    }

    @Override
    public void enableLastmileTest() {
    }

    @Override
    public void disableLastmileTest() {
    }

    @Override
    public void enableMicEnforce(boolean enable) {
    }

    @Override
    public void enableEchoRemove(boolean enable) {
    }

    /**
     * Queued on the main thread so it runs after engine calls posted earlier. leaveChannelFlag
     * returns to true because no room outlives Uninit. audioCtrl keeps its reference.
     */
    private void destroyEngine() {
        Logger.info("LiveService", "destroyTMGEngine");
        mainHandler.runOrPost(new Runnable() {
            @Override
            public void run() {
                EnginePoller.stop();
                engineInitialized = false;
                if (engine != null) {
                    engine.Uninit();
                    engine = null;
                }
                leaveChannelFlag = true;
            }
        });
    }

    @Override
    public int resume() {
        super.resume();
        // Returns the engine's code, or 0 when there is no context.
        return engine == null ? 0 : engine.Resume();
    }

    @Override
    public int pause() {
        super.pause();
        return engine == null ? 0 : engine.Pause();
    }

    @Override
    public void startRoomSharing(String playFilePath, String mixFilePath) {
        super.startRoomSharing(playFilePath, mixFilePath);
        if (engine == null) {
            return;
        }
        ITMGRoom tmgRoom = engine.GetRoom();
        // Runs synchronously; the status is only logged.
        int status = tmgRoom.StartRoomSharing(playFilePath, mixFilePath, null);
        Logger.debug("LiveService", "startRoomSharing(%s, %s) status %d", playFilePath, mixFilePath, status);
    }

    @Override
    public void stopRoomSharing() {
        super.stopRoomSharing();
        if (engine == null) {
            return;
        }
        ITMGRoom tmgRoom = engine.GetRoom();
        int status = tmgRoom.StopRoomSharing();
        Logger.info("LiveService", "stopRoomSharing status " + status);
    }
}
