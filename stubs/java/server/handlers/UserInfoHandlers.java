// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.EffectGroup;
import app.room.ImageProtos;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * user.UserExtObj calls the app makes right after sign-in: the accounts bound to the phone, a new
 * token for one of them, and the player's info.
 */
public class UserInfoHandlers implements HandlerGroup {
    private static final String USER = "user.UserExtObj";

    /** The player info the app shows for an account. */
    public static EffectGroup.PlayerInfo2 playerInfo(Accounts.Account account) {
        EffectGroup.PlayerInfo2 info = new EffectGroup.PlayerInfo2();
        info.id = account.id;
        info.nickname = account.nickname;
        info.icon = account.avatar;
        info.sex = account.sex;
        info.createAt = (int) (account.createdAt / 1000);
        info.isPhone = !account.phone.isEmpty();
        info.hasPasswd = !account.password.isEmpty();
        info.charm = account.charm;
        info.wealth = account.wealth;
        return info;
    }

    @Override
    public void register(HandlerRegistry registry) {
        // The switch list is offered when more than one account is bound to the caller's phone.
        registry.on(USER, "ShowBindPhoneIds", ImageProtos.ShowBindPhoneIdsReq.class, new Handler<ImageProtos.ShowBindPhoneIdsReq>() {
            @Override
            public ImageProtos.ShowBindPhoneIdsRsp handle(Call call, ImageProtos.ShowBindPhoneIdsReq req) throws RpcError {
                ImageProtos.ShowBindPhoneIdsRsp rsp = new ImageProtos.ShowBindPhoneIdsRsp();
                rsp.isOpen = call.accounts().boundToPhoneOf(call.requireUser()).size() > 1;
                return rsp;
            }
        });
        registry.on(USER, "CreateNewToken", ImageProtos.CreateNewTokenReq.class, new Handler<ImageProtos.CreateNewTokenReq>() {
            @Override
            public ImageProtos.CreateNewTokenRsp handle(Call call, ImageProtos.CreateNewTokenReq req) throws RpcError {
                Accounts accounts = call.accounts();
                Accounts.Account target = accounts.byId(req.id);
                if (target == null || !accounts.boundToPhoneOf(call.requireUser()).contains(target)) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "该账号未绑定当前手机号");
                }
                ImageProtos.CreateNewTokenRsp rsp = new ImageProtos.CreateNewTokenRsp();
                rsp.key = accounts.issueToken(target);
                return rsp;
            }
        });
        registry.on(USER, "GetPlayer", ImageProtos.GetPlayerReq.class, new Handler<ImageProtos.GetPlayerReq>() {
            @Override
            public ImageProtos.GetPlayerRsp handle(Call call, ImageProtos.GetPlayerReq req) throws RpcError {
                Accounts.Account account = req.id == 0 ? call.requireUser() : call.accounts().byId(req.id);
                if (account == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                Accounts.Account caller = call.user();
                if (caller != null && caller != account) {
                    call.state(Visits.class).visit(account.id, caller.id);
                }
                ImageProtos.GetPlayerRsp rsp = new ImageProtos.GetPlayerRsp();
                rsp.player = playerInfo(account);
                if (!account.phone.isEmpty()) {
                    rsp.bindPhoneInfo = new ImageProtos.BindPhoneInfo();
                    rsp.bindPhoneInfo.phone = account.phone;
                }
                return rsp;
            }
        });
        // The number of visits to the owner's page that came in since the server started.
        registry.on(USER, "VisitNum", ImageProtos.VisitNumReq.class, new Handler<ImageProtos.VisitNumReq>() {
            @Override
            public ImageProtos.VisitNumRsp handle(Call call, ImageProtos.VisitNumReq req) throws RpcError {
                ImageProtos.VisitNumRsp rsp = new ImageProtos.VisitNumRsp();
                rsp.addNum = call.state(Visits.class).count(req.ownerId == 0 ? call.requireUser().id : req.ownerId);
                return rsp;
            }
        });
    }

    /** Who opened whose page: owner id to the ids of its visitors, one entry a visit. */
    public static class Visits {
        private final java.util.Map<Long, java.util.List<Long>> byOwner = new java.util.HashMap<>();

        public synchronized void visit(long ownerId, long visitorId) {
            java.util.List<Long> visitors = byOwner.get(ownerId);
            if (visitors == null) {
                visitors = new java.util.ArrayList<>();
                byOwner.put(ownerId, visitors);
            }
            visitors.add(visitorId);
        }

        public synchronized int count(long ownerId) {
            java.util.List<Long> visitors = byOwner.get(ownerId);
            return visitors == null ? 0 : visitors.size();
        }
    }
}
