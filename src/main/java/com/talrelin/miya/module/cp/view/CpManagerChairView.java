package com.talrelin.miya.module.cp.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.room.home.chair.userchair.UserChairView;
import com.telbenia.app.room.plugin.emoji.EmojiView;
import com.telbenia.app.widgets.view.RippleBackground;
import com.dalsarel.KerryEnvironment;
import com.opensource.svgaplayer.SVGAImageView;
import com.talrelin.miya.module.cp.R;

import app.room.RoomMessages3;

import java.util.HashMap;

/**
 * Chair seat for the cp room manager. It adds a head background that is shown only while a player
 * sits in the chair.
 */
public class CpManagerChairView extends UserChairView {
    public ImageView headBgView;
    private HashMap viewCache88;

    public CpManagerChairView(Context context) {
        this(context, null);
    }

    public CpManagerChairView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both shorter constructors chain here. The layout must be inflated before bindViews, because
     * every findViewById there targets children of that layout.
     */
    public CpManagerChairView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflateLayout(context);
        bindViews();
    }

    @Override // com.telbenia.app.room.home.chair.userchair.UserChairView
    protected boolean initDelegate() {
        // Trims characters <= ' ' at both ends, the same way String.trim does, and reports whether
        // anything remains. For example, "  ab " trims to "ab" and returns true, while "   "
        // returns false.
        TextView textView = this.nameText;
        CharSequence text = textView != null ? textView.getText() : null;
        CharSequence valueOf = String.valueOf(text);
        int length = valueOf.length() - 1;
        boolean leadingTrimmed = false;
        int i = 0;
        while (i <= length) {
            // Examines the front character until the first non-whitespace one is found, then
            // shrinks from the end instead.
            boolean isWhitespace = valueOf.charAt(!leadingTrimmed ? i : length) <= ' ';
            if (!leadingTrimmed) {
                if (!isWhitespace) {
                    leadingTrimmed = true;
                } else {
                    i++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                length--;
            }
        }
        return !TextUtils.isEmpty(valueOf.subSequence(i, length + 1).toString());
    }

    public final void bindViews() {
        this.nameText = (TextView) findViewById(R.id.tv_gv_head_name);
        this.badgeImage = (ImageView) findViewById(R.id.civ_gv_head_img);
        this.headBgView = (ImageView) findViewById(R.id.civ_gv_head_img_bg);
        this.frameImage = (ImageView) findViewById(R.id.iv_ban_mic_flag);
        this.rippleBackground = (RippleBackground) findViewById(R.id.civ_gv_head_bg_ring);
        this.speakingRing = (ImageView) findViewById(R.id.room_chair_speaking_ring);
        this.emojiView = (EmojiView) findViewById(R.id.emojiImage);
        this.staticImage = (ImageView) findViewById(R.id.iv_user_effect);
        this.svgaImage = (SVGAImageView) findViewById(R.id.svga_show_url);
        this.svgaBackground = (SVGAImageView) findViewById(R.id.svga_bg_url);
        this.lottieView = (LottieAnimationView) findViewById(R.id.lottie_mic_style);
        // Runs after the SVGA fields are assigned, since the callback is bound on those views.
        bindSvgaCallback();
    }

    @Override
    protected void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        // Acts only when the window becomes VISIBLE (0) and both SVGA views are bound.
        if (this.svgaBackground != null && this.svgaImage != null && i == 0) {
            SVGAImageView sVGAImageView = this.svgaImage;
            if (sVGAImageView != null) {
                sVGAImageView.startAnimation();
            }
            SVGAImageView sVGAImageView2 = this.svgaBackground;
            if (sVGAImageView2 != null) {
                sVGAImageView2.startAnimation();
            }
        }
    }

    public void inflateLayout(Context context) {
        // attachToRoot is true, so the layout's children become direct children of this view.
        LayoutInflater.from(context).inflate(R.layout.cp_manager_chair_view, (ViewGroup) this, true);
    }

    @Override // com.telbenia.app.room.home.chair.userchair.UserChairView
    public void bindChair(ChairBean chairBean, int i) {
        // A null bean has no ChairInfo, so the empty chair gets the plain empty icon, never the
        // lock.
        if (chairBean == null) {
            showEmptyChair((RoomMessages3.ChairInfo) null, i);
            return;
        }
        // super runs first, so the name background and colour set below take precedence over
        // whatever it applied.
        super.bindChair(chairBean, i);
        RoomMessages3.ChairInfo chair = chairBean.getChair();
        TextView textView = this.nameText;
        if (textView != null) {
            // 0 is fully transparent.
            textView.setBackgroundColor(0);
        }
        TextView textView2 = this.nameText;
        if (textView2 != null) {
            textView2.setTextColor(KerryEnvironment.getColor(R.color.color_chair_name));
        }
        RoomMessages3.PlayerInfo3 playerInfo3 = chair.player;
        if (playerInfo3 != null) {
            TextView textView3 = this.nameText;
            if (textView3 != null) {
                textView3.setText(playerInfo3.name);
            }
            ImageView imageView = this.headBgView;
            if (imageView != null) {
                // 0 is VISIBLE. showEmptyChair hides this view again with GONE (8).
                imageView.setVisibility(0);
            }
            IconLoader.loadAvatar(getContext(), playerInfo3.icon, this.badgeImage, false);
            return;
        }
        // The chair exists but has no player, so its status decides which empty icon is shown.
        showEmptyChair(chair, i);
    }

    protected void showEmptyChair(RoomMessages3.ChairInfo chairInfo, int i) {
        TextView textView = this.nameText;
        if (textView != null) {
            textView.setTextColor(KerryEnvironment.getColor(R.color.color_chair_name_empty));
        }
        TextView textView2 = this.nameText;
        if (textView2 != null) {
            textView2.setText("");
        }
        ImageView imageView = this.headBgView;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        // Status 1 shows the lock icon. Any other status, or a null ChairInfo, shows the
        // empty-seat icon.
        if (chairInfo == null || chairInfo.status != 1) {
            IconLoader.loadResource(getContext(), R.drawable.room_chair_hold_empty_icon, this.badgeImage);
        } else {
            IconLoader.loadResource(getContext(), R.drawable.lock, this.badgeImage);
        }
    }

    @Override // com.telbenia.app.room.home.chair.userchair.UserChairView
    public View findCachedViewById(int i) {
        if (this.viewCache88 == null) {
            this.viewCache88 = new HashMap();
        }
        View view = (View) this.viewCache88.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A null result is stored but never returned from the cache, so a missing id is looked up
        // again on each call.
        View findViewById = findViewById(i);
        this.viewCache88.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
