/*
 * Screen that shows visitor lists for the user id passed in the "userId" extra, which defaults to
 * 0. For any id other than the signed-in user's, it hides the second tab and loads only
 * RecentVisitorFragment. For the user's own id it loads both that fragment and LookWhoFragment and
 * shows the first. The two tabs then swap the fragments and keep their selected states opposite.
 */
package com.telbenia.app.user.ui.mewo.recentvisitor;

import android.os.Bundle;
import android.view.View;

import com.telbenia.app.modules.user.R;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.baseview.SupportActivity;

/**
 * Hosts the visitor pages of a user's zone (route /user/ui/MeowControl/RecentVisitorActivity,
 * extra "userId"): who visited the user, and, on one's own zone, whom one visited.
 */
public class RecentVisitorActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_recent_visitor);
        long userId = getIntent().getLongExtra("userId", 0L);
        final RecentVisitorFragment visitors = RecentVisitorFragment.Companion.newInstance(userId);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final View visitorsTab = findViewById(R.id.tv_recent_visitor_tab);
        final View lookWhoTab = findViewById(R.id.tv_look_who_tab);
        visitorsTab.setSelected(true);
        // Reads the signed-in profile without a null check, so a profile must be loaded before
        // this screen opens; a missing extra gives 0, which takes this branch unless the profile
        // id is also 0.
        if (userId != ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
            lookWhoTab.setVisibility(View.GONE);
            loadRootFragment(R.id.frameLayout, visitors);
            return;
        }
        Bundle args = new Bundle();
        args.putLong("myOwnerId", userId);
        final LookWhoFragment visited = new LookWhoFragment();
        visited.setArguments(args);
        // Index 0 makes the visitors fragment the one shown first, which matches the tab selected
        // above.
        loadMultipleRootFragment(R.id.frameLayout, 0, visitors, visited);
        visitorsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is set by hand on both tabs because they are separate views, and each
                // click clears the other one.
                visitorsTab.setSelected(true);
                lookWhoTab.setSelected(false);
                showHideFragment(visitors, visited);
            }
        });
        lookWhoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookWhoTab.setSelected(true);
                visitorsTab.setSelected(false);
                showHideFragment(visited, visitors);
            }
        });
    }
}
