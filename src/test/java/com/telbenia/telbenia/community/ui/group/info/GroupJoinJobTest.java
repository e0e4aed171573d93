package com.telbenia.telbenia.community.ui.group.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.SC;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.community.ui.group.mygroups.MyGroupsActivity;
import com.telbenia.telbenia.community.view.dialog.GroupApplyJoinDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Joining a group: a player's groups are listed, the person opens one and applies to join it with
 * a message; the group then counts the person as applied.
 */
public class GroupJoinJobTest extends GroupJobs {
    @Test
    public void aPlayersGroupIsOpenedFromTheirListAndAppliedTo() throws Exception {
        signIn(owner);
        SC.get(CommunityHost.class).getGroupCtrl().updateGroupInfo("http://localhost/hikers.png", "hikers", "walks", 0);
        assertTrue(take(CommunityDataModels.GroupMemberInfo.class).getEnabled());
        signIn(me);

        Application app = RuntimeEnvironment.getApplication();
        Intent list = new Intent(app, MyGroupsActivity.class).putExtra("playerId", owner.id);
        MyGroupsActivity groups = Robolectric.buildActivity(MyGroupsActivity.class, list).setup().get();
        RecyclerView rows = rowsOf((RecyclerView) groups.findViewById(R.id.rv_my_groups));
        rows.getChildAt(0).findViewById(R.id.fl_container).performClick();
        settle(200);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), opened.getComponent().getClassName());

        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, opened).setup().get();
        CommunityDataModels.ChatRoomState info = take(CommunityDataModels.ChatRoomState.class);
        assertTrue(info.getName() + " " + info.getCount(), info.getEnabled());
        long groupId = info.getPage().baseDetail.groupId;
        settle(200);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gb_apply).getVisibility());
        detail.findViewById(R.id.gb_apply).performClick();
        settle(200);
        GroupApplyJoinDialog dialog = (GroupApplyJoinDialog) detail.getSupportFragmentManager().findFragmentByTag("ApplyJoinGroupDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_msg)).setText("let me in");
        dialog.getView().findViewById(R.id.gb_sure).performClick();
        assertTrue(take(CommunityDataModels.SimpleFlagInfo.class).getEnabled());
        settle(200);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gb_has_apply).getVisibility());

        SC.get(CommunityHost.class).getGroupCtrl().getGroupInfo(groupId);
        assertEquals(2, take(CommunityDataModels.ChatRoomState.class).getPage().baseDetail.status);
    }
}
