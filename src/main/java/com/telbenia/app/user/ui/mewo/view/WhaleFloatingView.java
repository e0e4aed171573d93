/*
 * Shows an SVGA animation inside an inflated layout, forwards taps on it to a listener, and lets
 * the user drag the whole view around the screen. Touch events first pass through
 * onInterceptTouchEvent, which records the down point and claims the gesture once the finger
 * strays more than 10px. From then on, onTouchEvent moves the view by each raw-coordinate delta
 * and clamps it to the screen. Both touch methods write lastX/lastY, so every move is measured
 * from the event before it. The clamp uses the screen position captured in onSizeChanged and the
 * display size read at construction.
 */
package com.telbenia.app.user.ui.mewo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.telbenia.app.modules.user.R;
import com.dalsarel.ScreenUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.log.Logger;

public class WhaleFloatingView extends LinearLayout {
    /**
     * Display size in pixels, read once in the constructor and used only as the outer bounds when
     * clamping a drag.
     */
    public int screenHeight;
    public int screenWidth;
    private SVGAImageView whaleView;
    /**
     * Raw screen coordinates of the previous touch event, written by both touch methods on every
     * event so a move is applied as the difference from the last one seen.
     */
    private int lastX;
    private int lastY;
    private float downX = 0.0f;
    private float downY = 0.0f;
    public long downTime = 0;
    public long moveTime = 0;
    private final int touchSlop = 10;
    /**
     * Reset to false on DOWN and UP and set on each MOVE to whether more than 300ms have passed
     * since DOWN.
     */
    public boolean isClick = false;
    private OnFloatClickListener floatClickListener = null;
    /**
     * Screen position of this view as [x, y], refreshed on every size change and used as the
     * origin for the drag limits.
     */
    int[] screenLocation = new int[2];

    public interface OnFloatClickListener {
        void onFloatClick();
    }

    public WhaleFloatingView(Context context) {
        this(context, null);
    }

    public WhaleFloatingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WhaleFloatingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        LayoutInflater.from(context).inflate(R.layout.user_zone_whale_float_view, this, true);
        initView();
    }

    private void initView() {
        SVGAImageView imageView = findViewById(R.id.svga_whale);
        this.whaleView = imageView;
        // Taps on the animation reach the listener only when one is set; with a null listener the
        // tap is ignored.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WhaleFloatingView.this.floatClickListener != null) {
                    WhaleFloatingView.this.floatClickListener.onFloatClick();
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Capturing the location here ties the drag limits to where the view sits after its latest
        // layout.
        getLocationOnScreen(this.screenLocation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        boolean intercept = false;
        switch (motionEvent.getAction()) {
            // Action 0 is ACTION_DOWN: the time and raw point are stored and nothing is
            // intercepted, so the child still receives the down and can complete a tap.
            case 0:
                this.isClick = false;
                this.downTime = System.currentTimeMillis();
                this.downX = motionEvent.getRawX();
                this.downY = motionEvent.getRawY();
                Logger.log("\u60ac\u6d6e ACTION_DOWN isClick:" + this.isClick);
                break;
            case 1:
                this.isClick = false;
                Logger.log("\u60ac\u6d6e ACTION_UP isClick:" + this.isClick);
                break;
            // Action 2 is ACTION_MOVE; for example, a down at t=1000 and a move at t=1350 give 350
            // > 300, so isClick becomes true.
            case 2:
                long currentTimeMillis = System.currentTimeMillis();
                this.moveTime = currentTimeMillis;
                this.isClick = currentTimeMillis - this.downTime > 300;
                // Take over the gesture once the finger has moved more than 10px, so the view can be dragged.
                if (Math.abs(this.downX - motionEvent.getRawX()) > 10.0f || Math.abs(this.downY - motionEvent.getRawY()) > 10.0f) {
                    // Returning true makes the framework cancel the child's gesture and send the
                    // rest of the stream to onTouchEvent, so a drag never fires the tap listener.
                    intercept = true;
                }
                Logger.log("\u60ac\u6d6e ACTION_MOVE isClick:" + this.isClick);
                Logger.log("\u60ac\u6d6e  moveTime:" + this.moveTime + " move\u95f4\u9694:" + (this.moveTime - this.downTime));
                break;
        }
        // Updating here means the first move handled by onTouchEvent starts from the last
        // intercepted point instead of jumping.
        this.lastX = rawX;
        this.lastY = rawY;
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        int action = motionEvent.getAction();
        // Only ACTION_MOVE changes the position; every other action just updates lastX/lastY
        // below.
        if (action != 0 && action == 2) {
            int dx = rawX - this.lastX;
            int dy = rawY - this.lastY;
            // The new position is the current x/y plus the finger delta; for example, x=100 with a
            // 15px move right gives 115 before clamping.
            int newX = (int) (com.nineoldandroids.view.ViewHelper.getX(this) + dx);
            int newY = (int) (com.nineoldandroids.view.ViewHelper.getY(this) + dy);
            // Keep the view inside the screen and at least 25dp below its top.
            int[] location = this.screenLocation;
            int minX = -location[0];
            if (newX < minX) {
                newX = minX;
            }
            // With screenWidth 1080, location[0] 800 and width 200, x is held within -800..80.
            int width = this.screenWidth - location[0];
            int measuredWidth = getMeasuredWidth();
            if (newX > width - measuredWidth) {
                newX = (this.screenWidth - this.screenLocation[0]) - getMeasuredWidth();
            }
            int top = -this.screenLocation[1];
            int topOffset = ScreenUtil.dp2px(25.0f);
            int minY = top + topOffset;
            if (newY < minY) {
                newY = minY;
            }
            // With screenHeight 1920, location[1] 1500 and height 300, maxY is 120.
            int maxY = (this.screenHeight - this.screenLocation[1]) - getMeasuredHeight();
            if (newY > maxY) {
                newY = maxY;
            }
            com.nineoldandroids.view.ViewHelper.setX(this, newX);
            com.nineoldandroids.view.ViewHelper.setY(this, newY);
        }
        this.lastX = rawX;
        this.lastY = rawY;
        Logger.log("\u60ac\u6d6e  \u7236\u5bb9\u5668\u6d88\u8d39---");
        // Consuming every event keeps the rest of the gesture routed to this view.
        return true;
    }

    /**
     * Parses str with a new SVGAParser; a failed parse leaves the current animation unchanged
     * because onError does nothing.
     */
    public void setmateFriendAnim(String str) {
        new SVGAParser(this.whaleView.getContext()).parse(str, new SVGAParser.ParseCallback() {
            @Override
            public void onError() {
            }

            // The parsed entity is set on whaleView before startAnimation() is called. Each call creates a new
            // parser.
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                WhaleFloatingView.this.whaleView.setVideoItem(videoItem);
                WhaleFloatingView.this.whaleView.startAnimation();
            }
        });
    }

    public void setOnFloatClickListener(OnFloatClickListener onFloatClickListener) {
        this.floatClickListener = onFloatClickListener;
    }

    /**
     * Does nothing when whaleView is null, so it may be called before the animation view is found.
     */
    public void stopAnim() {
        SVGAImageView imageView = this.whaleView;
        if (imageView != null) {
            imageView.stopAnimation();
        }
    }
}
