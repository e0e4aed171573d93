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
 * bought with gold at the app's price (the chat names what was paid for how many), one smash shows
 * its prize in the room's chat, ten smashes list their prizes in the result dialog, whose 再砸一次
 * draws ten again and whose 知道了 closes it; the egg, opened again, lists the draws in its record
 * banner; Help opens the rules page; the
 * prizes wait in the gift panel's bag tab, whose Send gives one from the bag and whose clear button
 * gives them all to the seated guest.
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
        Accounts.Account guest = app.server.state(Accounts.class).create(86, "13800000076");
        GiftHandlers.Wallets wallets = app.server.state(GiftHandlers.Wallets.class);
        // gold credited by the test alone: twenty-one hammers at 200
        wallets.addGold(me, 4200);
        app.signInAndMakeARoom(PHONE, "Egg den");
        app.guestTakesASeat(guest.id, 1);

        assertTrue(app.seen(), app.host.tap("egg_iv"));
        app.host.settle(2000);
        app.host.tap("\u4e70\u9524\u5b50");
        app.host.settle(1000);
        assertTrue(app.seen(), app.host.tree().contains("#price1 \"5 for 1000 gold\""));
        app.host.tap("price4");
        app.host.type("price4", "21");
        app.host.tap("buyView");
        app.host.settle(2000);
        assertEquals(app.seen(), 0, wallets.gold(me));
        assertEquals(21, wallets.bagCount(me, 305));
        // the room's chat tells what was paid for how many
        assertTrue(app.seen(), app.host.until(() -> app.host.tree().contains("\u82b1\u8d394200\u91d1\u5e01\u8d2d\u4e70\u4e8621\u4e2a\u9524\u5b50"), 5000));

        // one smash: its prize shows in the room's chat
        app.host.tap("animationView");
        app.host.settle(4000);
        assertEquals(app.seen(), 20, wallets.bagCount(me, 305));
        assertTrue(app.seen(), app.host.tree().contains("#tvHummerNum \"20\""));
        // the egg takes the prize's picture (Lottie's image_0) without an exception
        assertTrue(app.seen(), !app.log.toString().contains("! main thread:"));

        // ten smashes: the result dialog lists ten prizes; 再砸一次 draws ten again, 知道了 closes it
        app.host.tap("\u783810\u6b21");
        app.host.settle(4000);
        assertEquals(app.seen(), 10, wallets.bagCount(me, 305));
        androidx.recyclerview.widget.RecyclerView prizes = (androidx.recyclerview.widget.RecyclerView) app.host.find("giftRecycler");
        assertEquals(app.seen(), 10, prizes.getAdapter().getItemCount());
        assertTrue(app.seen(), app.host.tap("\u518d\u7838\u4e00\u6b21"));
        app.host.settle(4000);
        assertEquals(app.seen(), 0, wallets.bagCount(me, 305));
        prizes = (androidx.recyclerview.widget.RecyclerView) app.host.find("giftRecycler");
        assertEquals(app.seen(), 10, prizes.getAdapter().getItemCount());
        app.host.tap("ivKnow");
        app.host.settle(1000);
        assertTrue(app.seen(), app.host.find("giftRecycler") == null);

        // the egg's record banner, read as the egg opens, lists the draws made
        for (int i = 0; i < 4 && app.host.find("clEggRoot") != null; i++) {
            app.host.back();
        }
        app.host.tap("egg_iv");
        app.host.settle(2000);
        assertTrue(app.seen(), app.host.tree().contains("#leftTv \"\u606d\u559c\u7528\u6237") && app.host.find("rightIv") != null);

        // Help, Rules: the rules page opens
        app.host.tap("\u5e2e\u52a9");
        app.host.tap("tvRules");
        // the page shows once it has loaded
        android.webkit.WebView rules = (android.webkit.WebView) app.host.find("ruleWebView");
        assertTrue(app.seen(), rules != null && org.robolectric.Shadows.shadowOf(rules).getLastLoadedUrl().endsWith("/h5/xuyuan"));
        // its back reopens the help menu; back, as often as the person needs, closes the menu and the egg
        app.host.tap("ivBack");
        for (int i = 0; i < 4 && app.host.find("clEggRoot") != null; i++) {
            app.host.back();
        }

        // the bag tab's Send gives its first gift, one rose, from the bag to the guest on the host's
        // seat (主持); the gold (credited by the test) stays
        wallets.addGold(me, 10);
        int roses = wallets.bagCount(me, 1);
        app.host.tap("ibt_gift");
        app.host.settle(2000);
        app.host.tap("背包");
        app.host.tap("主持");
        app.host.tap("btn_Send");
        app.host.settle(3000);
        assertEquals(app.seen(), roses - 1, wallets.bagCount(me, 1));
        assertEquals(10, wallets.gold(me));
        assertTrue(app.seen(), app.host.tree().contains("#flower_num \"×" + (roses - 1) + "\""));

        // the bag's clear button gives every prize left to the guest
        // the catalogue's rose (1 gold), lollipop (10) and car (520)
        long worth = guest.charm + wallets.bagCount(me, 1) + 10L * wallets.bagCount(me, 2) + 520L * wallets.bagCount(me, 3);
        app.host.tap("clearPackage");
        app.host.tap("确定");
        app.host.settle(3000);
        assertEquals(app.seen(), worth, guest.charm);
        assertEquals(0, wallets.bagCount(me, 1) + wallets.bagCount(me, 2) + wallets.bagCount(me, 3));
    }
}
