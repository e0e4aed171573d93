// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.account.AccountMessages;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

/**
 * uauth.AuthExtObj: sign-in by phone number and SMS code. The code is made here and printed in the
 * server's log.
 */
public class AuthHandlers implements HandlerGroup {
    private static final String AUTH = "uauth.AuthExtObj";

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(AUTH, "GetSmsCode", AccountMessages.PhoneBindMessage.class, new Handler<AccountMessages.PhoneBindMessage>() {
            @Override
            public AccountMessages.BindStatusMessage handle(Call call, AccountMessages.PhoneBindMessage req) throws RpcError {
                if (req.phone.replaceAll("[^0-9]", "").isEmpty()) {
                    throw new RpcError(1, "请输入手机号");
                }
                call.accounts().newSmsCode(req.country, req.phone);
                AccountMessages.BindStatusMessage rsp = new AccountMessages.BindStatusMessage();
                Accounts.Account account = call.accounts().byPhone(req.country, req.phone);
                rsp.isRegister = account != null;
                rsp.isBind = account != null;
                return rsp;
            }
        });
        registry.on(AUTH, "GetSmsToken", AccountMessages.SmsCodeMessage.class, new Handler<AccountMessages.SmsCodeMessage>() {
            @Override
            public AccountMessages.SmsTokenMessage handle(Call call, AccountMessages.SmsCodeMessage req) throws RpcError {
                AccountMessages.SmsTokenMessage rsp = new AccountMessages.SmsTokenMessage();
                rsp.smsToken = call.accounts().smsTokenFor(req.country, req.phoneNo, req.smsCode);
                return rsp;
            }
        });
        // A phone with no account yet gets one, answered with isNew so that the app asks for the
        // rest of the profile.
        registry.on(AUTH, "GetLoginWithPhoneSMS", AccountMessages.SmsSendMessage.class, new Handler<AccountMessages.SmsSendMessage>() {
            @Override
            public AccountMessages.LoginRequestMessage handle(Call call, AccountMessages.SmsSendMessage req) throws RpcError {
                Accounts accounts = call.accounts();
                if (req.smsToken.isEmpty()) {
                    accounts.useSmsCode(req.country, req.phone, req.smsCode);
                } else {
                    accounts.useSmsToken(req.country, req.phone, req.smsToken);
                }
                Accounts.Account account = accounts.byPhone(req.country, req.phone);
                boolean isNew = account == null;
                if (isNew) {
                    account = accounts.create(req.country, req.phone);
                }
                return loginReply(accounts, account, isNew);
            }
        });
        registry.on(AUTH, "GetCreateWithPhoneSMS", AccountMessages.RegisterMessage.class, new Handler<AccountMessages.RegisterMessage>() {
            @Override
            public AccountMessages.LoginRequestMessage handle(Call call, AccountMessages.RegisterMessage req) throws RpcError {
                Accounts accounts = call.accounts();
                accounts.useSmsCode(req.country, req.phone, req.smsCode);
                Accounts.Account account = accounts.create(req.country, req.phone);
                if (!req.nickname.isEmpty()) {
                    account.nickname = req.nickname;
                }
                account.sex = req.sex;
                account.password = req.password;
                return loginReply(accounts, account, true);
            }
        });
    }

    private static AccountMessages.LoginRequestMessage loginReply(Accounts accounts, Accounts.Account account, boolean isNew) {
        AccountMessages.LoginRequestMessage rsp = new AccountMessages.LoginRequestMessage();
        rsp.loginToken = accounts.issueToken(account);
        rsp.userId = account.id;
        rsp.isNew = isNew;
        rsp.loginType = 4;
        return rsp;
    }
}
