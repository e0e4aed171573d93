/*
 * Hosts the "我的粉丝" (my fans) screen on the fans_activity layout. onCreate colours the status bar
 * and wires the back button to finish. It adds a FansFragment to fragment_layout only when none is
 * attached, so one already present, as after recreation, is reused rather than duplicated.
 */
package com.telbenia.app.im.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.fans.FansFragment;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

public final class FansActivity extends SupportActivity {

    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fans_activity);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText("我的粉丝");
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });

        if (null == findFragment(FansFragment.class)) {
            FansFragment fragment = new FansFragment();
            loadRootFragment(R.id.fragment_layout, fragment);
        }
    }

        /**
         * Caches findViewById results by id in a map made on first use. A cached null cannot be
         * told apart from a miss, so such ids are looked up again each time.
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
