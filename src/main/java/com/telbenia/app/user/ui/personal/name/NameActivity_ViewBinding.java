/*
 * Connects NameActivity's annotated fields to views in the inflated layout and sends clicks on the
 * back and save views to onViewClicked. The constructor keeps the two clickable views so unbind
 * can clear their listeners. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.telbenia.app.user.ui.personal.name;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;

public class NameActivity_ViewBinding implements Unbinder {
    private NameActivity target;

    private View viewBtnBack;
    private View viewToolbarSave;

    public NameActivity_ViewBinding(final NameActivity target, View source) {
        this.target = target;

        View view;
        // Binding fails with the quoted message if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        viewBtnBack = view;
        // Debounced, so rapid repeat taps do not reach onViewClicked twice.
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
        // Clearing this.target first makes any later call throw instead of clearing twice.
        NameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.mToolbarText = null;
        target.mBtnSave = null;
        target.mEditText = null;

        // Removing the listeners releases their references to the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewToolbarSave.setOnClickListener(null);
        viewToolbarSave = null;
    }
}
