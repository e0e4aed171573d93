/*
 * Binds VoteRecordActivity's title, pager and tab views from a source view and routes back-button
 * clicks to onBack; unbind clears every reference again.
 */
package com.telbenia.app.room.plugin.vote;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;
import com.google.android.material.tabs.TabLayout;

public class VoteRecordActivity_ViewBinding implements Unbinder {
    private VoteRecordActivity target;

    private View backView;

    public VoteRecordActivity_ViewBinding(final VoteRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or of another type, naming the
        // field in its message.
        target.mTittleView = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTittleView'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_family_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        backView = view;
        // The debouncing listener drops a click that follows another too closely before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        VoteRecordActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTittleView = null;
            target.mViewPager = null;
            target.mTabLayout = null;
            // The click listener is removed so the back view no longer holds the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
