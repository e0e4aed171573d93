/*
 * Fills the dialog fragment's RecyclerView and thanks TextView from the inflated layout by id, and
 * clears them again on unbind. Binding fails with an error naming the field if either id is
 * missing or the view has the wrong type.
 */
package com.telbenia.app.hall.hall.yule.dispatchorder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

public class HallDispatchOrderDialogFragment_ViewBinding implements Unbinder {
    private HallDispatchOrderDialogFragment target;

    public HallDispatchOrderDialogFragment_ViewBinding(HallDispatchOrderDialogFragment target, View source) {
        this.target = target;

        target.mSendOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_send_rv, "field 'mSendOrderRecyclerView'", RecyclerView.class);
        target.mTanksTv = Utils.findRequiredViewAsType(source, R.id.order_send_thanks_tv, "field 'mTanksTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HallDispatchOrderDialogFragment target = this.target;
        // A second unbind throws instead of doing nothing, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSendOrderRecyclerView = null;
        target.mTanksTv = null;
    }
}
