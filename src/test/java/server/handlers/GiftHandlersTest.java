package server.handlers;

import static org.junit.Assert.assertEquals;

import app.room.GiftMessages;
import com.dalvenix.core.request2.ProtoRequest;
import com.google.protobuf.nano.MessageNano;
import com.telbenia.rpc.GiftExtRequest2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import server.Accounts;
import server.ReplacementServer;

/**
 * Sending gifts in a room to one seat and to several, and buying gifts into the bag: the app's own
 * Present/BatchPresent/BuyGift requests go to the server, which takes the gold from the sender and
 * moves wealth, charm and the room's takings.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftHandlersTest {
    private ReplacementServer server;
    private Accounts.Account sender;
    private Accounts.Account seat1;
    private Accounts.Account seat2;
    private long roomId;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        Accounts accounts = server.state(Accounts.class);
        sender = accounts.create(86, "13800000011");
        seat1 = accounts.create(86, "13800000012");
        seat2 = accounts.create(86, "13800000013");
        RoomHandlers.Rooms rooms = server.state(RoomHandlers.Rooms.class);
        RoomHandlers.Room room = rooms.create(seat1.id, "gift room", "");
        rooms.enter(room, sender.id);
        roomId = room.id;
        server.state(GiftHandlers.Wallets.class).addGold(sender.id, 100);
    }

    @After
    public void stop() {
        server.stop();
    }

    private <Rsp extends MessageNano> Rsp send(ProtoRequest<?, Rsp> request) throws Exception {
        return AppCall.send(server, sender.id, request);
    }

    @Test
    public void sendingToOneSeatAndToSeveralMovesGoldWealthCharmAndRoomTakings() throws Exception {
        GiftMessages.GiftSingleMsg single = new GiftMessages.GiftSingleMsg();
        single.toId = seat1.id;
        single.giftEntry = 2; // price 10
        single.giftNum = 3;
        GiftMessages.GiftSendMsg sent = send(new GiftExtRequest2.PresentRequest(single));
        assertEquals(sender.id, sent.id);
        assertEquals(3, sent.giftNum);

        GiftMessages.GiftBatchMsg batch = new GiftMessages.GiftBatchMsg();
        batch.toIds = new long[]{seat1.id, seat2.id};
        batch.giftEntry = 1; // price 1
        batch.giftNum = 5;
        send(new GiftExtRequest2.BatchPresentRequest(batch));

        GiftHandlers.Wallets wallets = server.state(GiftHandlers.Wallets.class);
        assertEquals(100 - 30 - 10, wallets.gold(sender.id));
        assertEquals(40, sender.wealth);
        assertEquals(35, seat1.charm);
        assertEquals(5, seat2.charm);
        assertEquals(40, wallets.roomTakings(roomId));
    }

    @Test
    public void buyingAGiftPaysGoldIntoTheBag() throws Exception {
        GiftMessages.GiftAmount buy = new GiftMessages.GiftAmount();
        buy.giftId = 2; // price 10
        buy.amount = 4;
        send(new GiftExtRequest2.BuyGiftRequest(buy));
        GiftHandlers.Wallets wallets = server.state(GiftHandlers.Wallets.class);
        assertEquals(60, wallets.gold(sender.id));
        assertEquals(4, wallets.bagCount(sender.id, 2));
    }

    @Test
    public void theGiftBillListsWhatEachSideSentAndReceived() throws Exception {
        GiftMessages.GiftSingleMsg single = new GiftMessages.GiftSingleMsg();
        single.toId = seat1.id;
        single.giftEntry = 2; // price 10
        single.giftNum = 2;
        send(new GiftExtRequest2.PresentRequest(single));

        GiftMessages.PageInfo sent = new GiftMessages.PageInfo();
        sent.type = 2;
        sent.page = 1;
        GiftMessages.PagedData mine = send(new GiftExtRequest2.BillDetailRequest(sent));
        assertEquals(1, mine.data.length);
        assertEquals(seat1.id, mine.data[0].fansId);
        assertEquals(20, mine.data[0].gold);

        GiftMessages.PageInfo received = new GiftMessages.PageInfo();
        received.type = 1;
        received.page = 1;
        GiftMessages.PagedData theirs = AppCall.send(server, seat1.id, new GiftExtRequest2.BillDetailRequest(received));
        assertEquals(sender.id, theirs.data[0].fansId);
        assertEquals(20, server.state(GiftHandlers.Wallets.class).tickets(seat1.id));
    }
}
