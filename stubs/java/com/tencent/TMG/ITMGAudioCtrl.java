package com.tencent.TMG;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the Tencent GME audio control: the capture, send, play and receive switches, the
 * speaker volume and the muted users the room's voice service sets (see ITMGContext).
 */
public class ITMGAudioCtrl {
    private int speakerVolume = 100;
    private boolean audioSend;
    private boolean captureDevice;
    private boolean loopBack;
    private boolean playDevice;
    private boolean audioRecv;
    private boolean trackingVolume;
    private final Set<String> blackList = new HashSet<>();

    public synchronized int SetSpeakerVolume(int volume) {
        speakerVolume = volume;
        return 0;
    }

    public synchronized int GetSpeakerVolume() {
        return speakerVolume;
    }

    /**
     * Unlike GME, which then reports the speakers' volumes in user-volumes events at the given
     * interval, this stub only sets a flag and queues no event.
     */
    public synchronized int TrackingVolume(float interval) {
        trackingVolume = true;
        return 0;
    }

    public synchronized int StopTrackingVolume() {
        trackingVolume = false;
        return 0;
    }

    public synchronized int EnableAudioSend(boolean enabled) {
        audioSend = enabled;
        return 0;
    }

    public synchronized int EnableAudioCaptureDevice(boolean enabled) {
        captureDevice = enabled;
        return 0;
    }

    public synchronized int EnableLoopBack(boolean enabled) {
        loopBack = enabled;
        return 0;
    }

    public synchronized int EnableAudioPlayDevice(boolean enabled) {
        playDevice = enabled;
        return 0;
    }

    public synchronized int EnableAudioRecv(boolean enabled) {
        audioRecv = enabled;
        return 0;
    }

    public synchronized int AddAudioBlackList(String openId) {
        blackList.add(openId);
        return 0;
    }

    public synchronized int RemoveAudioBlackList(String openId) {
        blackList.remove(openId);
        return 0;
    }
}
