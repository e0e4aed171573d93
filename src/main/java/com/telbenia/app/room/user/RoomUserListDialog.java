/*
 * Bottom dialog that hosts the room user list view. It passes the view the chair id given to
 * showWithAnimation, asks it for the first page of 50 users, and closes from either the back or
 * the close icon. bindView reads the chair id field, so the view gets -1 unless showWithAnimation
 * stored an id first.
 */
package com.telbenia.app.room.user;

import android.content.Context;
import android.widget.ImageView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 用户展示对话框
 */

public final class RoomUserListDialog extends BottomViewDialog {
    /**
     * Holds -1 until showWithAnimation stores a real chair id.
     */
    private int chairId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_user_list;
    }

    public RoomUserListDialog(Context context) {
        super(context);
    }

    @Override
    public void bindView(ViewHolder helper) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        ((RoomUserViewDialog) findViewById(R.id.roomUserView)).setOperationChairId(chairId);
        // Asked once the user view is attached: its presenter starts listening for the page then.
        final RoomUserViewDialog userView = (RoomUserViewDialog) findViewById(R.id.roomUserView);
        // Page 1 with a page size of 50, the same first page the presenter reloads when the room
        // page level changes.
        userView.post(() -> userView.loadUsers(1, 50));

        ((ImageView) helper.getView(R.id.iv_back)).setOnClickListener((v) -> {
            RoomUserListDialog.this.dismiss();
        });
        ((ImageView) helper.getView(R.id.iv_close)).setOnClickListener((v) -> {
            RoomUserListDialog.this.dismiss();
        });

        ((RoomUserViewDialog) helper.getView(R.id.roomUserView)).setBottomDialog(this);

    }

    @Override
    public void showWithAnimation(int chairId) {
        // Stored before show so that the bound user view receives this id rather than the -1
        // default.
        this.chairId = chairId;
        super.show();
    }

}
