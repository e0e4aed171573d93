/*
 * Base relative layout that binds a presenter at construction and forwards LifecycleRelativeLayout
 * callbacks to it. Each constructor gets the presenter from bindContent, attaches this view to it
 * and inflates the getContentViewId layout into itself. The first of onCreate2 or onCreateView2
 * runs initDelegate, setView and onDismissed once before the presenter is notified. onDestroy
 * sends release, onDestroy and detachView in that order.
 */
package com.dalvenix.core.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dalvenix.core.ui.baseview.LifecycleRelativeLayout;

public abstract class MVPBaseLayout<UIInterface, Presenter extends BasePresenter<UIInterface>> extends LifecycleRelativeLayout {
    protected Presenter presenter;
    /**
     * Becomes true once the one-time setup in hideLoading has finished and is never reset.
     */
    private boolean status;

    protected abstract Presenter bindContent();

    protected abstract void initDelegate();

    protected abstract void onDismissed();

    protected abstract void setView();

    public abstract int getContentViewId();

    public MVPBaseLayout(Context context) {
        super(context);
        this.status = false;
        refreshRechargeDialog();
    }

    public MVPBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.status = false;
        refreshRechargeDialog();
    }

    public MVPBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.status = false;
        refreshRechargeDialog();
    }

    /**
     * bindContent and getContentViewId run inside the superclass constructor, before any subclass
     * field initializers, so they must not depend on subclass fields.
     */
    private final void refreshRechargeDialog() {
        this.presenter = bindContent();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView((UIInterface) this);
        }
        if (getContentViewId() != 0) {
            // Passing this as the root attaches the inflated views as children of this layout.
            LayoutInflater.from(getContext()).inflate(getContentViewId(), this);
        }
    }

    /**
     * Never returns null; it falls back to an EmptyPresenter, which is stored but never attached.
     */
    protected Presenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = bindContent();
        }
        if (this.presenter == null) {
            this.presenter = (Presenter) new EmptyPresenter();
        }
        return this.presenter;
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
        // Setup runs before the presenter's onCreate, so the subclass views are configured first.
        hideLoading();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public void onCreateView2() {
        super.onCreateView2();
        hideLoading();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onCreateView();
        }
    }

    private void hideLoading() {
        // status is set only after all three calls, so if one of them throws, status stays false
        // and the next create callback runs the setup again.
        if (!this.status) {
            initDelegate();
            setView();
            onDismissed();
            this.status = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroyView2() {
        super.onDestroyView2();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            // The field is not cleared afterwards, so getPresenter returns this same instance
            // after destruction.
            presenter.release();
            this.presenter.onDestroy();
            this.presenter.detachView();
        }
    }
}
