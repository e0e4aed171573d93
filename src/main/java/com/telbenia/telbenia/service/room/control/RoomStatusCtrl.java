/*
 * Caches per-player room summaries fetched in batches from the server and serves them through
 * getRoomStatus. requestPlayersRoomStatus fills roomCache from a PlayersRoomsCall response,
 * wrapping each summary in a CacheEntry held by a SoftReference, then posts a ClearPayload event.
 * getRoomStatus returns a summary only while its entry exists, has not been collected and is no
 * older than RoomStatusConfig.getExpireMs(). Every other nonzero lookup queues cleanup messages on
 * a handler bound to the dispatcher's looper. Heat updates for the current room are copied into
 * the session's base info.
 */
package com.telbenia.telbenia.service.room.control;

import android.os.Message;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.network.NetworkTime;
import com.dalvenix.core.service.SC;
import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>房间状态控制器</p>
 */

public final class RoomStatusCtrl extends AbstractRoomModule implements RoomSpecialInfoModule {

    /**
     * Built on first use, so getDispatcher() must already return a dispatcher with a looper when
     * the first cleanup is scheduled.
     */
    private final Lazy roomStatusHandler = LazyKt.lazy(new Function0<RoomStatusHandler>() {

        @Override
        public final RoomStatusHandler invoke() {
            return new RoomStatusHandler(RoomStatusCtrl.this, RoomStatusCtrl.this.getDispatcher().getLooper());
        }
    });
    /**
     * Keyed by player id and written from the PlayersRoomsCall callback; soft references let the
     * collector drop a summary under memory pressure, which getRoomStatus then treats as a miss.
     */
    private ConcurrentHashMap<Long, SoftReference<CacheEntry<RoomMessages3.RoomSummary>>> roomCache = new ConcurrentHashMap();

    @Override
    public RoomMessages3.RoomSummary getRoomStatus(long playerId) {
        // Id 0 gets null without scheduling any cleanup.
        if (playerId == 0) {
            return null;
        }
        SoftReference softReference = this.roomCache.get(Long.valueOf(playerId));
        if (softReference == null) {
            scheduleCleanup(playerId);
            return null;
        }
        CacheEntry cacheEntry = (CacheEntry) softReference.get();
        // The referent was already collected: the key stays in the map on this path, and only
        // cleanup is scheduled.
        if (cacheEntry == null) {
            scheduleCleanup(playerId);
            return null;
        } else if (isExpired(cacheEntry)) {
            // Expired entries are the only case removed from the map directly, in addition to the
            // scheduled cleanup.
            scheduleCleanup(playerId);
            this.roomCache.remove(Long.valueOf(playerId));
            return null;
        } else {
            return (RoomMessages3.RoomSummary) cacheEntry.getValue();
        }
    }

    private final boolean isExpired(CacheEntry<RoomMessages3.RoomSummary> cacheEntry) {
        // Strict comparison: with timestamp 1000, an entry read at 61000 (age 60000) is still
        // valid, while at 61001 it has expired.
        if (NetworkTime.now() - cacheEntry.getTimestamp() > RoomStatusConfig.getExpireMs()) {
            return true;
        }
        return false;
    }

    private final RoomStatusHandler getRoomStatusHandler() {
        Lazy lazy = this.roomStatusHandler;
        return (RoomStatusHandler) lazy.getValue();
    }

    // what 0 carries the player id; what 1 is queued once, delayed
    private final void scheduleCleanup(long playerId) {
        Message obtain = Message.obtain();
        obtain.what = 0;
        obtain.obj = Long.valueOf(playerId);
        getRoomStatusHandler().sendMessage(obtain);
        // At most one delayed what-1 message is pending, so several misses within the 300 ms delay
        // share it, while each miss still queues its own what-0 message.
        if (!getRoomStatusHandler().hasMessages(1)) {
            getRoomStatusHandler().sendEmptyMessageDelayed(1, RoomStatusConfig.getDelayMs());
        }
    }

    public final void requestPlayersRoomStatus(long[] playerIds) {
        // A null or empty array sends no request.
        if (playerIds != null && !(playerIds.length == 0)) {
            Logger.info("RoomStatusCtrl", "requestPlayersRoomStatus size: " + playerIds.length);
            RoomMessages3.RoomPlayerIds roomPlayerIds = new RoomMessages3.RoomPlayerIds();
            roomPlayerIds.flagRoomName = 1;
            roomPlayerIds.playerIds = playerIds;
            new RoomCall.PlayersRoomsCall(roomPlayerIds) {
                @Override
                public void onError(CoreException coreException, boolean fromCache) {
                    super.onError(coreException, fromCache);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("requestPlayersRoomStatus onError: ");
                    stringBuilder.append(coreException != null ? coreException.getMessage() : null);
                    // Failures are only logged; cached entries stay as they were.
                    Logger.error("RoomStatusCtrl", stringBuilder.toString());
                }

                @Override
                public void onResponse(RoomMessages3.RoomMapResponse roomMapResponse, boolean fromCache) {
                    super.onResponse(roomMapResponse, fromCache);
                    Logger.info("RoomStatusCtrl", "requestPlayersRoomStatus onResponse");
                    // Each returned player's entry is replaced, and players missing from the
                    // response keep their old entry. ClearPayload is posted whenever roomMap is
                    // non-null, even if it is empty.
                    if (roomMapResponse != null && roomMapResponse.roomMap != null) {
                        Iterator<Map.Entry<Long, RoomMessages3.RoomSummary>> it = roomMapResponse.roomMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<Long, RoomMessages3.RoomSummary> entry = it.next();
                            // the timestamp argument is left to its default value
                            RoomStatusCtrl.this.roomCache.put(entry.getKey(), new SoftReference(new CacheEntry(entry.getValue(), 0, 2, null)));
                        }
                        CoreEvents.post(new RoomBeans.ClearPayload());
                    }
                }
            }.execute();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadcastViewerNumEvent(RoomMessages3.RoomHeat roomHeat) {
        // Heat for any room other than the current session's room is ignored.
        if (roomHeat.roomId == SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setHeat(roomHeat.heat);
        }
    }
}
