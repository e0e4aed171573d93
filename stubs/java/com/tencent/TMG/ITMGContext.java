package com.tencent.TMG;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Tencent GME voice engine (native SDK, not served by Maven Central). It keeps
 * the room, audio and accompaniment state the room's voice service sets and queues the engine's
 * events (enter, exit, room type change), delivered to the delegate on Poll() as the SDK does; no
 * audio is captured or played.
 */
public class ITMGContext {
    public enum ITMG_MAIN_EVENT_TYPE {
        ITMG_MAIN_EVENT_TYPE_ENTER_ROOM,
        ITMG_MAIN_EVENT_TYPE_EXIT_ROOM,
        ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT,
        ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE,
        ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_QUALITY,
        ITMG_MAIN_EVENT_TYPE_ACCOMPANY_FINISH,
        ITMG_MAIN_EVNET_TYPE_USER_UPDATE,
        ITMG_MAIN_EVNET_TYPE_USER_VOLUMES
    }

    public abstract static class ITMGDelegate {
        public void OnEvent(ITMG_MAIN_EVENT_TYPE type, Intent data) {
        }
    }

    private static ITMGContext instance;
    private ITMGDelegate delegate;
    private final List<Object[]> pending = new ArrayList<>();
    private boolean initialized;
    private String roomId;
    private final ITMGRoom room = new ITMGRoom(this);
    private final ITMGAudioCtrl audioCtrl = new ITMGAudioCtrl();
    private final ITMGAudioEffectCtrl audioEffectCtrl = new ITMGAudioEffectCtrl(this);

    /** The one engine; a null context returns it once made (the poller asks that way). */
    public static synchronized ITMGContext GetInstance(Context context) {
        if (instance == null && context != null) {
            instance = new ITMGContext();
        }
        return instance;
    }

    synchronized void queue(ITMG_MAIN_EVENT_TYPE type, Intent data) {
        pending.add(new Object[]{type, data});
    }

    /** Delivers the queued events to the delegate, in order. */
    public void Poll() {
        List<Object[]> events;
        ITMGDelegate target;
        synchronized (this) {
            events = new ArrayList<>(pending);
            pending.clear();
            target = delegate;
        }
        if (target != null) {
            for (Object[] event : events) {
                target.OnEvent((ITMG_MAIN_EVENT_TYPE) event[0], (Intent) event[1]);
            }
        }
    }

    public int SetLogPath(String path) {
        return 0;
    }

    public int SetAppVersion(String version) {
        return 0;
    }

    public synchronized void SetTMGDelegate(ITMGDelegate delegate) {
        this.delegate = delegate;
    }

    public int SetRecvMixStreamCount(int count) {
        return 0;
    }

    public int SetAdvanceParams(String key, String value) {
        return 0;
    }

    public synchronized int Init(String appId, String openId) {
        initialized = true;
        return 0;
    }

    public synchronized int Uninit() {
        initialized = false;
        roomId = null;
        return 0;
    }

    public synchronized int EnterRoom(String roomId, int roomType, byte[] authBuffer) {
        Intent result = new Intent();
        if (!initialized || authBuffer == null) {
            result.putExtra("result", 1);
            result.putExtra("error_info", initialized ? "no auth buffer" : "not initialized");
        } else {
            this.roomId = roomId;
            room.roomType = roomType;
            result.putExtra("result", 0);
            result.putExtra("error_info", "");
        }
        queue(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM, result);
        return 0;
    }

    public synchronized int ExitRoom() {
        roomId = null;
        Intent result = new Intent();
        result.putExtra("result", 0);
        result.putExtra("error_info", "");
        queue(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_EXIT_ROOM, result);
        return 0;
    }

    public synchronized boolean IsRoomEntered() {
        return roomId != null;
    }

    public int Pause() {
        return 0;
    }

    public int Resume() {
        return 0;
    }

    public ITMGRoom GetRoom() {
        return room;
    }

    public ITMGAudioCtrl GetAudioCtrl() {
        return audioCtrl;
    }

    public ITMGAudioEffectCtrl GetAudioEffectCtrl() {
        return audioEffectCtrl;
    }
}
