/*
 * Dialog fragment that hosts a one-to-one ChatFragment in a transparent panel pinned to the bottom
 * of the screen. onCreate reads the friend and the isShowInRoomDialog flag from the arguments.
 * setView builds the child ChatFragment from those two values. onStart sizes the window each time
 * the dialog starts, and show logs and drops any exception thrown by the base show.
 */
package com.telbenia.app.im.ui.chat.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.app.im.R;
import com.telbenia.app.utils.ScreenUtil;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.tencent.imsdk.TIMConversationType;

public class ChatFragmentDialog extends BaseDialogFragment {

    Context context;
    FriendBean friendBean;
    private boolean showInRoom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field may already have been set by the ARouter injector; the same "FriendBean" key
        // is read only when it was not, and the field stays null when there are no arguments.
        if (friendBean == null && getArguments() != null) {
            friendBean = (FriendBean) getArguments().getSerializable("FriendBean");
        }
        if (getArguments() != null) {
            // A missing key reads as false, so the chat is built as not shown in a room dialog.
            showInRoom = getArguments().getBoolean("isShowInRoomDialog");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the transparent colour lookup in onStart.
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is 60% of the ScreenUtil screen height, truncated to an int: a 2340 px
            // screen gives 1404 px.
            params.height = (int) (ScreenUtil.getScreenHeight() * 0.6);
            window.setAttributes(params);
            final int res = ContextCompat.getColor(context, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(res));
        }
    }

    @Override
    public void findView() {

    }

    @Override
    public void initBefore() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_dialog_imfragment;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void setView() {
        // The framework restores child fragments when the dialog is recreated, so this check keeps
        // a second ChatFragment from being stacked over the restored one.
        if (getChildFragmentManager().findFragmentById(R.id.frame) != null) {
            return;
        }
        // The conversation type is always C2C here.
        ChatFragment chatFragment = ChatFragment.newInstance(friendBean, TIMConversationType.C2C, 0, showInRoom);
        // The chat fragment is added into R.id.frame of im_dialog_imfragment when the frame does
        // not already hold one.
        getChildFragmentManager().beginTransaction().add(R.id.frame, chatFragment).show(chatFragment).commit();
    }


    @Override
    public void setListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from the base show is printed and logged under im_log and then dropped, so
        // the caller sees no error and the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("im_log", "ChatFragmentDialog has exception in show :" + e.getMessage());
        }
    }
}
