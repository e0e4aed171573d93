/*
 * Drives the search screen. On creation it asks the hall search manager for hot words, and it
 * forwards keyword searches to the same manager. The answers arrive as EventBus events on the main
 * thread and are handed to the attached SearchView2; events that arrive while no view is attached
 * are dropped. It also stores or clears the search history in SharedData under a per-user key.
 */
package com.telbenia.app.hall.search;

import app.room.ApiMessages;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.model.HallListEvents;
import com.dalsarel.data.SharedData;
import com.dalsarel.util.StringUtils;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SearchPresenter extends BasePresenter<SearchView2> {
    @Override
    public void onCreate() {
        super.onCreate();
        HallService hallService = ServiceHelper.getService(HallService.class);
        // Only requests the words; they arrive later through hotSearchWordDataCallBack.
        hallService.getSearchManager().loadHotWords();
    }

    public final void search(String keyWord) {
        HallService hallService = ServiceHelper.getService(HallService.class);
        // Results come back asynchronously through onSearchResultRsp, not as a return value.
        hallService.getSearchManager().search(keyWord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSearchResultRsp(HallListEvents.ItemSelectEvent event) {
        if (event.selected) {
            SearchView2 view = getView();
            if (view != null) {
                ApiMessages.RoomListResponse roomListResponse = event.value;
                view.showSearchResult(roomListResponse);
            }
            return;
        }
        SearchView2 view = getView();
        if (view != null) {
            view.showSearchError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void hotSearchWordDataCallBack(HallListEvents.TagsHolder event) {
        // Copies the tag array into a list for the view, keeping its order.
        if (getView() != null) {
            String[] tags = event.getTags();
            List<String> arrayList = new ArrayList<>();
            for (String str : tags) {
                arrayList.add(str);
            }
            SearchView2 view = getView();
            if (view != null) {
                view.showHotWords(arrayList);
            }
        }
    }

    /**
     * Overwrites this user's history with an empty string instead of removing the key.
     */
    public final void clearHotHistory() {
        SharedData instance = SharedData.getInstance();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SEARCH_HOT_HISTORY_WORD");
        UserServiceApi userServiceApi = ServiceHelper.getService(UserServiceApi.class);
        ProfileInfo profile = userServiceApi.getUserSession().getProfile();
        // For a profile id of 42 the key becomes SEARCH_HOT_HISTORY_WORD42, so each signed-in user
        // has separate history.
        stringBuilder.append(profile.getId());
        instance.putString(stringBuilder.toString(), "");
    }

    /**
     * TreeMap iteration is ascending by key, so the words are saved in key order; if the joined
     * text is null or empty, nothing is written and the stored history stays as it was.
     */
    public final void saveHotHistory(TreeMap<Long, String> treeMap) {
        if (treeMap != null) {
            List<String> arrayList = new ArrayList<>();
            for (Map.Entry<Long, String> entry : treeMap.entrySet()) {
                arrayList.add(entry.getValue());
            }
            String join = StringUtils.join(arrayList);
            if (!(join == null || join.equals(""))) {
                SharedData instance = SharedData.getInstance();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("SEARCH_HOT_HISTORY_WORD");
                UserServiceApi userServiceApi = ServiceHelper.getService(UserServiceApi.class);
                ProfileInfo profile = userServiceApi.getUserSession().getProfile();
                stringBuilder.append(profile.getId());
                instance.putString(stringBuilder.toString(), join);
            }
        }
    }
}
