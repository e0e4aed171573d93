/*
 * Wires the fragment to its layout as a ButterKnife Unbinder. The constructor finds each required
 * view by id in the source view, casts it and assigns it to the fragment field. It attaches
 * debouncing click listeners that forward the menu icon and back button taps to onViewClicked.
 * unbind reverses all of this once, nulling the fragment's view fields and removing both
 * listeners.
 */
package com.telbenia.app.im.ui.message.official;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class OfficialMsgFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private OfficialMsgFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View backView;
    private View menuImgView;

    public OfficialMsgFragment_ViewBinding(final OfficialMsgFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is absent from the source view, and the quoted
        // text names the field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.menu_img, "field 'menuImg' and method 'onViewClicked'");
        target.menuImg = Utils.castView(view, R.id.menu_img, "field 'menuImg'", ImageView.class);
        menuImgView = view;
        // ButterKnife's debouncing listener ignores a rapid repeat click before forwarding it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        // The back button has no field on the fragment, so it is looked up only to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OfficialMsgFragment target = this.target;
        // Throws if the bindings are already cleared, so unbind must be called only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mRecyclerView = null;
        target.menuImg = null;
        target.txtTitle = null;
        target.titleLineView = null;
        target.emptyView = null;

        menuImgView.setOnClickListener(null);
        menuImgView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
