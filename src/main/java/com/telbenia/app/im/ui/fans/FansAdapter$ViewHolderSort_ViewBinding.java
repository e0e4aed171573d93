/*
 * Binds the section-header holder's letter TextView from the inflated row and clears it again on
 * unbind; unbinding twice throws because the target reference is already cleared.
 */
package com.telbenia.app.im.ui.fans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class FansAdapter$ViewHolderSort_ViewBinding implements Unbinder {
    private FansAdapter.ViewHolderSort target;

    public FansAdapter$ViewHolderSort_ViewBinding(FansAdapter.ViewHolderSort viewHolderSort, View view) {
        this.target = viewHolderSort;
        viewHolderSort.preLetter = Utils.findRequiredViewAsType(view, R.id.pre_letter, "field 'preLetter'", TextView.class);
    }

    public void unbind() {
        FansAdapter.ViewHolderSort viewHolderSort = this.target;
        // A null target marks an unbind that has already run.
        if (viewHolderSort != null) {
            this.target = null;
            viewHolderSort.preLetter = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
