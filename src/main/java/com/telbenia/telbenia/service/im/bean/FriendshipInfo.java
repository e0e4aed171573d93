package com.telbenia.telbenia.service.im.bean;

import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;
import com.telbenia.telbenia.service.user.UserServiceApi;

import app.room.EffectGroup;

/**
 * The players the app knows, looked up by the id a conversation names.
 */
public class FriendshipInfo {
    private static final FriendshipInfo INSTANCE = new FriendshipInfo();

    public static FriendshipInfo getInstance() {
        return INSTANCE;
    }

    /** The player with this id, or null while the player cache has none (it loads it then). */
    public FriendProfile getProfile(String identify) {
        long id = StringUtils.toLong(identify);
        EffectGroup.FriendInfo info = ServiceHelper.getService(UserServiceApi.class).getUserInfoMgr().getUserInfo(id);
        return info == null ? null : new FriendProfile(new FriendItem(info));
    }
}
