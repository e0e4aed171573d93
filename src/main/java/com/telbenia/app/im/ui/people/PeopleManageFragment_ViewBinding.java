/*
 * Fills PeopleManageFragment's three view fields from the source view and wires the back button's
 * click to onViewClicked, and unbind reverses both steps. Each lookup throws if the id is missing
 * or the view has the wrong type. Because unbind clears target, a second call throws
 * IllegalStateException.
 */
package com.telbenia.app.im.ui.people;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public final class PeopleManageFragment_ViewBinding implements Unbinder {
    private PeopleManageFragment target;
    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View viewBtnBack;

    public PeopleManageFragment_ViewBinding(final PeopleManageFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        this.viewBtnBack = view;
        // Debouncing listener whose doClick forwards to the fragment's onViewClicked.
        View.OnClickListener backClickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        };
        view.setOnClickListener(backClickListener);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        PeopleManageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.mBtnBack = null;
        target.mTextView = null;
        // Removing the listener drops the anonymous class's reference to the fragment.
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
    }
}
