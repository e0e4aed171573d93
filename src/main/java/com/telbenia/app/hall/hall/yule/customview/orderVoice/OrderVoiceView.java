/*
 * Shows a user's head icon and a sound animation while their broadcast voice plays through the
 * shared OrderVoicePlayer, and hides itself when playback completes, fails or is stopped. show
 * starts playback, makes the view visible, starts the animation and records the user's id, icon,
 * name and sex. A throttled click then uses those values to open a chat with that user, or a home
 * page when the user is the one signed in. The playing flag records whether the view was last
 * shown or hidden.
 */
package com.telbenia.app.hall.hall.yule.customview.orderVoice;

import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.flutter.FlutterService;
import com.telbenia.app.modules.hall.R;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.dalsarel.image2.ImageLoaderHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;
import com.dalvenix.core.util.ThrottleHelper;

/**
 * 播放语音时显示的头像与声音动画，点击进入聊天或个人主页
 */
public final class OrderVoiceView extends MVPBaseView implements OrderVoiceContract {
    /**
     * True between showVoice and hide; show uses it to hide the previous presentation first.
     */
    private boolean playing;
    /**
     * Consulted on every click; a click it reports as throttled does nothing.
     */
    private ThrottleHelper clickInterceptor = new ThrottleHelper();
    /**
     * The id, icon, name and sex below are copied from the last shown broadcast and read by the
     * click listener.
     */
    private long userId;
    private String playerIcon;
    private String playerName;
    private int sex;
    private int mode;
    /**
     * Set once the animation file has parsed successfully, so later shows reuse the loaded video
     * instead of parsing again.
     */
    private boolean svgaLoaded;

    /**
     * Both bound fields are public so OrderVoiceView_ViewBinding can assign them from the layout.
     */
    @BindView(R.id.hall_page_head_iv)
    public ImageView mHeadIconIv;
    @BindView(R.id.hall_page_voice_svga)
    public SVGAImageView mVoiceSvgaIv;

    @Override
    public BasePresenter initLifecycle() {
        return newPresenter();
    }

    public ImageView getMHeadIconIv() {
        return mHeadIconIv;
    }

    public void setMHeadIconIv(ImageView mHeadIconIv) {
        this.mHeadIconIv = mHeadIconIv;
    }

    public SVGAImageView getMVoiceSvgaIv() {
        return mVoiceSvgaIv;
    }

    public void setMVoiceSvgaIv(SVGAImageView mVoiceSvgaIv) {
        this.mVoiceSvgaIv = mVoiceSvgaIv;
    }

    protected OrderVoicePresenter newPresenter() {
        return new OrderVoicePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_page_order_voice;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {
        // Compares the shown user's id with the signed-in profile id. Another user opens
        // ChatActivity with a FriendBean built from the stored icon, name and sex, and the
        // signed-in user opens the Flutter home page.
        setOnClickListener(v -> {
            if (!clickInterceptor.isThrottled(OrderVoiceView.this)) {
                long userId2 = userId;
                if (userId2 != ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                    FriendBean.SimpleBean simpleBean = FriendBean.createSimpleBean(userId, playerIcon, playerName, sex);
                    ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", simpleBean).navigation();
                } else {
                    long myId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
                    // In this branch userId equals the signed-in id. A positive id is passed as
                    // the target; otherwise the signed-in id is used as both viewer and target.
                    if (userId > 0) {
                        ServiceHelper.getService(FlutterService.class).toUserHomePage(myId, userId);
                    } else {
                        ServiceHelper.getService(FlutterService.class).toUserHomePage(myId, myId);
                    }
                }
            }
        });
    }

    /**
     * Hides the view and stops whatever clip the shared player holds.
     */
    @Override
    public void stop(String identify) {
        hide();
        OrderVoicePlayer.getInstance().stop();
    }

    @Override
    public void show(HallBroadcastEvents.BroadcastUserInfo userInfo) {
        // Hiding first stops the running animation before the new clip restarts it.
        if (playing) {
            hide();
        }
        // Starting playback stops any clip another caller left in the shared player, and both
        // callbacks hide this view when the clip ends.
        OrderVoicePlayer.getInstance().play(userInfo.getTag(), userInfo.getVoiceUrl(), new OrderVoicePlayer.OrderVoicePlayCallback() {
            @Override
            public void onComplete() {
                hide();
            }

            @Override
            public void onError() {
                hide();
            }
        });
        showVoice();

        // The head image is loaded from getUid(), with the default round head as placeholder.
        ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(mHeadIconIv, userInfo.getUid(), R.drawable.skin_ic_default_round_head);
        this.userId = userInfo.getId();
        this.playerIcon = userInfo.getIcon();
        this.playerName = userInfo.getName();
        this.sex = userInfo.getSex();
        this.mode = userInfo.getSkillId();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        hidePanel();
        playing = false;
    }

    private void showPanel() {
        // If parsing fails, nothing is shown and svgaLoaded stays false, so the next show tries to
        // parse again.
        if (!svgaLoaded) {

            new SVGAParser(getContext()).parse("homepage_popup_sound.svga", new SVGAParser.ParseCallback() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    mVoiceSvgaIv.setVideoItem(videoItem);
                    mVoiceSvgaIv.setFillMode(SVGAImageView.FillMode.Backward);
                    mVoiceSvgaIv.startAnimation();
                    svgaLoaded = true;
                }

                @Override
                public void onError() {

                }
            });
        } else {
            mVoiceSvgaIv.startAnimation();
        }

    }

    private void hidePanel() {
        mVoiceSvgaIv.stopAnimation(false);
    }

    private void showVoice() {
        setVisibility(VISIBLE);
        showPanel();
        playing = true;
    }

    /**
     * Stops the animation when the view is torn down, after the base class's handling.
     */
    @Override
    public void onDestroyView2() {
        super.onDestroyView2();
        hidePanel();
    }

    protected OrderVoiceView() {
        super(null);
    }
}
