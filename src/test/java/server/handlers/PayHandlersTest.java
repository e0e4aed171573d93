package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.account.AccountMessages;
import com.dalvenix.core.exception.ResponseException;
import com.qualara.pay.api.request.AuthBaseRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Accounts;
import server.ReplacementServer;

/**
 * A recharge's order, as the pay module's GetChargeRequest sends it: it is created for the caller
 * and stays unpaid, so the caller's gold is as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class PayHandlersTest {
    private ReplacementServer server;
    private long me;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        me = server.state(Accounts.class).create(86, "13800000161").id;
    }

    @After
    public void stop() {
        server.stop();
    }

    private AccountMessages.PaymentOrderMessage order(long gold) {
        AccountMessages.PaymentOrderMessage order = new AccountMessages.PaymentOrderMessage();
        order.accountId = me;
        order.gold = gold;
        order.payType = 1;
        order.payConfId = 3;
        return order;
    }

    @Test
    public void aChargeOrderIsCreatedAndStaysUnpaid() throws Exception {
        long goldBefore = server.state(GiftHandlers.Wallets.class).gold(me);

        AccountMessages.ErrorResultMessage rsp = AppCall.send(server, me, new AuthBaseRequest.GetChargeRequest(order(600)));

        assertEquals(0, rsp.code);
        assertTrue(rsp.data, rsp.data.startsWith("out_trade_no=charge-" + me + "-1&"));
        AccountMessages.PaymentOrderMessage stored = server.state(PayHandlers.Orders.class).get("charge-" + me + "-1");
        assertNotNull(stored);
        assertEquals(me, stored.accountId);
        assertEquals(600, stored.gold);
        assertEquals(goldBefore, server.state(GiftHandlers.Wallets.class).gold(me));
    }

    @Test
    public void anOrderWithoutGoldIsRefused() throws Exception {
        try {
            AppCall.send(server, me, new AuthBaseRequest.GetChargeRequest(order(0)));
            fail("an empty charge was accepted");
        } catch (ResponseException e) {
            assertEquals(PayHandlers.ERR_BAD_ORDER, e.getErrorCode());
        }
    }
}
