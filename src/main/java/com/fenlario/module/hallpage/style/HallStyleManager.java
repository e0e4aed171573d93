/*
 * Keeps one process-wide registry that maps integer style types to card factory classes. The
 * single instance is built in SingletonHolder and reached through getInstance or
 * Companion.getInstance. register2 must run before getStyles, which throws until a register has
 * been set. register2 copies the register's entries into styleMap, and getStyleClass then reads
 * that copy, so later changes to the register's own array are not seen.
 */
package com.fenlario.module.hallpage.style;

import android.util.Log;
import android.util.SparseArray;

import com.fenlario.module.hallpage.card.BaseHallCardFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HallStyleManager {
    public static final Companion Companion = new Companion(null);
    /**
     * Resolves to the same object as SingletonHolder.instance, so both accessors hand out one
     * shared manager.
     */
    private static final HallStyleManager instance = SingletonHolder.INSTANCE.getInstance();

    private final SparseArray<Class<? extends BaseHallCardFactory>> styleMap = new SparseArray<>();
    private HallStyleRegister styleRegister;

    private HallStyleManager() {}

    public HallStyleManager(DefaultConstructorMarker marker) {
        this();
    }

    private static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
        private static final HallStyleManager instance = new HallStyleManager();

        public HallStyleManager getInstance() {
            return SingletonHolder.instance;
        }
    }

    public static final HallStyleManager getInstance() {
        return instance;
    }

    public void register2(HallStyleRegister hallStyleRegister) {
        Intrinsics.checkParameterIsNotNull(hallStyleRegister, "hallStyleRegister");
        styleRegister = hallStyleRegister;

        SparseArray<Class<? extends BaseHallCardFactory>> styles = styleRegister.getStyles();
        int size = styles.size();
        // Clearing first means a second register2 call replaces the earlier styles instead of
        // merging with them.
        styleMap.clear();
        for (int i = 0; i < size; i++) {
            Class<? extends BaseHallCardFactory> clazz = styles.get(styles.keyAt(i));
            // A null class in the register's array fails here with an exception, before it can
            // reach the map.
            Intrinsics.checkExpressionValueIsNotNull(clazz, "clazz");
            Log.d("getStyle  ", clazz.getName() + " position : " + i);
            styleMap.put(styles.keyAt(i), clazz);
        }
    }

    public final SparseArray<Class<? extends BaseHallCardFactory>> getStyles() {
        if (null == styleRegister) {
            throw new RuntimeException("you must call register() first...");
        }
        return styleMap;
    }

    /**
     * Returns null for a type with no entry. This includes every type before register2 has run,
     * because this method skips the registration check that getStyles makes.
     */
    public final Class<? extends BaseHallCardFactory> getStyleClass(int styleType) {
        return styleMap.get(styleType);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final HallStyleManager getInstance() {
            return HallStyleManager.getInstance();
        }
    }
}
