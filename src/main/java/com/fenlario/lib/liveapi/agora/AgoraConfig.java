/*
 * Settings for the Agora audio engine, read from the app's default ConfigStore afresh on each call
 * rather than cached, so a value written to the store shows on the next read. Each getter supplies
 * its own default when the key is absent. Only AGC and AEC have setters here, and they return the
 * boolean that putBoolean gives back. The single instance is created lazily through a holder
 * class.
 */
package com.fenlario.lib.liveapi.agora;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.util.ConfigStore;

public class AgoraConfig {
    private AgoraConfig() {
    }

    /**
     * Java's class-initialisation rules create INSTANCE once, when this first loads
     * SingletonHolder, with no explicit locking.
     */
    public static AgoraConfig getInstance() {
        return AgoraConfig.SingletonHolder.INSTANCE;
    }

    public int getAudioProfile() {
        return ConfigStore.getDefault(CoreEnv.app).getInt("AGORA_AUDIO_PROFILE", 4);
    }

    public int getAudioScenario() {
        return ConfigStore.getDefault(CoreEnv.app).getInt("AGORA_AUDIO_SCENARIO", 3);
    }

    public boolean setEnableAgc(boolean enable) {
        return ConfigStore.getDefault(CoreEnv.app).putBoolean("AGORA_ENABLE_AGC", enable);
    }

    public boolean isEnableAgc() {
        return ConfigStore.getDefault(CoreEnv.app).getBoolean("AGORA_ENABLE_AGC", true);
    }

    public int getRecordingSignal() {
        return ConfigStore.getDefault(CoreEnv.app).getInt("AGORA_RECORDING_SIGNAL", 100);
    }

    public boolean isEnablePcmDump() {
        return ConfigStore.getDefault(CoreEnv.app).getBoolean("AGORA_ENABLE_PCM_DUMP", false);
    }

    public boolean setEnableAec(boolean enable) {
        return ConfigStore.getDefault(CoreEnv.app).putBoolean("AGORA_ENABLE_AEC", enable);
    }

    public boolean isEnableAec() {
        return ConfigStore.getDefault(CoreEnv.app).getBoolean("AGORA_ENABLE_AEC", true);
    }

    public int getVolumeInterval() {
        return ConfigStore.getDefault(CoreEnv.app).getInt("KEY_AUDIO_VOLUME_INTERVAL", 500);
    }

    public int getVolumeIndication() {
        return ConfigStore.getDefault(CoreEnv.app).getInt("KEY_AUDIO_VOLUME_INDICATION", 9);
    }

    public boolean isVolumeReportVad() {
        return ConfigStore.getDefault(CoreEnv.app).getBoolean("KEY_AUDIO_VOLUME_REPORT_VAD", false);
    }

    private static class SingletonHolder {
        private static final AgoraConfig INSTANCE = new AgoraConfig();
    }
}
