package server.handlers;

import java.util.ArrayList;
import java.util.List;

import app.room.PkMessages;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * roompk.RoomPkExtObj, the PK between two rooms: the rooms that can be invited, an invite and its
 * answer, and a room's PK history.
 */
public class PkHandlers implements HandlerGroup {
    static final String PK = "roompk.RoomPkExtObj";
    static final int ERR_BAD_TARGET = 250001;
    static final int ERR_NO_SUCH_INVITE = 250002;
    // PkInfo.status: 1 invited, 2 playing, 3 refused
    static final int INVITED = 1;
    static final int PLAYING = 2;
    static final int REFUSED = 3;
    static final long DAY = 24L * 3600 * 1000;

    /** Every invite and PK, by invite id. */
    public static class Pks {
        int nextInviteId = 1;
        public final List<PkMessages.PkInfo> all = new ArrayList<>();

        /** True while room is in an open invite or a PK that has not ended. */
        boolean busy(long roomId, long now) {
            for (PkMessages.PkInfo pk : all) {
                boolean open = pk.status == INVITED || (pk.status == PLAYING && pk.pkEndTime > now);
                if (open && (roomOf(pk.inviterRoomInfo) == roomId || roomOf(pk.targetRoomInfo) == roomId)) {
                    return true;
                }
            }
            return false;
        }
    }

    static long roomOf(PkMessages.PkRoomInfo side) {
        return side == null || side.roomInfoExt == null ? 0 : side.roomInfoExt.roomId;
    }

    static PkMessages.PkRoomInfo side(RoomHandlers.Room room) {
        PkMessages.PkRoomInfo side = new PkMessages.PkRoomInfo();
        side.roomInfoExt = RoomHandlers.summary(room);
        return side;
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
                long now = System.currentTimeMillis();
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
                long now = System.currentTimeMillis();
                if (req.roomId == req.targetRoomId) {
                    throw new RpcError(ERR_BAD_TARGET, "不能邀请自己的房间");
                }
                RoomHandlers.Room inviter = rooms.get(req.roomId);
                RoomHandlers.Room target = rooms.get(req.targetRoomId);
                synchronized (pks) {
                    if (pks.busy(inviter.id, now) || pks.busy(target.id, now)) {
                        throw new RpcError(ERR_BAD_TARGET, "对方正在PK中");
                    }
                    PkMessages.PkInfo pk = new PkMessages.PkInfo();
                    pk.inviteId = pks.nextInviteId++;
                    pk.status = INVITED;
                    pk.duration = req.duration;
                    pk.inviteType = req.inviteType;
                    pk.dirtyMessage = req.message;
                    pk.inviteStartTime = now;
                    pk.serverTime = now;
                    pk.inviterRoomInfo = side(inviter);
                    pk.targetRoomInfo = side(target);
                    pks.all.add(pk);
                    PkMessages.InviteIdRequest rsp = new PkMessages.InviteIdRequest();
                    rsp.inviteId = pk.inviteId;
                    return rsp;
                }
            }
        });

        // action 1 agrees: the PK runs for the invite's duration in minutes; any other refuses.
        registry.on(PK, "RespondToInvitedPk", PkMessages.PkInviteActionRequest.class, new Handler<PkMessages.PkInviteActionRequest>() {
            @Override
            public PkMessages.CurrentPkResponse handle(Call call, PkMessages.PkInviteActionRequest req) throws RpcError {
                call.requireUser();
                Pks pks = call.state(Pks.class);
                long now = System.currentTimeMillis();
                synchronized (pks) {
                    for (PkMessages.PkInfo pk : pks.all) {
                        if (pk.inviteId == req.inviteId && pk.status == INVITED && roomOf(pk.targetRoomInfo) == req.roomId) {
                            pk.inviteEndTime = now;
                            pk.serverTime = now;
                            if (req.action == 1) {
                                pk.status = PLAYING;
                                pk.pkStartTime = now;
                                pk.pkEndTime = now + pk.duration * 60000L;
                            } else {
                                pk.status = REFUSED;
                            }
                            PkMessages.CurrentPkResponse rsp = new PkMessages.CurrentPkResponse();
                            rsp.currentPkInfo = pk;
                            return rsp;
                        }
                    }
                }
                throw new RpcError(ERR_NO_SUCH_INVITE, "邀请已失效");
            }
        });

        // The room's PKs that started within the last historyDuration days (0: the last day).
        registry.on(PK, "GetRecentlyPkHistory", PkMessages.RoomHistoryRequest.class, new Handler<PkMessages.RoomHistoryRequest>() {
            @Override
            public PkMessages.RoomPkInfoList handle(Call call, PkMessages.RoomHistoryRequest req) throws RpcError {
                call.requireUser();
                Pks pks = call.state(Pks.class);
                long since = System.currentTimeMillis() - Math.max(1, req.historyDuration) * DAY;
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
    }
}
