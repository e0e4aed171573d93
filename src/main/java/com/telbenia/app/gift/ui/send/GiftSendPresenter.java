/*
 * Runs a room's gift-sending panel. It tracks the seated players who can receive gifts, the subset
 * the user has picked, and, for each gift page position, the chosen gift and its count. The
 * @Subscribe handlers update this state from events posted through CoreEvents: player picks, page
 * changes, gift picks and count picks. They also push the selection count and button states to the
 * attached GiftSendView2. A send starts at sendCurrentGift, which routes on the gift's category to
 * the normal path (checks, then a single, batch or free-flower send) or to the intimate path
 * (checks, then apply or confirm). Dialog callbacks read the shared fields when they fire, not
 * when they were created.
 */
package com.telbenia.app.gift.ui.send;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.pay.EventPay;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.bean.PlayerBean;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.room.session.RoomUserInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.notice.dialog.NoticeGiftInputDialog;
import com.telbenia.app.gift.service.GiftServiceData;
import com.telbenia.app.gift.service.GiftServiceEvents;
import com.telbenia.app.gift.view.GiftBuyDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.StringUtils;

import app.room.GiftMessages;
import app.room.RoomMessages2;
import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter whose state lives only in these fields. Every handler runs on the main thread
 * (ThreadMode.MAIN), so they never race each other.
 */
public class GiftSendPresenter extends BasePresenter<GiftSendView2> {
    /**
     * Key into selectedGifts and giftCounts. It is set by onPageChange or setCurrentPosition, so
     * each page position keeps its own gift and count.
     */
    private int currentPosition;
    /**
     * Seated players other than the current user, unique by id. Filled by loadRoomPlayers and
     * addRoomPlayer.
     */
    private List<PlayerBean> roomPlayers = new ArrayList<>();
    /**
     * Targets of the next send. Single-target paths always use index 0, and the list size decides
     * between the single and batch paths.
     */
    private List<PlayerBean> selectedPlayers = new ArrayList<>();
    /**
     * Gift chosen on each page position. A missing key means no gift is chosen on that page.
     */
    private Map<Integer, GiftsBean> selectedGifts = new HashMap<>();
    /**
     * Send count per key. Lookups use currentPosition, but initShowPlaceCounts seeds entries keyed
     * by tab id.
     */
    private Map<Integer, Integer> giftCounts = new HashMap<>();
    /**
     * Copy of selectedPlayers taken in syncSelectedPlayers so that each selected player can be
     * flagged as selected.
     */
    private List<PlayerBean> selectedSnapshot = new ArrayList<>();
    /**
     * False until onRewardToPlayer runs, and nothing sets it back. syncSelectedPlayers only pushes
     * the selection to the room decor while this is true.
     */
    private boolean multiSelectMode = false;
    private GiftService2 giftManager;
    /**
     * Kept as a field because the dialog callbacks in sendNormalGift read it when the user
     * answers. clearPackage also overwrites it.
     */
    private PlayerBean targetPlayer;
    /**
     * Read by the dialog callbacks at answer time, so a later send that sets it first changes the
     * count those callbacks use.
     */
    private int sendCount;
    /**
     * Batch target ids, read by the batch dialog callbacks when they fire.
     */
    private List<Long> targetIds;
    private IntimateService2 intimateService;
    private UserServiceApi userService;
    private RoomServiceApi roomService;
    private BagApi bagService;

    /**
     * Services are looked up once here. reset loads the seated players and initShowPlaceCounts
     * seeds the default counts before any event arrives.
     */
    public GiftSendPresenter() {
        giftManager = ServiceHelper.getService(GiftService2.class);
        intimateService = ServiceHelper.getService(IntimateService2.class);
        userService = ServiceHelper.getService(UserServiceApi.class);
        roomService = ServiceHelper.getService(RoomServiceApi.class);
        bagService = ServiceHelper.getService(BagApi.class);
        CoreEvents.post(new EventPay.ToastEvent(false, ""));
        reset();
        initShowPlaceCounts();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("GiftSendPresenter", "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the players, the selection and the chosen gifts. giftCounts, currentPosition and
        // multiSelectMode survive.
        clearData();
    }

    public List<PlayerBean> getRoomPlayers() {
        return roomPlayers;
    }

    public List<PlayerBean> getSelectedPlayers() {
        return selectedPlayers;
    }

    public int getSelectedCount() {
        return selectedPlayers.size();
    }

    /**
     * Returns null when no gift is chosen on the current page.
     */
    public GiftsBean getSelectedGift() {
        return selectedGifts.get(currentPosition);
    }

    /**
     * Adds one target and keeps any others. The select-all flag is recomputed after the add, so it
     * compares the new sizes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSelectPlayer(GiftServiceData.TargetHolder holder) {
        if (holder == null || holder.getPlayer() == null) {
            return;
        }
        PlayerBean playerBean = holder.getPlayer();
        addSelectedPlayer(playerBean);
        updateSelectAll();
        updateSelectCount();
        syncSelectedPlayers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSingleSelectPlayer(GiftServiceData.FriendHolder holder) {
        if (holder == null || holder.getPlayer() == null) {
            return;
        }
        PlayerBean playerBean = holder.getPlayer();
        selectedPlayers.clear();
        addSelectedPlayer(playerBean);
        updateSelectAll();
        updateSelectCount();
        syncSelectedPlayers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelectSelectPlayer(GiftServiceData.ReceiverHolder holder) {
        if (holder == null || holder.getPlayer() == null) {
            return;
        }
        PlayerBean playerBean = holder.getPlayer();
        for (int i = 0; i < selectedPlayers.size(); i++) {
            if (selectedPlayers.get(i).getId() == playerBean.getId()) {
                selectedPlayers.remove(i);
            }
        }
        updateSelectAll();
        updateSelectCount();
        syncSelectedPlayers();
    }

    /**
     * Only works in multi-select mode. It flags each selected player as selected and passes
     * selectedPlayers itself, not the snapshot, to the room decor's setPlayers.
     */
    public void syncSelectedPlayers() {
        if (multiSelectMode) {
            selectedSnapshot.clear();
            selectedSnapshot.addAll(selectedPlayers);
            for (PlayerBean p : selectedSnapshot) {
                p.setSelected(true);
            }
            ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomDecor().setPlayers(selectedPlayers);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleDelectSelectPlayer(GiftServiceData.SenderHolder holder) {
        if (holder == null || holder.getPlayer() == null) {
            return;
        }
        selectedPlayers.clear();
        updateSelectAll();
        updateSelectCount();
        syncSelectedPlayers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSelectPlayer(GiftServiceData.PlayerListHolder holder) {
        if (holder == null || holder.getPlayers() == null) {
            return;
        }
        List<PlayerBean> playerList = holder.getPlayers();
        selectedPlayers.clear();
        for (PlayerBean player : playerList) {
            if (player.isSelected()) {
                selectedPlayers.add(player);
            }
        }
        updateSelectCount();
        syncSelectedPlayers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetSelectGift(GiftServiceData.GiftCountHolder event) {
        if (event == null || event.getGift() == null) {
            return;
        }
        GiftsBean gift = event.getGift();
        selectedGifts.put(event.getCount(), gift);
        if (getView() != null && currentPosition == event.getCount()) {
            getView().loadGiftNumOptions(gift.getGiftId(), gift.getCategoryId());
            getView().resetGiftNumState(gift.getGiftId(), gift.getCategoryId());
            getView().setBuyButtonVisible(gift.getGiftConfigItem().isCanBuy);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(GiftServiceData.CountHolder event) {
        if (event == null) {
            return;
        }

        currentPosition = event.getValue();
        if (getView() != null) {
            GiftsBean gift = selectedGifts.get(currentPosition);
            if (gift == null) {
                getView().setBuyButtonVisible(false);
            } else {
                getView().setBuyButtonVisible(gift.getGiftConfigItem().isCanBuy);
                getView().resetGiftNumState(gift.getGiftId(), gift.getCategoryId());
            }
            if (gift != null && gift.getCategoryId() == 1) {
                getView().setSpinnerArrow(false);
            } else {
                getView().setSpinnerArrow(true);
            }

            // Reposts the page's gift. onSetSelectGift ignores a null gift. For a non-null gift it
            // stores the gift again and reloads the count options for this page.
            CoreEvents.post(new GiftServiceData.GiftCountHolder(currentPosition, gift));
        }
    }

    /**
     * Sticky, so a stub posted before this presenter registered still triggers one send on
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void sendGiftEvent(GiftResult.GiftEventStub stub) {
        sendCurrentGift();
    }

    /**
     * Sticky handler that switches multi-select mode on. With a player, it flags that player,
     * merges it into roomPlayers and makes it the only target. Without a player, it restores the
     * selection from the room decor's player list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRewardToPlayer(GiftServiceData.PlayerHolder event) {
        selectedPlayers.clear();
        if (event.getPlayer() != null) {
            multiSelectMode = true;
            event.getPlayer().setSelected(true);
            addRoomPlayer(event.getPlayer());
            addSelectedPlayer(event.getPlayer());
        } else {
            multiSelectMode = true;
            List<PlayerBean> players = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomDecor().getPlayers();
            if (players != null && players.size() != 0) {
                // Matching is by id against roomPlayers, so the restored targets are roomPlayers'
                // own objects. Decor players who are no longer seated are dropped.
                for (PlayerBean room : getRoomPlayers()) {
                    for (PlayerBean player : players) {
                        if (player.getId() == room.getId()) {
                            getSelectedPlayers().add(room);
                        }
                    }
                }
            }
        }
        updateSelectCount();
        syncSelectedPlayers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNumClicked(GiftServiceData.SeatIndexHolder event) {
        if (event == null || getView() == null) {
            return;
        }
        giftCounts.put(currentPosition, event.getValue());
        getView().setGiftNum(event.getValue());
    }

    /**
     * Clears the selection along with the players, because the old targets may no longer be seated
     * after the reload.
     */
    public void reset() {
        roomPlayers.clear();
        selectedPlayers.clear();
        loadRoomPlayers();
    }

    /**
     * In multi-select mode, the decor is synced before sending. Categories other than 0 and 1, and
     * a page with no gift, send nothing and show no toast.
     */
    public void sendCurrentGift() {
        if (multiSelectMode) {
            syncSelectedPlayers();
        }
        GiftsBean gift = selectedGifts.get(currentPosition);
        if (gift != null) {
            if (gift.getCategoryId() == 0) {
                sendNormalGift();
            } else if (gift.getCategoryId() == 1) {
                sendIntimateGift();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNoMoneyDialog(UserRecords.NoMoneyEvent event) {
        CoreEvents.post(new UserRecords.ValueRecord());
        ToastUtil.showToast(KerryEnvironment.getString(R.string.gift_not_enough_tips));
    }

    /**
     * Validated only by checkCountValid, so a page with no stored count still opens the dialog.
     * The dialog opens only when the top activity is a FragmentActivity, and is skipped when the
     * routed dialog is already added.
     */
    public void showBuyDialog() {
        GiftsBean gift = selectedGifts.get(currentPosition);
        if (!checkCountValid(gift)) {
            return;
        }
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity instanceof FragmentActivity) {
            GiftBuyDialog dialog = (GiftBuyDialog) ARouter.getInstance().build("/gift/buydialog").navigation();
            if (dialog != null && !dialog.isAdded()) {
                dialog.showGift(((FragmentActivity) topActivity).getSupportFragmentManager(), GiftBuyDialog.class.getSimpleName(), gift);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showApplyIntimateResult(IntimateBase.IntimateRanked event) {
        Logger.debug("Intimate_event", "showApplyIntimateResult");
        if (event == null) {
            return;
        }
        Logger.info("Intimate_event", "showApplyIntimateResult %s ", event.getLabel());
        ToastUtil.showToast(event.getLabel());
        if (event.getRank() == 38003) {
            if (getView() != null) {
                showBuyDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftClassifyChange(GiftServiceEvents.TextHolder event) {
        Logger.debug("Intimate_event", "onGiftClassifyChange " + event.getText());
        if (StringUtils.equals("背包", event.getText())) {
            getView().setClearPackageVisible(true);
        } else {
            getView().setClearPackageVisible(false);
        }
    }

    /**
     * Changes the page key without refreshing the view, unlike onPageChange.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Seeds a count of 1 for each gift tab whose showPlace is 1, keyed by tab id. Any other key
     * gets a count only from onGiftNumClicked. Until then, checkGiftSendable rejects it with the
     * zero-count toast.
     */
    public void initShowPlaceCounts() {
        List<GiftMessages.Tab> tabs = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGiftWallList();
        if (tabs != null) {
            for (GiftMessages.Tab tab : tabs) {
                if (tab.showPlace == 1) {
                    giftCounts.put(tab.id, 1);
                }
            }
        }
    }

    /**
     * True whenever the sizes match, which includes 0 == 0 when the room has no eligible players
     * and nothing is selected.
     */
    private void updateSelectAll() {
        if (roomPlayers.size() == selectedPlayers.size()) {
            postEvent(new GiftServiceData.FlagHolder(true));
        } else {
            postEvent(new GiftServiceData.FlagHolder(false));
        }
    }

    private void postEvent(Object event) {
        CoreEvents.post(event);
    }

    /**
     * Builds roomPlayers from the chairs, skipping chairs with no player or a player id of 0 or
     * less. addRoomPlayer removes the current user and any duplicates.
     */
    private void loadRoomPlayers() {
        RoomStateProvider roomSession = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
        RoomUserInfo info = roomSession.getRoomSeatInfo();
        List<ChairBean> mic = roomSession.getRoomAttr().getChairs();

        //特殊房间只取第1号麦上的人
        int micSize = mic.size();
        if (isSpecialRoom() && micSize >= 1) {
            ChairBean c = mic.get(1);
            RoomMessages3.PlayerInfo3 playerInfo3 = c.getChair().player;
            if (playerInfo3 != null && playerInfo3.id > 0) {
                PlayerBean player = toPlayerBean(playerInfo3, info);
                addRoomPlayer(player);
            }
        } else {
            for (ChairBean chair : mic) {
                RoomMessages3.PlayerInfo3 player = chair.getChair().player;
                if (player != null && player.id > 0) {
                    PlayerBean p = toPlayerBean(player, info);
                    addRoomPlayer(p);
                }
            }
        }
    }

    /**
     * Copies the display fields and marks the room owner through info.isSameUid. The selected flag
     * is left unset.
     */
    private PlayerBean toPlayerBean(RoomMessages3.PlayerInfo3 player, RoomUserInfo info) {
        PlayerBean pl = new PlayerBean();
        pl.setId(player.id);
        pl.setName(player.name);
        pl.setCharmLevel(player.charmLevel);
        pl.setWealthLevel(player.wealthLevel);
        pl.setIcon(player.icon);
        pl.setRoomOwner(info.isSameUid(player.id));
        return pl;
    }

    /**
     * The current user is never added. For a known id, only the selected flag is copied onto the
     * existing object, so references held elsewhere stay valid. Otherwise the player is appended.
     */
    private void addRoomPlayer(PlayerBean player) {
        UserServiceApi userService = ServiceHelper.getService(UserServiceApi.class);
        if (player.getId() == userService.getUserSession().getProfile().getId()) {
            return;
        }
        for (PlayerBean present : roomPlayers) {
            if (present.getId() == player.getId()) {
                present.setSelected(player.isSelected());
                return;
            }
        }
        roomPlayers.add(player);
    }

    /**
     * The first object with a given id wins, and later duplicates are ignored.
     */
    private void addSelectedPlayer(PlayerBean player) {
        for (PlayerBean preset : selectedPlayers) {
            if (preset.getId() == player.getId()) {
                return;
            }
        }
        selectedPlayers.add(player);
    }

    /**
     * Does nothing while no view is attached.
     */
    private void updateSelectCount() {
        if (getView() != null) {
            getView().setSelectedNum(selectedPlayers.size());
        }
    }

    //取消已选中对象(清空场上被选中人员)
    private void deselectAll() {
        // Clears the flags on room players only. Callers must empty selectedPlayers themselves, as
        // sendNormalGift does.
        for (PlayerBean player : roomPlayers) {
            player.setSelected(false);
        }
    }

    /**
     * Checks first, then branches: too many targets for a single-target gift, the free-flower
     * gift, one target, or several targets. Gift types 8 and 11 collect text through a dialog
     * before sending. Other types send empty text at once.
     */
    private void sendNormalGift() {
        GiftsBean gift = selectedGifts.get(currentPosition);
        int playerSize = selectedPlayers.size();
        if (!checkGiftSendable(gift)) {
            return;
        }
        // checkGiftSendable has already rejected a null or non-positive count, so this unboxing
        // cannot hit null.
        sendCount = giftCounts.get(currentPosition);
        // A gift without allSend allows only one target. With more, the whole selection is dropped
        // instead of being trimmed.
        if (!gift.getGiftConfigItem().allSend) {
            if (playerSize > 1) {
                ToastUtil.showToast("该礼物只能赠送1个目标哦~");
                selectedPlayers.clear();
                deselectAll();
                updateSelectCount();
                return;
            }
        }
        // Gift id 8 skips the paid send and goes to the free-flower stock check. Note that
        // checkGiftSendable has already run its balance check.
        if (gift.getGiftId() == 8) {
            sendFreeFlowers(sendCount, playerSize);
            return;
        }

        // Exactly one target: send through giftManager.sendGift with that player's id.
        if (playerSize == 1) {
            targetPlayer = selectedPlayers.get(0);
            if (targetPlayer == null) {
                return;
            }
            // For a gift held by the new-user gift manager, the target must sit on a chair.
            // indexOfPlayer below 0 means not seated.
            if (giftManager.getNewUserGiftManager().hasGift(gift.getGiftId()) && roomService.getRoomSession().getRoomAttr().indexOfPlayer(targetPlayer.getId()) < 0) {
                ToastUtil.showToast("只能赠送麦上的人");
                return;
            }

            // If no view is attached for a dialog type, nothing is sent and nothing is reported.
            if (gift.getType() == 8) {
                if (getView() != null) {
                    getView().showInputDialog(new GiftSendView2.StringCallback() {
                        @Override
                        public void onResult(String reply) {
                            // Runs when the user submits text. It reads targetPlayer and sendCount
                            // from the fields at that moment, while gift and playerSize were
                            // captured when the dialog opened.
                            giftManager.sendGift(targetPlayer.getId(), gift.getGiftId(), sendCount, reply);

                            ReportTracker.INSTANCE.reportSendGift(roomPlayers.size() == selectedPlayers.size(), playerSize, sendCount, gift.getGiftId());
                            ReportTracker.INSTANCE.incrementCounter("TimesSendGiftInRoom");
                            // A single send costs price times count. For example, price 10 and
                            // count 5 add 50.
                            ReportTracker.INSTANCE.addToCounter("CostDiamondInRoom", gift.getPrice() * sendCount);
                        }
                    });
                }
            } else if (gift.getType() == 11) {
                if (getView() != null) {
                    getView().showNoticeDialog(new NoticeGiftInputDialog.ContentListener() {
                        @Override
                        public void onNoticeContent(String reply) {
                            giftManager.sendGift(targetPlayer.getId(), gift.getGiftId(), sendCount, reply);

                            ReportTracker.INSTANCE.reportSendGift(roomPlayers.size() == selectedPlayers.size(), playerSize, sendCount, gift.getGiftId());
                            ReportTracker.INSTANCE.incrementCounter("TimesSendGiftInRoom");
                            ReportTracker.INSTANCE.addToCounter("CostDiamondInRoom", gift.getPrice() * sendCount);
                        }
                    }, gift.getGiftId());
                }
            } else {
                giftManager.sendGift(targetPlayer.getId(), gift.getGiftId(), sendCount, "");

                ReportTracker.INSTANCE.reportSendGift(roomPlayers.size() == selectedPlayers.size(), playerSize, sendCount, gift.getGiftId());
                ReportTracker.INSTANCE.incrementCounter("TimesSendGiftInRoom");
                ReportTracker.INSTANCE.addToCounter("CostDiamondInRoom", gift.getPrice() * sendCount);
            }
        } else {
            // Gift id 108 is refused for more than one target.
            if (gift.getGiftId() == 108) {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.gift_only_send_one_people));
                return;
            }
            // A new list on each batch send, filled with every selected id in selection order.
            targetIds = new ArrayList<>();
            targetIds.clear();
            for (PlayerBean player : selectedPlayers) {
                targetIds.add(player.getId());
            }
            if (gift.getType() == 8) {
                if (getView() != null) {

                    getView().showInputDialog(new GiftSendView2.StringCallback() {
                        @Override
                        public void onResult(String reply) {
                            ServiceHelper.getService(GiftService2.class).sendBatchGift(targetIds, gift.getGiftId(), sendCount, reply);

                            ReportTracker.INSTANCE.reportSendGift(roomPlayers.size() == selectedPlayers.size(), playerSize, sendCount, gift.getGiftId());
                            ReportTracker.INSTANCE.incrementCounter("TimesSendGiftInRoom");
                            // Batch cost is multiplied by the number of targets. For example,
                            // price 10, count 5 and 3 targets add 150.
                            ReportTracker.INSTANCE.addToCounter("CostDiamondInRoom", gift.getPrice() * sendCount * playerSize);
                        }
                    });
                }
            } else if (gift.getType() == 11) {
                if (getView() != null) {

                    getView().showNoticeDialog(new NoticeGiftInputDialog.ContentListener() {
                        @Override
                        public void onNoticeContent(String reply) {
                            ServiceHelper.getService(GiftService2.class).sendBatchGift(targetIds, gift.getGiftId(), sendCount, reply);

                            ReportTracker.INSTANCE.reportSendGift(roomPlayers.size() == selectedPlayers.size(), playerSize, sendCount, gift.getGiftId());
                            ReportTracker.INSTANCE.incrementCounter("TimesSendGiftInRoom");
                            ReportTracker.INSTANCE.addToCounter("CostDiamondInRoom", gift.getPrice() * sendCount * playerSize);
                        }
                    }, gift.getGiftId());
                }
            } else {
                ServiceHelper.getService(GiftService2.class).sendBatchGift(targetIds, gift.getGiftId(), sendCount, "");

                ReportTracker.INSTANCE.reportSendGift(roomPlayers.size() == selectedPlayers.size(), playerSize, sendCount, gift.getGiftId());
                ReportTracker.INSTANCE.incrementCounter("TimesSendGiftInRoom");
                ReportTracker.INSTANCE.addToCounter("CostDiamondInRoom", gift.getPrice() * sendCount * playerSize);
            }
        }
    }

    /**
     * Uses the first selected player. No intimacy record means a direct apply. An existing record
     * of the same type as this gift is refused with a toast. Any other existing record needs the
     * view's confirmation.
     */
    private void sendIntimateGift() {
        if (selectedPlayers.size() <= 0) {
            ToastUtil.showToast(KerryEnvironment.getString(R.string.gift_not_choose_target));
            return;
        }
        PlayerBean targetPlayer = selectedPlayers.get(0);
        if (targetPlayer == null) {
            ToastUtil.showToast(KerryEnvironment.getString(R.string.gift_not_choose_target));
            return;
        }
        GiftsBean selected = selectedGifts.get(currentPosition);
        RoomMessages2.FriendIntimacyInfo friendIntimacy = ServiceHelper.getService(IntimateService2.class).getIntimateFriend(targetPlayer.getId());
        if (!checkIntimateSendable(selected, friendIntimacy)) {
            return;
        }
        if (friendIntimacy == null) {
            applyIntimate2(targetPlayer.getId(), selected.getGiftId());
        } else {
            // The existing record's type2 is compared with the gift id itself. The toast names the
            // matching style, or falls back to a default string when the style is unknown.
            if (friendIntimacy.type2 == selected.getGiftId()) {
                RoomMessages2.RoomStyle style = ServiceHelper.getService(IntimateService2.class).getIntimateByType(friendIntimacy.type2);
                ToastUtil.showToast(BaseApp.getContext().getString(R.string.gift_already_intimage_friend,
                        style != null ? style.name : BaseApp.getContext().getString(R.string.meownest_friend)));
                return;
            }
            if (getView() != null) {
                getView().showSendConfirm(friendIntimacy, targetPlayer.getId(), selected.getGiftId());
            }
        }
    }

    /**
     * Compares the requested count against the online flower stock. For example, with 3 left and a
     * count of 5, the toast reports 3. Only the target ids are sent; the count is used just for
     * this check.
     */
    private void sendFreeFlowers(int sendCount, int playerSize) {

        int count = giftManager.getOnlineFlower().currCount;
        if (count <= 0) {
            ToastUtil.showToast(KerryEnvironment.getString(R.string.gift_not_suffice_flower));
        } else if (sendCount > count) {
            ToastUtil.showToast("您只有 " + count + " 朵免费鲜花哦");
        } else {
            long[] targetIds = new long[playerSize];
            for (int i = 0; i < playerSize; i++) {
                targetIds[i] = selectedPlayers.get(i).getId();
            }
            sendFlowers(targetIds);
        }

    }

    private void sendFlowers(long[] targetIds) {

        giftManager.sendFlower(targetIds);
    }

    /**
     * Checks run in this order: gift chosen, positive count, at least one target, gold balance,
     * wealth level. The first failure shows a toast and returns false.
     */
    private boolean checkGiftSendable(GiftsBean gift) {
        if (gift == null) {
            ToastUtil.showToast("您还没有选择礼物");
            return false;
        }
        Integer sednCount = giftCounts.get(currentPosition);
        if (sednCount == null || sednCount <= 0) {
            ToastUtil.showToast("数量不能为零");
            return false;
        }
        if (selectedPlayers.size() <= 0) {
            ToastUtil.showToast(KerryEnvironment.getString(R.string.gift_not_choose_target));
            return false;
        }

        BagApi bagService = ServiceHelper.getService(BagApi.class);
        // Gold is checked only when the bag holds none of this gift. For example, price 20, count
        // 10 and 3 targets need 600. With 500 gold, ValueRecord(600) is posted and the send stops.
        boolean hasBagItem = bagService.getBagItemNum(gift.getGiftConfigItem().giftId) > 0;
        if (!hasBagItem) {
            int totalGold = gift.getGiftConfigItem().price * sednCount * selectedPlayers.size();
            UserServiceApi service = ServiceHelper.getService(UserServiceApi.class);
            long gold = service.getUserSession().getProfile().getGold();
            if (gold < totalGold) {
                CoreEvents.post(new UserRecords.ValueRecord(totalGold));
                ToastUtil.showToast(KerryEnvironment.getString(R.string.gift_not_enough_tips));
                return false;
            }
        }
        int userLevel = userService.getUserSession().getProfile().getWealthLevel();
        //检查礼物等级
        if (gift.getGiftWealthLevel() != 0 && gift.getGiftWealthLevel() > userLevel) {
            ToastUtil.showToast(BaseApp.getContext().getString(R.string.gift_send_not_enough_wealth_level, gift.getGiftWealthLevel()));
            return false;
        }
        return true;
    }

    /**
     * Looser than checkGiftSendable. A missing count passes, and only an explicitly stored zero or
     * negative count is rejected.
     */
    private boolean checkCountValid(GiftsBean giftsBean) {
        if (giftsBean == null) {
            ToastUtil.showToast("您还没有选择礼物");
            return false;
        }
        Integer sendCount = giftCounts.get(currentPosition);
        if (sendCount != null && sendCount <= 0) {
            ToastUtil.showToast("数量不能为零");
            return false;
        }
        return true;
    }

    /**
     * Checks run in this order: gift chosen, target chosen, gift in bag, single target, free slot,
     * wealth level. Without the gift in the bag, id 2002 shows a toast while any other id opens
     * the buy dialog.
     */
    private boolean checkIntimateSendable(GiftsBean gift, RoomMessages2.FriendIntimacyInfo friendIntimacy) {
        if (gift == null) {
            ToastUtil.showToast("您还没有选择宝石");
            return false;
        }
        if (selectedPlayers.size() == 0) {
            ToastUtil.showToast("您还没有选择送礼对象");
            return false;
        }

        if (bagService.getBagItemNum(gift.getGiftId()) < 1) {
            if (gift.getGiftId() == 2002) {
                ToastUtil.showToast(KerryEnvironment.getString(R.string.buy_loyal_emg_text));
            } else {
                showBuyDialog();
            }
            return false;
        }

        if (selectedPlayers.size() > 1) {
            ToastUtil.showToast("宝石只能送一个人");
            return false;
        }

        // A free slot is needed only for a new relationship. A target who already has an intimacy
        // record passes even with no free slots.
        int emptySlotCount = intimateService.getIntimateFriendEmptySlot();
        if (emptySlotCount <= 0 && friendIntimacy == null) {
            Logger.debug("GiftSendPresenter", "getIntimateFriendEmptySlot %d", emptySlotCount);
            ToastUtil.showToast(KerryEnvironment.getString(R.string.same_time_tip));
            return false;
        }
        int userLevel = userService.getUserSession().getProfile().getWealthLevel();
        //检查礼物等级
        if (gift.getGiftWealthLevel() != 0 && gift.getGiftWealthLevel() > userLevel) {
            ToastUtil.showToast(BaseApp.getContext().getString(R.string.gift_send_not_enough_wealth_level, gift.getGiftWealthLevel()));
            return false;
        }
        return true;
    }

    /**
     * Public, so code outside this class can apply as well. sendIntimateGift calls it when the
     * target has no record.
     */
    public void applyIntimate2(long targetId, int giftId) {
        Logger.info("GiftSendPresenter", "realSendBijou receiverId= %d, giftId=%d", targetId, giftId);
        ServiceHelper.getService(IntimateService2.class).applyIntimate(targetId, giftId);
    }

    /**
     * Leaves giftCounts and the page key untouched, so counts picked earlier still apply.
     */
    public void clearData() {
        roomPlayers.clear();
        selectedPlayers.clear();
        selectedGifts.clear();
    }

    /**
     * Room pattern 20 makes loadRoomPlayers read a single chair instead of all chairs.
     */
    private boolean isSpecialRoom() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomPattern() == 20;
    }

    /**
     * Reports nothing when no gift is chosen. The branch order matters: one target always gives
     * "3". For example, one eligible player who is selected reports "3", not "2". Two or more
     * targets give "2" when they cover every room player and "4" otherwise.
     */
    public void reportGiftEntry() {
        GiftsBean gift = getSelectedGift();
        if (gift != null) {
            int selectedCount = selectedPlayers.size();
            int roomPlayerCount = roomPlayers.size();
            String param = "";
            if (selectedCount == 1) {
                param = "3";//单独赠送
            } else if (selectedCount == 0) {
                param = "1"; // 未选择对象
            } else if (selectedCount != 0 && selectedCount == roomPlayerCount) {
                param = "2"; // 批量
            } else {
                param = "4"; // 个别
            }
            ReportEntry entry = new ReportEntry("gift0104")
                    .addIntParam("k2", gift.getGiftId())
                    .addParam("k3", gift.getName())
                    .addIntParam("k4", gift.getCategoryId())
                    .addParam("k5", param);
            ServiceHelper.getService(ReportProvider.class).reportEntry(entry);
        }
    }

    /**
     * Needs exactly one target. Its id goes to the bag service, and the player is kept in
     * targetPlayer.
     */
    public void clearPackage() {
        int size = selectedPlayers.size();
        if (size > 1) {
            ToastUtil.showToast("只能赠送1个目标哦~");
        } else if (size == 1) {
            targetPlayer = selectedPlayers.get(0);
            bagService.reqClearPackage(targetPlayer.getId());
        } else {
            ToastUtil.showToast("请先选择赠送目标哦~");
        }
    }
}
