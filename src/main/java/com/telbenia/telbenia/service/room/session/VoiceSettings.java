package com.telbenia.telbenia.service.room.session;

/**
 * The voice choices made in the room's voice effect panel: in-ear monitoring and the sound effect
 * type, kept for the room session.
 */
public class VoiceSettings {
    private boolean inEarMonitoring;
    private int soundType;

    public boolean isInEarMonitoring() {
        return inEarMonitoring;
    }

    public void setInEarMonitoring(boolean inEarMonitoring) {
        this.inEarMonitoring = inEarMonitoring;
    }

    public int getSoundType() {
        return soundType;
    }

    public void setSoundType(int soundType) {
        this.soundType = soundType;
    }
}
