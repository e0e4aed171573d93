package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.room.RoomMessages3;
import com.telbenia.rpc.RoomCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Accounts;
import server.ReplacementServer;

/**
 * Headline bids through the app's own room calls.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeFriendHandlersTest {
    private ReplacementServer server;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static RoomMessages3.GoldReward bid(String content, int gold) {
        RoomMessages3.GoldReward bid = new RoomMessages3.GoldReward();
        bid.content = content;
        bid.gold = gold;
        return bid;
    }

    /** A bid above the bidder's gold is refused: the standing headline and the gold stay. */
    @Test
    public void aBidTheBidderCannotPayLeavesTheHeadline() throws Exception {
        Accounts accounts = server.state(Accounts.class);
        Accounts.Account first = accounts.create(86, "13800000091");
        Accounts.Account poor = accounts.create(86, "13800000092");
        GiftHandlers.Wallets wallets = server.state(GiftHandlers.Wallets.class);
        wallets.addGold(first.id, 100);
        wallets.addGold(poor.id, 150);
        AppCall.send(server, first.id, new RoomCall.PushHeadlineCall(bid("first", 100)));
        try {
            AppCall.send(server, poor.id, new RoomCall.PushHeadlineCall(bid("second", 200)));
            fail("a bid of 200 taken from 150 gold");
        } catch (Exception expected) {
        }
        RoomMessages3.HeadlineNotice now = AppCall.send(server, poor.id, new RoomCall.GetBFHeadlineCall(new RoomMessages3.EmptyRequest8()));
        assertEquals("first", now.headline.content);
        assertEquals(0, wallets.gold(first.id));
        assertEquals(150, wallets.gold(poor.id));
    }
}
