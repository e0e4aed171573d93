package server.handlers;

import app.account.AccountMessages;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * uauth.AuthExtObj: GetCharge creates a charge order for the caller. No payment channel reaches
 * this machine, so every order stays unpaid and the caller's gold is left as it was.
 */
public class PayHandlers implements HandlerGroup {
    static final String AUTH = "uauth.AuthExtObj";
    static final int ERR_BAD_ORDER = 34001;
    static final int PAY_WECHAT = 4;
    /** The WeChat app id this server's orders name (no WeChat merchant stands behind it). */
    static final String WECHAT_APP_ID = "wx-local";

    /** The charge orders, by order id; none is ever marked paid. */
    public static class Orders {
        final Map<String, AccountMessages.PaymentOrderMessage> orders = new LinkedHashMap<>();
        private long next = 1;

        public synchronized AccountMessages.PaymentOrderMessage create(long accountId, AccountMessages.PaymentOrderMessage req) {
            AccountMessages.PaymentOrderMessage order = new AccountMessages.PaymentOrderMessage();
            order.orderId = "charge-" + accountId + "-" + (next++);
            order.accountId = accountId;
            order.gold = req.gold;
            order.payType = req.payType;
            order.payConfId = req.payConfId;
            orders.put(order.orderId, order);
            return order;
        }

        public synchronized AccountMessages.PaymentOrderMessage get(String orderId) {
            return orders.get(orderId);
        }
    }

    /** What the pay channel starts from: WeChat's order as JSON (PayOrder), else Alipay's order string. */
    static String payData(AccountMessages.PaymentOrderMessage order) {
        if (order.payType == PAY_WECHAT) {
            String nonce = Long.toHexString(order.orderId.hashCode() & 0xffffffffL);
            return "{\"appId\":\"" + WECHAT_APP_ID + "\",\"MCHId\":\"local\",\"prepayId\":\"" + order.orderId
                    + "\",\"nonceStr\":\"" + nonce + "\",\"timeStamp\":\"" + System.currentTimeMillis() / 1000
                    + "\",\"sign\":\"" + nonce + "\"}";
        }
        return "out_trade_no=" + order.orderId + "&total_amount=" + order.gold + "&subject=gold";
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on(AUTH, "GetCharge", AccountMessages.PaymentOrderMessage.class, new Handler<AccountMessages.PaymentOrderMessage>() {
            @Override
            public AccountMessages.ErrorResultMessage handle(Call call, AccountMessages.PaymentOrderMessage req) throws RpcError {
                Accounts.Account user = call.requireUser();
                if (req.gold <= 0) {
                    throw new RpcError(ERR_BAD_ORDER, "充值金额无效");
                }
                AccountMessages.PaymentOrderMessage order = call.state(Orders.class).create(user.id, req);
                AccountMessages.ErrorResultMessage rsp = new AccountMessages.ErrorResultMessage();
                rsp.code = 0;
                rsp.data = payData(order);
                return rsp;
            }
        });
    }
}
