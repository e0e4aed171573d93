/*
 * Turns ban and moderation events from the event bus into user-facing feedback on the main thread,
 * and opens SuperManagerDialog when an event asks for manager actions on a user. userBan
 * dispatches on the BanInfo ban type. Several types show a PunishmentDialog when time is nonzero
 * and a lifted message when it is zero, while the pin type writes a local chat message.
 * showBanDialog leaves the room first and then picks which activity hosts the dialog.
 */
package com.telbenia.app.user.ui.supermanager;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.app.common.PunishmentDialog;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.ImageProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 封禁功能
 */
public class UserBanListener {

    /**
     * True for exactly six ban types (1, 4, 5, 6, 12 and 13); any other value, including 0, gives
     * false.
     */
    public static boolean isBlockingBanType(int banType) {
        return banType == 4 || banType == 1 || banType == 5 || banType == 6 || banType == 12 || banType == 13;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userBanIp(UserModels.UserBanIpEvent userLogoutModel) {
        // The event's contents are never read; every such event shows the same account-ban string.
        ToastUtil.showToast(KerryEnvironment.getString(R.string.user_ban_account));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userBan(UserModels.ItemHolder t) {

        ImageProtos.BanInfo banInfo;
        // A null holder or a null item ends handling with no feedback.
        if (t != null && t.getItem() != null) {
            banInfo = t.getItem();
        } else {
            return;
        }

        // Type 6 produces no feedback here.
        if (banInfo.banType == 6) {
            return;
        }

        // This branch has no return, but none of the later checks match 11, so only it acts; any
        // status other than 1 does nothing.
        if (banInfo.banType == 11) {
            //先离开房间，再弹窗提示
            if (banInfo.status == 1) {
                showBanDialog(banInfo);
            }
        }

        if (banInfo.banType == 10) {//禁止广播交友
            // A zero time means the restriction was lifted; any nonzero time opens the punishment
            // dialog on the current activity with that type and time.
            if (banInfo.time != 0) {
                PunishmentDialog dailog = new PunishmentDialog(BaseApp.gStack.getCurrentActivity(), banInfo.banType, banInfo.time);
                dailog.show();
            } else {
                ToastUtil.showToast("您已被解除禁止广播交友");
            }
            return;
        }

        if (banInfo.banType == 2) {//禁言
            if (banInfo.time != 0) {
                PunishmentDialog dailog = new PunishmentDialog(BaseApp.gStack.getCurrentActivity(), banInfo.banType, banInfo.time);
                dailog.show();
            } else {
                ToastUtil.showToast("您已被解除禁言");
            }
            return;
        }
        // Type 8 shows the warning only for status 1 and never opens a dialog.
        if (banInfo.banType == 8) {
            // 超管警告通知
            if (banInfo.status == 1) {
                ToastUtil.showToast(BaseApp.getContext().getString(R.string.user_warn_by_super_admin));
            }
            return;
        }

        //置顶
        if (banInfo.banType == 9) {
            if (banInfo.time != 0) {
                // time / 60 uses integer division, so 600 gives 10 and 590 gives 9; the result
                // fills the localized pinned-message template.
                String content = String.format(KerryEnvironment.getString(R.string.skin_room_top_msg_of_excellent_content), banInfo.time / 60);
                long userId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
                // The message carries the logged-in user's id, type 1 and free flag 1, and is
                // handed to the talk manager's local chat.
                TalkMessage msg = new TalkMessage(userId);
                msg.setContent(content);
                TalkBean talkBean = new TalkBean();
                talkBean.setFreeFlag(1);
                msg.setData(talkBean);
                msg.setType(1);
                ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(msg);
            } else {
                ToastUtil.showToast("您已被取消置顶");
            }
            return;
        }

        // Type 3 opens the dialog whatever the time, but only while the session is in a room.
        if (banInfo.banType == 3 && ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().isInRoom()) {
            PunishmentDialog dailog = new PunishmentDialog(BaseApp.gStack.getCurrentActivity(), banInfo.banType, banInfo.time);
            dailog.show();
        }

        // Types 15 and 16 show the dialog for a nonzero time and go to showRelieveToast for zero.
        // Any other type not handled above ends here with no feedback.
        if (banInfo.banType == 15 || banInfo.banType == 16) {
            if (banInfo.time != 0) {
                PunishmentDialog dailog = new PunishmentDialog(BaseApp.gStack.getCurrentActivity(), banInfo.banType, banInfo.time);
                dailog.show();
            } else {
                showRelieveToast(banInfo.banType);
            }

        }
    }

    private void showRelieveToast(int bantype) {
        String text = null;
        // Only 15 and 16 map to text; any other value leaves text null and nothing is posted. The
        // text goes out as a DefaultedText event, not as a toast.
        switch (bantype) {
            case 15:
                text = BaseApp.getContext().getResources().getString(R.string.user_relieve_publish_ban);
                break;

            case 16:
                text = BaseApp.getContext().getResources().getString(R.string.user_relieve_comment_ban);
                break;
        }
        if (!TextUtils.isEmpty(text)) {
            CoreEvents.post(new TextDefaults.DefaultedText(text));
        }
    }

    private void showBanDialog(final ImageProtos.BanInfo banInfo) {
        // The room is left before any dialog is built, so the room screen may be closing by then.
        ServiceHelper.getService(RoomNavigator.class).leaveRoom();
        // For this one manufacturer, the dialog is built 400 ms later on whichever activity is on
        // top at that moment. The no-argument Handler uses the calling thread's looper, which is
        // the main thread under this subscription mode.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PunishmentDialog dailog = new PunishmentDialog(BaseApp.gStack.getTopActivity(), banInfo.banType, banInfo.time);
                    dailog.show();
                }
            }, 400);
        } else {
            Activity curActivity = BaseApp.gStack.getTopActivity();
            // With no top activity, no dialog is shown.
            if (curActivity != null) {
                PunishmentDialog dailog;
                // A top activity whose class name contains RoomActivity is treated as the room
                // screen being left, so the dialog attaches to the previous activity.
                if (!curActivity.getLocalClassName().contains("RoomActivity")) {
                    dailog = new PunishmentDialog(curActivity, banInfo.banType, banInfo.time);
                } else {
                    dailog = new PunishmentDialog(BaseApp.gStack.getPreviousActivity(), banInfo.banType, banInfo.time);
                }
                dailog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSuperManager(com.telbenia.app.user.model.UserModels.UserInfoHolder event) {
        // A missing event or user ends handling before the activity stack is touched.
        if (event == null || event.getUserInfo() == null) return;

        try {
            if (BaseApp.gStack.getTopActivity() == null) return;
            // The cast fails when the top activity is not a FragmentActivity; that failure and any
            // failure in show are caught and logged below.
            FragmentManager fm = ((FragmentActivity) BaseApp.gStack.getTopActivity()).getSupportFragmentManager();
            SuperManagerDialog dialog = new SuperManagerDialog();
            dialog.setTargetUser(event.getUserInfo());
            // Each event creates a new dialog instance, registered in the fragment manager under
            // this tag.
            dialog.show(fm, "SuperManagerDialog");
        } catch (Exception e) {
            Logger.error("UserBanListener", "show SuperManagerDialog exception , %s .", e.toString());
            e.printStackTrace();
        }


    }
}
