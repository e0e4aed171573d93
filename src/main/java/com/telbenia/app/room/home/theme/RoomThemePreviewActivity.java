/*
 * Shows a preview image of a room theme together with a close button. The image address comes from
 * roomThemeUrl, which the intent extra fills through the autowiring helper. setView passes that
 * address through ImageUrls.buildImageUrl before loading it into iv_preview, and setListener wires
 * gb_close_preview to finish the activity. Views are fetched through a per-activity cache keyed by
 * view id.
 */
package com.telbenia.app.room.home.theme;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class RoomThemePreviewActivity extends MVPBaseActivity {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;

    /**
     * Defaults to empty so that setView skips loading when no URL is given.
     */
    public String roomThemeUrl = "";

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the cache so that later lookups search the view hierarchy again.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Finds a view once and caches it by id in a lazily created map; a missing view is stored as
     * null, so the hierarchy is searched again on each later call for that id.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    protected RoomThemePresenter newPresenter() {
        return new RoomThemePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.room_theme_preview_activity;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setView() {
        // Nothing is loaded for a null or empty URL, leaving iv_preview as the layout defines it.
        if (!TextUtils.isEmpty(this.roomThemeUrl)) {
            ImageLoaderHolder.getInstance().loadUrl((ImageView) _$_findCachedViewById(R.id.iv_preview), ImageUrls.buildImageUrl(this.roomThemeUrl));
        }
    }

    @Override
    public void setListener() {
        ((GradientButton) _$_findCachedViewById(R.id.gb_close_preview)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomThemePreviewActivity.this.finish();
            }
        });
    }

    /**
     * Holds no members; it only gives the class a static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
