package com.telbenia.telbenia.service.user.facade;

import app.room.EffectGroup;
import com.telbenia.telbenia.service.user.UserInfoMgr;
import com.telbenia.telbenia.service.user.impl.PlayerInfoCache;

public final class UserQueryFacade implements UserInfoMgr {

    /**
     * Each facade creates and owns its own PlayerInfoCache instance. Nothing passes one in from
     * outside.
     */
    private final PlayerInfoCache repository = new PlayerInfoCache();

    /**
     * The lookup goes straight to the cache's room status for the same id and hands on its player.
     */
    @Override
    public EffectGroup.FriendInfo getUserInfo(long id) {
        EffectGroup.UserDetail info = repository.getRoomStatus(id);
        return info != null ? info.player : null;
    }
}
