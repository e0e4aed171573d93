package server.handlers;

import app.room.RewardProtos;
import app.room.RoomMessages;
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
import java.util.Random;

/**
 * store.StoreExtObj and crackegg.CrackEggExtObj: the mall's goods, bought with gold into the bag,
 * and the egg draw: each smash uses one hammer (store asset 305, as EggManager buys it) from the
 * bag and draws one gift of the catalogue, weighted towards the cheap ones, into the bag.
 * assets.AssetsExtObj's bag calls: the bag's items and the assets config (entry 1: the hammer
 * ids); each change of the bag is pushed to its owner (300102, the changed items). The draw's texts
 * (GetCrackCopywriting: a JSON file this server serves, COPYWRITING) and its themes (GetCrackTheme:
 * the server holds none, so the app keeps its plain look). The hammer costs what the app's buy
 * dialog charges (MiaomiaoBuyDialog: 200 gold).
 */
public class EggStoreHandlers implements HandlerGroup {
    static final String STORE = "store.StoreExtObj";
    static final String EGG = "crackegg.CrackEggExtObj";
    static final int HAMMER = 305;
    /** The whole crack animation, in ms (GetCrackTime). */
    static final int CRACK_TIME_MS = 2000;
    static final int ERR_NO_SUCH_GOODS = 33001;
    static final int ERR_NO_HAMMER = 33002;
    static final int PUSH_BAG = 300102;
    static final int HAMMER_PRICE = 200;
    /** The draw's texts, served under the app's resource host (EggCopywritingMgr downloads them). */
    static final String COPYWRITING = "/egg/copywriting.json";
    static final String COPYWRITING_JSON = "{\"title\":\"砸蛋\",\"name\":\"砸蛋\",\"tool\":\"锤子\",\"unit\":\"个\","
            + "\"eggChangeHappen\":\"砸蛋奖池已更新\",\"awardPoolFull\":\"\",\"eggHelpInfo\":[\"每次砸蛋消耗1个锤子\",\"砸中的礼物放入背包\"]}";

    /** Pushes the counts of the given items of uid's bag to uid. */
    static void pushBag(Call call, long uid, int... giftIds) {
        GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
        app.room.GameMessages.ItemListRequest push = new app.room.GameMessages.ItemListRequest();
        push.items = new app.room.EffectGroup.ItemEntry[giftIds.length];
        for (int i = 0; i < giftIds.length; i++) {
            push.items[i] = new app.room.EffectGroup.ItemEntry();
            push.items[i].giftId = giftIds[i];
            push.items[i].amount = wallets.bagCount(uid, giftIds[i]);
        }
        call.server.push(uid, PUSH_BAG, push);
    }

    static final int PUSH_KEEPSAKE = 301001;
    static final int ERR_NO_REWARD = 33003;

    /** Keepsakes given to players, claimable once each, by reward flag. */
    public static class Keepsakes {
        final Map<String, RewardProtos.RewardRecord> open = new LinkedHashMap<>();
        final Map<String, Long> owner = new LinkedHashMap<>();
        int nextId = 1;
    }

    /** Gives uid a keepsake to claim: a system notice (push 301001) whose flag RewardBuy claims. */
    static void giveKeepsake(Call call, long uid, String msg) {
        Keepsakes keepsakes = call.state(Keepsakes.class);
        RewardProtos.RewardRecord record = new RewardProtos.RewardRecord();
        synchronized (keepsakes) {
            record.id = keepsakes.nextId++;
            record.msg = msg;
            record.created = System.currentTimeMillis() / 1000;
            record.rewardFlag = uid + "-" + record.id;
            keepsakes.open.put(record.rewardFlag, record);
            keepsakes.owner.put(record.rewardFlag, uid);
        }
        call.server.push(uid, PUSH_KEEPSAKE, record);
    }

    /** The mall's goods, by store id. */
    public static class Store {
        final Map<Integer, RewardProtos.StoreAsset> goods = new LinkedHashMap<>();

        public Store() {
            add(1, HAMMER, "锤子", HAMMER_PRICE);
            UserDecorHandlers.stock(this);
            TransferHandlers.stock(this);
        }

        public synchronized RewardProtos.StoreAsset add(int id, int assetId, String name, long price) {
            RewardProtos.StoreAsset asset = new RewardProtos.StoreAsset();
            asset.id = id;
            asset.assetId = assetId;
            asset.assetName = name;
            asset.price = price;
            asset.active = 1;
            asset.status = 1;
            goods.put(id, asset);
            return asset;
        }
    }

    /** The draw's randomness; a test may seed it. */
    public static class Draw {
        public Random random = new Random();
    }

    /** Every draw the server answered, oldest first (the egg's record banner, GetCrackLogHorse). */
    public static class CrackLog {
        final List<RoomMessages.CrackLogItem> draws = new ArrayList<>();
    }

    /** Draws count gifts for uid, each for one hammer, into the bag. */
    static List<RoomMessages.Award> crack(Call call, int crackType, int count) throws RpcError {
        Accounts.Account user = call.requireUser();
        GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
        GiftHandlers.Catalogue catalogue = call.state(GiftHandlers.Catalogue.class);
        List<RoomMessages.Award> awards = new ArrayList<>();
        List<Integer> wonIds = new ArrayList<>();
        wonIds.add(HAMMER);
        synchronized (wallets) {
            if (count <= 0 || wallets.bagCount(user.id, HAMMER) < count) {
                throw new RpcError(ERR_NO_HAMMER, "锤子不足");
            }
            wallets.addToBag(user.id, HAMMER, -count);
            List<app.room.GiftMessages.GiftItem> pool;
            synchronized (catalogue) {
                pool = new ArrayList<>(catalogue.gifts.values());
            }
            // the free flower is no prize
            pool.removeIf(gift -> gift.price == 0);
            // weight of a gift: inversely to its price
            double total = 0;
            for (app.room.GiftMessages.GiftItem gift : pool) {
                total += 1.0 / Math.max(1, gift.price);
            }
            Random random = call.state(Draw.class).random;
            for (int i = 0; i < count; i++) {
                double x = random.nextDouble() * total;
                app.room.GiftMessages.GiftItem won = pool.get(pool.size() - 1);
                for (app.room.GiftMessages.GiftItem gift : pool) {
                    x -= 1.0 / Math.max(1, gift.price);
                    if (x < 0) {
                        won = gift;
                        break;
                    }
                }
                wallets.addToBag(user.id, won.giftId, 1);
                wonIds.add(won.giftId);
                RoomMessages.Award award = new RoomMessages.Award();
                award.crackType = crackType;
                award.giftId = won.giftId;
                award.giftName = won.name;
                award.giftNum = 1;
                awards.add(award);
                RoomMessages.CrackLogItem draw = new RoomMessages.CrackLogItem();
                draw.crackType = crackType;
                draw.giftIcon = won.imageUrl;
                draw.giftName = won.name;
                draw.giftNum = 1;
                draw.playerId = user.id;
                draw.nickName = user.nickname;
                draw.winningTime = System.currentTimeMillis() / 1000;
                CrackLog log = call.state(CrackLog.class);
                synchronized (log) {
                    log.draws.add(draw);
                }
            }
        }
        announce(call, user, awards);
        int[] changed = new int[wonIds.size()];
        for (int i = 0; i < changed.length; i++) {
            changed[i] = wonIds.get(i);
        }
        pushBag(call, user.id, changed);
        return awards;
    }

    static final int PUSH_AWARD = 401101;

    /** Tells the drawer's room (or the drawer alone, outside a room) each prize (push 401101). */
    static void announce(Call call, Accounts.Account user, List<RoomMessages.Award> awards) {
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        List<Long> to = new ArrayList<>();
        long roomId = 0;
        synchronized (rooms) {
            Long id = rooms.roomOfUser.get(user.id);
            RoomHandlers.Room room = id == null ? null : rooms.rooms.get(id);
            if (room != null) {
                roomId = room.id;
                to.addAll(room.members);
            } else {
                to.add(user.id);
            }
        }
        for (RoomMessages.Award award : awards) {
            RoomMessages.FreeAwardInfo info = new RoomMessages.FreeAwardInfo();
            info.playerId = user.id;
            info.id2 = user.id;
            info.playerNickname = user.nickname;
            info.headImg = user.avatar;
            info.roomId = roomId;
            info.awardId = award.giftId;
            info.awardNum = award.giftNum;
            info.freeId = HAMMER;
            info.freeNum = 1;
            info.msg = "砸中了" + award.giftName;
            for (long uid : to) {
                call.push(uid, PUSH_AWARD, info);
            }
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        Map<String, byte[]> texts = new java.util.HashMap<>();
        texts.put(COPYWRITING, COPYWRITING_JSON.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        registry.files(COPYWRITING, texts);
        registry.on(EGG, "GetCrackCopywriting", RoomMessages.EmptyReply.class, new Handler<RoomMessages.EmptyReply>() {
            @Override
            public RoomMessages.Banner2 handle(Call call, RoomMessages.EmptyReply req) {
                RoomMessages.Banner2 rsp = new RoomMessages.Banner2();
                rsp.title = "砸蛋";
                rsp.copywritingUrl = COPYWRITING.substring(1);
                return rsp;
            }
        });
        registry.on(EGG, "GetCrackTheme", RoomMessages.EmptyInfo.class, new Handler<RoomMessages.EmptyInfo>() {
            @Override
            public RoomMessages.ThemeList handle(Call call, RoomMessages.EmptyInfo req) {
                return new RoomMessages.ThemeList();
            }
        });
        registry.on(GiftHandlers.ASSETS, "GetAssetsConf", app.room.GameMessages.EmptyResponse.class, new Handler<app.room.GameMessages.EmptyResponse>() {
            @Override
            public app.room.GameMessages.AssetsConfResponse handle(Call call, app.room.GameMessages.EmptyResponse req) {
                app.room.GameMessages.IconInfo hammers = new app.room.GameMessages.IconInfo();
                hammers.list = new app.room.GameMessages.IdInfo[] {new app.room.GameMessages.IdInfo()};
                hammers.list[0].id = HAMMER;
                app.room.GameMessages.AssetsConfResponse rsp = new app.room.GameMessages.AssetsConfResponse();
                rsp.assetsConf = new java.util.HashMap<>();
                rsp.assetsConf.put(1, hammers);
                return rsp;
            }
        });
        registry.on(GiftHandlers.ASSETS, "GetBag", app.room.GameMessages.EmptyItem.class, new Handler<app.room.GameMessages.EmptyItem>() {
            @Override
            public app.room.GameMessages.ItemListResponse handle(Call call, app.room.GameMessages.EmptyItem req) throws RpcError {
                Accounts.Account user = call.requireUser();
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                List<app.room.EffectGroup.ItemEntry> items = new ArrayList<>();
                synchronized (wallets) {
                    Map<Integer, Integer> bag = wallets.bags.get(user.id);
                    if (bag != null) {
                        for (Map.Entry<Integer, Integer> e : bag.entrySet()) {
                            app.room.EffectGroup.ItemEntry item = new app.room.EffectGroup.ItemEntry();
                            item.giftId = e.getKey();
                            item.amount = e.getValue();
                            items.add(item);
                        }
                    }
                }
                app.room.GameMessages.ItemListResponse rsp = new app.room.GameMessages.ItemListResponse();
                rsp.items = items.toArray(new app.room.EffectGroup.ItemEntry[0]);
                return rsp;
            }
        });
        registry.on(STORE, "GetStoreConf", RewardProtos.PlayerRewardFlags.class, new Handler<RewardProtos.PlayerRewardFlags>() {
            @Override
            public RewardProtos.StoreList handle(Call call, RewardProtos.PlayerRewardFlags req) {
                Store store = call.state(Store.class);
                RewardProtos.StoreList rsp = new RewardProtos.StoreList();
                synchronized (store) {
                    rsp.store = store.goods.values().toArray(new RewardProtos.StoreAsset[0]);
                }
                return rsp;
            }
        });
        registry.on(STORE, "Buy", RewardProtos.ItemReward.class, new Handler<RewardProtos.ItemReward>() {
            @Override
            public RewardProtos.GoldReward handle(Call call, RewardProtos.ItemReward req) throws RpcError {
                Accounts.Account user = call.requireUser();
                RewardProtos.StoreAsset asset;
                Store store = call.state(Store.class);
                synchronized (store) {
                    asset = store.goods.get(req.id);
                }
                if (asset == null || req.num <= 0) {
                    throw new RpcError(ERR_NO_SUCH_GOODS, "商品不存在");
                }
                // dress-up and pretty IDs go to their owner's effects or pretty IDs, not the bag
                boolean dressUp = UserDecorHandlers.sellable(call, user.id, asset, req.num);
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                RewardProtos.GoldReward rsp = new RewardProtos.GoldReward();
                synchronized (wallets) {
                    wallets.pay(user.id, asset.price * req.num);
                    if (!dressUp) {
                        wallets.addToBag(user.id, asset.assetId, req.num);
                    }
                    // the gold paid and the count bought, as the app's purchase line names them
                    // (egg_buy_hammer_tip); the balance and the bag go by their pushes
                    rsp.gold = asset.price * req.num;
                    rsp.num = req.num;
                }
                if (dressUp) {
                    UserDecorHandlers.deliver(call, user.id, asset);
                } else {
                    pushBag(call, user.id, asset.assetId);
                }
                GiftHandlers.pushBalance(call, user.id);
                return rsp;
            }
        });
        // The receiver claims a keepsake once, by its flag.
        registry.on(STORE, "RewardBuy", RewardProtos.RewardFlagInfo.class, new Handler<RewardProtos.RewardFlagInfo>() {
            @Override
            public RewardProtos.RewardInfo handle(Call call, RewardProtos.RewardFlagInfo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Keepsakes keepsakes = call.state(Keepsakes.class);
                RewardProtos.RewardRecord record;
                synchronized (keepsakes) {
                    Long owner = keepsakes.owner.get(req.rewardFlag);
                    if (owner == null || owner != user.id || !keepsakes.open.containsKey(req.rewardFlag)) {
                        throw new RpcError(ERR_NO_REWARD, "奖励已领取或不存在");
                    }
                    record = keepsakes.open.remove(req.rewardFlag);
                }
                RewardProtos.RewardInfo rsp = new RewardProtos.RewardInfo();
                rsp.reward = record.msg;
                return rsp;
            }
        });
        // The draws the egg's record banner shows, newest first, a page at a time (pages from 1).
        registry.on(EGG, "GetCrackLogHorse", RoomMessages.PageRequest.class, new Handler<RoomMessages.PageRequest>() {
            @Override
            public RoomMessages.CrackLogPage handle(Call call, RoomMessages.PageRequest req) throws RpcError {
                call.requireUser();
                CrackLog log = call.state(CrackLog.class);
                List<RoomMessages.CrackLogItem> newest;
                synchronized (log) {
                    newest = new ArrayList<>(log.draws);
                }
                java.util.Collections.reverse(newest);
                int size = req.pageSize > 0 ? req.pageSize : 20;
                int from = Math.min(newest.size(), Math.max(0, req.pageNo - 1) * size);
                RoomMessages.CrackLogPage rsp = new RoomMessages.CrackLogPage();
                rsp.total = newest.size();
                rsp.crackLog = newest.subList(from, Math.min(newest.size(), from + size)).toArray(new RoomMessages.CrackLogItem[0]);
                return rsp;
            }
        });
        registry.on(EGG, "GetCrackTime", RoomMessages.EmptyRequest.class, new Handler<RoomMessages.EmptyRequest>() {
            @Override
            public RoomMessages.TimeInfo handle(Call call, RoomMessages.EmptyRequest req) {
                RoomMessages.TimeInfo rsp = new RoomMessages.TimeInfo();
                rsp.time = CRACK_TIME_MS;
                return rsp;
            }
        });
        registry.on(EGG, "CrackEgg", RoomMessages.CrackSetting.class, new Handler<RoomMessages.CrackSetting>() {
            @Override
            public RoomMessages.AwardsResponse handle(Call call, RoomMessages.CrackSetting req) throws RpcError {
                RoomMessages.AwardsResponse rsp = new RoomMessages.AwardsResponse();
                rsp.awards = crack(call, req.crackType, 1).toArray(new RoomMessages.Award[0]);
                rsp.gold = (int) call.state(GiftHandlers.Wallets.class).gold(call.requireUser().id);
                return rsp;
            }
        });
        registry.on(EGG, "ManyCrackEgg", RoomMessages.CrackStatus.class, new Handler<RoomMessages.CrackStatus>() {
            @Override
            public RoomMessages.AwardList handle(Call call, RoomMessages.CrackStatus req) throws RpcError {
                RoomMessages.AwardList rsp = new RoomMessages.AwardList();
                rsp.awards = crack(call, req.crackType, req.num).toArray(new RoomMessages.Award[0]);
                return rsp;
            }
        });
    }
}
