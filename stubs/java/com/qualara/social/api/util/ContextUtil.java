package com.qualara.social.api.util;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtil {

    /**
     * The Activity a view's context is or wraps; null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
