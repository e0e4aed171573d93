/*
 * Base fragment that creates a presenter in onCreate, forwards fragment lifecycle events to it,
 * and caches view lookups by id. The presenter is attached and given onCreate once. onCreateView
 * only notifies it and does not attach it again. onDestroyView sends onDestroyView and detachView
 * and then clears the view cache. onDestroy sends release, onDestroy and detachView. getPresenter
 * never returns null and falls back to an EmptyPresenter.
 */
package com.dalvenix.core.ui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvenix.core.ui.baseview.BaseFragment;

import java.util.HashMap;

public abstract class MVPCacheFragment<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseFragment {
    protected Presenter mPresenter;
    /**
     * Created on the first lookup and emptied in onDestroyView; keys are boxed view ids.
     */
    private HashMap viewCache;

    protected abstract Presenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mPresenter = createPresenter();
        Object obj = this.mPresenter;
        if (obj != null) {
            BasePresenter basePresenter = this.mPresenter;
            if (basePresenter != null) {
                basePresenter.attachView(this);
            }
            basePresenter = this.mPresenter;
            if (basePresenter != null) {
                basePresenter.onCreate();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (this.mPresenter != null) {
            BasePresenter presenter = this.mPresenter;
            if (presenter != null) {
                // Unlike MVPBaseFragment, the view is not reattached here, so once onDestroyView
                // has detached it, the presenter stays detached when the view is created again.
                presenter.onCreateView();
            }
        }
        return view;
    }

    /**
     * Final, so subclasses cannot change the fallback. A stored EmptyPresenter also receives the
     * later lifecycle callbacks, because they only check for null.
     */
    protected final Presenter getPresenter() {
        if (this.mPresenter == null) {
            this.mPresenter = createPresenter();
        }
        if (this.mPresenter == null) {
            this.mPresenter = (Presenter) new EmptyPresenter();
        }
        return this.mPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mPresenter != null) {
            BasePresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mPresenter != null) {
            BasePresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.onPause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.mPresenter != null) {
            BasePresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.onDestroyView();
            }
            presenter = this.mPresenter;
            if (presenter != null) {
                presenter.detachView();
            }
        }
        // The cache is cleared after the presenter is detached, so lookups made after the next
        // onCreateView search the new hierarchy instead of returning views from the destroyed one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mPresenter != null) {
            BasePresenter presenter = this.mPresenter;
            if (presenter != null) {
                // release comes first, then onDestroy, then a final detachView, whether or not
                // onDestroyView has already detached the view.
                presenter.release();
            }
            presenter = this.mPresenter;
            if (presenter != null) {
                presenter.onDestroy();
            }
            presenter = this.mPresenter;
            if (presenter != null) {
                presenter.detachView();
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        // Empties the map but keeps it allocated.
        if (this.viewCache != null) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        if (cachedView != null) {
            return cachedView;
        }
        // getView is null before onCreateView and after onDestroyView. The method then returns
        // null without caching anything, so a later call can still succeed.
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        cachedView = rootView.findViewById(id);
        // A null result is cached too, but because get returns null for it, the search repeats on
        // the next call. For example, an id that is missing from the view is looked up again every
        // time.
        this.viewCache.put(Integer.valueOf(id), cachedView);
        return cachedView;
    }
}
