// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.room.GameMessages2;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * gift.GiftExtObj skill orders: Order places one for a skill the player has certified and takes
 * orders for (then the price times the count is taken from the buyer's gold), OrderDetail reads it, OrderOperation changes its status (the buyer's 6 withdraws
 * and the player's 8 refuses a waiting order, the gold goes back; the app sends no other
 * operation) and tells both sides, OrderServicing finds my live order, OrderLogs pages the orders
 * the player placed (type 2), those between me and the player (type 4, the chat panel) or those
 * placed with the player (other types), newest first, live ones apart from finished ones.
 * OrderDetail answers as the caller sees the order: role 2 for the buyer, 1 for the player, the
 * other side as its player, the room that side is in, the status text and the buttons that act on
 * it (links the app routes: the refuse dialog cancels or refuses a waiting order; the buyer appeals a
 * refused order, then follows the appeal) and the order's history. The skills come from a small catalogue (Skills).
 * A waiting order the player has not taken within the server's wait (the setting
 * telbenia.server.order.wait, seconds, 900 by default) ends by the server's clock as not accepted
 * (9), and the gold goes back, as with a refusal. Each of these changes of the buyer's gold is
 * pushed to the buyer's app as its balance (GiftHandlers.pushBalance). BillClanComplaint (the buyer's 向公会反馈)
 * answers where the order's player is: the room he is in, or none (0).
 */
public class OrderHandlers implements HandlerGroup {
    private static final String GIFT = "gift.GiftExtObj";
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_CANCELLED = 6;
    public static final int STATUS_DONE = 5;
    /** The player turned a waiting order down; the buyer's gold goes back. */
    public static final int STATUS_REFUSED = 8;
    /** The player did not take a waiting order within the wait; the buyer's gold goes back. */
    public static final int STATUS_EXPIRED = 9;
    public static final int ROLE_PLAYER = 1;
    public static final int ROLE_BUYER = 2;
    /** A waiting order is open for the player this long (seconds): the setting telbenia.server.order.wait, 15 minutes by default. */
    static int waitSeconds() {
        return Integer.parseInt(System.getProperty("telbenia.server.order.wait", String.valueOf(15 * 60)).trim());
    }
    static final int APPEAL_SUBMITTED = 1;
    static final int APPEAL_WITHDRAWN = 4;
    /** The reason an appeal of a refused order carries (the appeal screen's status). */
    static final int APPEAL_REASON_REFUSED = 1;
    static final int ERR_NO_ORDER = 33001;
    static final int ERR_NO_PRICE = 33002;
    /** The player has switched the skill's order-taking off. */
    static final int ERR_SKILL_OFF = 33003;
    static final int LOG_PAGE = 20;
    /** The longest skill introduction a player may write. */
    static final int MAX_SUMMARY = 200;

    /** Every order by id, oldest first, with its buyer. */
    public static class Orders {
        final Map<String, GameMessages2.TradeOrder> orders = new LinkedHashMap<>();
        final Map<String, Long> buyers = new LinkedHashMap<>();
        final Map<String, List<GameMessages2.DateStatus>> history = new LinkedHashMap<>();
        /** Each order's appeal, as its steps: 1 submitted, 4 withdrawn. */
        final Map<String, List<GameMessages2.OrderReply>> appeals = new LinkedHashMap<>();
        private long nextId = 1000;

        /** Ends each waiting order when its wait is over. */
        final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "order-clock");
            t.setDaemon(true);
            return t;
        });

        synchronized String newId() {
            return String.valueOf(++nextId);
        }

        public synchronized GameMessages2.TradeOrder get(String id) {
            return orders.get(id);
        }

        synchronized void note(String id, String what) {
            GameMessages2.DateStatus entry = new GameMessages2.DateStatus();
            entry.dateStr = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            entry.statusStr = what;
            List<GameMessages2.DateStatus> list = history.get(id);
            if (list == null) {
                list = new ArrayList<>();
                history.put(id, list);
            }
            list.add(entry);
        }

        synchronized boolean takesPart(String id, long uid) {
            GameMessages2.TradeOrder order = orders.get(id);
            return order != null && (buyers.get(id) == uid || order.player.playerId == uid);
        }
    }

    /** The skills orders can be placed for: id, name, unit, vip and normal prices (gold); the skill levels. */
    public static class Skills {
        final Map<Integer, GameMessages2.GiftConfig> skills = new LinkedHashMap<>();
        final Map<Integer, GameMessages2.LevelInfo> levels = new LinkedHashMap<>();

        public Skills() {
            add(1, "王者荣耀", "局", 60, 100);
            add(2, "和平精英", "局", 60, 100);
            add(3, "声优聊天", "小时", 100, 200);
            add(4, "唱歌", "首", 20, 50);
            String[] names = {"新手", "青铜", "白银", "黄金"};
            // each rank's badge: its colour and the colour of its word
            String[][] colours = {{"#9E9E9E", "#FFFFFF"}, {"#8D5524", "#FFFFFF"}, {"#CFD8DC", "#37474F"}, {"#FFD54F", "#5D4000"}};
            for (int i = 0; i < names.length; i++) {
                GameMessages2.LevelInfo level = new GameMessages2.LevelInfo();
                level.introText = names[i];
                levels.put(i, level);
            }
            // the games ask their rank and its screenshot (certification step two)
            for (int game = 1; game <= 2; game++) {
                GameMessages2.GiftConfig skill = skills.get(game);
                skill.needLevelCheck = true;
                skill.levels = new GameMessages2.GiftLevel[names.length - 1];
                for (int i = 1; i < names.length; i++) {
                    skill.levels[i - 1] = new GameMessages2.GiftLevel();
                    skill.levels[i - 1].id = i;
                    skill.levels[i - 1].name = names[i];
                    skill.levels[i - 1].borderColor = colours[i][0];
                    skill.levels[i - 1].textColor = colours[i][1];
                }
            }
        }

        private void add(int id, String name, String unit, int... golds) {
            GameMessages2.GiftConfig skill = new GameMessages2.GiftConfig();
            skill.id = id;
            skill.name = name;
            skill.unitName = unit;
            // at most ten units in one order
            skill.maxNum = 10;
            GameMessages2.PriceInfo price = new GameMessages2.PriceInfo();
            price.priceId = id;
            price.unitName = unit;
            price.items = new GameMessages2.PriceEntry[golds.length];
            for (int i = 0; i < golds.length; i++) {
                price.items[i] = new GameMessages2.PriceEntry();
                price.items[i].gold = golds[i];
                // the last gold is the normal price (type 1), one before it the vip price (type 2)
                price.items[i].priceType = i == golds.length - 1 ? 1 : 2;
            }
            skill.prices = new GameMessages2.PriceInfo[]{price};
            skills.put(id, skill);
        }

        public synchronized GameMessages2.GiftConfig get(int id) {
            return skills.get(id);
        }
    }

    /** The order as uid sees it (see the class comment). */
    static GameMessages2.TradeOrder view(Call call, String id, long uid) throws RpcError {
        Orders orders = call.state(Orders.class);
        GameMessages2.TradeOrder order;
        long buyer;
        List<GameMessages2.DateStatus> history;
        synchronized (orders) {
            order = find(orders, id, uid);
            buyer = orders.buyers.get(id);
            history = orders.history.get(id);
        }
        GameMessages2.TradeOrder view;
        try {
            view = GameMessages2.TradeOrder.parseFrom(com.google.protobuf.nano.MessageNano.toByteArray(order));
        } catch (com.google.protobuf.nano.InvalidProtocolBufferNanoException e) {
            throw new IllegalStateException(e);
        }
        boolean isBuyer = buyer == uid;
        view.role = isBuyer ? ROLE_BUYER : ROLE_PLAYER;
        long other = isBuyer ? order.player.playerId : buyer;
        if (!isBuyer) {
            Accounts.Account account = call.accounts().byId(buyer);
            view.player = new GameMessages2.PlayerInfo();
            view.player.playerId = buyer;
            view.player.playerName = account.nickname;
            view.player.playerIcon = account.avatar;
            view.player.sex = account.sex;
        }
        RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
        synchronized (rooms) {
            Long room = rooms.roomOfUser.get(other);
            view.roomId = room == null ? 0 : room;
        }
        if (history != null) {
            view.history = history.toArray(new GameMessages2.DateStatus[0]);
        }
        view.detailInfo = new GameMessages2.DialogInfo();
        if (order.status == STATUS_WAITING) {
            // a live order's progress as each side's panel reads it: 1 to 3 for the buyer, 2 or 3
            // for the player (OrderImTopPanelFragment.isOrderInProgress)
            view.progress = isBuyer ? 1 : 2;
            view.counterDown = (int) order.orderTime + waitSeconds();
            view.detailInfo.title = isBuyer ? "等待对方接单 #countDown#" : "新订单，请在 #countDown# 内处理";
            view.detailInfo.buttons = new GameMessages2.DialogButton[]{isBuyer
                    ? button("取消订单", "billpopupreject&billid=" + id + "&status=" + STATUS_CANCELLED)
                    : button("拒绝接单", "billpopupreject&billid=" + id + "&status=" + STATUS_REFUSED)};
        } else if (order.status == STATUS_CANCELLED) {
            view.detailInfo.title = "订单已取消";
            view.detailInfo.tips = "金币已退回";
        } else if (order.status == STATUS_REFUSED) {
            view.detailInfo.title = isBuyer ? "对方已拒绝" : "已拒绝接单";
            view.detailInfo.tips = "金币已退回";
            if (isBuyer) {
                // the buyer may appeal the refusal to the staff; once appealed, the appeal's progress
                List<GameMessages2.OrderReply> steps;
                synchronized (orders) {
                    steps = orders.appeals.get(id);
                }
                boolean open = steps != null && steps.get(steps.size() - 1).status == APPEAL_SUBMITTED;
                GameMessages2.DialogButton appeal = open ? button("申诉进度", "billcomplaitdetail&billid=" + id)
                        : button("申诉", "billcomplait&billid=" + id + "&status=" + APPEAL_REASON_REFUSED);
                appeal.styleType = 4;
                view.detailInfo.buttons = new GameMessages2.DialogButton[]{appeal};
            }
        } else if (order.status == STATUS_EXPIRED) {
            view.detailInfo.title = isBuyer ? "对方超时未接单" : "超时未接单";
            view.detailInfo.tips = "金币已退回";
        } else if (order.status == STATUS_DONE) {
            view.detailInfo.title = "订单已完成";
        }
        // the order centre's row: the status as the detail's title says it, without its countdown
        view.recordInfo = new GameMessages2.DialogInfo();
        view.recordInfo.title = order.status == STATUS_WAITING ? (isBuyer ? "等待对方接单" : "待接单") : view.detailInfo.title;
        return view;
    }

    /** Push of an order as uid sees it (PopupInfo, generation 2: the order's detail). */
    static final int PUSH_ORDER = 400206;

    /** Tells uid of the order as uid sees it (a new order, or a changed status). */
    static void pushOrder(Call call, String id, long uid) throws RpcError {
        GameMessages2.PopupInfo info = new GameMessages2.PopupInfo();
        info.generationType = 2;
        info.generationData = com.google.protobuf.nano.MessageNano.toByteArray(view(call, id, uid));
        call.push(uid, PUSH_ORDER, info);
    }

    /** The chat's order message style the app draws with its title, tips and buttons. */
    static final String IM_ORDER_STYLE = "13";

    /**
     * Tells both sides of an order in their chat: an order message (a custom IM element, style 13,
     * carrying the order as each side sees it, its title, tips and buttons as in the detail) sent
     * from the other side to each.
     */
    static void imOrder(Call call, String id) throws RpcError {
        Orders orders = call.state(Orders.class);
        long buyer;
        long player;
        synchronized (orders) {
            buyer = orders.buyers.get(id);
            player = orders.get(id).player.playerId;
        }
        for (long uid : new long[]{buyer, player}) {
            GameMessages2.TradeOrder view = view(call, id, uid);
            view.imMsg = view.detailInfo;
            // the chat's order message counts nothing down (the panel and the detail do): it names
            // the time the player has
            int wait = waitSeconds();
            view.imMsg.title = view.imMsg.title.replaceAll(" #countDown#$", "").replace("#countDown#", wait % 60 == 0 ? wait / 60 + "分钟" : wait + "秒");
            com.google.gson.JsonObject data = new com.google.gson.JsonObject();
            data.addProperty("dataType", 1);
            data.addProperty("content", java.util.Base64.getEncoder().encodeToString(
                    com.google.protobuf.nano.MessageNano.toByteArray(view)));
            com.google.gson.JsonObject elem = new com.google.gson.JsonObject();
            elem.addProperty("t", "Custom");
            elem.addProperty("data", java.util.Base64.getEncoder().encodeToString(
                    data.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            elem.addProperty("desc", IM_ORDER_STYLE);
            elem.addProperty("ext", "");
            com.google.gson.JsonArray body = new com.google.gson.JsonArray();
            body.add(elem);
            com.tencent.imsdk.TIMPacket msg = new com.tencent.imsdk.TIMPacket();
            msg.sender = String.valueOf(uid == buyer ? player : buyer);
            msg.peer = String.valueOf(uid);
            msg.body = body.toString();
            // a chat message the app keeps in the conversation (not an online one, which only an
            // open chat shows); each side gets its own view, so the shared history holds neither
            msg.online = false;
            msg.time = System.currentTimeMillis() / 1000;
            ImHandlers.ImState im = call.state(ImHandlers.ImState.class);
            synchronized (im) {
                msg.seq = ++im.seq;
            }
            call.server.push(uid, com.tencent.imsdk.TIMManager.PUSH_CMD, msg);
        }
    }

    /** A button that opens the app's link for the action (dyaction), styled as a refusal. */
    private static GameMessages2.DialogButton button(String text, String action) {
        GameMessages2.DialogButton button = new GameMessages2.DialogButton();
        button.text = text;
        button.type = 4;
        button.styleType = 2;
        button.routerUrl = "telbenia://router?dyaction=" + action;
        return button;
    }

    /**
     * The order's wait is over: still waiting, it ends as not accepted, the buyer's gold goes
     * back, and both sides are told as with a refusal.
     */
    static void expire(Call call, String id) {
        Orders orders = call.state(Orders.class);
        long buyer;
        long player;
        synchronized (orders) {
            GameMessages2.TradeOrder order = orders.get(id);
            if (order.status != STATUS_WAITING) {
                return;
            }
            buyer = orders.buyers.get(id);
            player = order.player.playerId;
            call.state(GiftHandlers.Wallets.class).addGold(buyer, order.gold);
            order.status = STATUS_EXPIRED;
            order.updateTime = System.currentTimeMillis() / 1000;
            orders.note(id, "超时未接单");
        }
        GiftHandlers.pushBalance(call, buyer);
        try {
            pushOrder(call, id, buyer);
            pushOrder(call, id, player);
            imOrder(call, id);
        } catch (RpcError e) {
            throw new IllegalStateException(e);
        }
    }

    private static GameMessages2.TradeOrder find(Orders orders, String id, long uid) throws RpcError {
        synchronized (orders) {
            if (!orders.takesPart(id, uid)) {
                throw new RpcError(ERR_NO_ORDER, "订单不存在");
            }
            return orders.get(id);
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        // OrderProfit: the diamonds of the orders placed with me, by where they stand
        registry.on(GIFT, "OrderProfit", GameMessages2.EmptyResponse3.class, new Handler<GameMessages2.EmptyResponse3>() {
            @Override
            public GameMessages2.OrderTicks handle(Call call, GameMessages2.EmptyResponse3 req) throws RpcError {
                long me = call.requireUser().id;
                Orders orders = call.state(Orders.class);
                long finished = 0;
                long progress = 0;
                long refunded = 0;
                synchronized (orders) {
                    for (GameMessages2.TradeOrder order : orders.orders.values()) {
                        if (order.player.playerId != me) {
                            continue;
                        }
                        long tick = Long.parseLong(order.tick);
                        if (order.status == STATUS_DONE) {
                            finished += tick;
                        } else if (order.status == STATUS_CANCELLED || order.status == STATUS_REFUSED || order.status == STATUS_EXPIRED) {
                            refunded += tick;
                        } else {
                            progress += tick;
                        }
                    }
                }
                GameMessages2.OrderTicks rsp = new GameMessages2.OrderTicks();
                rsp.finishTick = String.valueOf(finished);
                rsp.progressTick = String.valueOf(progress);
                rsp.refundTick = String.valueOf(refunded);
                rsp.totalTick = String.valueOf(finished + progress);
                return rsp;
            }
        });
        // OrderComplaint: type 1 appeals the order (its text and pictures), type 2 withdraws it
        registry.on(GIFT, "OrderComplaint", GameMessages2.ComplaintRequest.class, new Handler<GameMessages2.ComplaintRequest>() {
            @Override
            public GameMessages2.EmptyRequest5 handle(Call call, GameMessages2.ComplaintRequest req) throws RpcError {
                Orders orders = call.state(Orders.class);
                synchronized (orders) {
                    find(orders, req.orderId, call.requireUser().id);
                    List<GameMessages2.OrderReply> steps = orders.appeals.get(req.orderId);
                    boolean open = steps != null && steps.get(steps.size() - 1).status == APPEAL_SUBMITTED;
                    if (req.type == 1 ? open : !open) {
                        throw new RpcError(ERR_NO_ORDER, req.type == 1 ? "申诉已提交" : "没有可撤销的申诉");
                    }
                    if (steps == null) {
                        steps = new ArrayList<>();
                        orders.appeals.put(req.orderId, steps);
                    }
                    GameMessages2.OrderReply step = new GameMessages2.OrderReply();
                    step.status = req.type == 1 ? APPEAL_SUBMITTED : APPEAL_WITHDRAWN;
                    step.content = req.content;
                    step.picture = req.pictures;
                    step.updateTime = (int) (System.currentTimeMillis() / 1000);
                    steps.add(step);
                    orders.note(req.orderId, req.type == 1 ? "提交申诉" : "撤销申诉");
                }
                return new GameMessages2.EmptyRequest5();
            }
        });
        registry.on(GIFT, "OrderComplaintResult", GameMessages2.OrderIdRequest.class, new Handler<GameMessages2.OrderIdRequest>() {
            @Override
            public GameMessages2.OrderResults handle(Call call, GameMessages2.OrderIdRequest req) throws RpcError {
                GameMessages2.TradeOrder order = view(call, req.orderId, call.requireUser().id);
                GameMessages2.OrderResults rsp = new GameMessages2.OrderResults();
                rsp.order = new GameMessages2.OrderInfo();
                rsp.order.id = Long.parseLong(order.id);
                rsp.order.num = order.num;
                rsp.order.orderTime = order.orderTime;
                rsp.order.player = order.player;
                rsp.order.prices = order.prices;
                // the skill the status page names and pictures, as the order has it
                rsp.order.skillInfo = new GameMessages2.SkillInfo();
                rsp.order.skillInfo.id = order.skillInfo.id;
                rsp.order.skillInfo.name = order.skillInfo.name;
                rsp.order.skillInfo.iconUrl = order.skillInfo.iconUrl;
                Orders orders = call.state(Orders.class);
                synchronized (orders) {
                    List<GameMessages2.OrderReply> steps = orders.appeals.get(req.orderId);
                    if (steps != null) {
                        rsp.results = steps.toArray(new GameMessages2.OrderReply[0]);
                    }
                }
                return rsp;
            }
        });
        registry.on(GIFT, "GetBillConf", GameMessages2.EmptyMessage.class, new Handler<GameMessages2.EmptyMessage>() {
            @Override
            public GameMessages2.BillConfReply handle(Call call, GameMessages2.EmptyMessage req) throws RpcError {
                Skills skills = call.state(Skills.class);
                GameMessages2.BillConfReply rsp = new GameMessages2.BillConfReply();
                rsp.skills = new LinkedHashMap<>();
                rsp.levels = new LinkedHashMap<>();
                synchronized (skills) {
                    rsp.skills.putAll(skills.skills);
                    rsp.levels.putAll(skills.levels);
                }
                rsp.maxSkillNum = skills.skills.size();
                rsp.maxSummaryNum = MAX_SUMMARY;
                return rsp;
            }
        });
        registry.on(GIFT, "Order", GameMessages2.TradeOffer.class, new Handler<GameMessages2.TradeOffer>() {
            @Override
            public GameMessages2.OrderRequest handle(Call call, GameMessages2.TradeOffer req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Accounts.Account player = call.accounts().byId(req.playerId);
                if (player == null || player.id == me.id) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                if (req.prices == null || req.prices.items.length == 0 || req.num <= 0) {
                    throw new RpcError(ERR_NO_PRICE, "请选择价格");
                }
                // the skill first: one the player has certified and takes orders for (as
                // BillSkillOptionSet keeps it), else no gold is taken
                GameMessages2.GiftConfig skill = call.state(Skills.class).get(req.skillId);
                GameMessages2.LevelInfo3 check = call.state(OrderSkillHandlers.SkillChecks.class).get(player.id, req.skillId);
                if (skill == null || check == null) {
                    throw new RpcError(ERR_NO_PRICE, "技能不存在");
                }
                if (check.status != OrderSkillHandlers.SKILL_ON) {
                    throw new RpcError(ERR_SKILL_OFF, "对方暂停接单");
                }
                long cost = (long) req.prices.items[0].gold * req.num;
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                synchronized (wallets) {
                    if (wallets.gold(me.id) < cost) {
                        throw new RpcError(GiftHandlers.ERR_NO_MONEY, "余额不足");
                    }
                    wallets.addGold(me.id, -cost);
                }
                Orders orders = call.state(Orders.class);
                GameMessages2.TradeOrder order = new GameMessages2.TradeOrder();
                order.id = orders.newId();
                order.num = req.num;
                order.gold = (int) cost;
                order.prices = req.prices;
                order.orderTime = System.currentTimeMillis() / 1000;
                order.updateTime = order.orderTime;
                order.status = STATUS_WAITING;
                // the player's diamonds for the order: one for each gold spent
                order.tick = String.valueOf(cost);
                order.player = new GameMessages2.PlayerInfo();
                order.player.playerId = player.id;
                order.player.playerName = player.nickname;
                order.player.playerIcon = player.avatar;
                order.player.sex = player.sex;
                order.skillInfo = skill;
                synchronized (orders) {
                    orders.orders.put(order.id, order);
                    orders.buyers.put(order.id, me.id);
                    orders.note(order.id, "下单");
                }
                GiftHandlers.pushBalance(call, me.id);
                pushOrder(call, order.id, player.id);
                imOrder(call, order.id);
                final String id = order.id;
                orders.clock.schedule(() -> expire(call, id), waitSeconds(), TimeUnit.SECONDS);
                GameMessages2.OrderRequest rsp = new GameMessages2.OrderRequest();
                rsp.order = order;
                return rsp;
            }
        });
        registry.on(GIFT, "OrderDetail", GameMessages2.IdRequest.class, new Handler<GameMessages2.IdRequest>() {
            @Override
            public GameMessages2.OrderContainer handle(Call call, GameMessages2.IdRequest req) throws RpcError {
                GameMessages2.OrderContainer rsp = new GameMessages2.OrderContainer();
                rsp.order = view(call, req.orderId, call.requireUser().id);
                return rsp;
            }
        });
        registry.on(GIFT, "BillClanComplaint", GameMessages2.OrderInfo.class, new Handler<GameMessages2.OrderInfo>() {
            @Override
            public GameMessages2.ContactInfo handle(Call call, GameMessages2.OrderInfo req) throws RpcError {
                Orders orders = call.state(Orders.class);
                long player;
                synchronized (orders) {
                    player = find(orders, String.valueOf(req.id), call.requireUser().id).player.playerId;
                }
                Accounts.Account account = call.accounts().byId(player);
                GameMessages2.ContactInfo rsp = new GameMessages2.ContactInfo();
                rsp.name = account.nickname;
                rsp.icon = account.avatar;
                RoomHandlers.Rooms rooms = call.state(RoomHandlers.Rooms.class);
                synchronized (rooms) {
                    Long room = rooms.roomOfUser.get(player);
                    rsp.id = room == null ? 0 : room;
                }
                return rsp;
            }
        });
        registry.on(GIFT, "OrderOperation", GameMessages2.DataRecord.class, new Handler<GameMessages2.DataRecord>() {
            @Override
            public GameMessages2.OrderStatusInfo handle(Call call, GameMessages2.DataRecord req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Orders orders = call.state(Orders.class);
                GameMessages2.TradeOrder order;
                long other;
                long buyer0;
                String id0;
                synchronized (orders) {
                    String id = req.orderId;
                    if (id.isEmpty()) {
                        // by player: my latest waiting order with that player
                        for (Map.Entry<String, GameMessages2.TradeOrder> e : orders.orders.entrySet()) {
                            if (orders.buyers.get(e.getKey()) == me.id && e.getValue().player.playerId == req.playerId
                                    && e.getValue().status == STATUS_WAITING) {
                                id = e.getKey();
                            }
                        }
                    }
                    order = find(orders, id, me.id);
                    long buyer = orders.buyers.get(id);
                    if (req.status == STATUS_CANCELLED || req.status == STATUS_REFUSED) {
                        // the buyer cancels, the player refuses; either way the gold goes back
                        boolean mine = req.status == STATUS_CANCELLED ? buyer == me.id : order.player.playerId == me.id;
                        if (order.status != STATUS_WAITING || !mine) {
                            throw new RpcError(ERR_NO_ORDER, "订单已无法取消");
                        }
                        call.state(GiftHandlers.Wallets.class).addGold(buyer, order.gold);
                        orders.note(id, req.status == STATUS_CANCELLED ? "买家取消订单" : "对方拒绝接单");
                    } else {
                        // the app sends no other operation (see the README's orders)
                        throw new RpcError(ERR_NO_ORDER, "不支持的操作");
                    }
                    order.status = req.status;
                    order.updateTime = System.currentTimeMillis() / 1000;
                    other = buyer == me.id ? order.player.playerId : buyer;
                    id0 = id;
                    buyer0 = buyer;
                }
                GiftHandlers.pushBalance(call, buyer0);
                // both sides' open panels and details follow the new status
                pushOrder(call, id0, other);
                pushOrder(call, id0, me.id);
                imOrder(call, id0);
                GameMessages2.OrderStatusInfo rsp = new GameMessages2.OrderStatusInfo();
                rsp.order = order;
                return rsp;
            }
        });
        registry.on(GIFT, "OrderServicing", GameMessages2.EmptyReply.class, new Handler<GameMessages2.EmptyReply>() {
            @Override
            public GameMessages2.OrderHolder handle(Call call, GameMessages2.EmptyReply req) throws RpcError {
                long me = call.requireUser().id;
                Orders orders = call.state(Orders.class);
                GameMessages2.OrderHolder rsp = new GameMessages2.OrderHolder();
                synchronized (orders) {
                    List<String> ids = new ArrayList<>(orders.orders.keySet());
                    for (String id : ids) {
                        GameMessages2.TradeOrder order = orders.orders.get(id);
                        if (orders.takesPart(id, me) && order.status != STATUS_CANCELLED && order.status != STATUS_DONE && order.status != STATUS_REFUSED && order.status != STATUS_EXPIRED) {
                            rsp.order = order;
                        }
                    }
                }
                if (rsp.order != null) {
                    rsp.order = view(call, rsp.order.id, me);
                }
                return rsp;
            }
        });
        registry.on(GIFT, "OrderLogs", GameMessages2.OrderTarget.class, new Handler<GameMessages2.OrderTarget>() {
            @Override
            public GameMessages2.OrderProgressList handle(Call call, GameMessages2.OrderTarget req) throws RpcError {
                long me = call.requireUser().id;
                long subject = req.playerId != 0 ? req.playerId : me;
                Orders orders = call.state(Orders.class);
                List<GameMessages2.TradeOrder> mine = new ArrayList<>();
                synchronized (orders) {
                    for (Map.Entry<String, GameMessages2.TradeOrder> e : orders.orders.entrySet()) {
                        GameMessages2.TradeOrder order = e.getValue();
                        long buyer = orders.buyers.get(e.getKey());
                        long player = order.player.playerId;
                        boolean listed;
                        if (req.type == 2) {
                            listed = buyer == subject;
                        } else if (req.type == 4) {
                            listed = (buyer == me && player == req.playerId) || (buyer == req.playerId && player == me);
                        } else {
                            listed = player == subject;
                        }
                        if (listed) {
                            mine.add(0, order);
                        }
                    }
                }
                int from = Math.max(req.index, 0);
                int to = Math.min(from + LOG_PAGE, mine.size());
                List<GameMessages2.TradeOrder> progress = new ArrayList<>();
                List<GameMessages2.TradeOrder> finished = new ArrayList<>();
                for (GameMessages2.TradeOrder order : mine.subList(Math.min(from, to), to)) {
                    if (orders.takesPart(order.id, me)) {
                        order = view(call, order.id, me);
                    }
                    (order.status == STATUS_CANCELLED || order.status == STATUS_DONE || order.status == STATUS_REFUSED || order.status == STATUS_EXPIRED ? finished : progress).add(order);
                }
                GameMessages2.OrderProgressList rsp = new GameMessages2.OrderProgressList();
                rsp.type = req.type;
                rsp.progressList = progress.toArray(new GameMessages2.TradeOrder[0]);
                rsp.finishList = finished.toArray(new GameMessages2.TradeOrder[0]);
                rsp.nextIndex = to < mine.size() ? to : -1;
                return rsp;
            }
        });
    }
}
