/*
 * Callbacks through which chair logic reports seat, volume, speaking and mute changes to audio
 * code; RoomAudioController implements them.
 */
package com.telbenia.telbenia.service.room.chair.ctrl;

public interface AudioEventListener {

    void onVolumeChange(int chairId, int ratio);

    void onChairSpeakChange(int onSeat, boolean isSpeaking);

    void onLeaveChair(long userId, int chairIndex, String chairType);

    void onSitChair(long userId, int chairIndex, String chairType);

    void onMasterAudioChange(boolean isEnable);

    void onRemoteAudioMuteChanged(boolean isMuting, long userId);

    void onMasterAudioRefresh(boolean checkAudioState);
}
