package server.handlers;

import app.room.BlindDateProto;
import app.room.RoomMessages3;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * room.RoomExtObj, the mic queue of each room (RoomChairController), and blinddate Attend, the
 * same queue in a blind-date room: players join or leave the queue for a chair, the owner takes
 * someone off it or clears it; a player who takes a chair leaves it; each change is pushed to the
 * room with the whole queue.
 */
public class RoomQueueHandlers implements HandlerGroup {
    static final String BLIND_DATE = "blinddate.BlindDateExtObj";
    static final int ERR_NOT_OWNER = 240011;
    /** Push (RoomPushManager): the room's mic queue changed. */
    static final int PUSH_QUEUE = 100115;
    /** QueueList.type: 0 joined, 1 left, 2 cleared. */
    static final int LEFT = 1;
    static final int CLEARED = 2;

    /** The queue of each room, player ids in the order they joined. */
    public static class Queues {
        final Map<Long, List<Long>> queues = new HashMap<>();

        synchronized List<Long> of(long roomId) {
            List<Long> queue = queues.get(roomId);
            if (queue == null) {
                queue = new ArrayList<>();
                queues.put(roomId, queue);
            }
            return queue;
        }
    }

    static RoomMessages3.PlayerInfo3[] players(Call call, List<Long> queue) {
        RoomMessages3.PlayerInfo3[] players = new RoomMessages3.PlayerInfo3[queue.size()];
        for (int i = 0; i < players.length; i++) {
            players[i] = RoomHandlers.player(call, queue.get(i));
        }
        return players;
    }

    static void pushQueue(Call call, RoomHandlers.Room room, List<Long> queue, int type) {
        RoomMessages3.QueueList push = new RoomMessages3.QueueList();
        push.type = type;
        push.queue = players(call, queue);
        for (long member : room.members) {
            call.push(member, PUSH_QUEUE, push);
        }
    }

    /** A player took a chair (SitChair: by himself, or 抱上麦): he leaves the queue, told as any leave. */
    static void seated(Call call, RoomHandlers.Room room, long uid) {
        Queues queues = call.state(Queues.class);
        synchronized (queues) {
            List<Long> queue = queues.of(room.id);
            if (queue.remove(uid)) {
                pushQueue(call, room, queue, LEFT);
            }
        }
    }

    static void optQueue(Call call, int type, long targetId) throws RpcError {
        Accounts.Account user = call.requireUser();
        RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
        long target = targetId != 0 ? targetId : user.id;
        if (target != user.id && room.ownerId != user.id) {
            throw new RpcError(ERR_NOT_OWNER, "没有权限");
        }
        Queues queues = call.state(Queues.class);
        synchronized (queues) {
            List<Long> queue = queues.of(room.id);
            queue.remove(target);
            if (type == 0) {
                queue.add(target);
            }
            pushQueue(call, room, queue, type);
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(RoomHandlers.ROOM, "GetChairQueue", RoomMessages3.EmptyRequest3.class, new Handler<RoomMessages3.EmptyRequest3>() {
            @Override
            public RoomMessages3.QueueStatus handle(Call call, RoomMessages3.EmptyRequest3 req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                Queues queues = call.state(Queues.class);
                RoomMessages3.QueueStatus rsp = new RoomMessages3.QueueStatus();
                synchronized (queues) {
                    rsp.queue = players(call, queues.of(room.id));
                }
                return rsp;
            }
        });
        // type 0 joins, 1 leaves; a target other than the caller is the owner acting on them
        registry.on(RoomHandlers.ROOM, "OptChairQueue", RoomMessages3.SitAction.class, new Handler<RoomMessages3.SitAction>() {
            @Override
            public RoomMessages3.EmptyReply2 handle(Call call, RoomMessages3.SitAction req) throws RpcError {
                optQueue(call, req.type, req.targetId);
                return new RoomMessages3.EmptyReply2();
            }
        });
        // the blind-date room's queue (RankMicDialog): the same queue, asked for the same way
        registry.on(BLIND_DATE, "Attend", BlindDateProto.SitRequest.class, new Handler<BlindDateProto.SitRequest>() {
            @Override
            public BlindDateProto.ChairQueueInfo handle(Call call, BlindDateProto.SitRequest req) throws RpcError {
                optQueue(call, req.type, req.targetId);
                BlindDateProto.ChairQueueInfo rsp = new BlindDateProto.ChairQueueInfo();
                rsp.chairQueueOptRes = new RoomMessages3.EmptyReply2();
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "ClearChairQueue", RoomMessages3.EmptyNotice2.class, new Handler<RoomMessages3.EmptyNotice2>() {
            @Override
            public RoomMessages3.EmptyAck3 handle(Call call, RoomMessages3.EmptyNotice2 req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                if (room.ownerId != user.id) {
                    throw new RpcError(ERR_NOT_OWNER, "没有权限");
                }
                Queues queues = call.state(Queues.class);
                synchronized (queues) {
                    List<Long> queue = queues.of(room.id);
                    queue.clear();
                    pushQueue(call, room, queue, CLEARED);
                }
                return new RoomMessages3.EmptyAck3();
            }
        });
    }
}
