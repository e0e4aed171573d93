/*
 * Connects SysMsgAdapter.ViewHolder to its row views. The constructor finds the time and content
 * TextViews in the row and stores them in the holder, and unbind clears them.
 * Utils.findRequiredViewAsType fails when a view is missing or of another type, naming the field
 * in its message.
 */
package com.telbenia.app.im.ui.message.system;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public class SysMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SysMsgAdapter.ViewHolder target;

    public SysMsgAdapter$ViewHolder_ViewBinding(SysMsgAdapter.ViewHolder target, View source) {
        this.target = target;
        target.msgTime = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_time, "field 'msgTime'", TextView.class);
        target.sysMessage = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_content, "field 'sysMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        SysMsgAdapter.ViewHolder target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.msgTime = null;
        target.sysMessage = null;
    }
}
