/*
 * Keeps one process-wide decoration catalogue in a singleton whose state lives in static fields.
 * setDecorateList replaces the current list wholesale, and getDecorate scans it in order for the
 * first entry with a matching decorateId, returning null when none matches. getPendingDecorate
 * runs the same scan over a second, pending list. A configMd5 string is stored and handed back
 * unchanged.
 */
package com.telbenia.telbenia.service.room.decorate;

import app.room.RoomMessages3;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DecorateConfig implements DecorateLookup {
    /**
     * This is the only instance, because the constructor is private; since the lists are static,
     * every reference sees the same data.
     */
    public static final DecorateConfig INSTANCE = new DecorateConfig();
    private static final ArrayList<RoomMessages3.DecorateInfo> decorateList = new ArrayList<>();
    private static String configMd5 = "";
    private static ArrayList<RoomMessages3.DecorateInfo> pendingDecorateList = new ArrayList<>();

    private DecorateConfig() {
    }

    @Override
    public RoomMessages3.DecorateInfo getDecorate(long decorateId) {
        RoomMessages3.DecorateInfo info;
        Iterator<RoomMessages3.DecorateInfo> it = decorateList.iterator();
        while (true) {
            if (!it.hasNext()) {
                info = null;
                break;
            }
            info = it.next();
            if (info.decorateId == decorateId) {
                break;
            }
        }
        return info;
    }

    @Override
    public RoomMessages3.DecorateInfo getPendingDecorate(long decorateId) {
        RoomMessages3.DecorateInfo info;
        Iterator<RoomMessages3.DecorateInfo> it = pendingDecorateList.iterator();
        while (true) {
            if (!it.hasNext()) {
                info = null;
                break;
            }
            info = it.next();
            if (info.decorateId == decorateId) {
                break;
            }
        }
        return info;
    }

    public void setDecorateList(List<RoomMessages3.DecorateInfo> list) {
        // A null list is rejected with an exception before the clear below runs, so a bad call
        // leaves the current catalogue as it was.
        Intrinsics.checkParameterIsNotNull(list, "baseDecorateConfItem");
        // Clearing and then adding fills the class's own list, so later changes to the argument
        // list itself do not show up here.
        decorateList.clear();
        decorateList.addAll(list);
    }

    public final void setConfigMd5(String str) {
        Intrinsics.checkParameterIsNotNull(str, "configMd5");
        configMd5 = str;
    }

    public String getConfigMd5() {
        return configMd5;
    }
}
