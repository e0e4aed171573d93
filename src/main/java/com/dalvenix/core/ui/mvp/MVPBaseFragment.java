/*
 * Base dialog fragment that creates its presenter in onCreate and forwards fragment lifecycle
 * events to it. The presenter is attached and given onCreate once. Each onCreateView attaches it
 * again after the superclass builds the view. onDestroyView sends onDestroyView and then
 * detachView. onDestroy sends release, onDestroy and detachView in that order, so a full teardown
 * calls detachView twice.
 */
package com.dalvenix.core.ui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvenix.core.ui.baseview.BaseDialogFragment;

public abstract class MVPBaseFragment<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseDialogFragment {
    protected Presenter mPresenter;

    protected abstract Presenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mPresenter = createPresenter();
        Object obj = this.mPresenter;
        if (obj != null) {
            BasePresenter basePresenter = this.mPresenter;
            if (basePresenter != null) {
                // The call goes through the raw BasePresenter type, so nothing checks that this
                // fragment actually implements UIInterface.
                basePresenter.attachView(this);
                basePresenter = this.mPresenter;
                if (basePresenter != null) {
                    basePresenter.onCreate();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (this.mPresenter != null) {
            BasePresenter presenter = this.mPresenter;
            if (presenter != null) {
                // The view is reattached every time a view is created, so after onDestroyView has
                // detached it, a later view creation restores it before onCreateView is forwarded.
                presenter.attachView(this);
                presenter.onCreateView();
            }
        }
        return view;
    }

    /**
     * Never returns null. Once the EmptyPresenter fallback is stored, the later lifecycle
     * callbacks see a non-null field and forward to it as well, although it is never attached.
     */
    protected Presenter getPresenter() {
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
                // Teardown at the view level only; the presenter object stays in mPresenter for a
                // later onCreateView.
                presenter.onDestroyView();
            }
            presenter = this.mPresenter;
            if (presenter != null) {
                presenter.detachView();
            }
        }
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
}
