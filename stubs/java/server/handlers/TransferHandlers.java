// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.GiftMessages;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * gift.GiftExtObj "TransferGift", the mall's 赠送: the given number of a gift moves from the
 * sender's bag to the bag of the player with that id (GiftHandlers' wallets), refused for an
 * unknown player, a gift the catalogue does not know and more than the bag holds; both get a gift
 * bill (sent, received) and the new count of that gift in their bag (300102). The mall sells the
 * catalogue's gifts and its gem (store ids 11-14, with the gift's picture), so its grid lists them
 * with the bag's count.
 */
public class TransferHandlers implements HandlerGroup {
    /** The catalogue's gifts and gem as mall goods: store id, gift id, name, price in gold. */
    static final Object[][] GOODS = {
            {11, 1, "玫瑰", 1L},
            {12, 2, "棒棒糖", 10L},
            {13, 3, "跑车", 520L},
            {14, UserIntimateHandlers.BEST_FRIEND, "挚友宝石", 100L},
    };

    /** Puts the catalogue's gifts in the mall. */
    static void stock(EggStoreHandlers.Store store) {
        for (Object[] g : GOODS) {
            store.add((Integer) g[0], (Integer) g[1], (String) g[2], (Long) g[3]).assetImage = "gift/" + g[1] + ".png";
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(GiftHandlers.GIFT, "TransferGift", GiftMessages.GiftInfo2.class, new Handler<GiftMessages.GiftInfo2>() {
            @Override
            public GiftMessages.GiftSendInfo handle(Call call, GiftMessages.GiftInfo2 req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Accounts.Account receiver = call.accounts().byId(req.toId);
                if (receiver == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                GiftMessages.GiftItem gift = call.state(GiftHandlers.Catalogue.class).get(req.giftEntry);
                if (req.giftNum <= 0) {
                    throw new RpcError(GiftHandlers.ERR_BAD_NUMBER, "数量错误");
                }
                long worth = (long) gift.price * req.giftNum;
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                synchronized (wallets) {
                    if (wallets.bagCount(user.id, req.giftEntry) < req.giftNum) {
                        throw new RpcError(GiftHandlers.ERR_EMPTY_BAG, "背包礼物不足");
                    }
                    wallets.addToBag(user.id, req.giftEntry, -req.giftNum);
                    wallets.addToBag(receiver.id, req.giftEntry, req.giftNum);
                    wallets.bill(receiver.id, 1, user, req.giftEntry, req.giftNum, worth);
                    wallets.bill(user.id, 2, receiver, req.giftEntry, req.giftNum, worth);
                }
                EggStoreHandlers.pushBag(call, user.id, req.giftEntry);
                EggStoreHandlers.pushBag(call, receiver.id, req.giftEntry);
                GiftMessages.GiftSendInfo rsp = new GiftMessages.GiftSendInfo();
                rsp.flag = true;
                rsp.toId = receiver.id;
                rsp.giftEntry = req.giftEntry;
                rsp.giftNum = req.giftNum;
                return rsp;
            }
        });
    }
}
