/*
 * Wires SysMsgFragment to its layout. The constructor finds each required view by id, stores it in
 * the fragment's fields and routes clicks on the menu image and back button to onViewClicked. The
 * two clickable views are also kept here so unbind can remove their listeners. unbind nulls every
 * field and listener and may run once; a second call throws IllegalStateException.
 */
package com.telbenia.app.im.ui.message.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class SysMsgFragment_ViewBinding implements Unbinder {
    private SysMsgFragment target;
    private View menuImgView;
    private View backView;

    public SysMsgFragment_ViewBinding(final SysMsgFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // menu_img is both a field and a click source, so it is fetched once with
        // findRequiredView, then cast for the field, and the uncast view is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.menu_img, "field 'menuImg' and method 'onViewClicked'");
        target.menuImg = Utils.castView(view, R.id.menu_img, "field 'menuImg'", ImageView.class);
        this.menuImgView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        // btnBack has no field in the fragment; only its click listener is bound, and the view is
        // kept so unbind can clear it.
        View view2 = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        this.backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SysMsgFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.mRecyclerView = null;
        target.menuImg = null;
        target.txtTitle = null;
        target.titleLineView = null;
        target.emptyView = null;
        // Clearing the listeners stops these views from holding the fragment after unbinding.
        this.menuImgView.setOnClickListener(null);
        this.menuImgView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
