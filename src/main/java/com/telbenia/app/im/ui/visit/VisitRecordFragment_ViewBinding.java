/*
 * Wires the fragment's ButterKnife fields to views in the given root: the constructor finds each
 * required view by id, casts it to the field type and stores it, and gives the back button a click
 * listener that calls onBack. unbind reverses this by nulling every field and removing that
 * listener.
 */
package com.telbenia.app.im.ui.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VisitRecordFragment_ViewBinding implements Unbinder {
    private VisitRecordFragment target;
    private View backView;

    public VisitRecordFragment_ViewBinding(VisitRecordFragment visitRecordFragment, View view) {
        this.target = visitRecordFragment;
        visitRecordFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
        // The back button is looked up once and kept in backView, so unbind can remove its
        // listener after the fragment field is cleared.
        View backButton = Utils.findRequiredView(view, R.id.btnBack, "field 'backIv' and method 'onBack'");
        visitRecordFragment.backIv = Utils.castView(backButton, R.id.btnBack, "field 'backIv'", ImageView.class);
        this.backView = backButton;
        // DebouncingOnClickListener passes clicks on to doClick, skipping ones that come too close
        // together.
        backButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override // butterknife.a.a_2
            public void doClick(View view2) {
                visitRecordFragment.onBack();
            }
        });
        visitRecordFragment.titleTv = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'titleTv'", TextView.class);
        visitRecordFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.im_visit_record_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        visitRecordFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.im_visit_record_rv, "field 'recyclerView'", RecyclerView.class);
        visitRecordFragment.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VisitRecordFragment visitRecordFragment = this.target;
        // A binding can be released once only: the first call clears target, so a second call
        // reaches the IllegalStateException below.
        if (visitRecordFragment != null) {
            this.target = null;
            visitRecordFragment.tabLayout = null;
            visitRecordFragment.backIv = null;
            visitRecordFragment.titleTv = null;
            visitRecordFragment.refreshLayout = null;
            visitRecordFragment.recyclerView = null;
            visitRecordFragment.emptyView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
