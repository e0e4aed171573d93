/*
 * A floating, draggable room badge that shows the current room's icon, name and number, and spins
 * the icon while it is shown. It reports taps and exits to a single OnFloatClickListener. Tapping
 * the avatar or the text notifies the listener and hides the badge, while the close button first
 * asks GameManager for confirmation when a game session is running. Drags are split between two
 * methods: onInterceptTouchEvent records the down point and decides whether to claim the gesture,
 * and onTouchEvent turns raw pointer deltas into clamped translation; both share lastRawX and
 * lastRawY. The view listens for event-bus posts only while it is attached to a window.
 */
package com.telbenia.app.widgets.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.util.CircleTransform;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppFloatingGroup extends LinearLayout {
    /**
     * Keeps show() from restarting the rotation; only show() sets it and only stopAnimation()
     * clears it, so hide() leaves it true.
     */
    private Boolean animating;
    private ImageView avatarView;
    private OnFloatClickListener clickListener;
    private LinearLayout floatLayout;
    private TextView idView;
    /**
     * Screen position of the view captured in onSizeChanged, which onTouchEvent uses as the origin
     * for clamping translation.
     */
    int[] location;
    /**
     * Last raw pointer position seen by either touch method; each ACTION_MOVE shifts the view by
     * the difference from it.
     */
    private int lastRawX, lastRawY;
    private final int margin;

    private TextView nameView;
    private ObjectAnimator rotateAnimator;
    private LinearLayout textLayout;
    /**
     * Becomes true on a move that comes more than 300ms after the down, and false on down, on up
     * or on a quicker move.
     */
    public boolean isClick;
    public long moveTime;
    public long downTime;
    private float downRawX;
    private float downRawY;
    /**
     * Display size in pixels, read once at construction, so a later rotation or resize is not
     * reflected here.
     */
    public int screenWidth;
    public int screenHeight;

    public AppFloatingGroup(Context context) {
        this(context, null);
    }

    public AppFloatingGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppFloatingGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.margin = 10;
        this.isClick = false;
        this.location = new int[2];
        this.animating = Boolean.valueOf(false);
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Inflates the layout into this view itself, so the findViewById calls in initViews
        // resolve against it.
        LayoutInflater.from(context).inflate(R.layout.tip_address, this, true);
        initViews();
    }

    private void initViews() {
        ((LinearLayout) findViewById(R.id.ll_close)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info("悬浮  关闭点击");
                // With a running game session the exit must be confirmed; otherwise the badge
                // exits at once.
                if (ServiceHelper.getService(GameManager.class).getGameSession().isRunning()) {
                    confirmExit();
                } else {
                    exitAndHide();
                }
            }
        });
        this.avatarView = (ImageView) findViewById(R.id.civ_float_imag);
        this.nameView = (TextView) findViewById(R.id.tv_float_name);
        this.idView = (TextView) findViewById(R.id.tv_float_id);
        this.floatLayout = (LinearLayout) findViewById(R.id.float_layout);
        this.textLayout = (LinearLayout) findViewById(R.id.llt_text);
        this.avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info("悬浮  头像点击");
                if (AppFloatingGroup.this.clickListener != null) {
                    AppFloatingGroup.this.clickListener.onFloatClick();
                }
                AppFloatingGroup.this.hide();
            }
        });
        this.textLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info("悬浮  文字点击");
                if (AppFloatingGroup.this.clickListener != null) {
                    AppFloatingGroup.this.clickListener.onFloatClick();
                }
                AppFloatingGroup.this.hide();
            }
        });
        // Always true at construction; initAnimator has to run after avatarView is assigned
        // because the animator targets that view.
        if (this.rotateAnimator == null) {
            initAnimator();
        }
    }

    private void confirmExit() {
        // Exit and hide happen only when the callback receives true.
        ServiceHelper.getService(GameManager.class).confirmExitGame(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean confirm) {
                if (confirm.booleanValue()) {
                    AppFloatingGroup.this.exitAndHide();
                }
                return null;
            }
        });
    }

    /**
     * The listener is told before the view hides, and only if one is set.
     */
    private void exitAndHide() {
        if (this.clickListener != null) {
            this.clickListener.onFloatExit();
        }
        hide();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment, so a detached badge receives no bus events.
        CoreEvents.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEvents.unregister(this);
    }

    /**
     * Any RoomBeans.LoginRequest posted to the bus hides the badge on the main thread; the
     * rotation keeps running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveRoom(RoomBeans.LoginRequest request) {
        hide();
    }

    public void setId(String id) {
    }

    public void setOnFloatClickListener(OnFloatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // getLocationOnScreen includes any current translation, so the origin is exact only when
        // this runs before the view is dragged.
        getLocationOnScreen(this.location);
    }

    // Takes over the gesture once the finger has moved more than 10px from where it went down.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean bl = true;
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        switch (ev.getAction()) {
            // 0 is ACTION_DOWN: resets isClick and records the time and raw position for the
            // distance and timing checks below.
            case 0:
                this.isClick = false;
                this.downTime = System.currentTimeMillis();
                this.downRawX = ev.getRawX();
                this.downRawY = ev.getRawY();
                Logger.info("悬浮 ACTION_DOWN isClick:" + this.isClick);
                break;
            // 2 is ACTION_MOVE: the gesture is left to the children while the finger stays within
            // 10px of the down point on both axes, e.g. a down at (100,200) and a move to
            // (108,195) returns false.
            case 2:
                this.moveTime = System.currentTimeMillis();
                if (this.moveTime - this.downTime > 300) {
                    this.isClick = true;
                } else {
                    this.isClick = false;
                }
                if (!(Math.abs(this.downRawX - ev.getRawX()) > 10.0f || Math.abs(this.downRawY - ev.getRawY()) > 10.0f)) {
                    bl = false;
                }
                Logger.info("悬浮 ACTION_MOVE isClick:" + this.isClick);
                Logger.info("悬浮  moveTime:" + this.moveTime + " move间隔:" + (this.moveTime - this.downTime));
                break;
            // 1 is ACTION_UP, which is never claimed here.
            case 1:
                this.isClick = false;
                Logger.info("悬浮 ACTION_UP isClick:" + this.isClick);
                bl = false;
                break;
            default:
                bl = false;
                break;
        }
        // Updated on every event so that the first move handled by onTouchEvent measures from the
        // latest point seen, not from a stale one.
        this.lastRawX = rawX;
        this.lastRawY = rawY;
        return bl;
    }

    // Drags the view, keeping it on screen and below the top 25dp.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;
                // The new translation is the current translation plus the pointer delta; the
                // clamps below keep the view's screen box inside the display.
                int left = (int) (ViewHelper.getTranslationX(this) + dx);
                int top = (int) (ViewHelper.getTranslationY(this) + dy);
                if (left < -location[0]) {
                    left = -location[0];
                }

                // Right edge: with screenWidth 1080, location[0] 900 and width 150, translation X
                // may not exceed 30, which puts the right edge at 1080.
                if (left > screenWidth - location[0] - getMeasuredWidth()) {
                    left = screenWidth - location[0] - getMeasuredWidth();
                }

                // Top limit: with location[1] 600 and 25dp equal to 75px, translation Y may not go
                // below -525, so the top of the view sits at screen y 75.
                int i = -location[1] + KerryEnvironment.dp2px(25f);
                if (top < i) {
                    top = i;
                }

                i = screenHeight - location[1] - getMeasuredHeight();
                if (top > i) {
                    top = i;
                }
                ViewHelper.setTranslationX(this, left);
                ViewHelper.setTranslationY(this, top);
                break;

            case MotionEvent.ACTION_UP:

                break;
        }
        lastRawX = rawX;
        lastRawY = rawY;
        Logger.info("悬浮  父容器消费---");
        // Consumes every event that reaches it, including down and up, which do nothing beyond
        // updating the last position.
        return true;
    }

    public void show() {
        RoomBaseInfo info = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo();
        // Only a positive room id makes the badge visible and fills in its text and image; the
        // rotation below starts either way.
        if (info.getRoomId() > 0) {
            setVisibility(View.VISIBLE);
            this.nameView.setText(info.getRoomName());
            // Shows the display id when it is positive and otherwise the room id, e.g. showId 0
            // and roomId 5021 shows 5021.
            this.idView.setText(String.valueOf(info.getShowId() > 0 ? info.getShowId() : info.getRoomId()));
            String url = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomIcon();
            // Falls back to the seat info icon when the room icon is null or empty.
            if (TextUtils.isEmpty(url)) {
                url = ServiceHelper
                        .getService(RoomServiceApi.class)
                        .getRoomSession()
                        .getRoomSeatInfo()
                        .getIcon();
            }
            // Loads the thumbnail cropped to a circle, showing the default round head image while
            // loading and on failure.
            Glide.with(KerryEnvironment.getContext())
                    .load(com.telbenia.telbenia.service.app.ImageUrls.buildThumbnailUrl(url, 2))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.skin_ic_default_round_head)
                    .error(R.drawable.skin_ic_default_round_head)
                    .transform(new BitmapTransformation[]{new CircleTransform()})
                    .into(this.avatarView);
        }
        if (!this.animating.booleanValue()) {
            this.rotateAnimator.start();
            this.animating = Boolean.valueOf(true);
        }
    }

    private void initAnimator() {
        // One full turn every 3 seconds at constant speed, repeating without end (repeat count
        // -1).
        this.rotateAnimator = ObjectAnimator.ofFloat(this.avatarView, "rotation", new float[]{0.0f, 360.0f});
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.setRepeatCount(-1);
        this.rotateAnimator.setRepeatMode(-1);
        this.rotateAnimator.setDuration(3000L);
    }

    public void stopAnimation() {
        this.animating = Boolean.valueOf(false);
        // Cancel followed by end leaves the animator stopped; with animating cleared, the next
        // show() starts it again.
        this.rotateAnimator.cancel();
        this.rotateAnimator.end();
        setVisibility(View.GONE);
    }

    public interface OnFloatClickListener {
        void onFloatClick();

        void onFloatExit();
    }
}
