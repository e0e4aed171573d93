/*
 * Bottom-anchored sheet offering two actions for one order contact: opening the order's detail
 * screen or starting a private chat. The caller passes the contact through showWithFriend, and
 * both click handlers read the stored friend only when tapped. onStart restyles the window each
 * time the dialog starts. The chat path chooses between an in-place chat dialog and a separate
 * chat screen depending on the current activity. Both actions end by dismissing this sheet.
 */
package com.telbenia.app.order.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.app.order.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

/**
 * 订单联系弹窗
 */
public class OrderContactDialog extends MVPBaseFragment {
    public FriendBean.SimpleBean friend;
    private TextView lookOrderText, privateChatText;

    /**
     * Runs once the dialog window exists, so these layout params take effect: full width, content
     * height, pinned to the bottom edge, with the custom background replacing the default frame.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.order_customer_dialog_bg));
        }
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.order_fragment_bottom_tips;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * showNow attaches synchronously; the friend is stored right after, and the handlers only read
     * it on a tap.
     */
    public void showWithFriend(FragmentManager manager, String tag, FriendBean.SimpleBean friend) {
        super.showNow(manager, tag);
        this.friend = friend;
    }


    @Override
    public void findView() {
        lookOrderText = mContentView.findViewById(R.id.tv_look_order);
        privateChatText = mContentView.findViewById(R.id.tv_private_chat);
    }


    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        lookOrderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen for this contact's order id; the single-top flag stops
                // an already-topmost detail screen from being launched a second time.
                ARouter.getInstance()
                        .build("/order/orderInfo/detail/OrderDetailActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withString("orderId", friend.getOrderId())
                        .navigation();
                dismiss();
            }
        });

        privateChatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChat();
            }
        });
    }

    /**
     * Falls back to the app's top activity when this fragment has none. Inside RoomActivity the
     * chat opens as a dialog fragment over it; anywhere else a chat activity is launched. With no
     * activity at all nothing opens, but the sheet is still dismissed.
     */
    private void openChat() {
        Activity activity = getActivity();
        if (activity == null) {
            activity = BaseApp.gStack.getTopActivity();
        }
        if (activity != null) {
            if (activity.getClass().getSimpleName().equals("RoomActivity")) {
                FragmentActivity fromActivity = (FragmentActivity) activity;
                ((DialogFragment) ARouter.getInstance()
                        .build("/im/ui/ChatDialog")
                        .withSerializable("FriendBean", friend)
                        .navigation())
                        .show(fromActivity.getSupportFragmentManager(), "ImDialogFragment");
            } else {
                ARouter.getInstance()
                        .build("/im/ui/ChatActivity")
                        .withSerializable("FriendBean", friend)
                        .navigation(activity);
            }
        }
        dismiss();
    }
}
