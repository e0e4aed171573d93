/*
 * Hosts the community message screen: it sets the shared layout and status bar color, then
 * attaches CommunityMainMsgFragment to the frame container.
 */
package com.telbenia.telbenia.community.ui.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telbenia.telbenia.community.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

public final class CommunityMessageActivity extends SupportActivity {
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_common);
        ActivityStatusBar.setStatusBarColor((Activity) this, R.color.COLOR_NB2);
        // Fragments restored after recreation are found here, so the root fragment is added only
        // once and is not stacked again.
        if (((CommunityMainMsgFragment) findFragment(CommunityMainMsgFragment.class)) == null) {
            loadRootFragment(R.id.frameLayout, new CommunityMainMsgFragment());
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Lazily builds the id-to-view map; a null lookup is stored but not served from cache, so
     * missing ids are searched again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
