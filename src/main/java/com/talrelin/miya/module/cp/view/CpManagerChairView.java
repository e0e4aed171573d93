/*
 * Renders one seat in the couple room's manager position, reusing UserChairView's fields and
 * behaviour but with its own layout. The constructor inflates cp_manager_chair_view and then binds
 * the inherited view fields to its ids; that order matters, because binding before inflation would
 * leave every field null. bindChair shows the seated player's name and avatar, and falls back to
 * showEmptyChair when there is no bean or no player. The empty state shows either a lock or a
 * placeholder icon.
 */
package com.talrelin.miya.module.cp.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.room.home.chair.userchair.UserChairView;
import com.dalsarel.KerryEnvironment;
import com.talrelin.miya.module.cp.R;

import app.room.RoomMessages3;

import java.util.HashMap;

public class CpManagerChairView extends UserChairView {
    public ImageView headBgView;
    private HashMap viewCache88;

    public CpManagerChairView(Context context) {
        this(context, null);
    }

    public CpManagerChairView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CpManagerChairView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflateLayout(context);
        bindViews();
    }

    @Override // com.telbenia.app.room.home.chair.userchair.UserChairView
    protected boolean initDelegate() {
        CharSequence text = this.nameText != null ? this.nameText.getText() : null;
        CharSequence nameString = String.valueOf(text);
        int end = nameString.length() - 1;
        boolean leadingTrimmed = false;
        int start = 0;
        while (start <= end) {
            // Until the first non-blank character is found the scan checks from the front; after
            // that it checks from the back.
            boolean isWhitespace = nameString.charAt(!leadingTrimmed ? start : end) <= ' ';
            if (!leadingTrimmed) {
                if (!isWhitespace) {
                    leadingTrimmed = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        return !TextUtils.isEmpty(nameString.subSequence(start, end + 1).toString());
    }

    /**
     * Fills the inherited fields from the inflated layout, then hooks up the SVGA callbacks, which
     * depend on svgaImage and svgaBackground being set.
     */
    public final void bindViews() {
        this.nameText = findViewById(R.id.tv_gv_head_name);
        this.badgeImage = findViewById(R.id.civ_gv_head_img);
        this.headBgView = findViewById(R.id.civ_gv_head_img_bg);
        this.frameImage = findViewById(R.id.iv_ban_mic_flag);
        this.rippleBackground = findViewById(R.id.civ_gv_head_bg_ring);
        this.speakingRing = findViewById(R.id.room_chair_speaking_ring);
        this.emojiView = findViewById(R.id.emojiImage);
        this.staticImage = findViewById(R.id.iv_user_effect);
        this.svgaImage = findViewById(R.id.svga_show_url);
        this.svgaBackground = findViewById(R.id.svga_bg_url);
        this.lottieView = findViewById(R.id.lottie_mic_style);
        bindSvgaCallback();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Visibility 0 is View.VISIBLE. The SVGA animations are restarted when the window shows
        // again, and only when both SVGA views exist.
        if (this.svgaBackground != null && this.svgaImage != null && visibility == 0) {
            if (this.svgaImage != null) {
                this.svgaImage.startAnimation();
            }
            if (this.svgaBackground != null) {
                this.svgaBackground.startAnimation();
            }
        }
    }

    public void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cp_manager_chair_view, this, true);
    }

    @Override // com.telbenia.app.room.home.chair.userchair.UserChairView
    public void bindChair(ChairBean chairBean, int chairSeq) {
        // A null bean is shown as an empty seat with no chair info, which selects the placeholder
        // icon rather than the lock.
        if (chairBean == null) {
            showEmptyChair((RoomMessages3.ChairInfo) null, chairSeq);
            return;
        }
        super.bindChair(chairBean, chairSeq);
        RoomMessages3.ChairInfo chair = chairBean.getChair();
        if (this.nameText != null) {
            // The base bind may style the name view differently, so it is reset here to a
            // transparent background and the occupied-seat colour.
            this.nameText.setBackgroundColor(0);
        }
        if (this.nameText != null) {
            this.nameText.setTextColor(KerryEnvironment.getColor(R.color.color_chair_name));
        }
        RoomMessages3.PlayerInfo3 player = chair.player;
        if (player != null) {
            if (this.nameText != null) {
                this.nameText.setText(player.name);
            }
            if (this.headBgView != null) {
                this.headBgView.setVisibility(View.VISIBLE);
            }
            IconLoader.loadAvatar(getContext(), player.icon, this.badgeImage, false);
            return;
        }
        // A chair with no player keeps its ChairInfo, so the status check in showEmptyChair can
        // pick the lock icon.
        showEmptyChair(chair, chairSeq);
    }

    /**
     * The name is cleared and the avatar backdrop set to GONE. A status of 1 shows the lock
     * drawable, and a null chairInfo or any other status shows the empty-seat placeholder.
     */
    protected void showEmptyChair(RoomMessages3.ChairInfo chairInfo, int chairSeq) {
        if (this.nameText != null) {
            this.nameText.setTextColor(KerryEnvironment.getColor(R.color.color_chair_name_empty));
        }
        if (this.nameText != null) {
            this.nameText.setText("");
        }
        if (this.headBgView != null) {
            this.headBgView.setVisibility(View.GONE);
        }
        if (chairInfo == null || chairInfo.status != 1) {
            IconLoader.loadResource(getContext(), R.drawable.room_chair_hold_empty_icon, this.badgeImage);
        } else {
            IconLoader.loadResource(getContext(), R.drawable.lock, this.badgeImage);
        }
    }

    @Override // com.telbenia.app.room.home.chair.userchair.UserChairView
    public View findCachedViewById(int viewId) {
        if (this.viewCache88 == null) {
            this.viewCache88 = new HashMap();
        }
        View view = (View) this.viewCache88.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(viewId);
        this.viewCache88.put(Integer.valueOf(viewId), foundView);
        return foundView;
    }
}
