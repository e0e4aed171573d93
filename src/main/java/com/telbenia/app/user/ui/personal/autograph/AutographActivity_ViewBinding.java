/*
 * Connects AutographActivity's annotated fields to views in the inflated layout and sends clicks
 * on the back and save views to onViewClicked. The constructor fills the four fields and keeps the
 * two clickable views, so unbind can clear their listeners later. unbind may run only once; a
 * second call throws.
 */
package com.telbenia.app.user.ui.personal.autograph;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;

public class AutographActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which makes it the marker that bindings are already cleared.
     */
    private AutographActivity target;

    private View viewBtnBack;
    private View viewToolbarSave;

    public AutographActivity_ViewBinding(final AutographActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, so a
        // layout without the back button cannot bind.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        viewBtnBack = view;
        // The debouncing listener drops clicks that follow too quickly, which limits repeated
        // saves from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'mToolbarText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbarSave, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.toolbarSave, "field 'mBtnSave'", TextView.class);
        viewToolbarSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before nulling views, so a repeated call
        // hits the IllegalStateException instead of half-clearing.
        AutographActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.mToolbarText = null;
        target.mBtnSave = null;
        target.mEditText = null;

        // Detaching the listeners drops the anonymous classes' references to the activity, in
        // addition to nulling the fields.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewToolbarSave.setOnClickListener(null);
        viewToolbarSave = null;
    }
}
