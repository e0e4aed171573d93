package com.lansabex.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page client of the hybrid bridge. Pages load their images only while loadImage is on.
 */
public class HWebViewClient extends WebViewClient {

    private static HWebViewClient mInstance;
    private boolean mLoadImage = true;

    public static HWebViewClient getInstance() {
        if (mInstance == null) {
            mInstance = new HWebViewClient();
        }
        return mInstance;
    }

    public void setLoadImage(boolean loadImage) {
        mLoadImage = loadImage;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(!mLoadImage);
    }
}
