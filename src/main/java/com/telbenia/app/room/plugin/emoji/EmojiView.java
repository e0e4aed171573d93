package com.telbenia.app.room.plugin.emoji;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.dalvenix.core.util.DensityUtil;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.data.EmojiConfigData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lansabex.utils.TextUtil;
import com.lansabex.utils.lottie.LottieManager;
import com.lansabex.utils.lottie.LottieUtils;
import com.dalsarel.image2.ImageCallback;
import com.dalsarel.image2.ImageLoaderHolder;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.baseview.LifecycleRelativeLayout;
import com.youth.banner.WeakHandler;

import app.room.RoomMessages3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Overlay that plays one emoji at a time through one of three renderers: SVGA files through
 * SVGAParser, GIFs through the image loader, and Lottie compositions for emotion messages. It also
 * runs a dragon-ball reveal that shows three result images. Delayed steps (revealing a GIF,
 * showing a static end frame, hiding, ending the dragon ball) are Runnables posted on handler2, so
 * each new request or initDelegate can cancel the earlier ones by identity. The shared fields
 * emojiIndex, emojiId and skipNext decide what happens when an animation ends. The SVGA finish
 * callback and the GIF clear timer both lead into onEmojiEnd.
 */
public class EmojiView extends LifecycleRelativeLayout {
    private static String logTag = "dragonBoll";
    private SVGAImageView svgaImage;
    private ImageView emojiImage;

    private RelativeLayout dragonBallNumLayout;
    private ImageView dragonBallOne;
    private ImageView dragonBallTwo;
    private ImageView dragonBallThree;
    private DragonBallTask dragonBallTask;

    private LottieAnimationView lottieImage;

    private boolean isMe;

    public EmojiView(Context context) {
        super(context);
        initViews(context);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Indexed by emojiIndex and by zero-based dragon-ball indices, so any index used must be below
     * the array length.
     */
    private int[] emojiResIds = new int[0];
    private int[] dragonBallResIds = new int[0];
    /**
     * Carries every delayed step, so removeCallbacks on the same Runnable objects cancels it.
     */
    final WeakHandler handler2 = new WeakHandler();
    /**
     * Set when a new SVGA replaces one still running; the next onEmojiEnd call clears it and
     * returns without showing or hiding anything.
     */
    private boolean skipNext;
    /**
     * A value of -1 means no static frame follows the animation, and the view is hidden instead.
     */
    private int emojiIndex = -1;
    /**
     * When the id is 23 and there is no static frame, the end paths leave the view visible.
     */
    private int emojiId = 0;
    private AnimationDrawable frameAnimation;
    private RoomMessages3.EmotionMessage emotionInfo;
    /**
     * Posted 3000 ms after a GIF load, so GIF emojis end through the same onEmojiEnd path as
     * SVGA's onFinished.
     */
    final Runnable clearSvgaRunnable = new Runnable() {
        @Override
        public void run() {
            svgaImage.setImageDrawable(null);
            onEmojiEnd();
        }
    };
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private String currentPath = "";
    /**
     * Posted only when the intro GIF fails to load, and it reveals the main image only if
     * currentPath was set.
     */
    final Runnable showGifRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtil.isEmpty(currentPath)) {
                emojiImage.setVisibility(VISIBLE);
                svgaImage.setImageDrawable(null);
            }
        }
    };

    /**
     * Does the same as onEmojiEnd but without consuming skipNext; for example, emojiIndex 2 shows
     * emojiResIds[2] and hides it after 2000 ms.
     */
    final Runnable showStaticRunnable = new Runnable() {
        @Override
        public void run() {
            //先显示样式
            if (emojiIndex > -1) {
                int resId = emojiResIds[emojiIndex];
                emojiImage.setVisibility(VISIBLE);
                emojiImage.setImageResource(resId);
                handler2.postDelayed(hideRunnable, 2000);
            } else {
                if (emojiId != 23) {
                    hideEmoji();
                }
            }
        }
    };

    final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideEmoji();
        }
    };

    /**
     * 300 × 1000 = 300000 ms, the hide delay used for another player's pending dragon ball and for
     * any result with showTime other than 1.
     */
    private int dragonBallManyTime = 300 * 1000;
    /**
     * Ends the dragon ball: releases the frame animation, clears the room status flags only when
     * the ball belonged to this player, and hides the result row and the view.
     */
    final Runnable dragonBallHideRunnable = new Runnable() {
        @Override
        public void run() {
            recycleFrames(frameAnimation);
            frameAnimation = null;
            if (isMe) {
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().setSummonFlag(false);
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().setDragonSummoned(false);
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().setDragonBallShowing(false);
            }
            setVisibility(GONE);
            dragonBallNumLayout.setVisibility(GONE);
            Logger.debug(logTag, "dragonBoll 消失 isme: " + isMe);
        }
    };

    private void hideEmoji() {
        emojiImage.setImageDrawable(null);
        emojiImage.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Runs after an SVGA finishes or a GIF's 3000 ms clear timer fires.
     */
    private void onEmojiEnd() {
        if (skipNext) {
            skipNext = false;
            return;
        }

        if (emojiIndex > -1) {
            int resId = emojiResIds[emojiIndex];
            emojiImage.setImageResource(resId);
            emojiImage.setVisibility(VISIBLE);
            handler2.postDelayed(hideRunnable, 2000);
        } else {
            if (emojiId != 23) {
                hideEmoji();
            }
        }
    }

    /**
     * The layout is inflated without a parent, then added wrapped and centred, so the layout
     * params here are the ones it gets.
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.emoji_layout, null);
        emojiImage = view.findViewById(R.id.emoji_image);

        dragonBallNumLayout = view.findViewById(R.id.rlt_dragonball_num);

        dragonBallOne = view.findViewById(R.id.iv_dragonball_one);
        dragonBallTwo = view.findViewById(R.id.iv_dragonball_two);
        dragonBallThree = view.findViewById(R.id.iv_dragonball_three);

        svgaImage = view.findViewById(R.id.emoji_svga);

        lottieImage = view.findViewById(R.id.emoji_lottie);
        lottieImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams topAnimationParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topAnimationParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(view, topAnimationParam);

        /**
         * SVGA动画结束回调
         */
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            // Clears the last SVGA frame before deciding whether a static frame or a hide follows.
            @Override
            public void onFinished() {
                svgaImage.setImageDrawable(null);
                onEmojiEnd();
            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        lottieImage.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setVisibility(GONE);
                lottieImage.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 展示龙珠
     *
     * @param isme 是否是玩家自己
     * @param resIndex 展示结果
     * @param showTime 展示时间
     */
    public void showDragonBall(boolean isme, int[] resIndex, int showTime) {
        this.isMe = isme;
        handler2.removeCallbacks(showStaticRunnable);
        handler2.removeCallbacks(hideRunnable);
        handler2.removeCallbacks(dragonBallHideRunnable);

        setVisibility(VISIBLE);
        if (showTime == 0) {  //龙珠动画
            emojiImage.setVisibility(VISIBLE);
            Glide.with(getContext()).load(R.drawable.dragonball_unknown).diskCacheStrategy(DiskCacheStrategy.NONE).into(emojiImage);

            if (isme) { //自己的动画
                // A repeated request replaces the pending reveal, so only the latest result is
                // shown.
                if (dragonBallTask != null) {
                    handler2.removeCallbacks(dragonBallTask);
                }
                dragonBallTask = new DragonBallTask(resIndex[0] - 1, resIndex[1] - 1, resIndex[2] - 1, showTime);
                Logger.verbose("龙珠表情 开始2s动画 ");
                handler2.postDelayed(dragonBallTask, 2 * 1000);
            }else {
                handler2.postDelayed(dragonBallHideRunnable,dragonBallManyTime);
            }
        } else {
            showDragonBallResult(resIndex[0] - 1, resIndex[1] - 1, resIndex[2] - 1, showTime);
        }

    }

    private int dragonBallResTime = 8 * 1000;

    /**
     * Cancelling the pending hide first means the newest result decides how long the balls stay.
     */
    private void showDragonBallResult(int firstIndex, int secondIndex, int thirdIndex, int showTime) {
        emojiImage.setVisibility(GONE);
        dragonBallNumLayout.setVisibility(VISIBLE);
        handler2.removeCallbacks(dragonBallHideRunnable);
        dragonBallOne.setImageResource(dragonBallResIds[firstIndex]);
        dragonBallTwo.setImageResource(dragonBallResIds[secondIndex]);
        dragonBallThree.setImageResource(dragonBallResIds[thirdIndex]);

        // Only showTime 1 uses the short 8000 ms; every other value uses 300000 ms.
        long showTimes = showTime == 1 ? dragonBallResTime : dragonBallManyTime;

        Logger.debug(logTag, " show  dragonBoll showtime：" + showTimes);
        handler2.postDelayed(dragonBallHideRunnable, showTimes);
    }

    /**
     * Holds zero-based indices and the show type, and is posted 2000 ms after this player's
     * dragon-ball animation starts.
     */
    class DragonBallTask implements Runnable {
        int firstIndex;
        int secondIndex;
        int thirdIndex;
        int showType;

        public DragonBallTask(int firstIndex, int secondIndex, int thirdIndex, int showType) {
            this.firstIndex = firstIndex;
            this.secondIndex = secondIndex;
            this.thirdIndex = thirdIndex;
            this.showType = showType;
        }

        @Override
        public void run() {
            Logger.verbose("龙珠表情 2s 动画完成，展示龙珠 ");
            // Clears the summoned flag before showing the result.
            ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().setDragonSummoned(false);
            showDragonBallResult(firstIndex, secondIndex, thirdIndex, showType);
        }
    }

    /**
     * 展示表情
     */
    public void showEmoji(EmojiConfigData.EmojiBean emojiBean, int index) {
        handler2.removeCallbacks(hideRunnable);
        handler2.removeCallbacks(clearSvgaRunnable);
        handler2.removeCallbacks(showGifRunnable);
        emojiImage.setVisibility(GONE);

        emojiId = emojiBean.getEmojiId();
        this.emojiIndex = index;
        if (emojiBean.getType() == 3) {
            showGifEmojiWithIntro(emojiBean);
        }else {
            if (emojiBean.getPath().endsWith(".svga")) {
                playSvga("emoji/" + emojiBean.getPath(), emojiBean.getSpeed());
            } else {
                showGifEmoji(emojiBean);
            }
        }

    }

    /**
     * A null message is ignored. The previous Lottie animation is cleared and cancelled before a
     * new composition is requested for these result numbers.
     */
    public void showEmotion(RoomMessages3.EmotionInfo info
            , RoomMessages3.EmotionMessage emotionInfo) {
        if (emotionInfo == null) {
            return;
        }
        this.emotionInfo = emotionInfo;
        lottieImage.setImageDrawable(null);
        lottieImage.cancelAnimation();

        setVisibility(VISIBLE);
        lottieImage.setVisibility(VISIBLE);
        LottieUtils.INSTANCE.getEmotinDataInfo(lottieImage, info, emotionInfo.resultNumList,
                new Function1<LottieManager.LottieDataInfo, Unit>() {
                    @Override
                    public Unit invoke(LottieManager.LottieDataInfo dataInfo) {
                        return handleInfo(dataInfo);
                    }

                    public Unit handleInfo(final LottieManager.LottieDataInfo info) {
                        if (info != null) {
                            // The composition is applied on the main looper, so the view calls
                            // happen on the UI thread whichever thread the callback runs on. A
                            // null info plays nothing and leaves the view visible.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    lottieImage.setVisibility(VISIBLE);
                                    lottieImage.setImageAssetDelegate(info.getImageAssetDelegate());
                                    lottieImage.setComposition(info.getComposition());
                                    lottieImage.playAnimation();
                                }
                            });
                        }
                        return null;
                    }
                });
    }

    /**
     * The intro GIF goes into svgaImage and the emoji's own GIF into emojiImage, which stays
     * hidden until showGifRunnable or an end path reveals it. After 3000 ms the intro is cleared
     * through clearSvgaRunnable.
     */
    private void showGifEmojiWithIntro(EmojiConfigData.EmojiBean emojiBean) {
        currentPath = emojiBean.getPath();
        setVisibility(VISIBLE);
        int padding = DensityUtil.dip2px(getContext(), 15f);
        svgaImage.setPadding(padding, padding, padding, padding);
        emojiImage.setPadding(padding, padding, padding, padding);
        ImageLoaderHolder.getInstance().loadImageUrlWithCallback(svgaImage, EmojiManager.getInstance().getEmojiAssetPath("chair_ser/chair_ser_pre.gif"), emojiBean.getSpeed(), new ImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {

            }

            @Override
            public void onError(int i) {
                // Delays the reveal by the loader's reported value plus 200 ms.
                handler2.postDelayed(showGifRunnable, i + 200);
            }
        });
        ImageLoaderHolder.getInstance().loadImageUrlWithCallback(emojiImage, EmojiManager.getInstance().getEmojiAssetPath(currentPath), 1, null);
        handler2.postDelayed(clearSvgaRunnable, 3000);
    }

    private void showGifEmoji(EmojiConfigData.EmojiBean emojiBean) {
        Logger.info("emoji", "开始播放gif表-->" + emojiBean.getPath());
        setVisibility(VISIBLE);
        // Types 1 and 2 and id 23 get 15 dp of padding; every other GIF fills the view with no
        // padding.
        if (emojiBean.getType() == 1 || emojiBean.getType() == 2 || emojiBean.getEmojiId() == 23) {
            int padding = DensityUtil.dip2px(getContext(), 15f);
            svgaImage.setPadding(padding, padding, padding, padding);
        } else {
            svgaImage.setPadding(0, 0, 0, 0);
        }
        ImageLoaderHolder.getInstance().loadImageUrlWithCallback(svgaImage, EmojiManager.getInstance().getEmojiAssetPath(
                emojiBean.getPath()), emojiBean.getSpeed(), null);
        handler2.postDelayed(clearSvgaRunnable, 3000);
    }

    private SVGAParser svgaParser;

    /**
     * The parser is created on first use and then reused. A parse error is only logged and leaves
     * the view as it was.
     */
    private void playSvga(String file, final int speed) {
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }
        svgaParser.parse(file, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                Logger.info(logTag, "parser emoji error!");
            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Stopping a running animation can lead to an end callback, so skipNext is set
                // first to keep the outgoing emoji from running the end path for the new one.
                if (svgaImage.isAnimating()) {
                    skipNext = true;
                    svgaImage.stopAnimation(true);
                }
                svgaImage.setVideoItem(videoItem);
                svgaImage.setLoops(speed);
                setVisibility(VISIBLE);
                svgaImage.startAnimation();
            }
        });
    }

    /**
     * Stops the animation, recycles each bitmap frame and detaches callbacks, after which the
     * drawable must not be drawn again. Null input is ignored.
     */
    private void recycleFrames(AnimationDrawable frames) {
        if (frames != null) {
            frames.stop();
            for (int i = 0; i < frames.getNumberOfFrames(); i++) {
                Drawable frame = frames.getFrame(i);
                if (frame instanceof BitmapDrawable) {
                    ((BitmapDrawable) frame).getBitmap().recycle();
                }
                frame.setCallback(null);
            }
            frames.setCallback(null);
        }
    }

    /**
     * Resets the view before reuse: it releases dragon-ball frames, cancels the static, hide,
     * SVGA-clear and dragon-ball timers, and hides the image, the result row and the view itself.
     */
    public void initDelegate() {
        if (frameAnimation != null) {
            recycleFrames(frameAnimation);
            frameAnimation = null;
        }
        handler2.removeCallbacks(showStaticRunnable);
        handler2.removeCallbacks(hideRunnable);
        handler2.removeCallbacks(clearSvgaRunnable);
        handler2.removeCallbacks(dragonBallHideRunnable);
        if (dragonBallTask != null) {
            handler2.removeCallbacks(dragonBallTask);
        }

        emojiImage.setVisibility(View.GONE);
        dragonBallNumLayout.setVisibility(View.GONE);

        setVisibility(View.GONE);
    }
}
