/*
 * Static shop helpers: one maps purchase error codes to short toast messages, and the other picks
 * the current user's id from the session profile.
 */
package com.telbenia.app.shop.ui.helper;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

public class ShopHelper {

    /**
     * Only codes 38031 to 38034 show a toast; any other code is ignored without feedback.
     */
    public static void showErrorToast(int errorCode) {
        if (errorCode == 38031) {
            ToastUtil.showToast("陪伴值不够哦");
        } else if (errorCode == 38032) {
            ToastUtil.showToast("金币不够哦");
        } else if (errorCode == 38033) {
            ToastUtil.showToast("陪伴值或者金币不够哦");
        } else if (errorCode == 38034) {
            ToastUtil.showToast("挚友类型不符合要求");
        }
    }

    /**
     * 获取用户id：id2 大于 0 时取 id2，否则取 id
     * @return  用户id
     */
    public static long getCurrentUserId(){
         // The service, session and profile are looked up anew for each read, up to three times
         // per call.
         return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() > 0 ? ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2()
                : ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }
}
