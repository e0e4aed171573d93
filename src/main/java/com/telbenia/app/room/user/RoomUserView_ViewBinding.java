/*
 * Binds and unbinds the list view field of a RoomUserView. The constructor finds the required
 * ListView in the source view and stores it in mUserListview. unbind clears the field and the
 * stored target, and throws on a second call.
 */
package com.telbenia.app.room.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;

public class RoomUserView_ViewBinding implements Unbinder {
    private RoomUserView target;

    public RoomUserView_ViewBinding(RoomUserView target, View source) {
        this.target = target;
        // Fails if the id is missing or the view found is not a ListView.
        target.mUserListview = Utils.findRequiredViewAsType(source, R.id.lv_room_userlist_listview, "field 'mUserListview'", ListView.class);
    }

    @Override
    public void unbind() {
        RoomUserView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mUserListview = null;
        }
    }
}
