/*
 * Fills the public view fields of a CollectRoomViewHolder from its item layout and releases them
 * later. The constructor looks up five required views by id and type and assigns them to the
 * holder. unbind clears the same fields so the holder no longer holds the views, and it may run
 * only once.
 */
package com.telbenia.app.user.ui.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telbenia.app.modules.user.R;

import butterknife.internal.Utils;

public final class CollectRoomAdapter$CollectRoomViewHolder_ViewBinding implements Unbinder {
  private CollectRoomAdapter.CollectRoomViewHolder target;

  public CollectRoomAdapter$CollectRoomViewHolder_ViewBinding(CollectRoomAdapter.CollectRoomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field description in its message, when the id
    // is missing from source or the view has another type, so a layout lacking any of these ids
    // fails at bind time.
    target.ivRoomHead = Utils.findRequiredViewAsType(source,
        R.id.room_head_iv, "field 'ivRoomHead'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source,
        R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.mTvRoomName = Utils.findRequiredViewAsType(source,
        R.id.room_name_tv, "field 'mTvRoomName'", TextView.class);
    target.mTvRoomOwnerName = Utils.findRequiredViewAsType(source,
        R.id.tv_room_owner_name, "field 'mTvRoomOwnerName'", TextView.class);
    target.mTvCancelFollow = Utils.findRequiredViewAsType(source,
        R.id.cancel_follow, "field 'mTvCancelFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectRoomAdapter.CollectRoomViewHolder target = this.target;
    // A second unbind fails fast, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoomHead = null;
    target.ivSex = null;
    target.mTvRoomName = null;
    target.mTvRoomOwnerName = null;
    target.mTvCancelFollow = null;
  }
}
