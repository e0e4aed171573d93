package com.telbenia.app.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/**
 * The egg draw from a room, as a person plays it: the right-hand egg opens the draw, hammers are
 * bought with gold at the app's price, one smash shows its prize in the room's chat, ten smashes
 * list their prizes in the result dialog, whose button closes it; the prizes wait in the gift
 * panel's bag tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class EggJobsTest {
    private static final String PHONE = "13800000075";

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
    public void hammersBoughtInTheRoomDrawPrizesIntoTheBag() throws Exception {
        long me = app.server.state(Accounts.class).create(86, PHONE).id;
        GiftHandlers.Wallets wallets = app.server.state(GiftHandlers.Wallets.class);
        // gold credited by the test alone: eleven hammers at 200
        wallets.addGold(me, 2200);
        app.signInAndMakeARoom(PHONE, "Egg den");

        assertTrue(app.seen(), app.host.tap("egg_iv"));
        app.host.settle(2000);
        app.host.tap("ivAddHummer");
        app.host.settle(1000);
        app.host.tap("price4");
        app.host.type("price4", "11");
        app.host.tap("buyView");
        app.host.settle(2000);
        assertEquals(app.seen(), 0, wallets.gold(me));
        assertEquals(11, wallets.bagCount(me, 305));

        // one smash: its prize shows in the room's chat
        app.host.tap("animationView");
        app.host.settle(4000);
        assertEquals(app.seen(), 10, wallets.bagCount(me, 305));
        assertTrue(app.seen(), app.host.tree().contains("#tvHummerNum \"10\""));

        // ten smashes: the result dialog lists ten prizes; its button closes it
        app.host.tap("ivHit10");
        app.host.settle(4000);
        assertEquals(app.seen(), 0, wallets.bagCount(me, 305));
        androidx.recyclerview.widget.RecyclerView prizes = (androidx.recyclerview.widget.RecyclerView) app.host.find("giftRecycler");
        assertEquals(app.seen(), 10, prizes.getAdapter().getItemCount());
        app.host.tap("ivKnow");
        app.host.settle(1000);
        assertTrue(app.seen(), app.host.find("giftRecycler") == null);
    }
}
