package server.handlers;

import app.room.BlindDateProto;
import app.room.EffectGroup;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * blinddate.BlindDateExtObj, the matchmaker room (template 100): each such room runs one blind date
 * at a time. It waits (state 0) until a guest sits, then its owner or host steps it on: 3 the
 * introductions, 4 the choosing (each seated guest chooses one other or takes the choice back), 5
 * the publishing (the chosen seats' choices are shown; two who chose each other are a match), and
 * ending it starts the next blind date. Everyone in the room hears each step and the matches.
 */
public class BlindDateHandlers implements HandlerGroup {
    static final String BLIND_DATE = "blinddate.BlindDateExtObj";
    static final int PATTERN_CP = 100;
    static final int STATE_WAITING = 0;
    static final int STATE_INTRO = 3;
    static final int STATE_CHOOSING = 4;
    static final int STATE_PUBLISHING = 5;
    static final int ERR_NOT_CP_ROOM = 34071;
    static final int ERR_NOT_HOST = 34072;
    static final int ERR_BAD_STATE = 34073;
    static final int ERR_BAD_CHOICE = 34074;
    /** Pushes (CPService): the published choices, the blind date's state, the matches. */
    static final int PUSH_PUBLISHED = 900002;
    static final int PUSH_INFO = 900003;
    static final int PUSH_MATCHES = 900004;

    /** One blind date of a room: its id, state and each guest's choice and whether it is published. */
    static class Date {
        long id;
        int state = STATE_WAITING;
        final Map<Long, Long> choices = new LinkedHashMap<>();
        final Map<Long, Long> matches = new LinkedHashMap<>();
        final List<Long> published = new ArrayList<>();
    }

    /** The running blind dates, by room id. */
    public static class Dates {
        private long nextId = 1;
        final Map<Long, Date> byRoom = new LinkedHashMap<>();

        synchronized Date of(long roomId) {
            Date date = byRoom.get(roomId);
            if (date == null) {
                date = new Date();
                date.id = nextId++;
                byRoom.put(roomId, date);
            }
            return date;
        }
    }

    static RoomHandlers.Room cpRoom(Call call, Accounts.Account user) throws RpcError {
        RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
        EffectGroup.RoomPattern pattern = GameHandlers.patternOf(call, room.id);
        if (pattern == null || pattern.roomPattern != PATTERN_CP) {
            throw new RpcError(ERR_NOT_CP_ROOM, "当前不是心动模式");
        }
        return room;
    }

    /** The blind date as the room sees it: its state (waiting becomes the introductions once a guest sits) and its guests. */
    static BlindDateProto.BlindDateInfo info(Call call, RoomHandlers.Room room, Date date) {
        BlindDateProto.BlindDateInfo info = new BlindDateProto.BlindDateInfo();
        List<BlindDateProto.UserInfo> users = new ArrayList<>();
        synchronized (call.state(RoomHandlers.Rooms.class)) {
            for (int i = 1; i < RoomHandlers.CHAIRS; i++) {
                long uid = room.chairs[i];
                if (uid != 0) {
                    BlindDateProto.UserInfo user = new BlindDateProto.UserInfo();
                    user.uid = uid;
                    user.blindDateId = date.id;
                    Long chose = date.choices.get(uid);
                    user.choseUid = chose == null ? 0 : chose;
                    Long match = date.matches.get(uid);
                    user.matchUid = match == null ? 0 : match;
                    user.publicState = date.published.contains(uid) ? 1 : 0;
                    users.add(user);
                }
            }
        }
        if (date.state == STATE_WAITING && !users.isEmpty()) {
            date.state = STATE_INTRO;
        }
        info.blidDateId = date.id;
        info.curState = date.state;
        info.userList = users.toArray(new BlindDateProto.UserInfo[0]);
        return info;
    }

    static void pushInfo(Call call, RoomHandlers.Room room, Date date) {
        BlindDateProto.BlindDateInfo info;
        synchronized (date) {
            info = info(call, room, date);
        }
        RoomSettingHandlers.pushRoom(call, room, PUSH_INFO, info);
    }

    static void requireHost(Call call, RoomHandlers.Room room, long uid) throws RpcError {
        synchronized (call.state(RoomHandlers.Rooms.class)) {
            if (room.ownerId != uid && room.chairs[0] != uid) {
                throw new RpcError(ERR_NOT_HOST, "只有主持可以操作");
            }
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(BLIND_DATE, "BlindDateInfo", BlindDateProto.EmptyReply.class, new Handler<BlindDateProto.EmptyReply>() {
            @Override
            public BlindDateProto.BlindDateInfoPush handle(Call call, BlindDateProto.EmptyReply req) throws RpcError {
                RoomHandlers.Room room = cpRoom(call, call.requireUser());
                Date date = call.state(Dates.class).of(room.id);
                BlindDateProto.BlindDateInfoPush rsp = new BlindDateProto.BlindDateInfoPush();
                synchronized (date) {
                    rsp.info = info(call, room, date);
                }
                return rsp;
            }
        });
        // The scene animations offered for a match: none are kept here.
        registry.on(BLIND_DATE, "GetBlindDateResConf", BlindDateProto.EmptyNotice.class, new Handler<BlindDateProto.EmptyNotice>() {
            @Override
            public BlindDateProto.ResourceListResponse handle(Call call, BlindDateProto.EmptyNotice req) throws RpcError {
                call.requireUser();
                return new BlindDateProto.ResourceListResponse();
            }
        });
        registry.on(BLIND_DATE, "ChangeState", BlindDateProto.NextStateNotice.class, new Handler<BlindDateProto.NextStateNotice>() {
            @Override
            public BlindDateProto.BlindDateInfoNotice handle(Call call, BlindDateProto.NextStateNotice req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = cpRoom(call, user);
                requireHost(call, room, user.id);
                Date date = call.state(Dates.class).of(room.id);
                BlindDateProto.BlindDateInfoNotice rsp = new BlindDateProto.BlindDateInfoNotice();
                synchronized (date) {
                    int current = info(call, room, date).curState;
                    if (current == STATE_WAITING || req.nextState != current + 1 || req.nextState > STATE_PUBLISHING) {
                        throw new RpcError(ERR_BAD_STATE, "无法切换到该环节");
                    }
                    date.state = req.nextState;
                    rsp.info = info(call, room, date);
                }
                RoomSettingHandlers.pushRoom(call, room, PUSH_INFO, rsp.info);
                return rsp;
            }
        });
        // A seated guest chooses another seated guest (type 1) or takes the choice back (0).
        registry.on(BLIND_DATE, "ChooseLove", BlindDateProto.ChooseRequest.class, new Handler<BlindDateProto.ChooseRequest>() {
            @Override
            public BlindDateProto.EmptyRequest handle(Call call, BlindDateProto.ChooseRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = cpRoom(call, user);
                Date date = call.state(Dates.class).of(room.id);
                synchronized (date) {
                    if (date.state != STATE_CHOOSING) {
                        throw new RpcError(ERR_BAD_STATE, "当前不是选择环节");
                    }
                    synchronized (call.state(RoomHandlers.Rooms.class)) {
                        if (DatingHandlers.seat(room, user.id) < 1 || req.chooseId == user.id || DatingHandlers.seat(room, req.chooseId) < 1) {
                            throw new RpcError(ERR_BAD_CHOICE, "只能选择麦上的其他嘉宾");
                        }
                    }
                    if (req.type == 0) {
                        date.choices.remove(user.id);
                    } else {
                        date.choices.put(user.id, req.chooseId);
                    }
                }
                pushInfo(call, room, date);
                return new BlindDateProto.EmptyRequest();
            }
        });
        // The host publishes the given guests' choices: those who chose each other are matched.
        registry.on(BLIND_DATE, "PublicResult", BlindDateProto.UidListRequest.class, new Handler<BlindDateProto.UidListRequest>() {
            @Override
            public BlindDateProto.MatchListResponse handle(Call call, BlindDateProto.UidListRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = cpRoom(call, user);
                requireHost(call, room, user.id);
                Date date = call.state(Dates.class).of(room.id);
                BlindDateProto.MatchListResponse rsp = new BlindDateProto.MatchListResponse();
                List<BlindDateProto.MatchRecord> matches = new ArrayList<>();
                synchronized (date) {
                    if (date.state != STATE_PUBLISHING || req.blindDateId != date.id) {
                        throw new RpcError(ERR_BAD_STATE, "当前不是公布环节");
                    }
                    for (long uid : req.uid) {
                        if (!date.published.contains(uid)) {
                            date.published.add(uid);
                        }
                        Long chose = date.choices.get(uid);
                        if (chose != null && Long.valueOf(uid).equals(date.choices.get(chose)) && !date.matches.containsKey(uid)) {
                            date.matches.put(uid, chose);
                            date.matches.put(chose, uid);
                            BlindDateProto.MatchRecord record = new BlindDateProto.MatchRecord();
                            record.blindDateId = date.id;
                            record.matchTime = System.currentTimeMillis() / 1000;
                            record.userAInfo = new BlindDateProto.UserGiftInfo();
                            record.userAInfo.userInfo = RoomHandlers.player(call, uid);
                            record.userBInfo = new BlindDateProto.UserGiftInfo();
                            record.userBInfo.userInfo = RoomHandlers.player(call, chose);
                            matches.add(record);
                            // each of the pair gets the keepsake of a match as a system notice
                            EggStoreHandlers.giveKeepsake(call, uid, "你与" + call.accounts().byId(chose).nickname + "牵手成功，获得唯爱之心");
                            EggStoreHandlers.giveKeepsake(call, chose, "你与" + call.accounts().byId(uid).nickname + "牵手成功，获得唯爱之心");
                        }
                    }
                    List<BlindDateProto.UserInfo> shown = new ArrayList<>();
                    for (BlindDateProto.UserInfo info : info(call, room, date).userList) {
                        if (info.publicState == 1) {
                            shown.add(info);
                        }
                    }
                    rsp.matchList = shown.toArray(new BlindDateProto.UserInfo[0]);
                }
                RoomSettingHandlers.pushRoom(call, room, PUSH_PUBLISHED, rsp);
                if (!matches.isEmpty()) {
                    BlindDateProto.MatchRecordList list = new BlindDateProto.MatchRecordList();
                    list.list = matches.toArray(new BlindDateProto.MatchRecord[0]);
                    RoomSettingHandlers.pushRoom(call, room, PUSH_MATCHES, list);
                }
                return rsp;
            }
        });
        // The host ends the blind date; the room's next one starts.
        registry.on(BLIND_DATE, "EndBlindDate", BlindDateProto.BlindDateIdRequest.class, new Handler<BlindDateProto.BlindDateIdRequest>() {
            @Override
            public BlindDateProto.BlindDateInfoResp handle(Call call, BlindDateProto.BlindDateIdRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = cpRoom(call, user);
                requireHost(call, room, user.id);
                Dates dates = call.state(Dates.class);
                Date next;
                synchronized (dates) {
                    Date date = dates.of(room.id);
                    if (req.blindDateId != date.id) {
                        throw new RpcError(ERR_BAD_STATE, "相亲已结束");
                    }
                    dates.byRoom.remove(room.id);
                    next = dates.of(room.id);
                }
                BlindDateProto.BlindDateInfoResp rsp = new BlindDateProto.BlindDateInfoResp();
                synchronized (next) {
                    rsp.blindDateInfo = info(call, room, next);
                }
                RoomSettingHandlers.pushRoom(call, room, PUSH_INFO, rsp.blindDateInfo);
                return rsp;
            }
        });
    }
}
