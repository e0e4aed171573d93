// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.room.GameMessages2;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * gift.GiftExtObj skill orders: Order places one (the price times the count is taken from the
 * buyer's gold), OrderDetail reads it, OrderOperation changes its status (6 withdraws a waiting
 * order and gives the gold back), OrderServicing finds my live order, OrderLogs pages the orders
 * the player placed (type 2), those between me and the player (type 4, the chat panel) or those
 * placed with the player (other types), newest first, live ones apart from finished ones.
 */
public class OrderHandlers implements HandlerGroup {
    private static final String GIFT = "gift.GiftExtObj";
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_CANCELLED = 6;
    public static final int STATUS_DONE = 5;
    static final int ERR_NO_ORDER = 33001;
    static final int ERR_NO_PRICE = 33002;
    static final int LOG_PAGE = 20;

    /** Every order by id, oldest first, with its buyer. */
    public static class Orders {
        final Map<String, GameMessages2.TradeOrder> orders = new LinkedHashMap<>();
        final Map<String, Long> buyers = new LinkedHashMap<>();
        private long nextId = 1000;

        synchronized String newId() {
            return String.valueOf(++nextId);
        }

        public synchronized GameMessages2.TradeOrder get(String id) {
            return orders.get(id);
        }

        synchronized boolean takesPart(String id, long uid) {
            GameMessages2.TradeOrder order = orders.get(id);
            return order != null && (buyers.get(id) == uid || order.player.playerId == uid);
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
                order.player = new GameMessages2.PlayerInfo();
                order.player.playerId = player.id;
                order.player.playerName = player.nickname;
                order.player.playerIcon = player.avatar;
                order.player.sex = player.sex;
                synchronized (orders) {
                    orders.orders.put(order.id, order);
                    orders.buyers.put(order.id, me.id);
                }
                GameMessages2.OrderRequest rsp = new GameMessages2.OrderRequest();
                rsp.order = order;
                return rsp;
            }
        });
        registry.on(GIFT, "OrderDetail", GameMessages2.IdRequest.class, new Handler<GameMessages2.IdRequest>() {
            @Override
            public GameMessages2.OrderContainer handle(Call call, GameMessages2.IdRequest req) throws RpcError {
                GameMessages2.OrderContainer rsp = new GameMessages2.OrderContainer();
                rsp.order = find(call.state(Orders.class), req.orderId, call.requireUser().id);
                return rsp;
            }
        });
        registry.on(GIFT, "OrderOperation", GameMessages2.DataRecord.class, new Handler<GameMessages2.DataRecord>() {
            @Override
            public GameMessages2.OrderStatusInfo handle(Call call, GameMessages2.DataRecord req) throws RpcError {
                Accounts.Account me = call.requireUser();
                Orders orders = call.state(Orders.class);
                GameMessages2.TradeOrder order;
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
                    if (req.status == STATUS_CANCELLED) {
                        if (order.status != STATUS_WAITING || orders.buyers.get(id) != me.id) {
                            throw new RpcError(ERR_NO_ORDER, "订单已无法取消");
                        }
                        call.state(GiftHandlers.Wallets.class).addGold(me.id, order.gold);
                    }
                    order.status = req.status;
                    order.updateTime = System.currentTimeMillis() / 1000;
                }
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
                        if (orders.takesPart(id, me) && order.status != STATUS_CANCELLED && order.status != STATUS_DONE) {
                            rsp.order = order;
                        }
                    }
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
                    (order.status == STATUS_CANCELLED || order.status == STATUS_DONE ? finished : progress).add(order);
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
