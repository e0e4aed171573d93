/*
 * Implements the room header toolbar: room name and id, lock icon, follow button, heat count,
 * signal icon, and the notice, report and more entries. It creates a RoomToolBarPresenter in
 * initLifecycle and reads room data through that presenter or straight from the room session via
 * ServiceHelper. Clicks post events, open dialogs and popups, or call the presenter, while the
 * presenter's RoomToolBarContract calls update the widgets. refreshRoomUI is the shared redraw,
 * used after entering the room and from updateRoomSetting.
 */
package com.telbenia.app.room.home.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.params.EnterRoomParams;
import com.telbenia.app.room.home.roominfo.RoomInfoCell;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;
import com.dalvenix.core.util.NetworkUtils;

/**
 * Description
 * 房间内的工具栏
 */
public class RoomToolBarView extends MVPBaseView implements RoomToolBarContract {
    protected static final String TAG2 = "RoomToolBarView";
    private TextView roomNameView;
    //房间id
    private TextView roomIdView;
    //锁
    private ImageView lockView;
    //返回
    private ImageView backView;
    //关注
    private ImageView followView;
    //更多
    private ImageView operationView;
    //信号
    private ImageView netStatusView;
    //公告
    private TextView noticeView;
    //举报
    private ImageView reportView;
    //热度值
    private TextView heatView;

    /**
     * Last signal tier picked by setNetWorkStatus: 0 best, 1 middle, 2 weakest, 3 no connection.
     */
    private int networkLevel;
    /**
     * Set from outside through setEnterRoomParams; setView shows the id and name only if this was
     * set before setView runs.
     */
    private EnterRoomParams enterRoomParams;

    @Override
    protected BasePresenter initLifecycle() {
        return showPanel();
    }

    public RoomToolBarView(Context context) {
        super(context);
    }

    public RoomToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomToolBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * The casts of getPresenter() throughout this class expect a RoomToolBarPresenter, which this
     * factory supplies.
     */
    protected RoomToolBarPresenter showPanel() {
        return new RoomToolBarPresenter();
    }

    @Override
    protected void findView() {
        roomNameView = findViewById(R.id.tv_name_room);
        roomIdView = findViewById(R.id.tv_roomId);
        lockView = findViewById(R.id.ivRoomLock);
        backView = findViewById(R.id.layout_back);

        followView = findViewById(R.id.ivRoomFollow);
        operationView = findViewById(R.id.ivOperation);
        netStatusView = findViewById(R.id.ivNetStatus);
        noticeView = findViewById(R.id.tvNotice);
        reportView = findViewById(R.id.ivRoomReport);
        heatView = findViewById(R.id.tvRoomHeat);
    }

    @Override
    protected void setView() {
        if (enterRoomParams == null) {
            return;
        }
        // Uses the colon form "ID:"; refreshRoomUI later overwrites it with "ID " followed by an
        // id taken from the presenter.
        roomIdView.setText("ID:" + enterRoomParams.getRoomId());
        roomNameView.setText(((RoomToolBarPresenter) getPresenter()).getRoomName());
    }

    @Override
    protected void setListener() {
        followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().reset();
            }
        });
        operationView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RoomToolBarPresenter) getPresenter()).showMore();
            }
        });
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar only posts BackEvent on the core event bus and does nothing else on
                // back.
                CoreEvents.post(new RoomToolBarEvents.BackEvent());
            }
        });
        roomNameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomInfoCell roomInfoCell = new RoomInfoCell(getActivity());
                roomInfoCell.setWidthRatio(1.0f);
                roomInfoCell.show();

            }
        });
        noticeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportTracker.INSTANCE.reportPlayRgltionClick();
                showNoticeDialog();
            }
        });
        reportView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();
            }
        });
    }

    /**
     * Builds a one-off dialog whose bindView reads the notice from the room session at bind time,
     * so it shows the notice held in the session when the dialog binds.
     */
    private void showNoticeDialog() {
        BaseDialog2 noticeDialog = new BaseDialog2(getContext()) {

            @Override
            public int getLayoutId() {
                return R.layout.room_dialog_notice;
            }

            @Override
            public void bindView(ViewHolder holder) {
                this.setWidthRatio(0.8f);
                TextView noticeContent = holder.getView(R.id.tvNoticeContent);
                String notice = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomNotice();
                noticeContent.setText(notice);
            }

        };
        noticeDialog.setWidthRatio(0.8f);
        noticeDialog.show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_tool_bar_view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Opens the report screen through an ARouter route, passing the seat info's uid and nickname
     * with report type 0.
     */
    public void hidePanel() {
        ARouter.getInstance()
                .build("/user/ui/visitingcard/ReportActivity")
                .withLong("playerid", ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomSeatInfo().getUid())
                .withString("playerName", ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomSeatInfo().getNickName())
                .withInt("reportType", 0)
                .navigation();
    }

    /**
     * 房间信息更新后刷新显示UI。
     *
     * @param roomPattern 房间模式
     * @param voiceMode   语音模式
     */
    public void refreshRoomUI(int roomPattern, int voiceMode) {
        setRoomName(((RoomToolBarPresenter) getPresenter()).getRoomName());
        setLockVisible(((RoomToolBarPresenter) getPresenter()).isRoomHasPswd());
        // getRoomId2 takes precedence when non-zero; if it returns 0, the label falls back to "ID
        // " plus getRoomId.
        if (((RoomToolBarPresenter) getPresenter()).getRoomId2() != 0) {
            roomIdView.setText("ID " + ((RoomToolBarPresenter) getPresenter()).getRoomId2());
        } else {
            roomIdView.setText("ID " + ((RoomToolBarPresenter) getPresenter()).getRoomId());
        }
        //房间是否已经关注
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().isFavorite()) {
            Logger.debug(TAG2, "setUIAfterRoomPattern focused-->hidden roomid:%d", ((RoomToolBarPresenter) getPresenter()).getRoomId());
            // A favorited room hides both the follow icon and its tvRoomFollowWord label;
            // setCollected applies the same rule when a collect push arrives.
            followView.setVisibility(View.GONE);
            findViewById(R.id.tvRoomFollowWord).setVisibility(View.GONE);
        } else {
            Logger.debug(TAG2, "setUIAfterRoomPattern not focus-->show  roomid:%d", ((RoomToolBarPresenter) getPresenter()).getRoomId());
            followView.setVisibility(View.VISIBLE);
            findViewById(R.id.tvRoomFollowWord).setVisibility(View.VISIBLE);
        }


    }


    public void setEnterRoomParams(EnterRoomParams enterRoomParams) {
        this.enterRoomParams = enterRoomParams;
    }


    @Override
    public void setCollected(boolean isCollected) {
        if (isCollected) {
            Logger.debug(TAG2, "  collected    roomid:%d", ((RoomToolBarPresenter) getPresenter()).getRoomId());
            followView.setVisibility(View.GONE);
            findViewById(R.id.tvRoomFollowWord).setVisibility(View.GONE);
        } else {
            Logger.debug(TAG2, "not collected  roomid:%d", ((RoomToolBarPresenter) getPresenter()).getRoomId());
            followView.setVisibility(View.VISIBLE);
            findViewById(R.id.tvRoomFollowWord).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNetWorkStatus(int level) {
        // Without a device connection the level is ignored, the icon is hidden and the tier
        // becomes 3.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            netStatusView.setVisibility(VISIBLE);
            //按延时显示信号强度
            if (level >= 0 && level <= 120) {
                // From 0 to 120 gives room_signal_3, up to 260 gives room_signal_2, and anything
                // above that gives room_signal_1. For example, 150 fails the first test and lands
                // in tier 1. A negative level also fails the first test and reaches tier 1.
                networkLevel = 0;
                netStatusView.setBackgroundResource(R.drawable.room_signal_3);
            } else if (level <= 260) {
                networkLevel = 1;
                netStatusView.setBackgroundResource(R.drawable.room_signal_2);
            } else {
                networkLevel = 2;
                netStatusView.setBackgroundResource(R.drawable.room_signal_1);

            }

        } else {
            networkLevel = 3;
            netStatusView.setVisibility(GONE);
            netStatusView.setBackgroundResource(R.drawable.room_signal_0);

        }

    }

    @Override
    public void updateRoomSetting(boolean isSeatShopDown) {
        // Any room setting push, whatever its flag, triggers a full refreshRoomUI from presenter
        // state.
        refreshRoomUI(((RoomToolBarPresenter) getPresenter()).getRoomPattern(), ((RoomToolBarPresenter) getPresenter()).getRoomVoiceMode());

    }

    @Override
    public void onInviteShared() {

    }

    @Override
    public void updateGoodAccount(long start, long end) {

    }

    @Override
    public void onEnterRoomSuccess() {
        // Level 0 falls in the best tier, so on a connected device the icon starts at full
        // strength until a network status push arrives.
        setNetWorkStatus(0);
        refreshRoomUI(((RoomToolBarPresenter) getPresenter()).getRoomPattern(), ((RoomToolBarPresenter) getPresenter()).getRoomVoiceMode());
    }


    public void setRoomName(String roomName) {
        roomNameView.setText(roomName);
    }

    public void setLockVisible(boolean roomHasPwd) {
        if (roomHasPwd) {
            lockView.setVisibility(VISIBLE);
        } else {
            lockView.setVisibility(GONE);
        }
    }

    public void setLock(boolean hasPswd) {
        setLockVisible(hasPswd);
    }


    @Override
    public void showMorePopup() {
        // Anchored to the more button; each tap builds a new popup.
        new MorePopWindow(getContext()).showAt(operationView, 2, 0);

    }

    @Override
    public void setViewerNum(int viewerNum) {
        heatView.setText(String.valueOf(viewerNum));
    }
}
