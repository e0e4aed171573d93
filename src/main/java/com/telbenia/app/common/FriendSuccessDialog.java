/*
 * Celebration dialog shown with the user's and the partner's avatars. bindView asks
 * IntimateService2 for a RoomStyle keyed by buttonMode. When one exists, it takes the text
 * colours, type name and background image from it; otherwise it falls back to a default
 * background. It also plays an animation asset in svgaView. show attaches an Animation2 scale-in,
 * dismiss stops the animation and drops svgaView so a late parse callback finds nothing to touch,
 * and the close button notifies the optional Listener and dismisses.
 */
package com.telbenia.app.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.app.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.app.widgets.animation.BaseAnimator;
import com.j.a.util.Logger;
import com.dalsarel.image2.ImageLoaderHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages2;

public final class FriendSuccessDialog extends BaseDialog2 {

    private String title = "";
    private String subtitle = "";
    private String content = "";
    private String extraText = "";

    private String partnerAvatarUrl;
    private String selfAvatarUrl;

    /**
     * Passed as the type to getIntimateByType, so set it with setButtonMode before show; the
     * constructor forces 0 when no listener is given.
     */
    private int buttonMode;
    private Listener listener;
    private SVGAImageView svgaView;

    public FriendSuccessDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        if (this.listener == null) {
            buttonMode = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.friend_success_dialog;
    }

    @Override
    public void bindView(final ViewHolder helper) {
        // May return null; then the colours and type name keep the layout's values, and the
        // background uses intimate_success_bg.
        RoomMessages2.RoomStyle roomStyle = ServiceHelper.getService(IntimateService2.class).getIntimateByType(buttonMode);
        setWidthRatio(1.0F);
        helper.setText3(R.id.tvContent, content);
        if (roomStyle != null) {
            // Color.parseColor throws IllegalArgumentException for a malformed colour string, and
            // nothing here catches it.
            helper.setTextColor2(R.id.tvContent, Color.parseColor(roomStyle.beIntimateNickNameTextColor));

            helper.setText3(R.id.tvFriendType, roomStyle.name);
            helper.setTextColor2(R.id.tvFriendType, Color.parseColor(roomStyle.beIntimateCommonTextColor));
        }

        ImageView userImg = helper.getView(R.id.user_img);
        ImageView intimateImg = helper.getView(R.id.intimate_img);
        ImageView intimateBg = helper.getView(R.id.intimate_bg);
        svgaView = helper.getView(R.id.svgaIv);
        ImageLoaderHolder.getInstance().loadImageUrl(
                userImg, ImageUrls.buildThumbnailUrl(selfAvatarUrl, 0), R.drawable.skin_ic_default_round_head
        );
        ImageLoaderHolder.getInstance().loadImageUrl(
                intimateImg, ImageUrls.buildThumbnailUrl(partnerAvatarUrl, 0), R.drawable.skin_ic_default_round_head
        );

        if (roomStyle != null) {
            // The style's pop image path is turned into a full URL, and the default background is
            // passed as the loader's fallback drawable.
            String bgUrl = ImageUrls.buildImageUrl(roomStyle.beIntimatePopImgUrl);
            ImageLoaderHolder.getInstance().loadImageUrl(intimateBg, bgUrl, R.drawable.intimate_success_bg);
        } else {
            intimateBg.setImageResource(R.drawable.intimate_success_bg);
        }

        new SVGAParser(context).parse("intimate_success_dialog_anim.svga", new SVGAParser.ParseCallback() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The parse callback can arrive after dismiss has set svgaView to null, and these
                // checks then skip the view.
                if (context != null && svgaView != null) {
                    SVGAImageView itemView = svgaView;
                    if (itemView != null) {
                        itemView.setVideoItem(videoItem);
                    }

                    SVGAImageView animView = svgaView;
                    if (animView != null) {
                        animView.startAnimation();
                    }
                }
            }

            @Override
            public void onError() {
                // On failure only a log entry is written, and the dialog stays up without the
                // animation.
                Logger.error("FriendSuccessDialog", "decodeFromAssets error!");
            }
        });

        // 关闭
        helper.setOnClickListener2(R.id.bt_close, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    Listener closeListener = listener;
                    if (closeListener != null) {
                        closeListener.onCloseClick();
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // A fresh Animation2 is set on every show, so each showing scales in from 0.2.
        BaseAnimator animator = createAnimation();
        setShowAnimator(animator);
        super.show();
    }

    private BaseAnimator createAnimation() {
        return new Animation2();
    }

    @Override
    public void dismiss() {
        // Clearing the view and the field before super.dismiss stops the animation and lets a
        // pending parse callback see null.
        if (svgaView != null) {
            SVGAImageView view = this.svgaView;
            if (view != null) {
                view.clearAnimation();
            }

            this.svgaView = null;
        }

        super.dismiss();
    }

    /**
     * Setters store values only; bindView reads them when the dialog binds.
     */
    public final FriendSuccessDialog setContent(String msg) {
        this.content = msg;
        return this;
    }

    public final FriendSuccessDialog setSelfAvatarUrl(String avatarUrl) {
        this.selfAvatarUrl = avatarUrl;
        return this;
    }

    public final FriendSuccessDialog setPartnerAvatarUrl(String avatarUrl) {
        this.partnerAvatarUrl = avatarUrl;
        return this;
    }

    public final FriendSuccessDialog setButtonMode(int mode) {
        this.buttonMode = mode;
        return this;
    }

    public interface Listener {
        void onCloseClick();
    }
}
