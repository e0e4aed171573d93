/*
 * Applies one room list reply to RoomPkSearchActivity on the main thread. It turns each room into
 * a list item and records its id, then shows either the full list or the empty layout. It appends
 * to allItems and roomIds, so it relies on loadData having cleared both before the request.
 */
package com.telbenia.app.room.home.pk;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.data.beans.RoomPkSearchItem;
import com.telbenia.app.utils.ext.ViewVisibilityExtKt;

import app.room.PkMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class PkResultAction extends Lambda implements Function0 {
    final PkMessages.RoomListResponse result;
    final PkListCallback callback;

    PkResultAction(PkMessages.RoomListResponse roomListResponse, PkListCallback pkListCallback) {
        super(0);
        this.result = roomListResponse;
        this.callback = pkListCallback;
    }

    @Override
    public Object invoke() {
        applyRoomList();
        return Unit.INSTANCE;
    }

    public final void applyRoomList() {
        PkMessages.RoomPkStatus[] roomPkStatusArr = this.result.roomList;
        for (PkMessages.RoomPkStatus mRoomPkStatus : roomPkStatusArr) {
            // Entries with room id 0 are skipped: for a reply with ids 0, 101 and 202, two items
            // are added and roomIds becomes [101, 202].
            if (0L != mRoomPkStatus.roomId) {
                RoomPkSearchItem roomPkSearchItem = new RoomPkSearchItem();
                roomPkSearchItem.setPkChannelItem(mRoomPkStatus);
                List<RoomPkSearchItem> allItems = this.callback.activity.getAllItems();
                if (allItems != null) {
                    allItems.add(roomPkSearchItem);
                }
                this.callback.activity.getRoomIds().add(Long.valueOf(mRoomPkStatus.roomId));
            }
        }
        // The choice rests on roomIds rather than on allItems, so a reply in which every entry has
        // id 0 shows the empty layout.
        if (!this.callback.activity.getRoomIds().isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) this.callback.activity._$_findCachedViewById(R.id.mRecyclerView);
            ViewVisibilityExtKt.visible(recyclerView);
            ConstraintLayout constraintLayout = (ConstraintLayout) this.callback.activity._$_findCachedViewById(R.id.emptyLayout);
            ViewVisibilityExtKt.gone(constraintLayout);
            // filteredItems is rebuilt from every loaded item, so text already typed in the search
            // box is not reapplied until it next changes.
            List<RoomPkSearchItem> filteredItems = this.callback.activity.getFilteredItems();
            if (filteredItems != null) {
                filteredItems.clear();
            }
            List<RoomPkSearchItem> allItems2 = this.callback.activity.getAllItems();
            if (allItems2 != null) {
                List<RoomPkSearchItem> filteredItems2 = this.callback.activity.getFilteredItems();
                if (filteredItems2 != null) {
                    filteredItems2.addAll(allItems2);
                }
            }
            RoomPkSearchActivity.access$updateList(this.callback.activity, this.callback.activity.getFilteredItems());
        } else {
            RoomPkSearchActivity.access$showEmpty(this.callback.activity);
        }
    }
}
