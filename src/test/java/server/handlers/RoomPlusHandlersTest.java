package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
 * A room vote through the app's own room calls: the owner starts a one-minute vote on two seats, a member
 * casts one vote (a second is refused), the vote info gives the time left, and the published
 * result lands in the room's log and in the voter's own log.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPlusHandlersTest {
    private ReplacementServer server;
    private Accounts.Account owner;
    private Accounts.Account member;
    private Accounts.Account seat;
    private long roomId;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        Accounts accounts = server.state(Accounts.class);
        owner = accounts.create(86, "13800000031");
        member = accounts.create(86, "13800000032");
        seat = accounts.create(86, "13800000033");
        RoomHandlers.Rooms rooms = server.state(RoomHandlers.Rooms.class);
        RoomHandlers.Room room = rooms.create(owner.id, "vote room", "");
        rooms.enter(room, owner.id);
        rooms.enter(room, member.id);
        roomId = room.id;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aVoteIsStartedCastOnceAndPublishedIntoTheLogs() throws Exception {
        RoomMessages3.VoteQuery query = new RoomMessages3.VoteQuery();
        query.voteName = "best voice";
        query.limitAt = 1;
        query.ids = new long[]{seat.id, owner.id};
        AppCall.send(server, owner.id, new RoomCall.StartVoteCall(query));

        RoomMessages3.TargetRequest target = new RoomMessages3.TargetRequest();
        target.targetId = seat.id;
        AppCall.send(server, member.id, new RoomCall.VoteCall(target));
        try {
            AppCall.send(server, member.id, new RoomCall.VoteCall(target));
            fail("a second vote was taken");
        } catch (Exception expected) {
        }

        RoomMessages3.VoteWrapper info = AppCall.send(server, member.id, new RoomCall.GetVoteInfoCall(new RoomMessages3.EmptyMessageFour()));
        long left = info.vote.endAt - info.vote.beginAt;
        assertTrue("time left " + left, left > 0 && left <= 60);
        assertEquals(1, info.vote.ret);
        assertEquals(owner.id, info.vote.playerId);
        assertEquals(seat.id, info.vote.vote[0].playerId);
        assertEquals(1, info.vote.vote[0].vote);

        AppCall.send(server, owner.id, new RoomCall.PublishVoteCall(new RoomMessages3.EmptyMessageTwo()));
        RoomMessages3.VoteWrapper ended = AppCall.send(server, member.id, new RoomCall.GetVoteInfoCall(new RoomMessages3.EmptyMessageFour()));
        assertTrue(ended.vote.endAt - ended.vote.beginAt < 0);
        assertEquals(0, ended.vote.ret);

        RoomMessages3.RoomPageRequest page = new RoomMessages3.RoomPageRequest();
        page.roomId = roomId;
        page.page = 1;
        page.pageSize = 10;
        RoomMessages3.VoteLogList roomLog = AppCall.send(server, owner.id, new RoomCall.RoomVoteLogCall(page));
        assertEquals(1, roomLog.voteLogs.length);
        assertEquals("best voice", roomLog.voteLogs[0].name);
        assertEquals(1, roomLog.voteLogs[0].count);
        assertEquals("1", roomLog.voteLogs[0].logs[0].vote);

        RoomMessages3.PageRequest3 mine = new RoomMessages3.PageRequest3();
        mine.page = 1;
        mine.pageSize = 10;
        RoomMessages3.VoteLogList2 own = AppCall.send(server, member.id, new RoomCall.UserVoteLogCall(mine));
        assertEquals(1, own.voteLogs.length);
        assertEquals("best voice", own.voteLogs[0].voteName);
    }

    /** Only the owner or an admin kicks; the kicked member leaves the room for its black list, and admin type 0 takes them off it. */
    @Test
    public void aKickedMemberLeavesForTheBlackListUntilMadeOrdinary() throws Exception {
        RoomMessages3.ToPlayerRequest kick = new RoomMessages3.ToPlayerRequest();
        kick.toPlayerId = owner.id;
        try {
            AppCall.send(server, member.id, new RoomCall.KickoutRoomCall(kick));
            fail("a member kicked the owner");
        } catch (Exception expected) {
        }
        kick.toPlayerId = member.id;
        AppCall.send(server, owner.id, new RoomCall.KickoutRoomCall(kick));
        RoomHandlers.Room room = server.state(RoomHandlers.Rooms.class).get(roomId);
        assertTrue(!room.members.contains(member.id));
        RoomSettingHandlers.Settings settings = server.state(RoomSettingHandlers.RoomSettings.class).of(roomId);
        assertTrue(settings.blacklist.contains(member.id));

        RoomMessages3.AdminToPlayer ordinary = new RoomMessages3.AdminToPlayer();
        ordinary.toPlayerId = member.id;
        ordinary.adminType = 0;
        AppCall.send(server, owner.id, new RoomCall.SetRoomAdminCall(ordinary));
        assertTrue(settings.blacklist.isEmpty() && settings.admins.isEmpty());
    }

    /** An emotion the room does not have is refused. */
    @Test
    public void anUnknownEmotionIsRefused() throws Exception {
        RoomMessages3.EmotionRequest emotion = new RoomMessages3.EmotionRequest();
        emotion.emotionId = 60010;
        AppCall.send(server, member.id, new RoomCall.SendEmotionCall(emotion));
        emotion.emotionId = 1;
        try {
            AppCall.send(server, member.id, new RoomCall.SendEmotionCall(emotion));
            fail("an unknown emotion was sent");
        } catch (Exception expected) {
        }
    }
}
