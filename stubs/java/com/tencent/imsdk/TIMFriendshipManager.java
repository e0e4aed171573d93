// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

/** The logged-in user's IM profile (nickname, avatar, add-friend rule), kept on this device. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    final Map<String, Object> selfProfile = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        selfProfile.putAll(profile);
        callBack.onSuccess();
    }
}
