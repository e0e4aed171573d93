/*
 * Hosts the visit record screen: onCreate sets the shared container layout and default status bar,
 * binds views, and places a VisitRecordFragment in the frameLayout container, which does the real
 * work.
 */
package com.telbenia.app.im.ui.visit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.telbenia.app.im.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

public final class VisitRecordActivity extends SupportActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.common_activity_layout);
        ActivityStatusBar.setDefaultStatusBar((Activity) this);
        ButterKnife.bind((Activity) this);
        // findFragment is checked first so that an existing VisitRecordFragment is not joined by a
        // second one in the same container.
        if (((VisitRecordFragment) findFragment(VisitRecordFragment.class)) == null) {
            loadRootFragment(R.id.frameLayout, new VisitRecordFragment());
        }
    }

        public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

        /**
         * Looks the view up with findViewById once per id, creating the map on first use; later
         * calls return the stored view until _$_clearFindViewByIdCache empties it.
         */
        public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
