/*
 * Declares friend-info lookup by player id, served by UserQueryFacade in UserService.
 */
package com.telbenia.telbenia.service.user;

import app.room.EffectGroup;

public interface UserInfoMgr {

    EffectGroup.FriendInfo getUserInfo(long playerId);
}
