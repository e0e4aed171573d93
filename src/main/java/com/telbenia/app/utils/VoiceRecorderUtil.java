/*
 * Records mono AAC audio from the microphone into one cache file and reports its level and
 * duration. startRecording starts a MediaRecorder and notes the time. stopRecording works out the
 * duration and always releases the recorder. The level and elapsed-time readers use that shared
 * state.
 */
package com.telbenia.app.utils;

import android.media.MediaRecorder;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.storage.StorageManager;

public class VoiceRecorderUtil {
    private String filePath = null;
    private MediaRecorder recorder = null;
    private boolean isRecording;

    private long startTimeMillis;
    private long durationMillis;

    public VoiceRecorderUtil() {
        java.io.File cacheDir = StorageManager.getInstance().getDir(StorageManager.StorageType.Cache);
        // Every recording writes to this same path, so a new recording replaces the previous file.
        this.filePath = cacheDir + "/tempAudio.aac";
    }

    public void startRecording() {
        Logger.info("VoiceRecorderUtil", "startRecording");
        if (this.filePath == null) {
            return;
        }
        // A recorder that is still running is released without stop, dropping that take before the
        // new one starts.
        if (isRecording) {
            recorder.release();
            recorder = null;
        }
        // MediaRecorder needs the audio source before the output format, and the format before the
        // output file and encoder; prepare must follow all the setters.
        recorder = new MediaRecorder();
        //使用麦克风
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        //录制结果的输出格式
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        //录音文件路径
        recorder.setOutputFile(filePath);
        //编码：AAC
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        //录音设置采样率和比特率
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(64000);
        //声道数目
        recorder.setAudioChannels(1);

        // Taken before prepare, so preparation time counts toward the duration.
        startTimeMillis = System.currentTimeMillis();
        try {
            recorder.prepare();
            recorder.start();
            isRecording = true;
        } catch (Exception e) {
            // On failure the recorder is released and nulled, so stopRecording and getAmplitude
            // see no recorder.
            recorder.release();
            recorder = null;
            CoreEvents.crashIfDebug(e, "startRecording fail");
        }
    }

    public void stopRecording() {
        Logger.info("VoiceRecorderUtil", "stopRecording");
        if (this.filePath == null) {
            return;
        }
        // Measured even when no recorder exists, so the time since the last startRecording is
        // still stored.
        durationMillis = System.currentTimeMillis() - startTimeMillis;
        try {
            if (recorder != null && durationMillis > 1000) {
                //时长不足1秒时不调用stop
                recorder.stop();
            }
        } catch (Exception e) {
            CoreEvents.crashIfDebug(e, "release() failed");
        } finally {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            isRecording = false;
        }
    }

    public int getAmplitude() {
        if (recorder != null) {
            double db;
            try {
                // getMaxAmplitude returns the peak since its previous call, and 20·log10 turns it
                // into decibels: 1000 → 60, 32767 → about 90.
                double ratio = recorder.getMaxAmplitude();
                //参考振幅
                if (ratio > 1)
                    db = 20 * Math.log10(ratio);
                else
                    db = 0;
            } catch (Exception e) {
                return 0;
            }
            return (int) db;
        } else {
            return 0;
        }
    }

    public String getFilePath() {
        return this.filePath;
    }

    public long getElapsedSeconds() {
        if (isRecording) {
            // Returns whole seconds, truncated: 2,500 ms → 2.
            return (System.currentTimeMillis() - startTimeMillis) / 1000;
        } else {
            return durationMillis / 1000;
        }
    }
}
