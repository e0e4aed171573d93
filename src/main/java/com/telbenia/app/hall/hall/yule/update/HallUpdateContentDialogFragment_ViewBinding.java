/*
 * Binds the three views of the update dialog into its fields and releases them again. The
 * constructor looks up each view by id and type and fails if one is absent. unbind clears the
 * fields and may run only once, because a second call finds the target already null and throws.
 */
package com.telbenia.app.hall.hall.yule.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.button.GradientButton;

public class HallUpdateContentDialogFragment_ViewBinding implements Unbinder {
    private HallUpdateContentDialogFragment target;

    public HallUpdateContentDialogFragment_ViewBinding(HallUpdateContentDialogFragment target, View source) {
        this.target = target;

        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mConfirmBtn'", GradientButton.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.hall_new_title_tv, "field 'mTitleTv'", TextView.class);
        target.mContainerLl = Utils.findRequiredViewAsType(source, R.id.hall_new_contanier_ll, "field 'mContainerLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HallUpdateContentDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind is detected.
        this.target = null;

        target.mConfirmBtn = null;
        target.mTitleTv = null;
        target.mContainerLl = null;
    }
}
