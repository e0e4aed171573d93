/*
 * Binds the five view fields of a search friend row from its item view, and unbind sets them back
 * to null. Each lookup throws if the id is absent or the view is not of the requested type. addIv
 * and enterRoomIv are bound as TextView. A second unbind throws IllegalStateException.
 */
package com.telbenia.app.im.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public final class ImSearchAdapter$FriendItemViewHolder_ViewBinding implements Unbinder {
    private ImSearchAdapter.FriendItemViewHolder target;

    public ImSearchAdapter$FriendItemViewHolder_ViewBinding(ImSearchAdapter.FriendItemViewHolder target, View source) {
        this.target = target;
        target.headIv = Utils.findRequiredViewAsType(source, R.id.people_head_iv, "field 'headIv'", ImageView.class);
        target.addIv = Utils.findRequiredViewAsType(source, R.id.people_add_iv, "field 'addIv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.people_name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.people_desc_tv, "field 'descTv'", TextView.class);
        target.enterRoomIv = Utils.findRequiredViewAsType(source, R.id.people_enter_room_iv, "field 'enterRoomIv'", TextView.class);
    }

    @Override
    public void unbind() {
        ImSearchAdapter.FriendItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind fail fast instead of touching
        // the holder again.
        this.target = null;
        target.headIv = null;
        target.addIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.enterRoomIv = null;
    }
}
