/*
 * Binds and releases the CheckedTextView field of a tag holder. The constructor looks up the view
 * with id tag, stores it in the holder and keeps the holder as the target. unbind clears both the
 * holder's field and the target.
 */
package com.telbenia.app.order.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;

public final class RefuseTagView$TagAdapter$TagHolder_ViewBinding implements Unbinder {
    private RefuseTagView.TagAdapter.TagHolder target;

    public RefuseTagView$TagAdapter$TagHolder_ViewBinding(RefuseTagView.TagAdapter.TagHolder tagHolder, View view) {
        this.target = tagHolder;
        tagHolder.tag = Utils.findRequiredViewAsType(view, R.id.tag, "field 'tag'", CheckedTextView.class);
    }

    public void unbind() {
        RefuseTagView.TagAdapter.TagHolder tagHolder = this.target;
        if (tagHolder != null) {
            this.target = null;
            tagHolder.tag = null;
            return;
        }
        // A second unbind reaches this point because the first one cleared the target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
