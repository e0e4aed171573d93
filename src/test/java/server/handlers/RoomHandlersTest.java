package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.room.RoomMessages3;
import com.dalvenix.core.request2.WireMessages;
import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import server.Accounts;
import server.ReplacementServer;

/**
 * The room servant over the server's short link: create a room, find it among the owner's rooms,
 * enter it, take a chair (a taken chair is refused to another user), leave.
 */
public class RoomHandlersTest {
    private ReplacementServer server;
    private long owner;
    private long guest;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        Accounts accounts = server.state(Accounts.class);
        owner = accounts.create(86, "13800000001").id;
        guest = accounts.create(86, "13800000002").id;
    }

    @After
    public void stop() {
        server.stop();
    }

    private WireMessages.ResponseWrapper call(long uid, long roomId, String func, MessageNano req) throws Exception {
        WireMessages.RequestWrapper request = new WireMessages.RequestWrapper();
        request.obj = RoomHandlers.ROOM;
        request.func = func;
        request.req = MessageNano.toByteArray(req);
        Map<String, String> opt = new HashMap<>();
        opt.put("uid", String.valueOf(uid));
        opt.put("roomid", String.valueOf(roomId));
        request.opt = opt;
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getHttpPort() + ReplacementServer.SHORT_LINK_PATH).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(MessageNano.toByteArray(request));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                body.write(chunk, 0, n);
            }
        }
        return MessageNano.mergeFrom(new WireMessages.ResponseWrapper(), body.toByteArray());
    }

    @Test
    public void createEnterSitAndLeave() throws Exception {
        RoomMessages3.PlayerRoom create = new RoomMessages3.PlayerRoom();
        create.name = "Night talk";
        RoomMessages3.RoomInfoHolder created = MessageNano.mergeFrom(new RoomMessages3.RoomInfoHolder(), call(owner, 0, "CreateNewRoom", create).rsp);
        long roomId = created.roomInfoExt.roomIdShort;

        RoomMessages3.OwnerRooms mine = new RoomMessages3.OwnerRooms();
        mine.ownerId = owner;
        RoomMessages3.RoomInfoList list = MessageNano.mergeFrom(new RoomMessages3.RoomInfoList(), call(owner, 0, "GetRoomInfoList", mine).rsp);
        assertEquals(1, list.roomInfoExt.length);
        assertEquals("Night talk", list.roomInfoExt[0].name);

        RoomMessages3.RoomInfo2 entered = MessageNano.mergeFrom(new RoomMessages3.RoomInfo2(), call(owner, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest()).rsp);
        assertEquals(roomId, entered.roomId);
        assertEquals(owner, entered.master.id);
        call(guest, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest());

        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = 2;
        assertEquals(0, call(owner, roomId, "SitChair", sit).ret);
        assertEquals(RoomHandlers.ERR_CHAIR_TAKEN, call(guest, roomId, "SitChair", sit).ret);

        RoomMessages3.RoomInfo2 again = MessageNano.mergeFrom(new RoomMessages3.RoomInfo2(), call(guest, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest()).rsp);
        assertEquals(owner, again.chairs[2].player.id);

        call(owner, roomId, "LeaveRoom", new RoomMessages3.PlayerDevice());
        RoomMessages3.RoomInfo2 after = MessageNano.mergeFrom(new RoomMessages3.RoomInfo2(), call(guest, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest()).rsp);
        assertNull(after.chairs[2].player);
    }

    /** A player the owner kicks out is refused at the door until taken off the black list. */
    @Test
    public void aKickedOutPlayerStaysOutUntilOffTheBlackList() throws Exception {
        long roomId = MessageNano.mergeFrom(new RoomMessages3.RoomInfoHolder(), call(owner, 0, "CreateNewRoom", new RoomMessages3.PlayerRoom()).rsp).roomInfoExt.roomId;
        call(owner, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest());
        call(guest, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest());
        RoomMessages3.ToPlayerRequest kick = new RoomMessages3.ToPlayerRequest();
        kick.toPlayerId = guest;
        assertEquals(0, call(owner, roomId, "KickoutRoom", kick).ret);
        assertEquals(RoomHandlers.ERR_BLACKLISTED, call(guest, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest()).ret);
        RoomMessages3.AdminToPlayer lift = new RoomMessages3.AdminToPlayer();
        lift.toPlayerId = guest;
        lift.adminType = RoomSettingHandlers.ADMIN_NONE;
        assertEquals(0, call(owner, roomId, "SetRoomAdmin", lift).ret);
        assertEquals(0, call(guest, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest()).ret);
    }

    @Test
    public void enteringAMissingRoomIsRefused() throws Exception {
        assertEquals(RoomHandlers.ERR_NO_SUCH_ROOM, call(guest, 999, "EnterRoom", new RoomMessages3.EnterRoomRequest()).ret);
    }

    @Test
    public void aSeatedPlayerMovesToAFreeChairOnly() throws Exception {
        RoomMessages3.PlayerRoom create = new RoomMessages3.PlayerRoom();
        long roomId = MessageNano.mergeFrom(new RoomMessages3.RoomInfoHolder(), call(owner, 0, "CreateNewRoom", create).rsp).roomInfoExt.roomId;
        call(owner, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest());
        call(guest, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest());
        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = 1;
        call(owner, roomId, "SitChair", sit);
        sit.chairId = 4;
        call(guest, roomId, "SitChair", sit);

        RoomMessages3.ChairSwap move = new RoomMessages3.ChairSwap();
        move.fromChairId = 4;
        move.toChairId = 1;
        assertEquals(RoomHandlers.ERR_CHAIR_TAKEN, call(guest, roomId, "MoveChair", move).ret);
        move.toChairId = 6;
        assertEquals(0, call(guest, roomId, "MoveChair", move).ret);

        RoomMessages3.RoomInfo2 seen = MessageNano.mergeFrom(new RoomMessages3.RoomInfo2(), call(owner, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest()).rsp);
        assertNull(seen.chairs[4].player);
        assertEquals(guest, seen.chairs[6].player.id);
    }

    /**
     * A room theme: the guest cannot apply it, the owner cannot apply it unbought nor buy it
     * without gold (the code that opens the recharge); with gold the week is bought and applied.
     */
    @Test
    public void themeIsBoughtWithGoldBeforeItIsApplied() throws Exception {
        RoomMessages3.PlayerRoom create = new RoomMessages3.PlayerRoom();
        create.name = "Night talk";
        long roomId = MessageNano.mergeFrom(new RoomMessages3.RoomInfoHolder(), call(owner, 0, "CreateNewRoom", create).rsp).roomInfoExt.roomIdShort;
        call(owner, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest());
        call(guest, roomId, "EnterRoom", new RoomMessages3.EnterRoomRequest());
        RoomMessages3.DecorateIdMessage use = new RoomMessages3.DecorateIdMessage();
        use.decorateId = 1;
        assertEquals(RoomThemeHandlers.ERR_NOT_OWNER, call(guest, roomId, "UseDecorate", use).ret);
        assertEquals(RoomThemeHandlers.ERR_NOT_BOUGHT, call(owner, roomId, "UseDecorate", use).ret);
        RoomMessages3.ShopDecorateInfo buy = new RoomMessages3.ShopDecorateInfo();
        buy.decorateId = 1;
        buy.shopId = 101;
        assertEquals(RoomThemeHandlers.ERR_NO_GOLD, call(owner, roomId, "BuyDecorate", buy).ret);
        server.state(GiftHandlers.Wallets.class).addGold(owner, 100);
        assertEquals(0, call(owner, roomId, "BuyDecorate", buy).ret);
        assertEquals(30, server.state(GiftHandlers.Wallets.class).gold(owner));
        assertEquals(0, call(owner, roomId, "UseDecorate", use).ret);
        RoomMessages3.DecorateItemList themes = MessageNano.mergeFrom(new RoomMessages3.DecorateItemList(),
                call(guest, roomId, "AllDecorateConf", new RoomMessages3.DecorateTypeInfo()).rsp);
        assertEquals(true, themes.item[0].isUse);
        assertEquals(7, (themes.item[0].remainTime + RoomThemeHandlers.DAY - 1) / RoomThemeHandlers.DAY);
    }
}
