/*
 * Drives the server through AppCall as two new accounts: an owner who is given the pretty ID
 * 888888, and a viewer who looks it up. Before each test the setup starts a fresh server, creates
 * both accounts and makes the grant, and teardown stops the server. The test checks the profile
 * lookup and the search at three points: before the ID is worn, while it is worn, and after the
 * owner puts it back.
 */
package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.room.ActivityProtos;
import app.room.ImageProtos;
import com.dalvenix.core.exception.ResponseException;
import com.telbenia.rpc.ActivityExtRequest;
import com.telbenia.rpc.UserExtRequest2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Accounts;
import server.ReplacementServer;

/**
 * A pretty ID names its player to the profile lookup and the player search only while it is in
 * use: an ID owned but not worn, or worn and then put back, names nobody.
 */
@RunWith(RobolectricTestRunner.class)
public class NiceIdLookupTest {
    private ReplacementServer server;
    private Accounts.Account owner;
    private Accounts.Account viewer;

    @Before
    public void start() throws Exception {
        // A fresh server for each test keeps accounts and grants from carrying over between tests.
        server = ReplacementServer.start(0, 0);
        owner = server.state(Accounts.class).create(86, "13800000741");
        viewer = server.state(Accounts.class).create(86, "13800000742");
        // After this the owner holds the ID but is not wearing it, so it names nobody until
        // use(888888).
        server.state(UserNiceIdHandlers.NiceIds.class).give(owner.id, 888888);
    }

    @After
    public void stop() {
        server.stop();
    }

    private ImageProtos.GetPlayerInfoListRsp lookUp(long id) throws Exception {
        ImageProtos.GetPlayerInfoListReq req = new ImageProtos.GetPlayerInfoListReq();
        req.ids = new long[] {id};
        // Queries as the viewer, so the result is what another player sees.
        return (ImageProtos.GetPlayerInfoListRsp) AppCall.send(server, viewer.id, new UserExtRequest2.GetPlayerInfoListRequest(req));
    }

    private int found(String word) throws Exception {
        ImageProtos.SearchPlayersReq req = new ImageProtos.SearchPlayersReq();
        req.keyWord = word;
        req.page = 1;
        req.pageSize = 20;
        // Counts only the first page of up to 20 rows; the test expects 0 or 1.
        return AppCall.send(server, viewer.id, new UserExtRequest2.SearchPlayersRequest(req)).list.length;
    }

    private void use(long num) throws Exception {
        ActivityProtos.NumValue req = new ActivityProtos.NumValue();
        req.num = num;
        // Wearing the owner's own account id, as the test does after wearing 888888, puts the
        // pretty ID back.
        AppCall.send(server, owner.id, new ActivityExtRequest.UseGoodNumRequest(req));
    }

    private void nobodyHas(long id) throws Exception {
        try {
            lookUp(id);
            // fail throws an AssertionError, which the catch below does not take, so a successful
            // lookup fails the test.
            fail("found by " + id);
        } catch (ResponseException e) {
            assertEquals(Accounts.ERR_NO_SUCH_USER, e.getErrorCode());
        }
    }

    @Test
    public void aPrettyIdNamesItsPlayerOnlyWhileInUse() throws Exception {
        nobodyHas(888888);
        assertEquals(0, found("888888"));
        use(888888);
        ImageProtos.GetPlayerInfoListRsp rsp = lookUp(888888);
        // player.id stays the real account id, while id2 carries the pretty ID being worn.
        assertEquals(owner.id, rsp.list[0].player.id);
        assertEquals(888888, rsp.list[0].player.id2);
        assertEquals(888888, lookUp(owner.id).list[0].player.id2);
        assertEquals(1, found("888888"));
        use(owner.id);
        nobodyHas(888888);
        assertEquals(0, found("888888"));
        // Once the ID is put back, the owner's id2 reads 0.
        assertEquals(0, lookUp(owner.id).list[0].player.id2);
    }
}
