/*
 * Drives a Lottie egg animation in which one image layer can be swapped for a reward gift icon.
 * showGiftIcon picks a gift id from the rewards, starts an async icon download and then plays the
 * intro frames. When the intro ends, its listener switches to the looping frames. Both clips pick
 * the main or special animation file from the session count: zero selects the main file. The
 * fields giftBitmap, img0Bitmap and imageName are shared between the image delegate and the
 * download callback. Whichever of the two runs later decides which bitmap the layer shows.
 */
package com.telbenia.app.egg;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.egg.serviceapi.bean.EggConfigInfo;
import com.telbenia.app.egg.serviceapi.bean.EggRewardPool;
import com.telbenia.app.egg.serviceapi.bean.EggThemeBean;
import com.lansabex.utils.lottie.LottieManager;
import com.lansabex.utils.lottie.LottieUtils;
import com.dalsarel.image2.ImageCallback;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages;

import java.util.List;

public class EggAnimHelper {
    /**
     * Bound to the main looper, so the Runnable that restartAnim posts runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private EggAnimListener listener;
    /**
     * Set by the download callback, or by showGiftIcon when the gift is unknown. When non-null, it
     * replaces the img_0.png layer.
     */
    private Bitmap giftBitmap = null;
    /**
     * The layer's own default bitmap, captured by fetchBitmap. It is null until the intro
     * composition has loaded.
     */
    private Bitmap img0Bitmap = null;
    /**
     * Lottie asset id of the img_0.png layer. The download callback needs it to call updateBitmap
     * on an animation that is already running.
     */
    private String imageName = null;
    private final EggConfigInfo configInfo;
    private LottieAnimationView animView;
    /**
     * Reassigned by both play methods before each playAnimation call, so it always names the file
     * used most recently.
     */
    private String animPath = "egg_lottie_main/data.json";

    /**
     * Reads the egg session's config and reloads the shared theme singleton each time a helper is
     * built.
     */
    public EggAnimHelper(EggAnimListener listener, LottieAnimationView animView) {
        this.listener = listener;
        this.animView = animView;
        EggServiceApi eggService = ServiceHelper.getService(EggServiceApi.class);
        this.configInfo = eggService.getEggSession().getConfigInfo();
        loadTheme();
    }

    public EggThemeBean getEggTheme() {
        return EggThemeManager.getInstance().getEggTheme();
    }

    public void loadTheme() {
        EggThemeManager.getInstance().loadThemes();
    }

    public boolean isDefaultTheme() {
        return EggThemeManager.getInstance().isDefaultTheme();
    }

    /**
     * Does nothing for a null or empty reward list or a gift id of -1. An unknown gift only sets
     * giftBitmap to img0Bitmap and does not play the intro. A known gift downloads its icon and
     * plays the intro at once without waiting for the download.
     */
    public void showGiftIcon(EggRewardPool session) {
        if (session.getRewards() != null && session.getRewards().size() != 0) {
            int giftId = this.findGiftId(session.getRewards());
            if (giftId != -1) {
                // Gift id 0 is mapped to 33. EggModuleService.buildHitRecordMsg applies the same
                // mapping.
                giftId = giftId == 0 ? 33 : giftId;
                GiftsBean giftBean = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(giftId);
                if (giftBean == null) {
                    giftBitmap = img0Bitmap;
                } else {
                    ImageLoaderHolder.getInstance().downloadUrl(giftBean.getGiftIcon(), new ImageCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (bitmap != null) {
                                // A mutable copy is made, falling back to the original bitmap if
                                // copy returns null.
                                Bitmap _bitmap = bitmap.copy(bitmap.getConfig(), true);
                                giftBitmap = _bitmap != null ? _bitmap : bitmap;
                                // If the composition has already reported the img_0 asset, the
                                // live layer is swapped now. Otherwise fetchBitmap returns
                                // giftBitmap when the layer loads.
                                if (imageName != null && animView != null) {
                                    animView.updateBitmap(imageName, giftBitmap);
                                }
                            }
                        }

                        @Override
                        public void onError(int i) {
                        }
                    });
                    playIntroAnim();
                }

            }
        }
    }

    /**
     * Clears the intro's end listener first so that finishing a loop cannot trigger another
     * playLoopAnim call. It passes -1, 1 and end in the positions where playIntroAnim passes 0,
     * start and end.
     */
    private void playLoopAnim() {
        animView.removeAllAnimatorListeners();
        animView.removeAllUpdateListeners();
        int end = 74;
        // Count 0 gives main file frames up to 74. Any other count gives the special file up to
        // 99.
        if (ServiceHelper.getService(EggServiceApi.class).getEggSession().getSessionInfo().getCount() == 0) {
            animPath = "egg_lottie_main/data.json";
            end = 74;
        } else {
            animPath = "egg_lottie_special/data.json";
            end = 99;
        }
        LottieUtils.INSTANCE.playAnimation(animView,
                BaseApp.gContext, animPath, -1, 1,
                end, true, null);
    }

    /**
     * Replaces any earlier animator listener with one whose only action is to start the loop when
     * the intro ends.
     */
    public void playIntroAnim() {
        animView.removeAllAnimatorListeners();
        animView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                playLoopAnim();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Intro frame ranges are 76 to 114 in the main file and 101 to 150 in the special file.
        // Both start after the loop's end frame in their file.
        int start = 76;
        int end = 114;
        if (ServiceHelper.getService(EggServiceApi.class).getEggSession().getSessionInfo().getCount() == 0) {
            animPath = "egg_lottie_main/data.json";
            start = 76;
            end = 114;
        } else {
            animPath = "egg_lottie_special/data.json";
            start = 101;
            end = 150;
        }
        LottieUtils.INSTANCE.playAnimation(animView,
                BaseApp.getContext(), animPath, 0, start,
                end, true, new LottieUtils.ImageDelegate() {
                    // Filled by onComposition. fetchBitmap relies on that call coming first,
                    // because every branch reads dataInfo.
                    private LottieManager.LottieDataInfo dataInfo = null;

                    @Override
                    public Bitmap fetchBitmap(LottieImageAsset lottieImageAsset) {
                        // Only the asset named img_0.png is intercepted. Every other asset is
                        // served by the composition's own image delegate.
                        if (lottieImageAsset.getFileName().equals("img_0.png")) {
                            imageName = lottieImageAsset.getId();
                            // The default bitmap is fetched and stored even when giftBitmap will
                            // be returned. This keeps img0Bitmap ready as the fallback for an
                            // unknown gift.
                            img0Bitmap = dataInfo.getImageAssetDelegate().fetchBitmap(lottieImageAsset);
                            if (giftBitmap != null) {
                                return giftBitmap;
                            } else {
                                return dataInfo.getImageAssetDelegate().fetchBitmap(lottieImageAsset);
                            }

                        } else {
                            return dataInfo.getImageAssetDelegate().fetchBitmap(lottieImageAsset);
                        }
                    }

                    @Override
                    public void onComposition(LottieManager.LottieDataInfo dataInfo) {
                        this.dataInfo = dataInfo;
                    }
                });
    }

    /**
     * Returns -1 when no id is found. Example: for rewards [free id 5, paid id 12] the result is
     * 12. For a single reward, its id is used whether or not it is free.
     */
    private int findGiftId(List<RoomMessages.Award> rewards) {
        int giftId = -1;
        if (rewards.size() == 1) {
            giftId = rewards.get(0) != null ? rewards.get(0).giftId : -1;
        } else if (rewards.size() > 1) {
            for (RoomMessages.Award award : rewards) {
                // Takes the first non-free award. If every award is free, giftId stays -1.
                if (!award.isFree) {
                    giftId = award.giftId;
                    break;
                }
            }
        }
        if (giftId == -1) {
            Logger.info("EggViewAnimHelper", "giftid=" + -1);
        }
        return giftId;
    }

    /**
     * Cancels the current animation, then starts the loop after 1500 ms on the main thread.
     */
    public void restartAnim() {
        this.stopAnimations();
        this.handler.postDelayed(new Runnable() {
            public void run() {
                playLoopAnim();
            }
        }, 1500L);
    }


    private void stopAnimations() {
        Logger.info("eggHelper", "变身 停止所有动画");
        this.clearAnimView();
    }


    /**
     * cancelAnimation stops the Lottie playback, and clearAnimation clears any View animation.
     * Both are skipped when the view is null.
     */
    private void clearAnimView() {
        if (this.animView != null) {
            this.animView.cancelAnimation();
            this.animView.clearAnimation();
        }
    }

    public void release() {
    }
}
