/*
 * Requests one page of collected rooms and reports the outcome through CoreEvents.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;

public class RoomListLoader implements RoomAdminInfoModule {
    @Override // com.telbenia.telbenia.service.room.control.RoomAdminInfoModule
    public void loadPage(final int page, int pageSize) {
        RoomMessages3.PageRequest request = new RoomMessages3.PageRequest();
        request.page = page;
        request.pageSize = pageSize;
        new RoomCall.GetCollectionRoomsCall(request) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((RoomMessages3.RoomRecordList) response, fromCache);
            }

            public void handleResponse(RoomMessages3.RoomRecordList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response == null) {
                    return;
                }
                CoreEvents.post(new RoomBeans.IndexedMessage(response, page));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }
}
