/*
 * Binds and releases the four ButterKnife-annotated views of a fan-list person holder. The
 * constructor looks each id up in the inflated row and stores it in the holder. unbind drops the
 * holder and nulls those fields, and a second unbind throws because the target is already gone.
 */
package com.telbenia.app.im.ui.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class FansAdapter$ViewHolderItem_ViewBinding implements Unbinder {
    private FansAdapter.ViewHolderItem target;

    public FansAdapter$ViewHolderItem_ViewBinding(FansAdapter.ViewHolderItem viewHolderItem, View view) {
        this.target = viewHolderItem;
        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // has another type; the holder's other views are filled by its own constructor.
        viewHolderItem.checkImage = Utils.findRequiredViewAsType(view, R.id.people_check_box, "field 'checkImage'", ImageView.class);
        viewHolderItem.ivAvatar = Utils.findRequiredViewAsType(view, R.id.people_head_iv, "field 'ivAvatar'", ImageView.class);
        viewHolderItem.tvName = Utils.findRequiredViewAsType(view, R.id.people_name_tv, "field 'tvName'", TextView.class);
        viewHolderItem.tvDesc = Utils.findRequiredViewAsType(view, R.id.people_desc_tv, "field 'tvDesc'", TextView.class);
    }

    public void unbind() {
        FansAdapter.ViewHolderItem viewHolderItem = this.target;
        if (viewHolderItem != null) {
            this.target = null;
            viewHolderItem.checkImage = null;
            viewHolderItem.ivAvatar = null;
            viewHolderItem.tvName = null;
            viewHolderItem.tvDesc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
