/*
 * Memory cache whose capacity is measured in serialized protobuf bytes. The inherited cache is
 * replaced by one sized from the app's heap class. Each MessageNano value counts its serialized
 * size, while any other value counts as 1.
 */
package com.dalvenix.core.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.LruCache;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.net.request.TimingWrapper;

public class ProtoMemoryCache extends MemoryCache {
    private final int maxSize = 100;

    public ProtoMemoryCache() {
        super();

        cache = new LruCache<String, TimingWrapper>(computeCacheSize()) {

            @Override
            protected int sizeOf(String key, TimingWrapper value) {
                return computeSize(key, value);
            }

            protected int computeSize(String key, TimingWrapper value) {
                if (value.value instanceof MessageNano)
                    return ((MessageNano) value.value).getSerializedSize();
                return 1;
            }
        };
    }

    private int computeCacheSize() {
        int memoryClass;
        try {
            ActivityManager am = (ActivityManager) BaseApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            memoryClass = am.getMemoryClass();
            if (isLargeHeap(BaseApp.getContext())) {
                memoryClass = am.getLargeMemoryClass();
            }
            // Budgets a 24th of the heap in bytes, so a memory class of 192 MB gives 8,388,608.
            // Any exception while querying the heap falls back to maxSize, which is 100.
            return (1024 * 1024 * memoryClass) / 24;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxSize;
    }

    private boolean isLargeHeap(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
    }
}
