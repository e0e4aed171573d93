/*
 * Callback for one emotion's resource download, created by RoomStatus.updateEmotions; on success
 * it records the emotion and its local file path in the shared RoomStatus collections.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.gift.ResourceDownloadUtils;

public final class EmotionDownloadCallback implements ResourceDownloadUtils.DownloadCallback {
    final RoomMessages3.EmotionInfo emotion;

    EmotionDownloadCallback(RoomMessages3.EmotionInfo emotion) {
        this.emotion = emotion;
    }

    @Override
    public void onSuccess(String path) {
        RoomStatus.INSTANCE.getLoadedEmotions().add(emotion);
        RoomStatus.INSTANCE.getEmotionPaths().append(emotion.emotionId, path);
    }

    /**
     * A failed download records nothing, so the emotion stays in the RoomStatus emotion table
     * without a path.
     */
    @Override
    public void onFailure() {
    }
}
