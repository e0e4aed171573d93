// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.RoomMessages3;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * room.RoomExtObj, the room's lucky draw (DrawService): the owner or an admin may run one
 * (LuckyDrawStage), sets it up (LuckyDrawStart: type 1 draws at once among the room's players, type
 * 2 opens it to sign-up first; the options narrow who may win: 1 on a chair, 2 collected the room,
 * 3 wealth at least the value), players sign up (LuckyDrawSignUp), the owner draws
 * (LuckyDrawMakeResult) and publishes the winner or ends with none (LuckyDrawEnd 2 or 1), or cancels
 * (LuckyDrawCancel).
 */
public class RoomDrawHandlers implements HandlerGroup {
    static final int ERR_NOT_ALLOWED = 34051;
    static final int ERR_DRAW_RUNNING = 34052;
    static final int ERR_NO_DRAW = 34053;
    static final int ERR_CANNOT_SIGN_UP = 34054;
    /** Pushes (DrawService). */
    static final int PUSH_OPEN = 100157;
    static final int PUSH_DRAWING = 100158;
    static final int PUSH_COUNT = 100159;
    static final int PUSH_CANCELED = 100160;
    static final int PUSH_DRAWN = 100161;
    static final int PUSH_WINNERS = 100162;
    /** How long sign-up stays open, and how long the owner has to publish a drawn winner (seconds). */
    static final int SIGN_UP_SECONDS = 120;
    static final int PUBLISH_SECONDS = 30;

    /** One room's draw: who runs it, its options, who signed up, who was drawn. */
    public static class Draw {
        final RoomHandlers.Room room;
        final long runner;
        final int type;
        final RoomMessages3.TypeValue[] options;
        final Set<Long> signedUp = new LinkedHashSet<>();
        final int endTime;
        long winner;

        Draw(RoomHandlers.Room room, long runner, int type, RoomMessages3.TypeValue[] options, int endTime) {
            this.room = room;
            this.runner = runner;
            this.type = type;
            this.options = options == null ? new RoomMessages3.TypeValue[0] : options;
            this.endTime = endTime;
        }
    }

    /** The server's draws, by room id. */
    public static class Draws {
        final java.util.Map<Long, Draw> byRoom = new java.util.LinkedHashMap<>();
        final Random random = new Random();
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static boolean manages(Call call, RoomHandlers.Room room, long uid) {
        return room.ownerId == uid || call.state(RoomSettingHandlers.RoomSettings.class).of(room.id).admins.contains(uid);
    }

    /** Whether the player meets every option of the draw (the one running it never does). */
    static boolean qualifies(Call call, Draw draw, long uid) {
        if (uid == draw.runner || !draw.room.members.contains(uid)) {
            return false;
        }
        for (RoomMessages3.TypeValue option : draw.options) {
            if (option == null) {
                continue;
            }
            switch (option.type) {
                case 1: {
                    boolean seated = false;
                    for (long player : draw.room.chairs) {
                        seated |= player == uid;
                    }
                    if (!seated) {
                        return false;
                    }
                    break;
                }
                case 2: {
                    Set<Long> collected = call.state(RoomHandlers.Rooms.class).collected.get(uid);
                    if (collected == null || !collected.contains(draw.room.id)) {
                        return false;
                    }
                    break;
                }
                case 3: {
                    server.Accounts.Account account = call.accounts().byId(uid);
                    if (account == null || account.wealth < option.value) {
                        return false;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return true;
    }

    static RoomHandlers.Room managedRoom(Call call, long uid) throws RpcError {
        RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(uid);
        if (!manages(call, room, uid)) {
            throw new RpcError(ERR_NOT_ALLOWED, "只有房主或管理员可以抽奖");
        }
        return room;
    }

    static Draw running(Draws draws, RoomHandlers.Room room) throws RpcError {
        Draw draw = draws.byRoom.get(room.id);
        if (draw == null) {
            throw new RpcError(ERR_NO_DRAW, "没有进行中的抽奖");
        }
        return draw;
    }

    static void pushRoom(Call call, RoomHandlers.Room room, int cmd, com.google.protobuf.nano.MessageNano body) {
        List<Long> members;
        synchronized (call.state(RoomHandlers.Rooms.class)) {
            members = new ArrayList<>(room.members);
        }
        for (long member : members) {
            call.push(member, cmd, body);
        }
    }

    /** Draws a winner among the candidates: the room sees the drawing, the runner the one drawn; none drawn ends the draw with no winner. */
    static void draw(Call call, Draws draws, Draw draw, List<Long> candidates) {
        if (candidates.isEmpty()) {
            draws.byRoom.remove(draw.room.id);
            pushRoom(call, draw.room, PUSH_WINNERS, new RoomMessages3.WinnersMessage());
            return;
        }
        draw.winner = candidates.get(draws.random.nextInt(candidates.size()));
        pushRoom(call, draw.room, PUSH_DRAWING, new RoomMessages3.DrawResultMessage());
        RoomMessages3.GameEndMessage drawn = new RoomMessages3.GameEndMessage();
        drawn.players = new RoomMessages3.PlayerInfo3[]{RoomHandlers.player(call, draw.winner)};
        drawn.endTime = now() + PUBLISH_SECONDS;
        call.push(draw.runner, PUSH_DRAWN, drawn);
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(RoomHandlers.ROOM, "LuckyDrawStage", RoomMessages3.EmptyNotice5.class, new Handler<RoomMessages3.EmptyNotice5>() {
            @Override
            public RoomMessages3.AuthStatusMessage handle(Call call, RoomMessages3.EmptyNotice5 req) throws RpcError {
                long uid = call.requireUser().id;
                RoomMessages3.AuthStatusMessage rsp = new RoomMessages3.AuthStatusMessage();
                rsp.isAuth = manages(call, call.state(RoomHandlers.Rooms.class).roomOf(uid), uid);
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "LuckyDrawStart", RoomMessages3.TypedOptions.class, new Handler<RoomMessages3.TypedOptions>() {
            @Override
            public RoomMessages3.EmptyNotice6 handle(Call call, RoomMessages3.TypedOptions req) throws RpcError {
                long uid = call.requireUser().id;
                RoomHandlers.Room room = managedRoom(call, uid);
                Draws draws = call.state(Draws.class);
                synchronized (draws) {
                    if (draws.byRoom.containsKey(room.id)) {
                        throw new RpcError(ERR_DRAW_RUNNING, "抽奖进行中");
                    }
                    Draw draw = new Draw(room, uid, req.type, req.options, now() + SIGN_UP_SECONDS);
                    draws.byRoom.put(room.id, draw);
                    List<Long> candidates = new ArrayList<>();
                    List<Long> excluded = new ArrayList<>();
                    for (long member : new ArrayList<>(room.members)) {
                        (qualifies(call, draw, member) ? candidates : excluded).add(member);
                    }
                    if (req.type != 2) {
                        draw(call, draws, draw, candidates);
                        return new RoomMessages3.EmptyNotice6();
                    }
                    // open to sign-up: the players who may win are asked, the runner sees the count
                    RoomMessages3.ExcludePlayersMessage open = new RoomMessages3.ExcludePlayersMessage();
                    open.excludePlayerId = new long[excluded.size()];
                    for (int i = 0; i < excluded.size(); i++) {
                        open.excludePlayerId[i] = excluded.get(i);
                    }
                    pushRoom(call, room, PUSH_OPEN, open);
                    RoomMessages3.ParticipantCountMessage count = new RoomMessages3.ParticipantCountMessage();
                    count.endTime = draw.endTime;
                    call.push(uid, PUSH_COUNT, count);
                }
                return new RoomMessages3.EmptyNotice6();
            }
        });
        registry.on(RoomHandlers.ROOM, "LuckyDrawSignUp", RoomMessages3.EmptyUpdate.class, new Handler<RoomMessages3.EmptyUpdate>() {
            @Override
            public RoomMessages3.EmptySignal handle(Call call, RoomMessages3.EmptyUpdate req) throws RpcError {
                long uid = call.requireUser().id;
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(uid);
                Draws draws = call.state(Draws.class);
                synchronized (draws) {
                    Draw draw = running(draws, room);
                    if (draw.type != 2 || draw.winner != 0 || now() > draw.endTime || !qualifies(call, draw, uid)) {
                        throw new RpcError(ERR_CANNOT_SIGN_UP, "不能报名此次抽奖");
                    }
                    if (draw.signedUp.add(uid)) {
                        RoomMessages3.ParticipantCountMessage count = new RoomMessages3.ParticipantCountMessage();
                        count.endTime = draw.endTime;
                        count.participatorCount = draw.signedUp.size();
                        call.push(draw.runner, PUSH_COUNT, count);
                    }
                }
                return new RoomMessages3.EmptySignal();
            }
        });
        registry.on(RoomHandlers.ROOM, "LuckyDrawMakeResult", RoomMessages3.EmptyRequest10.class, new Handler<RoomMessages3.EmptyRequest10>() {
            @Override
            public RoomMessages3.EmptyResponse6 handle(Call call, RoomMessages3.EmptyRequest10 req) throws RpcError {
                RoomHandlers.Room room = managedRoom(call, call.requireUser().id);
                Draws draws = call.state(Draws.class);
                synchronized (draws) {
                    Draw draw = running(draws, room);
                    List<Long> candidates = new ArrayList<>();
                    for (long player : draw.signedUp) {
                        if (room.members.contains(player)) {
                            candidates.add(player);
                        }
                    }
                    draw(call, draws, draw, candidates);
                }
                return new RoomMessages3.EmptyResponse6();
            }
        });
        registry.on(RoomHandlers.ROOM, "LuckyDrawEnd", RoomMessages3.OptionMessage.class, new Handler<RoomMessages3.OptionMessage>() {
            @Override
            public RoomMessages3.EmptyQuery2 handle(Call call, RoomMessages3.OptionMessage req) throws RpcError {
                RoomHandlers.Room room = managedRoom(call, call.requireUser().id);
                Draws draws = call.state(Draws.class);
                RoomMessages3.WinnersMessage winners = new RoomMessages3.WinnersMessage();
                synchronized (draws) {
                    Draw draw = running(draws, room);
                    if (draw.winner == 0) {
                        throw new RpcError(ERR_NO_DRAW, "还没有抽出中奖者");
                    }
                    draws.byRoom.remove(room.id);
                    // 2 publishes the one drawn, 1 ends the draw with no winner
                    if (req.option == 2) {
                        winners.winners = new RoomMessages3.PlayerInfo3[]{RoomHandlers.player(call, draw.winner)};
                    }
                }
                pushRoom(call, room, PUSH_WINNERS, winners);
                return new RoomMessages3.EmptyQuery2();
            }
        });
        registry.on(RoomHandlers.ROOM, "LuckyDrawCancel", RoomMessages3.EmptyEvent.class, new Handler<RoomMessages3.EmptyEvent>() {
            @Override
            public RoomMessages3.EmptyAck4 handle(Call call, RoomMessages3.EmptyEvent req) throws RpcError {
                long uid = call.requireUser().id;
                RoomHandlers.Room room = managedRoom(call, uid);
                Draws draws = call.state(Draws.class);
                synchronized (draws) {
                    running(draws, room);
                    draws.byRoom.remove(room.id);
                }
                // the one who cancels is not told of it
                RoomMessages3.RoomOwnerMessage canceled = new RoomMessages3.RoomOwnerMessage();
                canceled.ownerId = uid;
                pushRoom(call, room, PUSH_CANCELED, canceled);
                return new RoomMessages3.EmptyAck4();
            }
        });
    }
}
