/*
 * Holds the signed-in account's in-memory IM state and reads system notices from the local
 * IMMessage table. Friend, stranger and blocked collections all live in one CacheHolder, so clear
 * swaps them together, while the two red-point objects and the stored broadcast greet are left
 * untouched by a clear. containsFriend both checks and refreshes the friend LruCache, so each call
 * can change what the cache holds. The two notice queries build SysMsgBean rows the same way and
 * differ only in the formId they select; both drop expired black-gold notices through
 * isExpiredGoldNotice.
 */
package com.telbenia.telbenia.service.im;

import android.database.Cursor;
import android.util.LruCache;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.bean.ImVisitRedPoint;
import com.telbenia.telbenia.service.im.bean.SysMsgBean;
import com.telbenia.telbenia.service.im.imElem.BroadcastGreet;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.google.gson.Gson;
import com.dalsarel.data.DKerry;
import com.dalsarel.util.DateUtils;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;
import com.galdador.xhx.service.impl.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ImStore implements ImSession {
    /**
     * Last greet passed to addBroadcastGreet; a later call replaces it, and clear does not reset
     * it.
     */
    private BroadcastGreet greetBean;
    private ImVisitRedPoint visitRedPoint = new ImVisitRedPoint();
    private ImVisitRedPoint unreadInfo = new ImVisitRedPoint();
    /**
     * Replaced as a whole by clear, so every getter below returns a collection of the current
     * holder only; a reference taken before clear keeps pointing at the old, detached collection.
     */
    private CacheHolder cache = new CacheHolder();

    @Override
    public void clear() {
        // A fresh holder also builds a new friend LruCache, sized from the heap total at this
        // moment.
        cache = new CacheHolder();
    }

    @Override
    public LruCache<Long, FriendBean> getFriendCache() {
        return cache.friendCache;
    }

    @Override
    public boolean containsFriend(FriendBean obj) {
        // Returns true when obj is new or differs from the cached entry, and false when nothing
        // changed; the cache is updated as a side effect in most branches.
        FriendBean sf = getFriendCache().get(obj.getId());
        boolean isDiff = true;
        if (sf != null) {
            // When both sides are FriendItem, equality is judged by comparing their full Gson
            // JSON, so any serialized field that differs counts as a change, and obj always
            // replaces the cached entry, changed or not.
            if (obj instanceof FriendItem && sf instanceof FriendItem) {
                Gson gson = new Gson();
                //用Gson把FriendItem对象序列化为JSON字符串，再判断是不是一致
                FriendItem o = (FriendItem) obj;
                FriendItem f = (FriendItem) sf;
                isDiff = !gson.toJson(o, FriendItem.class).equals(gson.toJson(f, FriendItem.class));
                getFriendCache().put(obj.getId(), obj);
                return isDiff;
            }
            //信息一致的情况下就不刷新
            isDiff = true;
            // Entry already equal: returns false and the cached object is kept as it is.
            if (sf.equalsFriendBean(obj)) {
                isDiff = false;
            } else {
                // A cached FriendItem is updated in place with the new name and icon rather than
                // replaced, which keeps its other fields; the method then returns true.
                if (sf instanceof FriendItem) {
                    FriendItem fi = (FriendItem) sf;
                    fi.setName(obj.getName());
                    fi.setIcon(obj.getIconPath());
                } else {
                    //修改过昵称或头像的情况下更新缓存并返回true，未修改则返回false
                    if (sf.getName().equals(obj.getName()) && sf.getIconPath().equals(obj.getIconPath())) {
                        isDiff = false;
                    } else {
                        getFriendCache().put(obj.getId(), obj);
                    }
                }
            }
        } else {
            // Unknown id: obj is cached and the method returns true.
            getFriendCache().put(obj.getId(), obj);
        }
        return isDiff;
    }

    @Override
    public void addBroadcastGreet(BroadcastGreet greet) {
        this.greetBean = greet;
    }

    @Override
    public ImVisitRedPoint getVisitRedPoint() {
        return visitRedPoint;
    }

    @Override
    public ImVisitRedPoint getUnreadInfo() {
        return unreadInfo;
    }

    @Override
    public Map<Long, FriendItem> getFriendItemMapLegacy() {
        return cache.friendItems;
    }

    @Override
    public Set<Long> getFriendIds() {
        return cache.friendIds;
    }

    @Override
    public Map<Long, FriendItem> getFriendItems() {
        // Returns the holder's strangerItems map.
        return cache.strangerItems;
    }

    @Override
    public Map<Long, FriendItem> getFriendItemMapAlt() {
        return cache.oldItems;
    }

    @Override
    public Set<Long> getBlockedIds() {
        return cache.blockedIds;
    }

    /**
     * Reads the notices with formId 10 for the current account, newest sendTime first; a profile
     * id of 0 or less returns an empty list without touching the database.
     */
    @Override
    public List<SysMsgBean> getSysMsgList2() {
        UserServiceApi service = ServiceHelper.getService(UserServiceApi.class);
        ProfileInfo profile = service.getUserSession().getProfile();
        List<SysMsgBean> list = new ArrayList<>();
        if (profile.getId() <= 0) {
            return list;
        }
        Cursor cu = null;
        try {
            // Both bind values are passed as strings, so the account id is converted with string
            // concatenation.
            cu = DKerry.sql().query("select * from IMMessage where formId=? and accountId=? order by sendTime desc"
                    , "10", profile.getId() + "");
            if (cu != null) {
                while (cu.moveToNext()) {
                    SysMsgBean msgBean = new SysMsgBean();
                    int userId = cu.getColumnIndex("toId");
                    msgBean.setToId(cu.getLong(userId));
                    int title = cu.getColumnIndex("msgTitle");
                    msgBean.setMsgTitle(cu.getString(title));
                    //没有发送时间的情况下，使用当前时间
                    int sendTime = cu.getColumnIndex("sendTime");
                    // A sendTime of 0 or below falls back to the current time, so such a row can
                    // never be counted as expired by isExpiredGoldNotice in this same pass.
                    int date = cu.getInt(sendTime);
                    if (date > 0) {
                        msgBean.setCreateDate(date);
                    } else {
                        msgBean.setCreateDate(DateUtils.currentUnixSeconds());
                    }
                    // The expiry check runs before the remaining columns are read, so skipped rows
                    // cost no further cursor access.
                    if (isExpiredGoldNotice(msgBean)) {    // 超过一天的黑金消息不显示
                        continue;
                    }
                    int content = cu.getColumnIndex("content");
                    msgBean.setContent(cu.getString(content));
                    int accessory = cu.getColumnIndex("accessory");
                    msgBean.setAccessory(cu.getString(accessory));
                    int id = cu.getColumnIndex("id");
                    msgBean.setId(cu.getLong(id));
                    int rewardIndex = cu.getColumnIndex("reward");
                    // Reward is set only when the column holds a value, so a null leaves the
                    // bean's own default in place.
                    if (cu.getString(rewardIndex) != null) {
                        msgBean.setReward(cu.getString(rewardIndex));
                    }
                    int routeUrlIndex = cu.getColumnIndex("routeUrl");
                    // routeUrl is read only when the column exists; a missing column is logged and
                    // the field is left unset.
                    if (routeUrlIndex >= 0) {
                        msgBean.setRouteUrl(cu.getString(routeUrlIndex));
                    } else {
                        Logger.warn("im_log", "getSysMsgList  routeUrlIndex<0");
                    }
                    msgBean.setMsgId(cu.getLong(cu.getColumnIndex("msgId")));
                    msgBean.setPictureUrl(cu.getString(cu.getColumnIndex("pictureUrl")));
                    msgBean.setPictureRouter(cu.getString(cu.getColumnIndex("pictureRouter")));
                    msgBean.setMaskText(cu.getString(cu.getColumnIndex("maskText")));
                    msgBean.setBottomText(cu.getString(cu.getColumnIndex("bottomText")));
                    msgBean.setBottomRouter(cu.getString(cu.getColumnIndex("bottomRouter")));
                    msgBean.setHyperlink(cu.getString(cu.getColumnIndex("hyperlink")));
                    list.add(msgBean);
                }
                // The cursor is closed as soon as the loop ends; the finally block checks isClosed
                // so it does not close it twice, and still closes it when an exception breaks out
                // of the loop.
                cu.close();
            }
            Logger.info("im_log", "getSysMsgList.size = " + list.size());
            Logger.info("im_log", "getSysMsgList.toString = " + list.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("im_log", "SystemMessageCtrl getSysMsgList() %s", e.getMessage());
        } finally {
            if (cu != null && !cu.isClosed()) {
                cu.close();
            }
        }
        return list;
    }

    @Override
    public List<SysMsgBean> getUnreadSysMsgs() {
        UserServiceApi service = ServiceHelper.getService(UserServiceApi.class);
        ProfileInfo profile = service.getUserSession().getProfile();
        List<SysMsgBean> list = new ArrayList<>();
        if (profile.getId() <= 0) {
            return list;
        }
        Cursor cu = null;
        try {
            cu = DKerry.sql().query("select * from IMMessage" +
                            " where formId=? and accountId=? order by sendTime desc",
                    "11", profile.getId() + "");
            if (cu != null) {
                while (cu.moveToNext()) {
                    SysMsgBean msgBean = new SysMsgBean();
                    int userId = cu.getColumnIndex("toId");
                    msgBean.setToId(cu.getLong(userId));
                    int title = cu.getColumnIndex("msgTitle");
                    msgBean.setMsgTitle(cu.getString(title));
                    //没有发送时间的情况下，使用当前时间
                    int sendTime = cu.getColumnIndex("sendTime");
                    int date = cu.getInt(sendTime);
                    if (date > 0) {
                        msgBean.setCreateDate(date);
                    } else {
                        msgBean.setCreateDate(DateUtils.currentUnixSeconds());
                    }
                    if (isExpiredGoldNotice(msgBean)) {    // 超过一天的黑金消息不显示
                        continue;
                    }
                    int content = cu.getColumnIndex("content");
                    msgBean.setContent(cu.getString(content));
                    int accessory = cu.getColumnIndex("accessory");
                    msgBean.setAccessory(cu.getString(accessory));
                    int id = cu.getColumnIndex("id");
                    msgBean.setId(cu.getLong(id));
                    int rewardIndex = cu.getColumnIndex("reward");
                    if (cu.getString(rewardIndex) != null) {
                        msgBean.setReward(cu.getString(rewardIndex));
                    }
                    int routeUrlIndex = cu.getColumnIndex("routeUrl");
                    if (routeUrlIndex >= 0) {
                        msgBean.setRouteUrl(cu.getString(routeUrlIndex));
                    } else {
                        Logger.warn("im_log", "getSysMsgList  routeUrlIndex<0");
                    }
                    msgBean.setMsgId(cu.getLong(cu.getColumnIndex("msgId")));
                    msgBean.setPictureUrl(cu.getString(cu.getColumnIndex("pictureUrl")));
                    msgBean.setPictureRouter(cu.getString(cu.getColumnIndex("pictureRouter")));
                    msgBean.setMaskText(cu.getString(cu.getColumnIndex("maskText")));
                    msgBean.setBottomText(cu.getString(cu.getColumnIndex("bottomText")));
                    msgBean.setBottomRouter(cu.getString(cu.getColumnIndex("bottomRouter")));
                    msgBean.setHyperlink(cu.getString(cu.getColumnIndex("hyperlink")));
                    list.add(msgBean);
                }
                cu.close();
            }
            Logger.info("im_log", "getSysMsgList.size = " + list.size());
            Logger.info("im_log", "getSysMsgList.toString = " + list.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("im_log", "SystemMessageCtrl getSysMsgList() %s", e.getMessage());
        } finally {
            if (cu != null && !cu.isClosed()) {
                cu.close();
            }
        }
        return list;
    }

    /**
     * True only for a notice whose title equals the localized im_black_gold string, whose toId is
     * 0 and which is more than a day old: created at 1000, it is expired once the current time
     * reaches 87401, since 1000 + 86400 = 87400 is then below it.
     */
    private boolean isExpiredGoldNotice(SysMsgBean bean) {
        return StringUtils.equals(bean.getMsgTitle(), BaseApp.gContext.getString(R.string.im_black_gold))
                && bean.getToId() == 0 && bean.getCreateDate() + 24 * 3600 < DateUtils.currentUnixSeconds();
    }

    private class CacheHolder {
        boolean initialized = false;
        Set<Long> friendIds = new HashSet<>();

        @Deprecated
        Map<Long, FriendItem> friendItems = new ConcurrentHashMap<>();
        @Deprecated
        Map<Long, FriendItem> oldFriendItems = new ConcurrentHashMap<>();

        Map<Long, FriendItem> strangerItems = new ConcurrentHashMap<>();
        @Deprecated
        Map<Long, FriendItem> oldItems = new ConcurrentHashMap<>();

        Set<Long> blockedIds = new HashSet<>();

        @Deprecated
        LruCache<Long, FriendBean> friendCache;

        private CacheHolder() {
            // totalMemory is in bytes, so dividing by 1024 gives kilobytes, and an eighth of that
            // becomes the cache limit; because sizeOf is not overridden here, LruCache counts each
            // entry as 1, so with 64 MB in use (65536 KB) the cache holds up to 8192 friends.
            int maxMemory = (int) (Runtime.getRuntime().totalMemory() / 1024);
            int CacheSize = maxMemory / 8;
            friendCache = new LruCache<>(CacheSize);
        }
    }

}
