// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.RoomMessages2;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * friend.FriendExtObj calls of intimate relations: a player's intimates and slots, the intimate
 * types' config, applying with a gem of the type from the bag (the target gets push 600001),
 * replying (the applicant gets push 600002; a refused gem goes back to the bag) and dismissing a
 * relation, and opening a slot. A best friend's title (IntimateTitle) costs TITLE_GOLD and shows on
 * both sides. The pair's shop (IntimateStore): its level and type, the room themes as its
 * backgrounds (RoomThemeHandlers, their pictures also served under the app's friend-background
 * path) and the mall's gifts as its goods (TransferHandlers); BuyIntimateGoods takes the gold and
 * gives a background to the room the buyer is in (as BuyDecorate does) or a gift to the bag.
 */
public class UserIntimateHandlers implements HandlerGroup {
    private static final String FRIEND = "friend.FriendExtObj";
    public static final int PUSH_APPLY = 600001;
    public static final int PUSH_REPLY = 600002;
    /** The slots every player has before opening more. */
    public static final int FIRST_SLOTS = 2;
    public static final int ERR_NO_SLOT = 6001;
    public static final int ERR_NO_APPLY = 6002;
    public static final int ERR_NOT_INTIMATE = 6003;
    /** The app's code for a gem the bag lacks (GiftSendPresenter opens its buy dialog). */
    public static final int ERR_NO_GEM = 38003;
    /** The best-friend intimacy, and the gem that asks for it (GiftHandlers.Catalogue). */
    public static final int BEST_FRIEND = 6001;
    /** What a new title costs (IntimateConfExt's changeTitleGold). */
    public static final int TITLE_GOLD = 100;
    /** A title's longest length (IntimateConfExt's titleMaxLen). */
    static final int TITLE_MAX_LEN = 6;
    /**
     * Short of gold for a title (the app offers the recharge), a title refused, short of gold in
     * the shop (ShopHelper's 金币不够哦), a good the shop does not sell.
     */
    public static final int ERR_TITLE_NO_GOLD = 32001;
    public static final int ERR_TITLE = 32002;
    public static final int ERR_SHOP_NO_GOLD = 38032;
    public static final int ERR_SHOP_NO_GOODS = 38035;
    /** Where the app loads a background's pictures (ImageUrls.friendShowPath, friendBgPath). */
    static final String BG_FILES = "/upload/resources/friend/bg/";

    /** Relations (both sides hold one), slots, and pending applications (target to applicant to type). */
    public static class Intimates {
        final Map<Long, List<RoomMessages2.FriendIntimacyInfo>> byPlayer = new HashMap<>();
        final Map<Long, Integer> slots = new HashMap<>();
        final Map<Long, Map<Long, Integer>> applies = new HashMap<>();

        public synchronized List<RoomMessages2.FriendIntimacyInfo> of(long playerId) {
            List<RoomMessages2.FriendIntimacyInfo> list = byPlayer.get(playerId);
            if (list == null) {
                list = new ArrayList<>();
                byPlayer.put(playerId, list);
            }
            return list;
        }

        public synchronized int slots(long playerId) {
            Integer n = slots.get(playerId);
            return n == null ? FIRST_SLOTS : n;
        }

        /** Makes a and b intimates of the given type. */
        public synchronized void join(Accounts.Account a, Accounts.Account b, int type) {
            of(a.id).add(entry(b, type));
            of(b.id).add(entry(a, type));
        }

        private static RoomMessages2.FriendIntimacyInfo entry(Accounts.Account friend, int type) {
            RoomMessages2.FriendIntimacyInfo info = new RoomMessages2.FriendIntimacyInfo();
            info.friendId = friend.id;
            info.friendName = friend.nickname;
            info.friendIcon = friend.avatar;
            info.friendSex = friend.sex;
            info.type = type;
            info.type2 = type;
            info.expLevel = 1;
            info.created = System.currentTimeMillis() / 1000;
            return info;
        }

        /** Records from's application to target for an intimate relation of the given type. */
        public synchronized void apply(long from, long target, int type) {
            Map<Long, Integer> pending = applies.get(target);
            if (pending == null) {
                pending = new HashMap<>();
                applies.put(target, pending);
            }
            pending.put(from, type);
        }

        /** a's relation with b, or null. */
        public synchronized RoomMessages2.FriendIntimacyInfo with(long a, long b) {
            for (RoomMessages2.FriendIntimacyInfo info : of(a)) {
                if (info.friendId == b) {
                    return info;
                }
            }
            return null;
        }

        synchronized void split(long a, long b) {
            for (long[] pair : new long[][] {{a, b}, {b, a}}) {
                List<RoomMessages2.FriendIntimacyInfo> list = of(pair[0]);
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).friendId == pair[1]) {
                        list.remove(i);
                    }
                }
            }
        }
    }

    /** One good of the shop: its id, the id it is bought by, its price in gold for num units. */
    static RoomMessages2.GoodsItem item(long goodsId, long buyId, String name, int gold, int num, String unit, boolean index, int type2) {
        RoomMessages2.GoodsItem item = new RoomMessages2.GoodsItem();
        item.goodsId = goodsId;
        item.goodsBuyId = buyId;
        item.goodsName = name;
        item.goldPrice = gold;
        item.goodsNum = num;
        item.unit = unit;
        item.isIndex = index;
        item.type2 = type2;
        item.backgroundLightColor = "#FFF0F5";
        item.backgroundDarkColor = "#FFD6E4";
        item.buttonBackColor = "#FF5C8A";
        item.buttonTitleColor = "#FFFFFF";
        return item;
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(FRIEND, "IntimateList", RoomMessages2.IntimateListReq.class, new Handler<RoomMessages2.IntimateListReq>() {
            @Override
            public RoomMessages2.ItemBag handle(Call call, RoomMessages2.IntimateListReq req) throws RpcError {
                long playerId = req.playerId != 0 ? req.playerId : call.requireUser().id;
                Intimates intimates = call.state(Intimates.class);
                RoomMessages2.ItemBag rsp = new RoomMessages2.ItemBag();
                synchronized (intimates) {
                    rsp.data = intimates.of(playerId).toArray(new RoomMessages2.FriendIntimacyInfo[0]);
                    rsp.slot = intimates.slots(playerId);
                }
                return rsp;
            }
        });
        // the intimate types (the intimate gifts' ids): 6001 best friend (its title can change), 6006 sweetheart
        registry.on(FRIEND, "IntimateConfExt", RoomMessages2.EmptyMessage.class, new Handler<RoomMessages2.EmptyMessage>() {
            @Override
            public RoomMessages2.ChangeTitleConfig handle(Call call, RoomMessages2.EmptyMessage req) {
                RoomMessages2.ChangeTitleConfig rsp = new RoomMessages2.ChangeTitleConfig();
                rsp.list = new HashMap<>();
                String[] names = {"挚友", "CP"};
                int[] types = {6001, 6006};
                for (int i = 0; i < names.length; i++) {
                    RoomMessages2.RoomStyle style = new RoomMessages2.RoomStyle();
                    style.intimateType = types[i];
                    style.name = names[i];
                    style.titleCanChange = i == 0;
                    style.zonePlayerNameColor = "#333333";
                    rsp.list.put(style.intimateType, style);
                }
                rsp.changeTitleMinLevel = 1;
                rsp.changeTitleGold = TITLE_GOLD;
                rsp.titleMaxLen = TITLE_MAX_LEN;
                return rsp;
            }
        });
        registry.on(FRIEND, "ApplyIntimate", RoomMessages2.ActionReply.class, new Handler<RoomMessages2.ActionReply>() {
            @Override
            public RoomMessages2.EmptyRequest3 handle(Call call, RoomMessages2.ActionReply req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Accounts.Account target = call.accounts().byId(req.playerId);
                if (target == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                Intimates intimates = call.state(Intimates.class);
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                synchronized (intimates) {
                    if (intimates.of(me.id).size() >= intimates.slots(me.id)) {
                        throw new RpcError(ERR_NO_SLOT, "挚友位已满");
                    }
                    // the application is the gem of its type, sent from the applicant's bag
                    synchronized (wallets) {
                        if (wallets.bagCount(me.id, req.type) < 1) {
                            throw new RpcError(ERR_NO_GEM, "宝石不足");
                        }
                        wallets.addToBag(me.id, req.type, -1);
                    }
                    intimates.apply(me.id, target.id, req.type);
                }
                EggStoreHandlers.pushBag(call, me.id, req.type);
                RoomMessages2.IntimacyInvite invite = new RoomMessages2.IntimacyInvite();
                invite.playerId = me.id;
                invite.playerName = me.nickname;
                invite.invitorIcon = me.avatar;
                invite.intimateType = req.type;
                call.push(target.id, PUSH_APPLY, invite);
                return new RoomMessages2.EmptyRequest3();
            }
        });
        registry.on(FRIEND, "ReplyIntimate", RoomMessages2.ActionRequest.class, new Handler<RoomMessages2.ActionRequest>() {
            @Override
            public RoomMessages2.EmptyMessage8 handle(Call call, RoomMessages2.ActionRequest req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Accounts.Account applicant = call.accounts().byId(req.playerId);
                Intimates intimates = call.state(Intimates.class);
                Integer type;
                synchronized (intimates) {
                    Map<Long, Integer> pending = intimates.applies.get(me.id);
                    type = pending == null ? null : pending.remove(req.playerId);
                    if (type == null || applicant == null) {
                        throw new RpcError(ERR_NO_APPLY, "申请已失效");
                    }
                    if (req.agree) {
                        if (intimates.of(me.id).size() >= intimates.slots(me.id)) {
                            throw new RpcError(ERR_NO_SLOT, "挚友位已满");
                        }
                        intimates.join(applicant, me, type);
                    } else {
                        // a refused gem goes back to the applicant's bag
                        call.state(GiftHandlers.Wallets.class).addToBag(applicant.id, type, 1);
                    }
                }
                if (!req.agree) {
                    EggStoreHandlers.pushBag(call, applicant.id, type);
                }
                RoomMessages2.IntimacyInvite result = new RoomMessages2.IntimacyInvite();
                result.playerId = me.id;
                result.playerName = me.nickname;
                result.intimateType = type;
                result.agree = req.agree;
                call.push(applicant.id, PUSH_REPLY, result);
                return new RoomMessages2.EmptyMessage8();
            }
        });
        registry.on(FRIEND, "DismissIntimate", RoomMessages2.PlayerIdMessage.class, new Handler<RoomMessages2.PlayerIdMessage>() {
            @Override
            public RoomMessages2.EmptyMessage7 handle(Call call, RoomMessages2.PlayerIdMessage req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Intimates intimates = call.state(Intimates.class);
                synchronized (intimates) {
                    int before = intimates.of(me.id).size();
                    intimates.split(me.id, req.playerId);
                    if (intimates.of(me.id).size() == before) {
                        throw new RpcError(ERR_NOT_INTIMATE, "你们不是挚友");
                    }
                }
                return new RoomMessages2.EmptyMessage7();
            }
        });
        registry.on(FRIEND, "AddIntimateSlot", RoomMessages2.EmptyMessage6.class, new Handler<RoomMessages2.EmptyMessage6>() {
            @Override
            public RoomMessages2.EmptyMessage5 handle(Call call, RoomMessages2.EmptyMessage6 req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Intimates intimates = call.state(Intimates.class);
                synchronized (intimates) {
                    intimates.slots.put(me.id, intimates.slots(me.id) + 1);
                }
                return new RoomMessages2.EmptyMessage5();
            }
        });
        registry.on(FRIEND, "IntimateTitle", RoomMessages2.FriendRequest.class, new Handler<RoomMessages2.FriendRequest>() {
            @Override
            public RoomMessages2.EmptyAck handle(Call call, RoomMessages2.FriendRequest req) throws RpcError {
                Accounts.Account me = call.requireUser();
                String title = req.title == null ? "" : req.title.trim();
                Intimates intimates = call.state(Intimates.class);
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                synchronized (intimates) {
                    RoomMessages2.FriendIntimacyInfo mine = intimates.with(me.id, req.friendId);
                    RoomMessages2.FriendIntimacyInfo theirs = intimates.with(req.friendId, me.id);
                    if (mine == null || theirs == null) {
                        throw new RpcError(ERR_NOT_INTIMATE, "你们不是挚友");
                    }
                    if (mine.type2 != BEST_FRIEND) {
                        throw new RpcError(ERR_TITLE, "该关系不能修改称号");
                    }
                    if (title.isEmpty() || title.length() > TITLE_MAX_LEN) {
                        throw new RpcError(ERR_TITLE, "称号为1-" + TITLE_MAX_LEN + "个字");
                    }
                    synchronized (wallets) {
                        if (wallets.gold(me.id) < TITLE_GOLD) {
                            throw new RpcError(ERR_TITLE_NO_GOLD, "余额不足，请充值");
                        }
                        wallets.addGold(me.id, -TITLE_GOLD);
                    }
                    mine.intimateTitle = title;
                    theirs.intimateTitle = title;
                }
                GiftHandlers.pushBalance(call, me.id);
                return new RoomMessages2.EmptyAck();
            }
        });
        registry.http(BG_FILES, new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
                // show_<id>.png the strip's picture, bg_<id>.png the preview: the theme's own
                java.util.regex.Matcher m = java.util.regex.Pattern.compile(BG_FILES + "(\\d+)/(show|bg)_\\d+\\.png")
                        .matcher(exchange.getRequestURI().getPath());
                RoomThemeHandlers.send(exchange, m.matches() ? RoomThemeHandlers.picture(RoomThemeHandlers.THEME_FILES + m.group(1)
                        + ("show".equals(m.group(2)) ? "_small" : "") + ".png") : null);
            }
        });
        registry.on(FRIEND, "IntimateStore", RoomMessages2.IntimateRelation.class, new Handler<RoomMessages2.IntimateRelation>() {
            @Override
            public RoomMessages2.IntimateInfo handle(Call call, RoomMessages2.IntimateRelation req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Accounts.Account friend = call.accounts().byId(req.intimateId);
                RoomMessages2.FriendIntimacyInfo pair = call.state(Intimates.class).with(me.id, req.intimateId);
                if (pair == null || friend == null) {
                    throw new RpcError(ERR_NOT_INTIMATE, "你们不是挚友");
                }
                RoomMessages2.IntimateInfo rsp = new RoomMessages2.IntimateInfo();
                rsp.playerId = me.id;
                rsp.playerIcon = me.avatar;
                rsp.intimateId = friend.id;
                rsp.intimateIcon = friend.avatar;
                rsp.intimateLevel = pair.expLevel;
                rsp.type2 = pair.type2;
                rsp.gold = call.state(GiftHandlers.Wallets.class).gold(me.id);
                rsp.background = new RoomMessages2.GoodsBundle[RoomThemeHandlers.THEMES.length];
                for (int i = 0; i < rsp.background.length; i++) {
                    Object[] theme = RoomThemeHandlers.THEMES[i];
                    long[][] shops = (long[][]) theme[2];
                    RoomMessages2.GoodsBundle bundle = new RoomMessages2.GoodsBundle();
                    bundle.goodsId = (Long) theme[0];
                    bundle.goods = new RoomMessages2.GoodsItem[shops.length];
                    for (int s = 0; s < shops.length; s++) {
                        bundle.goods[s] = item(bundle.goodsId, shops[s][0], (String) theme[1], (int) shops[s][2], (int) shops[s][1], "天", s == 0, pair.type2);
                    }
                    rsp.background[i] = bundle;
                }
                rsp.goods = new RoomMessages2.GoodsBundle[TransferHandlers.GOODS.length];
                for (int i = 0; i < rsp.goods.length; i++) {
                    Object[] g = TransferHandlers.GOODS[i];
                    RoomMessages2.GoodsBundle bundle = new RoomMessages2.GoodsBundle();
                    bundle.goodsId = (Integer) g[1];
                    bundle.goods = new RoomMessages2.GoodsItem[] {
                            item(bundle.goodsId, (Integer) g[0], (String) g[2], (int) (long) (Long) g[3], 1, "个", true, pair.type2)};
                    rsp.goods[i] = bundle;
                }
                return rsp;
            }
        });
        registry.on(FRIEND, "BuyIntimateGoods", RoomMessages2.GoodsPurchase.class, new Handler<RoomMessages2.GoodsPurchase>() {
            @Override
            public RoomMessages2.EmptyReply3 handle(Call call, RoomMessages2.GoodsPurchase req) throws RpcError {
                Accounts.Account me = call.requireUser();
                if (call.state(Intimates.class).with(me.id, req.intimateId) == null) {
                    throw new RpcError(ERR_NOT_INTIMATE, "你们不是挚友");
                }
                // the price is the catalogue's: a theme's shop item (for its days), or a mall gift
                long[] shop = null;
                Object[] gift = null;
                for (Object[] theme : RoomThemeHandlers.THEMES) {
                    for (long[] s : (long[][]) theme[2]) {
                        if ((Long) theme[0] == req.goodsId && s[0] == req.goodsBuyId) {
                            shop = s;
                        }
                    }
                }
                for (Object[] g : TransferHandlers.GOODS) {
                    if ((Integer) g[1] == req.goodsId && (Integer) g[0] == req.goodsBuyId) {
                        gift = g;
                    }
                }
                if (shop == null && gift == null) {
                    throw new RpcError(ERR_SHOP_NO_GOODS, "商品不存在");
                }
                long price = shop != null ? shop[2] : (Long) gift[3];
                RoomHandlers.Room room = shop != null ? call.state(RoomHandlers.Rooms.class).roomOf(me.id) : null;
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                synchronized (wallets) {
                    if (wallets.gold(me.id) < price) {
                        throw new RpcError(ERR_SHOP_NO_GOLD, "金币不够哦");
                    }
                    wallets.addGold(me.id, -price);
                    if (gift != null) {
                        wallets.addToBag(me.id, (Integer) gift[1], 1);
                    }
                }
                if (room != null) {
                    RoomThemeHandlers.Themes themes = call.state(RoomThemeHandlers.Themes.class);
                    synchronized (themes) {
                        Map<Long, Long> bought = themes.of(room.id);
                        Long until = bought.get(req.goodsId);
                        long from = until == null || until < RoomThemeHandlers.now() ? RoomThemeHandlers.now() : until;
                        bought.put(req.goodsId, from + shop[1] * RoomThemeHandlers.DAY);
                    }
                    call.push(me.id, RoomThemeHandlers.PUSH_BOUGHT, new app.room.RoomMessages3.DecorateIdInfo());
                } else {
                    EggStoreHandlers.pushBag(call, me.id, (Integer) gift[1]);
                }
                GiftHandlers.pushBalance(call, me.id);
                return new RoomMessages2.EmptyReply3();
            }
        });
    }
}
