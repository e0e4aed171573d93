/*
 * Queues fly-screen beans and shows them one at a time. Each bean gets a card that slides in, then
 * a line of text that scrolls, then the card slides out. addFlyScreen appends to pendingList and
 * calls showNext only when nothing is running. showNext fills the text and starts the enter
 * animation; its end waits three seconds and calls startScroll. The scroll's end calls hideCard,
 * whose end clears running, posts a BoolFlagHolder(false) event and calls showNext again, so the
 * queue drains in insertion order. roomId, content, cardWidth and duration are set per bean in
 * showNext and read by the later steps.
 */
package com.telbenia.app.gift.gifteffect.blackgold;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.common.data.FlyScreenBean;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.service.GiftServiceEvents;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.h.bitmap.Slideshow;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import java.util.ArrayList;
import java.util.List;

public class BlackGoldTrackView extends FrameLayout {

    private Context context;

    private FrameLayout cardContainer;
    private ImageFrameCustomView countDownView;
    private ImageView giftIcon;

    private TextView contentText;
    private SpannableStringBuilder content;
    private TextView contentTextOne;
    private LinearLayout marqueeLine;
    private HorizontalScrollView scrollView;

    /**
     * Natural width of the card, measured in showNext; hideCard slides the card left by this many
     * pixels so it ends past the left edge.
     */
    private float cardWidth;
    /**
     * Scene id of the bean on screen; the marquee click compares it with the current room.
     */
    private long roomId = 0;

    /**
     * FIFO queue: addFlyScreen appends at the end and showNext removes index 0.
     */
    private List<FlyScreenBean> pendingList = new ArrayList<>();

    /**
     * True from showNext until the exit animation ends; while it is true, addFlyScreen only
     * queues.
     */
    private boolean running = false;

    /**
     * Scroll time of the marquee in milliseconds, chosen per bean in showNext.
     */
    private int duration = 20000;
    /**
     * Frame tables that playFrames picks for size 16 and size 22.
     */
    private int[] frames16 = new int[]{};
    private int[] frames22 = new int[]{};

    public BlackGoldTrackView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.gift_black_glod_track_layout, this);

        cardContainer = findViewById(R.id.fl_award_BigRel);
        countDownView = findViewById(R.id.count_down_one);
        contentText = findViewById(R.id.tv_big_content);
        marqueeLine = findViewById(R.id.BigmarqueeLine);
        giftIcon = findViewById(R.id.iv_gift_fly_icon);
        contentTextOne = findViewById(R.id.tv_big_content_one);
        marqueeLine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log("BlackGoldTrackView", " enter room id=%d", roomId);
                // The click enters the announced room only when it differs from the room the
                // session is already in.
                if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId() != roomId) {
                    ServiceHelper.getService(RoomNavigator.class).enterRoom(roomId);
                }
            }
        });
        scrollView = findViewById(R.id.bighorizontal_scroll_view);
        // Returning true consumes every touch, so the user can't drag the scroll view; its content
        // moves only through the marquee animation.
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    /**
     * While a card is on screen the bean only waits in the queue, and hideCard later takes it from
     * there.
     */
    public void addFlyScreen(FlyScreenBean bean) {
        pendingList.add(bean);
        if (!running) {
            showNext();
        }
    }

    /**
     * Picks frames22 for size 22 and frames16 for size 16. Any other size leaves the view's frame
     * handler unchanged. fps and the loop flag are passed to the Slideshow builder.
     */
    private void playFrames(ImageFrameCustomView view, int size, String prefix, int fps, boolean autoRecycle) {
        int[] frames = null;
        if (size == 22) {
            frames = frames22;
        } else if (size == 16) {
            frames = frames16;
        }

        if (frames != null) {

            Slideshow.SlideshowBuilder builder = new Slideshow.SlideshowBuilder(getResources(), frames);

            view.setImageFrameHandler(builder.setFps(fps).setLoop(autoRecycle).build());
        }
    }

    private void showNext() {
        int size = pendingList.size();
        // On an empty queue running keeps its value; hideCard has already set it false, so the
        // next addFlyScreen starts playback again.
        if (size == 0) {
            return;
        }
        running = true;
        // The queue length is read before the removal. With 4 or more beans waiting (e.g. 5) each
        // scroll lasts 10 s; with 1 to 3 it lasts 20 s.
        duration = size > 3 ? 10000 : 20000;
        FlyScreenBean bean = pendingList.remove(0);
        if (bean == null) {
            return;
        }
        roomId = bean.getSceneId();

        // The shown room number is getRoomCornet when that is positive, else the scene id. roomId
        // for the click always uses the scene id.
        long roomCornet = bean.getRoomCornet() > 0 ? bean.getRoomCornet() : bean.getSceneId();

        String str = bean.getFromName() + "在ID:" + roomCornet + "房间挥洒万金，让 "
            + bean.getToName() + " 登上了传说中的黑金头条，" + "瑰丽无双，诸君快前去围观这令人窒息的操作吧！";

        content = new SpannableStringBuilder(str);

        // highlight the sender name
        int start = 0;
        // The sender span covers indices 0 up to the name length.
        int end = bean.getFromName().length();
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blackgold_textcolor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // highlight the room id part
        start = end + 1;
        // start skips the one character between the sender name and the "ID:" label. end adds 4 +
        // digits - 1, covering the three label characters and the digits. Example: sender "Amy",
        // room 12345 gives start 4 and end 4 + 4 + 5 - 1 = 12, so indices 4..11.
        end = start + 4 + String.valueOf(roomCornet).length() - 1;
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blackgold_textcolor)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // highlight the receiver name
        start = end + 1 + 2 + 6;
        // start stepped 1 + 2 + 6 = 9 characters past the number, over the text before the
        // receiver name. end adds the name length plus 1, so the span also takes in the space
        // after the name. Continuing the example with receiver "Bo": start 21, end 24.
        end = start + bean.getToName().length() + 1;
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blackgold_textcolor)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Plays the size-22 table once, without looping, while the card enters.
        playFrames(countDownView, 22, "hei_png_a00", 6, false);


        cardContainer.setVisibility(VISIBLE);
        // The gift icon is loaded with disk caching turned off.
        Glide.with(KerryEnvironment.getContext()).load(bean.getGiftIcon()).diskCacheStrategy(DiskCacheStrategy.NONE).into(giftIcon);

        int enterAnimStartX = ScreenUtil.getScreenWidth();
        // The card stops 3 dp from the left edge; hideCard starts from the same offset, so the
        // exit continues from where the entry stopped.
        int enterAnimEndX = (int) (3f * getResources().getDisplayMetrics().density);
        // measure(0, 0) passes UNSPECIFIED specs of size 0, which gives the card's natural width
        // even before layout.
        cardContainer.measure(0, 0);
        cardWidth = cardContainer.getMeasuredWidth();
        TranslateAnimation enterAnimation = new TranslateAnimation(enterAnimStartX, enterAnimEndX, 0f, 0f);
        enterAnimation.setDuration(300);
        enterAnimation.setFillAfter(true);
        cardContainer.startAnimation(enterAnimation);
        enterAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardContainer.clearAnimation();

                // The view must be attached here, because getHandler returns null when it is not.
                // Both text views are filled and the scroll starts only after three seconds.
                BlackGoldTrackView.this.getHandler().postDelayed(new Runnable() {
                    public void run() {

                        contentText.setVisibility(VISIBLE);
                        contentTextOne.setVisibility(VISIBLE);
                        marqueeLine.setVisibility(VISIBLE);
                        contentText.setText(content);
                        contentTextOne.setText(content);

                        startScroll();
                    }
                }, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void startScroll() {

        TranslateAnimation animation;

        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED spec lets the marquee line report its full text width instead of a width
        // clipped to the screen.
        marqueeLine.measure(spec, spec);
        int totalLength = marqueeLine.getMeasuredWidth();

        spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        contentTextOne.measure(spec, spec);
        int screenWidth = scrollView.getMeasuredWidth();
        // This offset moves the line left until its right end meets the scroll view's right edge.
        // Example: text 1500 px and view 1000 px give -500. If the text is narrower than the view,
        // the value is positive and the line moves right.
        int scrollX = (-totalLength + screenWidth);
        animation = new TranslateAnimation(
            Animation.ABSOLUTE, 0,
            Animation.ABSOLUTE, scrollX,
            Animation.ABSOLUTE, 0,
            Animation.ABSOLUTE, 0);

        animation.setDuration(duration);
        animation.setFillAfter(true);
        marqueeLine.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // While the text scrolls, the countdown switches to the looping size-16 table.
                playFrames(countDownView, 16, "hei_png_00", 6, true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                marqueeLine.clearAnimation();

                hideCard();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void hideCard() {
        int enterAnimStartX = (int) (3f * getResources().getDisplayMetrics().density);
        // The exit runs from the 3 dp resting offset to minus the measured card width.
        float enterAnimEndX = 0 - cardWidth;
        TranslateAnimation enterAnimation = new TranslateAnimation(enterAnimStartX, enterAnimEndX, 0f, 0f);
        enterAnimation.setDuration(300);
        // The card is not held at the end position; setting GONE in the end listener keeps it
        // hidden.
        enterAnimation.setFillAfter(false);
        cardContainer.startAnimation(enterAnimation);
        enterAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardContainer.clearAnimation();
                cardContainer.setVisibility(GONE);
                contentText.setVisibility(GONE);
                contentTextOne.setVisibility(GONE);
                marqueeLine.setVisibility(GONE);
                // running is cleared before showNext. An empty queue then leaves the view idle,
                // and the next addFlyScreen restarts playback.
                running = false;

                GiftServiceEvents.BoolFlagHolder event = new GiftServiceEvents.BoolFlagHolder(false);
                // A BoolFlagHolder(false) event is posted after every card that leaves, before the
                // next bean is shown.
                CoreEvents.post(event);

                BlackGoldTrackView.this.showNext();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
