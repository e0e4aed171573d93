/*
 * Binds, and later clears, the one header-letter TextView of a FriendAdapter.ViewHolderSort. A
 * missing or wrongly typed view fails at bind time, and calling unbind twice throws.
 */
package com.telbenia.app.im.ui.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class FriendAdapter$ViewHolderSort_ViewBinding implements Unbinder {
    private FriendAdapter.ViewHolderSort target;

    public FriendAdapter$ViewHolderSort_ViewBinding(FriendAdapter.ViewHolderSort target, View source) {
        this.target = target;
        target.preLetter = Utils.findRequiredViewAsType(source, R.id.pre_letter, "field 'preLetter'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendAdapter.ViewHolderSort target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.preLetter = null;
    }
}
