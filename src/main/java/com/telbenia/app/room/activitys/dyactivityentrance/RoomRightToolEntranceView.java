/*
 * Builds the room's right-hand tool column as the view half of an MVP pair: it implements
 * RightToolEntranceCallback, the view type its base class is bound to, so those methods are how
 * outside code changes the dispatch, egg, vote, dating and activity entrances. Views are bound in
 * initDelegate, and setView then hands eggAnimationView to the egg helper, so egg calls need both
 * to have run. Most methods do not cache role, queue or egg state; they read it from the presenter
 * at call time and toggle visibility from it. The vote dialog, the egg helper and the flower timer
 * persist between calls and are released in onDestroyView2.
 */
package com.telbenia.app.room.activitys.dyactivityentrance;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.vote.VoteApi;
import com.telbenia.app.common.util.ImageLoader2;
import com.telbenia.app.egg.EggAnimHelper;
import com.telbenia.app.egg.EggAnimListener;
import com.telbenia.app.egg.serviceapi.EggDialogs;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.egg.serviceapi.bean.EggRewardPool;
import com.telbenia.app.modules.room.R;
import app.room.ActivityProto;
import app.room.RoomMessages3;
import com.telbenia.app.room.data.VoteResultBean;
import com.telbenia.app.room.home.operation.rankmic.RankMicDialog;
import com.telbenia.app.room.plugin.vote.VoteDialogController;
import com.telbenia.app.utils.TimeFormatUtil;
import com.telbenia.app.widgets.view.CountDownTimer2;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RoomRightToolEntranceView extends MVPBaseViewGroup<RightToolEntranceCallback, RoomRightToolPresenter> implements EggAnimListener, RightToolEntranceCallback, CountDownTimer2.CountDownListener {
    @BindView(R.id.img_entrance)
    ImageView mImgEntrance;
    @BindView(R.id.rl_entrance)
    FrameLayout mRlEntrance;
    @BindView(R.id.llt_egg_iv)
    public LinearLayout lltEggAnim;
    @BindView(R.id.egg_iv)
    public ImageView mIvEggOrigin;
    @BindView(R.id.dispatch_ib)
    public ImageButton mDispatchIb;
    @BindView(R.id.room_dispatch_time_ll)
    public LinearLayout mDispatchingContainerLl;
    @BindView(R.id.room_dispatch_time_tv)
    public Chronometer mDispatchingTimeTv;
    @BindView(R.id.room_egg_hitting)
    public TextView mEggHitting;
    @BindView(R.id.room_dispatch_clear_btn)
    public ImageView mClearPlayerBtn;
    @BindView(R.id.vote)
    public ImageView vote_image;  //投票入口
    /**
     * Last value given to setActivityEntranceData, possibly null; the entrance click reads it when
     * the click happens.
     */
    private ActivityProto.Activity2 activityEntity;
    public LottieAnimationView eggAnimationView;
    /**
     * Created in setView; onEggBeanEvent and resetEgg use it without a null check, while
     * onDestroyView2 checks it.
     */
    private EggAnimHelper eggController;
    /**
     * Created lazily by showVoteDialog and then reused; onVoteStart forwards updates only once it
     * exists.
     */
    private VoteDialogController voteDialog;
    private CountDownTimer dispatchCountDownTimer;
    /**
     * Set by startCountDown and nulled by cancelCountDown, so a non-null value means a countdown
     * has started and has neither finished nor been cancelled.
     */
    private CountDownTimer flowerCountDownTimer;

    private String emojiDialogTag = "emojDialog";
    /**
     * Looked up in onCreate2 and used only when the flower countdown finishes.
     */
    private GiftService2 giftService;
    private ConstraintLayout datingLayout;
    private TextView datingNumView;
    private TextView datingEntranceView;

    @Override
    public void onCreate2() {
        super.onCreate2();
        giftService = ServiceHelper.getService(GiftService2.class);
    }

    protected RoomRightToolPresenter newPresenter() {
        return new RoomRightToolPresenter();
    }

    @Override
    protected RoomRightToolPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_view_right_tools_view;
    }

    /**
     * Binds the annotated fields first, then looks up the views that have no annotation.
     * eggAnimationView must be found here because setView passes it to EggAnimHelper.
     */
    @Override
    protected void initDelegate() {
        ButterKnife.bind(this);
        eggAnimationView = findViewById(R.id.room_minimize_egg_animation_view);
        datingLayout = findViewById(R.id.layoutDating);
        datingNumView = findViewById(R.id.tv_dating_num);
        datingEntranceView = findViewById(R.id.tvDatingEntrance);
    }

    public RoomRightToolEntranceView(Context context) {
        super(context);
    }

    public RoomRightToolEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomRightToolEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void setView() {
        // The helper gets this view as its listener, so its callbacks arrive through the
        // EggAnimListener side of this class.
        eggController = new EggAnimHelper(this, eggAnimationView);
        refreshEggView(getPresenter().getEggStatus());
        // The hitting label is the egg service's copywriting name followed by a fixed suffix, set
        // once here.
        mEggHitting.setText(ServiceHelper.getService(EggServiceApi.class).getEggCopywritingMgr().getCopywriting().getName() + "中");
        // Only a non-default theme swaps the entrance image; room_smash_eggs is passed to the
        // loader along with the theme's image.
        if (!eggController.isDefaultTheme()) {
            ImageLoader2.loadImage(getContext(), eggController.getEggTheme().getEggEntrance(), R.drawable.room_smash_eggs, mIvEggOrigin);
        }
    }

    @Override
    public void setDatingVisible(boolean visible) {
        // Showing recomputes the label and badge through refreshDatingEntrance; hiding leaves
        // their last values in place.
        if (visible) {
            datingLayout.setVisibility(View.VISIBLE);
            refreshDatingEntrance();
        } else {
            datingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDatingNum(int count) {
        // Zero hides the badge instead of showing 0; any other value, negatives included, is shown
        // as text.
        if (count == 0) {
            datingNumView.setVisibility(GONE);
        } else {
            datingNumView.setVisibility(VISIBLE);
            datingNumView.setText(String.valueOf(count));
        }
    }

    private void refreshDatingEntrance() {
        // Owners and super admins see the presenter's ranking size, and their badge is hidden when
        // that size is 0.
        if (getPresenter().isMeRoomOwner() || getPresenter().isSuperRoomAdmin()) {
            datingEntranceView.setText("排队人数");
            if (getPresenter().getRankingSize() == 0) {
                datingNumView.setVisibility(View.GONE);
            } else {
                datingNumView.setVisibility(View.VISIBLE);
                datingNumView.setText(String.valueOf(getPresenter().getRankingSize()));
            }
        } else {
            // Other users in the chair list see their own place, counted from 1. Anyone else gets
            // the join prompt and no badge.
            if (presenter.isMeInChairList()) {
                datingEntranceView.setText("排队人数");
                datingNumView.setVisibility(View.VISIBLE);
                int index = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().getSelfRankIndex();
                // The stored rank index starts at 0, so index 0 shows 1 and index 4 shows 5.
                datingNumView.setText(String.valueOf(index + 1));
            } else {
                datingNumView.setVisibility(View.GONE);
                datingEntranceView.setText("我要参加");
            }
        }
    }

    @Override
    protected void setListener() {
        vote_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows the dialog first, then asks VoteApi for the vote info.
                showVoteDialog();
                ServiceHelper.getService(VoteApi.class).getVoteInfo();

            }
        });
        // The static egg image and the animated egg container open the same panel, so a click
        // works whichever of the two is visible.
        mIvEggOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEggPanel2();
            }
        });
        lltEggAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEggPanel2();
            }
        });
        mDispatchingTimeTv.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Every tick rewrites the chronometer text through TimeFormatUtil instead of
                // keeping the default format.
                TimeFormatUtil.updateChronometerFormat(chronometer);
            }
        });
        datingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes -1 unchanged as the position to RankMicDialog; other callers of
                // showRankingDialog pass their own position.
                showRankingDialog(-1);
            }
        });

    }

    @OnClick(R.id.dispatch_ib)
    public void onShowDispatchDialog() {
        // the form that posts a dispatch: no boss chosen, so it asks for the boss's id
        ((com.telbenia.app.order.service.OrderSvr) com.dalvenix.core.service.ServiceHelper
                .getService(com.telbenia.app.order.OrderCenter.class)).showDispatchOrderDialog(null);
    }

    @Override
    public void showRankingDialog(int position) {
        // Returns silently while getActivity gives null; otherwise each call builds a new dialog
        // instance.
        if (getActivity() == null) {
            return;
        }

        RankMicDialog rankMicDialog = new RankMicDialog();
        rankMicDialog.showDialog(position, getActivity());
    }

    private void showEggPanel2() {
        EggDialogs eggDialogs = ServiceHelper.getService(EggDialogs.class);
        eggDialogs.showEggPanel();
    }

    @OnClick(R.id.rl_entrance)
    public void onMRlEntranceClicked() {
        // Nothing happens until setActivityEntranceData has stored an activity that has a
        // resource; then the activity URL opens in the web view route, titled with the activity
        // name.
        if (activityEntity == null || activityEntity.resource == null) {
            return;
        }
        ARouter.getInstance()
                .build("/common/webview/XWebViewActivity")
                .withString("title", activityEntity.name)
                .withString("url", activityEntity.resource.activityUrl)
                .navigation();
    }

    @OnClick(R.id.room_dispatch_clear_btn)
    public void onClearPlayerInSite() {
        getPresenter().resetRoomBasic();
    }

    @OnClick(R.id.room_dispatch_time_container_ll)
    public void onShowDispatchingDialog() {
        getPresenter().showDispatchingDialog();
    }

    @Override
    public boolean isVisibleOnLoad() {
        return true;
    }

    public void setActivityEntranceVisible(boolean isVisible) {
        mRlEntrance.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setActivityEntranceData(ActivityProto.Activity2 activity) {
        // The activity is stored even when null, which disables later clicks. The background loads
        // through Glide with the application context only when a resource exists; otherwise the
        // previous image stays.
        activityEntity = activity;
        if (activity != null && activity.resource != null) {
            Logger.debug("activity_entrance", " ActivityResource is =%s", activity.resource.toString());
            Glide.with(BaseApp.gContext).load(activity.resource.enterBackground).into(mImgEntrance);
        }

    }

    @Override
    public void onRoomEnter() {

    }

    @Override
    public void onRoomReset() {

    }

    @Override
    public void onRoomRefresh() {

    }

    @Override
    public void startDispatching(int time) {
        // Hides the dispatch and clear buttons along with their labels while the timer runs.
        mDispatchIb.setVisibility(GONE);
        findViewById(R.id.tv_dispatch_word).setVisibility(GONE);
        mClearPlayerBtn.setVisibility(GONE);
        findViewById(R.id.tv_clear_word).setVisibility(GONE);
        mDispatchingContainerLl.setVisibility(VISIBLE);
        // The base is moved back by time seconds so the chronometer shows elapsed time; time 90
        // puts the base 90000 ms before now, so the display starts at ninety seconds.
        mDispatchingTimeTv.setBase(SystemClock.elapsedRealtime() - (time) * 1000);
        mDispatchingTimeTv.start();
    }

    @Override
    public void stopDispatching() {
        // This does not show the dispatch button again. setDispatchViewVisibility does that, and
        // because it checks the container hidden here, stopDispatching must come first.
        mDispatchingContainerLl.setVisibility(GONE);
        mDispatchingTimeTv.stop();
        this.setClearPlayersVisibility(false);
    }

    @Override
    public void setClearPlayersVisibility(boolean isVisible) {
        mClearPlayerBtn.setVisibility(isVisible ? VISIBLE : GONE);
        findViewById(R.id.tv_clear_word).setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setRedEnvelopeVisibility(boolean visibe) {

    }

    @Override
    public void setDispatchViewVisibility(boolean visible) { //未处于调度中且允许时显示调度入口
        // The button shows only when visible is true and the timer container is not visible. A
        // call made while dispatching hides the button even when visible is true.
        if (mDispatchingContainerLl.getVisibility() != VISIBLE && visible) {
            mDispatchIb.setVisibility(VISIBLE);
            findViewById(R.id.tv_dispatch_word).setVisibility(VISIBLE);
        } else {
            mDispatchIb.setVisibility(GONE);
            findViewById(R.id.tv_dispatch_word).setVisibility(GONE);
        }
    }

    @Override
    public void hideDispatch() {
        // Stops the timer and hides the clear button, then hides the dispatch entrance whatever
        // permission applies.
        stopDispatching();
        mDispatchIb.setVisibility(GONE);
        findViewById(R.id.tv_dispatch_word).setVisibility(GONE);
    }

    @Override
    public void setEggVisibility(boolean isVisible) { //   控制普通小金蛋设置
        if (isVisible) {
            // Showing is skipped while the presenter reports the egg active, matching
            // refreshEggView, which keeps the static egg hidden in that state; hiding always
            // applies.
            if (!getPresenter().isEggActive()) {
                mIvEggOrigin.setVisibility(VISIBLE);
                findViewById(R.id.tv_egg_word).setVisibility(VISIBLE);
            }
        } else {
            mIvEggOrigin.setVisibility(GONE);
            findViewById(R.id.tv_egg_word).setVisibility(GONE);
        }
    }

    @Override
    public void setEggAnimVisible(boolean visible) {
        // Toggles the static egg and its label. The animated container is only ever hidden here,
        // never shown.
        mIvEggOrigin.setVisibility(visible ? VISIBLE : GONE);
        findViewById(R.id.tv_egg_word).setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            lltEggAnim.setVisibility(GONE);
        }
    }

    @Override
    public void showVoteResults(RoomMessages3.VoteEntry[] voteResults) {

        // The entrance is hidden before anything else, so null or empty results still hide it but
        // post nothing.
        vote_image.setVisibility(GONE);
        findViewById(R.id.tv_vote_word).setVisibility(GONE);
        if (voteResults != null && voteResults.length > 0) {
            List<VoteResultBean> resultBeanList = new ArrayList<>();
            // Each entry becomes one VoteResultBean of type 1, and the whole list goes out as a
            // single JSON chat message.
            for (int i = 0; i < voteResults.length; i++) {
                RoomMessages3.VoteEntry entry = voteResults[i];
                VoteResultBean resultBean = new VoteResultBean();
                resultBean.setPlayerId(entry.playerId);
                resultBean.setName(entry.nickName);
                long num = entry.vote;
                resultBean.setType(1);
                // The count is a long: setVoteNum receives an int cast of it, while the content
                // text uses the full long value.
                resultBean.setVoteNum((int) num);
                resultBean.setContent("得" + num + "票");
                resultBeanList.add(resultBean);
            }
            sendTalkMessage(com.dalsarel.http.internal.Convert.toJson(resultBeanList, new TypeToken<List<VoteResultBean>>() {
            }.getType()));
        }

    }

    @Override
    public void onVoteReceived(RoomMessages3.VoteDetail vote) { //投票发起
        Logger.info(TAG, "receive vote message");

        // Only ret equal to 1 takes the started path; every other value hides the entrance. In
        // both paths only the initiating user, matched by profile id, gets a toast.
        if (vote.ret == 1) {

            vote_image.setVisibility(VISIBLE);
            findViewById(R.id.tv_vote_word).setVisibility(VISIBLE);
            long id = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            if (id == vote.playerId) {
                ToastUtil.showToast("已发起了投票");
            }

            // A chat line naming the initiator is posted only when playerName is non-empty; the
            // dialog still opens either way.
            if (!TextUtils.isEmpty(vote.playerName)) {
                List<VoteResultBean> resultBeanList = new ArrayList<>();
                // Type 0 here, where showVoteResults uses type 1.
                VoteResultBean resultBean = new VoteResultBean(vote.playerId, vote.playerName, "发起了投票，点击右边投票按钮即可参与", 0);
                resultBeanList.add(resultBean);
                sendTalkMessage(com.dalsarel.http.internal.Convert.toJson(resultBeanList, new TypeToken<List<VoteResultBean>>() {
                }.getType()));
            }
            Logger.info(TAG, "ready open vote");
            showVoteDialog();
            ServiceHelper.getService(VoteApi.class).getVoteInfo();

        } else {
            long id = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            if (id == vote.playerId) {
                ToastUtil.showToast("未发起投票，请重试");
            }
            vote_image.setVisibility(GONE);
            findViewById(R.id.tv_vote_word).setVisibility(GONE);
        }
    }

    public void showVoteDialog() {
        // One controller per view; getActivity is read only when the controller is first created.
        if (voteDialog == null) {
            voteDialog = new VoteDialogController(getActivity());
        }
        voteDialog.show();
    }

    @Override
    public void onVoteStart(RoomMessages3.VoteDetail vote) {

        // Unlike onVoteReceived, this opens nothing and posts no chat; it refreshes the dialog
        // only if one already exists.
        if (vote.ret == 1) {
            vote_image.setVisibility(VISIBLE);
            findViewById(R.id.tv_vote_word).setVisibility(VISIBLE);
            if (voteDialog != null) {
                voteDialog.updateVoteInfo(vote);
            }
        } else {
            vote_image.setVisibility(GONE);
            findViewById(R.id.tv_vote_word).setVisibility(GONE);
        }
    }

    @Override
    public void openWeeklyRank() {
        // Navigates with the view's context, while the activity entrance uses ARouter's navigation
        // without a context.
        ARouter.getInstance()
                .build("/common/webview/XWebViewActivity")
                .withString("title", "周星榜")
                .withString("url", WebUrlProvider.getWeekStarUrl())
                .navigation(getContext());
    }


    public void sendTalkMessage(String json) {
        // The message carries the JSON as its content, type 19 and an empty TalkBean, and is
        // handed only to the talk manager's addToLocalChat.
        TalkMessage talkMessage = new TalkMessage(0L);
        TalkBean talkBean = new TalkBean();
        talkMessage.setType(19);
        talkMessage.setContent(json);
        talkMessage.setData(talkBean);
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(talkMessage);
    }

    @Override
    public void onEggBeanEvent(EggRewardPool eggRewardPool) {
        // Relies on eggController from setView.
        eggController.showGiftIcon(eggRewardPool);
    }

    @Override
    public void onPlayerDisplayChanged(boolean visibility) {
    }

    @Override
    public void updateEggStatus(boolean close) {
        // close true forces the static egg no matter what the presenter reports.
        if (close) {
            mEggHitting.setVisibility(GONE);

            mIvEggOrigin.setVisibility(VISIBLE);
            findViewById(R.id.tv_egg_word).setVisibility(VISIBLE);
            lltEggAnim.setVisibility(GONE);
        } else {
            // Runs refreshEggView, then makes its own choice from isEggActive alone, without the
            // isPanelVisible check, so its result replaces refreshEggView's.
            refreshEggView(getPresenter().getEggStatus());
            if (getPresenter().isEggActive()) {
                mIvEggOrigin.setVisibility(GONE);
                findViewById(R.id.tv_egg_word).setVisibility(GONE);
                lltEggAnim.setVisibility(VISIBLE);
                mEggHitting.setVisibility(VISIBLE);
            } else {
                mEggHitting.setVisibility(GONE);
                mIvEggOrigin.setVisibility(VISIBLE);
                findViewById(R.id.tv_egg_word).setVisibility(VISIBLE);
                lltEggAnim.setVisibility(GONE);
            }
        }
    }

    @Override
    public void refreshEggStatus() {
        if (getPresenter().isEggFeatureEnabled()) {
            refreshEggView(getPresenter().getEggStatus());
        }

    }

    @Override
    public void resetEgg() {
        eggController.restartAnim();
    }

    private void refreshEggView(int eggStatus) {
        // Does nothing while the egg feature is off. The eggStatus argument is only logged and
        // plays no part in the choice.
        if (!getPresenter().isEggFeatureEnabled()) return;

        Logger.debug("RoomRightEntranceView_EggStatus", "EggStatus init  status: %d , isAutoHitting:%b", eggStatus, getPresenter().isEggActive());
        // The animated egg and the hitting label show only when the egg is active and the panel is
        // not visible; every other case shows the static egg.
        if (getPresenter().isEggActive() && !getPresenter().isPanelVisible()) {
            mIvEggOrigin.setVisibility(GONE);
            findViewById(R.id.tv_egg_word).setVisibility(GONE);
            lltEggAnim.setVisibility(VISIBLE);
            mEggHitting.setVisibility(VISIBLE);
        } else {
            mIvEggOrigin.setVisibility(VISIBLE);
            findViewById(R.id.tv_egg_word).setVisibility(VISIBLE);
            lltEggAnim.setVisibility(GONE);
            mEggHitting.setVisibility(GONE);
        }
    }

    @Override
    public void onDestroyView2() {
        // Unregisters the vote dialog, cancels both timers, releases the egg helper and clears the
        // presenter's egg panel flag. Each view member is null-checked because setView or a
        // countdown may never have run.
        super.onDestroyView2();

        if (voteDialog != null) {
            voteDialog.unregister();
        }
        if (dispatchCountDownTimer != null) {
            dispatchCountDownTimer.cancel();
        }
        getPresenter().setEggPanelVisible(false);

        if (eggController != null) {
            eggController.release();
        }
        if (flowerCountDownTimer != null) {
            flowerCountDownTimer.cancel();
        }
    }

    @Override
    public void onGiftEvent(RoomMessages3.GiftLimit gift) {

    }

    @Override
    public void onTick(int callbackId, int until) {

    }

    @Override
    public void startCountDown(int expireTime) {
        // Converts seconds to milliseconds, ticks every 1000 ms and reports to this view; for
        // example, 30 gives a 30000 ms countdown that ends in onFinish.
        flowerCountDownTimer = new CountDownTimer2<>(expireTime * 1000, 1000L, this);
        flowerCountDownTimer.start();
    }

    @Override
    public void onFinish(int countDownType) {
        // Nulls the finished timer through cancelCountDown first, then asks the gift service to
        // query flowers.
        cancelCountDown();
        giftService.queryFlower();
    }


    @Override
    public void cancelCountDown() {
        // After the first call the reference is null, so further calls do nothing.
        if (flowerCountDownTimer != null) {
            flowerCountDownTimer.cancel();
            flowerCountDownTimer = null;
        }
    }
}
