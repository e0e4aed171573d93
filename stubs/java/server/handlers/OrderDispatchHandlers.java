// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.room.GameMessages2;
import app.room.RoomMessages3;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.ReplacementServer;
import server.RpcError;

/**
 * gift.GiftExtObj BillSendOpt, the quick-match dispatch, by its opt: 1 a dispatcher posts a request
 * for a boss (skill, count, the companions' sex and least level, a condition; one live request
 * each), 2 posts it again with new terms, 3 finishes it, 4 answers the dispatcher's live request
 * (empty when none), 6 a companion grabs a live request (not the boss's own, and only of the sex
 * asked for), 7 a companion drops a request from their list. Posting, posting again and finishing
 * tell the dispatcher's room the request's time (pushTime); one who enters that room while it is
 * live is told its time too (entered).
 */
public class OrderDispatchHandlers implements HandlerGroup {
    static final int SEND = 1;
    static final int RESEND = 2;
    static final int FINISH = 3;
    static final int QUERY = 4;
    static final int ACCEPT = 6;
    static final int DELETE = 7;
    static final int ERR_NO_DISPATCH = 33201;
    static final int PUSH_TIME = 100166;
    /**
     * How long after his entry's answer one who enters is told a live request's time: only the
     * room screen's tools, built after that answer, show it (a first entry takes the start host
     * longer than DatingHandlers.ENTRY_NOTICE_MS).
     */
    static final long ENTRY_NOTICE_MS = 3000;

    /** The live requests by id, who posted each, and the companions who grabbed each. */
    public static class Dispatches {
        final Map<String, GameMessages2.BossOrder> live = new LinkedHashMap<>();
        final Map<String, Long> dispatchers = new LinkedHashMap<>();
        final Map<String, List<Long>> grabbed = new LinkedHashMap<>();
        final Map<String, Integer> sentAt = new LinkedHashMap<>();
        private long nextId = 5000;

        final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "dispatch-clock");
            t.setDaemon(true);
            return t;
        });

        public synchronized GameMessages2.BossOrder get(String id) {
            return live.get(id);
        }

        public synchronized List<Long> grabbedBy(String id) {
            List<Long> list = grabbed.get(id);
            return list == null ? new ArrayList<Long>() : new ArrayList<>(list);
        }

        synchronized String mine(long dispatcher) {
            for (Map.Entry<String, Long> entry : dispatchers.entrySet()) {
                if (entry.getValue() == dispatcher && live.containsKey(entry.getKey())) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }

    private static GameMessages2.BossOrder own(Dispatches dispatches, String id, long me) throws RpcError {
        GameMessages2.BossOrder order = dispatches.live.get(id);
        Long dispatcher = dispatches.dispatchers.get(id);
        if (order == null || dispatcher == null || dispatcher != me) {
            throw new RpcError(ERR_NO_DISPATCH, "派单已结束");
        }
        return order;
    }

    /**
     * Tells the room the dispatcher is in (else the dispatcher alone) how long his request has been
     * out (push 100166, seconds; -1 once it is finished), which its dispatch room's tools show.
     */
    static void pushTime(Call call, long dispatcher, int sendTime) {
        RoomMessages3.TimeSync push = new RoomMessages3.TimeSync();
        push.sendTime = sendTime;
        List<Long> to = new ArrayList<>();
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        synchronized (rooms) {
            Long roomId = rooms.roomOfUser.get(dispatcher);
            RoomHandlers.Room room = roomId == null ? null : rooms.rooms.get(roomId);
            if (room != null) {
                to.addAll(room.members);
            }
        }
        if (to.isEmpty()) {
            to.add(dispatcher);
        }
        for (long uid : to) {
            call.push(uid, PUSH_TIME, push);
        }
    }

    /**
     * A player entered the room: while a dispatcher in it has a live request, he is told how long it
     * has been out (push 100166), as those present were, once his app has built the room's screen
     * (as DatingHandlers.entered tells a dating round).
     */
    static void entered(Call call, RoomHandlers.Room room, final long uid) {
        final Dispatches dispatches = call.state(Dispatches.class);
        final RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        final ReplacementServer server = call.server;
        final long roomId = room.id;
        dispatches.clock.schedule(() -> {
            synchronized (dispatches) {
                for (Map.Entry<String, Long> entry : dispatches.dispatchers.entrySet()) {
                    Long dispatcherRoom;
                    synchronized (rooms) {
                        dispatcherRoom = rooms.roomOfUser.get(entry.getValue());
                    }
                    if (dispatches.live.containsKey(entry.getKey()) && Long.valueOf(roomId).equals(dispatcherRoom)) {
                        RoomMessages3.TimeSync push = new RoomMessages3.TimeSync();
                        push.sendTime = (int) (System.currentTimeMillis() / 1000) - dispatches.sentAt.get(entry.getKey());
                        server.push(uid, PUSH_TIME, push);
                    }
                }
            }
        }, ENTRY_NOTICE_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on("gift.GiftExtObj", "BillSendOpt", GameMessages2.BossOrderInfo.class, new Handler<GameMessages2.BossOrderInfo>() {
            @Override
            public GameMessages2.BossOrder handle(Call call, GameMessages2.BossOrderInfo req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Dispatches dispatches = call.state(Dispatches.class);
                int now = (int) (System.currentTimeMillis() / 1000);
                synchronized (dispatches) {
                    switch (req.opt) {
                        case SEND: {
                            Accounts.Account boss = call.accounts().byId(req.bossId);
                            if (boss == null) {
                                throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                            }
                            if (call.state(OrderHandlers.Skills.class).get(req.skillId) == null || req.orderNum <= 0) {
                                throw new RpcError(ERR_NO_DISPATCH, "参数错误");
                            }
                            if (dispatches.mine(me.id) != null) {
                                throw new RpcError(ERR_NO_DISPATCH, "已有派单进行中");
                            }
                            GameMessages2.BossOrder order = new GameMessages2.BossOrder();
                            order.sendOrderId = String.valueOf(++dispatches.nextId);
                            order.bossId = boss.id;
                            order.bossName = boss.nickname;
                            order.skillId = req.skillId;
                            order.orderNum = req.orderNum;
                            order.sex = req.sex;
                            order.minLevel = req.minLevel;
                            order.anchorCondition = req.anchorCondition;
                            dispatches.sentAt.put(order.sendOrderId, now);
                            dispatches.live.put(order.sendOrderId, order);
                            dispatches.dispatchers.put(order.sendOrderId, me.id);
                            pushTime(call, me.id, 0);
                            return order;
                        }
                        case RESEND: {
                            GameMessages2.BossOrder order = own(dispatches, req.sendOrderId, me.id);
                            order.sex = req.sex;
                            order.minLevel = req.minLevel;
                            order.anchorCondition = req.anchorCondition;
                            dispatches.sentAt.put(order.sendOrderId, now);
                            pushTime(call, me.id, 0);
                            return order;
                        }
                        case FINISH: {
                            GameMessages2.BossOrder order = own(dispatches, req.sendOrderId, me.id);
                            dispatches.live.remove(req.sendOrderId);
                            pushTime(call, me.id, -1);
                            return order;
                        }
                        case QUERY: {
                            // sendTime answers how long the request has been out (seconds)
                            String id = dispatches.mine(me.id);
                            if (id == null) {
                                return new GameMessages2.BossOrder();
                            }
                            GameMessages2.BossOrder order = dispatches.live.get(id);
                            order.sendTime = now - dispatches.sentAt.get(id);
                            return order;
                        }
                        case ACCEPT: {
                            GameMessages2.BossOrder order = dispatches.live.get(req.sendOrderId);
                            if (order == null) {
                                throw new RpcError(ERR_NO_DISPATCH, "派单已结束");
                            }
                            if (order.bossId == me.id || (order.sex != 0 && order.sex != me.sex)) {
                                throw new RpcError(ERR_NO_DISPATCH, "不符合派单要求");
                            }
                            List<Long> list = dispatches.grabbed.get(req.sendOrderId);
                            if (list == null) {
                                list = new ArrayList<>();
                                dispatches.grabbed.put(req.sendOrderId, list);
                            }
                            if (!list.contains(me.id)) {
                                list.add(me.id);
                            }
                            return order;
                        }
                        case DELETE:
                            return new GameMessages2.BossOrder();
                        default:
                            throw new RpcError(ERR_NO_DISPATCH, "参数错误");
                    }
                }
            }
        });
    }
}
