/*
 * Winner popup that plays a one-shot celebration animation, switches to a looping background
 * animation, and shows the first winner's avatar, nickname and id. initView finds the views and
 * calls initTouchBehavior. That method hides the loop view, sets a callback on the one-shot view
 * that swaps visibility when it finishes, and loads both SVGA assets through
 * SvgaVideoLoadCallback. bindWinners fills in the winner views and makes the avatar post an
 * enter-room event for that id. dismiss stops whichever animations are still running.
 */
package com.telbenia.app.room.home.draw;

import android.view.View;
import android.content.Context;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import app.room.RoomMessages3;
import kotlin.jvm.internal.Intrinsics;

public final class DrawWinnerDialog extends DrawBasePopup {
    private CircleImageView avatarImage;
    private TextView idText;
    private SVGAImageView loopBackgroundSvga;
    private TextView nicknameText;
    private SVGAImageView singleBackgroundSvga;

    public DrawWinnerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCloseClick() {
    }

    @Override
    protected void initView(Context context) {
        this.singleBackgroundSvga = getRootView().findViewById(R.id.svga_draw_bg_single);
        this.loopBackgroundSvga = getRootView().findViewById(R.id.svga_draw_bg_loop);
        this.avatarImage = getRootView().findViewById(R.id.avatar);
        this.nicknameText = getRootView().findViewById(R.id.nickname);
        this.idText = getRootView().findViewById(R.id.id_text);
        initTouchBehavior();
    }

    private final void initTouchBehavior() {
        SVGAImageView svgaView = this.loopBackgroundSvga;
        if (svgaView != null) {
            // The loop view starts hidden; it still loads and plays below, but becomes visible
            // only once the one-shot animation has finished.
            svgaView.setVisibility(View.GONE);
        }
        svgaView = this.singleBackgroundSvga;
        if (svgaView != null) {
            // when the one-shot animation ends, swap it for the looping one
            svgaView.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    SVGAImageView singleView = DrawWinnerDialog.this.singleBackgroundSvga;
                    if (singleView != null) {
                        singleView.setVisibility(View.GONE);
                    }
                    SVGAImageView loopView = DrawWinnerDialog.this.loopBackgroundSvga;
                    if (loopView != null) {
                        loopView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onStep(int frame, double percentage) {
                }

                @Override
                public void onRepeat() {
                }
            });
        }
        svgaView = this.singleBackgroundSvga;
        if (svgaView != null) {
            // A loop count of 1 plays the winning animation once, while Integer.MAX_VALUE below
            // keeps the light animation repeating.
            loadSvga(svgaView, "winning_animation.svga", 1);
        }
        svgaView = this.loopBackgroundSvga;
        if (svgaView != null) {
            loadSvga(svgaView, "room_light_turn.svga", Integer.MAX_VALUE);
        }
    }

    private final void loadSvga(SVGAImageView svgaView, String svgaAsset, int loopCount) {
        // Each call parses the named asset with a new SVGAParser. SvgaVideoLoadCallback applies
        // the playback settings once parsing completes, and parse errors are ignored there.
        new SVGAParser(getContext()).parse(svgaAsset, new SvgaVideoLoadCallback(svgaView, loopCount));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_draw_gift_layout;
    }

    @Override
    public void dismiss() {
        // After the base dismiss, each animation that is still running is stopped and its field
        // set to null; a view that is not animating keeps its field.
        super.dismiss();
        SVGAImageView svgaView;
        Boolean bool;
        if (this.singleBackgroundSvga != null) {
            svgaView = this.singleBackgroundSvga;
            if (svgaView != null) {
                bool = Boolean.valueOf(svgaView.isAnimating());
            } else {
                bool = null;
            }
            if (bool == null) {
                Intrinsics.throwNpe();
            }
            if (bool.booleanValue()) {
                svgaView = this.singleBackgroundSvga;
                if (svgaView == null) {
                    Intrinsics.throwNpe();
                }
                svgaView.stopAnimation();
                this.singleBackgroundSvga = null;
            }
        }
        if (this.loopBackgroundSvga != null) {
            svgaView = this.loopBackgroundSvga;
            if (svgaView != null) {
                bool = Boolean.valueOf(svgaView.isAnimating());
            } else {
                bool = null;
            }
            if (bool == null) {
                Intrinsics.throwNpe();
            }
            if (bool.booleanValue()) {
                svgaView = this.loopBackgroundSvga;
                if (svgaView == null) {
                    Intrinsics.throwNpe();
                }
                svgaView.stopAnimation();
                this.loopBackgroundSvga = null;
            }
        }
    }

    public final void bindWinners(RoomMessages3.WinnersMessage data) {
        if (data.winners != null) {
            RoomMessages3.PlayerInfo3[] winners = data.winners;
            // A null or empty winners array leaves every view and the avatar click unchanged.
            if (winners.length != 0) {
                TextView textView = this.nicknameText;
                if (textView == null) {
                    Intrinsics.throwNpe();
                }
                textView.setText(data.winners[0].name);
                // prefer id2 when it is set
                long id = data.winners[0].id2 > 0 ? data.winners[0].id2 : data.winners[0].id;
                textView = this.idText;
                if (textView == null) {
                    Intrinsics.throwNpe();
                }
                // The same chosen id feeds both the id text and the avatar click, so id2 0 with id
                // 42 both shows and opens 42.
                textView.setText(getContext().getResources().getString(R.string.room_draw_id, Long.valueOf(id)));
                // Only the first winner is shown, and Glide loads that winner's icon thumbnail
                // into the circular avatar.
                Glide.with(getContext()).load(ImageUrls.buildThumbnailUrl(data.winners[0].icon, 0)).into(this.avatarImage);
                CircleImageView circleImageView = this.avatarImage;
                if (circleImageView != null) {
                    // Tapping the avatar posts an EnterRoomKit.EnterOptions event for this id
                    // through WinnerAvatarClickListener.
                    circleImageView.setOnClickListener(new WinnerAvatarClickListener(id));
                }
            }
        }
    }
}
