/*
 * Queues and plays gift animations over a room screen, using two independent queues and a row of
 * sliding banners. Type 1 gifts enter through showGift into a pending list taken from
 * GiftEffectState. playNext plays them one at a time under a busy flag and tears each down on a
 * timer. Gifts from enqueueNormal play one at a time under a separate big-gift flag and end
 * through their listener. Expensive gifts first slide a banner into the container, and its
 * slide-out runs a finish task that can start the next effect. The manager registers on the event
 * bus when built and unregisters in release.
 */
package com.telbenia.app.gift.gifteffect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.service.GiftServiceEvents;
import com.telbenia.app.gift.util.GiftUserUtil;
import com.telbenia.app.room.constant.RoomConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftShowManager {

    private Context context;
    private LinearLayout container;
    /**
     * Effect now playing from the pending queue; canShowGift compares its sender with the user,
     * and playNext's timer destroys and nulls it.
     */
    private GiftEffect currentEffect;
    /**
     * Taken from GiftEffectState in the constructor, together with the busy flag, so queued
     * effects are held by the state object rather than by this manager alone.
     */
    private List<GiftEffect> pendingEffects;
    private FrameLayout overlay;
    /**
     * A no-argument Handler binds to the constructing thread's looper, so every delayed step here
     * runs on that thread. clear sets it to null, and the callbacks test for that to stop.
     */
    private Handler handler = new Handler();
    private AnimatorSet animatorSet;
    private TranslateAnimation inAnimation;
    /**
     * Measured width of the last banner built; createTranslateAnimator slides by exactly this
     * distance.
     */
    private int itemWidth;
    private View currentView;
    private BigGiftShadowLayout smallGiftView;
    private GiftBannerView bigGiftView;
    /**
     * Second queue, fed by enqueueNormal; it is gated by the big-gift flag rather than the busy
     * flag, so it runs independently of pendingEffects.
     */
    private List<GiftEffect> waitingEffects = new ArrayList<>();
    private GiftEffect currentWaitingEffect = null;
    /**
     * Run after a type 1 gift's banner slides out: starts the queued effect, then posts
     * ClearEvent.
     */
    private Runnable bigGiftFinishTask = new Runnable() {
        @Override
        public void run() {
            playNext();
            CoreEvents.post(new GiftServiceEvents.ClearEvent());
        }
    };

    /**
     * Run after a banner for a gift of another type slides out; it plays nothing and only posts
     * ClearEvent and ShowEvent.
     */
    private Runnable smallGiftFinishTask = new Runnable() {
        @Override
        public void run() {
            CoreEvents.post(new GiftServiceEvents.ClearEvent());
            CoreEvents.post(new GiftServiceEvents.ShowEvent());
        }
    };

    /**
     * context must be an Activity, because banner work is routed through runOnUiThread. The thread
     * building this manager needs a looper for the Handler field.
     */
    public GiftShowManager(Context context, LinearLayout container, FrameLayout overlay) {
        this.context = context;
        this.container = container;
        if (inAnimation == null) {
            inAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this.context, R.anim.gift_in);
        }
        currentEffect = GiftEffectState.getInstance().getCurrentEffect();
        pendingEffects = GiftEffectState.getInstance().getPendingEffects();
        this.overlay = overlay;
        CoreEvents.register(this);
    }


    public void showGift(GiftAnimBean giftItem) {
        Logger.info("GiftShowManager", " giftItem->" + giftItem);
        // Type 1 gifts always queue an effect, and the banner plays first only for a visible,
        // priced gift with a background. For example, price 200 × 30 = 6000 with background type 2
        // shows the banner, and playNext waits for bigGiftFinishTask. Price 100 × 30 = 3000 calls
        // playNext at once with no banner.
        if (giftItem.getGiftType() == 1) {
            Logger.info("GiftShowManager", "添加的礼物名称为:" + giftItem.getGiftName());
            pendingEffects.add(GiftEffect.EffectFactory.create(context, giftItem));
            int marketPrice = giftItem.getPrice() * giftItem.getGiftNum();
            if (!canShowGift(giftItem) || marketPrice < 5000 || giftItem.getAnimBgType() == 0) {
                playNext();
            } else {
                showBigBanner(giftItem, bigGiftFinishTask);
            }
        } else if (canShowGift(giftItem) && giftItem.getAnimBgType() != 0) {
            showBigBanner(giftItem, smallGiftFinishTask);
        }
    }


    /**
     * Allows display when nothing is playing or when the user sent this gift. Otherwise it allows
     * it only when the playing effect was not sent by the user, so while the user's own effect
     * plays, other senders' banners are held back.
     */
    private boolean canShowGift(GiftAnimBean bean) {
        if (currentEffect == null) return true;
        long selfUid = GiftUserUtil.getCurrentUserId();
        //这个登陆用户就是当前送礼人
        if (selfUid == bean.getSenderId()) return true;
        if (selfUid == bean.getSenderId()) {
            return true;
        }
        //当前播放大礼物的用户不是当前用户 可以播放
        return selfUid != currentEffect.getAnimBean().getSenderId();
    }

    /**
     * Slides a banner into the container, waits 1500 ms after the slide-in ends, then slides it
     * out; mGiftFinishTask runs once the view is removed.
     */
    private void showBigBanner(final GiftAnimBean bean, final Runnable mGiftFinishTask) {
        Logger.debug("startBigBannerGift  " + bean.toString());
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                final GiftShowManager that = GiftShowManager.this;
                int mGiftHitCount = bean.getGiftNum();
                currentView = container.getChildAt(0);
                // A banner is built only when the container is empty; if one is already there this
                // call does nothing and schedules no finish task.
                if (currentView == null) {
                    currentView = LayoutInflater.from(context).inflate(R.layout.gift_distribute_layout, container, false);
                    // The view tag holds the gift type, and the receiver view's tag holds the send
                    // time in milliseconds.
                    currentView.setTag(bean.getGiftType());//礼物类型
                    TextView txtGiftSender = currentView.findViewById(R.id.tv_gift_5_send);
                    String senderName = truncateName(bean.getSenderName());
                    txtGiftSender.setText(senderName);
                    TextView txtGiftHit = currentView.findViewById(R.id.txtGiftHit1);
                    String receiverName = truncateName(bean.getReceiverName());
                    txtGiftHit.setText(receiverName);
                    txtGiftHit.setTag(System.currentTimeMillis());//礼物发送时间戳
                    ImageView ivSenderIcon = currentView.findViewById(R.id.iv_avatar_send);
                    ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(ivSenderIcon, ImageUrls.buildThumbnailUrl(bean.getSenderIconUrl(), 0), R.drawable.skin_ic_default_round_head);
                    ImageView ivGiftLogo = currentView.findViewById(R.id.num_Iv);
                    // Only preset counts change this image; see setNumImage.
                    setNumImage(ivGiftLogo, mGiftHitCount);
                    ImageView ivGiftPic = currentView.findViewById(R.id.iv_gift_5_pic);
                    Glide.with(context).load(bean.getImgSmallAnimUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.mysterious).into(ivGiftPic);
                    ObjectAnimator animator = createScaleAnimator(ivGiftPic);
                    animator.start();

                    ImageView ivGiftBg = currentView.findViewById(R.id.fly_gift_bg);
                    // Background types 1 to 3 have their own drawable; any other value uses the
                    // fourth.
                    if (bean.getAnimBgType() == 1) {
                        ivGiftBg.setImageResource(R.drawable.gift_fly_bg1);
                    } else if (bean.getAnimBgType() == 2) {
                        ivGiftBg.setImageResource(R.drawable.gift_fly_bg2);
                    } else if (bean.getAnimBgType() == 3) {
                        ivGiftBg.setImageResource(R.drawable.gift_fly_bg3);
                    } else {
                        ivGiftBg.setImageResource(R.drawable.gift_fly_bg4);
                    }

                    if (currentView != null) {
                        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its content
                        // width before layout; the slide-out needs this width.
                        currentView.measure(0, 0);
                        itemWidth = currentView.getMeasuredWidth();

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = KerryEnvironment.dip2px(15);
                        that.container.addView(currentView, layoutParams);
                        // inAnimation is one shared instance whose listener is replaced for each
                        // banner. Setting it right after startAnimation still catches the end,
                        // because the animation advances only on later frames.
                        currentView.startAnimation(inAnimation);
                        inAnimation.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationEnd(Animation animation) {
                                // A null handler means clear() ran, and the banner then gets no
                                // slide-out.
                                if (handler == null) {
                                    return;
                                }
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        slideOutCurrent(mGiftFinishTask);
                                    }
                                }, 1500L);
                            }

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }


                }
            }
        });

    }

    /**
     * Runs on the main thread for each RefreshEvent. It starts the next pending effect only while
     * currentView is null, which holds only until showBigBanner first runs, since nothing here
     * resets it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void smallGiftAnimationFinish(GiftServiceEvents.RefreshEvent event) {
        Logger.info("GiftShowManager", "giftAnimationFinish");
        if (currentView == null) {
            playNext();
            CoreEvents.post(new GiftServiceEvents.ClearEvent());
        }
    }

    /**
     * Adds a GiftBannerView for the bean, hidden until the effect's onStart reveals it. It removes
     * the view after bean.getDuration() ms on the app-wide main handler, which clear() does not
     * cancel.
     */
    private void addBigGiftView(final FrameLayout parent, GiftAnimBean bean) {
        if (parent == null) {
            return;
        }
        bigGiftView = new GiftBannerView(context);
        bigGiftView.enqueue(bean, bean.getGiftNum());
        parent.addView(bigGiftView);
        bigGiftView.setVisibility(View.INVISIBLE);
        BaseApp.gMainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(bigGiftView);
            }
        }, bean.getDuration());
    }

    /**
     * Adds an empty shadow layer, hidden until onStart shows it for beans that ask for a mask, and
     * removes it after bean.getDuration() ms.
     */
    private void addSmallGiftView(final FrameLayout parent, GiftAnimBean bean) {
        if (parent == null) {
            return;
        }
        smallGiftView = new BigGiftShadowLayout(context);
        parent.addView(smallGiftView);
        smallGiftView.setVisibility(View.INVISIBLE);
        BaseApp.gMainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(smallGiftView);
            }
        }, bean.getDuration());
    }

    private void playNext() {
        Logger.debug("startGift  ");
        // Only one pending effect plays at a time; the busy flag is cleared by the teardown timer
        // below or by clear().
        if (isBusy()) {
            return;
        }

        if (pendingEffects == null || pendingEffects.size() <= 0) {
            return;
        }
        currentEffect = pendingEffects.remove(0);
        if (currentEffect == null) {
            return;
        }
        final FrameLayout layer = overlay;
        if (layer == null) {
            return;
        }
        // Set before any view is added, so calls that arrive during playback return at isBusy.
        GiftEffectState.getInstance().setBusy(true);
        // Views are added in this order so the banner draws on top, the effect in the middle and
        // the shadow at the bottom.
        addSmallGiftView(layer, currentEffect.getAnimBean());
        currentEffect.attachTo(layer);
        addBigGiftView(layer, currentEffect.getAnimBean());
        // Posting the bean announces the start; the teardown posts a null wrapper to announce the
        // end.
        CoreEvents.post(new GiftResult.GiftAnimWrapper(currentEffect.getAnimBean()));
        currentEffect.setListener(new GiftEffect.EffectListener() {
            @Override
            public void onStart() {
                if (currentEffect != null && smallGiftView != null) {
                    if (currentEffect.getAnimBean().getShowMask()) {
                        smallGiftView.setVisibility(View.VISIBLE);
                    }
                    bigGiftView.setVisibility(View.VISIBLE);
                    bigGiftView.fadeIn();
                }
            }

            @Override
            public void onEnd() {

            }
        });
        // handler is null after clear(). In that case no teardown is scheduled, and only the end
        // wrapper is posted.
        Handler mainHandler = handler;
        if (mainHandler == null) {
            CoreEvents.post(new GiftResult.GiftAnimWrapper(null));
            return;
        }
        // Teardown is time-based. After getAnimDuration ms it removes and destroys the effect
        // whether or not onEnd fired, clears busy, posts the end events and chains to the next
        // pending effect.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentEffect != null) {
                    layer.removeView(currentEffect.getView());
                    currentEffect.destroy();
                    currentEffect = null;
                }
                GiftEffectState.getInstance().setBusy(false);
                CoreEvents.post(new GiftResult.GiftAnimWrapper(null));
                CoreEvents.post(new GiftResult.EmptyGiftEvent());
                Logger.debug(RoomConstants.roomConstantTag, "大礼物 做完le 开始去移除");
                playNext();
            }
        }, currentEffect.getAnimDuration());
        if (currentEffect == null && pendingEffects.size() == 0) {
            Log.d("GiftShowManager", "大动画播放完成了");
            CoreEvents.post(new GiftServiceEvents.ClearEvent());
        }
    }


    /**
     * Only counts 1, 10, 30, 66, 188, 520 and 1314 have an image; any other count leaves the image
     * view unchanged.
     */
    private void setNumImage(ImageView imageView, int mGiftHitCount) {
        switch (mGiftHitCount) {
            case 1:
                imageView.setImageResource(R.drawable.gift_num_one);
                break;
            case 10:
                imageView.setImageResource(R.drawable.gift_num_ten);
                break;
            case 30:
                imageView.setImageResource(R.drawable.gift_num_30);
                break;
            case 66:
                imageView.setImageResource(R.drawable.gift_num_six_six);
                break;
            case 188:
                imageView.setImageResource(R.drawable.gift_num_one_eight_eight);
                break;
            case 520:
                imageView.setImageResource(R.drawable.gift_num_five_two_zero);
                break;
            case 1314:
                imageView.setImageResource(R.drawable.gift_num_one_three_one_four);
                break;
        }
    }

    /**
     * Reads the flag that playNextNormal sets and its onEnd clears.
     */
    public boolean isBigGiftPlaying() {
        return GiftEffectState.getInstance().isBigGiftPlaying();
    }


    private boolean isBusy() {
        return GiftEffectState.getInstance().isBusy();
    }

    /**
     * Slides the container's first child left by itemWidth over 200 ms, then removes it on the
     * handler and runs mGiftFinishTask. Both steps are skipped if the container is already empty
     * or clear() nulled the handler.
     */
    private void slideOutCurrent(final Runnable mGiftFinishTask) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                View view = container.getChildAt(0);
                if (view == null) {
                    Logger.debug(RoomConstants.roomConstantTag, "大礼物item 为空了");
                    return;
                }
                final GiftShowManager remove = GiftShowManager.this;
                animatorSet = remove.createTranslateAnimator(view);
                animatorSet.start();
                // Adding the listener after start still delivers the end, since the set finishes
                // on a later frame.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animation) {
                        if (handler == null) {
                            return;
                        }
                        handler.post(new Runnable() {
                            public void run() {
                                if (container.getChildCount() <= 0) {
                                    return;
                                }
                                Logger.debug(RoomConstants.roomConstantTag, "移除 礼物动画 执行");
                                container.clearAnimation();
                                container.removeViewAt(0);
                                if (mGiftFinishTask != null) {
                                    mGiftFinishTask.run();
                                }
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * May be called from any thread; the append and the play attempt both run on the UI thread.
     */
    public void enqueueNormal(final GiftAnimBean bean) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                waitingEffects.add(GiftEffect.EffectFactory.create(context, bean));
                playNextNormal();
            }
        });
    }

    /**
     * Plays one waiting effect at a time, with its view filling the overlay. There is no timer:
     * the queue advances only when the effect reports onEnd, which removes and destroys it, clears
     * the flag and starts the next.
     */
    private void playNextNormal() {
        if (isBigGiftPlaying()) {
            return;
        }
        if (waitingEffects == null || waitingEffects.size() <= 0) {
            return;
        }
        currentWaitingEffect = waitingEffects.remove(0);
        // Captured before the effect can be nulled, so the end events still carry the finished
        // bean.
        final GiftAnimBean animBean = currentWaitingEffect.getAnimBean();
        final ViewGroup layer = overlay;
        if (layer == null) {
            return;
        }
        GiftEffectState.getInstance().setBigGiftPlaying(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layer.addView(currentWaitingEffect.getView(), layoutParams);
        currentWaitingEffect.setListener(new GiftEffect.EffectListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                if (currentWaitingEffect != null) {
                    layer.removeView(currentWaitingEffect.getView());

                    currentWaitingEffect.destroy();
                    currentWaitingEffect = null;
                }


                GiftEffectState.getInstance().setBigGiftPlaying(false);
                // The next effect starts before the end events for this bean are posted.
                playNextNormal();
                CoreEvents.post(new GiftServiceEvents.AnimBeanHolder(animBean));
                CoreEvents.post(new GiftServiceEvents.HideEvent());
            }
        });
    }

    /**
     * Empties the banner row and cancels every callback on handler. It then nulls handler and both
     * finish tasks, so later callbacks bail out. Busy is reset only when an effect was playing.
     * release then destroys the effects, empties the overlay and unregisters from the event bus.
     */
    public void clear() {
        Logger.debug("GiftShowManager", "clear");
        container.clearAnimation();
        container.removeAllViews();
        if (handler != null) {
            handler.removeCallbacks(bigGiftFinishTask);
            handler.removeCallbacks(smallGiftFinishTask);
            handler.removeCallbacksAndMessages(null);
            if (currentEffect != null) {
                GiftEffectState.getInstance().setBusy(false);
            }
            handler = null;
            bigGiftFinishTask = null;
            smallGiftFinishTask = null;
        }
        release();
    }

    /**
     * True from a banner's slide-in until the slide-out removes it.
     */
    public boolean hasVisibleGift() {
        return container.getChildCount() > 0;
    }

    /**
     * Moves the view from its place to itemWidth pixels left in 200 ms; the caller starts the set.
     */
    public AnimatorSet createTranslateAnimator(View gift) {
        ObjectAnimator translateLeft =
                ObjectAnimator.ofPropertyValuesHolder(gift, PropertyValuesHolder.ofFloat("TranslationX", new float[]{0.0F, (float) (-itemWidth)}));

        translateLeft.setDuration(200L);
        AnimatorSet set = new AnimatorSet();
        set.play(translateLeft);
        return set;
    }

    /**
     * Can run without clear(); it leaves handler and its pending timers in place.
     */
    public void release() {
        if (currentEffect != null) {
            currentEffect.destroy();
            currentEffect = null;
        }
        if (currentWaitingEffect != null) {
            currentWaitingEffect.destroy();
            currentWaitingEffect = null;
        }
        if (overlay != null) {
            overlay.removeAllViews();
        }
        if (bigGiftView != null) {
            bigGiftView = null;
        }
        CoreEvents.unregister(this);
    }

    /**
     * Counts each char in U+4E00–U+9FA5 as width 2 and any other char as 1. It keeps chars while
     * the running width stays at most 8 and appends "..." at the first char that passes 8.
     * "abcdefghij" reaches 9 at "i" and becomes "abcdefgh...". Four ideographs total 8 and stay
     * whole. name must not be null.
     */
    private String truncateName(String name) {
        int lenth = name.length();
        int temp = 0;
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        String truncateName = "";
        for (int i = 0; i < lenth; i++) {
            String charStr = String.valueOf(name.charAt(i));
            if (pattern.matcher(charStr).matches()) {
                temp = temp + 2;
            } else {
                temp = temp + 1;
            }
            if (temp > 8) {
                truncateName = truncateName + "...";
                break;
            } else
                truncateName = truncateName + charStr;
        }
        return truncateName;
    }

    /**
     * Scales both axes through 1, 0.8, 0.5, 1, 0.9 and back to 1 over 2500 ms, so the view ends at
     * normal size; the caller starts it.
     */
    public ObjectAnimator createScaleAnimator(View view) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("ScaleX", 1, 0.8f, 0.5f, 1, 0.9f, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("ScaleY", 1, 0.8f, 0.5f, 1, 0.9f, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        animator.setDuration(2500);
        return animator;
    }
}
