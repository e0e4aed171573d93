package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.room.RewardProtos;
import app.room.RoomMessages;
import com.dalvenix.core.exception.ResponseException;
import com.telbenia.app.eggstore.CrackEggRequest;
import com.telbenia.app.eggstore.StoreRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Accounts;
import server.ReplacementServer;

/**
 * The egg draw as EggManager plays it: buy hammers in the mall (store asset 305), smash one egg,
 * the prize lands in the bag; smashing without hammers is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EggStoreHandlersTest {
    private ReplacementServer server;
    private long uid;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        uid = server.state(Accounts.class).create(86, "13800000021").id;
        server.state(GiftHandlers.Wallets.class).addGold(uid, 100);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void buyHammersThenSmashAnEggForAPrize() throws Exception {
        RewardProtos.StoreList store = (RewardProtos.StoreList) AppCall.send(server, uid, new StoreRequest.StoreConfRequest(new RewardProtos.PlayerRewardFlags()));
        RewardProtos.StoreAsset hammer = store.store[0];
        assertEquals(305, hammer.assetId);

        RewardProtos.ItemReward buy = new RewardProtos.ItemReward();
        buy.id = hammer.id;
        buy.num = 3;
        RewardProtos.GoldReward bought = (RewardProtos.GoldReward) AppCall.send(server, uid, new StoreRequest.BuyRequest(buy));
        assertEquals(100 - 3 * hammer.price, bought.gold);
        assertEquals(3, bought.num);

        RoomMessages.AwardsResponse won = (RoomMessages.AwardsResponse) AppCall.send(server, uid, new CrackEggRequest.CrackRequest(new RoomMessages.CrackSetting()));
        assertEquals(1, won.awards.length);
        GiftHandlers.Wallets wallets = server.state(GiftHandlers.Wallets.class);
        assertEquals(2, wallets.bagCount(uid, 305));
        assertTrue(wallets.bagCount(uid, won.awards[0].giftId) >= 1);
    }

    @Test
    public void smashingWithoutHammersIsRefused() throws Exception {
        try {
            AppCall.send(server, uid, new CrackEggRequest.CrackRequest(new RoomMessages.CrackSetting()));
            fail("smashed without a hammer");
        } catch (ResponseException e) {
            assertEquals(EggStoreHandlers.ERR_NO_HAMMER, e.getErrorCode());
        }
    }
}
