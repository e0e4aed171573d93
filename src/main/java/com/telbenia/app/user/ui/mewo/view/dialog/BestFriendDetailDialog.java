/*
 * Shows a best-friend intimacy record in a dialog through BestFriendDetailView, with an edit
 * action that appears only when the app session flag read by getFlag(100) is set. bindView looks
 * up the detail view, then refreshView pushes viewType and the record into it. refreshView also
 * shows or hides the edit icon and edit text and wires the icon to OnEditListener.onEdit with the
 * current record.
 */
package com.telbenia.app.user.ui.mewo.view.dialog;

import android.view.View;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.view.BestFriendDetailView;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages2;

public class BestFriendDetailDialog extends BaseDialog2 {
    private BestFriendDetailView bestFriendView;
    private int viewType;
    private RoomMessages2.FriendIntimacyInfo bestFriend;
    private OnEditListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_best_friend_detail;
    }

    @Override
    public void bindView(ViewHolder holder) {
        bestFriendView = holder.getView(R.id.view_best_friend_detail);
        refreshView();
    }

    /**
     * Returns early until bindView has stored the detail view, so the type and record are first
     * applied at bind time.
     */
    private void refreshView() {
        if (bestFriendView == null) {
            return;
        }
        bestFriendView.findViewById(R.id.iv_edit).setVisibility(canEdit() ? View.VISIBLE : View.GONE);
        bestFriendView.findViewById(R.id.tv_edit_word).setVisibility(canEdit() ? View.VISIBLE : View.GONE);
        bestFriendView.setViewType(viewType);
        bestFriendView.setView(bestFriend);
        // The click listener is attached only in the editable case; otherwise the icon is GONE and
        // has no listener.
        if (canEdit()) {
            bestFriendView.findViewById(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEdit(bestFriend);
                    }
                }
            });
        }
    }

    /**
     * Reads the session flag on every call, so each of the three checks in refreshView queries the
     * app session again.
     */
    private boolean canEdit() {
        return ServiceHelper.getService(AppProvider.class).getAppSession().getFlag(100);
    }

    /**
     * Receives the record the dialog is showing when the edit icon is tapped.
     */
    public interface OnEditListener {
        void onEdit(RoomMessages2.FriendIntimacyInfo info);
    }

    protected BestFriendDetailDialog() {
        super(null);
    }
}
