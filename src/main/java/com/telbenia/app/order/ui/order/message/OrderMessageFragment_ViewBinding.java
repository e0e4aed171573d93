/*
 * Connects OrderMessageFragment's view fields and back-button click to views found inside a source
 * view, and undoes all of it in unbind. The constructor looks up each id and stores the view in
 * the matching fragment field. unbind nulls those fields and detaches the click listener, and may
 * run only once per binding.
 */
package com.telbenia.app.order.ui.order.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.view.SwitchButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderMessageFragment_ViewBinding implements Unbinder {
    private OrderMessageFragment target;

    private View backButtonView;

    public OrderMessageFragment_ViewBinding(final OrderMessageFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.tabLayout =
                Utils.findRequiredViewAsType(source, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.im_message_order_rv,
                "field 'mRecyclerView'",
                RecyclerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitleTv'", TextView.class);
        target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refresh_layout,
                "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
        target.mSWTAcceptOrderMsg = Utils.findRequiredViewAsType(source,
                R.id.swt_accept_order_msg,
                "field 'mSWTAcceptOrderMsg'",
                SwitchButton.class);
        target.mLayoutAcceptOrder = Utils.findRequiredViewAsType(source,
                R.id.layout_accept_order,
                "field 'mLayoutAcceptOrder'",
                LinearLayout.class);
        target.emptyView =
                Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        // Kept so that unbind can remove the click listener later.
        backButtonView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderMessageFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.mRecyclerView = null;
        target.mTitleTv = null;
        target.titleLineView = null;
        target.mRefreshLayout = null;
        target.mSWTAcceptOrderMsg = null;
        target.mLayoutAcceptOrder = null;
        target.emptyView = null;

        // Removing the listener drops the anonymous listener's captured reference to the fragment.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
