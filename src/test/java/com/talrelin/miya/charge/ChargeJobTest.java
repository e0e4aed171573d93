package com.talrelin.miya.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.gift.RoomJobHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import server.Accounts;
import server.handlers.GiftHandlers;
import server.handlers.PayHandlers;

/**
 * Recharge as a person starts it from the gift panel's balance: the charge screen lists the
 * server's options, one is picked and paid with Alipay; the order is made and stays unpaid, the
 * balance does not move, and the person is told the payment did not go through.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChargeJobTest {
    private static final String PHONE = "13800000091";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RoomJobHost app;

    @Before
    public void setUp() throws Exception {
        app = new RoomJobHost(tmp);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aChargeOrderStaysUnpaidAndThePersonIsTold() throws Exception {
        long me = app.server.state(Accounts.class).create(86, PHONE).id;
        app.signInAndMakeARoom(PHONE, "Charge den");
        app.host.tap("ibt_gift");
        app.host.settle(2000);
        app.host.tap("ll_golds");
        app.host.settle(3000);
        RecyclerView options = (RecyclerView) app.host.find("recyclerView");
        assertEquals(app.seen(), 6, options.getAdapter().getItemCount());
        app.host.tap("600");
        app.host.tap("rbAliPay");
        app.host.settle(3000);
        assertEquals(app.seen(), 1, app.server.state(PayHandlers.Orders.class).logs(me).size());
        assertEquals(0, app.server.state(GiftHandlers.Wallets.class).gold(me));
        // the pay channel's answer, as the host prints the app's toast
        assertTrue(app.seen(), java.util.regex.Pattern.compile("> toast: .*网络连接出错").matcher(app.log.toString()).find());
        // the ended payment leaves the event bus
        assertTrue(!com.dalvenix.core.CoreEvents.getEventBus().hasSubscriberForEvent(com.qualara.pay.api.event.ThirdPayEvents.ThirdPayEvent.class));
    }
}
