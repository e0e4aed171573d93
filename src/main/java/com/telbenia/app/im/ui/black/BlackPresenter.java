/*
 * Loads the blacklist page by page through the IM service and turns the replies into the
 * header-and-row list the adapter shows. Requests go out through resetAndLoad and reloadPage.
 * Replies come back as bus events, which appendPage merges into friends before telling the view to
 * showList. Other events update a person's online flag or drop a removed person. The page counter
 * advances only when a reply for the current page brings entries.
 */
package com.telbenia.app.im.ui.black;

import android.text.TextUtils;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.BasicUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackPresenter extends BasePresenter<BlackView> {

    /**
     * Raw people from all pages received so far, without headers.
     */
    private List<FriendItem> friends = new ArrayList<>();
    private int page = 1;

    BlackPresenter() {
        // Sends the first page request as soon as the presenter exists.
        resetAndLoad();
    }

    public List<FriendItem> getFriendList() {
        return buildSortedList();
    }

    /**
     * Puts people in a room first under one header, which is dropped if there are none. The rest
     * follow, sorted by sort key, with each run sharing a first character placed under a header
     * for that character; people with no key come last under "#". Example: with nobody in a room
     * and keys "bob", "", "amy", the result is header a, amy, header b, bob, header #, then the
     * keyless one.
     */
    private List<FriendItem> buildSortedList() {
        if (friends.size() == 0) {
            return new ArrayList<>();
        }

        List<FriendItem> sortFriends = new ArrayList<>();

        FriendItem onLineHead = new FriendItem("活跃用户");
        sortFriends.add(onLineHead);

        List<FriendItem> inRooms = new ArrayList<>();
        for (FriendItem temp : friends) {
            if (temp.getInRoom()) {
                sortFriends.add(temp);
            } else {
                // inRooms collects the people who are not in a room.
                inRooms.add(temp);
            }
        }

        if (sortFriends.size() == 1) {
            sortFriends.clear();
        }

        if (inRooms.size() > 0) {
            Collections.sort(inRooms, new Comparator<FriendItem>() {
                @Override
                public int compare(FriendItem o1, FriendItem o2) {
                    boolean empty1 = o1 == null || TextUtils.isEmpty(o1.getSortKey());
                    boolean empty2 = o2 == null || TextUtils.isEmpty(o2.getSortKey());
                    if (empty1 || empty2) {
                        // Entries with empty keys sort after all keyed ones and tie with each
                        // other.
                        return empty1 == empty2 ? 0 : (empty1 ? 1 : -1);
                    }

                    return o1.getSortKey().compareTo(o2.getSortKey());
                }
            });

            String lastPreLetter = "";
            for (FriendItem temp : inRooms) {
                if (!TextUtils.isEmpty(temp.getSortKey())) {
                    String preLetter = temp.getSortKey().substring(0, 1);
                    if (!lastPreLetter.equals(preLetter)) {
                        lastPreLetter = preLetter;
                        FriendItem item = new FriendItem(preLetter);
                        sortFriends.add(item);
                    }

                    sortFriends.add(temp);
                }
            }

            for (FriendItem temp : inRooms) {
                if (TextUtils.isEmpty(temp.getSortKey())) {
                    if (!"#".equals(lastPreLetter)) {
                        lastPreLetter = "#";
                        FriendItem item = new FriendItem(lastPreLetter);
                        sortFriends.add(item);
                    }

                    sortFriends.add(temp);
                }
            }
        }

        return sortFriends;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.FriendHolder holder) {
        if (getView() == null) {
            return;
        }
        for (FriendItem temp : friends) {
            if (holder.getFriend().id == temp.getId()) {
                temp.setOnline(holder.getFriend().online);
            }
        }

        getView().refreshItems();

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MessageWrappers.BlackListResult holder) {
        // The event is sticky, so a result posted before this presenter subscribed is still
        // delivered.
        appendPage(holder.getLevel(), holder.getFriends());
    }

    /**
     * Page 1 replaces the list and later pages append. Example: with page at 1, a page-1 reply
     * holding 20 people moves page to 2. An empty reply, or one for a different page, leaves page
     * unchanged, so the next load-more asks for the same page again.
     */
    private void appendPage(int pageIndex, List<FriendItem> items) {
        if (pageIndex == 1) {
            friends.clear();
        }

        if (items != null) {
            friends.addAll(items);
        }

        if (getView() != null) {
            getView().showList();
        }

        if (page == pageIndex && !BasicUtils.isEmptyCollection(items)) {
            page++;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.FollowListResult holder) {
        appendPage(holder.getLevel(), holder.getFriends());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackChange(MessageWrappers.BoolLongHolder holder) {
        if (holder != null && !holder.isFlag()) {
            for (FriendItem item : friends) {
                // Only a false flag removes anyone, and the holder's time value is matched against
                // the person's id. The loop breaks right after removing, because continuing a
                // for-each over a changed list would throw.
                if (item.getId() == holder.getTime()) {
                    friends.remove(item);
                    break;
                }
            }

            if (getView() != null) {
                getView().showList();
            }
        }

    }

    public void resetAndLoad() {
        page = 1;
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().querySocialList(-1, page);
    }

    public void reloadPage() {
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().querySocialList(-1, page);
    }

    public void removeFromBlack(long uid) {
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().setMessageState(uid, 4);
    }

}
