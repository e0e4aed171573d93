package com.telbenia.serviceapi.hall.manager;

/**
 * 获取用户交友管理<br/>
 */
public interface MakeFriendManager {
    /**
     * 上报交友性别
     */
    void reportMatch(long toUid, long sex, long type);

}
