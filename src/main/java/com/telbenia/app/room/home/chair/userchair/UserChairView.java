/*
 * Draws one room chair from a ChairBean and stays abstract so subclasses can add to it. bindChair
 * is the entry point. It stores the bean, then sets the muted frame, the avatar's saturation by
 * online state, the speaking colours by sex and the speaking state through setIsSpeaking, and
 * loads the avatar. It then picks resetView, hideAnimations or showEffects for the player's
 * effects, and ends by overlaying a lock icon on locked chairs. showEffects asks the effect
 * service for one config and shows it either animated or as a still image, and findCachedViewById
 * keeps each findViewById result in a lazily created map.
 */
package com.telbenia.app.room.home.chair.userchair;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.chair.RoomCommonChairView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.util.ImageUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import app.room.EffectGroup.Effect;
import app.room.EffectGroup.EffectConfig;
import app.room.RoomMessages3.ChairInfo;
import app.room.RoomMessages3.EmotionInfo;
import app.room.RoomMessages3.EmotionMessage;
import app.room.RoomMessages3.PlayerInfo3;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class UserChairView extends RoomCommonChairView {
    /**
     * Last bound chair. bindChair sets it only when the bean it gets is non-null, and subclasses
     * read it through getChairBean.
     */
    private ChairBean chairBean;
    public ImageView badgeView;
    /**
     * Fetched once per view at construction and used by showEffects. findEffect instead looks the
     * service up again on each call.
     */
    private final EffectApi effectService = ServiceHelper.getService(EffectApi.class);
    public ImageView speakingRing;
    public SVGAImageView svgaView;
    public TextView nameText;

    protected final ChairBean getChairBean() {
        return this.chairBean;
    }

    protected final void setChairBean(ChairBean chairBean) {
        this.chairBean = chairBean;
    }

    /**
     * Asks the service for one EffectConfig, passing the list and 3. A non-empty showUrl wins and
     * goes to setMagicWand with the lottie and SVGA background views. Otherwise a non-empty url is
     * shown as a still image in staticImage with every animated view hidden. If both are empty the
     * views are left as they are, and with no config at all every effect view is hidden.
     */
    public final void showEffects(List<Effect> effects, boolean newWand) {
        EffectConfig effect = this.effectService.getEffect(effects, 3);
        if (effect != null) {
            if (!TextUtils.isEmpty(effect.showUrl)) {
                hideStaticImage();
                if (this.staticImage != null) {
                    this.staticImage.setVisibility(View.GONE);
                }
                setMagicWand(this.lottieView, this.svgaBackground, effect, newWand);
            } else if (!TextUtils.isEmpty(effect.url)) {
                hideStaticImage();
                if (this.svgaBackground != null) {
                    this.svgaBackground.setVisibility(View.GONE);
                }
                if (this.svgaImage != null) {
                    this.svgaImage.setVisibility(View.GONE);
                }
                if (this.lottieView != null) {
                    this.lottieView.setVisibility(View.GONE);
                }
                if (this.staticImage != null) {
                    this.staticImage.setVisibility(View.VISIBLE);
                    ImageView imageView = this.staticImage;
                    // With disk caching set to NONE, Glide does not write this image to its disk
                    // cache, so a later load fetches it again.
                    Glide.with(imageView.getContext()).load(effect.url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                }
            }
            // Returning here keeps the hide-all block below for the case where the service found
            // no config.
            return;
        }

        if (this.staticImage != null) {
            this.staticImage.setVisibility(View.GONE);
        }
        if (this.svgaImage != null) {
            this.svgaImage.setVisibility(View.GONE);
        }
        if (this.svgaBackground != null) {
            this.svgaBackground.setVisibility(View.GONE);
        }
        if (this.lottieView != null) {
            this.lottieView.setVisibility(View.GONE);
        }

    }

    /**
     * The ripple animation, the ripple's visibility and the ring's visibility change together so
     * the three stay in step. Any of these views that is absent is skipped.
     */
    public void setIsSpeaking(boolean speaking) {

        if (speaking) {
            if (this.rippleBackground != null) {
                this.rippleBackground.startRipple();
            }
            if (this.rippleBackground != null) {
                this.rippleBackground.setVisibility(View.VISIBLE);

            }

            if (this.speakingRing != null) {
                this.speakingRing.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.rippleBackground != null) {
                this.rippleBackground.stopRipple();
            }

            if (this.rippleBackground != null) {
                this.rippleBackground.setVisibility(View.GONE);
            }

            if (this.speakingRing != null) {
                this.speakingRing.setVisibility(View.GONE);
            }
        }

    }

    /**
     * A null bean changes nothing. The bean is stored before any view work, so getChairBean
     * matches what is drawn.
     */
    public void bindChair(ChairBean chairBean, int chairSeq) {
        if (chairBean != null) {
            ChairInfo chair = chairBean.getChair();
            PlayerInfo3 player = chair.player;
            this.chairBean = chairBean;
            if (player != null) {
                // The chair counts as muted when the player is banned from speaking on it or its
                // speak status is 1. Either condition alone is enough.
                int muted = player.chairBanSpeak || chair.statusSpeak == 1 ? 1 : 0;
                if (this.frameImage != null) {
                    this.frameImage.setVisibility(muted != 0 ? View.VISIBLE : View.GONE);
                }
                // An online state of 80 or more draws the avatar in full colour. Below that, e.g.
                // 79, saturation drops to 0.1.
                ImageUtils.setSaturation(this.badgeImage, player.onlineState >= 80 ? 1.0f : 0.1f);
                Logger.infoFor(this, "itemId = " + chair.id + ", name = " + player.name + ", onlineState = " + player.onlineState + ", playerId = " + player.id);
                if (this.frameImage != null) {
                    this.frameImage.setVisibility(muted != 0 ? View.VISIBLE : View.GONE);
                }
                // Sex 1 gets the male ripple colour and ring. Every other value gets the female
                // ones.
                if (player.sex == 1) {
                    if (this.rippleBackground != null) {
                        this.rippleBackground.setRippleColor(BaseApp.getContext().getResources().getColor(R.color.color_chair_sound_bg_male));
                    }
                    if (this.speakingRing != null) {
                        this.speakingRing.setBackground(BaseApp.getContext().getDrawable(R.drawable.room_speaking_ring_male));
                    }
                } else {
                    if (this.rippleBackground != null) {
                        this.rippleBackground.setRippleColor(BaseApp.getContext().getResources().getColor(R.color.color_chair_sound_bg_female));
                    }
                    if (this.speakingRing != null) {
                        this.speakingRing.setBackground(BaseApp.getContext().getDrawable(R.drawable.room_speaking_ring_female));
                    }
                }

                // The speaking state shows only when the chair is not muted, soundOnoff is true
                // and either chairSpeakOnoff or accompanyOnoff is on. For example, sound on with
                // both switches off is drawn as silent.
                if (muted != 0) {
                    setIsSpeaking(false);
                } else {
                    boolean soundOn = player.soundOnoff;
                    if (player.chairSpeakOnoff) {
                        setIsSpeaking(soundOn);
                    } else if (player.accompanyOnoff) {
                        setIsSpeaking(soundOn);
                    } else {
                        setIsSpeaking(false);
                    }
                }
                // A player id of zero or less resets the emoji view's delegate.
                if (player.id <= 0) {
                    if (this.emojiView != null) {
                        this.emojiView.initDelegate();
                    }
                }
                IconLoader.loadAvatar(getContext(), player.icon, this.badgeImage, false);
            } else {
                // An empty seat is cleared: no speaking, no frame, full saturation, and the badge
                // and SVGA views hidden. The frame comes back afterwards if statusSpeak is 1, so a
                // muted empty chair still shows it.
                Logger.infoFor(this, "player is null.");

                setIsSpeaking(false);
                if (this.frameImage != null) {
                    this.frameImage.setVisibility(View.GONE);
                }
                ImageUtils.setSaturation(this.badgeImage, 1.0f);
                if (this.badgeView != null) {
                    this.badgeView.setVisibility(View.GONE);
                }
                if (this.svgaView != null) {
                    this.svgaView.setVisibility(View.GONE);
                }
                if (this.emojiView != null) {
                    this.emojiView.initDelegate();
                }
                resetView();
                if (chair.statusSpeak == 1) {
                    if (this.frameImage != null) {
                        this.frameImage.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Effect handling runs after the avatar work, so the effect views are set last. An
            // empty effect array skips the lookup entirely.
            if (player == null) {
                resetView();
            } else if (player.effect.length == 0) {
                hideAnimations();
            } else {
                Effect[] effectsToFind = player.effect;
                // The array is copied into a list. findEffect can be overridden, so a subclass
                // decides whether any effect qualifies before both effect views are made visible
                // and showEffects picks what to draw.
                if (findEffect(CollectionsKt.listOf(Arrays.copyOf(effectsToFind, effectsToFind.length))) != null) {
                    if (this.staticImage != null) {
                        this.staticImage.setVisibility(View.VISIBLE);
                    }
                    if (this.svgaImage != null) {
                        this.svgaImage.setVisibility(View.VISIBLE);
                    }
                    Effect[] effectsToShow = player.effect;
                    showEffects(CollectionsKt.listOf(Arrays.copyOf(effectsToShow, effectsToShow.length)), false);
                } else {
                    hideAnimations();
                }
            }
            // Status 1 loads the lock drawable into badgeImage. This request comes after the
            // avatar load, so it is the last one issued for that image.
            if (chair.status == 1) {
                IconLoader.loadResource(getContext(), R.drawable.lock, this.badgeImage);
            }
        }
    }

    /**
     * Looks the service up on each call instead of using effectService, and passes the same 3 as
     * showEffects. The result can be null, and bindChair then hides the animations.
     */
    protected EffectConfig findEffect(List<Effect> effects) {
        return ServiceHelper.getService(EffectApi.class).getEffect(effects, 3);
    }

    /**
     * Both emoji methods pass straight through to emojiView and do nothing when it is absent.
     */
    public final void showEmoji(com.telbenia.app.room.data.EmojiConfigData.EmojiBean emojiBean, int index) {
        if (this.emojiView != null) {
            this.emojiView.showEmoji(emojiBean, index);
        }

    }

    public final void showEmojiInfo(EmotionInfo emotionInfo, EmotionMessage emotionMessage) {
        if (this.emojiView != null) {
            this.emojiView.showEmotion(emotionInfo, emotionMessage);
        }

    }

    public UserChairView(Context context, final AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private HashMap viewCache36;

    /**
     * Each id is looked up with findViewById once and kept in viewCache36. A null result is stored
     * too, but it reads back as null, so a missing view is searched for again on every call.
     */
    @Override
    public View findCachedViewById(int viewId) {
        if (this.viewCache36 == null) {
            this.viewCache36 = new HashMap<>();
        }
        View view = (View) viewCache36.get(viewId);
        if (view == null) {
            view = UserChairView.this.findViewById(viewId);
            viewCache36.put(viewId, view);
        }
        return view;
    }
}
