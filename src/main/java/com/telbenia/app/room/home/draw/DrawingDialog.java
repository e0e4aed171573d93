/*
 * Popup that plays an endlessly looping drawing animation. initView finds the SVGA view and starts
 * parsing the asset. When parsing completes, the view is shown, given the parsed video, set to
 * Integer.MAX_VALUE loops and started, unless it is already animating. dismiss stops the animation
 * if it is running and drops the view reference.
 */
package com.telbenia.app.room.home.draw;

import android.view.View;
import android.content.Context;

import com.telbenia.app.modules.room.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.jvm.internal.Intrinsics;

public final class DrawingDialog extends DrawBasePopup {
    private SVGAImageView drawingSvga;

    public DrawingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCloseClick() {
    }

    @Override
    protected void initView(Context context) {
        this.drawingSvga = getRootView().findViewById(R.id.svga_drawing_bg);
        // Parsing starts during view setup, and the view is filled in only from onComplete.
        playDrawAnimation("room_draw_animation.svga");
    }

    private final void playDrawAnimation(String svgaAsset) {
        new SVGAParser(getContext()).parse(svgaAsset, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGAImageView svgaView = DrawingDialog.this.drawingSvga;
                if (svgaView != null) {
                    // The view is made visible only once parsing succeeds, so on error it keeps
                    // the visibility set in the layout.
                    svgaView.setVisibility(View.VISIBLE);
                }
                svgaView = DrawingDialog.this.drawingSvga;
                if (svgaView != null) {
                    svgaView.setVideoItem(videoItem);
                }
                svgaView = DrawingDialog.this.drawingSvga;
                if (svgaView != null) {
                    svgaView.setLoops(Integer.MAX_VALUE);
                }
                svgaView = DrawingDialog.this.drawingSvga;
                Boolean b = svgaView != null ? Boolean.valueOf(svgaView.isAnimating()) : null;
                if (b == null) {
                    Intrinsics.throwNpe();
                }
                // startAnimation is skipped when the view is already animating.
                if (!b.booleanValue()) {
                    svgaView = DrawingDialog.this.drawingSvga;
                    if (svgaView != null) {
                        svgaView.startAnimation();
                    }
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_drawing_layout;
    }

    @Override
    public void dismiss() {
        // The view is stopped and its field cleared only when it is still animating; otherwise the
        // field keeps the view.
        super.dismiss();
        SVGAImageView svgaView;
        if (this.drawingSvga != null) {
            svgaView = this.drawingSvga;
            Boolean bool = null;
            if (svgaView != null) {
                bool = Boolean.valueOf(svgaView.isAnimating());
            }
            if (bool == null) {
                Intrinsics.throwNpe();
            }
            if (bool.booleanValue()) {
                svgaView = this.drawingSvga;
                if (svgaView == null) {
                    Intrinsics.throwNpe();
                }
                svgaView.stopAnimation();
                this.drawingSvga = null;
            }
        }
    }
}
