/*
 * Process-wide store of room emotions, held in static collections behind a single instance.
 * updateEmotions replaces the emotion table and starts resource downloads. Each
 * EmotionDownloadCallback then adds its emotion to the loaded list and its file path to the path
 * table, so those two fill only as downloads succeed.
 */
package com.telbenia.telbenia.service.room.control;

import android.util.SparseArray;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.gift.ResourceDownloadUtils;
import com.telbenia.telbenia.service.room.resource.ResourceManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RoomStatus {
    public static final RoomStatus INSTANCE = new RoomStatus();
    private static SparseArray<RoomMessages3.EmotionInfo> emotions = new SparseArray<>();
    private static SparseArray<String> emotionPaths = new SparseArray<>();
    private static ArrayList<RoomMessages3.EmotionInfo> loadedEmotions = new ArrayList<>();

    private RoomStatus() {
    }

    public final SparseArray<RoomMessages3.EmotionInfo> getEmotions() {
        return emotions;
    }

    public final SparseArray<String> getEmotionPaths() {
        return emotionPaths;
    }

    public final ArrayList<RoomMessages3.EmotionInfo> getLoadedEmotions() {
        return loadedEmotions;
    }

    public final void updateEmotions(List<RoomMessages3.EmotionInfo> list, String subPath) {
        Intrinsics.checkParameterIsNotNull(subPath, "subPath");
        // All three collections are cleared first, so a null or empty list leaves the store empty.
        emotions.clear();
        emotionPaths.clear();
        loadedEmotions.clear();
        if (list != null && !list.isEmpty()) {
            for (RoomMessages3.EmotionInfo emotionInfo : list) {
                // A repeated emotion id replaces the earlier entry in the table.
                emotions.append(emotionInfo.emotionId, emotionInfo);
                Intrinsics.checkExpressionValueIsNotNull(emotionInfo.name, "it.name");
                // only emotions with both a name and a path get their resource downloaded
                if ((emotionInfo.name.length() > 0 ? 1 : 0) != 0) {
                    Intrinsics.checkExpressionValueIsNotNull(emotionInfo.path, "it.path");
                    if ((emotionInfo.path.length() > 0 ? 1 : 0) != 0) {
                        // Files go to the ResourceManager cache directory under a name generated
                        // from the resource path.
                        ResourceDownloadUtils.downloadToFile(emotionInfo.path, ResourceManager.getInstance().cacheDir, ResourceManager.getInstance().keyGenerator.generate(emotionInfo.path), new EmotionDownloadCallback(emotionInfo));
                    }
                }
            }
        }
    }
}
