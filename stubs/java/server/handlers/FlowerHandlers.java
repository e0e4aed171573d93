package server.handlers;

import app.room.RoomMessages3;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.ReplacementServer;
import server.RpcError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * room.RoomExtObj "GetFlowerInfo" and "PresentFlower": each player's free flowers (the catalogue's
 * gift 8, 鲜花, price 0). A player's stock starts full (MAX); below it, one more comes every
 * SECONDS seconds while the player is signed in: the new count is pushed to the player (100120),
 * and when no long link of the player takes it the clock stands until the player asks again.
 * GetFlowerInfo answers the caller's count, the most and the seconds to the next; PresentFlower
 * gives one flower to each target from the sender's stock, each worth CHARM charm to its receiver
 * (also in the room's charm rank and on a seated receiver's chair, as a gift's worth) and kept in
 * both players' gift bills (so the receiver's gift wall lights it), and tells everyone in the room
 * (100121, one per receiver), whose apps show it in the chat and on the seat.
 */
public class FlowerHandlers implements HandlerGroup {
    static final int GIFT_ID = 8;
    static final int MAX = 3;
    static final int SECONDS = 60;
    static final int CHARM = 1;
    static final int ERR_NO_FLOWER = 31005;
    static final int PUSH_LIMIT = 100120;
    static final int PUSH_FLOWER = 100121;

    /** Each player's free flowers and when the next one comes. */
    public static class Flowers {
        final Map<Long, Integer> counts = new HashMap<>();
        /** uid to the time (ms) of the next flower, while the player's clock runs. */
        final Map<Long, Long> nextAt = new HashMap<>();

        final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "flower-clock");
            t.setDaemon(true);
            return t;
        });

        synchronized int count(long uid) {
            Integer n = counts.get(uid);
            return n == null ? MAX : n;
        }

        /** Starts uid's clock when the stock is below MAX and the clock stands. */
        synchronized void wind(final ReplacementServer server, final long uid) {
            if (count(uid) >= MAX || nextAt.containsKey(uid)) {
                return;
            }
            nextAt.put(uid, System.currentTimeMillis() + SECONDS * 1000L);
            clock.schedule(() -> tick(server, uid), SECONDS, TimeUnit.SECONDS);
        }

        /** One more flower for uid, if a long link of uid takes the news. */
        synchronized void tick(ReplacementServer server, long uid) {
            nextAt.remove(uid);
            int n = count(uid);
            if (n >= MAX) {
                return;
            }
            RoomMessages3.GiftLimit limit = new RoomMessages3.GiftLimit();
            limit.currCount = n + 1;
            limit.maxCount = MAX;
            limit.nextTime = n + 1 < MAX ? SECONDS : 0;
            if (server.push(uid, PUSH_LIMIT, limit) == 0) {
                return;
            }
            counts.put(uid, n + 1);
            wind(server, uid);
        }

        synchronized RoomMessages3.GiftLimit limit(long uid) {
            RoomMessages3.GiftLimit limit = new RoomMessages3.GiftLimit();
            limit.currCount = count(uid);
            limit.maxCount = MAX;
            Long at = nextAt.get(uid);
            if (at != null) {
                limit.nextTime = (int) Math.max(1, (at - System.currentTimeMillis() + 999) / 1000);
            }
            return limit;
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(RoomHandlers.ROOM, "GetFlowerInfo", RoomMessages3.EmptyNotice3.class, new Handler<RoomMessages3.EmptyNotice3>() {
            @Override
            public RoomMessages3.InfoWrapper handle(Call call, RoomMessages3.EmptyNotice3 req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Flowers flowers = call.state(Flowers.class);
                RoomMessages3.InfoWrapper rsp = new RoomMessages3.InfoWrapper();
                synchronized (flowers) {
                    flowers.wind(call.server, user.id);
                    rsp.info = flowers.limit(user.id);
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "PresentFlower", RoomMessages3.TargetIds.class, new Handler<RoomMessages3.TargetIds>() {
            @Override
            public RoomMessages3.EmptyMessage8 handle(Call call, RoomMessages3.TargetIds req) throws RpcError {
                Accounts.Account user = call.requireUser();
                if (req.targetIds.length == 0) {
                    throw new RpcError(GiftHandlers.ERR_BAD_NUMBER, "数量错误");
                }
                List<Accounts.Account> receivers = new ArrayList<>();
                for (long toId : req.targetIds) {
                    Accounts.Account receiver = call.accounts().byId(toId);
                    if (receiver == null) {
                        throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                    }
                    receivers.add(receiver);
                }
                long roomId = RoomEventHandlers.roomOf(call, user.id);
                Flowers flowers = call.state(Flowers.class);
                synchronized (flowers) {
                    int n = flowers.count(user.id);
                    if (n < receivers.size()) {
                        throw new RpcError(ERR_NO_FLOWER, "免费鲜花不足");
                    }
                    flowers.counts.put(user.id, n - receivers.size());
                    flowers.wind(call.server, user.id);
                }
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                synchronized (wallets) {
                    for (Accounts.Account receiver : receivers) {
                        int oldLevel = UserInfoHandlers.level(receiver.charm);
                        receiver.charm += CHARM;
                        // a flower that lifts the receiver's charm level tells him (500006)
                        GiftHandlers.pushCharmLevel(call, receiver, oldLevel);
                        GiftHandlers.Wallets.add(wallets.roomCharm, roomId, receiver.id, CHARM);
                        wallets.bill(receiver.id, 1, user, GIFT_ID, 1, 0);
                        wallets.bill(user.id, 2, receiver, GIFT_ID, 1, 0);
                    }
                }
                RoomHandlers.chairCharm(call, roomId, receivers, CHARM);
                for (Accounts.Account receiver : receivers) {
                    RoomMessages3.GiftSenderInfo info = new RoomMessages3.GiftSenderInfo();
                    info.id = user.id;
                    info.name = user.nickname;
                    info.icon = user.avatar;
                    info.wealthLevel = UserInfoHandlers.level(user.wealth);
                    info.receiveId = receiver.id;
                    info.receiveName = receiver.nickname;
                    for (long member : RoomEventHandlers.members(call, roomId)) {
                        call.push(member, PUSH_FLOWER, info);
                    }
                }
                return new RoomMessages3.EmptyMessage8();
            }
        });
    }
}
