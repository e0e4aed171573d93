package com.telbenia.app.widgets.floatingWindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.widgets.view.AppFloatingGroup;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.service.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * The bubble of a minimised room over a CommonBaseActivity: while the user is still in a room, an
 * AppFloatingGroup lies in the activity's content frame; tapping it enters the room again and
 * closing it leaves the room.
 */
public class FloatingWindowManager {
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private AppFloatingGroup floatView;

    public void show(WeakReference<Activity> ref) {
        Activity activity = ref.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RoomStateProvider session = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
        if (session == null || !session.isInRoom()) {
            hide();
            return;
        }
        if (floatView == null || activityRef.get() != activity) {
            dismiss();
            floatView = new AppFloatingGroup(activity);
            floatView.setOnFloatClickListener(new AppFloatingGroup.OnFloatClickListener() {
                @Override
                public void onFloatClick() {
                    ServiceHelper.getService(RoomNavigator.class).enterRoom(ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId());
                }

                @Override
                public void onFloatExit() {
                    ServiceHelper.getService(RoomNavigator.class).leaveRoom();
                }
            });
            FrameLayout content = activity.findViewById(android.R.id.content);
            // where the hall lays its bubble: above the screens' bottom and input bars, left of
            // their publish buttons
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM);
            params.setMarginStart(KerryEnvironment.dp2px(8f));
            params.bottomMargin = KerryEnvironment.dp2px(72f);
            content.addView(floatView, params);
            activityRef = ref;
        }
        floatView.show();
    }

    public void hide() {
        if (floatView != null) {
            floatView.hide();
        }
    }

    public void dismiss() {
        if (floatView != null) {
            floatView.stopAnimation();
            if (floatView.getParent() instanceof ViewGroup) {
                ((ViewGroup) floatView.getParent()).removeView(floatView);
            }
            floatView = null;
        }
    }
}
