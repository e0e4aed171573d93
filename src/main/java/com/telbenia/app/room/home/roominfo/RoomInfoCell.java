/*
 * Bottom dialog showing the current room's name, display ID, cover, favorite state, admin and
 * super admin names, owner, gift flow, collect count and recent PK history. bindView fills what
 * the room session already holds, sends the PK history request, and calls start() on the room
 * basic manager. The PK result comes back through HistoryCallback and HistoryBinder. Admin data
 * and favorite changes arrive as event bus pushes, handled on the main thread only while the
 * dialog is attached. The manage button and gift count appear only when canManageRoom is true.
 */
package com.telbenia.app.room.home.roominfo;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.room.session.PlayerState;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.RoomConstants;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.home.pk.RoomPkPresenter;
import com.telbenia.app.room.home.pk.RoomPkRecordActivity;
import com.telbenia.app.utils.SpanUtil;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.app.widgets.flowlayout.FlowLayoutParent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;

import app.room.RoomMessages3.PlayerInfo3;
import app.room.RoomMessages3.RoomActionResult;
import app.room.RoomMessages3.RoomData;
import app.room.RoomMessages.RoomAdminList;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ###description:房间信息弹窗（房间设置及管理，有管理权限时才能操作）
 */
public final class RoomInfoCell extends BottomViewDialog {

    /**
     * Replaced on every bindView by initPkPanel; the request it sends keeps this dialog reachable
     * through HistoryCallback.
     */
    private RoomPkPresenter pkPanel;

    public RoomInfoCell(Context context) {
        super(context);
    }

    // 供 HistoryBinder 访问 buildHistoryText
    public static final CharSequence historyTextFor(RoomInfoCell cell, List<Integer> records) {
        return cell.buildHistoryText(records);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_info_cell;
    }

    @Override
    public void bindView(ViewHolder vh) {
        // Runs the whole initial fill; admin, owner, gift and collect-count views are only set
        // later, when onAdminList receives a push.
        loadRoomInfo();
    }

    @Override
    public void onAttachedToWindow() {
        // Registered only while attached, so the @Subscribe pushes below reach views that are on
        // screen; before super, whose onShowPrepare sends the request that onAdminList answers.
        CoreEvents.register(this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistered after super so pushes stop once the dialog leaves the window; a later
        // attach registers again.
        CoreEvents.unregister(this);
    }

    private void loadRoomInfo() {
        // The favorite flag shown is whatever the session holds at bind time; collectPush later
        // updates both the session and the button.
        RoomBaseInfo roomBaseInfo = SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo();
        //设置收藏按钮外观
        updateCollectButton(roomBaseInfo.isFavorite());

        //获取最近的pk记录
        initPkPanel();

        //房间头部（房间名等）
        bindRoomHeader();

        //调用房间基础管理器刷新房间信息
        setInternalDismissListener();
    }


    private void initPkPanel() {
        pkPanel = new RoomPkPresenter();
        if (pkPanel != null) {
            // HistoryCallback ignores a null result, which leaves the history views as they are.
            pkPanel.getRecentlyPkResult(new HistoryCallback(this));
        }

    }

    public final void setInternalDismissListener() {
        // Only calls start(); the collect button's click is what calls reset() on the same
        // manager.
        SC.get(RoomServiceApi.class).getRoomBasicMgr().start();
    }

    // Push: 房间管理员列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAdminList(RoomBeans.InfoHolder event) throws Throwable {
        Logger.info(RoomConstants.ENTER_ROOM_LOG_TAG, "onAdminList push——》 " + event);

        RoomAdminList res;
        // Every admin, gift, owner and collect view below is refreshed from this one
        // RoomAdminList.
        res = event.getInfo();
        bindAdminInfo(res);
    }


    // 设置房间管理员信息
    private void bindAdminInfo(final RoomAdminList res) throws Throwable {
        // 设置管理员信息
        //获取房间管理员列表   Json字段：adminPlayers
        List adminList = kotlin.collections.ArraysKt.toList(res.adminPlayers);
        // The max counts are narrowed to int for the count labels; for example, 2 admins with a
        // max of 5 gives "2/5".
        int adminMax = (int) res.maxAdminPlayersNum;
        String manageItemMaxTxt = getContext().getString(R.string.admin);
        TextView manageItemTxt = this.viewHolder.getView(R.id.manageItemTxt);
        FlowLayoutParent flexboxLayout = this.viewHolder.getView(R.id.flexboxLayout);
        // The long literal casts to the ARGB int 0xFFBFBEDA, the same color as #BFBEDA in
        // updateCollectButton; it colors the admin, super admin and owner names.
        int manageColor = (int) 4290756314L;
        String manageNumTxt = kotlin.collections.ArraysKt.toList(res.adminPlayers).size() + "/" + adminMax;
        TextView manageNum = this.viewHolder.getView(R.id.manageNum);
        this.fillPlayerList(adminList, adminMax, manageItemMaxTxt, manageItemTxt, flexboxLayout, manageColor, false, manageNumTxt, manageNum);

        //获取超级管理列表
        List superAdminList = kotlin.collections.ArraysKt.toList(res.superAdminPlayers);
        int superAdminMax = (int) res.maxSuperAdminPlayersNum;
        String superManageItemMaxTxt = getContext().getString(R.string.super_admin);
        TextView superManageItemMaxTxtTxt = this.viewHolder.getView(R.id.superManageItemTxt);
        FlowLayoutParent superManageFlexBoxLayout = this.viewHolder.getView(R.id.superFlexBoxLayout);
        String superManageNumTxt = kotlin.collections.ArraysKt.toList(res.superAdminPlayers).size() + "/" + superAdminMax;
        TextView superManageNum = this.viewHolder.getView(R.id.superManageNum);
        // Same fill as the admin row, but with needClick true, so only super admin names react to
        // clicks.
        this.fillPlayerList(superAdminList, superAdminMax, superManageItemMaxTxt, superManageItemMaxTxtTxt, superManageFlexBoxLayout, manageColor, true, superManageNumTxt, superManageNum);

        //礼物数量
        String flowingCount;
        // Above 10000, the count is shown in units of 10000 with one decimal and a "w" suffix:
        // 12345 gives 1.2345 * 10 = 12.345, rounded to 12, divided by 10, so "1.2w". Exactly 10000
        // falls to the "k" branch and shows as "10.0k".
        if (res.flowing > 10000) {
            flowingCount = String.valueOf(kotlin.math.MathKt.roundToInt(res.flowing / 10000F * Math.pow(10.0,  1.0)) / Math.pow(10.0,  1.0)) + "w";
            ((TextView)this.viewHolder.getView(R.id.giftCount)).setText(flowingCount);
        }else if (res.flowing > 1000) {
            // Above 1000 up to 10000, the same rounding uses 1000: 2560 gives 25.6, rounded to 26,
            // so "2.6k", while 9999 rounds up to "10.0k". 1000 and below are printed unchanged.
            flowingCount = String.valueOf(kotlin.math.MathKt.roundToInt(res.flowing / 1000F * Math.pow(10.0,  1.0)) / Math.pow(10.0,  1.0)) + "k";
            ((TextView)this.viewHolder.getView(R.id.giftCount)).setText(flowingCount);
        }else {
            ((TextView)this.viewHolder.getView(R.id.giftCount)).setText(String.valueOf(res.flowing));
        }

        //房主信息
        TextView channelOwnerView = this.viewHolder.getView(R.id.channelOwnerName);
        //房主名
        ((TextView)this.viewHolder.getView(R.id.channelOwnerName)).setText(res.owner.nickName);

        //房主名颜色
        TextView ownerView = channelOwnerView;
        // Replaces the plain name set just above with the same name in the management color.
        CharSequence ownerText = (new SpanUtil()).concatText(new CharSequence[]{(new SpanUtil()).colorText(res.owner.nickName, manageColor)});
        ownerView.setText(ownerText);


        //点击房主名后发送事件并关闭弹窗
        this.viewHolder.getView(R.id.channelOwnerName).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // res is captured, so the click uses the owner from the push that built this
                // listener; each later push sets a fresh listener.
                if (RoomInfoCell.this.getContext() != null) {
                    long uid = res.owner.playerId;
                    CoreEvents.post(new EnterRoomKit.EnterOptions(uid, true));
                    RoomInfoCell.this.dismiss();
                }
            }
        });

        //点击pkRecordIv 跳转主播pk记录详情
        ((ImageView)this.viewHolder.getView(R.id.pkRecordIv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The room ID is read from the session at click time, not taken from the push.
                long roomId = SC.get(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId();
                RoomPkRecordActivity.Companion.launch(getContext(), roomId);
            }
        });

        //收藏人数
        TextView collectCount = this.viewHolder.getView(R.id.collectionCount);
        collectCount.setText(String.valueOf(res.collectNum));
    }

    /**
     * 判断当前用户是否可操作房间设置及房管
     */
    public final boolean canManageRoom() {
        // Decides the visibility of both the manage button and the gift count layout in
        // bindRoomHeader.
        PlayerState masterInfo = SC.get(RoomServiceApi.class).getRoomSession().getRoomStatus();
        // True for role 40 or 15, or for the room owner.
        return masterInfo.getAdminType() == 40 || masterInfo.getAdminType() == 15 || masterInfo.isRoomOwner();
    }

    // 返回房间头信息
    private void bindRoomHeader() {
        RoomStateProvider roomSession = SC.get(RoomServiceApi.class).getRoomSession();
        RoomBaseInfo baseInfo = roomSession.getRoomBaseInfo();

        //房间名
        TextView roomName = viewHolder.getView(R.id.roomName);
        roomName.setText(baseInfo.getRoomName());

        //房间号
        String roomId = baseInfo.getRoomId2() == 0L ?
                String.valueOf(baseInfo.getRoomId()) : String.valueOf(baseInfo.getRoomId2());
        // The roomId text above falls back to getRoomId() when getRoomId2() is 0.
        TextView channelId = viewHolder.getView(R.id.roomId);
        channelId.setText(getContext().getString(R.string.room_id_is, roomId));

        //房间图片
        ImageLoaderHolder.getInstance().loadSizedImage((ImageView) viewHolder.getView(R.id.roomImg),
                8, R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildThumbnailUrl(baseInfo.getRoomCover(), 1));

        //房间管理
        if (canManageRoom()) {
            viewHolder.getView(R.id.btnManager).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.giftCountLayout).setVisibility(View.VISIBLE);

            viewHolder.getView(R.id.btnManager).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    //获取自己的id
                    ProfileInfo profileInfo = SC.get(UserServiceApi.class).getUserSession().getProfile();
                    // The current user's ID is read from the user session at click time.
                    long userId = profileInfo.getId();

                    SC.get(RoomServiceApi.class).getRoomSession().getRoomInfo();

                    //房间管理入口
                    ARouter.getInstance()
                            .build("/room/roomSettings/RoomSettingActivity")
                            .withLong("userId", userId)
                            .navigation(getContext());
                }
            });
        } else {
            viewHolder.getView(R.id.btnManager).setVisibility(View.GONE);
            viewHolder.getView(R.id.giftCountLayout).setVisibility(View.GONE);

        }

    }

    /**
     * Rebuilds one name row. It clears the flow layout, writes countStr into countTxt, then adds
     * one wrap-content TextView per player, each colored with the given color.
     */
    private void fillPlayerList(final List<PlayerInfo3> players, int maxCount, String tag, TextView textView, FlowLayoutParent wrapLayout, int color, boolean needClick, String countStr, TextView countTxt) {
        wrapLayout.removeAllViews();
        countTxt.setText(countStr);
        // Index of the last name, which gets no " · " separator; with an empty list it is -1 and
        // the loop adds nothing.
        int maxIndex = players.size() - 1;

        int i = 0;
        for(int valuesSize = players.size(); i < valuesSize; ++i) {
            TextView managerItem = new TextView(this.getContext());
            managerItem.setTextSize(14.0F);
            if (i == maxIndex) {
                managerItem.setText((new SpanUtil()).concatText(new CharSequence[]{(new SpanUtil()).colorText(players.get(i).nickName, color)}));
            } else {
                managerItem.setText((new SpanUtil()).concatText(new CharSequence[]{(new SpanUtil()).colorText(players.get(i).nickName, color), (new SpanUtil()).colorText(" · ", (int) 4290756314L)}));
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            managerItem.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            // Only the super admin call passes true, so admin names take no clicks.
            if (needClick) {
                // Copied to a final local so each listener keeps its own index; players is read
                // again at click time.
                final int manage = i;
                managerItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (RoomInfoCell.this.getContext() != null) {
                            // As with the owner name, the click posts EnterOptions with this
                            // player's ID and true, then dismisses the dialog.
                            long manageId = ((PlayerInfo3) players.get(manage)).playerId;
                            CoreEvents.post(new EnterRoomKit.EnterOptions(manageId, true));
                            RoomInfoCell.this.dismiss();
                        }
                    }
                });
            }

            wrapLayout.addView((View) managerItem, (ViewGroup.LayoutParams) layoutParams);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void collectPush(final RoomActionResult res) {
        Logger.info(RoomConstants.ENTER_ROOM_LOG_TAG, "BroadcastCollectRoom push——》 " + res);
        // Pushes for another room, or for another player in this room, change nothing.
        if (res.roomId == SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            if (res.playerId != SC.get(UserServiceApi.class).getUserSession().getProfile().getId()) {
                return;
            }

            // Status 1 counts as favorited and any other value as not; the session flag is set
            // first so later binds read the new state.
            SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setFavorite(res.status == 1L);
            updateCollectButton(res.status == 1L);
        }
    }

    public final void updateCollectButton(boolean hasCollected) {
        ((TextView) viewHolder.getView(R.id.textCollect)).setText(hasCollected ? R.string.has_collect : R.string.collect);

        // Favorited uses the muted #BFBEDA text and the left background; not favorited uses white
        // text (-1 is 0xFFFFFFFF) and the right background.
        if (hasCollected) {
            ((TextView) viewHolder.getView(R.id.textCollect)).setTextColor(Color.parseColor("#BFBEDA"));
            ((FrameLayout) viewHolder.getView(R.id.btnCollect)).setBackgroundResource(R.drawable.room_bottom_dialog_left_btn_bg);
        } else {
            ((TextView) viewHolder.getView(R.id.textCollect)).setTextColor(-1);
            ((FrameLayout) viewHolder.getView(R.id.btnCollect)).setBackgroundResource(R.drawable.room_bottom_dialog_right_btn_bg);
        }

        ((FrameLayout) viewHolder.getView(R.id.btnCollect)).setSelected(hasCollected);
        ((FrameLayout) viewHolder.getView(R.id.btnCollect)).setOnClickListener((View.OnClickListener) RoomBasicRefreshListener.INSTANCE);
    }

    private final CharSequence buildHistoryText(List<Integer> records) {
        Spanned spanned;

        // Null or empty input gives the empty-win string, or null when there is no context.
        if (records != null && !records.isEmpty()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for(Number number : records) {
                int status = number.intValue();
                // Codes 1, 2 and 3 append the win, lose and draw strings parsed as HTML, and any
                // other code adds nothing. From API 24, the flag 63, which is
                // Html.FROM_HTML_MODE_COMPACT, is passed.
                switch(status) {
                    case 1:
                        spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(this.getContext() != null ? this.getContext().getString(R.string.room_game_pk_win_roomcell) : null, 63) : Html.fromHtml(this.getContext() != null ? this.getContext().getString(R.string.room_game_pk_win_roomcell) : null);
                        builder.append((CharSequence)spanned);
                        break;
                    case 2:
                        spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(this.getContext() != null ? this.getContext().getString(R.string.room_game_pk_lose_roomcell) : null, 63) : Html.fromHtml(this.getContext() != null ? this.getContext().getString(R.string.room_game_pk_lose_roomcell) : null);
                        builder.append((CharSequence)spanned);
                        break;
                    case 3:
                        spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(this.getContext() != null ? this.getContext().getString(R.string.room_game_pk_draw_roomcell) : null, 63) : Html.fromHtml(this.getContext() != null ? this.getContext().getString(R.string.room_game_pk_draw_roomcell) : null);
                        builder.append((CharSequence)spanned);
                        break;
                    default:
                }
            }

            // Drops the final character of the joined text; for example, codes [1, 2] join the win
            // and lose strings, and only the lose string's last character is cut. If every code
            // was unknown, the empty builder is returned as is.
            return builder.length() > 0 ? builder.subSequence(0, builder.length() - 1) : builder;
        } else {
            return this.getContext() != null ? this.getContext().getString(R.string.room_info_cell_empty_win) : null;
        }
    }

}
