/*
 * Connects the protocol screen's views to its fields and its back icon to onBack, and unbind
 * undoes this. The constructor looks up each view under the given root and fails if a view is
 * missing or has the wrong type. unbind clears the fields and the click listener so the binding no
 * longer holds the activity's views.
 */
package com.telbenia.app.user.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;

public class UserProtocolActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind call be detected.
     */
    private UserProtocolActivity target;

    private View privacyBack;

    public UserProtocolActivity_ViewBinding(final UserProtocolActivity userProtocolActivity, View view) {
        this.target = userProtocolActivity;
        // The quoted descriptions appear only in the exception raised when a required view is
        // missing.
        userProtocolActivity.mWebView = Utils.findRequiredViewAsType(view, R.id.wv_webview, "field 'mWebView'", WebView.class);
        userProtocolActivity.mTitile = Utils.findRequiredViewAsType(view, R.id.tv_detail_title, "field 'mTitile'", TextView.class);
        userProtocolActivity.mPbLoading = Utils.findRequiredViewAsType(view, R.id.pb_web_loading, "field 'mPbLoading'", ProgressBar.class);
        View backView = Utils.findRequiredView(view, R.id.iv_privacy_back, "method 'onBack'");
        this.privacyBack = backView;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap calls onBack once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                userProtocolActivity.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        UserProtocolActivity userProtocolActivity = this.target;
        if (userProtocolActivity == null) {
            // A second call to unbind throws this exception.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        userProtocolActivity.mWebView = null;
        userProtocolActivity.mTitile = null;
        userProtocolActivity.mPbLoading = null;

        // Removing the listener drops the anonymous class that holds a reference to the activity.
        this.privacyBack.setOnClickListener(null);
        this.privacyBack = null;
    }
}
