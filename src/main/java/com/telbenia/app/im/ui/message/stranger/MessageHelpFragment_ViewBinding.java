/*
 * Binds MessageHelpFragment's view fields in the Butter Knife style. The constructor looks up each
 * required view by id in the given root, casts it and assigns it to the fragment field. It also
 * gives the back button a debounced click handler that calls onViewClicked. unbind nulls the same
 * fields and detaches the listener, and it may run only once.
 */
package com.telbenia.app.im.ui.message.stranger;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MessageHelpFragment_ViewBinding implements Unbinder {
    private MessageHelpFragment target;
    private View viewBtnBack;

    public MessageHelpFragment_ViewBinding(final MessageHelpFragment messageHelpFragment, View view) {
        this.target = messageHelpFragment;
        messageHelpFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
        messageHelpFragment.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        // The back button is looked up once and kept. It is cast into mBtnBack and also stored
        // here, so unbind can later remove its click listener.
        View btnBack = Utils.findRequiredView(view, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        messageHelpFragment.mBtnBack = Utils.castView(btnBack, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        this.viewBtnBack = btnBack;
        // The debouncing listener suppresses rapid repeated taps, so one burst of clicks triggers
        // a single back action.
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                messageHelpFragment.onViewClicked();
            }
        });
        messageHelpFragment.mTextView = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'mTextView'", TextView.class);
        messageHelpFragment.menuImg = Utils.findRequiredViewAsType(view, R.id.menu_img, "field 'menuImg'", ImageView.class);
        messageHelpFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.im_msg_help_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        messageHelpFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.im_msg_help_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MessageHelpFragment messageHelpFragment = this.target;
        if (messageHelpFragment != null) {
            // The target is cleared first, so a second unbind call falls through to the exception
            // below.
            this.target = null;
            messageHelpFragment.tabLayout = null;
            messageHelpFragment.emptyView = null;
            messageHelpFragment.mBtnBack = null;
            messageHelpFragment.mTextView = null;
            messageHelpFragment.menuImg = null;
            messageHelpFragment.mRefreshLayout = null;
            messageHelpFragment.mRecyclerView = null;
            // The listener is detached because it captures the fragment, which would otherwise
            // stay reachable through the view.
            this.viewBtnBack.setOnClickListener(null);
            this.viewBtnBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
