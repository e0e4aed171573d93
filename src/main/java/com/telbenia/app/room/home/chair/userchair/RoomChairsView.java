/*
 * Shows the room's seats as a four-column RecyclerView grid whose first seat fills a whole row,
 * and serves as the view half of a UserChairPresenter. Seat clicks are throttled and passed to the
 * presenter, which calls back through the contract methods to reload seats, open seat menus built
 * from ChairOperationDialog, and drive the dating start and choose controls with their
 * DatingDialog. Per-seat updates such as emoji, effects, speaking state, charm and the welcome
 * popup find a seat's view with getChildAt(index), treating the child index as the seat index.
 * After each layout it posts the screen coordinates of the first nine seats' badge images as
 * events. setListener uses the adapter that setView creates, so setView has to run first.
 */
package com.telbenia.app.room.home.chair.userchair;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.StartMateChoiceTask;
import com.telbenia.telbenia.service.room.session.RoomTicket;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.chair.ChairCoordinates;
import com.telbenia.app.room.data.EmojiConfigData;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.home.chair.HoldUserSitChairDialog;
import com.telbenia.app.room.home.chair.userchair.dating.DatingDialog;
import com.telbenia.app.room.plugin.emoji.EmojiView;
import com.telbenia.app.room.view.ChairWelcomePopup;
import com.telbenia.app.utils.PermissionDialogUtil;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.dalsarel.DisplayUtil;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.EffectGroup;
import app.room.RoomMessages3;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

/**
 * 房间内座位列表区域的view
 */
public class RoomChairsView extends MVPBaseViewGroup implements RoomChairViewContract {

    /**
     * Protected so subclasses that inflate their own seat layouts can reuse the grid handling
     * here.
     */
    protected RecyclerView chairRecyclerView;

    /**
     * Created once in setupChairGrid and reused afterwards; several methods treat null as meaning
     * there is no grid yet and do nothing.
     */
    protected UserChairAdapter chairAdapter;
    String logTag = "RoomProcessLog";

    /**
     * Created lazily by showChairPopupByPlayer and released and nulled on both destroy and detach,
     * so the next show builds a fresh popup.
     */
    private ChairWelcomePopup charmPopup;
    /**
     * Built on the first showTipDialog call and reused; later calls only replace its message.
     */
    private CertificationDialog confirmDialog;
    private ThrottleHelper clickThrottle;
    /**
     * Starts true and is only ever set to true here, so onLayout reports seat coordinates from the
     * very first layout pass.
     */
    private boolean enterRoomSuccess = true;

    /**
     * Limits the speaking-state log in chairSoundUpdate to at most one line every 3000 ms; the
     * view updates themselves are never throttled.
     */
    private ThrottleHelper soundThrottle = new ThrottleHelper();

    /**
     * A new DatingDialog replaces this one each time the choose control is tapped; seat updates
     * dismiss it, match events reset its selection, and onChairClick updates its count.
     */
    private DatingDialog operationDialog;
    private TextView datingStartView;
    private View datingChooseView;
    private HoldUserSitChairDialog holdSitDialog;
    private boolean holdSitFlag;

    /**
     * Goes through createPresenter2 so a subclass can supply its own UserChairPresenter; every
     * cast to UserChairPresenter in this class relies on that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createPresenter2();
    }

    protected UserChairPresenter createPresenter2() {
        return new UserChairPresenter();
    }

    public RoomChairsView(Context context) {
        super(context);
    }

    public RoomChairsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomChairsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_view_chairs_view;
    }

    @Override
    protected void initDelegate() {
        chairRecyclerView = findViewById(R.id.gv_player_list);
        datingStartView = findViewById(R.id.tv_dating_start);
        datingChooseView = findViewById(R.id.tv_dating_choose);

        // The microphone permission is checked as soon as the views are found, not when the user
        // first takes a seat.
        applyAudioPermission();
    }

    @Override
    protected void setView() {
        // The chair list comes from the presenter, so the adapter and presenter start out sharing
        // the same list.
        setupChairGrid(((UserChairPresenter) getPresenter()).getChairBeanList(), R.layout.room_chair_gridview_item);
        clickThrottle = new ThrottleHelper();
    }

    @Override
    protected void setListener() {
        chairAdapter.setOnChairClickListener(new UserChairAdapter.OnChairClickListener() {
            @Override
            public void onChairClick(int position) {
                // Throttling is keyed on the grid's id, not on the seat, so a second tap on any
                // seat within 600 ms of the last one is dropped.
                if (clickThrottle.isThrottled(R.id.gv_player_list, 600)) {
                    return;
                }
                ((UserChairPresenter) getPresenter()).handleChairClick(position);
                ((UserChairPresenter) getPresenter()).saveLoadRoomClick();
            }
        });
        // Only this class's own layout holds the dating controls; the subclasses' layouts do not.
        if (datingStartView == null) {
            return;
        }
        datingStartView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new StartMateChoiceTask().run();
            }
        });
        datingChooseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserChairPresenter chairPresenter = (UserChairPresenter) getPresenter();
                // the round's chairs (all but the first), numbered as the chairs and the result number them
                operationDialog = new DatingDialog(getContext(), chairPresenter,
                        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomRank().getChairs());
                operationDialog.show();
                // the round's count so far (the server's last push), once the dialog has bound its
                // views as its window attaches; later pushes update it
                final DatingDialog dialog = operationDialog;
                dialog.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setConfirmedCount(chairPresenter.getChairCount());
                    }
                });
            }
        });
    }

    @Override
    public void onEnterRoomSuccess() {
        // Only ever sets the flag to true; nothing in this class resets it.
        enterRoomSuccess = true;
    }


    @Override
    public void onDestroy() {
        // Released here and again in onDetachedFromWindow; nulling the field makes the second
        // release a no-op.
        if (charmPopup != null) {
            charmPopup.release();
            charmPopup = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        if (charmPopup != null) {
            charmPopup.release();
            charmPopup = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void updateChairs(List<ChairBean> chairBeans) {
        // With no adapter yet, both the seat update and the welcome popup are skipped.
        if (chairAdapter != null) {
            chairAdapter.setChairs(chairBeans);
            // The session flag is cleared inside the delayed task, so the popup for the room's
            // follow id appears once; the 500 ms delay gives the new seats time to be laid out
            // before the popup looks up a seat's view.
            if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().isShowWelcomePopup()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RoomTicket roomTicket = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo();

                        showChairPopupByPlayer(roomTicket.getFollowId());
                        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().setShowWelcomePopup(false);
                    }
                }, 500);
            }
        }
    }

    /**
     * 设置座位排列
     */
    protected void setupChairGrid(List<ChairBean> sitMessage, int chairLayout) {
        // Vertical scrolling is turned off so the grid never scrolls on its own inside its parent.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 第一个座位独占一整行
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Worked layout: position 0 takes all 4 spans, positions 1 to 4 share the second
                // row and 5 to 8 the third, one span each.
                if (position == 0) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
        chairRecyclerView.setLayoutManager(gridLayoutManager);
        // Later calls keep the existing adapter and its list, and only attach a new layout
        // manager.
        if (chairAdapter == null) {
            chairAdapter = new UserChairAdapter((UserChairPresenter) presenter, sitMessage);
        }
        // RecyclerView refuses to change the stable-id setting while the adapter has observers, so
        // the setting is made only once, before the adapter's first setAdapter.
        if (!chairAdapter.hasStableIds()) {
            chairAdapter.setHasStableIds(true);
        }
        chairRecyclerView.setAdapter(chairAdapter);
    }


    @Override
    public void onChairUpdated() {
        // An open dating dialog is closed before the seats reload.
        if (operationDialog != null && operationDialog.isShowing()) {
            operationDialog.dismiss();
        }
        updateChairs(((UserChairPresenter) getPresenter()).getChairBeanList());
    }

    @Override
    public void onChairEvent(RoomMessages3.MatchInfo confInfo) {
        // The match info itself is not read; any match event just clears the dialog's current
        // selection.
        if (operationDialog != null) {
            operationDialog.resetSelection();
        }
    }

    @Override
    public void showChairMenu(boolean admin, boolean mute, int chairId, int sitResult) {
        // This assumes the view's context is an Activity; menus are not opened while that activity
        // is finishing.
        Activity activity = (Activity) getContext();
        if (activity.isFinishing()) {
            return;
        }
        if (admin) {
            showChairAdminMenu(chairId, mute, activity);
        } else {
            showChairOwnerMenu(chairId, mute, sitResult, activity);
        }
    }

    private void showChairOwnerMenu(final int chairId, final boolean mute, final int sitResult, Activity activity) {

        // The switch below matches this order: 0 take the seat, 1 opt, 2 lock, 3 lock all, 4 the
        // mic toggle, 5 cancel. Item 4's label follows mute: when mute is true it shows close_mic,
        // and choosing it sends !mute.
        final String[] chairOptions = {activity.getString(R.string.room_chair_operation_up), activity.getString(R.string.room_chair_operation_opt),
                activity.getString(R.string.room_chair_operation_lock), activity.getString(R.string.room_chair_operation_lockall),
                activity.getString(mute ? R.string.close_mic : R.string.open_mic), activity.getString(R.string.cancel)};
        final ChairOperationDialog dialog = new ChairOperationDialog(activity, chairOptions, activity.getString(R.string.room_chair_name, chairId));
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // A sitResult of exactly 1 sends a seat request; any other value seats the
                        // current user straight away with their own user id.
                        if (sitResult == 1) {
                            ((UserChairPresenter) getPresenter()).requestSitChair(chairId);
                        } else {
                            ((UserChairPresenter) getPresenter()).sitChair(chairId, ((UserChairPresenter) getPresenter()).getMyUserId());
                        }
                        break;
                    case 1:
                        ((UserChairPresenter) getPresenter()).sendChairEvent(chairId);
                        break;
                    case 2:
                        ((UserChairPresenter) getPresenter()).setChairStatus(chairId, 1);
                        break;
                    case 3:
                        ((UserChairPresenter) getPresenter()).showChairGrid();
                        break;
                    case 4:
                        ((UserChairPresenter) getPresenter()).requestChairStatus(chairId, !mute);
                        break;
                    default:
                }
                // Every choice, cancel included, closes the menu after its action.
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void showChairAdminMenu(final int chairId, boolean locked, Activity activity) {
        // Positions map to 0 unlock (setChairStatus with 0, where the owner menu's lock sends 1),
        // 1 unlock all, 2 opt and 3 cancel.
        final String[] chairOptions = {activity.getString(R.string.room_chair_operation_unlock),
                activity.getString(R.string.room_chair_operation_unlockall),
                activity.getString(R.string.room_chair_operation_opt), activity.getString(R.string.cancel)};
        final ChairOperationDialog dialog = new ChairOperationDialog(activity, chairOptions, activity.getString(R.string.room_chair_name, chairId));
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ((UserChairPresenter) getPresenter()).setChairStatus(chairId, 0);
                        break;
                    case 1:
                        ((UserChairPresenter) getPresenter()).hideChairGrid();
                        break;
                    case 2:
                        ((UserChairPresenter) getPresenter()).sendChairEvent(chairId);
                        break;
                    default:
                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    @Override
    public void showEmoji(EmojiConfigData.EmojiBean emojiBean, int targetId, int type) {
        // type is used as the seat's child index; an index outside the current child count is
        // ignored without any error.
        if (chairRecyclerView != null && type >= 0 && type < chairRecyclerView.getChildCount()) {
            View view = chairRecyclerView.getChildAt(type);
            if (view != null) {
                EmojiView emojiView = view.findViewById(R.id.emojiImage);
                emojiView.showEmoji(emojiBean, targetId);
            }
        }
    }

    @Override
    public void showBroadcastEmoji(RoomMessages3.EmotionInfo emotionInfo, RoomMessages3.EmotionMessage emotionMessage, int type) {
        if (chairRecyclerView != null && type >= 0 && type < chairRecyclerView.getChildCount()) {
            View view = chairRecyclerView.getChildAt(type);
            if (view != null) {
                EmojiView emojiView = view.findViewById(R.id.emojiImage);
                emojiView.showEmotion(emotionInfo, emotionMessage);
            }
        }
    }


    /**
     * dargon and chairIndex are passed through unchanged to the seat's EmojiView, which decides
     * what to show.
     */
    @Override
    public void showDragonBall(boolean visible, int[] dargon, int chairIndex, int type) {
        if (chairRecyclerView != null && type >= 0 && type < chairRecyclerView.getChildCount()) {
            View view = chairRecyclerView.getChildAt(type);
            if (view != null) {
                EmojiView emojiView = view.findViewById(R.id.emojiImage);
                emojiView.showDragonBall(visible, dargon, chairIndex);
            }
        }

    }

    @AfterPermissionGranted(448)
    public void applyAudioPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.RECORD_AUDIO};
            if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                PermissionDialogUtil.showPermissionDialog((Activity) getContext(), BaseApp.getContext().getString(R.string.permission_mic),
                                                          448, perms);
            }
        }
    }

    @Override
    public void setGvPlayersVisibility(boolean visible) {
        if (visible) {
            if (chairRecyclerView.getVisibility() != View.VISIBLE) {
                chairRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (chairRecyclerView.getVisibility() == View.VISIBLE) {
                chairRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateChairsIfVisible(List<ChairBean> chairBeans) {
        if (chairRecyclerView.getVisibility() == View.VISIBLE && chairAdapter != null) {
            chairAdapter.setChairs(chairBeans);
        }
    }

    @Override
    public void chairSoundUpdate(RoomMessages3.ChairInfo chair) {
        RoomMessages3.PlayerInfo3 playerInfo = chair.player;
        if (chairRecyclerView != null) {
            // Unlike the other per-seat methods, the index is not range-checked. getChildAt gives
            // null when the index is out of range, which the null check covers, but any child that
            // is not a RoomChairItemView would fail the cast.
            int position = chair.id;
            RoomChairItemView childView = (RoomChairItemView) chairRecyclerView.getChildAt(position);
            if (childView != null) {
                if (playerInfo != null) {
                    boolean isSpeaking = false;
                    if (!soundThrottle.isThrottled(3000)) {
                        Logger.info("RoomService_RoomSoundTag",
                                 "RoomChairsView--chairSoundUpdate userId: %d, chairBanSpeak: %b , chairSpeakOnoff: %b , soundOnoff: %b , accompanyOnoff: %b , chairPosition:  %d",
                                 playerInfo.id,
                                 chair.player.chairBanSpeak,
                                 chair.player.chairSpeakOnoff,
                                 chair.player.soundOnoff,
                                 chair.player.accompanyOnoff,
                                 position);
                    }
                    // The frame and the speaking indicator are decided apart: a player with
                    // chairBanSpeak set gets the frame shown while setIsSpeaking(false) still
                    // turns the indicator off.
                    if (chair.player.chairBanSpeak || chair.statusSpeak == 1) {
                        isSpeaking = true;
                    }

                    if (childView.frameImage != null) {
                        childView.frameImage.setVisibility(isSpeaking ? View.VISIBLE : View.GONE);
                    }
                    // The rules in order: a ban forces the indicator off; otherwise, if either
                    // chairSpeakOnoff or accompanyOnoff is set, the indicator follows soundOnoff;
                    // otherwise it is off. For example, with no ban, chairSpeakOnoff false,
                    // accompanyOnoff true and soundOnoff true, the seat shows as speaking.
                    if (playerInfo.chairBanSpeak) {
                        childView.setIsSpeaking(false);
                    } else if (playerInfo.chairSpeakOnoff) {
                        childView.setIsSpeaking(playerInfo.soundOnoff);
                    } else if (playerInfo.accompanyOnoff) {
                        childView.setIsSpeaking(playerInfo.soundOnoff);
                    } else {
                        childView.setIsSpeaking(false);
                    }
                } else {
                    // An empty seat always clears both the indicator and the frame.
                    childView.setIsSpeaking(false);

                    if (childView.frameImage != null) {
                        childView.frameImage.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void updateChairEffect(long playerId, List<EffectGroup.Effect> effects, int chairPosition) {

        Logger.warn(logTag, "svg刷新 updateChairEffect playerId " + playerId + " chairPosition = " + chairPosition);
        if (chairRecyclerView != null && chairPosition >= 0 && chairPosition < chairRecyclerView.getChildCount()) {
            View view = chairRecyclerView.getChildAt(chairPosition);
            // playerId only appears in the log; effects are shown on whichever seat view sits at
            // chairPosition.
            if (view instanceof RoomChairItemView) {
                ((RoomChairItemView) view).showEffects(effects, true);
            }
        }
    }

    @Override
    public void refreshChair(int chairId, boolean locked) {
        // The bean is read from the presenter before the range check, and the presenter rebinds
        // that one visible seat view without notifying the adapter.
        ChairBean info = ((UserChairPresenter) getPresenter()).getChairInfo(chairId);
        if (chairRecyclerView != null && chairId >= 0 && chairId < chairRecyclerView.getChildCount()) {
            View view = chairRecyclerView.getChildAt(chairId);
            if (view instanceof RoomChairItemView) {
                RoomChairItemView chairView = (RoomChairItemView) view;
                ((UserChairPresenter) getPresenter()).bindChairView(chairView, info, chairId);
            }
        }
    }

    @Override
    public void showChairOperationMenu(boolean admin, boolean mute, int chairId, int sitResult) {
        showChairMenu(admin, mute, chairId, sitResult);
    }

    @Override
    public void notifyChairsChanged() {
        if (chairRecyclerView != null) {
            // Rebinds every seat from the adapter's current list.
            chairAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshChairCharm(int position) {
        if (chairRecyclerView != null && position < chairRecyclerView.getChildCount() && position >= 0) {
            View chairView = chairRecyclerView.getChildAt(position);
            // Nothing is updated unless the presenter has seat charm switched on.
            if (((UserChairPresenter) getPresenter()).isOpenChairCharm() && chairView instanceof RoomChairItemView) {
                updateChairCharm((RoomChairItemView) chairView, position);
            }
        }
    }

    @Override
    public void showTipDialog(String msg) {
        // The confirm listener dismisses this one shared instance, so it only has to be set once.
        if (confirmDialog == null) {
            confirmDialog = new CertificationDialog(getContext());
            confirmDialog.setMessage(msg);
            confirmDialog.setPositiveText("确认");
            confirmDialog.setHideCancel(true);
            confirmDialog.setOnConfirmListener(new SecondaryActionCallback() {
                @Override
                public void onAction() {
                    confirmDialog.dismiss();
                }
            });
        }

        confirmDialog.setMessage(msg);

        // A call made while the dialog is already showing only swaps its message.
        if (!getActivity().isActivityDestroyed() && !confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    public void showChairPopupByPlayer(long playerId) {
        // A playerId of zero or less, or a player the presenter cannot find on a seat, shows
        // nothing.
        if (chairAdapter != null && playerId > 0) {
            int position = ((UserChairPresenter) presenter).findChairPositionByPlayerId(playerId);
            if (position >= 0 && position < chairAdapter.getItemCount()) {
                View chairView = chairRecyclerView.getChildAt(position);
                if (chairView instanceof RoomChairItemView) {
                    // The popup is built once against the first anchor it gets; later shows pass
                    // the current seat as the anchor to showAsDropDown.
                    if (charmPopup == null) {
                        charmPopup = new ChairWelcomePopup(getContext(), chairView, ViewGroup.LayoutParams.WRAP_CONTENT,
                                                           ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // The x offset centres a dip2px(78) span within the seat's width: the whole
                    // screen for seat 0, a quarter of it for the others. If the screen is 1080 px
                    // and dip2px(78) gives 234, seat 0 gets (1080 − 234) / 2 = 423 and other seats
                    // (270 − 234) / 2 = 18. The negative y moves the popup up from below the
                    // anchor by the anchor's height plus dip2px(17), which puts it above the seat.
                    if (position == 0) {
                        charmPopup.showAsDropDown(chairView, (DisplayUtil.getScreenWidth(getContext()) - KerryEnvironment.dip2px(78)) / 2,
                                                  -(chairView.getHeight() + KerryEnvironment.dip2px(17)));
                    } else {
                        int viewWidth = DisplayUtil.getScreenWidth(getContext()) / 4;
                        int viewX = (viewWidth - KerryEnvironment.dip2px(78)) / 2;
                        charmPopup.showAsDropDown(chairView, viewX, -(chairView.getHeight() + KerryEnvironment.dip2px(17)));
                    }
                }
            }
        }
    }

    @Override
    public void hideChairPopup(int position) {
        if (charmPopup != null) {
            // Only positions 0 and 2 close the popup; any other position leaves it showing.
            if ((position == 0 || position == 2) && charmPopup.isShowing()) {
                charmPopup.dismiss();
            }
        }
    }

    private void updateChairCharm(RoomChairItemView itemView, int position) {
        if (((UserChairPresenter) getPresenter()).isOpenChairCharm()) {
            ChairBean chairBean = ((UserChairPresenter) getPresenter()).getChairInfo(position);
            // A seat without a bean, chair or player hides the charm with INVISIBLE, so it keeps
            // its space. Turning charm off removes it with GONE.
            if (chairBean == null || chairBean.getChair() == null || chairBean.getChair().player == null) {
                if (itemView.charmView != null) {
                    itemView.charmView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (itemView.charmView != null) {
                    itemView.charmView.setVisibility(View.VISIBLE);
                }
                if (itemView.charmView != null) {
                    itemView.charmView.setCharmValue(chairBean.getChair().chairCharm);
                }
            }
        } else {
            if (itemView.charmView != null) {
                itemView.charmView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setAssistModeVisible(boolean useless, int chairIndex) {
        if (chairRecyclerView != null && chairIndex >= 0 && chairIndex < chairRecyclerView.getChildCount()) {
            View chairView = chairRecyclerView.getChildAt(chairIndex);
            if (chairView instanceof RoomChairItemView) {
                RoomChairItemView chairItemView = (RoomChairItemView) chairView;
                // The first argument is passed through as the seat's assist-mode visibility.
                chairItemView.setAssistModeVisible(useless);
            }
        }
    }

    @Override
    public void jumpToUserInfo(int chairIndex, long playerId) {
        Activity activity = (Activity) getContext();
        // chairIndex is not used; the event carries only playerId and true, and nothing is posted
        // while the activity is finishing.
        if (!activity.isFinishing()) {
            CoreEvents.post(new EnterRoomKit.EnterOptions(playerId, true));
        }
    }

    @Override
    public void onChairClick(int payResult) {
        if (operationDialog != null) {
            // This view takes the value as the dating dialog's confirmed count; if no dialog has
            // been opened yet, the value is dropped.
            operationDialog.setConfirmedCount(payResult);
        }
    }

    @Override
    public void onPlayerChanged(long playerId) {

    }

    @Override
    public void onAccompanyChanged(boolean visible) {

    }


    @Override
    public void onDestroyView2() {
        super.onDestroyView2();
        // The dialog is dismissed and dropped so it cannot outlive the view.
        if (this.operationDialog != null) {
            this.operationDialog.dismiss();
            this.operationDialog = null;
        }

        releaseHoldSit();
    }

    /**
     * 释放资源
     */
    private void releaseHoldSit() {
        if (holdSitDialog != null) {
            holdSitFlag = false;
            holdSitDialog = null;
        }
    }

    /**
     * 布局完成后延迟上报座位坐标
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.debug("RoomChairsView", "onLayout changed=%b, mIsEnterRoomSuccess=%b"
                , changed, enterRoomSuccess);
        // This runs on every layout pass, whether or not anything changed, and each pass posts its
        // own report. The 200 ms delay lets the seat views finish laying out before their
        // positions are read.
        if (enterRoomSuccess) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showChairEnterEffects();
                }
            }, 200);
        }
    }

    @Override
    public void onPlayerLeft(long playerId) {

    }

    @Override
    public void onRoomReset() {

    }


    /**
     * 上报前9个座位的屏幕坐标
     */
    private void showChairEnterEffects() {
        if (chairRecyclerView != null) {
            // Nine children covers the full-width first seat plus the two four-seat rows below it.
            for (int i = 0; i < 9; i++) {
                View chairView = chairRecyclerView.getChildAt(i);
                if (chairView instanceof RoomChairItemView) {
                    RoomChairItemView roomChairItemView = (RoomChairItemView) chairView;
                    View view = roomChairItemView.badgeImage;
                    Rect rect = new Rect();
                    // With no badge image the rectangle stays at zero, x comes out as −dip2px(4),
                    // and the check below skips that seat.
                    if (view != null) {
                        view.getGlobalVisibleRect(rect);
                    }
                    ChairCoordinateBean bean = new ChairCoordinateBean();
                    // For example, a badge whose left edge is at 100 px gives x = 100 − 12 = 88 if
                    // dip2px(4) is 12. Only seats with both x and y above zero are posted, so
                    // badges off screen or against the top or left edge are not reported.
                    int x = rect.left - KerryEnvironment.dip2px(4);
                    int y = rect.top;
                    if (x > 0 && y > 0) {
                        bean.setX(x);
                        bean.setY(y);
                        CoreEvents.post(new ChairCoordinates.ChairPosition(i, bean));
                        Logger.debug("RoomChairsView", " onLayout %d, x=%d, y=%d", i, x, y);
                    }
                }
            }
        }
    }


    @Override
    public void resetDatingView() {
        ((UserChairPresenter) getPresenter()).updateDatingView();
    }

    @Override
    public void setDatingStartIconVisibility(int visibility) {
        if (datingStartView != null) {
            datingStartView.setVisibility(visibility);
        }
    }

    @Override
    public void setDatingContainerVisibility(int visibility) {
        if (datingChooseView != null) {
            datingChooseView.setVisibility(visibility);
        }
    }

    @Override
    public void setDatingStartIconBackground(int resId) {
        if (datingStartView == null) {
            return;
        }
        datingStartView.setBackgroundResource(resId);
        // The label is chosen from the background: date_publish_result gets dating_publish_result,
        // and every other resource gets dating_start_choice.
        datingStartView.setText(resId == R.drawable.date_publish_result ? R.string.dating_publish_result : R.string.dating_start_choice);
    }

    @Override
    public void setTvDatingCountVisibility(int visibility) {

    }

    @Override
    public void setDatingStartIconClickble(boolean clickble) {
        if (datingStartView != null) {
            datingStartView.setClickable(clickble);
        }
    }
}
