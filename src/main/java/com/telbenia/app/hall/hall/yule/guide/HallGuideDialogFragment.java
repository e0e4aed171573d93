/*
 * Shows a welcome guide dialog for one room message: the chair's avatar, name and text, plus a
 * looping go animation. showGuide stores the message and queues the dialog only when the top
 * activity is a FragmentActivity other than the room activity, so the message is set before the
 * views are built. Tapping go enters the greeting room for that message and reports the click. Any
 * other dismissal, including the close button, requests room config through the member manager.
 * enterClicked is how onDismiss tells which of the two paths was taken.
 */
package com.telbenia.app.hall.hall.yule.guide;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.lansabex.utils.lottie.LottieUtils;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.DialogQueue;

import app.room.RoomMessages3;

public class HallGuideDialogFragment extends MVPBaseFragment<Object, GuidePresenter> {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.hall_guide_go_tv)
    LottieAnimationView mLookTv;
    @BindView(R.id.hall_guide_user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.hall_guide_tv)
    TextView mUserGuideTv;
    @BindView(R.id.hall_guide_room_iv)
    ImageView mRoomIv;

    /**
     * Set only by showGuide, and read by both setView and the go button, so the dialog has to be
     * shown through showGuide.
     */
    private RoomMessages3.RoomMessage guideInfo;
    private Context context;
    /**
     * True only after the go button is tapped. onDismiss reads it to decide whether to request
     * room config, and showGuide resets it for each new showing.
     */
    private boolean enterClicked = false;

    @Override
    protected GuidePresenter createPresenter() {
        return createGuidePresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns early when there is no dialog or window, leaving the default placement and
        // background.
        if (getDialog() == null) {
            return;
        }
        if (getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static HallGuideDialogFragment newInstance() {
        return new HallGuideDialogFragment();
    }

    public void showGuide(RoomMessages3.RoomMessage guide) {
        this.guideInfo = guide;
        Activity activity = BaseApp.gStack.getTopActivity();
        // With any other top activity, or inside the room activity, nothing is shown, queued or
        // reported, though guideInfo is still replaced.
        if (activity instanceof FragmentActivity) {
            if (!isRoomActivity(activity)) {
                // Queued through DialogQueue instead of shown directly, so when it appears depends
                // on that queue; the show is reported straight away regardless.
                DialogQueue.INSTANCE.show(this);
                enterClicked = false;
                ReportTracker.INSTANCE.showWelcomeWindow();
            }
        }
    }

    private boolean isRoomActivity(Activity ac) {
        // Resolves the route to its destination class with LogisticsCenter.completion and compares
        // that class to the activity's exact class, so a subclass of the room activity does not
        // match.
        Postcard postcard = ARouter.getInstance().build("/room/RoomView/RoomActivity");
        if (postcard != null) {
            LogisticsCenter.completion(postcard);
            return postcard.getDestination().equals(ac.getClass());
        }
        return false;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the avatar loader and the Lottie call in setView.
        this.context = context;
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_dialog_room_guide;
    }

    @Override
    public void findView() {
        if (getView() != null) {
            ButterKnife.bind(this, getView());
        }
    }

    @Override
    public void setView() {
        if (guideInfo != null) {
            // Without a chair the whole view setup is skipped, animation included. The name and
            // the text are each left unset when null.
            if (guideInfo.chair == null) {
                return;
            }
            IconLoader.loadAvatar(context, guideInfo.chair.image, mRoomIv, true);
            if (guideInfo.chair.chairName != null) {
                mUserNameTv.setText(guideInfo.chair.chairName);
            }
            if (guideInfo.receiveContent != null) {
                mUserGuideTv.setText(guideInfo.receiveContent);
            }
            LottieUtils.INSTANCE.playAnimation(mLookTv, context, "guide_lottie_main/data.json", -1, 1, 30, true, null);
        }
    }

    @Override
    public void setListener() {
        mLookTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so that onDismiss sees it and skips the config request.
                enterClicked = true;
                // A guide without a chair still names its room; it is entered with no player.
                RoomMessages3.ChairInfo chair = guideInfo.chair;
                ServiceHelper.getService(RoomNavigator.class).enterGreetRoom(
                        guideInfo.roomId,
                        chair != null ? chair.chairId : 0,
                        chair != null ? chair.chairName : "",
                        "",
                        3,
                        guideInfo.followMsg);
                ReportTracker.INSTANCE.reportWelcomeWindowClick();
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so this dismissal takes the declined path even if a true value was left
                // over from earlier.
                enterClicked = false;
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reached by the close button and by any other dismissal that is not the go button; the
        // server hears that the guide (its receive window) was declined.
        if (!enterClicked) {
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getMemberMgr().requestRoomConfig();
        }
        super.onDismiss(dialog);
    }

    /**
     * Overridable factory used by createPresenter.
     */
    protected GuidePresenter createGuidePresenter() {
        return new GuidePresenter();
    }
}
