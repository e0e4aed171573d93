package server.handlers;

import app.room.EffectGroup;
import app.room.RoomMessages3;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.ReplacementServer;
import server.RpcError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * room.RoomExtObj, the mate-choice (dating) round of a room in the dating template (pattern 60): the
 * player on chair 1 (the round's host) or the owner starts a round, each seated player chooses one
 * other seated player, and the next start publishes the round: every seated player's choice, each
 * pair who chose each other, or that nobody did; each of a pair gets the keepsake notice (push 301001).
 */
public class DatingHandlers implements HandlerGroup {
    /** The dating template (RoomHomeStyleFactory: DefaultPattern, RoomMemberModule). */
    static final int PATTERN_DATING = 60;
    static final int ERR_NOT_DATING_ROOM = 34061;
    static final int ERR_NOT_HOST = 34062;
    static final int ERR_NO_ROUND = 34063;
    static final int ERR_NOT_SEATED = 34064;
    static final int ERR_BAD_CHOICE = 34065;
    /** Pushes (RoomPushManager): a round started, how many have chosen, the choices, a match, no match. */
    static final int PUSH_START = 100130;
    static final int PUSH_CHOSEN = 100131;
    static final int PUSH_RESULT = 100132;
    static final int PUSH_MATCH = 100133;
    static final int PUSH_NO_MATCH = 100134;

    /** The running rounds, by room id: each chooser's choice, in the order they chose. */
    public static class Rounds {
        public final Map<Long, Map<Long, Long>> running = new LinkedHashMap<>();

        final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "dating-clock");
            t.setDaemon(true);
            return t;
        });
    }

    /** How long after his entry's answer a player hears of the round running (his app reads the room's template from that answer first). */
    static final long ENTRY_NOTICE_MS = 1000;

    /**
     * A player entered the room: while a round runs he is told of it as those present were, its
     * start and how many have chosen, once his app has the room.
     */
    static void entered(Call call, RoomHandlers.Room room, final long uid) {
        final Rounds rounds = call.state(Rounds.class);
        final ReplacementServer server = call.server;
        final long roomId = room.id;
        synchronized (rounds) {
            if (!rounds.running.containsKey(roomId)) {
                return;
            }
        }
        rounds.clock.schedule(() -> {
            RoomMessages3.NumberMessage chosen = new RoomMessages3.NumberMessage();
            synchronized (rounds) {
                Map<Long, Long> choices = rounds.running.get(roomId);
                if (choices == null) {
                    return;
                }
                chosen.num = choices.size();
            }
            server.push(uid, PUSH_START, new RoomMessages3.EmptyQuery());
            server.push(uid, PUSH_CHOSEN, chosen);
        }, ENTRY_NOTICE_MS, TimeUnit.MILLISECONDS);
    }

    static RoomHandlers.Room datingRoom(Call call, Accounts.Account user) throws RpcError {
        RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
        EffectGroup.RoomPattern pattern = GameHandlers.patternOf(call, room.id);
        if (pattern == null || pattern.roomPattern != PATTERN_DATING) {
            throw new RpcError(ERR_NOT_DATING_ROOM, "当前不是互选模式");
        }
        return room;
    }

    /** The chair a player sits on, or -1. */
    static int seat(RoomHandlers.Room room, long uid) {
        for (int i = 0; i < RoomHandlers.CHAIRS; i++) {
            if (room.chairs[i] == uid) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(RoomHandlers.ROOM, "StartMateChoice", RoomMessages3.EmptyReply4.class, new Handler<RoomMessages3.EmptyReply4>() {
            @Override
            public RoomMessages3.EmptyNotice9 handle(Call call, RoomMessages3.EmptyReply4 req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                Rounds rounds = call.state(Rounds.class);
                RoomHandlers.Room room = datingRoom(call, user);
                Map<Long, Long> choices;
                Map<Long, Long> pairs = new LinkedHashMap<>();
                synchronized (rooms) {
                    if (room.chairs[1] != user.id && room.ownerId != user.id) {
                        throw new RpcError(ERR_NOT_HOST, "只有主持可以开始互选");
                    }
                    synchronized (rounds) {
                        choices = rounds.running.remove(room.id);
                        if (choices == null) {
                            rounds.running.put(room.id, new LinkedHashMap<Long, Long>());
                        }
                    }
                    if (choices != null) {
                        // every seated player but the host's chair, with the player chosen (0: none)
                        for (int i = 1; i < RoomHandlers.CHAIRS; i++) {
                            long player = room.chairs[i];
                            if (player != 0) {
                                Long chosen = choices.get(player);
                                pairs.put(player, chosen != null && seat(room, chosen) >= 0 ? chosen : 0L);
                            }
                        }
                    }
                }
                if (choices == null) {
                    RoomSettingHandlers.pushRoom(call, room, PUSH_START, new RoomMessages3.EmptyQuery());
                    return new RoomMessages3.EmptyNotice9();
                }
                RoomMessages3.PairMap result = new RoomMessages3.PairMap();
                result.pairs = pairs;
                RoomSettingHandlers.pushRoom(call, room, PUSH_RESULT, result);
                List<RoomMessages3.MatchInfo> matches = new ArrayList<>();
                for (Map.Entry<Long, Long> pair : pairs.entrySet()) {
                    long a = pair.getKey();
                    long b = pair.getValue();
                    if (b != 0 && a < b && Long.valueOf(a).equals(pairs.get(b))) {
                        RoomMessages3.MatchInfo match = new RoomMessages3.MatchInfo();
                        match.roomId = room.id;
                        RoomMessages3.PlayerInfo3 one = RoomHandlers.player(call, a);
                        RoomMessages3.PlayerInfo3 two = RoomHandlers.player(call, b);
                        match.player1Id = a;
                        match.player1Name = one.name;
                        match.player1Icon = one.icon;
                        match.player2Id = b;
                        match.player2Name = two.name;
                        match.player2Icon = two.icon;
                        matches.add(match);
                    }
                }
                for (RoomMessages3.MatchInfo match : matches) {
                    RoomMessages3.MatchWrapper wrapper = new RoomMessages3.MatchWrapper();
                    wrapper.match = match;
                    RoomSettingHandlers.pushRoom(call, room, PUSH_MATCH, wrapper);
                    // each of the pair gets the match's keepsake as a system notice (ImConstant: 配鸳鸯 赠送信物, 301001)
                    EggStoreHandlers.giveKeepsake(call, match.player1Id, "你与" + match.player2Name + "牵手成功，获得唯爱之心");
                    EggStoreHandlers.giveKeepsake(call, match.player2Id, "你与" + match.player1Name + "牵手成功，获得唯爱之心");
                }
                if (matches.isEmpty()) {
                    RoomSettingHandlers.pushRoom(call, room, PUSH_NO_MATCH, new RoomMessages3.EmptyMessage());
                }
                return new RoomMessages3.EmptyNotice9();
            }
        });
        registry.on(RoomHandlers.ROOM, "MateChoiceChair", RoomMessages3.PlayerRef.class, new Handler<RoomMessages3.PlayerRef>() {
            @Override
            public RoomMessages3.EmptyAck5 handle(Call call, RoomMessages3.PlayerRef req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                Rounds rounds = call.state(Rounds.class);
                RoomHandlers.Room room = datingRoom(call, user);
                RoomMessages3.NumberMessage chosen = new RoomMessages3.NumberMessage();
                synchronized (rooms) {
                    if (seat(room, user.id) < 1) {
                        throw new RpcError(ERR_NOT_SEATED, "上麦后才能选择");
                    }
                    if (req.playerId == user.id || seat(room, req.playerId) < 1) {
                        throw new RpcError(ERR_BAD_CHOICE, "只能选择麦上的其他人");
                    }
                    synchronized (rounds) {
                        Map<Long, Long> choices = rounds.running.get(room.id);
                        if (choices == null) {
                            throw new RpcError(ERR_NO_ROUND, "互选尚未开始");
                        }
                        choices.put(user.id, req.playerId);
                        chosen.num = choices.size();
                    }
                }
                RoomSettingHandlers.pushRoom(call, room, PUSH_CHOSEN, chosen);
                return new RoomMessages3.EmptyAck5();
            }
        });
    }
}
