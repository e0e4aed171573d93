package com.tencent.TMG;

/**
 * Stands in for the Tencent GME effect control: the accompaniment (background music) and the
 * voice type the room's voice service sets (see ITMGContext). Nothing plays, so a started
 * accompaniment stays at position 0 until it is moved or stopped.
 */
public class ITMGAudioEffectCtrl {
    private final ITMGContext context;
    private String accompanyPath;
    private int accompanyVolume = 100;
    private long position;
    private boolean paused;
    private int voiceType;

    ITMGAudioEffectCtrl(ITMGContext context) {
        this.context = context;
    }

    public synchronized int StartAccompany(String filePath, boolean loopBack, int loopCount) {
        accompanyPath = filePath;
        position = 0;
        paused = false;
        return 0;
    }

    public synchronized int StopAccompany(int duckerTime) {
        accompanyPath = null;
        position = 0;
        return 0;
    }

    public synchronized int PauseAccompany() {
        paused = true;
        return accompanyPath == null ? 1 : 0;
    }

    public synchronized int ResumeAccompany() {
        paused = false;
        return accompanyPath == null ? 1 : 0;
    }

    public synchronized boolean IsAccompanyPlayEnd() {
        return accompanyPath == null;
    }

    public synchronized int SetAccompanyVolume(int volume) {
        accompanyVolume = volume;
        return 0;
    }

    public long GetAccompanyFileTotalTimeByMs() {
        return 0;
    }

    public synchronized long GetAccompanyFileCurrentPlayedTimeByMs() {
        return position;
    }

    public synchronized int SetAccompanyFileCurrentPlayedTimeByMs(long timeMs) {
        if (accompanyPath == null) {
            return 1;
        }
        position = timeMs;
        return 0;
    }

    public synchronized int SetVoiceType(int type) {
        voiceType = type;
        return 0;
    }
}
