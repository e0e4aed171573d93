/*
 * Keeps a paged friend or follow list, chosen by type 1 or 2, and turns it into grouped rows for
 * display. The constructor starts the first query through the sys msg manager. Results arrive as
 * main-thread EventBus events, are appended to items, advance page and are reported to the
 * FriendView. Other events patch items in place: online status, follow flag add or remove, renames
 * and delete results. getDisplayItems builds a new list from items on every call, with header rows
 * made by FriendItem's string constructor.
 */
package com.telbenia.app.im.ui.friend;

import android.text.TextUtils;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.BasicUtils;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendPresenter extends BasePresenter<FriendView> {
    /**
     * Raw entries; flag events put new ones at the front, query results go at the back.
     */
    private List<FriendItem> items = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and only handleQueryResult moves it forward.
     */
    private int page = 1;
    /**
     * 1 selects follow lists (query type 2) and 2 selects friend lists (query type 1); with any
     * other value the loaders only log an error.
     */
    private int type;

    /**
     * The FriendListResult handler is sticky, so EventBus also hands it the last such event when
     * the presenter registers.
     */
    FriendPresenter(int type) {
        this.type = type;
        loadFirstPage();
    }

    public List<FriendItem> getDisplayItems() {
        return buildDisplayItems();
    }

    /**
     * Returns an empty list when items is empty. Example: X in a room, Y with sortKey "lee", Z
     * with "kim" and W with none give: active-users header, X, "k", Z, "l", Y, "#", W.
     */
    private List<FriendItem> buildDisplayItems() {
        if (items.size() == 0) {
            return new ArrayList<>();
        }
        List<FriendItem> displayItems = new ArrayList<>();
        // 添加活跃用户group item
        FriendItem activeUsersItem = new FriendItem("活跃用户");
        displayItems.add(activeUsersItem);

        List<FriendItem> normalUsers = new ArrayList<>();
        for (FriendItem item : items) {
            if (item.getInRoom()) {
                displayItems.add(item);
            } else {
                normalUsers.add(item);
            }
        }
        // Only the active-users header is present, meaning nobody is in a room, so the list starts
        // empty again.
        if (displayItems.size() == 1) {
            // 没有活跃用户时不显示group item
            displayItems.clear();
        }
        if (normalUsers.size() > 0) {
            // 按sortKey首字母分组，没有sortKey的放在#组
            Comparator<FriendItem> comparator = new Comparator<FriendItem>() {
                @Override
                public int compare(FriendItem lhs, FriendItem rhs) {
                    return compareItems(lhs, rhs);
                }
                public int compareItems(FriendItem item1, FriendItem item2) {
                    // Null items and empty sortKeys compare equal to each other and after every
                    // non-empty key, so they sink to the end; other keys use the case-sensitive
                    // String.compareTo.
                    boolean empty1 = null == item1 || TextUtils.isEmpty(item1.getSortKey());
                    boolean empty2 = null == item2 || TextUtils.isEmpty(item2.getSortKey());
                    if (empty1 || empty2) {
                        return empty1 == empty2 ? 0 : (empty1 ? 1 : -1);
                    }
                    return item1.getSortKey().compareTo(item2.getSortKey());
                }
            };
            Collections.sort(normalUsers, comparator);
            String lastSortKey = null;
            for (FriendItem item : normalUsers) {
                // Entries without a sortKey are left for the next loop, which puts them under a
                // single "#" header after all the letter groups.
                if (TextUtils.isEmpty(item.getSortKey())) {
                    continue;
                }
                // The header is the key's first character; lastSortKey adds one header per run of
                // equal first characters, and the sort keeps each run together.
                String sortKey = item.getSortKey().substring(0, 1);
                if (!sortKey.equals(lastSortKey)) {
                    FriendItem header = new FriendItem(sortKey);
                    displayItems.add(header);
                    lastSortKey = sortKey;
                }
                displayItems.add(item);
            }
            for (FriendItem item : normalUsers) {
                if (!TextUtils.isEmpty(item.getSortKey())) {
                    continue;
                }
                if (!"#".equals(lastSortKey)) {
                    FriendItem header = new FriendItem("#");
                    displayItems.add(header);
                    lastSortKey = "#";
                }
                displayItems.add(item);
            }
        }
        return displayItems;
    }

    /**
     * Sets state 2 on friendId's message through the sys msg manager for either type.
     */
    void addFriend(long friendId) {
        if (isFollowType()) {
            SC.get(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().setMessageState(friendId, 2);
        } else {
            SC.get(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().setMessageState(friendId, 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.FriendHolder wrapper) {
        if (getView() == null) {
            return;
        }
        // Every entry with a matching id gets the new online flag; the view is notified even when
        // none matched.
        for (FriendItem item : items) {
            if (wrapper.getFriend().id == item.getId()) {
                item.setOnline(wrapper.getFriend().online);
            }
        }
        getView().notifyOnlineStatusChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.FlagFriendHolder wrapper) {
        if (getView() == null) {
            return;
        }
        // A set flag adds the friend only if its type fits this presenter; a cleared flag removes
        // it whatever its type.
        if (wrapper.isFlag()) {
            addIfTypeMatches(wrapper.getFriend());
        } else {
            removeFriend(wrapper.getFriend());
        }
        getView().notifyFriendsChanged();
    }

    private void removeFriend(RoomMessages2.Friend item) {
        Iterator<FriendItem> iter = items.iterator();
        while (iter.hasNext()) {
            FriendItem item2 = iter.next();
            if (item.id == item2.getId()) {
                iter.remove();
            }
        }
    }

    private void addIfTypeMatches(RoomMessages2.Friend item) {
        // Friend type 1 goes to presenters of type 2, and friend type 2 goes to presenters of type
        // 1.
        if (item.type == 1 && isFriendType()) {
            insertFriend(item);
        } else if (item.type == 2 && isFollowType()) {
            insertFriend(item);
        }
    }

    private void insertFriend(RoomMessages2.Friend item) {
        // A known id returns early, so a repeated flag event never adds the same friend twice.
        for (FriendItem item2 : items) {
            if (item.id == item2.getId()) {
                return;
            }
        }
        items.add(0, new FriendItem(item));
    }

    @Subscribe(threadMode=ThreadMode.MAIN, sticky=true)
    public void onEvent(MessageWrappers.FriendListResult wrapper) {
        // FriendListResult is taken only by type 1 presenters, and FollowListResult below only by
        // type 2.
        if (isFollowType()) {
            handleQueryResult(wrapper.getLevel(), wrapper.getFriends());
        }
    }

    /**
     * Example: with page at 1, a level-1 result of 20 clears items, adds the 20 and moves page to
     * 2, so loadNextPage asks for page 2. An empty or null level-2 result adds nothing and leaves
     * page at 2. A result whose level differs from page is still appended but does not move page.
     */
    private void handleQueryResult(int level, List<FriendItem> result) {
        if (1 == level) {
            items.clear();
        }
        if (result != null) {
            items.addAll(result);
        }
        if (getView() != null) {
            getView().notifyListLoaded();
        }
        if (page == level && !BasicUtils.isEmptyCollection(result)) {
            page++;
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEvent(MessageWrappers.FollowListResult wrapper) {
        if (isFriendType()) {
            handleQueryResult(wrapper.getLevel(), wrapper.getFriends());
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEvent(MessageWrappers.IndexedText wrapper) {
        // Delete results are shown only by type 1 presenters, and code 0 counts as success.
        if (type != 1) {
            return;
        }
        if (wrapper.getCode() == 0) {
            ToastUtil.showToast("删除成功");
        } else {
            ToastUtil.showToast("删除失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangeNameEvent(MessageWrappers.LongHolder wrapper) {
        if (wrapper == null) {
            return;
        }
        long playerId = wrapper.getValue();
        if(getView() != null){
            getView().notifyNameChanged(playerId);
        }
    }

    /**
     * items is not cleared here; that happens when the level-1 result arrives.
     */
    public void loadFirstPage() {
        if (isFollowType()) {
            page = 1;
            SC.get(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().querySocialList(2, page);
        } else if (isFriendType()) {
            page = 1;
            SC.get(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().querySocialList(1, page);
        } else {
            Logger.e("FriendPresenter", "queryTopSocialList error type: " + type);
        }
    }

    /**
     * Requests the current page, which handleQueryResult has already moved past the last non-empty
     * page it received.
     */
    public void loadNextPage() {
        if (isFollowType()) {
            SC.get(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().querySocialList(2, page);
        } else if (isFriendType()) {
            SC.get(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().querySocialList(1, page);
        } else {
            Logger.e("FriendPresenter", "queryMoreSocialList error type: " + type);
        }
    }

    private boolean isFollowType() {
        return type == 1;
    }

    private boolean isFriendType() {
        return type == 2;
    }
}
