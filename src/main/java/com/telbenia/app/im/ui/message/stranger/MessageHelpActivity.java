/*
 * Hosts MessageHelpFragment full-screen. It inflates the shared IM container layout, tints the
 * status bar, binds views, and attaches the fragment to the frame layout. It also keeps a lazy
 * id-to-view lookup cache.
 */
package com.telbenia.app.im.ui.message.stranger;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.telbenia.app.im.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

public final class MessageHelpActivity extends SupportActivity {
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.im_common_activity);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        ButterKnife.bind(this);
        // The fragment is created only when none is already attached, so recreating the activity
        // from saved state does not stack a second copy.
        MessageHelpFragment messageHelpFragment = findFragment(MessageHelpFragment.class);
        if (messageHelpFragment == null) {
            loadRootFragment(R.id.frameLayout, new MessageHelpFragment());
        }
    }

        public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

        /**
         * The cache map is created on first use. A null lookup result is stored too, but a null
         * hit falls through to findViewById again.
         */
        public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
