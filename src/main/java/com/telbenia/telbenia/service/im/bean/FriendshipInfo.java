package com.telbenia.telbenia.service.im.bean;

import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;
import com.telbenia.telbenia.service.im.ImServiceAccessor;

/**
 * The friends the IM session knows, looked up by the id a conversation names.
 */
public class FriendshipInfo {
    private static final FriendshipInfo INSTANCE = new FriendshipInfo();

    public static FriendshipInfo getInstance() {
        return INSTANCE;
    }

    /** The friend with this id, or null when the session holds none. */
    public FriendProfile getProfile(String identify) {
        long id = StringUtils.toLong(identify);
        FriendItem item = ServiceHelper.getService(ImServiceAccessor.class).getIImSession().getFriendItems().get(id);
        return item == null ? null : new FriendProfile(item);
    }
}
