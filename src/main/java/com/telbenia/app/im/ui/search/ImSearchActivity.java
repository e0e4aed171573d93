/*
 * Shows IM search results. onCreate sets the im_activity layout with the default status bar. If no
 * ImSearchResultFragment is attached yet, it loads one built with the argument 1 into
 * R.id.fragment_layout. The view cache helpers map ids to views lazily, and
 * _$_clearFindViewByIdCache empties the map.
 */
package com.telbenia.app.im.ui.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telbenia.app.im.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

public final class ImSearchActivity extends SupportActivity {

    private HashMap viewCache;

        /**
         * Returns the cached view or looks it up with findViewById and stores it. A stored null is
         * treated as a miss.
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
        setContentView(R.layout.im_activity);
        ActivityStatusBar.setDefaultStatusBar((Activity) this);
        // This lookup keeps a second result fragment from being loaded when one already exists.
        if (((ImSearchResultFragment) findFragment(ImSearchResultFragment.class)) == null) {
            loadRootFragment(R.id.fragment_layout, ImSearchResultFragment.factory.newInstance(1));
        }
    }
}
