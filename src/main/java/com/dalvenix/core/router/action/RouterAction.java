/*
 * Base for routes that turn a Uri into an ARouter Postcard. navigate builds the postcard from the
 * mapped path, lets the subclass add parameters, then navigates. If the result is a
 * DialogFragment, it is shown on the hosting activity.
 */
package com.dalvenix.core.router.action;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.ui.baseview.SupportActivity;

/**
 * 路由action
 */
public abstract class RouterAction {
    /**
     * Holds the Uri of the latest navigate call and is null before the first one.
     */
    private Uri uri;

    /**
     * 跳转消息
     */
    public void navigate(RouterRequest request) {
        uri = request.getUri();
        Postcard postcard = buildPostcard(uri);
        applyParams(postcard, uri);
        // Navigation happens only while shouldShowDialog returns true, which is the default.
        if (shouldShowDialog()) {
            Object o = postcard.navigation(request.getContext(), request.getCallback());
            // a dialog's or a view's context wraps the activity that shows the dialog
            Context context = request.getContext();
            // Unwraps nested wrappers until it reaches a SupportActivity or a context that is not
            // a wrapper; without an activity, a returned dialog is not shown.
            while (context instanceof ContextWrapper && !(context instanceof SupportActivity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (o instanceof DialogFragment && context instanceof SupportActivity) {
                FragmentManager manager = ((SupportActivity) context).getSupportFragmentManager();
                DialogFragment dialog = (DialogFragment) o;
                dialog.show(manager, postcard.getPath());
            }

        }
    }

    private Postcard buildPostcard(Uri uri) {
        String path = UriUtils.getRouterPath(uri);
        Postcard postcard = ARouter.getInstance().build(mapPath(path));
        // Every query parameter, including the path parameter, is copied as a string under a
        // lower-cased key, so UserId=7 becomes userid="7".
        for (String key : uri.getQueryParameterNames()) {
            String lowerCaseKey = key.toLowerCase();
            String value = uri.getQueryParameter(key);
            postcard.withString(lowerCaseKey, value);
        }

        return postcard;
    }

    protected Uri getUri() {
        return uri;
    }

    protected abstract String mapPath(String path);

    protected abstract void applyParams(Postcard postcard, Uri uri);

    protected boolean shouldShowDialog() {
        return true;
    }
}
