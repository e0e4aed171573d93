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

import request.CommunityFunction;
import server.Accounts;
import server.ReplacementServer;

/**
 * Post a trend and see it in the feed; like it and comment it, as the community's requests send
 * them (CommunityFunction); someone else can't delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityHandlersTest {
    private ReplacementServer server;
    private long me;
    private long friend;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        me = server.state(Accounts.class).create(86, "13800000151").id;
        friend = server.state(Accounts.class).create(86, "13800000152").id;
    }

    @After
    public void stop() {
        server.stop();
    }

    private long publish(String text) throws Exception {
        FeedMessages.PostContent post = new FeedMessages.PostContent();
        post.content = text;
        return AppCall.send(server, me, new CommunityFunction.PublishCommunityTrends(post)).trendsId;
    }

    private FeedMessages.CommentKey operate(long uid, int op, long trendsId, String comment) throws Exception {
        FeedMessages.CommentOperation req = new FeedMessages.CommentOperation();
        req.operType = op;
        req.trendsId = trendsId;
        req.comment = comment;
        return AppCall.send(server, uid, new CommunityFunction.DoCommunityTrendsOperation(req));
    }

    @Test
    public void postATrendSeeItInTheFeedLikeAndCommentIt() throws Exception {
        long trendsId = publish("hello community");

        FeedMessages.PlayerIndex feedReq = new FeedMessages.PlayerIndex();
        feedReq.playerId = me;
        FeedMessages.FeedList feed = AppCall.send(server, friend, new CommunityFunction.GetPlayerTrendData(feedReq));
        assertEquals(1, feed.list.length);
        assertEquals("hello community", feed.list[0].content);
        assertEquals(-1, feed.nextIndex);

        operate(friend, 1, trendsId, "");
        int commentId = operate(friend, 3, trendsId, "nice").commentId;
        assertTrue(commentId > 0);

        FeedMessages.TrendsRef ref = new FeedMessages.TrendsRef();
        ref.trendsId = trendsId;
        FeedMessages.TrendsDetail detail = AppCall.send(server, friend, new CommunityFunction.GetCommunityTrendsDetail(ref));
        assertEquals(1, detail.trends.likeNum);
        assertTrue(detail.trends.isGaveLike);
        assertEquals(1, detail.trends.commentNum);
        assertEquals(friend, detail.likers[0].id);

        FeedMessages.CommentRef commentsReq = new FeedMessages.CommentRef();
        commentsReq.trendsId = trendsId;
        FeedMessages.TrendsComments comments = AppCall.send(server, me, new CommunityFunction.GetCommunityTrendsComments(commentsReq));
        assertEquals("nice", comments.comments.details[0].content);
        assertEquals(friend, comments.comments.details[0].commentPlayer.id);

        operate(friend, 2, trendsId, "");
        assertEquals(0, AppCall.send(server, me, new CommunityFunction.GetCommunityTrendsDetail(ref)).trends.likeNum);
    }

    @Test
    public void onlyThePublisherDeletesATrend() throws Exception {
        long trendsId = publish("mine");
        try {
            operate(friend, 5, trendsId, "");
            fail("deleted someone else's trend");
        } catch (ResponseException e) {
            assertEquals(CommunityHandlers.ERR_NOT_YOURS, e.getErrorCode());
        }
        operate(me, 5, trendsId, "");
        FeedMessages.PlayerIndex feedReq = new FeedMessages.PlayerIndex();
        feedReq.playerId = me;
        assertEquals(0, AppCall.send(server, me, new CommunityFunction.GetPlayerTrendData(feedReq)).list.length);
    }
}
