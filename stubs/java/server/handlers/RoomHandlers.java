package server.handlers;

import app.room.RoomMessages3;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * room.RoomExtObj: voice rooms kept in memory. A user creates rooms, lists an owner's rooms,
 * enters one room at a time (the room id travels in the "roomid" header, as the app sends it),
 * takes and leaves one of its nine chairs (which counts the gifts its player gets there), chats
 * (while the public chat is closed, only the owner and the admins) and collects rooms.
 */
public class RoomHandlers implements HandlerGroup {
    static final String ROOM = "room.RoomExtObj";
    static final int CHAIRS = 9;
    static final int ERR_NO_SUCH_ROOM = 240001;
    static final int ERR_NOT_IN_ROOM = 240002;
    static final int ERR_CHAIR_TAKEN = 240003;
    static final int ERR_BAD_CHAIR = 240004;
    static final int ERR_BAD_PASSWORD = 240005;
    static final int ERR_BLACKLISTED = 240006;
    static final int ERR_CHAIR_LOCKED = 240007;
    static final int ERR_CHAT_FORBIDDEN = 240008;
    static final int ERR_PUBLIC_CHAT_OFF = 240009;
    /** Pushes (RoomPushManager): a chair's new occupant, a chat line. */
    static final int PUSH_CHAIR_PLAYER = 100110;
    /** The owner's admin type in the room (RoomMemberList, ChatController). */
    static final int ADMIN_OWNER = 50;
    /** Pushes (RoomPushManager): a chair locked or opened, a chair's voice closed or opened, a player muted. */
    static final int PUSH_CHAIR_STATUS = 100102;
    static final int PUSH_CHAIR_SPEAK_STATUS = 100103;
    static final int PUSH_BAN_SPEAK = 100104;
    /** Push (RoomPushManager): how many are in the room now, on each entry and leave. */
    static final int PUSH_ROOM_COUNT = 100186;
    static final int PUSH_ROOM_HEAT = 100163;
    static final int PUSH_PLAYER_ENTER = 100001;
    static final int PUSH_PLAYER_LEAVE = 100002;
    static final int PUSH_CHAT = 100125;
    /** Push (RoomPushManager): a chair's charm changed (PlayerCharm). */
    static final int PUSH_CHAIR_CHARM = 100168;
    /** Push (RoomPushManager): a player collected the room or took it off (BroadcastCollectRoom). */
    static final int PUSH_COLLECT = 100179;
    /** The voice engine a room runs on (LiveSvr): 1 Tencent GME, 2 Agora. */
    static final int SDK_AGORA = 2;

    /** One room: its owner, its chairs (player id per chair, 0 when free), who is in it. */
    public static class Room {
        public final long id;
        final long ownerId;
        String name;
        String image;
        String password = "";
        final long[] chairs = new long[CHAIRS];
        /** Per chair: 1 locked (nobody takes it by himself), 0 open; statusSpeak 1 its voice closed. */
        final int[] chairStatus = new int[CHAIRS];
        final int[] chairSpeak = new int[CHAIRS];
        /** Per chair: the worth of the gifts its player got there since he sat down. */
        final int[] chairCharm = new int[CHAIRS];
        /** The players the owner or an admin muted on their chair. */
        final Set<Long> banSpeak = new LinkedHashSet<>();
        final Set<Long> members = new LinkedHashSet<>();
        final List<RoomMessages3.ChatMessage> chat = new ArrayList<>();
        /** Players the owner or an admin forbade to chat (ForbidSpeak), until when (ms). */
        final Map<Long, Long> chatForbiddenUntil = new LinkedHashMap<>();

        Room(long id, long ownerId, String name, String image) {
            this.id = id;
            this.ownerId = ownerId;
            this.name = name;
            this.image = image;
        }
    }

    /** The server's room state. */
    public static class Rooms {
        private long nextId = 100001;
        final Map<Long, Room> rooms = new LinkedHashMap<>();
        final Map<Long, Long> roomOfUser = new LinkedHashMap<>();
        final Map<Long, Set<Long>> collected = new LinkedHashMap<>();

        public synchronized Room create(long ownerId, String name, String image) {
            Room room = new Room(nextId++, ownerId, name, image);
            rooms.put(room.id, room);
            return room;
        }

        synchronized Room get(long id) throws RpcError {
            Room room = rooms.get(id);
            if (room == null) {
                throw new RpcError(ERR_NO_SUCH_ROOM, "房间不存在");
            }
            return room;
        }

        synchronized Room roomOf(long uid) throws RpcError {
            Long id = roomOfUser.get(uid);
            if (id == null) {
                throw new RpcError(ERR_NOT_IN_ROOM, "不在房间中");
            }
            return get(id);
        }

        synchronized void enter(Room room, long uid) {
            // the room one is in, entered again (its screen reopened from the hall's bubble), keeps one's chair
            if (!Long.valueOf(room.id).equals(roomOfUser.get(uid))) {
                leave(uid);
            }
            room.members.add(uid);
            roomOfUser.put(uid, room.id);
        }

        /** Leaves uid's room; returns that room (null when uid was in none) with uid's chair freed. */
        synchronized Room leave(long uid) {
            Long id = roomOfUser.remove(uid);
            Room room = id == null ? null : rooms.get(id);
            if (room != null) {
                room.members.remove(uid);
                standUp(room, uid);
            }
            return room;
        }

        /** Frees uid's chair; returns its index, or -1 when uid sat on none. */
        static int standUp(Room room, long uid) {
            int freed = -1;
            for (int i = 0; i < CHAIRS; i++) {
                if (room.chairs[i] == uid) {
                    room.chairs[i] = 0;
                    room.chairCharm[i] = 0;
                    freed = i;
                }
            }
            return freed;
        }
    }

    private static long roomIdHeader(Call call) {
        try {
            return Long.parseLong(call.header("roomid"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The channel key a room's voice engine joins with. */
    static String roomKey(Room room) {
        return "room-" + room.id;
    }

    static RoomMessages3.ChairInfo chair(Call call, Room room, int i) {
        RoomMessages3.ChairInfo chair = new RoomMessages3.ChairInfo();
        chair.id = i;
        chair.chairId = i;
        chair.status = room.chairStatus[i];
        chair.statusSpeak = room.chairSpeak[i];
        chair.chairCharm = room.chairCharm[i];
        if (room.chairs[i] != 0) {
            chair.player = member(call, room, room.chairs[i]);
            // the seat the player holds (the gift panel labels its receivers by it)
            chair.player.chairNo = i;
            chair.player.accompanyOnoff = AccompanyHandlers.on(call, room, room.chairs[i]);
        }
        return chair;
    }

    /** Tells everyone in the room who now sits on chair i (nobody when it was freed). */
    static void pushChair(Call call, Room room, int i, long operator) {
        RoomMessages3.ChairUserInfo notice = new RoomMessages3.ChairUserInfo();
        notice.chairId = i;
        notice.chair = chair(call, room, i);
        notice.chair.operator = operator;
        for (long member : room.members) {
            call.push(member, PUSH_CHAIR_PLAYER, notice);
        }
    }

    /**
     * Gifts worth this much each went to the receivers in the room: each seated receiver's chair
     * counts it, and the room is told (PlayerCharm).
     */
    static void chairCharm(Call call, long roomId, List<Accounts.Account> receivers, long worth) {
        Rooms rooms = call.state(Rooms.class);
        synchronized (rooms) {
            Room room = rooms.rooms.get(roomId);
            for (int i = 0; room != null && i < CHAIRS; i++) {
                for (Accounts.Account receiver : receivers) {
                    if (room.chairs[i] == receiver.id) {
                        room.chairCharm[i] += (int) worth;
                        RoomMessages3.PlayerCharm charm = new RoomMessages3.PlayerCharm();
                        charm.id = i;
                        charm.playerId = receiver.id;
                        charm.chairCharm = room.chairCharm[i];
                        pushAll(call, room, PUSH_CHAIR_CHARM, charm);
                    }
                }
            }
        }
    }

    /** Whether uid owns or manages the room (RoomSettingHandlers' admins). */
    static boolean manages(Call call, Room room, long uid) {
        return room.ownerId == uid || call.state(RoomSettingHandlers.RoomSettings.class).of(room.id).admins.contains(uid);
    }

    static void pushCount(Call call, Room room) {
        RoomMessages3.RoomCount count = new RoomMessages3.RoomCount();
        count.num = room.members.size();
        pushAll(call, room, PUSH_ROOM_COUNT, count);
        // the top bar reads its viewer count again on the room's heat push; a room's heat here is the number in it
        RoomMessages3.RoomHeat heat = new RoomMessages3.RoomHeat();
        heat.roomId = room.id;
        heat.heat = room.members.size();
        pushAll(call, room, PUSH_ROOM_HEAT, heat);
    }

    static void pushAll(Call call, Room room, int cmdId, com.google.protobuf.nano.MessageNano body) {
        for (long member : room.members) {
            call.push(member, cmdId, body);
        }
    }

    /**
     * A room member as the room shows them, with their admin type there (the owner 50, an admin 15)
     * and whether their mic is banned.
     */
    static RoomMessages3.PlayerInfo3 member(Call call, Room room, long uid) {
        RoomMessages3.PlayerInfo3 info = player(call, uid);
        info.adminType = adminType(call, room, uid);
        info.chairBanSpeak = room.banSpeak.contains(uid);
        return info;
    }

    static int adminType(Call call, Room room, long uid) {
        RoomSettingHandlers.Settings settings = call.state(RoomSettingHandlers.RoomSettings.class).of(room.id);
        synchronized (settings) {
            return room.ownerId == uid ? ADMIN_OWNER : settings.superAdmins.contains(uid) ? RoomSettingHandlers.ADMIN_SUPER
                    : settings.admins.contains(uid) ? RoomSettingHandlers.ADMIN_ADDED : 0;
        }
    }

    static RoomMessages3.PlayerInfo3 player(Call call, long uid) {
        RoomMessages3.PlayerInfo3 info = new RoomMessages3.PlayerInfo3();
        info.id = uid;
        info.playerId = uid;
        Accounts.Account account = call.accounts().byId(uid);
        if (account != null) {
            info.name = account.nickname;
            info.nickName = account.nickname;
            info.icon = account.avatar;
            info.sex = account.sex;
            // the level badges the online list draws, by the server's level rule
            info.wealthLevel = UserInfoHandlers.level(account.wealth);
            info.charmLevel = UserInfoHandlers.level(account.charm);
        }
        // the effects worn (a frame the chair draws)
        info.effect = UserDecorHandlers.worn(call, uid);
        return info;
    }

    static RoomMessages3.RoomInfo2 summary(Room room) {
        RoomMessages3.RoomInfo2 info = new RoomMessages3.RoomInfo2();
        info.roomId = room.id;
        info.roomIdShort = room.id;
        info.name = room.name;
        info.roomImage = room.image;
        info.onlineNum = room.members.size();
        return info;
    }

    static RoomMessages3.RoomInfo2 detail(Call call, Room room) {
        RoomMessages3.RoomInfo2 info = new RoomMessages3.RoomInfo2();
        info.roomId = room.id;
        info.id2 = String.valueOf(room.id);
        info.name = room.name;
        info.master = player(call, room.ownerId);
        info.password = room.password;
        info.viewerNum = room.members.size();
        info.heat = room.members.size();
        info.sdkType = SDK_AGORA;
        info.roomPatternCommon = GameHandlers.patternOf(call, room.id);
        RoomSettingHandlers.Settings settings = call.state(RoomSettingHandlers.RoomSettings.class).of(room.id);
        synchronized (settings) {
            info.voice = settings.voice;
            info.notice = settings.notice;
            info.reception = settings.reception;
            // the welcome line the entrant's chat shows (RoomBaseInfo.getGreeting), which the app adds
            // on every entry: a room whose owner saved none welcomes by its name
            info.greeting = settings.reception.isEmpty() ? "欢迎来到" + room.name : settings.reception;
            info.chairCharmStatus = settings.chairCharm;
            info.chairMode = settings.chairMode;
        }
        info.agodaKey = roomKey(room);
        info.chairs = new RoomMessages3.ChairInfo[CHAIRS];
        for (int i = 0; i < CHAIRS; i++) {
            info.chairs[i] = chair(call, room, i);
        }
        // the room functions that are open: 5, the room theme (RoomThemeHandlers)
        RoomMessages3.OnOffStatus theme = new RoomMessages3.OnOffStatus();
        theme.type = 5;
        theme.status = 1;
        info.onOffStatusList = new RoomMessages3.OnOffStatus[]{theme};
        // the decorations the room uses, by decorate type: 1, its theme (RoomBaseInfo.setDecorateList)
        long using = RoomThemeHandlers.using(call, room.id);
        info.decorateList = using == 0 ? "" : "{\"1\":[" + using + "]}";
        return info;
    }

    /** The caller's room, when the caller owns or manages it and chairId names one of its chairs. */
    static Room managedChair(Call call, int chairId) throws RpcError {
        Accounts.Account user = call.requireUser();
        Room room = call.state(Rooms.class).roomOf(user.id);
        if (!manages(call, room, user.id)) {
            throw new RpcError(RoomSettingHandlers.ERR_NOT_MANAGER, "没有权限");
        }
        if (chairId < 0 || chairId >= CHAIRS) {
            throw new RpcError(ERR_BAD_CHAIR, "麦位不存在");
        }
        return room;
    }

    @Override
    public void register(HandlerRegistry registry) {
        // The hall asks on opening whether a jump waits for the player: none is kept here.
        registry.on(ROOM, "GetJumpInfo", RoomMessages3.EmptyResponse5.class, new Handler<RoomMessages3.EmptyResponse5>() {
            @Override
            public RoomMessages3.JumpAction handle(Call call, RoomMessages3.EmptyResponse5 req) {
                return new RoomMessages3.JumpAction();
            }
        });
        // Whether a dispatch window waits for the player (nextUnix > 0; HallMoreHandlers.offerDispatchWindow).
        registry.on(ROOM, "IfDispatchWindow", app.room.GameMessages2.EmptyResponse2.class, new Handler<app.room.GameMessages2.EmptyResponse2>() {
            @Override
            public app.room.GameMessages2.NextTimeInfo handle(Call call, app.room.GameMessages2.EmptyResponse2 req) {
                app.room.GameMessages2.NextTimeInfo rsp = new app.room.GameMessages2.NextTimeInfo();
                rsp.nextUnix = HallMoreHandlers.offerDispatchWindow(call);
                return rsp;
            }
        });
        registry.on(ROOM, "CreateNewRoom", RoomMessages3.PlayerRoom.class, new Handler<RoomMessages3.PlayerRoom>() {
            @Override
            public RoomMessages3.RoomInfoHolder handle(Call call, RoomMessages3.PlayerRoom req) throws RpcError {
                Accounts.Account user = call.requireUser();
                String name = req.name == null || req.name.isEmpty() ? user.nickname : req.name;
                Room room = call.state(Rooms.class).create(user.id, name, req.roomImage);
                RoomMessages3.RoomInfoHolder rsp = new RoomMessages3.RoomInfoHolder();
                rsp.roomInfoExt = summary(room);
                return rsp;
            }
        });
        registry.on(ROOM, "GetRoomInfoList", RoomMessages3.OwnerRooms.class, new Handler<RoomMessages3.OwnerRooms>() {
            @Override
            public RoomMessages3.RoomInfoList handle(Call call, RoomMessages3.OwnerRooms req) throws RpcError {
                long ownerId = req.ownerId != 0 ? req.ownerId : call.requireUser().id;
                Rooms rooms = call.state(Rooms.class);
                List<RoomMessages3.RoomInfo2> list = new ArrayList<>();
                synchronized (rooms) {
                    for (Room room : rooms.rooms.values()) {
                        if (room.ownerId == ownerId) {
                            list.add(summary(room));
                        }
                    }
                }
                RoomMessages3.RoomInfoList rsp = new RoomMessages3.RoomInfoList();
                rsp.roomInfoExt = list.toArray(new RoomMessages3.RoomInfo2[0]);
                return rsp;
            }
        });
        registry.on(ROOM, "EnterRoom", RoomMessages3.EnterRoomRequest.class, new Handler<RoomMessages3.EnterRoomRequest>() {
            @Override
            public RoomMessages3.RoomInfo2 handle(Call call, RoomMessages3.EnterRoomRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Rooms rooms = call.state(Rooms.class);
                synchronized (rooms) {
                    Room room = rooms.get(req.roomId != 0 ? req.roomId : roomIdHeader(call));
                    // a player on the room's black list (kicked out, or blacklisted from the visiting card) stays out
                    RoomSettingHandlers.Settings settings = call.state(RoomSettingHandlers.RoomSettings.class).of(room.id);
                    synchronized (settings) {
                        if (settings.blacklist.contains(user.id)) {
                            throw new RpcError(ERR_BLACKLISTED, "你已被房主拉黑，无法进入该房间");
                        }
                    }
                    // the owner needs no password
                    if (!room.password.isEmpty() && room.ownerId != user.id && !room.password.equals(req.password)) {
                        throw new RpcError(ERR_BAD_PASSWORD, "房间密码错误");
                    }
                    rooms.enter(room, user.id);
                    // the room hears who came in and how many are in now (the app keeps the count in its room session)
                    RoomMessages3.FollowEvent came = new RoomMessages3.FollowEvent();
                    came.player = member(call, room, user.id);
                    came.viewerNum = room.members.size();
                    pushAll(call, room, PUSH_PLAYER_ENTER, came);
                    pushCount(call, room);
                    RoomMessages3.RoomInfo2 info = detail(call, room);
                    info.adminType = adminType(call, room, user.id);
                    info.isCollection = rooms.collected.containsKey(user.id) && rooms.collected.get(user.id).contains(room.id);
                    DatingHandlers.entered(call, room, user.id);
                    OrderDispatchHandlers.entered(call, room, user.id);
                    return info;
                }
            }
        });
        registry.on(ROOM, "LeaveRoom", RoomMessages3.PlayerDevice.class, new Handler<RoomMessages3.PlayerDevice>() {
            @Override
            public RoomMessages3.EmptyMessage6 handle(Call call, RoomMessages3.PlayerDevice req) throws RpcError {
                long uid = call.requireUser().id;
                Rooms rooms = call.state(Rooms.class);
                synchronized (rooms) {
                    Long id = rooms.roomOfUser.get(uid);
                    Room room = id == null ? null : rooms.rooms.get(id);
                    int freed = room == null ? -1 : Rooms.standUp(room, uid);
                    rooms.leave(uid);
                    if (freed >= 0) {
                        pushChair(call, room, freed, uid);
                    }
                    if (room != null) {
                        RoomMessages3.RoomPlayerInfo left = new RoomMessages3.RoomPlayerInfo();
                        left.playerId = uid;
                        left.viewerNum = room.members.size();
                        pushAll(call, room, PUSH_PLAYER_LEAVE, left);
                        pushCount(call, room);
                    }
                }
                return new RoomMessages3.EmptyMessage6();
            }
        });
        registry.on(ROOM, "SitChair", RoomMessages3.SitChangeNotice.class, new Handler<RoomMessages3.SitChangeNotice>() {
            @Override
            public RoomMessages3.AgodaKeyNotice handle(Call call, RoomMessages3.SitChangeNotice req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Rooms rooms = call.state(Rooms.class);
                synchronized (rooms) {
                    Room room = rooms.roomOf(user.id);
                    long target = req.targetId != 0 ? req.targetId : user.id;
                    if (req.chairId < 0 || req.chairId >= CHAIRS) {
                        throw new RpcError(ERR_BAD_CHAIR, "麦位不存在");
                    }
                    if (room.chairs[req.chairId] != 0 && room.chairs[req.chairId] != target) {
                        throw new RpcError(ERR_CHAIR_TAKEN, "麦位已有人");
                    }
                    if (room.chairStatus[req.chairId] == 1 && target == user.id && !manages(call, room, user.id)) {
                        throw new RpcError(ERR_CHAIR_LOCKED, "麦位已上锁");
                    }
                    if (!room.members.contains(target)) {
                        throw new RpcError(ERR_NOT_IN_ROOM, "用户不在房间中");
                    }
                    int freed = Rooms.standUp(room, target);
                    room.chairs[req.chairId] = target;
                    if (freed >= 0 && freed != req.chairId) {
                        pushChair(call, room, freed, user.id);
                    }
                    pushChair(call, room, req.chairId, user.id);
                    RoomQueueHandlers.seated(call, room, target);
                    RoomMessages3.AgodaKeyNotice rsp = new RoomMessages3.AgodaKeyNotice();
                    rsp.agodaKey = roomKey(room);
                    return rsp;
                }
            }
        });
        registry.on(ROOM, "MoveChair", RoomMessages3.ChairSwap.class, new Handler<RoomMessages3.ChairSwap>() {
            @Override
            public RoomMessages3.UnknownFieldsMessage handle(Call call, RoomMessages3.ChairSwap req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Rooms rooms = call.state(Rooms.class);
                synchronized (rooms) {
                    Room room = rooms.roomOf(user.id);
                    if (req.fromChairId < 0 || req.fromChairId >= CHAIRS || req.toChairId < 0 || req.toChairId >= CHAIRS) {
                        throw new RpcError(ERR_BAD_CHAIR, "麦位不存在");
                    }
                    long moved = room.chairs[req.fromChairId];
                    // a player moves himself; the owner moves anyone
                    if (moved == 0 || (moved != user.id && room.ownerId != user.id)) {
                        throw new RpcError(ERR_BAD_CHAIR, "麦位不存在");
                    }
                    if (room.chairs[req.toChairId] != 0) {
                        throw new RpcError(ERR_CHAIR_TAKEN, "麦位已有人");
                    }
                    room.chairs[req.fromChairId] = 0;
                    room.chairCharm[req.fromChairId] = 0;
                    room.chairs[req.toChairId] = moved;
                    pushChair(call, room, req.fromChairId, user.id);
                    pushChair(call, room, req.toChairId, user.id);
                }
                return new RoomMessages3.UnknownFieldsMessage();
            }
        });
        registry.on(ROOM, "LeaveChair", RoomMessages3.LeaveChairRequest.class, new Handler<RoomMessages3.LeaveChairRequest>() {
            @Override
            public RoomMessages3.LeaveChairResponse handle(Call call, RoomMessages3.LeaveChairRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Rooms rooms = call.state(Rooms.class);
                RoomMessages3.LeaveChairResponse rsp = new RoomMessages3.LeaveChairResponse();
                synchronized (rooms) {
                    Room room = rooms.roomOf(user.id);
                    // the owner or the chair's occupant may free it
                    long target = req.targetId != 0 && room.ownerId == user.id ? req.targetId : user.id;
                    int freed = Rooms.standUp(room, target);
                    if (freed >= 0) {
                        pushChair(call, room, freed, user.id);
                    }
                    rsp.agodaKey = roomKey(room);
                }
                return rsp;
            }
        });
        // The owner or an admin locks (status 1) or opens (0) a chair; everyone in the room is told.
        registry.on(ROOM, "SetChairStatus", RoomMessages3.ChairStatusInfo.class, new Handler<RoomMessages3.ChairStatusInfo>() {
            @Override
            public RoomMessages3.EmptyNotice handle(Call call, RoomMessages3.ChairStatusInfo req) throws RpcError {
                Room room = managedChair(call, req.chairId);
                RoomMessages3.ChairStatusNotify notice = new RoomMessages3.ChairStatusNotify();
                synchronized (call.state(Rooms.class)) {
                    room.chairStatus[req.chairId] = req.status == 1 ? 1 : 0;
                    notice.chairId = req.chairId;
                    notice.status = room.chairStatus[req.chairId];
                    pushAll(call, room, PUSH_CHAIR_STATUS, notice);
                }
                return new RoomMessages3.EmptyNotice();
            }
        });
        // The owner or an admin locks (optType 1) every empty chair but the host's, or opens (0) every chair.
        registry.on(ROOM, "LockAllChair", RoomMessages3.OptTypeResponse.class, new Handler<RoomMessages3.OptTypeResponse>() {
            @Override
            public RoomMessages3.OptTypeRequest handle(Call call, RoomMessages3.OptTypeResponse req) throws RpcError {
                Room room = managedChair(call, 0);
                synchronized (call.state(Rooms.class)) {
                    for (int i = 1; i < CHAIRS; i++) {
                        int status = req.optType != 1 ? 0 : room.chairs[i] == 0 ? 1 : room.chairStatus[i];
                        if (status != room.chairStatus[i]) {
                            room.chairStatus[i] = status;
                            RoomMessages3.ChairStatusNotify notice = new RoomMessages3.ChairStatusNotify();
                            notice.chairId = i;
                            notice.status = status;
                            pushAll(call, room, PUSH_CHAIR_STATUS, notice);
                        }
                    }
                }
                return new RoomMessages3.OptTypeRequest();
            }
        });
        // The owner or an admin closes (status 1) or opens (0) a chair's voice.
        registry.on(ROOM, "SetChairStatusSpeak", RoomMessages3.ChairStatus.class, new Handler<RoomMessages3.ChairStatus>() {
            @Override
            public RoomMessages3.EmptyResponse8 handle(Call call, RoomMessages3.ChairStatus req) throws RpcError {
                Room room = managedChair(call, req.chairId);
                RoomMessages3.ChairStatusUpdate notice = new RoomMessages3.ChairStatusUpdate();
                synchronized (call.state(Rooms.class)) {
                    room.chairSpeak[req.chairId] = req.status == 1 ? 1 : 0;
                    notice.chairId = req.chairId;
                    notice.status = room.chairSpeak[req.chairId];
                    pushAll(call, room, PUSH_CHAIR_SPEAK_STATUS, notice);
                }
                return new RoomMessages3.EmptyResponse8();
            }
        });
        // The owner or an admin mutes (or lets speak again) a seated player.
        registry.on(ROOM, "SetChairSpeak", RoomMessages3.BanSpeakTarget.class, new Handler<RoomMessages3.BanSpeakTarget>() {
            @Override
            public RoomMessages3.EmptyRequest4 handle(Call call, RoomMessages3.BanSpeakTarget req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Rooms rooms = call.state(Rooms.class);
                synchronized (rooms) {
                    Room room = rooms.roomOf(user.id);
                    if (!manages(call, room, user.id)) {
                        throw new RpcError(RoomSettingHandlers.ERR_NOT_MANAGER, "没有权限");
                    }
                    if (req.chairBanSpeak) {
                        room.banSpeak.add(req.targetId);
                    } else {
                        room.banSpeak.remove(req.targetId);
                    }
                    RoomMessages3.ChairBanSpeak notice = new RoomMessages3.ChairBanSpeak();
                    notice.chairBanSpeak = req.chairBanSpeak;
                    notice.targetId = req.targetId;
                    notice.operatorId = user.id;
                    notice.operatorName = user.nickname;
                    Accounts.Account target = call.accounts().byId(req.targetId);
                    notice.targetName = target == null ? "" : target.nickname;
                    pushAll(call, room, PUSH_BAN_SPEAK, notice);
                }
                return new RoomMessages3.EmptyRequest4();
            }
        });
        // The running activities a room shows in its live panel or barrage (key and module of the
        // asking part): the server runs none of either, so the list is empty.
        registry.on("activity.ActivityExtObj", "GetActivityInfo", app.room.ActivityProtos.RoomModules.class, new Handler<app.room.ActivityProtos.RoomModules>() {
            @Override
            public app.room.ActivityProtos.ActivityList handle(Call call, app.room.ActivityProtos.RoomModules req) throws RpcError {
                call.state(Rooms.class).get(req.roomId);
                return new app.room.ActivityProtos.ActivityList();
            }
        });
        // The owner or an admin forbids a player to chat in the room for forbidSpeakTime seconds.
        registry.on(ROOM, "ForbidSpeak", RoomMessages3.ForbidSpeakRequest.class, new Handler<RoomMessages3.ForbidSpeakRequest>() {
            @Override
            public RoomMessages3.NobilityRequest handle(Call call, RoomMessages3.ForbidSpeakRequest req) throws RpcError {
                Room room = managedChair(call, 0);
                synchronized (call.state(Rooms.class)) {
                    room.chatForbiddenUntil.put(req.toPlayerId, System.currentTimeMillis() + req.forbidSpeakTime * 1000L);
                }
                return new RoomMessages3.NobilityRequest();
            }
        });
        registry.on(ROOM, "SendChat", RoomMessages3.PrivateMessage.class, new Handler<RoomMessages3.PrivateMessage>() {
            @Override
            public RoomMessages3.EmptyMessage3 handle(Call call, RoomMessages3.PrivateMessage req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Rooms rooms = call.state(Rooms.class);
                synchronized (rooms) {
                    Room room = rooms.roomOf(user.id);
                    Long until = room.chatForbiddenUntil.get(user.id);
                    if (until != null && until > System.currentTimeMillis()) {
                        throw new RpcError(ERR_CHAT_FORBIDDEN, "你已被禁言");
                    }
                    // the public chat closed (SetRoomPublicScreen) takes only the owner's and the admins' lines
                    if (!call.state(RoomSettingHandlers.RoomSettings.class).of(room.id).publicScreen && !manages(call, room, user.id)) {
                        throw new RpcError(ERR_PUBLIC_CHAT_OFF, "公屏已关闭");
                    }
                    RoomMessages3.ChatMessage line = new RoomMessages3.ChatMessage();
                    line.playerId = user.id;
                    line.name = user.nickname;
                    line.headImg = user.avatar;
                    // the sender's levels, which the line's level tag shows
                    line.wealthLevel = UserInfoHandlers.level(user.wealth);
                    line.charmLevel = UserInfoHandlers.level(user.charm);
                    line.atTime = System.currentTimeMillis();
                    line.chat = req;
                    room.chat.add(line);
                    for (long member : room.members) {
                        call.push(member, PUSH_CHAT, line);
                    }
                }
                return new RoomMessages3.EmptyMessage3();
            }
        });
        registry.on(ROOM, "GetNewestSendChat", RoomMessages3.EmptyNotice7.class, new Handler<RoomMessages3.EmptyNotice7>() {
            @Override
            public RoomMessages3.ChatHistory handle(Call call, RoomMessages3.EmptyNotice7 req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Rooms rooms = call.state(Rooms.class);
                RoomMessages3.ChatHistory rsp = new RoomMessages3.ChatHistory();
                synchronized (rooms) {
                    List<RoomMessages3.ChatMessage> chat = rooms.roomOf(user.id).chat;
                    // the newest lines, at most 20
                    rsp.chats = chat.subList(Math.max(0, chat.size() - 20), chat.size()).toArray(new RoomMessages3.ChatMessage[0]);
                }
                return rsp;
            }
        });
        registry.on(ROOM, "CollectionRoom", RoomMessages3.PlayerRoomStatus.class, new Handler<RoomMessages3.PlayerRoomStatus>() {
            @Override
            public RoomMessages3.SuccessResult handle(Call call, RoomMessages3.PlayerRoomStatus req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Rooms rooms = call.state(Rooms.class);
                synchronized (rooms) {
                    rooms.get(req.roomId);
                    Set<Long> mine = rooms.collected.get(user.id);
                    if (mine == null) {
                        mine = new LinkedHashSet<>();
                        rooms.collected.put(user.id, mine);
                    }
                    // status 1 collects the room, anything else removes it
                    if (req.status == 1) {
                        mine.add(req.roomId);
                    } else {
                        mine.remove(req.roomId);
                    }
                    RoomMessages3.RoomActionResult done = new RoomMessages3.RoomActionResult();
                    done.playerId = user.id;
                    done.roomId = req.roomId;
                    done.status = req.status == 1 ? 1 : 0;
                    for (long member : rooms.get(req.roomId).members) {
                        call.push(member, PUSH_COLLECT, done);
                    }
                }
                return new RoomMessages3.SuccessResult();
            }
        });
        // the caller's collected rooms, pages counted from 1
        registry.on(ROOM, "GetCollectionRooms", RoomMessages3.PageRequest.class, new Handler<RoomMessages3.PageRequest>() {
            @Override
            public RoomMessages3.RoomRecordList handle(Call call, RoomMessages3.PageRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Rooms rooms = call.state(Rooms.class);
                List<RoomMessages3.RoomRecord> records = new ArrayList<>();
                synchronized (rooms) {
                    Set<Long> mine = rooms.collected.get(user.id);
                    List<Long> ids = mine == null ? new ArrayList<Long>() : new ArrayList<>(mine);
                    int from = Math.max(0, (req.page - 1) * req.pageSize);
                    for (int i = from; i < ids.size() && i < from + req.pageSize; i++) {
                        Room room = rooms.get(ids.get(i));
                        Accounts.Account owner = call.accounts().byId(room.ownerId);
                        RoomMessages3.RoomRecord record = new RoomMessages3.RoomRecord();
                        record.playerId = room.ownerId;
                        record.roomName = room.name;
                        record.icon = room.image;
                        if (owner != null) {
                            record.playerName = owner.nickname;
                            record.sex = owner.sex;
                        }
                        records.add(record);
                    }
                }
                RoomMessages3.RoomRecordList rsp = new RoomMessages3.RoomRecordList();
                rsp.getCollectionRoomsRecord = records.toArray(new RoomMessages3.RoomRecord[0]);
                return rsp;
            }
        });
    }
}
