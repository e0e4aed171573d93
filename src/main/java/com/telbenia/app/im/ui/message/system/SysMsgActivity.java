/*
 * Hosts the system-message screen. It inflates the activity layout, tints the status bar and
 * places one SysMsgFragment into R.id.fragment_layout, reusing the instance findFragment returns
 * and creating one when it returns null.
 */
package com.telbenia.app.im.ui.message.system;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.telbenia.app.im.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

public class SysMsgActivity extends SupportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_sys_msg);
        ButterKnife.bind(this);

        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);

        SysMsgFragment fragment = findFragment(SysMsgFragment.class);

        if (fragment == null) {
            fragment = new SysMsgFragment();
        }

        // A fragment that is already added is only shown, so it is never added twice;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, fragment).commitAllowingStateLoss();
        }
    }

}
