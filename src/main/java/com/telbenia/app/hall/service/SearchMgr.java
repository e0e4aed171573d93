/*
 * Sends hall search requests and hands their results to listeners through posted events.
 * loadHotWords posts the server's hot search words as a TagsHolder event, and search posts an
 * ItemSelectEvent whose flag marks success or failure, so the UI learns of a failed search as well
 * as a successful one.
 */
package com.telbenia.app.hall.service;

import app.room.ApiMessages;

import com.telbenia.rpc.IndexExtRequest;
import com.telbenia.serviceapi.hall.manager.SearchManager;
import com.telbenia.serviceapi.hall.model.HallListEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;

public class SearchMgr implements SearchManager {
    /**
     * This fetches the hot search words and posts them as tags, and
     * errors are only logged.
     */
    @Override
    public void loadHotWords() {
        Logger.log("hall_log", "getHotSearchWord");
        // Built with no fields set and executed without an explicit cache policy, unlike the rank
        // requests.
        ApiMessages.CountResponse req = new ApiMessages.CountResponse();
        (new IndexExtRequest.GetHotSearchWordRequest(req) {
            @Override
            public void onResponse(ApiMessages.HotSearchResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.log("hall_log", "getHotSearchWord onResponse: " + response.hotSearchWord);
                CoreEvents.post(new HallListEvents.TagsHolder(response.hotSearchWord));
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.log("hall_log", "getHotSearchWord error: " + exception.getMessage());
            }
        }).execute();
    }

    @Override
    public void search(String keyword) {
        ApiMessages.KeyWordRequest req1 = new ApiMessages.KeyWordRequest();
        // The keyword is sent unchanged, with no trimming or empty-string check here.
        req1.keyWord = keyword;
        (new IndexExtRequest.SearchRoomAndPlayerRequest(req1) {
            @Override
            public void onResponse(ApiMessages.RoomListResponse roomListResp, boolean fromCache) {
                super.onResponse(roomListResp, fromCache);
                // Success posts true with the room list; the error path posts false with null, so
                // subscribers must check the flag before reading the response.
                CoreEvents.post(new HallListEvents.ItemSelectEvent(true, roomListResp));
                Logger.log("hall_log", "requestSearchRoomAndPlayer success: ");
            }

            @Override
            public void onError(CoreException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                Logger.log("hall_log", "requestSearchRoomAndPlayer error: " + exception.getMessage());
                CoreEvents.post(new HallListEvents.ItemSelectEvent(false, null));
                // Unlike loadHotWords, a failed search also shows the exception message to the
                // user as a toast.
                ToastUtil.showToast(exception.getMessage());
            }
        }).execute();
    }
}
