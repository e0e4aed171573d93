// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.GameMessages;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * assets.AssetsExtObj "GiveGold", the Me page's give coins: the sender's gold goes to the player
 * with that id, refused when the sender has too little (GiftHandlers' wallets); both get their
 * new balance pushed.
 */
public class UserCoinHandlers implements HandlerGroup {
    @Override
    public void register(HandlerRegistry registry) {
        registry.on(GiftHandlers.ASSETS, "GiveGold", GameMessages.GoldTransfer.class, new Handler<GameMessages.GoldTransfer>() {
            @Override
            public GameMessages.GoldTransferResponse handle(Call call, GameMessages.GoldTransfer req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Accounts.Account receiver = call.accounts().byId(req.toPlayerId);
                if (receiver == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                if (req.gold <= 0) {
                    throw new RpcError(GiftHandlers.ERR_BAD_NUMBER, "数量错误");
                }
                GiftHandlers.Wallets wallets = call.state(GiftHandlers.Wallets.class);
                synchronized (wallets) {
                    wallets.pay(user.id, req.gold);
                    wallets.addGold(receiver.id, req.gold);
                }
                GiftHandlers.pushBalance(call, user.id);
                GiftHandlers.pushBalance(call, receiver.id);
                return new GameMessages.GoldTransferResponse();
            }
        });
    }
}
