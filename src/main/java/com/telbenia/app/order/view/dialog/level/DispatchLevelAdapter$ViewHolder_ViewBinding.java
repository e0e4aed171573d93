/*
 * Binds the three views of a dispatch-level row to its holder's fields by resource id, and clears
 * them again. The constructor fails at once through findRequiredViewAsType if a view is missing or
 * has the wrong type. unbind works once: it clears the target reference first, so a second call
 * throws.
 */
package com.telbenia.app.order.view.dialog.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;

public class DispatchLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DispatchLevelAdapter.ViewHolder target;

    public DispatchLevelAdapter$ViewHolder_ViewBinding(DispatchLevelAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.order_item_level_iv, "field 'mLevelIv'", ImageView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.order_item_level_tv, "field 'mLevelTv'", TextView.class);
        target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.order_item_level_check_iv, "field 'mCheckIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        DispatchLevelAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLevelIv = null;
        target.mLevelTv = null;
        target.mCheckIv = null;
    }
}
