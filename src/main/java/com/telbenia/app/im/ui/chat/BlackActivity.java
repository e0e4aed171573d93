/*
 * Hosts the blacklist screen titled "黑名单" (blacklist) on the shared fans_activity layout. onCreate
 * colours the status bar and makes the back button finish the activity. It loads a BlackFragment
 * into fragment_layout only when findFragment finds none, so a fragment already present, such as
 * one restored after recreation, is reused instead of stacked.
 */
package com.telbenia.app.im.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.black.BlackFragment;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

public final class BlackActivity extends SupportActivity {

    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fans_activity);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText("黑名单");
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });

        if (null == findFragment(BlackFragment.class)) {
            BlackFragment fragment = new BlackFragment();
            loadRootFragment(R.id.fragment_layout, fragment);
        }
    }

        /**
         * Memoizes findViewById per id in a map created on first use, so a hit skips the view
         * lookup. A null result is stored but reads back as a miss, so that id is looked up again
         * on the next call.
         */
        public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View childView = (View) _$_findViewCache.get(i);
        if (childView == null) {
            childView = findViewById(i);
            _$_findViewCache.put(i, childView);
        }
        return childView;
    }

        public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
