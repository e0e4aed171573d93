/*
 * Shows a HallBackPageFragment for one numeric classify id, plus a floating view tied to the
 * current room session. The id arrives as a string filled by the ARouter injector and is parsed on
 * resume. Taps on the floating view enter the session's room, and its exit action leaves it.
 * HallRoomPresenter forwards good-account events to updateRoomId, which rewrites the session's
 * room id and the floating view's label.
 */
package com.telbenia.app.hall.hall.room;

import android.util.Log;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.hall.hall.yule.page.HallBackPageFragment;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.widgets.view.AppFloatingGroup;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.ui.widget.BaseViewStub;

/**
 * Hosts a HallBackPageFragment for classifyId and a floating view of the current session's room.
 */
public class HallRoomActivity extends MVPBaseActivity implements HallRoomView {
    /**
     * Filled from the "classifyid" extra by the generated injector; it may be null, which
     * parseClassifyId turns into 0.
     */
    public String classifyId;
    private AppFloatingGroup floatView;
    private BaseViewStub orderDispatchTip;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected HallRoomPresenter newPresenter() {
        return new HallRoomPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hall_room_activity;
    }

    @Override
    public void findView() {
        this.floatView = findViewById(R.id.float_view_container);
        this.orderDispatchTip = findViewById(R.id.order_dispatch_tip);
    }

    @Override
    public void setListener() {
        this.floatView.setOnFloatClickListener(new AppFloatingGroup.OnFloatClickListener() {
            @Override
            public void onFloatClick() {
                // The room id is read from the session at tap time, so a value rewritten by
                // updateRoomId is the one entered.
                ServiceHelper.getService(RoomNavigator.class).enterRoom(ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId());
            }

            @Override
            public void onFloatExit() {
                ServiceHelper.getService(RoomNavigator.class).leaveRoom();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds the fragment only once; later resumes find the existing one and skip, so the page
        // is not stacked again.
        if (findFragment(HallBackPageFragment.class) == null) {
            loadRootFragment(R.id.frame_layout,
                    HallBackPageFragment.newInstance(parseClassifyId(this.classifyId), 0));
        }
        AppFloatingGroup floatView = this.floatView;
        if (floatView != null) {
            floatView.show();
        }
    }

    /**
     * Example: "12" gives 12, while null, "" or "abc" throw inside parseInt and give 0, with the
     * stack trace logged.
     */
    private int parseClassifyId(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            Logger.d(Log.getStackTraceString(e));
            return 0;
        }
    }

    // Shows the good account id when one is set, otherwise the plain room id
    @Override
    public void updateRoomId(long goodId, long roomId) {
        // Acts only when the event's roomId equals the session's current room id. For example,
        // session 1001 with (888, 1001) sets both the session and the label to 888, and a later
        // event for 1001 no longer matches.
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId() == roomId && this.floatView != null) {
            if (goodId > 0L) {
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setRoomId(goodId);
                this.floatView.setId(String.valueOf(goodId));
            } else {
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().setRoomId(roomId);
                this.floatView.setId(String.valueOf(roomId));
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void setView() {
    }
}
