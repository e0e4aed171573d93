/*
 * Reads and writes a per-account boolean flag in SharedData. The key is "young_is_open" followed
 * by the current profile id, so profile 42 uses "young_is_open42". Reads default to false when the
 * flag is unset. Both methods look up UserServiceApi on each call and assume it returns a session
 * with a profile.
 */
package com.telbenia.app.common.util;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.service.ServiceHelper;

public final class YoungModeHelper {
    public static final YoungModeHelper INSTANCE = new YoungModeHelper();

    private YoungModeHelper() {
    }

    public static final boolean isYoungModeOpen() {
        SharedData sharedData = SharedData.getInstance();
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        boolean isOpen = sharedData.getBoolean("young_is_open" + ((UserServiceApi) userService).getUserSession().getProfile().getId(), false);
        return isOpen;
    }

    public static final void setYoungModeOpen(boolean open) {
        SharedData sharedData = SharedData.getInstance();
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        sharedData.putBoolean("young_is_open" + ((UserServiceApi) userService).getUserSession().getProfile().getId(), open);
    }
}
