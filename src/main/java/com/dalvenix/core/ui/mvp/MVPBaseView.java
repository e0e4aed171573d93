/*
 * Base frame layout that gets a presenter from initLifecycle at construction and forwards
 * LifecycleFrameLayout callbacks to it. The constructors attach this view to the presenter and
 * inflate getContentViewId into the layout. The default id of 0 means nothing is inflated.
 * onCreate2 attaches the presenter again, and the first of onCreate2 or onCreateView2 runs
 * findView, setView and setListener once. onNewIntent ignores its intent.
 */
package com.dalvenix.core.ui.mvp;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dalvenix.core.ui.baseview.LifecycleFrameLayout;

public abstract class MVPBaseView<UIInterface, Presenter extends BasePresenter<UIInterface>> extends LifecycleFrameLayout {
    protected Presenter presenter;
    /**
     * Becomes true after the one-time setup in hidePanel and is never reset.
     */
    private boolean initialized;

    protected abstract Presenter initLifecycle();

    protected void setView() {
    }

    protected void findView() {
    }

    public int getContentViewId() {
        return 0;
    }

    protected void setListener() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    public MVPBaseView(Context context) {
        super(context);
        this.initialized = false;
        showPanel();
    }

    public MVPBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialized = false;
        showPanel();
    }

    public MVPBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialized = false;
        showPanel();
    }

    /**
     * initLifecycle and getContentViewId run inside the superclass constructor, before subclass
     * field initializers, so they must not read subclass fields.
     */
    private final void showPanel() {
        this.presenter = initLifecycle();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView((UIInterface) this);
        }
        if (getContentViewId() != 0) {
            LayoutInflater.from(getContext()).inflate(getContentViewId(), this);
        }
    }

    protected Presenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = initLifecycle();
        }
        if (this.presenter == null) {
            this.presenter = (Presenter) new EmptyPresenter();
        }
        return this.presenter;
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            // The view is attached again here, so it is reattached if the view is created again
            // after onDestroy has detached it.
            presenter.attachView((UIInterface) this);
        }
        hidePanel();
        // The field is checked before getPresenter is called, so a null presenter stays null
        // instead of becoming an EmptyPresenter, and the same holds for the other forwarding
        // callbacks.
        if (this.presenter != null) {
            getPresenter().onCreate();
        }
    }

    @Override
    public void onCreateView2() {
        super.onCreateView2();
        hidePanel();
        if (this.presenter != null) {
            getPresenter().onCreateView();
        }
    }

    private void hidePanel() {
        // initialized is set only after findView, setView and setListener all return, so if any of
        // them throws, the setup runs again on the next create callback.
        if (!this.initialized) {
            findView();
            setView();
            setListener();
            this.initialized = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.presenter != null) {
            getPresenter().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.presenter != null) {
            getPresenter().onPause();
        }
    }

    @Override
    public void onDestroyView2() {
        super.onDestroyView2();
        if (this.presenter != null) {
            getPresenter().onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            // Teardown order is release, onDestroy, detachView. The field keeps the instance
            // afterwards.
            getPresenter().release();
            getPresenter().onDestroy();
            getPresenter().detachView();
        }
    }
}
