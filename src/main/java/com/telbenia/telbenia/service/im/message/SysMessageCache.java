/*
 * Declares a cache of friend relations keyed by player id. It offers membership checks (followed,
 * blacklisted, friend), removals by id, greet-content updates with progress, list and search
 * queries, and lifecycle calls: reset, flush, release and clearAll.
 */
package com.telbenia.telbenia.service.im.message;

import com.telbenia.telbenia.service.im.callback.ProgressCallback;
import com.telbenia.telbenia.service.im.callback.ResultCallback;

/**
 * Friend relations (follows, fans, blacklist, online friends, search) and greet contents, as
 * FriendshipController keeps them.
 */
public interface SysMessageCache {
    void clearAll();

    void removeMessage(long id);

    void removeById(long id);

    boolean isFollowed(long id);

    boolean isInBlackList(long id);

    boolean isFriend(long id);

    int getCount();

    void updateMessage(int greetId, String greetContent, ProgressCallback callback);

    void reset();

    void flush();

    void registerListener(int greetId, ResultCallback callback);

    void setTargetCallback(String message, ResultCallback callback);

    void setMessageCallback(long playerId, ResultCallback callback);

    void setMessageState(long id, int operType);

    void addMessageRecord(long id, int operType, String reportKey, String libraryName);

    void querySocialList(int listType, int pageNum);

    /**
     * Applies one operation to a whole batch of ids at once.
     */
    void updateMessagesState(long[] ids, int oper);

    /**
     * limit and searchKey set the search bounds for searchType.
     */
    void setCountAndTip(int searchType, int limit, String searchKey);

    void release();
}
