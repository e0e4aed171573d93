/*
 * Hosts the trend-publishing fragment. The screen slides in from below, uses a common container
 * layout and passes the route fields (group, tag, community entry flag and image share URL) to the
 * fragment as arguments. The fields are public so ARouter's injector class can assign them from
 * the launching intent.
 */
package com.telbenia.telbenia.community.ui.trend.publish;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

/**
 * 发布动态界面
 */
public final class TrendPublishActivity extends SupportActivity {
    private HashMap _$_findViewCache;
    public long groupId;
    public String groupName = "";
    public long tagId;
    public String tagName = "";
    public boolean communityEntry;
    public String imageShareUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_common);
        ButterKnife.bind(this);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        // Paired with finish, which plays the matching down_out exit.
        overridePendingTransition(R.anim.up_in, R.anim.no_anim);
        // The fragment is created only when none is attached. After the activity is recreated, the
        // restored fragment keeps its own arguments and the current field values are not passed
        // again.
        TrendPublishFragment trendPublishFragment = findFragment(TrendPublishFragment.class);
        if (trendPublishFragment == null) {
            Bundle args = new Bundle();
            args.putLong("group_id", this.groupId);
            args.putString("group_name", this.groupName);
            args.putLong("tag_id", this.tagId);
            args.putString("tag_name", this.tagName);
            args.putBoolean("community_entry", this.communityEntry);
            args.putString("image_share_url", this.imageShareUrl);
            loadRootFragment(R.id.frameLayout, TrendPublishFragment.Companion.newInstance(args));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing animation replaces the default one.
        overridePendingTransition(R.anim.no_anim, R.anim.down_out);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * A lookup is saved only when a view is found. For a missing id, null is stored and the id is
     * searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }
}
