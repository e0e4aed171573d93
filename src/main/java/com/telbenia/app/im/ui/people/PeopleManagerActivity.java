/*
 * Hosts PeopleManageFragment. onCreate sets the layout, binds views and colours the status bar. It
 * then reads "type" (default 1) and "manageType" (default 8) from the launching intent and
 * forwards both in a bundle to a new fragment in R.id.frameLayout. The _$_findCachedViewById
 * helpers keep an id-to-view map that is built lazily.
 */
package com.telbenia.app.im.ui.people;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.friend.FriendFragment;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

public final class PeopleManagerActivity extends SupportActivity {
    private HashMap viewCache;

        /**
         * Returns the cached view, or calls findViewById and caches the result. A null result is
         * stored but looked up again on the next call.
         */
        public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

        public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.im_common_activity);
        ButterKnife.bind(this);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        // A new PeopleManageFragment is loaded only when findFragment returns no PeopleManageFragment.
        PeopleManageFragment fragment = findFragment(PeopleManageFragment.class);
        // Both extras are read before the check, but they are used only when a new fragment is
        // created.
        int type = getIntent().getIntExtra("type", 1);
        int manageType = getIntent().getIntExtra("manageType", 8);
        if (fragment == null) {
            Bundle arguments = new Bundle();
            arguments.putInt("type", type);
            arguments.putInt("manageType", manageType);
            loadRootFragment(R.id.frameLayout, PeopleManageFragment.factory.newInstance(arguments));
        }
    }
}
