package com.telbenia.app.order.ui.setting;

/**
 * Play callbacks of VoicePlayButton: each answers whether the play or the stop went ahead.
 */
public interface SkillSettingFlags {
    boolean onStartPlay();

    boolean onStopPlay();
}
