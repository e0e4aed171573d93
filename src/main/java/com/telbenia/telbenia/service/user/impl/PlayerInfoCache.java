/*
 * Serves player details from an in-memory cache and refreshes it in the background. getRoomStatus
 * checks the map. On a miss, a cleared soft reference or an expired entry, scheduleLoad sends the
 * id to a lazily built PlayerInfoHandler and makes sure one delayed what=1 message is queued.
 * requestPlayersInfo fetches a batch of ids, writes each returned detail into the same map, and
 * posts one UserChangedEvent. The handler runs on the ServiceCenter handler's looper, and
 * ConcurrentHashMap lets it and callers on other threads share the map.
 */
package com.telbenia.telbenia.service.user.impl;

import android.os.Looper;
import android.os.Message;

import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.rpc.UserExtRequest2;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.util.SafeHandler;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

import app.room.EffectGroup;
import app.room.ImageProtos;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Caches player info by player id. Reads never wait: a miss returns null and queues a load, and
 * fresh data arrives later with an UserChangedEvent post.
 */
public final class PlayerInfoCache {
    /**
     * Property metadata for the lazy handler delegate; it is read in getRoomStatusHandler but does
     * not change which handler is returned.
     */
    static final /* synthetic */ KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerInfoCache.class), "roomStatusHandler", "getRoomStatusHandler()Lcom/telbenia/telbenia/service/user/basicmgr/RoomStatusHandler;"))};
    private final Lazy roomStatusHandlerLazy;
    /**
     * Values sit behind SoftReference so the garbage collector may drop them under memory
     * pressure; a cleared reference is treated as a miss.
     */
    private ConcurrentHashMap<Long, SoftReference<TimedValue<EffectGroup.UserDetail>>> roomCache;

    public final EffectGroup.UserDetail getRoomStatus(long playerId) {
        // Id 0 is treated as no player: it returns null without scheduling a load.
        if (playerId == 0) {
            return null;
        }
        SoftReference<TimedValue<EffectGroup.UserDetail>> softReference = this.roomCache.get(Long.valueOf(playerId));
        if (softReference == null) {
            scheduleLoad(playerId);
            return null;
        }
        TimedValue<EffectGroup.UserDetail> timedValue = softReference.get();
        if (timedValue == null) {
            scheduleLoad(playerId);
            return null;
        }
        // The stale entry is removed after the load is queued, so the next read also misses until
        // new data is put.
        if (isExpired(timedValue)) {
            scheduleLoad(playerId);
            this.roomCache.remove(Long.valueOf(playerId));
            return null;
        }
        return timedValue.getValue();
    }

    private final boolean isExpired(TimedValue<EffectGroup.UserDetail> timedValue) {
        // With the default limit of Long.MAX_VALUE, no non-negative age can exceed it, so entries
        // are not expired by age.
        return System.currentTimeMillis() - timedValue.getTimestamp() > CacheConfig.getExpireMillis();
    }

    // 缓存未命中或过期时，交给处理器加载，并延迟发送一次批量处理消息
    private final void scheduleLoad(long id) {
        Message msg = Message.obtain();
        // Each miss sends its own what=0 message, so repeated misses for one id queue that id more
        // than once.
        msg.what = 0;
        msg.obj = id;
        getRoomStatusHandler().sendMessage(msg);
        // Keeps at most one delayed what=1 message pending. For example, misses at 0, 100 and 200
        // ms queue three what=0 messages and one what=1 message due at 300 ms.
        if (!getRoomStatusHandler().hasMessages(1)) {
            getRoomStatusHandler().sendEmptyMessageDelayed(1, CacheConfig.getReloadDelayMillis());
        }
    }

    public final void requestPlayersInfo(long[] userId) {
        // A null or empty id array sends no request.
        if (userId == null || userId.length == 0) {
            return;
        }
        Logger.info("PlayerInfoCtrl", "requestPlayersInfo");
        ImageProtos.GetPlayerInfoListReq getPlayerInfoListReq = new ImageProtos.GetPlayerInfoListReq();
        getPlayerInfoListReq.ids = userId;
        new UserExtRequest2.GetPlayerInfoListRequest(getPlayerInfoListReq) {
            @Override
            public void onError(CoreException error, boolean fromCache) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                super.onError(error, fromCache);
                Logger.error("PlayerInfoCtrl", "requestPlayersInfo onError: " + error.getMessage());
            }

            @Override
            public void onResponse(Object response, boolean fromCache) {
                ImageProtos.GetPlayerInfoListRsp getPlayerInfoListRsp = (ImageProtos.GetPlayerInfoListRsp) response;
                Intrinsics.checkParameterIsNotNull(getPlayerInfoListRsp, "response");
                super.onResponse(getPlayerInfoListRsp, fromCache);
                Logger.info("PlayerInfoCtrl", "requestPlayersInfo onResponse");
                // A response with a null list leaves the cache unchanged and posts no event.
                if (getPlayerInfoListRsp.list != null) {
                    for (EffectGroup.UserDetail userDetail : getPlayerInfoListRsp.list) {
                        // Entries are keyed by player.id and replace any existing entry; if an id
                        // appears twice, the later one wins.
                        PlayerInfoCache.this.roomCache.put(userDetail.player.id, new SoftReference(new TimedValue(userDetail, 0, 2, null)));
                    }
                    // One event is posted after all puts, so subscribers that re-read through
                    // getRoomStatus see the whole batch.
                    CoreEvents.post(new UserEvents.UserChangedEvent());
                }
            }
        }.execute();
    }

    private final PlayerInfoHandler getRoomStatusHandler() {
        // Kotlin's lazy with only an initializer is synchronized, so the handler is built once, on
        // first use, even if threads race.
        Lazy lazy = this.roomStatusHandlerLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (PlayerInfoHandler) lazy.getValue();
    }

    public PlayerInfoCache() {
        final class RoomStatusHandlerFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return createHandler();
            }

            public final PlayerInfoHandler createHandler() {
                PlayerInfoCache cacher = PlayerInfoCache.this;
                ServiceCenter instance = ServiceCenter.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(instance, "ServiceCenter.instance()");
                SafeHandler handler = instance.getHandler();
                Intrinsics.checkExpressionValueIsNotNull(handler, "ServiceCenter.instance().handler");
                // The handler uses the ServiceCenter handler's looper, so load messages run on
                // that thread, not the caller's.
                Looper looper = handler.getLooper();
                Intrinsics.checkExpressionValueIsNotNull(looper, "ServiceCenter.instance().handler.looper");
                return new PlayerInfoHandler(cacher, looper);
            }

            RoomStatusHandlerFactory() {
                super(0);
            }
        }
        this.roomStatusHandlerLazy = LazyKt.lazy(new RoomStatusHandlerFactory());
        this.roomCache = new ConcurrentHashMap();
    }
}
