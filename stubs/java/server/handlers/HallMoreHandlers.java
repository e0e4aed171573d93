// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.GameMessages2;
import app.trends.ConfigProtos;
import com.google.protobuf.nano.MessageNano;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hall's "more" lists and its dispatch window. phome.PHomeExtObj PeopleNearby keeps where a
 * player is (LocationOff forgets it, FriendDistance measures to a friend); the nearby module lists
 * the other players who told where they are within NEARBY_RADIUS, nearest first; the order module lists the players who
 * take orders for a skill with a voice introduction. room.RoomExtObj IfDispatchWindow offers a
 * player who is in no room the dispatch window while a dispatcher with a live dispatch (gift
 * BillSendOpt) sits in a room, once per cool-down; DispatchWindowEnter sends the player to such a
 * room of the kind asked for (1 game, 2 voice chat, 3 any); DispatchWindowConf tells the hall's
 * order cards after how long on screen, and at which place in their adapter, they ask again.
 */
public class HallMoreHandlers implements HandlerGroup {
    private static final String PHOME = "phome.PHomeExtObj";
    /** Seconds between two location reports (PeopleNearby's interval). */
    static final int REPORT_INTERVAL = 60;
    /** How far away (metres) a player still counts as nearby. */
    static final int NEARBY_RADIUS = 50000;
    /** The nearby people (style 24, a list) and the order players (style 27, three columns). */
    static final int MODULE_NEARBY = 4;
    static final int MODULE_ORDER = 5;
    static final int STYLE_NEARBY_LIST = 24;
    static final int STYLE_ORDER_VOICE = 27;
    static final int DATA_USER_LIST = 3;
    static final int MORE_FULL_LIST = 1;
    /** The sex filter (the module's classify): 2 boys, 3 girls, else all. */
    static final int ONLY_BOYS = 2;
    static final int ONLY_GIRLS = 3;
    /** A dispatch window is offered again at the earliest this many seconds later. */
    static final int DISPATCH_COOL_DOWN = 600;
    /** How long an order card stays on screen before it asks for the dispatch window again (ms). */
    static final int EXPOSURE_TIME = 3000;
    static final int DISPATCH_GAME = 1;
    static final int DISPATCH_VOICE = 2;
    static final int ERR_NO_DISPATCH_ROOM = 33301;

    /** Where each player last said they are. */
    public static class Locations {
        final Map<Long, ConfigProtos.AddressInfo> where = new HashMap<>();
    }

    /** When each player may be offered the dispatch window again (unix seconds). */
    public static class DispatchWindows {
        final Map<Long, Integer> nextUnix = new HashMap<>();
    }

    /** Great-circle distance in metres. */
    static int distance(ConfigProtos.AddressInfo a, ConfigProtos.AddressInfo b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    static boolean sexMatches(int classify, int sex) {
        return classify == ONLY_BOYS ? sex == 1 : classify != ONLY_GIRLS || sex == 2;
    }

    static ConfigProtos.UserProfile profile(Call call, Accounts.Account account) {
        ConfigProtos.UserProfile profile = new ConfigProtos.UserProfile();
        profile.id = account.id;
        profile.name = account.nickname;
        profile.icon = account.avatar;
        profile.sex = account.sex;
        profile.signature = account.signature;
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        synchronized (rooms) {
            Long in = rooms.roomOfUser.get(account.id);
            profile.roomId = in == null ? 0 : in;
        }
        return profile;
    }

    /** The other players who said where they are within NEARBY_RADIUS, nearest to the caller first; none when the caller did not. */
    static List<ConfigProtos.UserProfile> nearby(Call call, int classify) {
        List<ConfigProtos.UserProfile> list = new ArrayList<>();
        Accounts.Account me = call.user();
        Locations locations = call.state(Locations.class);
        synchronized (locations) {
            final ConfigProtos.AddressInfo mine = me == null ? null : locations.where.get(me.id);
            if (mine == null) {
                return list;
            }
            for (Map.Entry<Long, ConfigProtos.AddressInfo> entry : locations.where.entrySet()) {
                Accounts.Account other = call.accounts().byId(entry.getKey());
                int metres = distance(mine, entry.getValue());
                if (other == null || other.id == me.id || !sexMatches(classify, other.sex) || metres > NEARBY_RADIUS) {
                    continue;
                }
                ConfigProtos.UserProfile profile = profile(call, other);
                profile.municipality = entry.getValue().municipality;
                profile.distances = metres;
                list.add(profile);
            }
        }
        Collections.sort(list, new Comparator<ConfigProtos.UserProfile>() {
            @Override
            public int compare(ConfigProtos.UserProfile a, ConfigProtos.UserProfile b) {
                return Integer.compare(a.distances, b.distances);
            }
        });
        return list;
    }

    /**
     * The players taking orders for a skill (turned on) with a voice introduction, one row each
     * (their first such skill): the skill's normal price and the orders they took.
     */
    static List<ConfigProtos.UserProfile> orderPlayers(Call call, int classify) {
        List<ConfigProtos.UserProfile> list = new ArrayList<>();
        OrderSkillHandlers.SkillChecks checks = call.state(OrderSkillHandlers.SkillChecks.class);
        OrderHandlers.Orders orders = call.state(OrderHandlers.Orders.class);
        synchronized (checks) {
            for (Map.Entry<Long, Map<Integer, GameMessages2.LevelInfo3>> player : checks.checks.entrySet()) {
                Accounts.Account account = call.accounts().byId(player.getKey());
                if (account == null || !sexMatches(classify, account.sex)) {
                    continue;
                }
                for (Map.Entry<Integer, GameMessages2.LevelInfo3> skill : player.getValue().entrySet()) {
                    GameMessages2.LevelInfo3 check = skill.getValue();
                    GameMessages2.GiftConfig config = call.state(OrderHandlers.Skills.class).get(skill.getKey());
                    if (check.status != OrderSkillHandlers.SKILL_ON || check.introVoiceUrl.isEmpty() || check.introVoiceSec <= 0 || config == null) {
                        continue;
                    }
                    ConfigProtos.UserProfile profile = profile(call, account);
                    profile.orderInfo = new ConfigProtos.OrderInfo();
                    profile.orderInfo.skillId = skill.getKey();
                    GameMessages2.PriceEntry[] golds = config.prices[0].items;
                    profile.orderInfo.gold = golds[golds.length - 1].gold;
                    profile.orderInfo.voiceUrl = check.introVoiceUrl;
                    profile.orderInfo.voiceTime = check.introVoiceSec;
                    synchronized (orders) {
                        for (GameMessages2.TradeOrder order : orders.orders.values()) {
                            if (order.player != null && order.player.playerId == account.id) {
                                profile.orderInfo.orderNum++;
                            }
                        }
                    }
                    list.add(profile);
                    break;
                }
            }
        }
        return list;
    }

    static byte[] userList(List<ConfigProtos.UserProfile> profiles) {
        ConfigProtos.UserList list = new ConfigProtos.UserList();
        list.list = profiles.toArray(new ConfigProtos.UserProfile[0]);
        return MessageNano.toByteArray(list);
    }

    /** The hall's player modules that have someone to show: the nearby people, the order players. */
    static List<ConfigProtos.Mod> modules(Call call) {
        List<ConfigProtos.Mod> mods = new ArrayList<>();
        List<ConfigProtos.UserProfile> near = nearby(call, 0);
        if (!near.isEmpty()) {
            mods.add(module(MODULE_NEARBY, STYLE_NEARBY_LIST, "附近的人", near));
        }
        List<ConfigProtos.UserProfile> order = orderPlayers(call, 0);
        if (!order.isEmpty()) {
            mods.add(module(MODULE_ORDER, STYLE_ORDER_VOICE, "声音陪玩", order));
        }
        return mods;
    }

    static ConfigProtos.Mod module(int id, int style, String title, List<ConfigProtos.UserProfile> profiles) {
        ConfigProtos.Mod mod = new ConfigProtos.Mod();
        mod.id = id;
        mod.style = style;
        mod.dataType = DATA_USER_LIST;
        mod.title = title;
        mod.moreType = MORE_FULL_LIST;
        mod.dataByte = userList(profiles);
        return mod;
    }

    /** A module's data (HomeCtrlBtn) for these modules, filtered by its classify; null for another module. */
    static ConfigProtos.RouteItem moduleData(Call call, ConfigProtos.NavEntry req) {
        List<ConfigProtos.UserProfile> profiles;
        ConfigProtos.RouteItem rsp = new ConfigProtos.RouteItem();
        if (req.modId == MODULE_NEARBY) {
            profiles = nearby(call, req.modClassify);
            // with nobody near, a title: the nearby screen shows its empty card (style 26) in the sex filter's place; else none, and the filter shows
            rsp.title = nearby(call, 0).isEmpty() ? "附近还没有人" : "";
        } else if (req.modId == MODULE_ORDER) {
            profiles = orderPlayers(call, req.modClassify);
            rsp.title = "声音陪玩";
        } else {
            return null;
        }
        rsp.dataType = DATA_USER_LIST;
        // one page: a later page (index past the start) has no more
        rsp.dataByte = userList(req.index > 0 ? new ArrayList<ConfigProtos.UserProfile>() : profiles);
        return rsp;
    }

    /** The rooms a dispatcher with a live dispatch sits in, of the kind asked for (DISPATCH_*, else any). */
    static List<Long> dispatchRooms(Call call, int type) {
        List<Long> ids = new ArrayList<>();
        OrderDispatchHandlers.Dispatches dispatches = call.state(OrderDispatchHandlers.Dispatches.class);
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        synchronized (dispatches) {
            for (Map.Entry<String, GameMessages2.BossOrder> live : dispatches.live.entrySet()) {
                // skills 1 and 2 are games, 3 and 4 voice chat and singing (OrderHandlers.Skills)
                boolean game = live.getValue().skillId <= 2;
                if ((type == DISPATCH_GAME && !game) || (type == DISPATCH_VOICE && game)) {
                    continue;
                }
                synchronized (rooms) {
                    Long room = rooms.roomOfUser.get(dispatches.dispatchers.get(live.getKey()));
                    if (room != null && !ids.contains(room)) {
                        ids.add(room);
                    }
                }
            }
        }
        return ids;
    }

    /** The time until which the caller's dispatch window holds, when it is offered now; else 0. */
    static int offerDispatchWindow(Call call) {
        Accounts.Account me = call.user();
        if (me == null || dispatchRooms(call, 0).isEmpty()) {
            return 0;
        }
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        synchronized (rooms) {
            if (rooms.roomOfUser.containsKey(me.id)) {
                return 0;
            }
        }
        int now = (int) (System.currentTimeMillis() / 1000);
        DispatchWindows windows = call.state(DispatchWindows.class);
        synchronized (windows) {
            Integer next = windows.nextUnix.get(me.id);
            if (next != null && now < next) {
                return 0;
            }
            windows.nextUnix.put(me.id, now + DISPATCH_COOL_DOWN);
            return now + DISPATCH_COOL_DOWN;
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(PHOME, "PeopleNearby", ConfigProtos.LocationResult.class, new Handler<ConfigProtos.LocationResult>() {
            @Override
            public ConfigProtos.IntervalConfig handle(Call call, ConfigProtos.LocationResult req) throws RpcError {
                Accounts.Account me = call.requireUser();
                if (req.info != null) {
                    Locations locations = call.state(Locations.class);
                    synchronized (locations) {
                        locations.where.put(me.id, req.info);
                    }
                }
                ConfigProtos.IntervalConfig rsp = new ConfigProtos.IntervalConfig();
                rsp.interval = REPORT_INTERVAL;
                return rsp;
            }
        });
        registry.on(PHOME, "LocationOff", ConfigProtos.EmptyResponse.class, new Handler<ConfigProtos.EmptyResponse>() {
            @Override
            public ConfigProtos.EmptyRequest handle(Call call, ConfigProtos.EmptyResponse req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Locations locations = call.state(Locations.class);
                synchronized (locations) {
                    locations.where.remove(me.id);
                }
                return new ConfigProtos.EmptyRequest();
            }
        });
        registry.on(PHOME, "FriendDistance", ConfigProtos.FriendRequest.class, new Handler<ConfigProtos.FriendRequest>() {
            @Override
            public ConfigProtos.DistanceInfo handle(Call call, ConfigProtos.FriendRequest req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Locations locations = call.state(Locations.class);
                synchronized (locations) {
                    ConfigProtos.AddressInfo mine = locations.where.get(me.id);
                    ConfigProtos.AddressInfo theirs = locations.where.get(req.friendId);
                    if (mine == null || theirs == null) {
                        throw new RpcError(1, "未获取到位置");
                    }
                    ConfigProtos.DistanceInfo rsp = new ConfigProtos.DistanceInfo();
                    rsp.distance = distance(mine, theirs);
                    return rsp;
                }
            }
        });
        registry.on(RoomHandlers.ROOM, "DispatchWindowConf", GameMessages2.EmptyAck.class, new Handler<GameMessages2.EmptyAck>() {
            @Override
            public GameMessages2.ExposureInfo handle(Call call, GameMessages2.EmptyAck req) {
                // the hall's page asks this on showing; a greeting room may welcome the player then
                HallHandlers.offerGuide(call);
                // the order card's place as the app counts it: each card sits alone in its own
                // adapter (HallCardDelegate), so at place 0
                ConfigProtos.Mod[] mods = HallHandlers.modules(call);
                List<Integer> places = new ArrayList<>();
                for (int i = 0; i < mods.length; i++) {
                    if (mods[i].id == MODULE_ORDER) {
                        places.add(0);
                        break;
                    }
                }
                GameMessages2.ExposureInfo rsp = new GameMessages2.ExposureInfo();
                rsp.exposureTime = EXPOSURE_TIME;
                rsp.positions = new int[places.size()];
                for (int i = 0; i < places.size(); i++) {
                    rsp.positions[i] = places.get(i);
                }
                return rsp;
            }
        });
        registry.on(RoomHandlers.ROOM, "DispatchWindowEnter", GameMessages2.DispatchInfo.class, new Handler<GameMessages2.DispatchInfo>() {
            @Override
            public GameMessages2.RoomRef handle(Call call, GameMessages2.DispatchInfo req) throws RpcError {
                call.requireUser();
                List<Long> ids = dispatchRooms(call, req.dispatchType);
                if (ids.isEmpty()) {
                    throw new RpcError(ERR_NO_DISPATCH_ROOM, "暂时没有合适的房间");
                }
                // the busiest of them
                final RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                synchronized (rooms) {
                    Collections.sort(ids, new Comparator<Long>() {
                        @Override
                        public int compare(Long a, Long b) {
                            return Integer.compare(rooms.rooms.get(b).members.size(), rooms.rooms.get(a).members.size());
                        }
                    });
                }
                GameMessages2.RoomRef rsp = new GameMessages2.RoomRef();
                rsp.roomId = ids.get(0);
                return rsp;
            }
        });
    }
}
