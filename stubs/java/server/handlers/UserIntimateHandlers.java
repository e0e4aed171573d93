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
 * relation, and opening a slot.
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
                rsp.titleMaxLen = 6;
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
    }
}
