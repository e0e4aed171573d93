/*
 * Base linear layout that creates a presenter at construction and forwards LifecycleLinearLayout
 * callbacks to it. The constructors take the presenter from createPresenter, attach this view to
 * it, and inflate the getContentViewId layout into the layout when the id is non-zero. The first
 * of onCreate2 or onCreateView2 runs initDelegate, setView and setListener once. onDestroy sends
 * release, onDestroy and detachView in that order.
 */
package com.dalvenix.core.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dalvenix.core.ui.baseview.LifecycleLinearLayout;

public abstract class MVPBaseViewGroup<UIInterface, Presenter extends BasePresenter<UIInterface>> extends LifecycleLinearLayout {
    protected Presenter presenter;
    /**
     * Becomes true after the one-time setup in onRoomRefresh and is never reset.
     */
    private boolean initialized;

    public abstract int getContentViewId();

    protected abstract Presenter createPresenter();

    protected abstract void initDelegate();

    protected abstract void setListener();

    protected abstract void setView();

    public MVPBaseViewGroup(Context context) {
        super(context);
        this.initialized = false;
        onRoomReset();
    }

    public MVPBaseViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialized = false;
        onRoomReset();
    }

    public MVPBaseViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialized = false;
        onRoomReset();
    }

    /**
     * createPresenter and getContentViewId run inside the superclass constructor, before subclass
     * field initializers, so they must not depend on subclass fields.
     */
    private final void onRoomReset() {
        this.presenter = createPresenter();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView((UIInterface) this);
        }
        if (getContentViewId() != 0) {
            LayoutInflater.from(getContext()).inflate(getContentViewId(), this);
        }
    }

    /**
     * Never returns null; it falls back to a stored EmptyPresenter that is never attached.
     */
    protected Presenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = createPresenter();
        }
        if (this.presenter == null) {
            this.presenter = (Presenter) new EmptyPresenter();
        }
        return this.presenter;
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
        onRoomRefresh();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onCreate();
            // The view is attached again after onCreate, which is the reverse of MVPBaseView.
            // During onCreate the presenter still holds the attachment made by the constructor,
            // unless onDestroy has since detached it.
            this.presenter.attachView((UIInterface) this);
        }
    }

    @Override
    public void onCreateView2() {
        super.onCreateView2();
        onRoomRefresh();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onCreateView();
        }
    }

    private void onRoomRefresh() {
        // initialized is set last, so if any of the three calls throws, the setup is retried on
        // the next create callback.
        if (!this.initialized) {
            initDelegate();
            setView();
            setListener();
            this.initialized = true;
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
            // The field is not cleared, so getPresenter returns this same instance after
            // destruction.
            presenter.release();
            this.presenter.onDestroy();
            this.presenter.detachView();
        }
    }
}
