/*
 * Hosts the collected-rooms screen. It sets the layout, status bar color and title, and closes
 * itself when the back button is tapped. A CollectRoomFragment is added to the container only when
 * none is found, so a recreated activity reuses the restored fragment instead of adding a second
 * one. It also keeps a lazily built cache of view lookups by id.
 */
package com.telbenia.app.user.ui.collect;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class UserCollectRoomActivity extends SupportActivity {
    /**
     * Created on first lookup; maps a view id to the view that was found for it.
     */
    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view;
        // On a miss the view is fetched with findViewById and the result is stored. Because a
        // stored null also reads as a miss, that id is looked up again on the next call.
        if ((view = (View) _$_findViewCache.get(viewId)) == null) {
            view = this.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Drops all cached views so later lookups search the layout again.
     */
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_collect_room_activity);
        ActivityStatusBar.setStatusBarColor((Activity) this, R.color.COLOR_NB2);
        TextView txtTitle = (TextView) this.findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(txtTitle, "txtTitle");
        txtTitle.setText("我的收藏房间");
        ((ImageView) this.findViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                UserCollectRoomActivity.this.finish();
            }
        }));
        if (this.findFragment(CollectRoomFragment.class) == null) {
            CollectRoomFragment fragment = new CollectRoomFragment();
            loadRootFragment(R.id.fragment_layout, fragment);
        }

    }
}
