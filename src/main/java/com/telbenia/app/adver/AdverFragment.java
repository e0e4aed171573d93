/*
 * Shows a splash advertisement in a fragment whose presenter either hands it ad content through
 * showAdver or asks it to close. The image loads from the CDN host or falls back to a bundled
 * background, and once a remote load starts, a countdown on the skip button runs and closes the ad
 * when it ends. Tapping the image routes to the ad's url and finishes MainActivity on arrival,
 * while tapping the button closes at once. Closing cancels the countdown before telling the
 * OnFinishListener set by the host.
 */
package com.telbenia.app.adver;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.app.MainActivity;
import com.telbenia.app.R;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.widgets.view.CountDownTimer2;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import app.room.ApiMessages;

public class AdverFragment extends MVPCacheFragment implements AdverView, CountDownTimer2.CountDownListener {

    /**
     * Created only in startCountdown and reset to null by cancelCountdown, so null means no
     * countdown is running.
     */
    private CountDownTimer2 countDownTimer;
    /**
     * Target of the image tap. It stays null until showAdver receives a non-empty url, and a later
     * empty url leaves the earlier value in place.
     */
    private String url;
    private OnFinishListener listener;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Logger.info("hall_log_AdverFragment", "onDestroyView");
        // Cancelling in both onDestroyView and onDestroy is harmless because cancelCountdown nulls
        // the timer after the first call, and it stops ticks from writing to a released button.
        cancelCountdown();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.info("hall_log_AdverFragment", "onDestroy");
        cancelCountdown();
        super.onDestroy();
    }

    protected AdverPresenter newPresenter() {
        return new AdverPresenter();
    }

    @BindView(R.id.adver_image)
    ImageView mAdverImage;

    @BindView(R.id.adver_btn)
    Button mAdverBtn;

    @Override
    public void setListener() {

    }

    @Override
    public void findView() {
        // Must run before showAdver so mAdverImage and mAdverBtn are bound; the binding also wires
        // the two click handlers.
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setView() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_fragment_adver;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @OnClick(R.id.adver_btn)
    public void jump() {
        close();
    }


    @OnClick(R.id.adver_image)
    public void jumpUrl() {
        try {
            // With no url the tap just closes; otherwise any failure in parsing or routing is
            // reported and also falls back to close.
            if (!TextUtil.isEmpty(url)) {
                RouterHelper.openUriWithoutTitle(Uri.parse(url.trim()), getActivity(), new NavCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                        super.onFound(postcard);
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        // On successful navigation the host activity is finished instead of
                        // calling close, so the listener is not notified on this path.
                        finishHost();
                    }
                });

            } else {
                close();
            }
        } catch (Exception e) {
            CoreEvents.reportError(e.getMessage());
            close();
        }
    }


    @Override
    public void showAdver(ApiMessages.ShareContent content) {
        try {
            // With no image the bundled background is shown and no countdown starts, so the ad
            // stays until the image or button is tapped.
            if (TextUtils.isEmpty(content.image)) {
                Glide.with(getActivity()).load(Integer.valueOf(R.drawable.welcome_page_bg)).into(mAdverImage);
            } else {
                Uri uri = Uri.parse(HostConfigProvider.getCdnHost() + "/" + content.image);
                // Memory caching is skipped and the source is kept on disk. The fallback drawable
                // is set for errors, but onLoadFailed closes the ad anyway.
                Glide.with(getActivity()).load(uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.welcome_page_bg).centerCrop().dontAnimate().into(new GlideDrawableImageViewTarget(mAdverImage) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (!TextUtils.isEmpty(String.valueOf(content.duration))) {
                            mAdverBtn.setText("跳过(" + content.duration + ")");
                            // The timer runs one second longer than the ad's duration and onTick
                            // subtracts one before showing the count; a duration of 5 starts a
                            // 6000 ms timer ticking every 300 ms.
                            startCountdown(content.duration + 1);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        close();
                    }

                });
            }
            if (!TextUtils.isEmpty(content.url)) {
                this.url = content.url;
            }
        } catch (Exception e) {
            CoreEvents.reportError(e.getMessage());
            close();
        }
    }

    private void startCountdown(int duration) {
        // Converts seconds to milliseconds. The timer reports back through onTick and onFinish on
        // this fragment.
        countDownTimer = new CountDownTimer2<>(duration * 1000, 300L, this);
        countDownTimer.start();
    }

    private void finishHost() {
        cancelCountdown();
        // Only a MainActivity host is finished; any other host is left open.
        if (getActivity() != null) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).finish();
            }
        }
    }

    @Override
    public void close() {
        cancelCountdown();
        // Without a listener, close only stops the countdown.
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onTick(int untilNow, int until) {
        if (getActivity() != null) {
            // A remaining value of 0 is shown as 0 rather than -1.
            int sec = until != 0 ? until - 1 : until;
            mAdverBtn.setText("跳过(" + sec + ")");
        }
    }

    @Override
    public void onFinish(int until) {
        mAdverBtn.setText("跳过");
        close();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        public void onFinish();
    }
}
