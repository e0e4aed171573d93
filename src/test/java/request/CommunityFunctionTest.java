package request;

import static org.junit.Assert.assertEquals;

import app.trends.FeedMessages;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import request.group.GetMyGroupList;

@RunWith(RobolectricTestRunner.class)
public class CommunityFunctionTest {

    @Test
    public void myGroupListReplyDecodesIntoTheJoinedGroups() throws Exception {
        FeedMessages.PlayerGroupInfo query = new FeedMessages.PlayerGroupInfo();
        GetMyGroupList request = new GetMyGroupList(query);
        FeedMessages.GroupStat stat = new FeedMessages.GroupStat();
        stat.memberNum = 3;
        FeedMessages.GroupList reply = new FeedMessages.GroupList();
        reply.item = new FeedMessages.GroupStat[] {stat};

        FeedMessages.GroupList read = request.readResponseFromUniPacket(MessageNano.toByteArray(reply));

        assertEquals("community.CommunityExtObj", request.getServantName());
        assertEquals("GetMyGroupList", request.getFuncName());
        assertEquals(1, read.item.length);
        assertEquals(3, read.item[0].memberNum);
    }
}
