package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.trends.FeedMessages;
import com.dalvenix.core.exception.ResponseException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import request.group.CreateOrUpdateGroup;
import request.group.GetMyGroupList;
import server.Accounts;
import server.ReplacementServer;

/**
 * Create a group and find it among my groups, as the group requests send them; only its owner
 * may edit it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupHandlersTest {
    private ReplacementServer server;
    private long me;
    private long friend;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        me = server.state(Accounts.class).create(86, "13800000191").id;
        friend = server.state(Accounts.class).create(86, "13800000192").id;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aCreatedGroupIsAmongItsOwnersGroups() throws Exception {
        FeedMessages.GroupInfo info = new FeedMessages.GroupInfo();
        info.groupName = "hikers";
        long groupId = AppCall.send(server, me, new CreateOrUpdateGroup(info)).groupId;
        assertTrue(groupId > 0);

        FeedMessages.PlayerGroupInfo query = new FeedMessages.PlayerGroupInfo();
        query.playerGroupType = 1;
        FeedMessages.GroupList mine = AppCall.send(server, me, new GetMyGroupList(query));
        assertEquals(1, mine.item.length);
        assertEquals("hikers", mine.item[0].baseDetail.groupName);
        assertTrue(mine.item[0].isOwner);
        assertEquals(0, AppCall.send(server, friend, new GetMyGroupList(query)).item.length);
    }

    @Test
    public void onlyTheOwnerEditsAGroup() throws Exception {
        FeedMessages.GroupInfo info = new FeedMessages.GroupInfo();
        info.groupName = "hikers";
        info.groupId = AppCall.send(server, me, new CreateOrUpdateGroup(info)).groupId;
        info.groupName = "climbers";
        try {
            AppCall.send(server, friend, new CreateOrUpdateGroup(info));
            fail("a member who is not the owner edited the group");
        } catch (ResponseException e) {
            assertEquals(GroupHandlers.ERR_NOT_OWNER, e.getErrorCode());
        }
    }
}
