/*
 * Activity that rewrites an incoming link and passes it to RouterHelper, finishing itself once
 * navigation arrives, is lost, or is reported unhandled.
 */
package com.telbenia.app.common.router;

import android.net.Uri;
import android.os.Bundle;

import com.telbenia.telbenia.service.app.config.AppSchemes;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.router.RouterProxyActivity;

public class RouterActivity extends RouterProxyActivity {
    /**
     * Example: <scheme>://room/123 has path "/123"; dropping the leading slash gives roomid=123,
     * and dyaction=room is appended. A null or empty path gives an empty roomid. A new Uri is
     * returned.
     */
    public static Uri rewriteUri(Uri uri) {
        Uri.Builder buildUpon = Uri.parse(uri.toString()).buildUpon();
        // Links of the form <scheme>://room/<id> are turned into a room action
        if (AppSchemes.SCHEME.equals(uri.getScheme()) && "room".equals(uri.getHost())) {
            String substring = uri.getPath() == null || uri.getPath().isEmpty() ? "" : uri.getPath().substring(1);
            buildUpon.appendQueryParameter("dyaction", "room").appendQueryParameter("roomid", substring);
            Logger.log("RouterActivity specialLink", buildUpon.toString());
        } else {
            // Other links only gain dyaction=room when their text contains the invite url
            // anywhere.
            if (buildUpon.toString().contains(WebUrlProvider.getInviteUrl())) {
                buildUpon.appendQueryParameter("dyaction", "room").toString();
            }
            Logger.log("RouterActivity commonLink", buildUpon.toString());
        }
        return Uri.parse(buildUpon.toString());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void handleUri(Uri uri) {
        // An unhandled link is opened in the web view by RouterHelper, which still returns false,
        // so this activity finishes at once; otherwise the callback finishes it on arrival or
        // loss.
        if (!RouterHelper.openUriWithoutTitle(rewriteUri(uri), this, new com.alibaba.android.arouter.facade.callback.NavCallback() {
            @Override
            public void onArrival(com.alibaba.android.arouter.facade.Postcard postcard) {
                Logger.log("RouterActivity", "onArrival");
                RouterActivity.this.finish();
            }

            @Override
            public void onLost(com.alibaba.android.arouter.facade.Postcard postcard) {
                Logger.log("RouterActivity", "onLost");
                RouterActivity.this.finish();
            }
        })) {
            Logger.log("RouterActivity", "handler is false");
            finish();
        }
    }
}
