/*
 * Binds the letter label of a header row to its TextView by id and nulls it on unbind. A missing
 * view fails the required lookup, and calling unbind twice throws.
 */
package com.telbenia.app.im.ui.black;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class BlackAdapter$ViewHolderSort_ViewBinding implements Unbinder {
    private BlackAdapter.ViewHolderSort target;

    public BlackAdapter$ViewHolderSort_ViewBinding(BlackAdapter.ViewHolderSort target, View source) {
        this.target = target;


        target.preLetter = Utils
                .findRequiredViewAsType(source, R.id.pre_letter, "field 'preLetter'", TextView.class);
    }

    @Override
    public void unbind() {
        BlackAdapter.ViewHolderSort target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the view is, so a repeat call hits the null check above.
        this.target = null;


        target.preLetter = null;
    }
}
