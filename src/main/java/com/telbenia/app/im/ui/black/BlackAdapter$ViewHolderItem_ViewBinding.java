/*
 * Binds the four annotated views of a blacklist row holder to their layout views by id, and clears
 * them again on unbind. The constructor needs an inflated row whose layout has every listed id,
 * because each lookup is a required one. unbind may run only once: a second call finds target null
 * and throws.
 */
package com.telbenia.app.im.ui.black;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class BlackAdapter$ViewHolderItem_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null to mark the bindings as cleared.
     */
    private BlackAdapter.ViewHolderItem target;

    public BlackAdapter$ViewHolderItem_ViewBinding(BlackAdapter.ViewHolderItem target, View source) {
        this.target = target;


        target.checkImage = Utils
                .findRequiredViewAsType(source, R.id.people_check_box, "field 'checkImage'", ImageView.class);

        target.ivAvatar = Utils
                .findRequiredViewAsType(source, R.id.people_head_iv, "field 'ivAvatar'", ImageView.class);

        target.tvName = Utils
                .findRequiredViewAsType(source, R.id.people_name_tv, "field 'tvName'", TextView.class);

        target.tvDesc = Utils
                .findRequiredViewAsType(source, R.id.people_desc_tv, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        BlackAdapter.ViewHolderItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.checkImage = null;

        target.ivAvatar = null;

        target.tvName = null;

        target.tvDesc = null;
    }
}
