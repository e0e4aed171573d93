/*
 * Drives the two-seat chair area of a room. Entering a room installs the pattern strategy, shows
 * the area, syncs the owner-online state and requests the heartbeat config. Main-thread event bus
 * handlers mostly act only while the room pattern is 21 and only for chair indexes 0 and 1. They
 * toggle visibility through the strategy and push chair, emoji, effect and heartbeat updates to
 * the view. Click and leave helpers read the session's chair list, where index 0 is the first
 * chair and index 1 the second.
 */
package com.telbenia.app.room.home.chair.intimatechair;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.effect.EffectEvents;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.common.RoomBasePresenter;
import com.telbenia.app.room.data.EmojiConfigData;
import com.telbenia.app.room.plugin.emoji.EmojiManager;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;

import app.room.RoomMessages3;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomIntimatePresenter extends RoomBasePresenter<RoomIntimateUi> {

    /**
     * Initialization runs before the view refresh, so the strategy that applyIntimateVisibility
     * relies on is installed first.
     */
    @Override
    protected void enterRoomSuccess() {
        initRoomIntimate();
        if (getView() != null) {
            getView().refreshChairInfo();
        }
    }

    /**
     * The strategy is reinstalled and the occupied flag forwarded for every seat-state event,
     * whatever the pattern. Only pattern 21 also re-requests the heartbeat config. A muted state
     * forces the area to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomBeans.SeatState c) {
        setRoomViewPatternStrategy(getRoomPattern());
        if (c.getMuted()) {
            applyIntimateVisibility(true);
        }
        if (getView() != null) {
            getView().onChairChanged(c.getOccupied());
        }
        if (getRoomPattern() == 21) {
            refreshRoomBasic();
        }
    }

    /**
     * 查询房间背景列表成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryRoomImageSuccess(RoomBeans.ArrayPayload event) {
        if (getView() != null) {
            getView().setBgList(getIntimateList());
        }
    }

    private List<RoomMessages3.ImageInfo> getIntimateList() {
        return SC.get(RoomServiceApi.class).getRoomSession()
                .getRoomGift().getRoomImages();
    }

    /**
     * EventBus picks the handler by parameter type, so this overload only receives LabelPair
     * events and shows their label as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryRoomImageSuccess(RoomBeans.LabelPair event) {
        ToastUtil.showToast(event.getLabel());
    }

    /**
     * The level is used as the chair index. Levels 0 and 1 are handled: 0 shows the area, 1 passes
     * false. Either way the chair bean at that index is read from the session and sent to the
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairPlayerChangeEvent(RoomBeans.MixedLevel event) {
        Logger.debug(TAG, "chairPlayerChangeEvent -- roomChair chairId:%d", event.getLevel());
        if (getView() != null && getRoomPattern() == 21) {
            if (event.getLevel() <= 1) {
                applyIntimateVisibility(event.getLevel() == 0);
                if (getView() != null) {
                    getView().updateChairPlayer(mRoomSession.getRoomAttr().getChairBean(event.getLevel()).getChair());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomImageSuccess(RoomBeans.ReportPayload event) {
        if (getView() != null) {
            getView().onRoomReset();
        }
    }

    /**
     * Same index rule as chairPlayerChangeEvent: size 0 passes true and size 1 passes false, with
     * no chair data update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairStatusChange(RoomBeans.SizePair event) {
        if (getView() != null && getRoomPattern() == 21) {
            if (event.getSize() <= 1) {
                applyIntimateVisibility(event.getSize() == 0);
            }
        }
    }

    /**
     * Only a count of exactly 1 is handled. The toast appears only when the target is the current
     * user, but visibility is set to false for any target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBanSpeakEvent(RoomBeans.AcCount event) {
        if (getRoomPattern() == 21) {
            if (event.getCount() == 1) {
                RoomMessages3.ChairBanSpeak info = event.getInfo();
                long playerId = info.targetId;
                boolean baned = info.chairBanSpeak;
                Logger.info(TAG, "更新禁麦状态  updateMicStatus  playerId = " + playerId + ", chairBanSpeak = " + baned);

                if (isMe(playerId)) {
                    if (baned) {
                        ToastUtil.showToast(KerryEnvironment.getString(R.string.baned_mic_limit_of_u));
                    } else {
                        ToastUtil.showToast(KerryEnvironment.getString(R.string.relieve_mic_limit));
                    }
                }

                if (getView() != null) {
                    applyIntimateVisibility(false);
                }
            }
        }
    }

    /**
     * Unlike the other chair handlers, this one sends the chair info straight from the event to
     * the view when its id is at most 1, without touching visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairSoundEvent(RoomBeans.SettingHolder event) {
        if (getRoomPattern() == 21) {
            if (getView() != null) {
                RoomMessages3.ChairInfo info = event.getSetting();
                if (info.id <= 1) {
                    getView().updateChairPlayer(info);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairAccompanyChangeEvent(RoomBeans.IndexPayload event) {
        if (getRoomPattern() == 21) {
            int id = event.getIndex();
            if (getView() != null && id <= 1) {
                applyIntimateVisibility(id == 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameChange(RoomBeans.CountTime event) {
        if (getRoomPattern() == 21) {
            int id = event.getCount();
            if (getView() != null && id <= 1) {
                applyIntimateVisibility(id == 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiShowEvent(RoomBeans.TagPayload event) {
        if (getRoomPattern() == 21) {
            handleEmojiMessage(event.getTag());
        }
    }

    /**
     * The tag is "resource#fromId" with an optional "#chairId". For example, "7#1001#3" gives
     * resource 7, sender 1001 and chair 3, while "7#1001" leaves the chair at -1. A non-numeric
     * part throws NumberFormatException and fewer than two parts throw
     * ArrayIndexOutOfBoundsException. An id the EmojiManager does not know plays nothing. The view
     * gets both the parsed chairId and the chair index found by the sender's player id.
     */
    private void handleEmojiMessage(String info) {
        String[] ids = info.split("#");
        int recourseId = Integer.parseInt(ids[0]);
        long fromId = Long.parseLong(ids[1]);
        int chairId = -1;
        if (ids.length > 2) {
            chairId = Integer.parseInt(ids[2]);
        }
        EmojiConfigData.EmojiBean emoji = EmojiManager.getInstance().findEmojiById(recourseId);
        if (emoji != null) {
            int chairIndex = findChairPositionByPlayerId(fromId);
            if (getView() != null) {
                getView().playEmoji(emoji, chairId, chairIndex);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDragonBollShowEvent(RoomBeans.ListPayload event) {
        if (getRoomPattern() == 21) {
            // The event's timestamp is used as the sender's player id, both for the chair lookup
            // and for the check of whether the current user sent it.
            int chairIndex = findChairPositionByPlayerId(event.getTimestamp());
            if (getView() != null) {
                long myUserId = getMyUserId();
                getView().playEmojiEffect(event.getTimestamp() == myUserId, event.getIds(), event.getCount(), chairIndex);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayDiceShowEvent(RoomBeans.TimeCount event) {
        if (getRoomPattern() == 21) {
            long fromId = event.getTime();
            int count = event.getCount();
            // Counts 0 through 8 are accepted and passed in the chairId slot of an emoji tag with
            // resource 13. For example, sender 5 and count 4 build "13#5#4".
            if (count >= 0 && count < 9) {
                handleEmojiMessage(13 + "#" + fromId + "#" + count);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpdateEvent(RoomBeans.PausePayload event) {
        if (getRoomPattern() == 21) {
            applyIntimateVisibility(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePlayerEffect(EffectEvents.PlayerEffectsEvent event) {
        if (getRoomPattern() == 21) {
            Logger.debug("RoomIntimateItemView", "setbg changePlayerEffect-");
            // A null event, a null or empty effect list, or a missing view ends the handler before
            // the session lookup.
            if (event == null || event.getEffects() == null || getView() == null) {
                return;
            }
            if (event.getEffects().size() <= 0) {
                return;
            }

            // The chair index comes from the session. Effects are forwarded only for indexes 0 and
            // 1; a player on no chair (-1) is skipped.
            int index = mRoomSession.getRoomAttr().indexOfPlayer(event.getPlayerId().longValue());
            if (index >= 0 && index <= 1) {
                getView().onPlayerEffectChange(index, event.getEffects());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateHeartConfig(RoomBeans.TextFlag event) {
        if (getRoomPattern() == 21) {
            Logger.debug("RoomIntimateItemView", "setbg changePlayerEffect-");
            // A false flag means no update is made, so only flagged configs reach the view.
            if (event == null || !event.getFlag() || getView() == null) {
                return;
            }
            getView().onHeartbeatChanged(event.getText(), event.getSubtext());
        }
    }

    /**
     * Two handlers in this class log under the literal "RoomIntimateItemView" instead of this tag.
     */
    private static final String TAG = "RoomIntimateViewPresenter";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemConfigUpdate(AppDataHolder.InfoHolder infoHolder) {
        Logger.info(TAG, "onSystemConfigUpdate");
        if (infoHolder == null || infoHolder.getTypeInfo() == null) {
            return;
        }
        // Only type 6 re-requests the heartbeat config; this handler ignores the room pattern.
        if (infoHolder.getTypeInfo().type == 6) {
            refreshRoomBasic();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomOwnerOnlineEvent(RoomBeans.ResumePayload onlineEvent) {
        refreshPatternStrategy();
    }


    /**
     * The strategy receives the seat info's current online flag, read from the session on each
     * call.
     */
    private void refreshPatternStrategy() {
        mRoomViewPatternStrategy.setIntimateState(this, isIntimateOpen());
    }


    public boolean isIntimateOpen() {
        return SC.get(RoomServiceApi.class).getRoomSession().getRoomSeatInfo().isOnline();
    }

    /**
     * The order matters: the strategy must be set first, because the next two calls go through
     * mRoomViewPatternStrategy.
     */
    private void initRoomIntimate() {
        setRoomViewPatternStrategy(getRoomPattern());
        applyIntimateVisibility(true);
        refreshPatternStrategy();
        refreshRoomBasic();
    }

    /**
     * This only sends the request through the chat manager; nothing is returned here.
     */
    public void refreshRoomBasic() {
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().getIntimateHeartbeatConfig();
    }

    /**
     * The strategy decides what the flag does; it receives the view cast to RoomIntimateView and
     * this presenter.
     */
    public void applyIntimateVisibility(boolean isShowed) {
        mRoomViewPatternStrategy.hideIntimateChair(isShowed, (RoomIntimateView) getView(), this);
    }

    /**
     * Returns null when the session holds no chairs.
     */
    public ChairBean getFirstChair() {
        List<ChairBean> list = SC.get(RoomServiceApi.class).getRoomSession().getRoomAttr().getChairs();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public void setIntimateVisibility(int visibility) {
        if (getView() != null) {
            getView().setIntimateViewVisibility(visibility);
        }
    }

    /**
     * An empty first chair or a missing chair record does nothing.
     */
    public void showFirstChairProfile() {
        ChairBean bean = getFirstChair();
        if (bean == null || bean.getChair() == null || bean.getChair().player == null) {
            return;
        }
        showUserProfile(bean.getChair().player.id);
    }

    /**
     * Only the second chair (index 1) is handled. The owner opens the occupant's profile, or
     * toggles an empty chair's status, so 1 becomes 0 and any other value becomes 1. A logged-in
     * non-owner who sits there gets a leave confirmation. Another occupant's seat opens that
     * occupant's profile. For an empty chair with status 1, only an admin can reset it to 0. Any
     * other empty chair opens the menu for an admin and seats anyone else. A user who is not
     * logged in is sent to login.
     */
    public void onChairClick() {
        ChairBean bean = getSecondChair();
        if (bean == null || bean.getChair() == null) {
            return;
        }
        RoomMessages3.PlayerInfo3 player = bean.getChair().player;
        if (isMeRoomOwner()) {
            if (player != null) {
                showUserProfile(bean.getChair());
            } else {
                setChairStatus(1, bean.getChair().status == 1 ? 0 : 1);
            }
        } else {
            if (isLogin()) {
                if (player != null) {
                    if (isMe(player.id)) {
                        if (getView() != null) {
                            getView().showLeaveMikeConfirm(1, player.id);
                        }
                    } else {
                        showUserProfile(bean.getChair());
                    }
                } else {
                    if (bean.getChair().status == 1) {
                        if (isMeAdmin()) {
                            setChairStatus(1, 0);
                        }
                    } else {
                        if (isMeAdmin()) {
                            if (getView() != null) {
                                getView().showChairMenu(1);
                            }
                        } else {
                            sitChair(1, getMyUserId());
                        }
                    }
                }
            } else {
                goLogin();
            }
        }
    }

    /**
     * Checks whether the intimate service holds an intimate-friend record for the room owner.
     */
    public boolean isIntimateFriendWithOwner() {
        return SC.get(IntimateService2.class).getIntimateFriend(getRoomOwnerId()) != null;
    }

    /**
     * Only queries room images for the given player through the chat manager; no seat is changed
     * here.
     */
    public void changeChairPlayer(long playerId) {
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().queryRoomImages(playerId);
    }

    public void leaveChair() {
        // A leave request is sent only when the second chair holds a player with a positive id; it
        // passes both the player id and the chair id.
        RoomMessages3.ChairInfo profile = getSecondChair().getChair();
        if (profile != null && profile.player != null && profile.player.id > 0L) {
            SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().leaveChair(profile.player.id, profile.id);
        }
    }

    /**
     * Returns null unless the session holds at least two chairs.
     */
    public ChairBean getSecondChair() {
        List<ChairBean> list = SC.get(RoomServiceApi.class).getRoomSession().getRoomAttr().getChairs();
        if (list.size() > 1) {
            return list.get(1);
        }
        return null;
    }

    public void resetIntimateList() {
        // The cast picks the array overload of setRoomImages for the null argument.
        SC.get(RoomServiceApi.class).getRoomSession()
                .getRoomGift().setRoomImages((RoomMessages3.ImageInfo[]) null);
    }

    public void refreshView() {
        if (getView() != null) {
            getView().resetHeaders();
        }
    }
}
