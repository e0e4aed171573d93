// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.ActivityProtos;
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
 * activity.ActivityExtObj calls of the pretty-ID screen: a player's pretty IDs and slots, putting
 * one in use (pushed to the player, 500012), destroying some, and opening a slot for gold
 * (GiftHandlers.Wallets).
 */
public class UserNiceIdHandlers implements HandlerGroup {
    private static final String ACTIVITY = "activity.ActivityExtObj";
    /** What opening a slot costs, as the screen's dialog tells the player. */
    public static final long SLOT_PRICE = 30000;
    public static final int ERR_NOT_OWNED = 3101;
    public static final int ERR_NO_GOLD = 3102;
    static final int PUSH_SHORT_ID = 500012;

    /** Each player's pretty IDs, slots and the ID in use (0: the player's own id). */
    public static class NiceIds {
        public static class Owned {
            public final List<Long> nums = new ArrayList<>();
            public long slots;
            public long used;
        }

        private final Map<Long, Owned> byPlayer = new HashMap<>();

        public synchronized Owned of(long playerId) {
            Owned owned = byPlayer.get(playerId);
            if (owned == null) {
                owned = new Owned();
                byPlayer.put(playerId, owned);
            }
            return owned;
        }

        /** Who holds the pretty ID (0: nobody). */
        public synchronized long owner(long num) {
            for (Map.Entry<Long, Owned> e : byPlayer.entrySet()) {
                if (e.getValue().nums.contains(num)) {
                    return e.getKey();
                }
            }
            return 0;
        }

        /** Who has the pretty ID in use (0: nobody). */
        public synchronized long user(long num) {
            for (Map.Entry<Long, Owned> e : byPlayer.entrySet()) {
                if (num != 0 && e.getValue().used == num) {
                    return e.getKey();
                }
            }
            return 0;
        }

        /** Gives a player a pretty ID, in a slot of its own. */
        public synchronized void give(long playerId, long num) {
            Owned owned = of(playerId);
            owned.nums.add(num);
            owned.slots = Math.max(owned.slots, owned.nums.size());
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(ACTIVITY, "GoodNumList", ActivityProtos.EmptyPing.class, new Handler<ActivityProtos.EmptyPing>() {
            @Override
            public ActivityProtos.UsedNumberList handle(Call call, ActivityProtos.EmptyPing req) throws RpcError {
                NiceIds ids = call.state(NiceIds.class);
                ActivityProtos.UsedNumberList rsp = new ActivityProtos.UsedNumberList();
                synchronized (ids) {
                    NiceIds.Owned owned = ids.of(call.requireUser().id);
                    rsp.list = new long[owned.nums.size()];
                    for (int i = 0; i < rsp.list.length; i++) {
                        rsp.list[i] = owned.nums.get(i);
                    }
                    rsp.used = owned.used;
                    rsp.num = owned.slots;
                }
                return rsp;
            }
        });
        registry.on(ACTIVITY, "UseGoodNum", ActivityProtos.NumValue.class, new Handler<ActivityProtos.NumValue>() {
            @Override
            public ActivityProtos.EmptyAck handle(Call call, ActivityProtos.NumValue req) throws RpcError {
                Accounts.Account user = call.requireUser();
                NiceIds ids = call.state(NiceIds.class);
                synchronized (ids) {
                    NiceIds.Owned owned = ids.of(user.id);
                    if (req.num != user.id && !owned.nums.contains(req.num)) {
                        throw new RpcError(ERR_NOT_OWNED, "没有这个靓号");
                    }
                    owned.used = req.num == user.id ? 0 : req.num;
                }
                // the ID the player's app shows from now on (its own id: the plain one)
                app.room.UserMessages.BroadcastShortId shown = new app.room.UserMessages.BroadcastShortId();
                shown.playerId = user.id;
                shown.shortId = req.num;
                call.push(user.id, PUSH_SHORT_ID, shown);
                return new ActivityProtos.EmptyAck();
            }
        });
        registry.on(ACTIVITY, "DelGoodNum", ActivityProtos.NumberList.class, new Handler<ActivityProtos.NumberList>() {
            @Override
            public ActivityProtos.EmptyReply handle(Call call, ActivityProtos.NumberList req) throws RpcError {
                NiceIds ids = call.state(NiceIds.class);
                synchronized (ids) {
                    NiceIds.Owned owned = ids.of(call.requireUser().id);
                    for (long num : req.nums) {
                        owned.nums.remove(num);
                        if (owned.used == num) {
                            owned.used = 0;
                        }
                    }
                }
                return new ActivityProtos.EmptyReply();
            }
        });
        registry.on(ACTIVITY, "BuyGoodNumSlot", ActivityProtos.EmptyNotice.class, new Handler<ActivityProtos.EmptyNotice>() {
            @Override
            public ActivityProtos.EmptyQuery handle(Call call, ActivityProtos.EmptyNotice req) throws RpcError {
                Accounts.Account user = call.requireUser();
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                synchronized (wallets) {
                    if (wallets.gold(user.id) < SLOT_PRICE) {
                        throw new RpcError(ERR_NO_GOLD, "余额不足");
                    }
                    wallets.addGold(user.id, -SLOT_PRICE);
                }
                NiceIds ids = call.state(NiceIds.class);
                synchronized (ids) {
                    ids.of(user.id).slots++;
                }
                return new ActivityProtos.EmptyQuery();
            }
        });
    }
}
