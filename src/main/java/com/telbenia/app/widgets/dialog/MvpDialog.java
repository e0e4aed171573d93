/*
 * Dialog helper that owns a presenter for as long as the dialog lives. initDialog gets the
 * presenter once from getScope, attaches this dialog as its view and calls onCreate. onCancel
 * detaches and destroys the presenter, then clears the field so that the next initDialog builds a
 * new one.
 */
package com.telbenia.app.widgets.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.dalvenix.core.ui.mvp.BasePresenter;

public abstract class MvpDialog<UIInterface, Presenter extends BasePresenter<UIInterface>> extends SimpleDialogHelper {

    public abstract Presenter getScope();

    public MvpDialog(Activity activity) {
        super(activity);
    }

    protected void initDialog() {
        super.initDialog();

        attachPresenter();
    }

    private final void attachPresenter() {
        if (this.presenter == null) {
            this.presenter = getScope();
            if (this.presenter != null) {
                // The dialog itself is cast to the view interface, so subclasses must implement
                // UIInterface.
                this.presenter.attachView((UIInterface) this);
            }

            if (this.presenter != null) {
                this.presenter.onCreate();
            }
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.presenter != null) {
            this.presenter.detachView();
        }

        if (this.presenter != null) {
            this.presenter.onDestroy();
        }

        this.presenter = null;

        super.onCancel(dialog);
    }

    private Presenter presenter;

}
