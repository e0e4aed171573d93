package app.trends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class FeedMessagesTest {

    @Test
    public void joinedGroupsPushReadsBackTheGroupStats() throws Exception {
        // Push 204003 and the GetMyGroupList reply carry an ItemList of GroupStat.
        FeedMessages.GroupDetail detail = new FeedMessages.GroupDetail();
        detail.groupId = 42L;
        detail.groupName = "group";
        FeedMessages.GroupStat stat = new FeedMessages.GroupStat();
        stat.baseDetail = detail;
        stat.memberNum = 7;
        stat.isOwner = true;
        FeedMessages.ItemList sent = new FeedMessages.ItemList();
        sent.item = new FeedMessages.GroupStat[] {stat, new FeedMessages.GroupStat()};

        byte[] bytes = MessageNano.toByteArray(sent);
        FeedMessages.ItemList read = MessageNano.mergeFrom(new FeedMessages.ItemList(), bytes);

        assertEquals(bytes.length, sent.getSerializedSize());
        assertEquals(2, read.item.length);
        assertEquals(42L, read.item[0].baseDetail.groupId);
        assertEquals(7, read.item[0].memberNum);
        assertTrue(read.item[0].isOwner);
        assertEquals(0, new FeedMessages.ItemList().item.length);
    }

    @Test
    public void groupTrendListTravelsInsideTrendsData() throws Exception {
        // CommunityGroupImpl reads dataType 13 as a GroupTrendList held in dataByte.
        FeedMessages.GroupTrendList list = new FeedMessages.GroupTrendList();
        list.list = new FeedMessages.GroupTrendItem[] {new FeedMessages.GroupTrendItem(), new FeedMessages.GroupTrendItem()};
        ConfigProtos.TrendsDataResponse sent = new ConfigProtos.TrendsDataResponse();
        sent.dataType = 13;
        sent.dataByte = MessageNano.toByteArray(list);

        ConfigProtos.TrendsDataResponse read = ConfigProtos.TrendsDataResponse.parseFrom(MessageNano.toByteArray(sent));

        assertEquals(2, FeedMessages.GroupTrendList.parseFrom(read.dataByte).list.length);
    }
}
