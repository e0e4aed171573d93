/*
 * Hosts the "我的关注列表" (my follow list) screen on the fans_activity layout, with a themed status bar
 * and a back button that finishes. A FriendFragment is created in fragment_layout only when none
 * is attached yet.
 */
package com.telbenia.app.im.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.im.R;
import com.telbenia.app.im.ui.friend.FriendFragment;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

public final class FollowsActivity extends SupportActivity {

    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fans_activity);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText("我的关注列表");
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });


        if (null == findFragment(FriendFragment.class)) {
            FriendFragment fragment = new FriendFragment();
            // The "type" argument of 2 is set before loadRootFragment adds the fragment. A
            // fragment's arguments must be in place before it is attached, because setArguments
            // can throw once its state is saved.
            Bundle arg = new Bundle();
            arg.putInt("type", 2);
            fragment.setArguments(arg);
            loadRootFragment(R.id.fragment_layout, fragment);
        }


    }


        /**
         * Lazily built id-to-view cache in front of findViewById. Clear it with
         * _$_clearFindViewByIdCache if the content view is replaced, or the old views come back.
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
