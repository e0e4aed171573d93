/*
 * Center dialog base that builds its content from the subclass layout id, then hands that holder
 * to bindView when the show is being prepared. It also stores cancel and confirm button listeners
 * and lets subclasses react to dismissal.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.view.View;

public abstract class BaseDialog2 extends CenterDialogBase<BaseDialog2> implements DialogLayoutProvider {

    protected ViewHolder contentHolder;
    protected ButtonClickListener cancelClickListener;
    protected ButtonClickListener confirmClickListener;

    public BaseDialog2(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        contentHolder = new ViewHolder(getContext(), this.getLayoutId());
        return contentHolder.getRootView();
    }

    @Override
    public void onShowPrepare() {
        // Relies on createContentView having already filled contentHolder.
        bindView(contentHolder);
    }

    protected void dismissAndNotify() {
        // onDismissed runs only when this call actually closed a showing dialog.
        if (isShowing()) {
            dismiss();
            onDismissed();
        }
    }

    protected void onDismissed() {
    }

    public void setDimAmount(float amount) {
        if (getWindow() != null) {
            getWindow().setDimAmount(amount);
        }
    }

    /**
     * The listeners in button order, cancel then confirm; a single listener is the confirm.
     */
    public void setCallbacks(ButtonClickListener... buttonClickListeners) {
        int n = buttonClickListeners.length;
        // Example: with listeners (a, b, c), confirm is c and cancel is a, and b is ignored. No
        // listeners leaves both null.
        confirmClickListener = n > 0 ? buttonClickListeners[n - 1] : null;
        cancelClickListener = n > 1 ? buttonClickListeners[0] : null;
    }

}
