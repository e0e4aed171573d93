/*
 * Static helpers for gift code: one reads the current user's id from UserServiceApi, and one maps
 * type codes.
 */
package com.telbenia.app.gift.util;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceHelper;

/**
 * <p>@Description<p>
 * <p>用户礼物信息工具类</p>
 */

public class GiftUserUtil {
    /**
     * Returns the profile's getId2 when it is positive and getId otherwise. The session is fetched
     * up to three times.
     */
    public static long getCurrentUserId() {
        return ServiceHelper.getService(UserServiceApi.class).getUserSession()
                    .getProfile().getId2() > 0 ? ServiceHelper.getService(UserServiceApi.class).getUserSession()
                    .getProfile().getId2() : ServiceHelper.getService(UserServiceApi.class).getUserSession()
                    .getProfile().getId();
    }

    /**
     * Maps types 0, 1, 2 and 20 to 1, and type 60 to 2. Any other value, such as 5, returns 0.
     */
    public static int toGiftType(int type) {
        int result = 0;
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 20:{
                result = 1;
                break;
            }
            case 60:{
                result = 2;
                break;
            }
        }
        return result;
    }
}
