/*
 * Fills the four @BindView fields of a FriendAdapter.ViewHolderItem from its row view and clears
 * them again on unbind. findRequiredViewAsType fails with an error naming the field if an id is
 * missing from the layout or the view has another type. The other holder fields are looked up by
 * the holder itself.
 */
package com.telbenia.app.im.ui.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class FriendAdapter$ViewHolderItem_ViewBinding implements Unbinder {
    private FriendAdapter.ViewHolderItem target;

    public FriendAdapter$ViewHolderItem_ViewBinding(FriendAdapter.ViewHolderItem target, View source) {
        this.target = target;
        target.checkImage = Utils.findRequiredViewAsType(source, R.id.people_check_box, "field 'checkImage'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.people_head_iv, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.people_name_tv, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.people_desc_tv, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendAdapter.ViewHolderItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind hits the exception above.
        this.target = null;
        target.checkImage = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvDesc = null;
    }
}
