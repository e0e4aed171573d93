package com.telbenia.app.gift.ui.display;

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

/**
 * The room's gift panel as a person uses it, from the hall: the owner makes a room and a guest
 * takes a seat; the bottom gift button opens the panel at the bottom of the screen on the seated
 * guest, a gift is picked and sent, the server charges it and the balance label follows, and the
 * room's chat shows the gift and its effect (the item sliding in, the picture flying to the seat);
 * ten of another gift are chosen in the count choice and sent; the free flower is sent from its
 * stock (more than the stock refused) and flies to the seat; a send the gold cannot pay reaches the
 * guest with nothing. The guest's zone then shows the gifts on its gift wall.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftPanelJobTest {
    private static final String PHONE = "13800000071";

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
    public void aGiftGoesFromThePanelToTheChosenSeat() throws Exception {
        Accounts accounts = app.server.state(Accounts.class);
        long me = accounts.create(86, PHONE).id;
        Accounts.Account guest = accounts.create(86, "13800000072");
        guest.nickname = "Seat guest";
        // gold credited by the test alone: one lollipop (10), ten roses (1 each) and change
        app.server.state(GiftHandlers.Wallets.class).addGold(me, 25);
        app.signInAndMakeARoom(PHONE, "Gift den");
        app.guestTakesASeat(guest.id, 1);

        app.host.tap("ibt_gift");
        app.host.settle(2000);
        RecyclerView receivers = (RecyclerView) app.host.find("ry_receiver");
        assertEquals(app.seen(), 1, receivers.getAdapter().getItemCount());
        // the panel sits below the room's title bar, its send row on the screen
        android.view.View send = app.host.find("btn_Send");
        int[] at = new int[2];
        receivers.getLocationOnScreen(at);
        assertTrue(app.seen(), at[1] > send.getRootView().getHeight() / 4);
        send.getLocationOnScreen(at);
        assertTrue(app.seen(), at[1] + send.getHeight() <= send.getRootView().getHeight());
        assertTrue(app.seen(), app.host.tree().contains("#item_name \"主持\""));
        // the guest, on the host's seat (主持), is chosen, then the lollipop
        app.host.tap("主持");
        assertTrue(app.seen(), app.host.tap("棒棒糖"));
        app.host.settle(500);
        app.host.tap("btn_Send");
        // the gift's effect over the room: its item slides in (sender, receiver, picture) and its
        // picture flies from the bottom of the screen to the guest's seat
        assertTrue(app.seen(), app.host.until(() -> app.host.find("txtGiftHit1") != null && app.host.find("ivGiftIcon") != null, 3000));
        app.host.settle(3000);
        assertEquals(app.seen(), 10, guest.charm);
        assertEquals(15, app.server.state(GiftHandlers.Wallets.class).gold(me));
        assertTrue(app.seen(), app.host.tree().contains("#tv_gift_golds \"15\""));
        // the room is told of the gift (push 400101): its chat shows the line
        assertTrue(app.seen(), app.host.tree().contains("#tv_gift_receiver_name \"Seat guest\"")
                && app.host.tree().contains("#tv_gift_desc \"×1\""));

        // ten roses, from the counts the gift offers
        app.host.tap("玫瑰");
        app.host.tap("ll_gift_num");
        assertTrue(app.seen(), app.host.tap("10"));
        app.host.tap("btn_Send");
        app.host.settle(3000);
        assertEquals(app.seen(), 20, guest.charm);
        assertEquals(5, app.server.state(GiftHandlers.Wallets.class).gold(me));

        // the free flowers, the first gift with the stock the server holds (full, three): ten are
        // more than the stock, one goes to the guest for no gold, adds to his charm, and the room's
        // chat shows it (push 100121); the stock left shows on the flower
        assertTrue(app.seen(), app.host.tree().contains("#flower_num \"×3\""));
        app.host.tap("鲜花");
        app.host.tap("ll_gift_num");
        assertTrue(app.seen(), app.host.tap("10"));
        app.host.tap("btn_Send");
        app.host.settle(2000);
        assertTrue(app.seen(), app.log.toString().contains("> toast: 您只有 3 朵免费鲜花哦"));
        app.host.tap("ll_gift_num");
        assertTrue(app.seen(), app.host.tap("1"));
        app.host.tap("btn_Send");
        // the flower flies to the seat
        String flower = "#ivGiftIcon image=\"" + com.telbenia.app.gift.R.drawable.gift_flower + "\"";
        assertTrue(app.seen(), app.host.until(() -> app.host.tree().contains(flower), 3000));
        app.host.settle(3000);
        assertEquals(app.seen(), 21, guest.charm);
        assertEquals(5, app.server.state(GiftHandlers.Wallets.class).gold(me));
        assertTrue(app.seen(), app.host.tree().contains("/gift/8.png") && app.host.tree().contains("#flower_num \"×2\""));

        // five gold cannot pay a lollipop
        app.host.tap("棒棒糖");
        app.host.tap("btn_Send");
        app.host.settle(3000);
        assertEquals(app.seen(), 21, guest.charm);
        assertEquals(5, app.server.state(GiftHandlers.Wallets.class).gold(me));
        // the person is told, and the recharge page opens
        assertTrue(app.seen(), app.log.toString().contains("> toast: Not enough gold"));

        // the guest's zone (his seat's card, 主页): the gift wall lists what he received, its More
        // the catalogue's gifts he has not
        // back from the recharge page to the room (the gift panel closed as it opened)
        app.host.back();
        app.host.settle(1000);
        app.host.tap("flt_vv@2");
        app.host.settle(2000);
        assertTrue(app.seen(), app.host.tap("主页"));
        app.host.settle(3000);
        app.host.scroll("recycler_view", 3);
        app.host.settle(1000);
        String tree = app.host.tree();
        assertTrue(app.seen(), tree.contains("#giftname_text \"玫瑰×10\"") && tree.contains("#giftname_text \"棒棒糖×1\"")
                && tree.contains("#giftname_text \"鲜花×1\""));
        app.host.tap("iv_more@2");
        app.host.settle(3000);
        assertTrue(app.seen(), app.host.top() instanceof com.telbenia.app.user.ui.mewo.zone.gift.GrayGiftWallActivity);
        tree = app.host.tree();
        tree = tree.substring(tree.lastIndexOf("GrayGiftWallActivity"));
        assertTrue(app.seen(), tree.contains("#tv_gift_name \"跑车\"") && !tree.contains("#tv_gift_name \"玫瑰\""));
    }
}
