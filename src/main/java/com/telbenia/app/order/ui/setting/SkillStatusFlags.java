package com.telbenia.app.order.ui.setting;

/**
 * Record callbacks of VoiceRecordButton: a press starts recording, a release stops it.
 */
public interface SkillStatusFlags {
    boolean onStopRecord();

    boolean onStartRecord();
}
