/*
 * Lays out a chair area from room_normal_chair as an MVP layout whose presenter comes from a
 * factory method. The lifecycle hooks initDelegate, setView and onDismissed do nothing here. Child
 * views are found through an id cache that is built on the first lookup.
 */
package com.telbenia.app.room.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telbenia.app.modules.room.R;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;

import java.util.HashMap;

public final class NormalTemplateChair extends MVPBaseLayout {

    /**
     * Factory used by bindContent; each call returns a new presenter.
     */
    protected NormalTemplateChairPresenter refreshRechargeDialog() {
        return new NormalTemplateChairPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_normal_chair;
    }

    @Override
    protected void initDelegate() {

    }

    @Override
    protected void setView() {

    }

    @Override
    protected void onDismissed() {

    }

    @Override
    public BasePresenter bindContent() {
        // Returns a fresh presenter on every call rather than a stored one.
        return this.refreshRechargeDialog();
    }

    public NormalTemplateChair(Context context) {
        super(context);
    }

    public NormalTemplateChair(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalTemplateChair(Context context,
                               AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Created on the first lookup; a raw map from autoboxed Integer ids to views.
     */
    private HashMap mViewCache;

    // Looks up a child view once and caches it by id.
    @Override
    public View findCachedViewById(int id) {
        if (mViewCache == null) {
            mViewCache = new HashMap();
        }
        View view = (View) mViewCache.get(id);
        // A missing view is stored as null, which reads back as a miss, so absent ids are looked
        // up again on every call.
        if (view == null) {
            view = findViewById(id);
            mViewCache.put(id, view);
        }
        return view;
    }
}
