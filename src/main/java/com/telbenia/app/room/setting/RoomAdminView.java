/*
 * Declares callbacks for a view that follows room admins: action results, count changes, a loaded
 * list, removals, refreshes and user toggle events.
 */
package com.telbenia.app.room.setting;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.model.UserEvents;

import app.room.RoomMessages;

public interface RoomAdminView {
    void onAdminActionResult(RoomBeans.ItemHolder itemHolder);

    void onAdminCountChanged(int i);

    void onAdminListLoaded(RoomMessages.RoomAdminList adminList);

    void onAdminRemoved(int i);

    void onAdminsRefreshed();

    void onUserInfoUpdated(UserEvents.ToggledEvent toggledEvent);
}
