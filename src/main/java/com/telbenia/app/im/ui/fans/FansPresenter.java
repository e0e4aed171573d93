/*
 * Keeps a paged list of fans fetched through the IM service's system message manager and turns it
 * into a display list with section headers. refreshFans or loadMoreFans asks for a page. The
 * answer comes back as a FanListResult event on the main thread, which replaces or extends
 * friendItems and tells the view to show fans, and the view then pulls getSortedFans.
 * Friend-change events start over from page 1.
 */
package com.telbenia.app.im.ui.fans;

import android.text.TextUtils;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.BasicUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansPresenter extends com.dalvenix.core.ui.mvp.BasePresenter<FansView> {
    /**
     * Raw fans in arrival order across all loaded pages; a page-1 result empties it before adding.
     */
    private List<FriendItem> friendItems = new ArrayList();
    /**
     * Next page loadMoreFans asks for; it moves on only after a matching, non-empty page arrives.
     */
    private int fansPage = 1;

    @Override
    public void onCreateView() {
        super.onCreateView();
        refreshFans();
    }

    /**
     * Builds a new list on every call, so each call pays for a full sort of the offline users.
     */
    public List<FriendItem> getSortedFans() {
        return buildSortedFans();
    }

    // In-room users come first under a header, then the others grouped by the first letter
    // of their sort key; users without a sort key are listed last under "#".
    private List<FriendItem> buildSortedFans() {
        if (this.friendItems.size() == 0) {
            return new ArrayList();
        }
        List<FriendItem> sortedList = new ArrayList();
        sortedList.add(new FriendItem("\u6d3b\u8dc3\u7528\u6237"));
        List<FriendItem> offlineList = new ArrayList();
        for (FriendItem item : this.friendItems) {
            if (item.getInRoom()) {
                sortedList.add(item);
            } else {
                offlineList.add(item);
            }
        }
        // Only the header was added, meaning nobody is in a room, so the header is dropped too.
        if (sortedList.size() == 1) {
            sortedList.clear();
        }
        if (offlineList.size() > 0) {
            Collections.sort(offlineList, new Comparator<FriendItem>() {
                @Override
                public int compare(FriendItem lhs, FriendItem rhs) {
                    return compareItems(lhs, rhs);
                }

                public int compareItems(FriendItem lhs, FriendItem rhs) {
                    boolean lhsEmpty = lhs == null || TextUtils.isEmpty(lhs.getSortKey());
                    boolean rhsEmpty = rhs == null || TextUtils.isEmpty(rhs.getSortKey());
                    if (!lhsEmpty && !rhsEmpty) {
                        return lhs.getSortKey().compareTo(rhs.getSortKey());
                    }
                    // Items without a key sort after those with one, and two keyless items count
                    // as equal.
                    return lhsEmpty == rhsEmpty ? 0 : (lhsEmpty ? 1 : -1);
                }
            });
            // Tracks the last header emitted so each first letter gets one header, e.g. keys
            // 'ann', 'bob', 'amy' give a, amy, ann, b, bob.
            String sortLetter = "";
            for (FriendItem contactUser : offlineList) {
                if (!TextUtils.isEmpty(contactUser.getSortKey())) {
                    String letter = contactUser.getSortKey().substring(0, 1);
                    if (!sortLetter.equals(letter)) {
                        sortedList.add(new FriendItem(letter));
                        sortLetter = letter;
                    }
                    sortedList.add(contactUser);
                }
            }
            // If some key itself starts with '#', sortLetter is already '#' and the keyless users
            // join that group without a second header.
            for (FriendItem contactUser2 : offlineList) {
                if (TextUtils.isEmpty(contactUser2.getSortKey())) {
                    if (!"#".equals(sortLetter)) {
                        sortedList.add(new FriendItem("#"));
                        sortLetter = "#";
                    }
                    sortedList.add(contactUser2);
                }
            }
        }
        return sortedList;
    }

    public void refreshFans() {
        this.fansPage = 1;
        // fansPage is reset and page 1 requested, so the level-1 result clears friendItems in
        // onFansResultEvent.
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().querySocialList(5, 1);
    }

    public void loadMoreFans() {
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().querySocialList(5, this.fansPage);
    }

    /**
     * The view is told before fansPage moves, and fansPage moves only for the awaited page with
     * items: after a refresh, page 1 with 20 fans sets it to 2; an empty page 2 leaves it at 2, so
     * the next loadMoreFans asks for page 2 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFansResultEvent(MessageWrappers.FanListResult event) {
        if (event.getLevel() == 1) {
            this.friendItems.clear();
        }
        if (event.getFriends() != null) {
            this.friendItems.addAll(event.getFriends());
        }
        if (getView() != null) {
            getView().showFans();
        }
        if (this.fansPage == event.getLevel() && !BasicUtils.isEmptyCollection(event.getFriends())) {
            this.fansPage++;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    private void onRequestFansFailed(TextDefaults.DefaultedText event) {
        if (getView() != null) {
            getView().showLoadFailed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendsChangeEvent(MessageWrappers.TimedTextHolder event) {
        refreshFans();
    }

    /**
     * Only a set flag triggers a reload; the TimedTextHolder overload reloads every time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendsChangeEvent(MessageWrappers.FlagHolder event) {
        if (event.isFlag()) {
            refreshFans();
        }
    }
}
