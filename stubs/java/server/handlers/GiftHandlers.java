package server.handlers;

import app.room.GameMessages;
import app.room.GiftMessages;
import app.room.ImageProtos;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * gift.GiftExtObj and assets.AssetsExtObj: the gift catalogue, each user's gold and bag, and
 * sending gifts. A gift sent comes from the sender's bag when the bag holds it, else costs the
 * sender price x number gold; its worth (price x number) adds to the sender's wealth and to each
 * receiver's charm (the ranks read those) and gift tickets, and to the room's gift takings; both
 * sides get a gift bill; a sender whose wealth level it changes is told (500007), as is a receiver
 * whose charm level it changes (500006). The panel's count choice offers each gift's giftNumber;
 * the bag's clear button (PresentAllBag) gives every gift of the sender's bag to one receiver, taken from the bag.
 * The newcomer pack (GetNewUser, RewardNewUser): each of the first three days of a new user gives
 * that day's pack into the bag, once, on that day only.
 */
public class GiftHandlers implements HandlerGroup {
    static final String GIFT = "gift.GiftExtObj";
    static final String ASSETS = "assets.AssetsExtObj";
    /** The app reads 32001/32002 as "not enough gold". */
    static final int ERR_NO_MONEY = 32001;
    static final int ERR_NO_SUCH_GIFT = 31001;
    static final int ERR_BAD_NUMBER = 31002;
    static final int BILL_PAGE_SIZE = 20;
    /** The room panel's gift tab (the gifts' classify id). */
    static final int GIFT_TAB = 1;
    /** The room panel's bag tab ("背包"): the gifts the user holds (bought, or won in the egg draw). */
    static final int BAG_TAB = 2;
    static final int[] GIFT_NUMBERS = {1, 10, 66, 99, 520};
    static final int ERR_EMPTY_BAG = 31003;
    static final int ERR_NEWCOMER = 31004;
    /**
     * The newcomer pack of each day (the config's firstCharage, dayOne, dayTow, dayThree) as pairs
     * of bag item id and count: day 1 ten roses and a hammer (the egg draw's, a bag item as the
     * gifts are) for a first draw, day 2 three lollipops, day 3 a sports car; 0, after a first
     * charge, a sports car.
     */
    static final int[][] NEWCOMER_PACKS = {{3, 1}, {1, 10, EggStoreHandlers.HAMMER, 1}, {2, 3}, {3, 1}};

    /** The days of the newcomer pack each user has taken. */
    public static class Newcomers {
        final Map<Long, java.util.Set<Integer>> taken = new HashMap<>();
    }

    /** The newcomer pack of that day as the config lists it. */
    static GiftMessages.GiftInfo[] newcomerPack(Call call, int day) {
        int[] pack = NEWCOMER_PACKS[day];
        GiftMessages.GiftInfo[] infos = new GiftMessages.GiftInfo[pack.length / 2];
        for (int i = 0; i < infos.length; i++) {
            GiftMessages.GiftInfo info = new GiftMessages.GiftInfo();
            info.giftId = pack[2 * i];
            info.number = pack[2 * i + 1];
            GiftMessages.GiftItem gift = call.state(Catalogue.class).gifts.get(info.giftId);
            // the one item that is no gift: the hammer
            info.name = gift == null ? "锤子" : gift.name;
            info.giftDescription = gift == null ? "砸一次蛋" : "送给麦上的人";
            info.image = "gift/" + info.giftId + ".png";
            info.newUserGift = 1;
            infos[i] = info;
        }
        return infos;
    }

    /** The gifts on sale, by id, and the intimate gifts (gems), by id. */
    public static class Catalogue {
        final Map<Integer, GiftMessages.GiftItem> gifts = new LinkedHashMap<>();
        /**
         * Gems (category 1): bought in the mall (TransferHandlers), sent from the room panel's bag
         * to one player, they ask for an intimacy of the type that is their id (UserIntimateHandlers).
         */
        final Map<Integer, GiftMessages.GiftItem> gems = new LinkedHashMap<>();

        public Catalogue() {
            // the free flower (FlowerHandlers), first: the panel shows its stock on its first cell
            add(8, "鲜花", 0);
            add(1, "玫瑰", 1);
            add(2, "棒棒糖", 10);
            add(3, "跑车", 520);
            GiftMessages.GiftItem gem = new GiftMessages.GiftItem();
            gem.giftId = UserIntimateHandlers.BEST_FRIEND;
            gem.categoryId = 1;
            gem.name = "挚友宝石";
            gem.price = 100;
            // the panel's bag lists it (the app keeps the gems shown in rooms)
            gem.showInRoom = true;
            gem.imageUrl = "gift/" + gem.giftId + ".png";
            gem.version = "1";
            gem.giftDescription = "送给一个人，邀请对方成为挚友";
            gems.put(gem.giftId, gem);
        }

        public synchronized GiftMessages.GiftItem add(int id, String name, int price) {
            GiftMessages.GiftItem item = new GiftMessages.GiftItem();
            item.giftId = id;
            item.name = name;
            item.price = price;
            item.showInRoom = true;
            item.imageUrl = "gift/" + id + ".png";
            // the picture the room's gift effects fly and slide in (the gift's own)
            item.imgSmallAnim = item.imageUrl;
            item.version = "1";
            // every gift sits on the room panel's one gift tab and may go to several seats
            item.classify = GIFT_TAB;
            item.allSend = true;
            // the counts the panel's count choice offers
            item.giftNumber = GIFT_NUMBERS;
            // on sale (the gift's detail says 礼物热销中; 0 would say it was taken off sale)
            item.giftDetail = 1;
            // the mall's 赠送 may give it from the bag to another player (TransferHandlers)
            item.transfer = 1;
            gifts.put(id, item);
            return item;
        }

        synchronized GiftMessages.GiftItem get(int id) throws RpcError {
            GiftMessages.GiftItem item = gifts.get(id);
            if (item == null) {
                throw new RpcError(ERR_NO_SUCH_GIFT, "礼物不存在");
            }
            return item;
        }
    }

    /** Gold, gift tickets and bag of each user, and each room's gift takings. */
    public static class Wallets {
        final Map<Long, Long> gold = new HashMap<>();
        final Map<Long, Long> tickets = new HashMap<>();
        final Map<Long, Map<Integer, Integer>> bags = new HashMap<>();
        final Map<Long, Long> roomTakings = new HashMap<>();
        /** In each room, what each user gave (wealth) and got (charm): room id to user id to worth. */
        final Map<Long, Map<Long, Long>> roomWealth = new HashMap<>();
        final Map<Long, Map<Long, Long>> roomCharm = new HashMap<>();
        /** Each user's gift bills, newest first: type 1 received, type 2 sent. */
        final Map<Long, List<GiftMessages.DataItem>> bills = new HashMap<>();

        public synchronized long gold(long uid) {
            Long value = gold.get(uid);
            return value == null ? 0 : value;
        }

        public synchronized void addGold(long uid, long amount) {
            gold.put(uid, gold(uid) + amount);
        }

        public synchronized long tickets(long uid) {
            Long value = tickets.get(uid);
            return value == null ? 0 : value;
        }

        public synchronized int bagCount(long uid, int giftId) {
            Map<Integer, Integer> bag = bags.get(uid);
            Integer n = bag == null ? null : bag.get(giftId);
            return n == null ? 0 : n;
        }

        static void add(Map<Long, Map<Long, Long>> byRoom, long roomId, long uid, long worth) {
            Map<Long, Long> room = byRoom.get(roomId);
            if (room == null) {
                room = new HashMap<>();
                byRoom.put(roomId, room);
            }
            Long value = room.get(uid);
            room.put(uid, (value == null ? 0 : value) + worth);
        }

        public synchronized long roomTakings(long roomId) {
            Long value = roomTakings.get(roomId);
            return value == null ? 0 : value;
        }

        synchronized void addTickets(long uid, long amount) {
            tickets.put(uid, tickets(uid) + amount);
        }

        synchronized void bill(long uid, int type, Accounts.Account other, int giftId, int giftNum, long gold) {
            GiftMessages.DataItem item = new GiftMessages.DataItem();
            item.type = type;
            item.fansId = other.id;
            item.fansName = other.nickname;
            item.fansIcon = other.avatar;
            item.giftId = giftId;
            item.giftNum = giftNum;
            item.gold = (int) gold;
            item.createAt = System.currentTimeMillis() / 1000;
            List<GiftMessages.DataItem> list = bills.get(uid);
            if (list == null) {
                list = new ArrayList<>();
                bills.put(uid, list);
            }
            list.add(0, item);
        }

        synchronized void pay(long uid, long amount) throws RpcError {
            if (gold(uid) < amount) {
                throw new RpcError(ERR_NO_MONEY, "余额不足，请充值");
            }
            gold.put(uid, gold(uid) - amount);
        }

        synchronized void addToBag(long uid, int giftId, int n) {
            Map<Integer, Integer> bag = bags.get(uid);
            if (bag == null) {
                bag = new LinkedHashMap<>();
                bags.put(uid, bag);
            }
            bag.put(giftId, bagCount(uid, giftId) + n);
        }
    }

    static final int PUSH_BALANCE = 300101;

    /** Tells uid's app its balance (push 300101, the wallet), as after each change of its gold. */
    static void pushBalance(Call call, long uid) {
        Wallets wallets = call.state(Wallets.class);
        GameMessages.WalletBalance balance = new GameMessages.WalletBalance();
        synchronized (wallets) {
            balance.gold = (int) wallets.gold(uid);
            balance.giftTicket = (int) wallets.tickets(uid);
        }
        call.push(uid, PUSH_BALANCE, balance);
    }

    static final int PUSH_WEALTH_LEVEL = 500007;
    static final int PUSH_CHARM_LEVEL = 500006;

    /**
     * Tells the sender of a gift his wealth level (push 500007, old and new level and the wealth)
     * when the gift changed it from oldLevel; the app's profile, level page and room chat follow it.
     */
    static void pushWealthLevel(Call call, Accounts.Account user, int oldLevel) {
        ImageProtos.ProgressData data = new ImageProtos.ProgressData();
        data.wealthLevel = UserInfoHandlers.level(user.wealth);
        if (data.wealthLevel != oldLevel) {
            data.id = user.id;
            data.name = user.nickname;
            data.oldWealthLevel = oldLevel;
            data.wealth = user.wealth;
            call.push(user.id, PUSH_WEALTH_LEVEL, data);
        }
    }

    /** As pushWealthLevel, a receiver's charm level (push 500006). */
    static void pushCharmLevel(Call call, Accounts.Account receiver, int oldLevel) {
        ImageProtos.ChangeData data = new ImageProtos.ChangeData();
        data.charmLevel = UserInfoHandlers.level(receiver.charm);
        if (data.charmLevel != oldLevel) {
            data.id = receiver.id;
            data.name = receiver.nickname;
            data.oldCharmLevel = oldLevel;
            data.charm = receiver.charm;
            call.push(receiver.id, PUSH_CHARM_LEVEL, data);
        }
    }

    static final int PUSH_GIFT_BROADCAST = 400101;

    /**
     * Tells everyone in the room of a send it accepted (push 400101, the room's gift broadcast):
     * one line per receiver, which each app shows in its chat, animates and records.
     */
    static void pushGifts(Call call, long roomId, Accounts.Account user, List<Accounts.Account> receivers, int giftId, int giftNum) {
        GiftMessages.GiftBroadcastList list = new GiftMessages.GiftBroadcastList();
        list.giftBroadcast = new GiftMessages.GiftMessage[receivers.size()];
        GiftMessages.GiftItem gift = call.state(Catalogue.class).gifts.get(giftId);
        long worth = gift == null ? 0 : (long) gift.price * giftNum;
        for (int i = 0; i < receivers.size(); i++) {
            Accounts.Account receiver = receivers.get(i);
            GiftMessages.GiftMessage m = new GiftMessages.GiftMessage();
            m.id = user.id;
            m.name = user.nickname;
            m.icon = user.avatar;
            m.giftEntry = giftId;
            m.giftNum = giftNum;
            m.receiveId = receiver.id;
            m.receiveName = receiver.nickname;
            m.receiveIcon = receiver.avatar;
            m.roomId = roomId;
            m.timeStamp = MakeFriendHandlers.now();
            // the line's background, by the send's worth (the item that slides in over the room)
            m.bgType = worth < 100 ? 1 : worth < 1000 ? 2 : 3;
            // type false: a gift in the room it was given in (true would also fly it over every room)
            list.giftBroadcast[i] = m;
        }
        for (long member : RoomEventHandlers.members(call, roomId)) {
            call.push(member, PUSH_GIFT_BROADCAST, list);
        }
    }

    /**
     * Gives giftNum of the gift to each receiver and moves wealth, charm and room takings: taken
     * from the sender's bag when the bag holds that gift (the panel then checks no gold; the
     * request names no tab), else paid with gold.
     */
    static GiftMessages.GiftSendMsg present(Call call, long[] toIds, int giftId, int giftNum) throws RpcError {
        long uid = call.requireUser().id;
        boolean fromBag = call.state(Wallets.class).bagCount(uid, giftId) > 0;
        GiftMessages.GiftSendMsg rsp = present(call, toIds, giftId, giftNum, fromBag);
        if (fromBag) {
            EggStoreHandlers.pushBag(call, uid, giftId);
        }
        return rsp;
    }

    /** As present, the gifts taken from the sender's bag instead of paid with gold when fromBag. */
    static GiftMessages.GiftSendMsg present(Call call, long[] toIds, int giftId, int giftNum, boolean fromBag) throws RpcError {
        Accounts.Account user = call.requireUser();
        GiftMessages.GiftItem gift = call.state(Catalogue.class).get(giftId);
        if (giftNum <= 0 || toIds.length == 0) {
            throw new RpcError(ERR_BAD_NUMBER, "数量错误");
        }
        List<Accounts.Account> receivers = new ArrayList<>();
        for (long toId : toIds) {
            Accounts.Account receiver = call.accounts().byId(toId);
            if (receiver == null) {
                throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
            }
            receivers.add(receiver);
        }
        long each = (long) gift.price * giftNum;
        Wallets wallets = call.state(Wallets.class);
        Long roomId;
        int oldWealthLevel;
        // the levels before the gift, for the level pushes
        int[] oldCharmLevels = new int[receivers.size()];
        synchronized (wallets) {
            oldWealthLevel = UserInfoHandlers.level(user.wealth);
            for (int i = 0; i < oldCharmLevels.length; i++) {
                oldCharmLevels[i] = UserInfoHandlers.level(receivers.get(i).charm);
            }
            if (!fromBag) {
                wallets.pay(user.id, each * receivers.size());
            } else if (wallets.bagCount(user.id, giftId) < giftNum * receivers.size()) {
                throw new RpcError(ERR_EMPTY_BAG, "背包礼物不足");
            } else {
                wallets.addToBag(user.id, giftId, -giftNum * receivers.size());
            }
            user.wealth += each * receivers.size();
            for (Accounts.Account receiver : receivers) {
                receiver.charm += each;
                // the receiver gets the gift's worth as gift tickets, which exchange for gold
                wallets.addTickets(receiver.id, each);
                wallets.bill(receiver.id, 1, user, giftId, giftNum, each);
                wallets.bill(user.id, 2, receiver, giftId, giftNum, each);
            }
            RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
            synchronized (rooms) {
                roomId = rooms.roomOfUser.get(user.id);
            }
            if (roomId != null) {
                wallets.roomTakings.put(roomId, wallets.roomTakings(roomId) + each * receivers.size());
                Wallets.add(wallets.roomWealth, roomId, user.id, each * receivers.size());
                for (Accounts.Account receiver : receivers) {
                    Wallets.add(wallets.roomCharm, roomId, receiver.id, each);
                }
                PkHandlers.gift(call, roomId, user, receivers, each);
                MakeFriendHandlers.gift(call, roomId, user, receivers, giftId, giftNum, each);
                RoomEventHandlers.gift(call, roomId, each * receivers.size());
                RoomHandlers.chairCharm(call, roomId, receivers, each);
            }
        }
        if (roomId != null) {
            pushGifts(call, roomId, user, receivers, giftId, giftNum);
        }
        pushBalance(call, user.id);
        for (Accounts.Account receiver : receivers) {
            pushBalance(call, receiver.id);
        }
        pushWealthLevel(call, user, oldWealthLevel);
        for (int i = 0; i < receivers.size(); i++) {
            pushCharmLevel(call, receivers.get(i), oldCharmLevels[i]);
        }
        GiftMessages.GiftSendMsg rsp = new GiftMessages.GiftSendMsg();
        rsp.id = user.id;
        rsp.name = user.nickname;
        rsp.icon = user.avatar;
        rsp.toIds = toIds;
        rsp.giftEntry = giftId;
        rsp.giftNum = giftNum;
        return rsp;
    }

    @Override
    public void register(HandlerRegistry registry) {
        // each gift's picture (imageUrl, under the app's CDN host): a plain placeholder
        registry.http("/gift/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
                try {
                    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
                    java.awt.Graphics2D g = image.createGraphics();
                    g.setColor(new java.awt.Color(0xEC407A));
                    g.fillRect(0, 0, 96, 96);
                    g.dispose();
                    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                    javax.imageio.ImageIO.write(image, "png", png);
                    exchange.sendResponseHeaders(200, png.size());
                    try (java.io.OutputStream out = exchange.getResponseBody()) {
                        png.writeTo(out);
                    }
                } finally {
                    exchange.close();
                }
            }
        });
        registry.on(GIFT, "GetGiftConfig", GiftMessages.EmptyRequest2.class, new Handler<GiftMessages.EmptyRequest2>() {
            @Override
            public GiftMessages.RewardConfig handle(Call call, GiftMessages.EmptyRequest2 req) {
                Catalogue catalogue = call.state(Catalogue.class);
                GiftMessages.RewardConfig rsp = new GiftMessages.RewardConfig();
                synchronized (catalogue) {
                    List<GiftMessages.GiftItem> gifts = new ArrayList<>(catalogue.gifts.values());
                    gifts.addAll(catalogue.gems.values());
                    rsp.gifts = gifts.toArray(new GiftMessages.GiftItem[0]);
                }
                GiftMessages.Tab tab = new GiftMessages.Tab();
                tab.id = GIFT_TAB;
                tab.name = "礼物";
                tab.isDefault = true;
                tab.showPlace = 1;
                GiftMessages.Tab bag = new GiftMessages.Tab();
                bag.id = BAG_TAB;
                bag.name = "背包";
                bag.isBag = true;
                bag.showPlace = 1;
                rsp.classifyList = new GiftMessages.Tab[]{tab, bag};
                rsp.firstCharage = newcomerPack(call, 0);
                rsp.dayOne = newcomerPack(call, 1);
                rsp.dayTow = newcomerPack(call, 2);
                rsp.dayThree = newcomerPack(call, 3);
                return rsp;
            }
        });
        // the gifts of a room (the bag tab lists the bag's gifts by it): every gift on sale
        registry.on(GIFT, "GetRoomGift", GiftMessages.RoomIdInfo.class, new Handler<GiftMessages.RoomIdInfo>() {
            @Override
            public GiftMessages.RoomIdList handle(Call call, GiftMessages.RoomIdInfo req) {
                Catalogue catalogue = call.state(Catalogue.class);
                GiftMessages.RoomIdList rsp = new GiftMessages.RoomIdList();
                rsp.roomId = req.roomId;
                synchronized (catalogue) {
                    rsp.list = new int[catalogue.gifts.size()];
                    int i = 0;
                    for (int id : catalogue.gifts.keySet()) {
                        rsp.list[i++] = id;
                    }
                }
                return rsp;
            }
        });
        registry.on(GIFT, "Present", GiftMessages.GiftSingleMsg.class, new Handler<GiftMessages.GiftSingleMsg>() {
            @Override
            public GiftMessages.GiftSendMsg handle(Call call, GiftMessages.GiftSingleMsg req) throws RpcError {
                return present(call, new long[]{req.toId}, req.giftEntry, req.giftNum);
            }
        });
        registry.on(GIFT, "BatchPresent", GiftMessages.GiftBatchMsg.class, new Handler<GiftMessages.GiftBatchMsg>() {
            @Override
            public GiftMessages.GiftSendMsg handle(Call call, GiftMessages.GiftBatchMsg req) throws RpcError {
                return present(call, req.toIds, req.giftEntry, req.giftNum);
            }
        });
        // the bag's clear button: every gift of the sender's bag goes to the one receiver
        registry.on(GIFT, "PresentAllBag", GiftMessages.ToPlayerMessage.class, new Handler<GiftMessages.ToPlayerMessage>() {
            @Override
            public GiftMessages.EmptyRequest handle(Call call, GiftMessages.ToPlayerMessage req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Catalogue catalogue = call.state(Catalogue.class);
                Wallets wallets = call.state(Wallets.class);
                java.util.Set<Integer> giftIds;
                synchronized (catalogue) {
                    giftIds = new java.util.HashSet<>(catalogue.gifts.keySet());
                }
                Map<Integer, Integer> gifts = new LinkedHashMap<>();
                synchronized (wallets) {
                    Map<Integer, Integer> bag = wallets.bags.get(user.id);
                    if (bag != null) {
                        for (Map.Entry<Integer, Integer> e : bag.entrySet()) {
                            if (e.getValue() > 0 && giftIds.contains(e.getKey())) {
                                gifts.put(e.getKey(), e.getValue());
                            }
                        }
                    }
                }
                if (gifts.isEmpty()) {
                    throw new RpcError(ERR_EMPTY_BAG, "背包里没有礼物");
                }
                int[] changed = new int[gifts.size()];
                int i = 0;
                for (Map.Entry<Integer, Integer> e : gifts.entrySet()) {
                    present(call, new long[]{req.toPlayerId}, e.getKey(), e.getValue(), true);
                    changed[i++] = e.getKey();
                }
                EggStoreHandlers.pushBag(call, user.id, changed);
                return new GiftMessages.EmptyRequest();
            }
        });
        // the newcomer pack: the days taken, and how long ago the user registered (seconds)
        registry.on(GIFT, "GetNewUser", GiftMessages.EmptyRequest3.class, new Handler<GiftMessages.EmptyRequest3>() {
            @Override
            public GiftMessages.TimedUintList handle(Call call, GiftMessages.EmptyRequest3 req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Newcomers newcomers = call.state(Newcomers.class);
                GiftMessages.TimedUintList rsp = new GiftMessages.TimedUintList();
                synchronized (newcomers) {
                    java.util.Set<Integer> days = newcomers.taken.get(user.id);
                    rsp.list = days == null ? new int[0] : days.stream().mapToInt(Integer::intValue).toArray();
                }
                rsp.timeLength = (System.currentTimeMillis() - user.createdAt) / 1000;
                return rsp;
            }
        });
        // a day of the newcomer pack into the bag: day 1 on the day of registration, day 2 the next
        // calendar day, day 3 the one after (as the app counts them), each once
        registry.on(GIFT, "RewardNewUser", GiftMessages.DayRequest.class, new Handler<GiftMessages.DayRequest>() {
            @Override
            public GiftMessages.UintList handle(Call call, GiftMessages.DayRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                if (req.day < 0 || req.day >= NEWCOMER_PACKS.length) {
                    throw new RpcError(ERR_NEWCOMER, "礼包不存在");
                }
                Newcomers newcomers = call.state(Newcomers.class);
                synchronized (newcomers) {
                    java.util.Set<Integer> days = newcomers.taken.get(user.id);
                    if (days != null && days.contains(req.day)) {
                        throw new RpcError(ERR_NEWCOMER, "该礼包已领取");
                    }
                    // no charge is ever paid here (PayHandlers)
                    if (req.day == 0) {
                        throw new RpcError(ERR_NEWCOMER, "首次充值后才能领取");
                    }
                    int today = com.telbenia.app.activitys.award.NewUserGiftUtil.countDays(System.currentTimeMillis() - user.createdAt) + 1;
                    if (req.day != today) {
                        throw new RpcError(ERR_NEWCOMER, req.day > today ? "未到领取时间" : "已过领取时间");
                    }
                    if (days == null) {
                        days = new java.util.TreeSet<>();
                        newcomers.taken.put(user.id, days);
                    }
                    days.add(req.day);
                }
                int[] pack = NEWCOMER_PACKS[req.day];
                GiftMessages.UintList rsp = new GiftMessages.UintList();
                rsp.list = new int[pack.length / 2];
                Wallets wallets = call.state(Wallets.class);
                for (int i = 0; i < rsp.list.length; i++) {
                    rsp.list[i] = pack[2 * i];
                    wallets.addToBag(user.id, pack[2 * i], pack[2 * i + 1]);
                }
                EggStoreHandlers.pushBag(call, user.id, rsp.list);
                return rsp;
            }
        });
        registry.on(GIFT, "BuyGift", GiftMessages.GiftAmount.class, new Handler<GiftMessages.GiftAmount>() {
            @Override
            public GiftMessages.EmptyBody handle(Call call, GiftMessages.GiftAmount req) throws RpcError {
                Accounts.Account user = call.requireUser();
                GiftMessages.GiftItem gift = call.state(Catalogue.class).get(req.giftId);
                if (req.amount <= 0) {
                    throw new RpcError(ERR_BAD_NUMBER, "数量错误");
                }
                Wallets wallets = call.state(Wallets.class);
                synchronized (wallets) {
                    wallets.pay(user.id, (long) gift.price * req.amount);
                    wallets.addToBag(user.id, req.giftId, req.amount);
                }
                pushBalance(call, user.id);
                EggStoreHandlers.pushBag(call, user.id, req.giftId);
                return new GiftMessages.EmptyBody();
            }
        });
        registry.on(GIFT, "BillDetail", GiftMessages.PageInfo.class, new Handler<GiftMessages.PageInfo>() {
            @Override
            public GiftMessages.PagedData handle(Call call, GiftMessages.PageInfo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Wallets wallets = call.state(Wallets.class);
                List<GiftMessages.DataItem> page = new ArrayList<>();
                int count = 0;
                int pageNo = Math.max(1, req.page);
                synchronized (wallets) {
                    List<GiftMessages.DataItem> all = wallets.bills.get(user.id);
                    if (all != null) {
                        for (GiftMessages.DataItem item : all) {
                            if (item.type == req.type) {
                                if (count >= (pageNo - 1) * BILL_PAGE_SIZE && count < pageNo * BILL_PAGE_SIZE) {
                                    page.add(item);
                                }
                                count++;
                            }
                        }
                    }
                }
                GiftMessages.PagedData rsp = new GiftMessages.PagedData();
                rsp.type = req.type;
                rsp.page = pageNo;
                rsp.count = count;
                rsp.data = page.toArray(new GiftMessages.DataItem[0]);
                return rsp;
            }
        });
        registry.on(ASSETS, "GetMoney", GameMessages.EmptyRequest.class, new Handler<GameMessages.EmptyRequest>() {
            @Override
            public GameMessages.WalletInfo handle(Call call, GameMessages.EmptyRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Wallets wallets = call.state(Wallets.class);
                GameMessages.WalletInfo rsp = new GameMessages.WalletInfo();
                rsp.money = new GameMessages.WalletBalance();
                rsp.money.gold = (int) wallets.gold(user.id);
                rsp.money.giftTicket = (int) wallets.tickets(user.id);
                return rsp;
            }
        });
    }
}
