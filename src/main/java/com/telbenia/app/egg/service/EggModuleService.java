/*
 * Implements the egg dialog service and turns egg events into local room chat messages. Each
 * @Subscribe handler runs on the main thread and first checks isEggEnabled. Most handlers also
 * check that the user is in a room and that the event fields are present. A private builder then
 * creates a TalkMessage, which is added to the local chat at once or, through postDelayedMessage,
 * after 800 ms. The builders tag their notices with different freeFlag values so each kind can be
 * told apart: -100 hour, -200 shift, -300 luck pool, -400 prize, -500 hit times. The class also
 * shows and hides the egg animation dialog and builds the embedded EggDialog view.
 */
package com.telbenia.app.egg.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.app.egg.R;
import com.telbenia.app.egg.serviceapi.EggBeans;
import com.telbenia.app.egg.serviceapi.EggDialogs;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.egg.ui.EggAnimationDialog;
import com.telbenia.app.egg.ui.EggDialog;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.widget.BaseViewStub;

import app.room.RoomMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EggModuleService extends BaseService implements EggDialogs {
    private static final String TAG = "EggModuleService";
    /**
     * Assigned in onLogin. hitEggRecordEvent reads it for zero-award records, so those records
     * need a login to have happened first.
     */
    private UserServiceApi mUserService;
    /**
     * Only the most recently shown dialog is tracked. hideEggDialog dismisses that one and is a
     * no-op before any show.
     */
    private EggAnimationDialog eggDialog;


    @Override
    public void onStart(ManagedService... managedServices) {
        // Base startup runs before the egg manager is started.
        super.onStart(managedServices);
        EggServiceApi eggService = ServiceHelper.getService(EggServiceApi.class);
        eggService.getEggMgr().start();
    }

    /**
     * The EggDialog view is returned whether or not a stub is given. The stub, when present,
     * receives the view too.
     */
    public View createGiftView(Context context, BaseViewStub farmViewStub) {
        EggDialog farmDialog = new EggDialog(context);
        if (farmViewStub != null) {
            farmViewStub.setStubView(farmDialog);
        }
        return farmDialog;
    }

    @Override
    public void onLogin() {
        super.onLogin();
        mUserService = ServiceHelper.getService(UserServiceApi.class);
    }

    @Override
    public void showEggPanel() {
        // When egg is disabled, this posts the copywriting name with a suffix as a text event and
        // leaves the session untouched.
        if (!isEggEnabled()) {
            CoreEvents.post(new TextDefaults.DefaultedText(ServiceHelper.getService(EggServiceApi.class).getEggCopywritingMgr().getCopywriting().getName() + "已关闭"));
            return;
        }
        // The session is marked finished before the flag and join-record events are posted, so
        // subscribers see the updated state.
        ServiceHelper.getService(EggServiceApi.class).getEggSession().getSessionInfo().setFinished(true);
        CoreEvents.post(new EggBeans.EggFlag(true));
        CoreEvents.post(new EnterRoomKit.JoinRecord());
    }

    @Override
    public void showEggDialog(Context context) {
        eggDialog = new EggAnimationDialog(context);
        eggDialog.show();
    }

    @Override
    public void hideEggDialog() {
        if (eggDialog != null) {
            eggDialog.dismiss();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void carkeShiftNoticeEvent(EggBeans.EggPayload event) {
        // Outside a room the notice is dropped before the enabled check runs.
        if (!ServiceHelper.getService(RoomServiceApi.class).getRoomSession().isInRoom()) {
            return;
        }
        if (!isEggEnabled()) {
            return;
        }
        TalkMessage talkMessage = buildCarkeShiftMsg();
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(talkMessage);
    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void queryEggStatusEvent(EggBeans.EggRoundInfo event) {
        // Requires a non-null event with a theme, the enabled flag and a positive timeout. Any
        // other event is only logged. Even a valid event adds a chat message only when its count
        // is 0.
        if (event != null && event.getTheme() != null && event.isEnabled() && event.getTheme().timeout > 0L) {
            if (!isEggEnabled()) {
                return;
            }


            if (event.getCount() == 0) {
                TalkMessage talkMessage = buildCarkeShiftMsg();
                ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(talkMessage);
            }
        } else {
            Logger.info(TAG, "queryEggStatusEvent() event = %b,", event != null);

        }

    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void eggFixedHourNotice(EggBeans.EggProgress event) {
        // This is the same app session flag that isEggEnabled reads, so the later check repeats
        // it.
        boolean eggStatus = ServiceHelper.getService(AppProvider.class).getAppSession().getFlag(1);
        if (event != null && event.getProgress() >= 0 && eggStatus) {
            if (!isEggEnabled()) {
                return;
            }
            Logger.info(TAG, "receive the EggHour Event");
            TalkMessage talkMessage = buildHourNoticeMsg(event);
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(talkMessage);
        } else {
            Logger.info(TAG, "eggFixedHourNotice()   event = %b, eggStatus = %b", event != null, eggStatus);
        }

    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void hitEggRecordEvent(EggBeans.EggRewardHolder event) {
        if (event != null && event.getReward() != null) {
            if (!ServiceHelper.getService(RoomServiceApi.class).getRoomSession().isInRoom()) {
                return;
            }
            if (!isEggEnabled()) {
                return;
            }
            long awardNum = event.getReward().awardNum;
            long playerId = event.getReward().playerId;
            TalkMessage talkMessage = buildHitRecordMsg(event);
            // A zero award is shown only to the player who earned it. Example: awardNum 0 from
            // player 42 is posted only when the current profile id is 42. A nonzero award is
            // posted for everyone.
            if (awardNum == 0L) {
                if (playerId == this.mUserService.getUserSession().getProfile().getId()) {
                    postDelayedMessage(talkMessage);
                }
            } else {
                postDelayedMessage(talkMessage);
            }
        } else {
            Logger.info(TAG, "hitEggRecordEvent() event = %b, getEggRecord = false.", event != null);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onHitTimesEggRecordEvent(EggBeans.EggWrapper event) {
        if (event != null && event.getWrapper() != null) {
            if (!ServiceHelper.getService(RoomServiceApi.class).getRoomSession().isInRoom()) {
                return;
            }
            if (!isEggEnabled()) {
                return;
            }

            // Super and big awards are merged inside the builder, and the message is delayed like
            // hit records are.
            TalkMessage talkMessage = buildHitTimesMsg(event);
            postDelayedMessage(talkMessage);
        } else {
            Logger.info(TAG, "onHitTimesEggRecordEvent() event = %b, getEggRecord = false.", event != null);
        }

    }

    /**
     * The room and enabled checks are made when the message is scheduled, not when it is added 800
     * ms later.
     */
    private void postDelayedMessage(final TalkMessage message) {
        BaseApp.gMainHandle.postDelayed(new Runnable() {
            public void run() {
                ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(message);
            }
        }, 800L);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void queryBuyHammerEvent(EggBeans.EggRoundConfig event) {
        // Both a non-null info and the event's own enabled flag are needed before the global flag
        // is checked.
        if (event != null && event.getInfo() != null && event.isEnabled()) {
            if (!isEggEnabled()) {
                return;
            }
            TalkMessage talkMessage = buildBuyHammerMsg(event);
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(talkMessage);
        } else {
            Logger.info(TAG, "queryBuyHammerEvent() event = %b, buyHammerSpan = null.", event != null);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEggLuckNotice(EggBeans.EggAward event) {
        // No room check is made, so the luck notice is added even when the user is outside a room.
        if (event != null && isEggEnabled()) {
            Logger.info(TAG, "luckEggNotice()");
            TalkMessage luckEggNoticeMsg = getLuckEggNoticeMsg(event.getId(), event.getName());
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(luckEggNoticeMsg);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEggLuckPrizeNotice(EggBeans.EggSessionHolder event) {
        Logger.info(TAG, "LuckEggRewardNotice()");
        // The log runs before the null check, so it is written even for a null event.
        if (event != null && isEggEnabled() && event.getSession() != null) {
            TalkMessage luckEggPrizeMsg = getLuckEggPrizeMsg(event.getSession());
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(luckEggPrizeMsg);
        }
    }


    /**
     * This type-7 notice has empty content and is sent as the current user, with freeFlag -200
     * marking its kind.
     */
    private TalkMessage buildCarkeShiftMsg() {
        Logger.info(TAG, "getCrakeShiftNoticeMsg()");
        TalkBean bean = new TalkBean();
        bean.setFreeFlag(-200);
        TalkMessage talkMessage = new TalkMessage(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        talkMessage.setType(7);
        talkMessage.setContent("");
        talkMessage.setData(bean);
        return talkMessage;
    }

    private TalkMessage buildHourNoticeMsg(EggBeans.EggProgress event) {
        Logger.info(TAG, "getHourNoticeMsg(),the hour is %d:" + event.getProgress());
        TalkBean bean = new TalkBean();
        // The progress value travels in the bean's value field with freeFlag -100.
        bean.setFreeFlag(-100);
        bean.setValue(event.getProgress());
        TalkMessage talkMessage = new TalkMessage(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        talkMessage.setType(7);
        talkMessage.setContent("");
        talkMessage.setData(bean);
        return talkMessage;
    }

    private TalkMessage buildHitRecordMsg(EggBeans.EggRewardHolder event) {
        // Newlines are flattened so the reward fits on one log line.
        String rewardText = event.getReward().toString().replace("\n", " ");
        Logger.info(TAG, "hitEggRecordEvent() event = " + rewardText);
        RoomMessages.FreeAwardInfo data = event.getReward();
        TalkBean bean = new TalkBean();
        TalkMessage message = new TalkMessage(data.playerId);
        message.setId2(data.id2);
        // Example: freeId 0 and awardId 0 give costFreeFlag 33 and freeFlag 33. With freeId 8 and
        // awardId 20, they give 8 and 20.
        int costFreeFlag = data.freeId == 0 ? 33 : data.freeId;
        bean.setCostFreeFlag(costFreeFlag);
        bean.setFreeFlag(data.awardId == 0 ? costFreeFlag : data.awardId);
        //有消息时取奖励礼物id,否则取消耗礼物id
        int giftId = !TextUtils.isEmpty(data.msg) ? data.awardId : costFreeFlag;
        GiftsBean giftBean = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(giftId);
        // The names and icon are set only when the gift exists and has a non-empty name. Otherwise
        // those bean fields stay unset.
        if (giftBean != null && !TextUtils.isEmpty(giftBean.getName())) {
            bean.setCostFreeFlagName(giftBean.getName());
            bean.setGiftName(giftBean.getName());
            bean.setGiftImg(giftBean.getGiftIcon());
        }
        bean.setName(data.playerNickname);
        bean.setWealthLevel(data.wealthLevel);
        bean.setCharmLevel(data.charmLevel);
        bean.setIcon(data.headImg);
        // awardNum is a long and is narrowed to int here.
        bean.setGiftNum((int) data.awardNum);
        message.setType(7);
        message.setContent(data.msg);
        message.setData(bean);
        return message;
    }

    private TalkMessage buildHitTimesMsg(EggBeans.EggWrapper event) {
        RoomMessages.RoomAwardInfo data = event.getWrapper();
        TalkBean bean = new TalkBean();
        TalkMessage message = new TalkMessage(data.playerId);
        message.setId2(data.id2);
        bean.setFreeFlag(-500);
        bean.setName(data.playerNickname);
        bean.setWealthLevel(data.wealthLevel);
        bean.setCharmLevel(data.charmLevel);
        bean.setIcon(data.headImg);

        // Super awards come before big awards in one combined list.
        List list, _list;
        list = new ArrayList<>();
        list.addAll(Arrays.asList(data.superAwards));
        list.addAll(Arrays.asList(data.bigAwards));
        bean.setBigAwards(list);

        // Arrays.asList returns a fixed-size list backed by the array, not an independent copy.
        _list = Arrays.asList(data.extraAwards);
        bean.setExtraAwards(_list);

        message.setType(7);
        message.setContent(data.msg);
        message.setData(bean);
        return message;
    }

    private TalkMessage buildBuyHammerMsg(EggBeans.EggRoundConfig event) {
        String hammerText = event.getInfo().toString().replace("\n", " ");
        Logger.info(TAG, "queryBuyHammerEvent() event = " + hammerText);
        // The resource is formatted with the count, unit, tool and gold in that order.
        String buyHammerText = BaseApp.getContext().getString(R.string.egg_buy_hammer_tip, event.getInfo().num, ServiceHelper.getService(EggServiceApi.class).getEggCopywritingMgr().getCopywriting().getUnit(), ServiceHelper.getService(EggServiceApi.class).getEggCopywritingMgr().getCopywriting().getTool(), event.getInfo().gold);
        TalkBean bean = new TalkBean();
        bean.setFreeFlag(1);
        TalkMessage talkMessage = new TalkMessage(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        // Unlike the other builders, this message uses type 1 and carries its text in content.
        talkMessage.setType(1);
        talkMessage.setData(bean);
        talkMessage.setContent(buyHammerText);
        return talkMessage;
    }

    public TalkMessage getLuckEggNoticeMsg(int id, String name) {
        Logger.info(TAG, "getLuckEggPoolNoticeMsg ");
        TalkBean bean = new TalkBean();
        // The id is stored in the gift-number slot with freeFlag -300.
        bean.setFreeFlag(-300);

        bean.setGiftNum(id);
        TalkMessage talkMessage = new TalkMessage(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        talkMessage.setType(7);
        talkMessage.setContent("");
        talkMessage.setData(bean);
        return talkMessage;
    }

    /**
     * Gold is stored as the gift number. The gift name is added only when the gift id resolves,
     * and the message is sent as the winning player.
     */
    public TalkMessage getLuckEggPrizeMsg(RoomMessages.GiftSendInfo info) {
        TalkBean bean = new TalkBean();
        bean.setFreeFlag(-400);
        bean.setName(info.playerNickname);
        bean.setValue(info.id);
        bean.setGiftNum(info.gold);
        bean.setValue(info.id);
        bean.setMsg(info.msg);
        GiftsBean giftBean = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(info.giftId);
        if (giftBean != null) {
            bean.setGiftName(giftBean.getName());
        }
        TalkMessage talkMessage = new TalkMessage(info.playerId);
        talkMessage.setContent("");
        talkMessage.setType(7);
        talkMessage.setData(bean);
        return talkMessage;
    }

    /**
     * Every event handler here and showEggPanel check this app session flag 1.
     */
    private boolean isEggEnabled() {
        return ServiceHelper.getService(AppProvider.class).getAppSession().getFlag(1);
    }
}
