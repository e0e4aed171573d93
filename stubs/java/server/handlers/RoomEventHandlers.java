// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.ActivityProto;
import app.room.ActivityProtos;
import app.room.ApiMessages;
import app.room.RocketMessages;
import proto.nano.rocket.CloseDropAwardUIRsp;
import proto.nano.rocket.GetRocketReq;
import proto.nano.rocket.GetRocketUIReq;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The room's events. The activities the rooms show as banners (index.IndexExtObj ListSubInfo), each
 * room's standing in them (activity.ActivityExtObj ActivityRoomSubInfo: its gift takings or its head
 * count, and its place among the rooms), and the ceremony's room votes (NewVote). Each room's rocket
 * (rocket.RocketExtObj): while the cake switch (241) is on, gifts sent in a room fill its rocket; when
 * a level is full the rocket launches and drops a cake that everyone in the room may open once, while
 * the drop lasts, for one of that level's awards (a gift into their bag).
 */
public class RoomEventHandlers implements HandlerGroup {
    static final String ACTIVITY = "activity.ActivityExtObj";
    static final String INDEX = "index.IndexExtObj";
    static final String ROCKET = "rocket.RocketExtObj";
    /** Pushes (ActivityService): a room's standing changed; a room's votes; my votes. */
    static final int PUSH_ACTIVITY_RANK = 202101;
    static final int PUSH_ROOM_VOTES = 202103;
    static final int PUSH_MY_VOTES = 202104;
    /** Pushes (RoomPushManager): a rocket's progress; a rocket launched and dropped its cake. */
    static final int PUSH_ROCKET = 910002;
    static final int PUSH_ROCKET_DROP = 910003;
    static final int ERR_NO_SUCH_DROP = 35001;
    static final int ERR_DROP_OPENED = 35002;
    /** How long a dropped cake may be opened, in seconds. */
    static final long DROP_SECONDS = 30;
    static final String FILES = "/roomevent/";
    /** The app's switch of the cake (rocket) module. */
    static final int CAKE_SWITCH = 241;

    /** The activities on the server and the ceremony's votes. */
    public static class Activities {
        private int nextId = 1;
        final List<ApiMessages.ActivityItem> list = new ArrayList<>();
        final Map<Long, Long> roomVotes = new HashMap<>();
        final Map<Long, Long> userVotes = new HashMap<>();

        /**
         * An activity running from now for hours: location 1 (top left), 2 or 3 (the right-hand
         * banner); roomsubinfoShow 1 shows a room's takings, 2 its head count, 0 neither.
         */
        public synchronized ApiMessages.ActivityItem add(String name, int location, int roomsubinfoShow, int hours) {
            ApiMessages.ActivityItem item = new ApiMessages.ActivityItem();
            item.actId = nextId++;
            item.name = name;
            item.location = location;
            item.roomsubinfoShow = roomsubinfoShow;
            item.startTime = System.currentTimeMillis() / 1000;
            item.endTime = item.startTime + hours * 3600L;
            item.slipFrequency = 3000;
            list.add(item);
            return item;
        }

        synchronized long votes(Map<Long, Long> of, long id) {
            Long n = of.get(id);
            return n == null ? 0 : n;
        }
    }

    /** Each room's rocket, the cakes dropped and who opened them. */
    public static class Rockets {
        /**
         * Energy that fills each of the three levels (level 1 first): the server's setting
         * telbenia.server.cake.levels (500,2000,5000 by default; with 10,500,2000 a newcomer's ten
         * roses fill the first).
         */
        final long[] levels = levels(System.getProperty("telbenia.server.cake.levels", "500,2000,5000"));
        /** Each level's awards: gift id and count. */
        final int[][][] awards = {{{1, 5}, {2, 1}}, {{2, 3}, {3, 1}}, {{3, 2}}};
        private long nextId = 1;
        final Map<Long, RocketMessages.RocketInfo> byRoom = new HashMap<>();
        /** Dropped cakes ("rocketId/level") and when they end, in seconds; who opened each. */
        final Map<String, Long> drops = new HashMap<>();
        final Map<String, Set<Long>> opened = new HashMap<>();
        final Random random = new Random();

        static long[] levels(String setting) {
            String[] parts = setting.split(",");
            long[] energy = new long[parts.length];
            for (int i = 0; i < parts.length; i++) {
                energy[i] = Long.parseLong(parts[i].trim());
            }
            return energy;
        }

        synchronized RocketMessages.RocketInfo of(long roomId) {
            RocketMessages.RocketInfo info = byRoom.get(roomId);
            if (info == null) {
                info = new RocketMessages.RocketInfo();
                info.rocketId = nextId++;
                info.roomId = roomId;
                info.level = 1;
                byRoom.put(roomId, info);
            }
            return info;
        }

        /** Adds the energy; returns the countdowns of the levels it filled (launching each). */
        synchronized List<RocketMessages.RocketCountdown> fill(long roomId, long energy) {
            List<RocketMessages.RocketCountdown> launched = new ArrayList<>();
            RocketMessages.RocketInfo info = of(roomId);
            info.energyVal += energy;
            long now = System.currentTimeMillis() / 1000;
            while (info.energyVal >= levels[(int) info.level - 1]) {
                RocketMessages.RocketCountdown drop = new RocketMessages.RocketCountdown();
                drop.rocketInfo = new RocketMessages.RocketInfo();
                drop.rocketInfo.rocketId = info.rocketId;
                drop.rocketInfo.roomId = roomId;
                drop.rocketInfo.level = info.level;
                drop.rocketInfo.energyVal = levels[(int) info.level - 1];
                drop.startTime = now;
                drop.endTime = now + DROP_SECONDS;
                drop.remainTime = DROP_SECONDS;
                drops.put(info.rocketId + "/" + info.level, drop.endTime);
                launched.add(drop);
                info.energyVal -= levels[(int) info.level - 1];
                if (info.level < levels.length) {
                    info.level++;
                } else {
                    // the top level launched: a new rocket starts at level 1
                    info.rocketId = nextId++;
                    info.level = 1;
                }
            }
            return launched;
        }
    }

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private String base(Call call) {
        return "http://" + System.getProperty("telbenia.server.host", "localhost") + ":" + call.server.getHttpPort() + FILES;
    }

    /** Offers a placeholder image (one disc of the colour) at FILES + name and returns its address. */
    private String image(Call call, String name, int colour) {
        files.put(FILES + name, RoomPlusHandlers.disc(colour));
        return base(call) + name;
    }

    /** Gifts worth energy were sent in the room: its rocket fills (while the cake switch is on), its standings change. */
    static void gift(Call call, long roomId, long energy) {
        RoomSettingHandlers.gift(call, roomId, energy);
        SwitchHandlers.Switches switches = call.state(SwitchHandlers.Switches.class);
        boolean rocketOn;
        synchronized (switches) {
            rocketOn = Integer.valueOf(1).equals(switches.status.get(CAKE_SWITCH));
        }
        Rockets rockets = call.state(Rockets.class);
        List<RocketMessages.RocketCountdown> launched = new ArrayList<>();
        RocketMessages.RocketInfoReply progress = new RocketMessages.RocketInfoReply();
        synchronized (rockets) {
            if (rocketOn) {
                launched = rockets.fill(roomId, energy);
            }
            progress.rocketInfo = copy(rockets.of(roomId));
        }
        ActivityProto.ActivityAction action = new ActivityProto.ActivityAction();
        Activities activities = call.state(Activities.class);
        synchronized (activities) {
            List<Integer> ids = new ArrayList<>();
            for (ApiMessages.ActivityItem item : activities.list) {
                if (item.roomsubinfoShow > 0) {
                    ids.add(item.actId);
                }
            }
            action.actId = ids.stream().mapToInt(Integer::intValue).toArray();
        }
        for (long member : members(call, roomId)) {
            if (rocketOn) {
                call.push(member, PUSH_ROCKET, progress);
            }
            for (RocketMessages.RocketCountdown drop : launched) {
                call.push(member, PUSH_ROCKET_DROP, drop);
            }
            if (action.actId.length > 0) {
                call.push(member, PUSH_ACTIVITY_RANK, action);
            }
        }
    }

    static RocketMessages.RocketInfo copy(RocketMessages.RocketInfo info) {
        RocketMessages.RocketInfo out = new RocketMessages.RocketInfo();
        out.rocketId = info.rocketId;
        out.roomId = info.roomId;
        out.level = info.level;
        out.energyVal = info.energyVal;
        return out;
    }

    static List<Long> members(Call call, long roomId) {
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        synchronized (rooms) {
            RoomHandlers.Room room = rooms.rooms.get(roomId);
            return room == null ? new ArrayList<Long>() : new ArrayList<>(room.members);
        }
    }

    static long roomOf(Call call, long uid) throws RpcError {
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        return rooms.roomOf(uid).id;
    }

    /** A room's number in an activity (takings or head count) and its place among the rooms, 0 when it has none. */
    static ActivityProtos.SortedNumber standing(Call call, long roomId, int show) {
        Map<Long, Long> numbers = new HashMap<>();
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
        synchronized (rooms) {
            for (RoomHandlers.Room room : rooms.rooms.values()) {
                numbers.put(room.id, (long) room.members.size());
            }
        }
        if (show != 2) {
            // takings are read outside the rooms' lock (a gift holds the wallets', then the rooms')
            for (Map.Entry<Long, Long> e : numbers.entrySet()) {
                e.setValue(wallets.roomTakings(e.getKey()));
            }
        }
        ActivityProtos.SortedNumber rsp = new ActivityProtos.SortedNumber();
        Long mine = numbers.get(roomId);
        rsp.num = mine == null ? 0 : mine;
        if (rsp.num > 0) {
            rsp.sort = 1;
            for (long n : numbers.values()) {
                if (n > rsp.num) {
                    rsp.sort++;
                }
            }
        }
        return rsp;
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.files(FILES, files);
        registry.on(INDEX, "ListSubInfo", ApiMessages.EmptyRequest.class, new Handler<ApiMessages.EmptyRequest>() {
            @Override
            public ApiMessages.ActivityList handle(Call call, ApiMessages.EmptyRequest req) {
                Activities activities = call.state(Activities.class);
                ApiMessages.ActivityList rsp = new ApiMessages.ActivityList();
                synchronized (activities) {
                    for (ApiMessages.ActivityItem item : activities.list) {
                        int[] colours = {0xFFFF9800, 0xFF3F51B5, 0xFF009688};
                        item.backgroundImg = image(call, "activity" + item.actId + ".png", colours[item.actId % colours.length]);
                        item.url = base(call) + "activity" + item.actId + ".html";
                        files.put(FILES + "activity" + item.actId + ".html",
                                ("<html><body><h1>" + item.name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                    }
                    rsp.list = activities.list.toArray(new ApiMessages.ActivityItem[0]);
                }
                return rsp;
            }
        });
        registry.on(ACTIVITY, "ActivityRoomSubInfo", ActivityProtos.ActivityRelation.class, new Handler<ActivityProtos.ActivityRelation>() {
            @Override
            public ActivityProtos.SortedNumber handle(Call call, ActivityProtos.ActivityRelation req) throws RpcError {
                Accounts.Account user = call.requireUser();
                int show = 0;
                Activities activities = call.state(Activities.class);
                synchronized (activities) {
                    for (ApiMessages.ActivityItem item : activities.list) {
                        if (item.actId == req.activityId) {
                            show = item.roomsubinfoShow;
                        }
                    }
                }
                return standing(call, roomOf(call, user.id), show);
            }
        });
        registry.on(ACTIVITY, "NewVote", ActivityProtos.RelationTargets.class, new Handler<ActivityProtos.RelationTargets>() {
            @Override
            public ActivityProtos.EmptyBody handle(Call call, ActivityProtos.RelationTargets req) throws RpcError {
                Accounts.Account user = call.requireUser();
                long roomId = roomOf(call, user.id);
                Activities activities = call.state(Activities.class);
                ActivityProtos.VoteStat room = new ActivityProtos.VoteStat();
                ActivityProtos.VoteStat mine = new ActivityProtos.VoteStat();
                synchronized (activities) {
                    int n = Math.max(1, req.num);
                    activities.roomVotes.put(roomId, activities.votes(activities.roomVotes, roomId) + n);
                    activities.userVotes.put(user.id, activities.votes(activities.userVotes, user.id) + n);
                    room.roomVoteNum = activities.votes(activities.roomVotes, roomId);
                    room.sort = 1;
                    for (long v : activities.roomVotes.values()) {
                        if (v > room.roomVoteNum) {
                            room.sort++;
                        }
                    }
                    mine.voteNum = activities.votes(activities.userVotes, user.id);
                }
                call.push(user.id, PUSH_MY_VOTES, mine);
                for (long member : members(call, roomId)) {
                    call.push(member, PUSH_ROOM_VOTES, room);
                }
                return new ActivityProtos.EmptyBody();
            }
        });
        registry.on(ROCKET, "GetRocketUI", GetRocketUIReq.class, new Handler<GetRocketUIReq>() {
            @Override
            public RocketMessages.RocketConfigResponse handle(Call call, GetRocketUIReq req) {
                Rockets rockets = call.state(Rockets.class);
                GiftHandlers.Catalogue catalogue = call.state(GiftHandlers.Catalogue.class);
                RocketMessages.RocketConfigResponse rsp = new RocketMessages.RocketConfigResponse();
                rsp.rocketConfInfo = new RocketMessages.RocketConfig[rockets.levels.length];
                int[] colours = {0xFFE91E63, 0xFF8BC34A, 0xFF673AB7};
                for (int i = 0; i < rockets.levels.length; i++) {
                    RocketMessages.RocketConfig config = new RocketMessages.RocketConfig();
                    config.level = i + 1;
                    config.maxVal = rockets.levels[i];
                    config.iconUrl = image(call, "rocket" + config.level + ".png", colours[i]);
                    // the drop's animation (CakeMgr.getDropAnimPath); the dropped cake's picture, which a
                    // finger taps to open it (CakeView); no progress animation of its own (pendantUrl), so
                    // the pendant plays the app's own
                    config.lottieUrl = dropAnimation(call, "cake" + config.level, colours[i]);
                    config.dropUrl = image(call, "cake" + config.level + ".png", colours[i]);
                    config.awardInfo = new RocketMessages.AwardInfo[rockets.awards[i].length];
                    for (int a = 0; a < rockets.awards[i].length; a++) {
                        int[] award = rockets.awards[i][a];
                        RocketMessages.AwardInfo info = new RocketMessages.AwardInfo();
                        synchronized (catalogue) {
                            app.room.GiftMessages.GiftItem gift = catalogue.gifts.get(award[0]);
                            info.awardName = gift.name + " x" + award[1];
                            info.awardPrice = (long) gift.price * award[1];
                        }
                        info.awardUrl = image(call, "award" + award[0] + ".png", colours[a % colours.length]);
                        config.awardInfo[a] = info;
                    }
                    rsp.rocketConfInfo[i] = config;
                }
                return rsp;
            }
        });
        registry.on(ROCKET, "GetRocket", GetRocketReq.class, new Handler<GetRocketReq>() {
            @Override
            public RocketMessages.RocketInfoResponse handle(Call call, GetRocketReq req) throws RpcError {
                Accounts.Account user = call.requireUser();
                long roomId = roomOf(call, user.id);
                Rockets rockets = call.state(Rockets.class);
                RocketMessages.RocketInfoResponse rsp = new RocketMessages.RocketInfoResponse();
                synchronized (rockets) {
                    rsp.rocketInfo = copy(rockets.of(roomId));
                }
                return rsp;
            }
        });
        registry.on(ROCKET, "GetRocketAward", RocketMessages.RocketProgress.class, new Handler<RocketMessages.RocketProgress>() {
            @Override
            public RocketMessages.GiftListResponse handle(Call call, RocketMessages.RocketProgress req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Rockets rockets = call.state(Rockets.class);
                String key = req.rocketId + "/" + req.level;
                int[] award;
                synchronized (rockets) {
                    Long end = rockets.drops.get(key);
                    if (end == null || end < System.currentTimeMillis() / 1000 || req.level < 1 || req.level > rockets.levels.length) {
                        throw new RpcError(ERR_NO_SUCH_DROP, "蛋糕已经消失了");
                    }
                    Set<Long> who = rockets.opened.computeIfAbsent(key, k -> new HashSet<>());
                    if (!who.add(user.id)) {
                        throw new RpcError(ERR_DROP_OPENED, "已经领取过了");
                    }
                    int[][] awards = rockets.awards[(int) req.level - 1];
                    award = awards[rockets.random.nextInt(awards.length)];
                }
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                synchronized (wallets) {
                    wallets.addToBag(user.id, award[0], award[1]);
                }
                // the bag's new count, as for every bag change (the gift panel's bag tab shows it)
                EggStoreHandlers.pushBag(call, user.id, award[0]);
                RocketMessages.GiftItem item = new RocketMessages.GiftItem();
                item.giftId = award[0];
                item.amount = award[1];
                // 2: a gift (into the bag)
                item.type = 2;
                RocketMessages.GiftListResponse rsp = new RocketMessages.GiftListResponse();
                rsp.giftList = new RocketMessages.GiftItem[]{item};
                return rsp;
            }
        });
        registry.on(ROCKET, "CloseDropAwardUI", RocketMessages.RocketStatus.class, new Handler<RocketMessages.RocketStatus>() {
            @Override
            public CloseDropAwardUIRsp handle(Call call, RocketMessages.RocketStatus req) throws RpcError {
                call.requireUser();
                return new CloseDropAwardUIRsp();
            }
        });
    }

    /** A drop animation (a zip of a one-image Lottie file, as the app unpacks it) offered at FILES + name.zip. */
    private String dropAnimation(Call call, String name, int colour) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("data.json", ("{\"v\":\"5.5.2\",\"fr\":25,\"ip\":0,\"op\":40,\"w\":64,\"h\":64,\"assets\":[{\"id\":\"image_0\","
                + "\"w\":64,\"h\":64,\"u\":\"images/\",\"p\":\"img_0.png\"}],\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":2,"
                + "\"nm\":\"cake\",\"refId\":\"image_0\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},"
                + "\"p\":{\"a\":0,\"k\":[32,32,0]},\"a\":{\"a\":0,\"k\":[32,32,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},"
                + "\"ao\":0,\"ip\":0,\"op\":40,\"st\":0,\"bm\":0}]}").getBytes(StandardCharsets.UTF_8));
        entries.put("images/img_0.png", RoomPlusHandlers.disc(colour));
        files.put(FILES + name + ".zip", RoomPlusHandlers.zip(entries));
        return base(call) + name + ".zip";
    }
}
