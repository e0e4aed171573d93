package com.telbenia.telbenia.community.ui.group.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.SC;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.community.ui.group.member.GroupApplyListActivity;
import com.telbenia.telbenia.community.ui.group.member.GroupMemberActivity;
import com.telbenia.telbenia.community.view.dialog.GroupGetOutDialog;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Managing a group's people: the owner opens the apply list from the group page and agrees to an
 * application, which makes the person a member; then puts the member out from the member list.
 */
public class GroupApplyReviewJobTest extends GroupJobs {
    @Test
    public void theOwnerAgreesToAnApplicationFromTheGroupsApplyList() throws Exception {
        signIn(owner);
        SC.get(CommunityHost.class).getGroupCtrl().updateGroupInfo("http://localhost/hikers.png", "hikers", "walks", 0);
        assertTrue(take(CommunityDataModels.GroupMemberInfo.class).getEnabled());
        SC.get(CommunityHost.class).getGroupCtrl().queryGroupList(1, owner.id, 0);
        long groupId = take(CommunityDataModels.ChannelResult.class).getTag().item[0].baseDetail.groupId;
        signIn(me);
        SC.get(CommunityHost.class).getGroupCtrl().joinGroup(groupId, "let me in");
        assertTrue(take(CommunityDataModels.SimpleFlagInfo.class).getEnabled());

        signIn(owner);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("group_id", groupId);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, page).setup().get();
        assertTrue(take(CommunityDataModels.ChatRoomState.class).getEnabled());
        settle(200);
        detail.findViewById(R.id.gb_apply_list).performClick();
        settle(200);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        GroupApplyListActivity applies = Robolectric.buildActivity(GroupApplyListActivity.class, opened).setup().get();
        RecyclerView rows = rowsOf((RecyclerView) applies.findViewById(R.id.rv_join));
        rows.getChildAt(0).findViewById(R.id.gb_apply_agree).performClick();
        assertTrue(take(CommunityDataModels.VerifyResult.class).getEnabled());

        SC.get(CommunityHost.class).getGroupCtrl().queryGroupList(1, me.id, 0);
        assertEquals(groupId, take(CommunityDataModels.ChannelResult.class).getTag().item[0].baseDetail.groupId);

        // the member now stands on the group's member list, from which the owner puts them out
        detail.findViewById(R.id.iv_members).performClick();
        settle(200);
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        rows = rowsOf((RecyclerView) members.findViewById(R.id.rv_members));
        rows.getChildAt(0).findViewById(R.id.gb_member_get_out).performClick();
        settle(200);
        GroupGetOutDialog<?> dialog = (GroupGetOutDialog<?>) members.getSupportFragmentManager().findFragmentByTag("GroupGetOutDialog");
        dialog.getView().findViewById(R.id.gb_sure).performClick();
        assertTrue(take(CommunityDataModels.LeaveGroupResult.class).getEnabled());
        SC.get(CommunityHost.class).getGroupCtrl().queryGroupList(1, me.id, 0);
        assertEquals(0, take(CommunityDataModels.ChannelResult.class).getTag().item.length);
    }

    @Subscribe
    public void onLeft(CommunityDataModels.LeaveGroupResult event) {
        events.add(event);
    }

}
