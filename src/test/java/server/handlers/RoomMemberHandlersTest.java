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
 * The room's user list through the app's own call: 1-based pages of the room's members in the
 * order they came in, and a refusal for a caller who is in no room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMemberHandlersTest {
    private ReplacementServer server;
    private Accounts.Account owner;
    private Accounts.Account guest;
    private Accounts.Account outsider;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        Accounts accounts = server.state(Accounts.class);
        owner = accounts.create(86, "13800000041");
        guest = accounts.create(86, "13800000042");
        outsider = accounts.create(86, "13800000043");
        RoomHandlers.Rooms rooms = server.state(RoomHandlers.Rooms.class);
        RoomHandlers.Room room = rooms.create(owner.id, "members", "");
        rooms.enter(room, owner.id);
        rooms.enter(room, guest.id);
    }

    @After
    public void stop() {
        server.stop();
    }

    private RoomMessages3.PageRequest2 page(int no, int size) {
        RoomMessages3.PageRequest2 req = new RoomMessages3.PageRequest2();
        req.pageNo = no;
        req.pageSize = size;
        return req;
    }

    @Test
    public void membersComeInOneBasedPages() throws Exception {
        RoomMessages3.VipRoomList first = AppCall.send(server, guest.id, new RoomCall.GetPlayerListCall(page(1, 1)));
        RoomMessages3.VipRoomList second = AppCall.send(server, guest.id, new RoomCall.GetPlayerListCall(page(2, 1)));
        RoomMessages3.VipRoomList third = AppCall.send(server, guest.id, new RoomCall.GetPlayerListCall(page(3, 1)));
        assertEquals(owner.id, first.value[0].id);
        assertEquals(guest.id, second.value[0].id);
        assertEquals(0, third.value.length);
        assertEquals(2, third.totalNum);
    }

    @Test
    public void aCallerInNoRoomIsRefused() throws Exception {
        try {
            AppCall.send(server, outsider.id, new RoomCall.GetPlayerListCall(page(1, 50)));
            fail("a user list for someone in no room");
        } catch (Exception expected) {
        }
    }
}
