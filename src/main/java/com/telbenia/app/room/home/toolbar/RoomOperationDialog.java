/*
 * Bottom sheet for sharing the current room, opened from MorePopWindow. bindView wires a cancel
 * item and an in-app friend item that opens FriendSharePanel on the top activity. It also wires
 * four external share buttons that all use the listener of one lazily created ShareDialogManager.
 * The constructor keeps the context because that manager needs it as an Activity.
 */
package com.telbenia.app.room.home.toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.share.FriendSharePanel;
import com.telbenia.app.share.ShareButton;
import com.telbenia.app.share.ShareDialogManager;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.app.BaseApp;

/**
 * Description 房间分享弹窗
 */
public class RoomOperationDialog extends BottomViewDialog {

    /**
     * Context given to the constructor; bindView casts it to Activity, so the dialog must be
     * created with an Activity context.
     */
    private final Context context22;
    private ShareDialogManager shareHelper;


    public RoomOperationDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            this.setOwnerActivity((Activity) context);
        }
        this.context22 = context;

    }


    @Override
    public int getLayoutId() {
        return R.layout.room_operation_view;
    }

    @Override
    public void bindView(ViewHolder holder) {
        holder.setOnClickListener2(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissImmediately();
            }
        });
        holder.setOnClickListener2(R.id.ll_friend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissImmediately();
                setInternalDismissListener();

            }
        });
        // Created once per dialog instance and reused if bindView runs again, so all four share
        // buttons point at the same listener.
        if (shareHelper == null) {
            shareHelper = new ShareDialogManager(((Activity) context22));
        }
        ((ShareButton) holder.getRootView().findViewById(R.id.share_qq)).setShareActionProvider(shareHelper.shareListener);
        ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat)).setShareActionProvider(shareHelper.shareListener);
        ((ShareButton) holder.getRootView().findViewById(R.id.share_wechat_moments)).setShareActionProvider(shareHelper.shareListener);
        ((ShareButton) holder.getRootView().findViewById(R.id.share_qq_zone)).setShareActionProvider(shareHelper.shareListener);

    }

    /**
     * Opens the friend share panel on whichever activity is on top of BaseApp's stack; when the
     * stack reports none, nothing is shown.
     */
    private void setInternalDismissListener() {
        final Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null) {
            new FriendSharePanel(activity).show();
        }
    }
}
