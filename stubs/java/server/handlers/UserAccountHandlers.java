package server.handlers;

import app.account.AccountMessages;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.ReplacementServer;
import server.RpcError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * uauth.AuthExtObj, the user part's calls: sign-in by ID or phone and password, resetting the
 * password with an SMS token, the invite rewards and reporting a user.
 */
public class UserAccountHandlers implements HandlerGroup {
    private static final String AUTH = "uauth.AuthExtObj";
    public static final int ERR_BAD_PASSWORD = 239006;

    /** Invite rewards, by inviter: one entry per reward the inviter got for a friend. */
    public static class Invites {
        private final Map<Long, List<AccountMessages.FriendGoldInfo>> byInviter = new HashMap<>();

        public synchronized List<AccountMessages.FriendGoldInfo> of(long inviterId) {
            List<AccountMessages.FriendGoldInfo> list = byInviter.get(inviterId);
            return list == null ? new ArrayList<AccountMessages.FriendGoldInfo>() : new ArrayList<>(list);
        }

        public synchronized void add(long inviterId, AccountMessages.FriendGoldInfo entry) {
            List<AccountMessages.FriendGoldInfo> list = byInviter.get(inviterId);
            if (list == null) {
                list = new ArrayList<>();
                byInviter.put(inviterId, list);
            }
            list.add(entry);
        }
    }

    /** Reports as they came in. */
    public static class Reports {
        public final List<AccountMessages.ReportMessage> list = new ArrayList<>();
    }

    @Override
    public void register(HandlerRegistry registry) {
        // value is the account id or the phone number; the password must be the one the account
        // was made with or last reset to.
        registry.on(AUTH, "GetIdOrPhoneLogin", AccountMessages.LoginCredentialMessage.class, new Handler<AccountMessages.LoginCredentialMessage>() {
            @Override
            public AccountMessages.LoginRequestMessage handle(Call call, AccountMessages.LoginCredentialMessage req) throws RpcError {
                Accounts accounts = call.accounts();
                Accounts.Account account = accounts.byPhone(req.country, req.value);
                if (account == null && req.value.matches("[0-9]+") && req.value.length() < 11) {
                    account = accounts.byId(Long.parseLong(req.value));
                }
                if (account == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "账号不存在");
                }
                if (account.password.isEmpty() || !account.password.equals(req.password)) {
                    throw new RpcError(ERR_BAD_PASSWORD, "账号或密码错误");
                }
                AccountMessages.LoginRequestMessage rsp = new AccountMessages.LoginRequestMessage();
                rsp.loginToken = accounts.issueToken(account);
                rsp.userId = account.id;
                rsp.isNew = false;
                rsp.loginType = 3;
                return rsp;
            }
        });
        registry.on(AUTH, "GetResetPassword", AccountMessages.PhoneCredentialMessage.class, new Handler<AccountMessages.PhoneCredentialMessage>() {
            @Override
            public AccountMessages.PlaceholderMessage handle(Call call, AccountMessages.PhoneCredentialMessage req) throws RpcError {
                Accounts accounts = call.accounts();
                Accounts.Account account = accounts.byPhone(req.country, req.phoneNo);
                if (account == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "该手机号未注册");
                }
                if (req.password.isEmpty()) {
                    throw new RpcError(ERR_BAD_PASSWORD, "请输入密码");
                }
                accounts.useSmsToken(req.country, req.phoneNo, req.smsToken);
                account.password = req.password;
                return new AccountMessages.PlaceholderMessage();
            }
        });
        registry.on(AUTH, "GetInviteGoldTotal", AccountMessages.PlayerExtendMessage.class, new Handler<AccountMessages.PlayerExtendMessage>() {
            @Override
            public AccountMessages.GoldStatsMessage handle(Call call, AccountMessages.PlayerExtendMessage req) throws RpcError {
                long inviterId = req.playerId != 0 ? req.playerId : call.requireUser().id;
                AccountMessages.GoldStatsMessage rsp = new AccountMessages.GoldStatsMessage();
                List<Long> friends = new ArrayList<>();
                for (AccountMessages.FriendGoldInfo entry : call.state(Invites.class).of(inviterId)) {
                    if (entry.type == 40) {
                        rsp.registerGold += entry.gold;
                        rsp.registerNum++;
                    } else if (entry.type == 41) {
                        rsp.chargeGold += entry.gold;
                    }
                    if (!friends.contains(entry.friendId)) {
                        friends.add(entry.friendId);
                    }
                }
                rsp.num = friends.size();
                return rsp;
            }
        });
        // Newest first, pageSize entries from page pageNo (counted from 1).
        registry.on(AUTH, "GetInviteGoldLog", AccountMessages.PageQueryMessage.class, new Handler<AccountMessages.PageQueryMessage>() {
            @Override
            public AccountMessages.InviteGoldListMessage handle(Call call, AccountMessages.PageQueryMessage req) throws RpcError {
                long inviterId = req.playerId != 0 ? req.playerId : call.requireUser().id;
                List<AccountMessages.FriendGoldInfo> all = call.state(Invites.class).of(inviterId);
                List<AccountMessages.FriendGoldInfo> page = new ArrayList<>();
                long size = req.pageSize > 0 ? req.pageSize : 10;
                long from = Math.max(0, req.pageNo - 1) * size;
                for (long i = from; i < all.size() && i < from + size; i++) {
                    page.add(all.get(all.size() - 1 - (int) i));
                }
                AccountMessages.InviteGoldListMessage rsp = new AccountMessages.InviteGoldListMessage();
                rsp.inviteGolds = page.toArray(new AccountMessages.FriendGoldInfo[0]);
                rsp.total = all.size();
                return rsp;
            }
        });
        // The share picture (ImageUrls.shareImageUrl, on the OSS host) that invite shares carry as
        // their thumbnail: a plain placeholder.
        registry.http("/mdr/img/share.png", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(new java.awt.Color(0xFF7043));
                g.fillRect(0, 0, 120, 120);
                g.dispose();
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", png);
                exchange.sendResponseHeaders(200, png.size());
                try (java.io.OutputStream out = exchange.getResponseBody()) {
                    png.writeTo(out);
                }
            }
        });
        registry.on(AUTH, "Report", AccountMessages.ReportMessage.class, new Handler<AccountMessages.ReportMessage>() {
            @Override
            public AccountMessages.BlankMessage handle(Call call, AccountMessages.ReportMessage req) throws RpcError {
                Accounts.Account reporter = call.requireUser();
                if (call.accounts().byId(req.targetId) == null) {
                    throw new RpcError(Accounts.ERR_NO_SUCH_USER, "用户不存在");
                }
                if (req.types.isEmpty()) {
                    throw new RpcError(1, "请选择举报类型");
                }
                req.playerId = reporter.id;
                Reports reports = call.state(Reports.class);
                synchronized (reports) {
                    reports.list.add(req);
                }
                ReplacementServer.log("report by %d on %d: %s %s", reporter.id, req.targetId, req.types, req.remark);
                return new AccountMessages.BlankMessage();
            }
        });
    }
}
