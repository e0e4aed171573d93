// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import proto.client.nano.Logic;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * userstatus.UserStatusExtObj: the long link's login with the token from sign-in (after which the
 * link receives the account's pushes) and logout (which ends the token's sign-in).
 */
public class UserStatusHandlers implements HandlerGroup {
    private static final String USER_STATUS = "userstatus.UserStatusExtObj";

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(USER_STATUS, "Login", Logic.SCS000000.class, new Handler<Logic.SCS000000>() {
            @Override
            public Logic.LoginRes handle(Call call, Logic.SCS000000 req) throws RpcError {
                Accounts.Account account = call.accounts().byToken(req.key);
                if (account == null) {
                    throw new RpcError(Accounts.ERR_NOT_SIGNED_IN, "登录已失效，请重新登录");
                }
                call.bindLongLink(account.id);
                Logic.LoginRes rsp = new Logic.LoginRes();
                rsp.accountId = account.id;
                return rsp;
            }
        });
        registry.on(USER_STATUS, "Logout", Logic.LoginReq.class, new Handler<Logic.LoginReq>() {
            @Override
            public Logic.LogoutRes handle(Call call, Logic.LoginReq req) throws RpcError {
                call.requireUser();
                call.accounts().endToken(req.key);
                call.bindLongLink(0);
                return new Logic.LogoutRes();
            }
        });
    }
}
