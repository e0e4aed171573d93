package server.handlers;

import app.account.AccountMessages;
import app.room.EffectGroup;
import app.room.ImageProtos;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * uauth.AuthExtObj: GetCharge creates a charge order for the caller. No payment channel reaches
 * this machine, so every order stays unpaid and the caller's gold is left as it was.
 * user.UserExtObj: GetChongZhi lists the charge options, GetChargeHistory pages the caller's orders.
 */
public class PayHandlers implements HandlerGroup {
    static final String AUTH = "uauth.AuthExtObj";
    static final int ERR_BAD_ORDER = 34001;
    static final int PAY_WECHAT = 4;
    /** The WeChat app id this server's orders name (no WeChat merchant stands behind it). */
    static final String WECHAT_APP_ID = "wx-local";
    static final String USER = "user.UserExtObj";
    static final int HISTORY_PAGE_SIZE = 20;
    /** Charge status of an order that was never paid (see the app's charge record screen). */
    static final int STATUS_UNPAID = 1;
    /** The charge options offered: price in yuan, 100 gold to the yuan. */
    static final int[] CHARGE_AMOUNTS = {6, 30, 68, 128, 328, 648};

    /** The charge orders, by order id; none is ever marked paid. */
    public static class Orders {
        final Map<String, AccountMessages.PaymentOrderMessage> orders = new LinkedHashMap<>();
        final Map<String, Integer> createTimes = new LinkedHashMap<>();
        private long next = 1;

        public synchronized AccountMessages.PaymentOrderMessage create(long accountId, AccountMessages.PaymentOrderMessage req) {
            AccountMessages.PaymentOrderMessage order = new AccountMessages.PaymentOrderMessage();
            order.orderId = "charge-" + accountId + "-" + (next++);
            order.accountId = accountId;
            order.gold = req.gold;
            order.payType = req.payType;
            order.payConfId = req.payConfId;
            orders.put(order.orderId, order);
            createTimes.put(order.orderId, (int) (System.currentTimeMillis() / 1000));
            return order;
        }

        /** The account's orders as charge log rows, newest first. */
        public synchronized List<EffectGroup.ChargeLog> logs(long accountId) {
            List<EffectGroup.ChargeLog> logs = new ArrayList<>();
            for (AccountMessages.PaymentOrderMessage order : orders.values()) {
                if (order.accountId == accountId) {
                    EffectGroup.ChargeLog log = new EffectGroup.ChargeLog();
                    log.createTime = createTimes.get(order.orderId);
                    log.gold = (int) order.gold;
                    log.status = STATUS_UNPAID;
                    logs.add(0, log);
                }
            }
            return logs;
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
        registry.on(USER, "GetChongZhi", ImageProtos.ChongZhiRequest.class, new Handler<ImageProtos.ChongZhiRequest>() {
            @Override
            public ImageProtos.ChargeListRes handle(Call call, ImageProtos.ChongZhiRequest req) throws RpcError {
                call.requireUser();
                ImageProtos.ChargeListRes rsp = new ImageProtos.ChargeListRes();
                rsp.list = new ImageProtos.ChargeItem[CHARGE_AMOUNTS.length];
                for (int i = 0; i < CHARGE_AMOUNTS.length; i++) {
                    ImageProtos.ChargeItem item = new ImageProtos.ChargeItem();
                    item.id = i + 1;
                    item.amount = CHARGE_AMOUNTS[i];
                    item.gold = CHARGE_AMOUNTS[i] * 100;
                    rsp.list[i] = item;
                }
                return rsp;
            }
        });
        registry.on(USER, "GetChargeHistory", ImageProtos.ChargeHistoryRequest.class, new Handler<ImageProtos.ChargeHistoryRequest>() {
            @Override
            public ImageProtos.ChargeHistoryRes handle(Call call, ImageProtos.ChargeHistoryRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                List<EffectGroup.ChargeLog> logs = call.state(Orders.class).logs(user.id);
                int from = Math.max(req.page - 1, 0) * HISTORY_PAGE_SIZE;
                int to = Math.min(from + HISTORY_PAGE_SIZE, logs.size());
                ImageProtos.ChargeHistoryRes rsp = new ImageProtos.ChargeHistoryRes();
                rsp.logChargeList = from < to ? logs.subList(from, to).toArray(new EffectGroup.ChargeLog[0]) : EffectGroup.ChargeLog.emptyArray();
                return rsp;
            }
        });
    }
}
