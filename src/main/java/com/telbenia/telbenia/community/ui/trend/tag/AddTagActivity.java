/*
 * Hosts the tag-picking screen: it inflates a shared layout, sets the default status bar and
 * places one AddTagFragment in its frame, sliding the screen up on open and down on close.
 */
package com.telbenia.telbenia.community.ui.trend.tag;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.telbenia.telbenia.community.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

/**
 * 添加标签
 */
public final class AddTagActivity extends SupportActivity {
    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_common);
        ButterKnife.bind(this);
        ActivityStatusBar.setDefaultStatusBar(this);
        // A zero exit animation leaves the screen underneath without animation while this one
        // slides in.
        overridePendingTransition(R.anim.up_in, 0);
        // After recreation the fragment may already be restored, so a new one is added only when
        // none is found, which avoids two stacked copies.
        AddTagFragment addTagFragment = findFragment(AddTagFragment.class);
        if (addTagFragment == null) {
            loadRootFragment(R.id.frameLayout, new AddTagFragment());
        }
    }

    /**
     * The exit animation is set right after super.finish() because Android applies
     * overridePendingTransition to the transition just requested.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.down_out);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache == null) {
            return;
        }
        this._$_findViewCache.clear();
    }

    /**
     * Each id is looked up once and kept in a lazily created map; a null result is stored but
     * looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
