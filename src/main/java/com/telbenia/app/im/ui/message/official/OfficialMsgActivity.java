/*
 * Opens the official message screen: sets the layout, binds views, colours the status bar and
 * places an OfficialMsgFragment in R.id.fragment_layout. An existing fragment returned by
 * findFragment is reused, so a second copy is not added.
 */
package com.telbenia.app.im.ui.message.official;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.telbenia.app.im.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

public class OfficialMsgActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_sys_msg);
        ButterKnife.bind(this);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);

        OfficialMsgFragment officialMsgFragment = findFragment(OfficialMsgFragment.class);
        if (officialMsgFragment == null) {
            officialMsgFragment = new OfficialMsgFragment();
        }
        // An already-added fragment is only shown; otherwise it is added to the container.
        // commitAllowingStateLoss lets the commit proceed even after state has been saved, at the
        // risk of that transaction being lost on restore.
        if (officialMsgFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(officialMsgFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, officialMsgFragment).commitAllowingStateLoss();
        }
    }
}
