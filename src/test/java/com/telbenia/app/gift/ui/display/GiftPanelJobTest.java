package com.telbenia.app.gift.ui.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.http.HttpManager;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.bill.GiftBillManager;
import com.telbenia.app.gift.service.GiftServiceData;
import com.telbenia.app.gift.service.GiftServiceEvents;
import com.google.android.material.tabs.TabLayout;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.room.bean.PlayerBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserRecords;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.room.GameMessages;
import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.GiftHandlers;

/**
 * The room's gift panel as a person uses it: it shows the gift tab the server configures, a seat is
 * picked as receiver, a gift is tapped and Send is pressed; the gift goes through the app's gift
 * service to the server, and the gift bill lists it. With too little gold the panel refuses before
 * anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftPanelJobTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts.Account sender;
    private Accounts.Account seat;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(32);

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0, 0);
        System.setProperty(HostConfigProvider.PROP_HOST, "localhost");
        System.setProperty(HostConfigProvider.PROP_PORT, String.valueOf(server.getHttpPort()));
        System.setProperty(HostConfigProvider.PROP_LONG_PORT, String.valueOf(server.getLongLinkPort()));
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        CoreBootstrap.attach(app);
        CoreBootstrap.init(app);
        HttpManager.init(app, new HttpDnsResolver.HttpDnsLookup(), false);
        HostConfigProvider provider = new HostConfigProvider();
        provider.loadConfig();
        provider.applyConfig();
        connect = new ConnectService();
        connect.onStart();
        Accounts accounts = server.state(Accounts.class);
        sender = accounts.create(86, "13800000071");
        seat = accounts.create(86, "13800000072");
        CoreEvents.register(this);

        Logic.SCS000000 login = new Logic.SCS000000();
        login.key = accounts.issueToken(sender);
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                events.add(response);
            }
        }.execute();
        take(Logic.LoginRes.class);
        ServiceCenter.getInstance().init(false);
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        SC.get(GiftService2.class).reqGiftConfig();
        take(GiftResult.GiftBasicEvent.class);
    }

    @After
    public void tearDown() {
        CoreEvents.unregister(this);
        connect.stopConnect();
        server.stop();
    }

    @Subscribe
    public void onSent(GiftResult.BijouEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onConfig(GiftResult.GiftBasicEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onShort(UserRecords.ValueRecord event) {
        events.add(event);
    }

    private <T> T take(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Object value = events.poll(50, TimeUnit.MILLISECONDS);
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " came in time");
    }

    /** Opens the panel in a room screen, picks the seat as receiver and taps the first gift. */
    private GiftDisplayView openPanelAndPickGift(long gold) {
        GameMessages.WalletBalance wallet = new GameMessages.WalletBalance();
        wallet.gold = (int) gold;
        ((com.telbenia.telbenia.service.user.session.UserSessionImpl) SC.get(UserServiceApi.class).getUserSession()).applyWallet(wallet);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        GiftDisplayView panel = new GiftDisplayView(activity);
        activity.setContentView(panel);
        shadowOf(Looper.getMainLooper()).idle();

        PlayerBean receiver = new PlayerBean();
        receiver.setId(seat.id);
        receiver.setName("seat");
        CoreEvents.postSticky(new GiftServiceData.PlayerHolder(receiver));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = (RecyclerView) panel.findViewById(R.id.rvGiftList);
        assertNotNull("the gift tab shows a page", grid);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        assertTrue(grid.getAdapter().getItemCount() > 0);
        grid.getChildAt(1).performClick(); // 棒棒糖, price 10
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    @Test
    public void aGiftPickedInThePanelIsSentToTheSeat() throws Exception {
        server.state(GiftHandlers.Wallets.class).addGold(sender.id, 50);
        GiftDisplayView panel = openPanelAndPickGift(50);
        panel.findViewById(R.id.btn_Send).performClick();
        assertTrue(take(GiftResult.BijouEvent.class).isSuccess());
        assertEquals(40, server.state(GiftHandlers.Wallets.class).gold(sender.id));
        assertEquals(10, seat.charm);
    }

    @Test
    public void theGiftBillListsTheGiftSent() throws Exception {
        server.state(GiftHandlers.Wallets.class).addGold(sender.id, 50);
        GiftDisplayView panel = openPanelAndPickGift(50);
        panel.findViewById(R.id.btn_Send).performClick();
        take(GiftResult.BijouEvent.class);

        new GiftBillManager(panel);
        CoreEvents.post(new GiftServiceEvents.ResetEvent());
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog bill = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TabLayout tabs = (TabLayout) bill.findViewById(R.id.gift_tablayout);
        tabs.getTabAt(1).select(); // 送礼
        ListView list = (ListView) bill.findViewById(R.id.listview);
        long end = System.currentTimeMillis() + 20000;
        while (list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("-10", ((TextView) row.findViewById(R.id.glod_tv)).getText().toString());
        assertEquals("×1", ((TextView) row.findViewById(R.id.num_tv)).getText().toString());
    }

    @Test
    public void thePanelRefusesAGiftTheBalanceCannotPay() throws Exception {
        GiftDisplayView panel = openPanelAndPickGift(5);
        panel.findViewById(R.id.btn_Send).performClick();
        assertEquals(10, take(UserRecords.ValueRecord.class).getValue());
        assertEquals(0, seat.charm);
    }
}
