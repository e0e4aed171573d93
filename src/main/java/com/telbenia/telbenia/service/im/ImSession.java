package com.telbenia.telbenia.service.im;

import android.util.LruCache;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.bean.ImVisitRedPoint;
import com.telbenia.telbenia.service.im.bean.SysMsgBean;
import com.telbenia.telbenia.service.im.imElem.BroadcastGreet;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Store for IM state shared by the manager and its controllers. ImService creates it once per
 * service start.
 */
public interface ImSession {

    /**
     * Add a new broadcast greet to store.
     */
    void addBroadcastGreet(BroadcastGreet broadcastGreet);

    /**
     * Check whether the specified friend is in the store.
     */
    boolean containsFriend(FriendBean friendBean);

    /**
     * Get IDs of all friends from store.
     *
     * @return Set Set of long, representing IDs of all friends.
     */
    Set<Long> getFriendIds();

    /**
     * Get a map which can be used to search friendItem via it's ID.
     *
     * @return Map Map whose key is representing friend ID, value is representing FriendItem.
     */
    Map<Long, FriendItem> getFriendItems();

    /**
     * Get a map which can be used to search friendItem via it's ID.
     *
     * @return Map Map whose key is representing friend ID, value is representing FriendItem.
     */
    @Deprecated
    Map<Long, FriendItem> getFriendItemMapLegacy();

    /**
     * Get a map which can be used to search friendItem via it's ID.
     *
     * @return Map Map whose key is representing friend ID, value is representing FriendItem.
     */
    @Deprecated
    Map<Long, FriendItem> getFriendItemMapAlt();

    /**
     * Called on logout and on the first failed IM login attempt, so any map, set or cache read
     * earlier may later turn out empty.
     */
    void clear();

    /**
     * Get a LruCache which can be used to fetch FriendBean info from.
     *
     * @return LruCache <Long, FriendBean>
     */
    LruCache<Long, FriendBean> getFriendCache();

    /**
     * Get IDs of all blocked users from store.
     *
     * @return Set Set of long, representing IDs of all blocked friends.
     */
    Set<Long> getBlockedIds();

    List<SysMsgBean> getSysMsgList2();

    /**
     * Only the name separates this from getSysMsgList2; check the implementation before choosing
     * between them.
     */
    List<SysMsgBean> getUnreadSysMsgs();

    /**
     * Get red point of visitor, which is used for expressing whether there is a unread message.
     */
    ImVisitRedPoint getVisitRedPoint();

    /**
     * The unread count of the message tab.
     */
    ImVisitRedPoint getUnreadInfo();
}
