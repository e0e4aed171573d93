/*
 * Keeps each room's settings, admin and black lists and hourly gift takings in state fetched from
 * Call by class, and registers the handlers that change or read them. Most setters check through
 * managed that the caller owns or administers their room, write the value under the Settings lock
 * (or the Rooms lock for room fields), then push to a copy of the members taken under the Rooms
 * lock. Settings entries are created on first lookup. HourTakings empties itself when the clock
 * hour changes. Ranks sort rooms by this hour's takings, or players in the caller's room by wealth
 * or charm, with the gap to the entry above.
 */
package server.handlers;

import app.room.EffectGroup;
import app.room.RoomMessages;
import app.room.RoomMessages3;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * room.RoomExtObj, a room's settings and ranks: the owner (or an admin) renames the room, sets its
 * notice and greeting, names admins; the settings screen reads them back. The ranks are worked out
 * from the gifts sent in rooms (GiftHandlers.Wallets): each room's takings against the other rooms,
 * and in a room who gave (wealth, type 1) and who got (charm, type 2) the most. A player the owner or
 * an admin kicks out goes on the room's black list; setting a player's admin type to 0 (an ordinary
 * member) takes them off it.
 */
public class RoomSettingHandlers implements HandlerGroup {
    static final int ERR_NOT_MANAGER = 34051;
    /** Pushes (RoomPushManager): an admin named or removed, the room's greeting changed. */
    static final int PUSH_ADMIN = 100046;
    static final int PUSH_RECEPTION = 100051;
    /** Push (RoomPushManager, RoomServiceImpl.onKickedOut): a player kicked out of the room. */
    static final int PUSH_KICKED = 100042;
    /** Push (RoomPushManager): a room setting changed (update type 1 the name, 3 the notice, 6 the password, 7 the voice quality). */
    static final int PUSH_ROOM_SETTINGS = 100183;
    static final int UPDATE_NAME = 1;
    /** Update types 2 and 5 (ChatController: a chat line each; closing the public chat clears it). */
    static final int UPDATE_HOME_DISPLAY = 2;
    static final int UPDATE_PUBLIC_SCREEN = 5;
    static final int UPDATE_NOTICE = 3;
    static final int UPDATE_PASSWORD = 6;
    static final int UPDATE_VOICE = 7;
    /** Pushes (RoomPushManager): the chairs' charm shown or hidden (UserChairPresenter), the chair mode (RoomSettingsPresenter). */
    static final int PUSH_CHAIR_CHARM = 100181;
    static final int PUSH_CHAIR_MODE = 100180;
    /** SetRoomAdmin's adminType that removes an admin (RoomSettingsPresenter), and the pushed "added" type. */
    static final int ADMIN_CANCEL = 10;
    static final int ADMIN_ADDED = 15;
    /** SetRoomAdmin's adminType of a super admin (VisitingCardDialog). */
    static final int ADMIN_SUPER = 40;
    /** SetRoomAdmin's adminType of an ordinary member (RoomBlackListActivity: off the black list). */
    static final int ADMIN_NONE = 0;
    /** SetRoomAdmin's adminType that puts a player on the black list (VisitingCardDialog). */
    static final int ADMIN_BLACKLIST = -5;
    /** The admin and super admin caps the room info shows ("n/20", "n/3", RoomInfoCell). */
    static final int MAX_ADMINS = 20;
    static final int MAX_SUPER_ADMINS = 3;

    /** What the settings screen shows of one room, beyond its name. */
    public static class Settings {
        String notice = "";
        String reception = "";
        final Set<Long> admins = new LinkedHashSet<>();
        /** The admins named super admins (adminType 40), also in admins. */
        final Set<Long> superAdmins = new LinkedHashSet<>();
        final Set<Long> blacklist = new LinkedHashSet<>();
        /** The voice quality (SetToneQuality): 1 standard, 2 high. */
        int voice = 1;
        /** The chairs' charm shown (1) or not (0); the chair mode: 0 free, 1 the mic queue. */
        int chairCharm;
        int chairMode;
        /** The public chat open; the room shown in the hall's lists. */
        boolean publicScreen = true;
        boolean homeDisplay = true;
    }

    /** Whether the room shows in the hall's lists (SetRoomHomeDisplay). */
    static boolean shownInHall(Call call, long roomId) {
        Settings settings = call.state(RoomSettings.class).of(roomId);
        synchronized (settings) {
            return settings.homeDisplay;
        }
    }

    /** The server's room settings, per room id. */
    public static class RoomSettings {
        final Map<Long, Settings> rooms = new LinkedHashMap<>();

        synchronized Settings of(long roomId) {
            Settings settings = rooms.get(roomId);
            if (settings == null) {
                settings = new Settings();
                rooms.put(roomId, settings);
            }
            return settings;
        }
    }

    /** The caller's room, which the caller must own or manage. */
    static RoomHandlers.Room managed(Call call, Accounts.Account user) throws RpcError {
        RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
        if (room.ownerId != user.id && !call.state(RoomSettings.class).of(room.id).admins.contains(user.id)) {
            throw new RpcError(ERR_NOT_MANAGER, "没有权限");
        }
        return room;
    }

    static RoomMessages3.PlayerInfo3[] players(Call call, Set<Long> ids) {
        List<RoomMessages3.PlayerInfo3> list = new ArrayList<>();
        for (long id : ids) {
            list.add(RoomHandlers.player(call, id));
        }
        return list.toArray(new RoomMessages3.PlayerInfo3[0]);
    }

    /** Room ids by takings, highest first; rooms that took nothing are not ranked. */
    /** Each room's takings in the current hour: the worth of the gifts given in it since the hour began. */
    public static class HourTakings {
        private long hour = -1;
        private final Map<Long, Long> takings = new java.util.HashMap<>();

        synchronized Map<Long, Long> now() {
            long current = System.currentTimeMillis() / 3600_000L;
            if (current != hour) {
                hour = current;
                takings.clear();
            }
            return takings;
        }

        synchronized long of(long roomId) {
            Long value = now().get(roomId);
            return value == null ? 0 : value;
        }
    }

    /** A gift of this worth was given in the room (GiftHandlers, by way of RoomEventHandlers.gift). */
    static void gift(Call call, long roomId, long worth) {
        HourTakings hour = call.state(HourTakings.class);
        synchronized (hour) {
            hour.now().merge(roomId, worth, Long::sum);
        }
    }

    /** The rooms with takings this hour, most first. */
    static List<Long> roomsByTakings(HourTakings hour) {
        List<Long> ids;
        synchronized (hour) {
            ids = new ArrayList<>(hour.now().keySet());
        }
        ids.removeIf(id -> hour.of(id) <= 0);
        ids.sort((a, b) -> Long.compare(hour.of(b), hour.of(a)));
        return ids;
    }

    static void pushRoom(Call call, RoomHandlers.Room room, int cmdId, com.google.protobuf.nano.MessageNano body) {
        List<Long> members;
        synchronized (call.state(RoomHandlers.Rooms.class)) {
            members = new ArrayList<>(room.members);
        }
        for (long member : members) {
            call.push(member, cmdId, body);
        }
    }

    /** The RoomSettings push of a new name (UPDATE_NAME) or notice (UPDATE_NOTICE), from the caller. */
    static RoomMessages3.RoomSettings notice(Call call, int type, String text) throws RpcError {
        Accounts.Account user = call.requireUser();
        RoomMessages3.RoomSettings notice = new RoomMessages3.RoomSettings();
        notice.roomUpdateType = type;
        if (type == UPDATE_NAME) {
            notice.roomName = text;
        } else {
            notice.notice = text;
        }
        notice.playerId = user.id;
        notice.nickName = user.nickname;
        return notice;
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(RoomHandlers.ROOM, "SetRoomName", RoomMessages3.NameInfo.class, new Handler<RoomMessages3.NameInfo>() {
            @Override
            public RoomMessages3.RenameResult handle(Call call, RoomMessages3.NameInfo req) throws RpcError {
                RoomHandlers.Room room = managed(call, call.requireUser());
                if (req.name == null || req.name.trim().isEmpty()) {
                    throw new RpcError(RoomHandlers.ERR_NO_SUCH_ROOM, "房间名不能为空");
                }
                synchronized (call.state(RoomHandlers.Rooms.class)) {
                    room.name = req.name.trim();
                }
                pushRoom(call, room, PUSH_ROOM_SETTINGS, notice(call, UPDATE_NAME, room.name));
                return new RoomMessages3.RenameResult();
            }
        });
        registry.on(RoomHandlers.ROOM, "SetRoomNotice", RoomMessages3.NoticeRequest.class, new Handler<RoomMessages3.NoticeRequest>() {
            @Override
            public RoomMessages3.NoticeUpdate handle(Call call, RoomMessages3.NoticeRequest req) throws RpcError {
                RoomHandlers.Room room = managed(call, call.requireUser());
                Settings settings = call.state(RoomSettings.class).of(room.id);
                RoomMessages3.NoticeUpdate rsp = new RoomMessages3.NoticeUpdate();
                synchronized (settings) {
                    settings.notice = req.notice == null ? "" : req.notice;
                    rsp.newNotice = settings.notice;
                }
                pushRoom(call, room, PUSH_ROOM_SETTINGS, notice(call, UPDATE_NOTICE, rsp.newNotice));
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "SetReception", RoomMessages3.StringValue.class, new Handler<RoomMessages3.StringValue>() {
            @Override
            public RoomMessages3.ReceptionStatusChange handle(Call call, RoomMessages3.StringValue req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = managed(call, user);
                Settings settings = call.state(RoomSettings.class).of(room.id);
                RoomMessages3.ReceptionStatusChange rsp = new RoomMessages3.ReceptionStatusChange();
                synchronized (settings) {
                    settings.reception = req.value;
                    rsp.newValue = settings.reception;
                }
                RoomMessages3.PlayerNobilityInfo push = new RoomMessages3.PlayerNobilityInfo();
                push.playerId = user.id;
                push.value = req.value;
                pushRoom(call, room, PUSH_RECEPTION, push);
                return rsp;
            }
        });
        // The room's password: those who enter it then give it (the owner needs none); "" opens it.
        registry.on(RoomHandlers.ROOM, "SetRoomPassword", RoomMessages3.PasswordRequest.class, new Handler<RoomMessages3.PasswordRequest>() {
            @Override
            public RoomMessages3.SuccessResult2 handle(Call call, RoomMessages3.PasswordRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = managed(call, user);
                RoomMessages3.RoomSettings notice = new RoomMessages3.RoomSettings();
                synchronized (call.state(RoomHandlers.Rooms.class)) {
                    room.password = req.password == null ? "" : req.password;
                    notice.password = room.password;
                }
                notice.roomUpdateType = UPDATE_PASSWORD;
                notice.playerId = user.id;
                notice.nickName = user.nickname;
                pushRoom(call, room, PUSH_ROOM_SETTINGS, notice);
                return new RoomMessages3.SuccessResult2();
            }
        });
        // The room's voice quality: everyone in the room has their voice engine take it.
        registry.on(RoomHandlers.ROOM, "SetToneQuality", RoomMessages3.VoiceSetting.class, new Handler<RoomMessages3.VoiceSetting>() {
            @Override
            public RoomMessages3.EmptyMessage10 handle(Call call, RoomMessages3.VoiceSetting req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = managed(call, user);
                Settings settings = call.state(RoomSettings.class).of(room.id);
                synchronized (settings) {
                    settings.voice = req.voice;
                }
                RoomMessages3.RoomSettings notice = new RoomMessages3.RoomSettings();
                notice.roomUpdateType = UPDATE_VOICE;
                notice.roomVoice = req.voice;
                notice.playerId = user.id;
                notice.nickName = user.nickname;
                pushRoom(call, room, PUSH_ROOM_SETTINGS, notice);
                return new RoomMessages3.EmptyMessage10();
            }
        });
        // The chairs' charm shown (1) or hidden (0): everyone in the room redraws the chairs.
        registry.on(RoomHandlers.ROOM, "SetRoomChairCharm", RoomMessages3.ChairCharm.class, new Handler<RoomMessages3.ChairCharm>() {
            @Override
            public RoomMessages3.ChairCharmState handle(Call call, RoomMessages3.ChairCharm req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = managed(call, user);
                Settings settings = call.state(RoomSettings.class).of(room.id);
                synchronized (settings) {
                    settings.chairCharm = req.chairCharmStatus == 1 ? 1 : 0;
                }
                RoomMessages3.ChairCharmInfo push = new RoomMessages3.ChairCharmInfo();
                push.chairCharmStatus = req.chairCharmStatus == 1 ? 1 : 0;
                push.nickName = user.nickname;
                push.roomAdminType = RoomHandlers.adminType(call, room, user.id);
                pushRoom(call, room, PUSH_CHAIR_CHARM, push);
                RoomMessages3.ChairCharmState rsp = new RoomMessages3.ChairCharmState();
                rsp.chairCharmStatus = push.chairCharmStatus;
                return rsp;
            }
        });
        // The chair mode: 0 free, 1 the mic queue (players queue for a chair).
        registry.on(RoomHandlers.ROOM, "SetRoomMode", RoomMessages3.ChairModeResponse.class, new Handler<RoomMessages3.ChairModeResponse>() {
            @Override
            public RoomMessages3.ChairModeRequest handle(Call call, RoomMessages3.ChairModeResponse req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = managed(call, user);
                Settings settings = call.state(RoomSettings.class).of(room.id);
                synchronized (settings) {
                    settings.chairMode = req.chairMode == 1 ? 1 : 0;
                }
                RoomMessages3.PlayerRoomInfo push = new RoomMessages3.PlayerRoomInfo();
                push.chairMode = req.chairMode == 1 ? 1 : 0;
                push.playerId = user.id;
                push.nickName = user.nickname;
                push.roomAdminType = RoomHandlers.adminType(call, room, user.id);
                pushRoom(call, room, PUSH_CHAIR_MODE, push);
                RoomMessages3.ChairModeRequest rsp = new RoomMessages3.ChairModeRequest();
                rsp.chairMode = push.chairMode;
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "SetRoomPublicScreen", RoomMessages3.PublicScreenFlag.class, new Handler<RoomMessages3.PublicScreenFlag>() {
            @Override
            public RoomMessages3.SuccessAck handle(Call call, RoomMessages3.PublicScreenFlag req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = managed(call, user);
                Settings settings = call.state(RoomSettings.class).of(room.id);
                synchronized (settings) {
                    settings.publicScreen = req.isPublicScreen;
                }
                RoomMessages3.RoomSettings notice = new RoomMessages3.RoomSettings();
                notice.roomUpdateType = UPDATE_PUBLIC_SCREEN;
                notice.publicScreen = req.isPublicScreen;
                notice.playerId = user.id;
                notice.nickName = user.nickname;
                pushRoom(call, room, PUSH_ROOM_SETTINGS, notice);
                return new RoomMessages3.SuccessAck();
            }
        });
        // Off, the room leaves the hall's lists (HallTabs.rooms).
        registry.on(RoomHandlers.ROOM, "SetRoomHomeDisplay", RoomMessages3.HomeDisplayFlag.class, new Handler<RoomMessages3.HomeDisplayFlag>() {
            @Override
            public RoomMessages3.SuccessResponse handle(Call call, RoomMessages3.HomeDisplayFlag req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = managed(call, user);
                Settings settings = call.state(RoomSettings.class).of(room.id);
                synchronized (settings) {
                    settings.homeDisplay = req.isHomeDisplay;
                }
                RoomMessages3.RoomSettings notice = new RoomMessages3.RoomSettings();
                notice.roomUpdateType = UPDATE_HOME_DISPLAY;
                notice.isHomeDisplay = req.isHomeDisplay;
                notice.playerId = user.id;
                notice.nickName = user.nickname;
                pushRoom(call, room, PUSH_ROOM_SETTINGS, notice);
                return new RoomMessages3.SuccessResponse();
            }
        });
        registry.on(RoomHandlers.ROOM, "GetRoomConf", RoomMessages3.EmptyRequest9.class, new Handler<RoomMessages3.EmptyRequest9>() {
            @Override
            public RoomMessages3.RoomInfo3 handle(Call call, RoomMessages3.EmptyRequest9 req) throws RpcError {
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(call.requireUser().id);
                Settings settings = call.state(RoomSettings.class).of(room.id);
                RoomMessages3.RoomInfo3 rsp = new RoomMessages3.RoomInfo3();
                synchronized (call.state(RoomHandlers.Rooms.class)) {
                    rsp.roomName = room.name;
                    rsp.roomImages = room.image == null ? "" : room.image;
                    rsp.password = room.password;
                }
                synchronized (settings) {
                    rsp.notice = settings.notice;
                    rsp.reception = settings.reception;
                    rsp.chairCharmStatus = settings.chairCharm;
                    rsp.chairMode = settings.chairMode;
                    rsp.publicScreen = settings.publicScreen;
                    rsp.homeDisplay = settings.homeDisplay;
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "RoomAdminInformation", RoomMessages3.RoomId.class, new Handler<RoomMessages3.RoomId>() {
            @Override
            public RoomMessages.RoomAdminList handle(Call call, RoomMessages3.RoomId req) throws RpcError {
                call.requireUser();
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                RoomHandlers.Room room = rooms.get(req.roomId);
                Settings settings = call.state(RoomSettings.class).of(room.id);
                RoomMessages.RoomAdminList rsp = new RoomMessages.RoomAdminList();
                synchronized (settings) {
                    Set<Long> admins = new LinkedHashSet<>(settings.admins);
                    admins.removeAll(settings.superAdmins);
                    rsp.adminPlayers = players(call, admins);
                    rsp.superAdminPlayers = players(call, settings.superAdmins);
                }
                // the room info's owner, gift takings and collect count, with the caps
                rsp.owner = RoomHandlers.player(call, room.ownerId);
                rsp.flowing = (int) call.state(GiftHandlers.Wallets.class).roomTakings(room.id);
                synchronized (rooms) {
                    for (Set<Long> collected : rooms.collected.values()) {
                        rsp.collectNum += collected.contains(room.id) ? 1 : 0;
                    }
                }
                rsp.maxAdminPlayersNum = MAX_ADMINS;
                rsp.maxSuperAdminPlayersNum = MAX_SUPER_ADMINS;
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "SetRoomAdmin", RoomMessages3.AdminToPlayer.class, new Handler<RoomMessages3.AdminToPlayer>() {
            @Override
            public RoomMessages3.PlayerAdminInfo handle(Call call, RoomMessages3.AdminToPlayer req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                if (room.ownerId != user.id) {
                    throw new RpcError(ERR_NOT_MANAGER, "只有房主可以设置管理员");
                }
                Accounts.Account target = call.accounts().byId(req.toPlayerId);
                if (target == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                Settings settings = call.state(RoomSettings.class).of(room.id);
                if (req.adminType == ADMIN_NONE || req.adminType == ADMIN_BLACKLIST) {
                    synchronized (settings) {
                        settings.admins.remove(target.id);
                        settings.superAdmins.remove(target.id);
                        if (req.adminType == ADMIN_NONE) {
                            settings.blacklist.remove(target.id);
                        } else {
                            settings.blacklist.add(target.id);
                        }
                    }
                    return new RoomMessages3.PlayerAdminInfo();
                }
                boolean cancel = req.adminType == ADMIN_CANCEL;
                synchronized (settings) {
                    if (cancel) {
                        settings.admins.remove(target.id);
                        settings.superAdmins.remove(target.id);
                    } else {
                        settings.admins.add(target.id);
                        if (req.adminType == ADMIN_SUPER) {
                            settings.superAdmins.add(target.id);
                        } else {
                            settings.superAdmins.remove(target.id);
                        }
                    }
                }
                RoomMessages3.RoomManagerInfo2 push = new RoomMessages3.RoomManagerInfo2();
                push.adminType = cancel ? ADMIN_CANCEL : req.adminType == ADMIN_SUPER ? ADMIN_SUPER : ADMIN_ADDED;
                push.playerId = target.id;
                push.playerName = target.nickname;
                pushRoom(call, room, PUSH_ADMIN, push);
                return new RoomMessages3.PlayerAdminInfo();
            }
        });
        registry.on(RoomHandlers.ROOM, "KickoutRoom", RoomMessages3.ToPlayerRequest.class, new Handler<RoomMessages3.ToPlayerRequest>() {
            @Override
            public RoomMessages3.NobilityInfo2 handle(Call call, RoomMessages3.ToPlayerRequest req) throws RpcError {
                RoomHandlers.Room room = managed(call, call.requireUser());
                Accounts.Account target = call.accounts().byId(req.toPlayerId);
                if (target == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                synchronized (rooms) {
                    if (room.members.contains(target.id)) {
                        // the room hears who was kicked out by whom (the kicked player's app leaves)
                        Accounts.Account user = call.requireUser();
                        RoomMessages3.RoomManagerInfo kicked = new RoomMessages3.RoomManagerInfo();
                        kicked.playerId = target.id;
                        kicked.playerName = target.nickname;
                        kicked.managerId = user.id;
                        kicked.managerName = user.nickname;
                        RoomHandlers.pushAll(call, room, PUSH_KICKED, kicked);
                        int freed = RoomHandlers.Rooms.standUp(room, target.id);
                        rooms.leave(target.id);
                        if (freed >= 0) {
                            RoomHandlers.pushChair(call, room, freed, user.id);
                        }
                        RoomMessages3.RoomPlayerInfo left = new RoomMessages3.RoomPlayerInfo();
                        left.playerId = target.id;
                        left.viewerNum = room.members.size();
                        RoomHandlers.pushAll(call, room, RoomHandlers.PUSH_PLAYER_LEAVE, left);
                        RoomHandlers.pushCount(call, room);
                    }
                }
                Settings settings = call.state(RoomSettings.class).of(room.id);
                synchronized (settings) {
                    settings.blacklist.add(target.id);
                }
                return new RoomMessages3.NobilityInfo2();
            }
        });
        registry.on(RoomHandlers.ROOM, "GetBlackList", RoomMessages3.PageRequest2.class, new Handler<RoomMessages3.PageRequest2>() {
            @Override
            public RoomMessages3.VipRoomList handle(Call call, RoomMessages3.PageRequest2 req) throws RpcError {
                RoomHandlers.Room room = managed(call, call.requireUser());
                Settings settings = call.state(RoomSettings.class).of(room.id);
                List<Long> ids;
                synchronized (settings) {
                    ids = new ArrayList<>(settings.blacklist);
                }
                // pages count from 1
                int from = Math.max(0, (req.pageNo - 1) * req.pageSize);
                int to = Math.min(ids.size(), from + Math.max(0, req.pageSize));
                RoomMessages3.VipRoomList rsp = new RoomMessages3.VipRoomList();
                rsp.totalNum = ids.size();
                rsp.value = players(call, new LinkedHashSet<>(ids.subList(Math.min(from, to), to)));
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "GetTopThreeRoomOnlineNum", RoomMessages3.RankStatus.class, new Handler<RoomMessages3.RankStatus>() {
            @Override
            public RoomMessages3.RoomRankList handle(Call call, RoomMessages3.RankStatus req) throws RpcError {
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(call.requireUser().id);
                RoomMessages3.RoomRankList rsp = new RoomMessages3.RoomRankList();
                synchronized (call.state(RoomHandlers.Rooms.class)) {
                    rsp.roomOnlineNum = room.members.size();
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "getMyRoomRankingHour", RoomMessages3.RankingRequest.class, new Handler<RoomMessages3.RankingRequest>() {
            @Override
            public RoomMessages3.RoomUpdate handle(Call call, RoomMessages3.RankingRequest req) throws RpcError {
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(call.requireUser().id);
                HourTakings hour = call.state(HourTakings.class);
                List<Long> ranked = roomsByTakings(hour);
                int index = ranked.indexOf(room.id);
                RoomMessages3.RoomUpdate rsp = new RoomMessages3.RoomUpdate();
                Calendar now = Calendar.getInstance();
                rsp.intervalTime = 3600 - (now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND));
                rsp.myRank = new RoomMessages3.RankUserInfo();
                rsp.myRank.id = room.id;
                rsp.myRank.name = room.name;
                rsp.myRank.ranking = index + 1;
                // the gap to the room ranked just above (to the last ranked room when not ranked)
                long mine = hour.of(room.id);
                long ahead = index > 0 ? hour.of(ranked.get(index - 1))
                        : index < 0 && !ranked.isEmpty() ? hour.of(ranked.get(ranked.size() - 1)) : mine;
                rsp.myRank.value = (int) mine;
                rsp.myRank.gapVal = String.valueOf(ahead - mine);
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "GetRoomRankList", RoomMessages3.RankFlagInfo.class, new Handler<RoomMessages3.RankFlagInfo>() {
            @Override
            public RoomMessages3.RoomRankResponse handle(Call call, RoomMessages3.RankFlagInfo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RoomHandlers.Room room = call.state(RoomHandlers.Rooms.class).roomOf(user.id);
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                Map<Long, Long> values = new LinkedHashMap<>();
                synchronized (wallets) {
                    Map<Long, Long> source = (req.type == 2 ? wallets.roomCharm : wallets.roomWealth).get(room.id);
                    if (source != null) {
                        values.putAll(source);
                    }
                }
                List<Long> ids = new ArrayList<>(values.keySet());
                ids.sort((a, b) -> Long.compare(values.get(b), values.get(a)));
                RoomMessages3.RoomRankResponse rsp = new RoomMessages3.RoomRankResponse();
                rsp.roomId = room.id;
                rsp.type = req.type;
                rsp.rankFlag = req.rankFlag;
                List<EffectGroup.RoomRank> list = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    Accounts.Account account = call.accounts().byId(ids.get(i));
                    EffectGroup.RoomRank rank = new EffectGroup.RoomRank();
                    rank.id = ids.get(i);
                    rank.roomId = room.id;
                    rank.ranking = i + 1;
                    rank.value = values.get(ids.get(i));
                    rank.gapVal = i == 0 ? 0 : values.get(ids.get(i - 1)) - rank.value;
                    if (account != null) {
                        rank.name = account.nickname;
                        rank.icon = account.avatar;
                        rank.sex = account.sex;
                        // the level of the rank's kind, which the row's badge shows
                        rank.level = UserInfoHandlers.level(req.type == 2 ? account.charm : account.wealth);
                    }
                    list.add(rank);
                }
                rsp.roomRankList = list.toArray(new EffectGroup.RoomRank[0]);
                rsp.myRank = new RoomMessages3.RankUserInfo();
                rsp.myRank.id = user.id;
                rsp.myRank.name = user.nickname;
                rsp.myRank.icon = user.avatar;
                int index = ids.indexOf(user.id);
                rsp.myRank.ranking = index + 1;
                long mine = values.containsKey(user.id) ? values.get(user.id) : 0;
                rsp.myRank.value = (int) mine;
                // the gap to the one ranked just above (to the last ranked one when not ranked)
                long ahead = index > 0 ? values.get(ids.get(index - 1))
                        : index < 0 && !ids.isEmpty() ? values.get(ids.get(ids.size() - 1)) : mine;
                rsp.myRank.gapVal = String.valueOf(ahead - mine);
                return rsp;
            }
        });
    }
}
