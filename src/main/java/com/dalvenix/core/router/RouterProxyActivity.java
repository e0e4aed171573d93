/*
 * Entry activity that hands the Uri from its launching intent to UriRouter and stays open only
 * until routing ends. It finishes at once when no handler accepts the Uri. Otherwise it finishes
 * when the navigation callback reports arrival or interruption.
 */
package com.dalvenix.core.router;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.SupportActivity;

/**
 * 外部应用通过Uri来访问本应用,可以通过 RouterProxyActivity 来跳转到相应的Uri
 */

public class RouterProxyActivity extends SupportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleUri(getIntent().getData());
    }

    protected void handleUri(Uri data) {
        // The default callback is what finishes this activity, so an override of
        // createRouteCallback must finish it as well or the activity stays open.
        boolean routed = UriRouter.route(new RouterRequest(this, data, createRouteCallback()));
        if (!routed) {
            //没找到路由的对应的uri，退到前一个
            finish();
        }
    }

    protected NavigationCallback createRouteCallback() {
        return new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                Logger.info("RouterProxyActivity", "onArrival");
                RouterProxyActivity.this.finish();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                Logger.info("RouterProxyActivity", "onInterrupt");
                RouterProxyActivity.this.finish();
            }
        };
    }
}
