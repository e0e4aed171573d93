package com.telbenia.app.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.gift.api.IGiftModuleService;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.draw.DrawController;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.room.plugin.cake.CakeView;
import com.telbenia.app.room.enter.flow.EnterFlowMarkers;
import com.telbenia.app.room.enter.params.EnterRoomParams;
import com.telbenia.app.room.home.RoomHomeFragment;
import com.telbenia.app.room.home.chair.intimatechair.LevelUpDialog;
import com.telbenia.app.room.rank.RoomRankFragment;
import com.dalvenix.core.CoreEvents;
import com.telbenia.app.gift.service.GiftServiceData;
import com.telbenia.telbenia.service.room.bean.PlayerBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.telbenia.app.room.home.operation.rankmic.MicSeatSelectionDialog;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.selvano.SelvaNoRegistry;
import com.selvano.ViewAttachable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice room screen (route /room/RoomView/RoomActivity). It hosts RoomHomeFragment (chairs,
 * chat, bottom bar) and the gift and cake layers, and asks RoomPresenter to enter the room named
 * by the EnterRoomParams it was started with. Minimising only closes the screen: the room stays
 * joined until leaveRoom, and entering the same room again reopens it.
 */
public class RoomActivity extends MVPBaseActivity<RoomView, RoomPresenter> implements RoomView {
    private static final String TAG = "RoomActivity";
    private ImageView roomBackground;
    private BaseViewStub giftStub;
    private BaseViewStub cakeStub;
    private View giftView;
    private View cakeView;
    /** The registered view hooks (SelvaNoRegistry: the gift effects), on this screen's root. */
    private final List<ViewAttachable> viewHooks = new ArrayList<>();

    /**
     * Opens the room screen for params; RoomNavigator decides beforehand whether a room must be
     * left first.
     */
    public static void start2(EnterRoomParams params) {
        Context context = BaseApp.gStack.getResumedActivity();
        if (context == null) {
            context = BaseApp.gContext;
        }
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra(EnterRoomParams.EXTRA_KEY, params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected RoomPresenter createPresenter() {
        return new RoomPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.room_activity;
    }

    @Override
    public void findView() {
        roomBackground = findViewById(R.id.ivRoomBackground);
        giftStub = findViewById(R.id.room_gift_stub);
        cakeStub = findViewById(R.id.room_cake_stub);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreEvents.register(this);
        DrawController.get().attach(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.room_home_container, new RoomHomeFragment())
                    .commitNow();
        }
        ViewParent root = roomBackground.getParent();
        for (Class<? extends ViewAttachable> hook : SelvaNoRegistry.getInstance().getListeners()) {
            try {
                ViewAttachable view = hook.newInstance();
                view.attachTo((ViewGroup) root);
                viewHooks.add(view);
            } catch (ReflectiveOperationException e) {
                CoreEvents.reportError("RoomActivity view hook %s", e);
            }
        }
        enterRoom(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        enterRoom(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    private void enterRoom(Intent intent) {
        EnterRoomParams params = intent.getParcelableExtra(EnterRoomParams.EXTRA_KEY);
        if (params == null) {
            Logger.info(TAG, "no room to enter");
            finish();
            return;
        }
        getPresenter().enterRoom(params);
    }

    /**
     * Back closes an open panel first (the gift panel, the cake panel, the rank panel); with none
     * open it minimises the room.
     */
    @Override
    public void onBackPressedSupport() {
        if (giftView != null && giftView.getVisibility() == View.VISIBLE) {
            hideGiftView();
        } else if (cakeView != null && cakeView.getVisibility() == View.VISIBLE) {
            hideCakeDialog();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            minimizeRoom();
        }
    }

    @Override
    protected void onDestroy() {
        CoreEvents.unregister(this);
        for (ViewAttachable hook : viewHooks) {
            hook.release();
        }
        DrawController.get().detach(this);
        super.onDestroy();
    }

    /**
     * Toolbox "minimise": the screen closes, the room and its voice stay joined.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMinimizeRoom(EnterFlowMarkers.OpenMarker marker) {
        minimizeRoom();
    }

    /**
     * Toolbox "exit": leaves the room; the leave posts the event that finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitRoom(EnterFlowMarkers.CloseMarker marker) {
        getPresenter().exitRoom();
    }

    private void minimizeRoom() {
        finish();
    }

    @Override
    public void finishRoomUi() {
        finish();
    }

    @Override
    public void setRoomSetting(int setting) {
    }

    @Override
    public void onJoinResult(int resultCode, String msg) {
        ViewGroup cakePendant = findViewById(R.id.room_cake_pendant);
        if (resultCode == 0) {
            // the room's gifts, by which the gift panel's bag tab lists the bag
            getPresenter().queryRoomGift2(ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId());
            if (cakePendant.getChildCount() == 0) {
                // the room's cake pendant; its tap opens the cake panel (showCakeDialog)
                cakePendant.addView(new CakeView(this));
            }
        } else if (resultCode == ERR_ROOM_PASSWORD && !isFinishing()) {
            // a locked room: the person types its password (room/setting/PasswordDialog) and enters
            // with it; a wrong one is refused again with the same prompt, cancel leaves
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg);
            }
            final EnterRoomParams params = getIntent().getParcelableExtra(EnterRoomParams.EXTRA_KEY);
            final com.telbenia.app.room.setting.PasswordDialog dialog = new com.telbenia.app.room.setting.PasswordDialog(this);
            dialog.showWithCallback(new kotlin.jvm.functions.Function2<Boolean, String, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(Boolean ok, String password) {
                    dialog.dismiss();
                    if (ok && params != null) {
                        getPresenter().requestEnterRoom(params, password);
                    } else {
                        ServiceHelper.getService(RoomNavigator.class).leaveRoom();
                        finish();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
        } else {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg);
            }
            ServiceHelper.getService(RoomNavigator.class).leaveRoom();
            finish();
        }
    }

    /** The server's refusal of a locked room entered without its password or with a wrong one. */
    private static final int ERR_ROOM_PASSWORD = 240005;

    /** 抱上麦 from a player's card: the seat picker opens for that player (uid, his name), as from the mic queue. */
    @Override
    public void showEnterNotice(long uid, String notice) {
        new MicSeatSelectionDialog().showSeatPicker(this, uid, notice == null ? "" : notice);
    }

    @Override
    public void showIntimateLevelUp(IntimateBase.IntimateDetailHolder tempLatest) {
        new LevelUpDialog(this, new SpannableString(getString(R.string.room_intimate_level_up))).show();
    }

    @Override
    public void showUserProfile(UserInfo mTargetUser) {
        PlayerBean player = null;
        if (mTargetUser != null) {
            player = new PlayerBean();
            player.setId(mTargetUser.getId());
            player.setName(mTargetUser.getName());
            player.setIcon(mTargetUser.getIcon());
            player.setSex(mTargetUser.getSex());
            player.setCharmLevel(mTargetUser.getCharmLevel());
            player.setWealthLevel(mTargetUser.getWealthLevel());
        }
        showGift(player);
    }

    @Override
    public void showMateChoiceResult(RoomMessages3.MatchInfo gift) {
    }

    @Override
    public void showRoomData(RoomMessages3.PlayerInfo3 info) {
        ServiceHelper.getService(IGiftModuleService.class).setGiftReceiver(info);
        PlayerBean player = null;
        if (info != null) {
            player = new PlayerBean();
            player.setId(info.id);
            player.setName(info.name);
            player.setIcon(info.icon);
            player.setCharmLevel(info.charmLevel);
            player.setWealthLevel(info.wealthLevel);
        }
        showGift(player);
    }

    @Override
    public void setRoomTab(boolean b) {
    }

    @Override
    public void refreshUserList() {
    }

    @Override
    public void setMicEnabled(boolean isEnabled) {
    }

    /** The tool bar's back (RoomPresenter.onHalfCloseClickedAction): the room closes to its bubble. */
    @Override
    public void collapseToolbar() {
        minimizeRoom();
    }

    @Override
    public void showDefaultGift() {
        showGift(null);
    }

    /** Opens the gift panel with this receiver chosen, or with none (the seated players listed). */
    private void showGift(PlayerBean receiver) {
        if (giftView == null) {
            giftView = ServiceHelper.getService(IGiftModuleService.class).createGiftView(this, giftStub);
        }
        giftStub.setVisibility(View.VISIBLE);
        CoreEvents.postSticky(new GiftServiceData.PlayerHolder(receiver));
    }

    @Override
    public void hideGiftView() {
        if (giftView != null) {
            giftStub.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCakeDialog() {
        if (cakeView == null) {
            // the cake panel (CakeDialog), opened by a tap on the cake pendant
            cakeView = ServiceHelper.getService(RoomNavigator.class).createCakeDialog(this, cakeStub);
        } else {
            cakeStub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCakeDialog() {
        if (cakeView != null) {
            cakeStub.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMusicPlayer() {
    }

    @Override
    public void hideMusicPlayer() {
    }

    @Override
    public void refreshBackground() {
        getPresenter().applyRoomBackground(roomBackground);
    }

    @Override
    public void showRoomRank() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.room_rank_container, new RoomRankFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
