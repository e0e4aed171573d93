/*
 * Loads the user's collected rooms page by page from the room service's task manager and keeps
 * them in one in-memory list. Loading starts when the view is created. Each page arrives as an
 * event on the main thread: a page-1 event clears the list, the new records are appended, and the
 * whole list is pushed to the view. The page counter moves forward only when an event matches the
 * page that was last requested.
 */
package com.telbenia.app.user.ui.collect;

import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.room.RoomMessages3.RoomRecord;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CollectRoomPresenter extends BasePresenter<CollectRoomView> {

    private final String tag = "CollectRoomPresenter";
    /**
     * Holds records from every page loaded so far; it is emptied only when a page-1 event arrives.
     */
    private final List<RoomRecord> rooms = new ArrayList();
    /**
     * Next page to request, starting at 1. Only onCollectListEvent advances it, so loadNextPage
     * asks for the same page again until that page's response arrives.
     */
    private int page = 1;

    @Override
    public void onCreateView() {
        super.onCreateView();
        loadFirstPage();
    }

    public final void loadFirstPage() {
        this.page = 1;
        RoomBasicMgrApi roomBasicMgr = SC.get(RoomServiceApi.class).getRoomBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
        // Pages hold ten records each.
        roomBasicMgr.getTaskMgr().loadPage(this.page, 10);
    }

    public final void loadNextPage() {
        RoomBasicMgrApi roomBasicMgr = SC.get(RoomServiceApi.class).getRoomBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
        roomBasicMgr.getTaskMgr().loadPage(this.page, 10);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onCollectListEvent(RoomBeans.IndexedMessage event) {
        Intrinsics.checkParameterIsNotNull(event, "event");

        RoomRecord[] getCollectionRoomsRecord = event
                .getMessage()
                .getCollectionRoomsRecord;
        // Index 1 means a fresh load, so earlier records are dropped before this page is appended.
        if (event.getIndex() == 1) {
            this.rooms.clear();
        }

        RoomRecord[] getCollectionRoomsRecord2 = event.getMessage().getCollectionRoomsRecord;
        RoomRecord[] records = getCollectionRoomsRecord2;
        int count = getCollectionRoomsRecord2.length;

        for(int i = 0; i < count; ++i) {
            RoomRecord record = records[i];
            List<RoomRecord> list = this.rooms;
            Intrinsics.checkExpressionValueIsNotNull(record, "getCollectionRoomsRecord");
            list.add(record);
        }

        // 告诉ui数据加载完成
        CollectRoomView view = this.getView();
        if (view != null) {
            // The view always gets the full accumulated list, not just the newest page.
            view.showRooms(this.rooms);
        }

        // The counter advances only for the page just requested. For example, with page=2 an
        // index-2 event moves it to 3, and a later index-2 event leaves it at 3.
        if (this.page == event.getIndex()) {
            ++this.page;
        }

    }
}
