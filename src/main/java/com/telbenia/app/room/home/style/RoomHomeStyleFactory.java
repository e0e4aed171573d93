/*
 * Returns one shared BasePattern per mode, creating it on first request and caching it in a static
 * SparseArray until clearCache runs.
 */
package com.telbenia.app.room.home.style;

import android.util.SparseArray;

public class RoomHomeStyleFactory {
    private static SparseArray<BasePattern> styleCache = new SparseArray();

    public static synchronized BasePattern getStyle(int mode) {
        BasePattern basePattern;
        synchronized (RoomHomeStyleFactory.class) {
            // Modes of 1 and below share key 0, so -3 and 1 both get the RoomHomeStyle cached at
            // 0. 21, 60 and 80 map to their own patterns, and any other mode maps to
            // RoomHomeStyle.
            if (mode <= 1) {
                mode = 0;
            }
            basePattern = styleCache.get(mode);
            if (basePattern == null) {
                if (mode == 21) {
                    styleCache.put(mode, new IntimatePattern());
                } else if (mode == 60) {
                    styleCache.put(mode, new DefaultPattern());
                } else if (mode != 80) {
                    styleCache.put(mode, new RoomHomeStyle());
                } else {
                    styleCache.put(mode, new RoomHomeThemeStyle());
                }
                basePattern = styleCache.get(mode);
            }
        }
        return basePattern;
    }

    public static void clearCache() {
        styleCache.clear();
    }
}
