/*
 * Binds ChooseGroupFragment's radio buttons, list and no-group text to its layout. It attaches
 * debounced click listeners so the back view calls close and the left-name view calls complete.
 * unbind nulls those fields and detaches both listeners, and it throws if called a second time.
 */
package com.telbenia.telbenia.community.ui.trend.group;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class ChooseGroupFragment_ViewBinding implements Unbinder {
    private ChooseGroupFragment target;
    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View view1;
    private View view2;

    public ChooseGroupFragment_ViewBinding(final ChooseGroupFragment target, View source) {
        this.target = target;
        target.defaultRadio = Utils.findRequiredViewAsType(source, R.id.radio_default, "field 'defaultRadio'", RadioButton.class);
        target.myRadio = Utils.findRequiredViewAsType(source, R.id.radio_my, "field 'myRadio'", RadioButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noGroupTv = Utils.findRequiredViewAsType(source, R.id.no_group_tv, "field 'noGroupTv'", TextView.class);
        // Looked up untyped because btnBack is a plain View; a missing id throws with the quoted
        // description.
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'close'");
        target.btnBack = view;
        this.view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        // The local named view2 shadows the field of the same name, so the field is set through
        // this.
        View view2 = Utils.findRequiredView(source, R.id.tv_left_name, "field 'tv_left_name' and method 'complete'");
        target.tv_left_name = view2;
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.complete();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseGroupFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeated unbind fails the check above.
        this.target = null;
        target.defaultRadio = null;
        target.myRadio = null;
        target.recyclerView = null;
        target.noGroupTv = null;
        target.btnBack = null;
        target.tv_left_name = null;
        this.view1.setOnClickListener(null);
        this.view1 = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
    }
}
