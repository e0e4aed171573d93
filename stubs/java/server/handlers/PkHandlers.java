package server.handlers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.room.PkMessages;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.ReplacementServer;
import server.RpcError;

/**
 * roompk.RoomPkExtObj, the PK between two rooms: the rooms that can be invited, an invite and its
 * answer, a room's current PK and history. Each change of a PK is pushed (PkInfo, 700001) to the
 * members of both rooms; times are in seconds, durations in minutes.
 */
public class PkHandlers implements HandlerGroup {
    static final String PK = "roompk.RoomPkExtObj";
    static final int ERR_BAD_TARGET = 250001;
    static final int ERR_NO_SUCH_INVITE = 250002;
    static final int PUSH_PK = 700001;
    static final int PUSH_PK_CLOSED = 700002;
    static final int ERR_PK_CLOSED = 250003;
    // PkInfo.status, as RoomGamePKView reads it: 0 invited, 1 playing, 2 refused, 4 ended, 5 cancelled
    static final int INVITED = 0;
    static final int PLAYING = 1;
    static final int REFUSED = 2;
    static final int ENDED = 4;
    static final int CANCELLED = 5;
    // PkStateInfo.state, as RoomGamePKViewD reads it: 0 none, 2 an open invite, 3 a PK running
    static final int STATE_NONE = 0;
    static final int STATE_INVITING = 2;
    static final int STATE_PLAYING = 3;
    /** The PK lengths a room owner can choose, in minutes: the server's setting telbenia.server.pk.durations (10,30,60 by default). */
    static int[] durations() {
        String[] parts = System.getProperty("telbenia.server.pk.durations", "10,30,60").split(",");
        int[] minutes = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            minutes[i] = Integer.parseInt(parts[i].trim());
        }
        return minutes;
    }
    static final long DAY = 24L * 3600;
    static final long INVITE_SECONDS = 60;

    /** Every invite and PK, by invite id. */
    public static class Pks {
        int nextInviteId = 1;
        public final List<PkMessages.PkInfo> all = new ArrayList<>();
        /** Rooms whose owner switched PK off. */
        final Set<Long> closed = new HashSet<>();

        final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "pk-clock");
            t.setDaemon(true);
            return t;
        });

        /** True while room is in an open invite or a PK that has not ended. */
        boolean busy(long roomId, long now) {
            return current(roomId, now) != null;
        }

        /** The room's open invite or running PK; null when none. */
        PkMessages.PkInfo current(long roomId, long now) {
            for (PkMessages.PkInfo pk : all) {
                boolean open = (pk.status == INVITED && pk.inviteEndTime > now) || (pk.status == PLAYING && pk.pkEndTime > now);
                if (open && (roomOf(pk.inviterRoomInfo) == roomId || roomOf(pk.targetRoomInfo) == roomId)) {
                    return pk;
                }
            }
            return null;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * A gift given in roomId (GiftHandlers.present): while the room plays a PK, its worth counts
     * for the room's side, the giver's and the receivers' ranks, and the PK's score.
     */
    static void gift(Call call, long roomId, Accounts.Account giver, List<Accounts.Account> receivers, long each) {
        Pks pks = call.state(Pks.class);
        PkMessages.PkInfo pk;
        synchronized (pks) {
            pk = pks.current(roomId, now());
            if (pk == null || pk.status != PLAYING) {
                return;
            }
            PkMessages.PkRoomInfo side = roomOf(pk.inviterRoomInfo) == roomId ? pk.inviterRoomInfo : pk.targetRoomInfo;
            side.pkNum += (int) (each * receivers.size());
            side.lastSendGiftTime = now();
            pk.score += each * receivers.size();
            side.topConsume = rank(side.topConsume, giver, each * receivers.size());
            for (Accounts.Account receiver : receivers) {
                side.topAccept = rank(side.topAccept, receiver, each);
            }
        }
        push(call.server, pk);
    }

    /** The three highest of ranks after user's worth is added to their entry. */
    static PkMessages.UserRankInfo[] rank(PkMessages.UserRankInfo[] ranks, Accounts.Account user, long worth) {
        List<PkMessages.UserRankInfo> list = new ArrayList<>();
        PkMessages.UserRankInfo mine = null;
        for (PkMessages.UserRankInfo r : ranks) {
            list.add(r);
            if (r.uid == user.id) {
                mine = r;
            }
        }
        if (mine == null) {
            mine = new PkMessages.UserRankInfo();
            mine.uid = user.id;
            list.add(mine);
        }
        mine.nickName = user.nickname;
        mine.icon = user.avatar;
        mine.val += worth;
        list.sort((a, b) -> Long.compare(b.val, a.val));
        return list.subList(0, Math.min(3, list.size())).toArray(new PkMessages.UserRankInfo[0]);
    }

    /** Sends the PK as it stands to everyone in either of its two rooms. */
    static void push(ReplacementServer server, PkMessages.PkInfo pk) {
        RoomHandlers.Rooms rooms = server.state(RoomHandlers.Rooms.class);
        List<Long> members = new ArrayList<>();
        synchronized (rooms) {
            for (long id : new long[] {roomOf(pk.inviterRoomInfo), roomOf(pk.targetRoomInfo)}) {
                RoomHandlers.Room room = rooms.rooms.get(id);
                if (room != null) {
                    members.addAll(room.members);
                }
            }
        }
        pk.serverTime = now();
        for (long member : members) {
            server.push(member, PUSH_PK, pk);
        }
    }

    static long roomOf(PkMessages.PkRoomInfo side) {
        return side == null || side.roomInfoExt == null ? 0 : side.roomInfoExt.roomId;
    }

    /**
     * The room's side of a new invite, with its PK totals (RoomGamePKView's "Score · Rank"): the
     * gift worth its side won in its ended PKs, and its place among the rooms by that (0: none yet).
     */
    static PkMessages.PkRoomInfo side(Pks pks, RoomHandlers.Room room) {
        PkMessages.PkRoomInfo side = new PkMessages.PkRoomInfo();
        side.roomInfoExt = RoomHandlers.summary(room);
        side.totalScore = score(pks, room.id);
        if (side.totalScore > 0) {
            Set<Long> rooms = new HashSet<>();
            for (PkMessages.PkInfo pk : pks.all) {
                rooms.add(roomOf(pk.inviterRoomInfo));
                rooms.add(roomOf(pk.targetRoomInfo));
            }
            side.totalRank = 1;
            for (long other : rooms) {
                if (score(pks, other) > side.totalScore) {
                    side.totalRank++;
                }
            }
        }
        return side;
    }

    /** The room's ended PKs, newest first: 1 won, 2 lost, 3 drawn. */
    static int[] results(Pks pks, long roomId) {
        List<Integer> results = new ArrayList<>();
        for (int i = pks.all.size() - 1; i >= 0; i--) {
            PkMessages.PkInfo pk = pks.all.get(i);
            boolean inviter = roomOf(pk.inviterRoomInfo) == roomId;
            if (pk.status != ENDED || !inviter && roomOf(pk.targetRoomInfo) != roomId) {
                continue;
            }
            int mine = inviter ? pk.inviterRoomInfo.pkNum : pk.targetRoomInfo.pkNum;
            int theirs = inviter ? pk.targetRoomInfo.pkNum : pk.inviterRoomInfo.pkNum;
            results.add(mine > theirs ? 1 : mine < theirs ? 2 : 3);
        }
        int[] list = new int[results.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = results.get(i);
        }
        return list;
    }

    /** The gift worth the room's side won in its ended PKs. */
    static long score(Pks pks, long roomId) {
        long score = 0;
        for (PkMessages.PkInfo pk : pks.all) {
            if (pk.status == ENDED) {
                score += roomOf(pk.inviterRoomInfo) == roomId ? pk.inviterRoomInfo.pkNum
                        : roomOf(pk.targetRoomInfo) == roomId ? pk.targetRoomInfo.pkNum : 0;
            }
        }
        return score;
    }

    @Override
    public void register(HandlerRegistry registry) {
        // Every other room; 2: an invite can be sent, 1: one of the two rooms is busy with a PK.
        registry.on(PK, "GetEnablePkList", PkMessages.RoomIdWrapper.class, new Handler<PkMessages.RoomIdWrapper>() {
            @Override
            public PkMessages.RoomListResponse handle(Call call, PkMessages.RoomIdWrapper req) throws RpcError {
                call.requireUser();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                Pks pks = call.state(Pks.class);
                long now = now();
                List<PkMessages.RoomPkStatus> list = new ArrayList<>();
                synchronized (rooms) {
                    synchronized (pks) {
                        boolean meBusy = pks.busy(req.roomId, now);
                        for (RoomHandlers.Room room : rooms.rooms.values()) {
                            if (room.id != req.roomId) {
                                PkMessages.RoomPkStatus status = new PkMessages.RoomPkStatus();
                                status.roomId = room.id;
                                status.roomInfoExt = RoomHandlers.summary(room);
                                status.canISendNewPkInviteToYou = meBusy || pks.busy(room.id, now) ? 1 : 2;
                                status.latelyMatchResult = results(pks, room.id);
                                list.add(status);
                            }
                        }
                    }
                }
                PkMessages.RoomListResponse rsp = new PkMessages.RoomListResponse();
                rsp.roomList = list.toArray(new PkMessages.RoomPkStatus[0]);
                return rsp;
            }
        });

        registry.on(PK, "InviteRoomToPk", PkMessages.PkInviteRequest.class, new Handler<PkMessages.PkInviteRequest>() {
            @Override
            public PkMessages.InviteIdRequest handle(Call call, PkMessages.PkInviteRequest req) throws RpcError {
                call.requireUser();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                Pks pks = call.state(Pks.class);
                long now = now();
                if (req.roomId == req.targetRoomId) {
                    throw new RpcError(ERR_BAD_TARGET, "不能邀请自己的房间");
                }
                RoomHandlers.Room inviter = rooms.get(req.roomId);
                // No target (the panel's random match): a room that is free for a PK, by chance.
                long targetId = req.targetRoomId;
                if (targetId == 0) {
                    List<Long> free = new ArrayList<>();
                    synchronized (rooms) {
                        synchronized (pks) {
                            for (RoomHandlers.Room room : rooms.rooms.values()) {
                                if (room.id != inviter.id && !pks.busy(room.id, now) && !pks.closed.contains(room.id)) {
                                    free.add(room.id);
                                }
                            }
                        }
                    }
                    if (free.isEmpty()) {
                        throw new RpcError(ERR_BAD_TARGET, "暂无可匹配的房间");
                    }
                    targetId = free.get((int) (Math.random() * free.size()));
                }
                RoomHandlers.Room target = rooms.get(targetId);
                PkMessages.PkInfo pk = new PkMessages.PkInfo();
                synchronized (pks) {
                    if (pks.closed.contains(inviter.id) || pks.closed.contains(target.id)) {
                        throw new RpcError(ERR_PK_CLOSED, "房间未开启PK");
                    }
                    if (pks.busy(inviter.id, now) || pks.busy(target.id, now)) {
                        throw new RpcError(ERR_BAD_TARGET, "对方正在PK中");
                    }
                    pk.inviteId = pks.nextInviteId++;
                    pk.status = INVITED;
                    pk.duration = req.duration;
                    pk.inviteType = req.inviteType;
                    pk.dirtyMessage = req.message;
                    pk.inviteStartTime = now;
                    pk.serverTime = now;
                    pk.inviteEndTime = now + INVITE_SECONDS;
                    pk.inviterRoomInfo = side(pks, inviter);
                    pk.inviterRoomInfo.opUserId = call.user().id;
                    pk.targetRoomInfo = side(pks, target);
                    pks.all.add(pk);
                }
                push(call.server, pk);
                PkMessages.InviteIdRequest rsp = new PkMessages.InviteIdRequest();
                rsp.inviteId = pk.inviteId;
                return rsp;
            }
        });

        // The invited room answers: action 1 agrees (the PK runs for the invite's duration in
        // minutes, then ends), 0 refuses; the inviting room's action 2 takes the invite back.
        registry.on(PK, "RespondToInvitedPk", PkMessages.PkInviteActionRequest.class, new Handler<PkMessages.PkInviteActionRequest>() {
            @Override
            public PkMessages.CurrentPkResponse handle(Call call, PkMessages.PkInviteActionRequest req) throws RpcError {
                call.requireUser();
                final Pks pks = call.state(Pks.class);
                final ReplacementServer server = call.server;
                long now = now();
                PkMessages.PkInfo answered = null;
                synchronized (pks) {
                    for (final PkMessages.PkInfo pk : pks.all) {
                        boolean mine = req.action == 2 ? roomOf(pk.inviterRoomInfo) == req.roomId : roomOf(pk.targetRoomInfo) == req.roomId;
                        if (pk.inviteId == req.inviteId && pk.status == INVITED && pk.inviteEndTime > now && mine) {
                            pk.inviteEndTime = now;
                            if (req.action == 1) {
                                pk.status = PLAYING;
                                pk.pkStartTime = now;
                                pk.pkEndTime = now + pk.duration * 60L;
                                pks.clock.schedule(() -> {
                                    synchronized (pks) {
                                        pk.status = ENDED;
                                    }
                                    push(server, pk);
                                }, pk.duration * 60L, TimeUnit.SECONDS);
                            } else {
                                pk.status = req.action == 2 ? CANCELLED : REFUSED;
                            }
                            answered = pk;
                            break;
                        }
                    }
                }
                if (answered == null) {
                    throw new RpcError(ERR_NO_SUCH_INVITE, "邀请已失效");
                }
                push(server, answered);
                PkMessages.CurrentPkResponse rsp = new PkMessages.CurrentPkResponse();
                rsp.currentPkInfo = answered;
                return rsp;
            }
        });

        // The room's PKs that started within the last historyDuration days (0: the last day).
        // Each room's ended PKs, newest first: 1 won, 2 lost, 3 drawn, with the gift worth its side won.
        registry.on(PK, "GetRecentlyPkResult", PkMessages.RoomIdList.class, new Handler<PkMessages.RoomIdList>() {
            @Override
            public PkMessages.RoomInfoList handle(Call call, PkMessages.RoomIdList req) throws RpcError {
                call.requireUser();
                Pks pks = call.state(Pks.class);
                List<PkMessages.RoomScoreInfo> infos = new ArrayList<>();
                synchronized (pks) {
                    for (long roomId : req.roomIds) {
                        PkMessages.RoomScoreInfo info = new PkMessages.RoomScoreInfo();
                        info.roomId = roomId;
                        info.status = results(pks, roomId);
                        info.score = score(pks, roomId);
                        infos.add(info);
                    }
                }
                PkMessages.RoomInfoList rsp = new PkMessages.RoomInfoList();
                rsp.infoList = infos.toArray(new PkMessages.RoomScoreInfo[0]);
                return rsp;
            }
        });

        registry.on(PK, "GetRecentlyPkHistory", PkMessages.RoomHistoryRequest.class, new Handler<PkMessages.RoomHistoryRequest>() {
            @Override
            public PkMessages.RoomPkInfoList handle(Call call, PkMessages.RoomHistoryRequest req) throws RpcError {
                call.requireUser();
                Pks pks = call.state(Pks.class);
                long since = now() - Math.max(1, req.historyDuration) * DAY;
                List<PkMessages.PkInfo> list = new ArrayList<>();
                synchronized (pks) {
                    for (PkMessages.PkInfo pk : pks.all) {
                        boolean mine = roomOf(pk.inviterRoomInfo) == req.roomId || roomOf(pk.targetRoomInfo) == req.roomId;
                        if (mine && pk.pkStartTime != 0 && pk.pkStartTime >= since) {
                            list.add(pk);
                        }
                    }
                }
                PkMessages.RoomPkInfoList rsp = new PkMessages.RoomPkInfoList();
                rsp.roomPkInfos = list.toArray(new PkMessages.PkInfo[0]);
                return rsp;
            }
        });

        // The room's PK setting for the panel: the durations to choose from, and its open invite
        // or running PK.
        registry.on(PK, "GetPkConfigInfo", PkMessages.RoomRef.class, new Handler<PkMessages.RoomRef>() {
            @Override
            public PkMessages.PkStateInfo handle(Call call, PkMessages.RoomRef req) throws RpcError {
                call.requireUser();
                Pks pks = call.state(Pks.class);
                PkMessages.PkStateInfo rsp = new PkMessages.PkStateInfo();
                rsp.timeRange = durations();
                synchronized (pks) {
                    rsp.currentPkInfo = pks.current(req.roomId, now());
                    rsp.isClosed = pks.closed.contains(req.roomId);
                }
                // the server's clock, which the panel's countdown reads against the PK's end
                if (rsp.currentPkInfo != null) {
                    rsp.currentPkInfo.serverTime = now();
                }
                rsp.state = rsp.currentPkInfo == null ? STATE_NONE : rsp.currentPkInfo.status == PLAYING ? STATE_PLAYING : STATE_INVITING;
                return rsp;
            }
        });

        // The room's open invite or running PK, for anyone in the room; none when there is none.
        registry.on(PK, "GetRoomCurrencyPkInfo", PkMessages.RoomIdRequest.class, new Handler<PkMessages.RoomIdRequest>() {
            @Override
            public PkMessages.CurrentPkInfoResponse handle(Call call, PkMessages.RoomIdRequest req) throws RpcError {
                call.requireUser();
                Pks pks = call.state(Pks.class);
                PkMessages.CurrentPkInfoResponse rsp = new PkMessages.CurrentPkInfoResponse();
                synchronized (pks) {
                    rsp.currentPkInfo = pks.current(req.roomId, now());
                }
                if (rsp.currentPkInfo != null) {
                    rsp.currentPkInfo.serverTime = now();
                }
                return rsp;
            }
        });

        // The room owner switches the room's PK off (close) or on; the room's members hear of it
        // (RoomClosedState), and their panels load the PK setting again.
        registry.on(PK, "SetRoomPkSwitch", PkMessages.RoomCloseRequest.class, new Handler<PkMessages.RoomCloseRequest>() {
            @Override
            public PkMessages.EmptyMessage handle(Call call, PkMessages.RoomCloseRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                RoomHandlers.Room room = rooms.get(req.roomId);
                if (room.ownerId != user.id) {
                    throw new RpcError(ERR_BAD_TARGET, "只有房主可以设置");
                }
                Pks pks = call.state(Pks.class);
                synchronized (pks) {
                    if (req.close) {
                        pks.closed.add(room.id);
                    } else {
                        pks.closed.remove(room.id);
                    }
                }
                PkMessages.RoomClosedState state = new PkMessages.RoomClosedState();
                state.roomId = room.id;
                state.isClosed = req.close;
                List<Long> members;
                synchronized (rooms) {
                    members = new ArrayList<>(room.members);
                }
                for (long member : members) {
                    call.push(member, PUSH_PK_CLOSED, state);
                }
                return new PkMessages.EmptyMessage();
            }
        });
    }
}
