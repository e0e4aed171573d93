/*
 * Stats types carry only a few fields, far fewer than the SDK's, and RemoteVideoStats carries
 * none.
 */
package io.agora.rtc;

/**
 * Stands in for the Agora voice SDK's event handler: every callback the room's voice service
 * overrides, doing nothing by default, and the stats types they carry.
 */
public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public String channelId;
    }

    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
    }

    public static class RemoteVideoStats {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRequestToken() {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionInterrupted() {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onMicrophoneEnabled(boolean enabled) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onMediaEngineLoadSuccess() {
    }

    public void onAudioMixingFinished() {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onAudioQuality(int uid, int quality, short delay, short lost) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onAudioRouteChanged(int routing) {
    }
}
