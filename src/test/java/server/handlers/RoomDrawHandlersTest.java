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
 * Who may run and join a room's lucky draw, through the app's own room calls.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDrawHandlersTest {
    private ReplacementServer server;
    private Accounts.Account owner;
    private Accounts.Account seated;
    private Accounts.Account standing;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        Accounts accounts = server.state(Accounts.class);
        owner = accounts.create(86, "13800000041");
        seated = accounts.create(86, "13800000042");
        standing = accounts.create(86, "13800000043");
        RoomHandlers.Rooms rooms = server.state(RoomHandlers.Rooms.class);
        RoomHandlers.Room room = rooms.create(owner.id, "draw room", "");
        rooms.enter(room, owner.id);
        rooms.enter(room, seated.id);
        rooms.enter(room, standing.id);
        room.chairs[1] = seated.id;
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void refused(ReplacementServer server, long uid, RoomCall<?, ?> call) {
        try {
            AppCall.send(server, uid, call);
            fail("taken from " + uid + ": " + call.getFuncName());
        } catch (Exception expected) {
        }
    }

    /** Only the owner may run it; with "on a chair" only the seated player may sign up, and wins. */
    @Test
    public void onlyThoseWhoMeetTheOptionsSignUpAndWin() throws Exception {
        assertEquals(false, AppCall.send(server, standing.id, new RoomCall.LuckyDrawStageCall(new RoomMessages3.EmptyNotice5())).isAuth);
        RoomMessages3.TypeValue onAChair = new RoomMessages3.TypeValue();
        onAChair.type = 1;
        RoomMessages3.TypedOptions signUp = new RoomMessages3.TypedOptions();
        signUp.type = 2;
        signUp.options = new RoomMessages3.TypeValue[]{onAChair};
        refused(server, standing.id, new RoomCall.LuckyDrawStartCall(signUp));
        AppCall.send(server, owner.id, new RoomCall.LuckyDrawStartCall(signUp));

        refused(server, standing.id, new RoomCall.LuckyDrawSignUpCall(new RoomMessages3.EmptyUpdate()));
        refused(server, owner.id, new RoomCall.LuckyDrawSignUpCall(new RoomMessages3.EmptyUpdate()));
        AppCall.send(server, seated.id, new RoomCall.LuckyDrawSignUpCall(new RoomMessages3.EmptyUpdate()));

        AppCall.send(server, owner.id, new RoomCall.LuckyDrawMakeResultCall(new RoomMessages3.EmptyRequest10()));
        RoomDrawHandlers.Draw draw = server.state(RoomDrawHandlers.Draws.class).byRoom.values().iterator().next();
        assertEquals(seated.id, draw.winner);
    }
}
