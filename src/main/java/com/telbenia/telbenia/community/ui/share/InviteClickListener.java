/*
 * Handles a tap on a row's invite or share button, keeping the row's bean and its bound position.
 */
package com.telbenia.telbenia.community.ui.share;

import android.view.View;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.app.data.ShareInviteBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.ToastUtil;

final class InviteClickListener implements View.OnClickListener {
    final ShareInviteBean bean;
    final ShareFriendAdapter adapter;
    final ShareFriendAdapter.FriendViewHolder holder;
    final int position;

    InviteClickListener(ShareInviteBean bean, ShareFriendAdapter adapter, ShareFriendAdapter.FriendViewHolder holder, int position) {
        this.bean = bean;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Taps that fall inside the 1000 throttle window show a too-fast toast and stop before the
        // invited flag is checked.
        if (ShareFriendAdapter.getHelper(adapter).isThrottled(v, 1000)) {
            ToastUtil.showToast(BaseApp.getContext().getString(R.string.openration_too_fast));
            return;
        }
        // A row already marked invited ignores further taps, so the same friend is not messaged
        // twice from this list.
        if (bean.isInvited()) {
            return;
        }
        ShareFriendAdapter.FriendInviteListener listener = ShareFriendAdapter.getListener(adapter);
        if (listener != null) {
            FriendItem friendItem = bean.getFriendItem();
            // The position is the one captured at bind time and is handed back later to
            // markInvited.
            listener.onInvite(friendItem, position);
        }
    }
}
