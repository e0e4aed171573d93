/*
 * Binds FeedActivity's fields and click handlers to views in an inflated layout, and undoes that
 * on unbind. The constructor resolves each id with ButterKnife's required-view helpers. It keeps
 * the two clickable views so their listeners can be removed later. Clicks reach onSumbit and
 * onBack through debouncing listeners.
 */
package com.telbenia.app.user.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;

public class FeedActivity_ViewBinding implements Unbinder {
    private FeedActivity target;
    private View submitView;
    private View backView;

    public FeedActivity_ViewBinding(final FeedActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent, naming the field in the message, so the
        // layout must keep these ids.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_sumbit, "field 'mTvSumbit' and method 'onSumbit'");
        target.mTvSumbit = Utils.castView(view, R.id.tv_sumbit, "field 'mTvSumbit'", TextView.class);
        this.submitView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession. FeedActivity
        // also disables this button on submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSumbit();
            }
        });
        target.mLlPbLoading = Utils.findRequiredViewAsType(source, R.id.ll_pb_loading, "field 'mLlPbLoading'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitleTv'", TextView.class);
        // The source parameter is reused here to hold the back button, which is only a click
        // target and has no field in FeedActivity.
        source = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        this.backView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        FeedActivity target = this.target;
        // A null target marks an earlier unbind, so a second call throws instead of clearing
        // twice.
        if (target != null) {
            this.target = null;
            target.mEtContent = null;
            target.mTvSumbit = null;
            target.mLlPbLoading = null;
            target.mTitleTv = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
