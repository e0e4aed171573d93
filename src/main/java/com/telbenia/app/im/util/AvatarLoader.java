/*
 * Loads an avatar through IconLoader, passing true as its last argument. For the current user it
 * ignores url and uses the session profile's icon; otherwise it uses the given url.
 */
package com.telbenia.app.im.util;

import android.content.Context;
import android.widget.ImageView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.image.IconLoader;
import com.dalvenix.core.service.ServiceHelper;

public class AvatarLoader {
    public static void loadAvatar(boolean self, String url, ImageView dst, Context context) {
        if (self) {
            IconLoader.loadAvatar(context, ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getIcon(), dst, true);
        } else {
            IconLoader.loadAvatar(context, url, dst, true);
        }
    }
}
