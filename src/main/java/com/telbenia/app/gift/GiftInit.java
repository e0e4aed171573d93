/*
 * Wires the gift feature into the app's module system and answers incoming intimacy invites with a
 * confirm dialog. Its hooks register the gift service implementation with ServiceCenter by class
 * name, map the "noticegift" router action to GiftNoticeRouter, and add GiftViewManager as a view
 * hook. init also subscribes this object to CoreEvents, which lets receiveIntimateApply get invite
 * events on the main thread and pass them to showReceiveIntimateDialog. The dialog's buttons send
 * the reply through IntimateService2, and a boolean field keeps a second invite dialog from
 * opening while one is up.
 */
package com.telbenia.app.gift;

import android.content.DialogInterface;

import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.app.common.FriendInfoDialog;
import com.telbenia.app.gift.api.IGiftModuleService;
import com.telbenia.app.gift.notice.GiftNoticeRouter;
import com.selvano.SelvaNoRegistry;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.Module;
import com.dalvenix.core.router.action.RouterActionFactory;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftInit implements Module {
    private static final String TAG = "GiftInit";

    private long mFriendPlayerId = 0;
    private int mFriendType = 0;
    private boolean mReceiveIntimateDialogIsShowing = false;

    @Override
    public void registerARouter() {
    }

    @Override
    public void init() {
        Logger.debug(TAG, "GiftInit init");
        CoreEvents.register(this);
        //注册viewhoook
        SelvaNoRegistry.getInstance().register(GiftViewManager.class);
    }

    @Override
    public void delayInit() {
        Logger.info(TAG, "GiftInit delayInit");
        ServiceHelper.isServiceStarted(IGiftModuleService.class);
    }

    @Override
    public void registerServices() {
        Logger.info(TAG, "registerServices");
        // The implementation is named by a string, not a class literal, so renaming or moving
        // GiftModuleService means changing this string too.
        ServiceCenter.getInstance().registerService(IGiftModuleService.class, "com.telbenia.app.gift.service.GiftModuleService");
    }

    @Override
    public void registerRouterAction() {
        // Links with action "noticegift" go to GiftNoticeRouter, which picks either the notice
        // dialog or the card screen.
        RouterActionFactory.registerAction("noticegift", GiftNoticeRouter.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveIntimateApply(IntimateBase.IntimateSpecItemHolder event) {
        Logger.info("Intimate_event", "receiveIntimateApply");
        // A null event, or an event with no invite, is logged and dropped, so
        // showReceiveIntimateDialog is never handed a holder without data.
        if (event == null || event.getSpecItem() == null) {
            Logger.error("Intimate_event", "receiveIntimateApply data is null");
            return;
        }

        RoomMessages2.IntimacyInvite intimateItem = event.getSpecItem();
        Logger.debug("Intimate_event", "receiveIntimateApply data = %s", intimateItem.toString());
        showReceiveIntimateDialog(intimateItem);
    }

    public void showReceiveIntimateDialog(RoomMessages2.IntimacyInvite data) {
        if(data == null) {
            return;
        }

        // Takes playerId2 when it is positive and otherwise playerId; for example playerId2 = 0
        // and playerId = 42 gives 42, while playerId2 = 7 gives 7 whatever playerId is.
        final long friendId = data.playerId2 > 0 ? data.playerId2 : data.playerId;
        final int friendType = data.intimateType;
        // The dialog listeners use the values held when the dialog was built, not these fields.
        mFriendPlayerId = friendId;
        mFriendType = friendType;
        Logger.verbose(TAG, "showReceiveIntimateDialog data=%s", data.toString());
        // With no top activity, or while an invite dialog is still showing, the invite gets no
        // dialog, though the fields above have already been overwritten.
        if (BaseApp.gStack.getTopActivity() != null && mReceiveIntimateDialogIsShowing == false) {
            try {
                FriendInfoDialog dialog = new FriendInfoDialog(BaseApp.gStack.getTopActivity(), new FriendInfoDialog.Listener() {

                    @Override
                    public void onPositiveClick() {
                        // 同意
                        replyApplyIntimate(friendId, true, friendType);
                    }

                    @Override
                    public void onNegativeClick() {
                        // 拒绝
                        replyApplyIntimate(friendId, false, friendType);
                    }
                });

                dialog.setPositiveText("\u540c\u610f");
                dialog.setNegativeText("\u72e0\u5fc3\u62d2\u7edd");
                dialog.setName(data.playerName);
                // Shows the style name that IntimateService2 returns for this type, or a resource
                // fallback when the type is not found.
                dialog.setFriendType(getIntimateApplyTypeText(data.intimateType));
                dialog.setAvatarUrl(data.invitorIcon);
                // This flag is cleared by the dismiss listener set below, or when showing fails.
                mReceiveIntimateDialogIsShowing = true;
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mReceiveIntimateDialogIsShowing = false;
                    }
                });

            } catch (Exception e) {
                // Clears the flag so that one failed show does not block every later invite.
                mReceiveIntimateDialogIsShowing = false;
                e.printStackTrace();
                Logger.warn(TAG, "showReceiveIntimateDialog error %s", e.getMessage());
            }
        }
    }

    /**
     * Puts the name in front of a formatted resource string whose placeholder gets the style name
     * for the type, or another resource string when the type is not found.
     */
    private String getIntimateApplyText(String nexname, long id, int intimate_type) {
        RoomMessages2.RoomStyle item = ServiceHelper.getService(IntimateService2.class).getIntimateByType(intimate_type);
        if (item != null) {
            return nexname + BaseApp.getContext().getString(R.string.gift_become_intimate_friend, item.name);
        } else {
            return nexname + BaseApp.getContext().getString(R.string.gift_become_intimate_friend, BaseApp.getContext().getString(R.string.meownest_friend));
        }
    }

    private String getIntimateApplyTypeText(int intimate_type) {
        RoomMessages2.RoomStyle item = ServiceHelper.getService(IntimateService2.class).getIntimateByType(intimate_type);
        if (item != null) {
            return item.name;
        } else {
            return BaseApp.getContext().getString(R.string.meownest_jban);
        }
    }

    /**
     * Both dialog buttons go through here, sending accept or reject for the invitor's id and type.
     */
    private void replyApplyIntimate(long id, boolean agree, int type) {
        ServiceHelper.getService(IntimateService2.class).replyApplyIntimate(id, agree, type);
    }
}
