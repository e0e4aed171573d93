/*
 * Custom chair layout built on MVPBaseLayout. It supplies the room_cp_chair layout and a fresh
 * CpChairPresenter through bindContent, and leaves every lifecycle hook empty. findCachedViewById
 * saves findViewById results in a map that is created on first use.
 */
package com.talrelin.miya.module.cp.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talrelin.miya.module.cp.R;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CpTemplateChair extends MVPBaseLayout {

    private HashMap viewCache84;

    @Override
    public BasePresenter bindContent() {
        return this.refreshRechargeDialog();
    }

    public CpTemplateChair(Context context) {
        // Java requires super to run first, so a null context reaches the base constructor before
        // the null check.
        super(context);

        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CpTemplateChair(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CpTemplateChair(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Each call builds a new presenter.
     */
    protected CpChairPresenter refreshRechargeDialog() {
        return new CpChairPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_cp_chair;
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
    public View findCachedViewById(int id) {
        // The map is created on the first lookup, not in the constructors.
        if (this.viewCache84 == null) {
            this.viewCache84 = new HashMap();
        }

        View view = (View) this.viewCache84.get(id);
        // A null result is stored too, but get returns null again for it, so ids that were not
        // found are looked up afresh on each call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache84.put(id, view);
        }

        return view;
    }

}
