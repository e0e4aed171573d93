/*
 * Contract grouping a voice engine's calls: init and deinit with an id, channel join and leave,
 * microphone and mute control, volumes, accompaniment file playback, stream publishing and
 * playing, broadcaster role and token renewal. Accompaniment positions and lengths are named in
 * milliseconds; the position setter takes an int while both getters return long.
 */
package com.fenlario.lib.liveapi;

import android.os.Handler;

import com.fenlario.lib.liveapi.agora.sound.SoundEffect;

import java.util.List;

public interface LiveManager {

    void setHandler(Handler handler);

    void setSoundType(SoundEffect soundEffect);

    List<SoundEffect> getSoundEffectList();

    void init(long id);

    void deinit();

    boolean isInitTMGEngine();

    void joinChannel();

    void leaveChannel();

    void enableInEarMonitoring(boolean enable);

    void enableMicEnforce(boolean enable);

    void muteLocalAudioStream(boolean mute);

    void enableMic();

    void disableMic();

    void muteAllRemoteAudioStreams(boolean mute);

    /**
     * Remote users are keyed by a long uid, the same type ChannelParams.getUserId returns.
     */
    void muteRemoteAudioStream(long uid, boolean mute);

    void adjustRecordingSignalVolume(int volume);

    void adjustPlaybackSignalVolume(int volume);

    void startAccompany(String filePath, boolean loopback, boolean replace, int cycle);

    int pauseAccompany();

    int resumeAccompany();

    long getAccompanyFileCurrentPlayedTimeByMs();

    int setAccompanyFileCurrentPlayedTimeByMs(int positionMs);

    boolean isAccompanyPlayEnd();

    long getAccompanyFileTotalTimeByMs();

    void adjustAudioMixingVolume(int volume);

    void stopAccompany(int reason);

    void enableEchoRemove(boolean enable);

    void enableNoiseReduce(boolean enable, long value);

    void changeAudioProfile(int profile);

    void enableLastmileTest();

    void disableLastmileTest();

    void onConnectLost();

    int pause();

    int resume();

    void startRoomSharing(String roomId, String token);

    void stopRoomSharing();

    boolean startPublishing(String streamId);

    boolean stopPublishing();

    boolean startPlay(String streamId);

    void switchRole(boolean broadcaster);

    boolean stopPlay(String streamId);

    void renewToken(String token);

    /**
     * Has the same int type as the sdkType that ExtendedLiveManager.setLiveManger takes.
     */
    int getSdkType();

    boolean isOW();

    boolean isBroadcaster();

    boolean isConnected();

    String getMyPublishingStreamId();
}
