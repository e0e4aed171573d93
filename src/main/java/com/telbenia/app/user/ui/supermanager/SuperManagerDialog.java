/*
 * Bottom-anchored dialog that lets a room manager act on one target user. Each button in the
 * layout goes through onClick to a method that calls the room listener from the user service with
 * the target's id. The target must be set with setTargetUser before showing; without it, the ban,
 * kick and cancel actions skip their call. The pin controls appear only when the target matches
 * the current room. SuperManagerPresenter asks for the target's info and pushes its pin state back
 * through setTopStatus, which switches between the pin and unpin buttons.
 */
package com.telbenia.app.user.ui.supermanager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.RoomListener;
import com.telbenia.app.modules.user.R;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

/**
 * <p>
 * 房管长按功能
 */
public class SuperManagerDialog extends MVPBaseFragment implements View.OnClickListener, SuperManagerView {
    /**
     * Last pin state passed to setTopStatus: the layout logic treats 1 as pinned and 0 as not
     * pinned.
     */
    private int status;

    /**
     * Delegates to newPresenter, whose SuperManagerPresenter return type keeps the casts of
     * getPresenter in setView valid; a subclass can override newPresenter to supply another
     * instance.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected SuperManagerPresenter newPresenter() {
        return new SuperManagerPresenter();
    }

    /**
     * Fetched once in initBefore; every action method calls it, so initBefore must run before any
     * click is handled.
     */
    private RoomListener roomListener;
    /**
     * Stays null unless setTargetUser is called; setView reads it once when the views are built.
     */
    private UserInfo targetUser;

    LinearLayout topLayout;
    TextView top10MinsView;
    TextView top30MinsView;
    TextView cancelTopView;

    /**
     * Must be called before the dialog is shown, since setView reads the target only once.
     */
    public void setTargetUser(UserInfo userInfo) {
        this.targetUser = userInfo;
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_supermanager_dialog;
    }

    @Override
    public void initBefore() {
        this.roomListener = ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getRoomListener();
    }

    @Override
    public void findView() {
        // topLayout and these three buttons are touched by setTopStatus, so findView has to run
        // before setView can call it.
        topLayout = (LinearLayout) findViewById(R.id.ll_set_top);
        top10MinsView = (TextView) findViewById(R.id.top_10_mins);
        top30MinsView = (TextView) findViewById(R.id.top_30_mins);
        cancelTopView = (TextView) findViewById(R.id.cancel_top);
    }

    @Override
    public void setView() {
        // With both a target and a presenter, the presenter stores the id and requests the
        // target's info, and the pin controls wait for the status reply. Otherwise the dialog
        // falls back to the unpinned state at once.
        if (targetUser != null && mPresenter != null) {
            ((SuperManagerPresenter) getPresenter()).setTargetId(targetUser.getId());
            ((SuperManagerPresenter) getPresenter()).loadUserInfo(targetUser.getId());
        } else {
            //默认都是取消置顶
            status = 0;
            setTopStatus(status);
        }
    }

    @Override
    public void setTopStatus(int status) {
        this.status = status;
        // Despite its name, this holds the id of the room in the current room session.
        long userId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId();

        // The pin section shows only when the target's id and its room id both equal the current
        // room id. For example, in room 500 a target with id 500 and room id 500 shows it, while
        // id 500 with room id 0 hides it.
        if (targetUser != null && userId == targetUser.getId() && userId == targetUser.getRoomId()) {
            topLayout.setVisibility(View.VISIBLE);
            // Any status other than 0 or 1 makes the section visible but leaves all three buttons
            // as they were.
            if (this.status == 1) {
                //对方被置顶了,只能取消置顶
                top10MinsView.setVisibility(View.GONE);
                top30MinsView.setVisibility(View.GONE);
                cancelTopView.setVisibility(View.VISIBLE);
            } else if (this.status == 0) {
                //对方没有被置顶,只能10分钟或30分钟置顶
                top10MinsView.setVisibility(View.VISIBLE);
                top30MinsView.setVisibility(View.VISIBLE);
                cancelTopView.setVisibility(View.GONE);
            }
        } else {
            //对方不是本房间的房主，不能置顶
            topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        // Every button uses this fragment as its listener and onClick dispatches by view id, so a
        // new button needs both a line here and a branch there.
        findViewById(R.id.ban_one_hour).setOnClickListener(this);
        findViewById(R.id.ban_one_day).setOnClickListener(this);
        findViewById(R.id.ban_one_forever).setOnClickListener(this);
        findViewById(R.id.ban_account).setOnClickListener(this);
        findViewById(R.id.ban_ip).setOnClickListener(this);
        findViewById(R.id.ban_deviceid).setOnClickListener(this);
        findViewById(R.id.ban_roomid).setOnClickListener(this);
        findViewById(R.id.top_10_mins).setOnClickListener(this);
        findViewById(R.id.top_30_mins).setOnClickListener(this);
        findViewById(R.id.cancel_top).setOnClickListener(this);
        findViewById(R.id.ban_broadcast_friend_one_hour).setOnClickListener(this);
        findViewById(R.id.ban_broadcast_friend_one_day).setOnClickListener(this);
        findViewById(R.id.ban_broadcast_friend_forever).setOnClickListener(this);
        findViewById(R.id.kitout_room).setOnClickListener(this);
        findViewById(R.id.kitout_online).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no branch is ignored.
        int id = v.getId();
        if (id == R.id.ban_one_hour) {
            banOneHour();
        } else if (id == R.id.ban_one_day) {
            banOneDay();
        } else if (id == R.id.ban_one_forever) {
            banOneForever();
        } else if (id == R.id.ban_account) {
            banAccount();
        } else if (id == R.id.ban_ip) {
            banIp();
        } else if (id == R.id.ban_deviceid) {
            banDeviceId();
        } else if (id == R.id.ban_roomid) {
            banRoomId();
        } else if (id == R.id.top_10_mins) {
            top10Mins();
        } else if (id == R.id.top_30_mins) {
            top30Mins();
        } else if (id == R.id.ban_broadcast_friend_one_hour) {
            banBroadcastFriendOneHour();
        } else if (id == R.id.ban_broadcast_friend_one_day) {
            banBroadcastFriendOneDay();
        } else if (id == R.id.ban_broadcast_friend_forever) {
            banBroadcastFriendForever();
        } else if (id == R.id.kitout_room) {
            kickOutRoom();
        } else if (id == R.id.cancel_top) {
            cancelTop();
        } else if (id == R.id.kitout_online) {
            kickOutOnline();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Window features must be requested before the dialog's content is attached, which is why
        // this runs here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        // By onStart the dialog window exists; getWindow may still return null, and then no
        // styling is applied.
        Window win = getDialog().getWindow();
        if (null != win) {
            WindowManager.LayoutParams params = win.getAttributes();
            // Anchors the dialog to the bottom edge at full width, with the visitingAnim style
            // used for its window animations.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            params.windowAnimations = R.style.visitingAnim;

            // Clearing FLAG_DIM_BEHIND leaves the content behind the dialog undimmed.
            win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // Changes to params take effect only once they are written back with setAttributes.
            win.setAttributes(params);
        }
    }

    public void banOneHour() {
        if (targetUser != null) {
            // The second argument is a duration: 60 here, 24 * 60 = 1440 for a day and 5256000 for
            // the forever variant. The last argument is 1 in every action except cancelTop, which
            // passes 0.
            roomListener.onRoomSlot(targetUser.getId(), 60, 1);
        }
    }

    public void banOneDay() {
        if (targetUser != null) {
            roomListener.onRoomSlot(targetUser.getId(), 24 * 60, 1);
        }
    }

    public void banOneForever() {
        if (targetUser != null) {
            roomListener.onRoomSlot(targetUser.getId(), 5256000, 1);
        }
    }

    public void banAccount() {
        if (targetUser != null) {
            // The account, IP, device and room bans each call a different listener method with
            // only the target id and 1, with no duration.
            roomListener.onRoomUpdate(targetUser.getId(), 1);
        }
    }

    public void banIp() {
        if (targetUser != null) {
            roomListener.onRoomMode(targetUser.getId(), 1);
        }
    }

    public void banDeviceId() {
        if (targetUser != null) {
            roomListener.onRoomCount(targetUser.getId(), 1);
        }
    }

    public void banRoomId() {
        if (targetUser != null) {
            roomListener.onRoomFlag(targetUser.getId(), 1);
        }
    }

    public void top10Mins() {
        long userId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId();
        // Pinning goes ahead only when the target's id equals the current room id, which is part
        // of the check setTopStatus uses to show these buttons.
        if (userId != targetUser.getId()) return;

        if (targetUser != null) {
            // Passes 10 as the second argument to onRoomLevel; top30Mins passes 30, and cancelTop
            // passes 0 with a last argument of 0.
            roomListener.onRoomLevel(targetUser.getId(), 10, 1);
        }
    }

    public void top30Mins() {
        long userId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().getRoomId();
        if (userId != targetUser.getId()) return;

        if (targetUser != null) {
            roomListener.onRoomLevel(targetUser.getId(), 30, 1);
        }
    }

    public void banBroadcastFriendOneHour() {
        if (targetUser != null) {
            // Uses the same durations as the room bans (60, 1440, 5256000) but goes through
            // onRoomTick.
            roomListener.onRoomTick(targetUser.getId(), 60, 1);
        }
    }

    public void banBroadcastFriendOneDay() {
        if (targetUser != null) {
            roomListener.onRoomTick(targetUser.getId(), 24 * 60, 1);
        }
    }

    public void banBroadcastFriendForever() {
        if (targetUser != null) {
            roomListener.onRoomTick(targetUser.getId(), 5256000, 1);
        }
    }

    public void kickOutRoom() {
        if (targetUser != null) {
            // Kicking from the room passes 30 to onRoomExtra, while kickOutOnline passes 0 to
            // onRoomScore.
            roomListener.onRoomExtra(targetUser.getId(), 30, 1);
        }
    }

    public void kickOutOnline() {
        if (targetUser != null) {
            roomListener.onRoomScore(targetUser.getId(), 0, 1);
        }
    }

    public void cancelTop() {
        if (targetUser != null) {
            roomListener.onRoomLevel(targetUser.getId(), 0, 0);
        }
    }
}
