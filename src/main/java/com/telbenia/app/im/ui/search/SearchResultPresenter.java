/*
 * Sends search requests to the IM service's system message manager and passes result events back
 * to the attached view. search returns nothing. In this code, results reach the view only through
 * onSearchResult, and only for events whose getCount() equals the stored search type.
 */
package com.telbenia.app.im.ui.search;

import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.ImBasicManager;
import com.telbenia.telbenia.service.im.c.MessageWrappers;

import kotlin.jvm.internal.Intrinsics;

import app.room.RoomMessages2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SearchResultPresenter extends BasePresenter<SearchResultView> {
    private int searchType;

    public final void search(int searchType, String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        // The second argument is 1 for type 1 and 2 for every other type, for example type 4 gives
        // 2.
        int i = searchType != 1 ? 2 : 1;
        Object service = SC.get(ImServiceAccessor.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IImService::class.java)");
        ImBasicManager iImBasicMgr = ((ImServiceAccessor) service).getIImBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(iImBasicMgr, "SC.get(IImService::class.java).iImBasicMgr");
        iImBasicMgr.getSysMsgManager().setCountAndTip(searchType, i, content);
    }

    /**
     * EventBus calls this on the main thread, so showSearchResults can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSearchResult(MessageWrappers.SearchPageListHolder event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The type stays 0 until setSearchType is called, so events that arrive earlier are
        // matched against 0.
        if (event.getCount() != this.searchType) {
            return;
        }
        SearchResultView searchResultView = getView();
        // With no view attached, the event is dropped.
        if (searchResultView != null) {
            List<RoomMessages2.SearchPage> list = event.getItems();
            Intrinsics.checkExpressionValueIsNotNull(list, "event.list");
            searchResultView.showSearchResults(list);
        }
    }

    public final void setSearchType(int i) {
        this.searchType = i;
    }
}
