/*
 * Base activity that sets a layout, runs view setup hooks, then creates a presenter and forwards
 * activity lifecycle events to it. onCreate calls findView, setView and setListener in that order
 * before the presenter exists, then attaches the presenter and calls its onCreate. onResume and
 * onPause are forwarded, and onWillDestroy detaches the view and then calls the presenter's
 * onDestroy. A map from view id to View caches findViewById lookups.
 */
package com.dalvenix.core.ui.mvp;

import android.os.Bundle;
import android.view.View;

import com.dalvenix.core.ui.baseview.SupportActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

/**
 * Subclasses are expected to implement UIInterface, because onCreate passes this to attachView
 * through an unchecked cast that is not checked at that point.
 */
public abstract class MVPBaseActivity<UIInterface, Presenter extends BasePresenter<UIInterface>> extends SupportActivity {
    protected Presenter mPresenter;
    // Log tag, resolved lazily from the concrete class name
    private final Lazy tagDelegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return MVPBaseActivity.this.getClass().getSimpleName();
        }
    });
    /**
     * Created on the first lookup; keys are boxed view ids.
     */
    private HashMap viewCache;

    protected abstract Presenter createPresenter();

    protected abstract int getContentViewId();

    protected final String getTAG() {
        Lazy delegate = this.tagDelegate;
        return (String) delegate.getValue();
    }

    public boolean isCanBackDrawView() {
        return false;
    }

    public void findView() {
    }

    public void setListener() {
    }

    public void setView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getContentViewId();
        // A zero id skips setContentView, so findView then runs against whatever content is
        // already set.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        findView();
        setView();
        setListener();
        // Created after the hooks, so a presenter obtained earlier through getPresenter is
        // overwritten here.
        this.mPresenter = createPresenter();
        Object obj = this.mPresenter;
        if (obj != null) {
            Presenter presenter = this.mPresenter;
            if (presenter != null) {
                // Attached before onCreate is forwarded, so the presenter already has its view
                // when its onCreate runs.
                presenter.attachView((UIInterface) this);
            }
            presenter = this.mPresenter;
            if (presenter != null) {
                presenter.onCreate();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.mPresenter != null) {
            BasePresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.mPresenter != null) {
            BasePresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.onPause();
            }
        }
    }

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
        // The order here is detachView then onDestroy, the reverse of the fragment and layout
        // classes, which call onDestroy before detachView.
        if (this.mPresenter != null) {
            BasePresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.detachView();
            }
            presenter = this.mPresenter;
            if (presenter != null) {
                presenter.onDestroy();
            }
        }
    }

    /**
     * Never returns null: it calls createPresenter again, then falls back to an EmptyPresenter
     * through an unchecked cast. The fallback is stored but never attached to this view.
     */
    public final Presenter getPresenter() {
        if (this.mPresenter == null) {
            this.mPresenter = createPresenter();
        }
        if (this.mPresenter == null) {
            this.mPresenter = (Presenter) new EmptyPresenter();
        }
        return this.mPresenter;
    }

    public void _$_clearFindViewByIdCache() {
        // Empties the map but keeps it allocated, so the next lookup repeats findViewById.
        if (this.viewCache != null) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    /**
     * For example, the first call for an id searches the hierarchy and stores the result, and a
     * second call returns the stored View. A null result is stored too, but because get then
     * returns null, the search repeats on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        if (cachedView != null) {
            return cachedView;
        }
        cachedView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), cachedView);
        return cachedView;
    }
}
