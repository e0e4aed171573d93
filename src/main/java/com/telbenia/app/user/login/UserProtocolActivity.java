/*
 * Shows a user protocol, privacy, children's privacy or pay page in a WebView, chosen by the int
 * extra "user" in the launching Intent. setView reads that type and the optional "payUrl" extra,
 * sets the title, appends a tag to the WebView user agent, and then resolves the page address and
 * loads it. A chrome client drives the loading bar from page progress. A view client answers
 * certificate errors with a dialog that lets the user continue or cancel the load, and the back
 * icon closes the screen.
 */
package com.telbenia.app.user.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.app.modules.user.R;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.util.Locale;

public class UserProtocolActivity extends MVPBaseActivity {
    @BindView(R.id.wv_webview)
    WebView mWebView;
    @BindView(R.id.tv_detail_title)
    TextView mTitile;
    @BindView(R.id.pb_web_loading)
    ProgressBar mPbLoading;
    /**
     * Reset to an empty string on each setupWebView call, so a type with no case loads an empty
     * address.
     */
    private String url;
    /**
     * Null when the launching Intent has no "payUrl" extra; only types 2 and 3 read it.
     */
    private String payUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_user_protocol;
    }

    @Override
    public void findView() {
        // Must run before any view field is used, because it fills the three @BindView fields and
        // connects the back icon to onBack.
        ButterKnife.bind(this);
        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
    }

    @Override
    public void setView() {
        // If the "user" extra is missing, the type defaults to 0, which is the user protocol page.
        int protolType = getIntent().getIntExtra("user", 0);
        payUrl = getIntent().getStringExtra("payUrl");
        updateTitle(protolType);
        // The agent is changed before setupWebView calls loadUrl, so the first request already
        // carries the tag.
        configureUserAgent();
        setupWebView(protolType);
    }

    private void configureUserAgent() {
        WebSettings settings = mWebView.getSettings();
        // Appends a space, CoreEnv.tag and a slash to the current agent; for example, agent "X"
        // with tag "T" becomes "X T/". A second call would append the tag again.
        String newUserAgent = settings.getUserAgentString() + " " + CoreEnv.tag + "/";
        settings.setUserAgentString(newUserAgent);
    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.iv_privacy_back)
    public void onBack() {
        finish();
    }

    /**
     * Types 0 and 1 set the same string resource in each language branch. Type 2 sets a fixed
     * "Pay" and type 4 sets the children privacy string. Type 3, and any other value, leaves the
     * title unchanged, even though type 3 still loads payUrl.
     */
    private void updateTitle(int userProtocolType) {
        String language = Locale.getDefault().getLanguage();
        if (userProtocolType == 0) {
            if ("zh".equals(language)) {
                mTitile.setText(getResources().getString(R.string.login_user_protocol));
            } else if ("en".equals(language)) {
                mTitile.setText(getResources().getString(R.string.login_user_protocol));
            } else if ("vi".equals(language)) {
                mTitile.setText(getResources().getString(R.string.login_user_protocol));
            } else {
                mTitile.setText(getResources().getString(R.string.login_user_protocol));
            }
        } else if (userProtocolType == 1) {
            if ("zh".equals(language)) {
                mTitile.setText(getResources().getString(R.string.login_privacy_policy));
            } else if ("en".equals(language)) {
                mTitile.setText(getResources().getString(R.string.login_privacy_policy));
            } else if ("vi".equals(language)) {
                mTitile.setText(getResources().getString(R.string.login_privacy_policy));
            } else {
                mTitile.setText(getResources().getString(R.string.login_privacy_policy));
            }
        } else if (userProtocolType == 2) {
            mTitile.setText("Pay");
        } else if (userProtocolType == 4) {
            mTitile.setText(getResources().getString(R.string.login_children_privacy));
        }
    }

    private void setupWebView(int protocolType) {
        url = "";
        // Types 2 and 3 share the pay address, and any unlisted value keeps url empty.
        switch (protocolType) {
            case 0:
                url = WebUrlProvider.getUserProtocolUrl();
                break;
            case 1:
                url = WebUrlProvider.getPrivacyUrl();
                break;
            case 3:
            case 2:
                url = payUrl;
                break;
            case 4:
                url = WebUrlProvider.getChildrenAgreementUrl();
                break;
            default:
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPbLoading.setProgress(newProgress);
                if (newProgress == 100) {
                    mPbLoading.setVisibility(View.GONE);
                } else {
                    mPbLoading.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is switched on before loadUrl, so the first page already runs with scripts
        // enabled.
        webSettings.setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        // Only the SSL error callback is overridden, so all other navigation keeps the
        // WebViewClient defaults.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(KerryEnvironment.getContext());

                String message = "SSL Certificate error.";
                // Only the primary error selects the text, and unlisted codes keep the generic
                // message. For example, SSL_UNTRUSTED gives "The certificate authority is not
                // trusted. Do you want to continue anyway?".
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " Do you want to continue anyway?";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                // The "continue" button proceeds with the pending request, and "cancel" stops it.
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                // Showing a dialog can throw, for example a window-token error from the context
                // used by the builder. The exception text is then sent to CoreEvents under this
                // class name.
                try {
                    dialog.show();
                } catch (Exception e) {
                    CoreEvents.reportError("UserProtocolActivity", e.toString());
                }

            }

        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
