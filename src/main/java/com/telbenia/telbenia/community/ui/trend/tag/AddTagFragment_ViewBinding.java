/*
 * Connects AddTagFragment's annotated fields and click handlers to views in its layout. The
 * constructor finds each required view by id, casts it to the field's type and, for the back and
 * complete views, installs debounced listeners that call close and complete. Those two views are
 * kept so unbind can detach their listeners and drop every reference, after which a second unbind
 * throws.
 */
package com.telbenia.telbenia.community.ui.trend.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.view.TrendTagView;

public final class AddTagFragment_ViewBinding implements Unbinder {
    private AddTagFragment target;
    private View view1389;
    private View view1390;

    /**
     * findRequiredView throws when an id is missing, so a layout that drops one of these four ids
     * fails at bind time rather than at first use.
     */
    public AddTagFragment_ViewBinding(final AddTagFragment target, View view) {
        this.target = target;
        View backView = Utils.findRequiredView(view, R.id.btnBack, "field 'mBtnBack' and method 'close'");
        target.mBtnBack = Utils.castView(backView, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        this.view1389 = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'mTitleView'", TextView.class);
        View completeView = Utils.findRequiredView(view, R.id.tv_left_name, "field 'mCompleteView' and method 'complete'");
        target.mCompleteView = Utils.castView(completeView, R.id.tv_left_name, "field 'mCompleteView'", TextView.class);
        this.view1390 = completeView;
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.complete();
            }
        });
        target.tag = Utils.findRequiredViewAsType(view, R.id.trend_publish_tag, "field 'tag'", TrendTagView.class);
    }

    /**
     * Clearing target first makes this one-shot: the null check at the top turns any repeat call
     * into an IllegalStateException.
     */
    @Override
    public void unbind() {
        AddTagFragment addTagFragment = this.target;
        if (addTagFragment != null) {
            this.target = null;
            addTagFragment.mBtnBack = null;
            addTagFragment.mTitleView = null;
            addTagFragment.mCompleteView = null;
            addTagFragment.tag = null;
            this.view1389.setOnClickListener(null);
            this.view1389 = null;
            this.view1390.setOnClickListener(null);
            this.view1390 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
