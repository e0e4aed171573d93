/*
 * Room-owner chair view that inflates room_head_view into itself. It then binds the inherited
 * ripple, effect, SVGA, avatar, ban-mic and emoji fields, plus its own background image and assist
 * flag, through the caching lookup. Each time its window becomes visible it restarts both SVGA
 * animations. resetView hides every effect layer and cancels the SVGA animator,
 * setBanMicVisibility toggles the ban-mic flag, and initDelegate always returns true.
 */
package com.telbenia.app.room.home.chair.ownerchair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.chair.RoomCommonChairView;
import com.telbenia.app.room.plugin.emoji.EmojiView;
import com.telbenia.app.widgets.view.RippleBackground;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.HashMap;

public final class RoomOwnerHeadView extends RoomCommonChairView {

    /**
     * Both are looked up in the constructor, from civ_owner_img_bg and iv_pc_assist_flag, and are
     * public, so code outside the class can change them directly.
     */
    public  ImageView bgImage;
    public  ImageView pcAssistFlag;

    public RoomOwnerHeadView(Context context) {
        this(context, (AttributeSet)null);
    }

    public RoomOwnerHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomOwnerHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.room_head_view, this, true);
        // These lookups go through findCachedViewById, so each id is searched once after inflation
        // and then read from the map.
        this.rippleBackground = (RippleBackground) this.findCachedViewById(R.id.civ_owner_bg_ring);
        this.staticImage = (ImageView) this.findCachedViewById(R.id.room_owner_effect);
        this.svgaBackground = (SVGAImageView) this.findCachedViewById(R.id.svga_bg_url);
        this.svgaImage = (SVGAImageView) this.findCachedViewById(R.id.svga_show_url);
        this.badgeImage = (ImageView) this.findCachedViewById(R.id.civ_owner_img_room);
        this.frameImage = (ImageView) this.findCachedViewById(R.id.iv_ban_mic_flag);
        this.emojiView = (EmojiView) this.findCachedViewById(R.id.view_emoji);
        this.bgImage = (ImageView) this.findCachedViewById(R.id.civ_owner_img_bg);
        this.pcAssistFlag = (ImageView) this.findCachedViewById(R.id.iv_pc_assist_flag);
        setMIsCheckHasPlayerSetMagicWand(false);
        this.bindSvgaCallback();
    }

    @Override
    protected boolean initDelegate() {
        return true;
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE has an effect; INVISIBLE or GONE leave any running animations as they are.
        if (visibility == View.VISIBLE) {
            SVGAImageView svga = this.svgaImage;
            if (svga != null) {
                svga.startAnimation();
            }

            svga = this.svgaBackground;
            if (svga != null) {
                svga.startAnimation();
            }
        }

    }

    /**
     * frameImage holds the iv_ban_mic_flag view here, so this shows or hides the ban-mic flag, and
     * does nothing if that view was not found.
     */
    public final void setBanMicVisibility(int visibility) {
        ImageView banMicFlag = this.frameImage;
        if (banMicFlag != null) {
            banMicFlag.setVisibility(visibility);
        }

    }


    @Override
    public void resetView() {
        // Hides the static image, both SVGA layers and the Lottie view, then cancels the SVGA
        // animator; each view is null-checked, so a missing layer is skipped.
        this.hideStaticImage();
        if (this.svgaBackground != null) {
            this.svgaBackground.setVisibility(View.GONE);
        }

        if (this.svgaImage != null) {
            this.svgaImage.setVisibility(View.GONE);
        }

        // lottieView is not bound in this class, so it may be null here.
        LottieAnimationView lottie = this.lottieView;
        if (lottie != null) {
            lottie.setVisibility(View.GONE);
        }

        this.cancelSvgaAnimator();
    }

    private HashMap viewCache;

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Misses are stored as null and searched again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
