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
     * The lookup goes straight to the cache's room status for the same id, with no transformation.
     */
    @Override
    public EffectGroup.PlayerInfo3 getUserInfo(long id) {
        return repository.getRoomStatus(id);
    }
}
