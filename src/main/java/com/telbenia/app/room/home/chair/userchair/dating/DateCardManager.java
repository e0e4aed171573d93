/*
 * Queues match cards and shows them one at a time in an overlay. addCard appends to cardList and
 * calls showNextCard. The head of the list is the card on screen, and it leaves the list only when
 * its fade-out ends or its type shows nothing. Each card inflates a layout for its type, fades in
 * over one second, may play an SVGA clip, waits its type's seconds, fades out over one second and
 * then starts the next, so a type 3 card takes about 22 seconds. The showing flag keeps cards from
 * overlapping, and release cancels animators, pending hides and SVGA playback.
 */
package com.telbenia.app.room.home.chair.userchair.dating;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.room.enter.flow.FlowToggles;
import com.telbenia.app.room.home.chair.userchair.snow.SnowView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.util.CircleTransform;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

import app.room.RoomMessages3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DateCardManager {

    /**
     * Copy-on-write list, so reads of size and get(0) each see a consistent snapshot while cards
     * are being added.
     */
    private List<RoomMessages3.MatchInfo> cardList = new CopyOnWriteArrayList<>();
    private final LayoutInflater inflater;
    private FrameLayout container;
    /**
     * True from the moment a card starts until its fade-out ends or it is skipped. showNextCard
     * returns at once while it is set.
     */
    private boolean showing;

    private ObjectAnimator alphaInAnim;
    private ObjectAnimator alphaOutAnim;

    private LinearLayout cardContainer;
    private SnowView cardView;
    /**
     * Ids of the card on screen. The avatar click listeners read them at click time, and a value
     * of 0 or less makes the click do nothing.
     */
    private long player1Id, player2Id;
    private SVGAImageView svgaView;
    private Context context;

    /**
     * Registers with CoreEvents. release undoes this, so each instance needs a matching release
     * call.
     */
    public DateCardManager(Context context, FrameLayout cardLayout, LinearLayout cardContainer) {
        CoreEvents.register(this);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.container = cardLayout;
        this.cardContainer = cardContainer;
    }

    public void addCard(RoomMessages3.MatchInfo info) {
        Logger.debug(" 互选   100145------addDateCard--: ");

        cardList.add(info);
        showNextCard();
    }

    /**
     * The previous card's inflated views are removed before the next one is inflated into
     * cardContainer. With an empty queue the overlay is hidden and the snow view detached.
     */
    public void showNextCard() {
        if (showing) return;
        Logger.debug(" 互选   100145------showCard--cardList.size(): " + cardList.size());
        if (cardList.size() > 0) {
            showing = true;
            cardContainer.removeAllViews();
            container.setVisibility(View.VISIBLE);
            RoomMessages3.MatchInfo info = cardList.get(0);
            player1Id = info.player1Id;
            player2Id = info.player2Id;
            showCard(info);
        } else {
            container.setVisibility(View.GONE);
            // 隐藏
            container.removeView(cardView);
            showing = false;
        }
    }

    private void showCard(RoomMessages3.MatchInfo info) {
        int cardResId;
        View view = null;
        int cardType = info.cardType;
        String svgaPath = "";
        int seconds = 0;
        Logger.debug(" 互选   100145------showCard--cardType: " + cardType);
        // Reset for each card, so only types 4 and 5, which call createSvgaView, get an SVGA view.
        // startCardAnim checks for null before playing.
        svgaView = null;
        // The snow view is built once and restyled for every card.
        if (null == cardView) {
            cardView = new SnowView(context);
        }
        // Display time in seconds per type: 1 is 5, 2 is 10, 3 is 20, 4 is 12, 5 is 15. Types 4
        // and 5 also play an SVGA file. Any other type shows nothing and is skipped.
        if (cardType == 1) {
            // 坦诚相见
            cardResId = R.drawable.date_honest_snow;
            view = inflater.inflate(R.layout.date_card_honest_layout, cardContainer, true);
            seconds = 5;
        } else if (cardType == 2) {
            // 一起飞
            cardResId = R.drawable.date_fly_togather_snow;
            view = inflater.inflate(R.layout.date_card_fly_togather_layout, cardContainer, true);
            seconds = 10;
        } else if (cardType == 3) {
            // 海誓山盟
            cardResId = R.drawable.date_sea_mountain_snow;
            view = inflater.inflate(R.layout.date_card_sea_mountain_layout, cardContainer, true);
            seconds = 20;
        } else if (cardType == 4) {
            cardResId = R.drawable.date_honest_snow;
            view = inflater.inflate(R.layout.date_card_flower_moon_layout, cardContainer, true);
            createSvgaView();
            seconds = 12;
            svgaPath = "flower_moon.svga";
        } else if (cardType == 5) {
            cardResId = R.drawable.date_honest_snow;
            // 牵手
            view = inflater.inflate(R.layout.date_card_take_hands_layout, cardContainer, true);
            createSvgaView();
            seconds = 15;
            svgaPath = "take_in_hand.svga";
        } else {
            cardResId = R.drawable.date_honest_snow;
        }
        cardView.setStyle(cardResId, cardType);
        // Only types 1 to 5 set a positive seconds value and a view, so this guard splits the
        // shown types from the skipped ones.
        if (seconds > 0 && view != null) {
            ImageView headView1 = view.findViewById(R.id.iv_player_one_head);
            ImageView headView2 = view.findViewById(R.id.iv_player_two_head);
            TextView nameTextView = view.findViewById(R.id.tv_player_one_name);

            headView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (player1Id > 0) {
                        CoreEvents.post(new EnterRoomKit.EnterOptions(player1Id, true));
                    }
                }
            });


            headView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (player2Id > 0) {
                        CoreEvents.post(new EnterRoomKit.EnterOptions(player2Id, true));
                    }
                }
            });

            String name1 = info.player1Name;
            String name2 = info.player2Name;

            // Both names must be non-empty, or the label keeps the text from its layout. Each name
            // is shortened by abbreviateName before they are joined with an ampersand.
            if (!TextUtils.isEmpty(name1) && !TextUtils.isEmpty(name2)) {
                nameTextView.setText(abbreviateName(name1) + " & " + abbreviateName(name2));
            }
            loadHead(info.player1Icon, headView1);
            loadHead(info.player2Icon, headView2);
            Logger.debugFormat("", " 互选   100145------showCard--seconds: %d, path:%s", seconds, svgaPath);
            startCardAnim(cardType, seconds, svgaPath);
        } else {
            // Nothing is displayed for this type, so drop it and move on to the next card.
            if (cardList.size() > 0) cardList.remove(0);
            showing = false;
            showNextCard();
        }
    }

    /**
     * An existing SVGA view is reused. Its finish callback detaches it from the container once its
     * single loop ends.
     */
    private void createSvgaView() {
        if (null == svgaView) {
            svgaView = new SVGAImageView(container.getContext());
            svgaView.setCallback(new SVGACallback() {

                @Override
                public void onStep(int frame, double percentage) {
                }

                @Override
                public void onFinished() {
                    Logger.info("", " 互选svga   onFinished------onFinished");
                    if (svgaView.getParent() != null) {
                        container.removeView(svgaView);
                    }

                }

                @Override
                public void onPause() {
                }
            });
        }
    }

    /**
     * Fades the card in over one second. The animator is built once, but its listeners are
     * replaced each time so the end callback sees this card's type, seconds and path. At the end
     * it plays the SVGA clip for types 4 and 5, then schedules hideRunnable after seconds × 1000
     * ms, e.g. 12000 ms for type 4.
     */
    private void startCardAnim(final int cardType, final int seconds, final String path) {
        Logger.debugFormat("", " 互选svga   ------showCard--seconds: %d, path:%s", seconds, path);
        if (alphaInAnim == null) {
            alphaInAnim = ObjectAnimator.ofFloat(cardContainer, "alpha", 0, 1f);
            alphaInAnim.setDuration(1000);
        }
        alphaInAnim.removeAllListeners();
        alphaInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                clearPending();

                Logger.debugFormat("", " 互选svga   endAlphaAnim--seconds: %d, path:%s", seconds, path);
                if (null != svgaView && cardType >= 4) {
                    playSvga(path);
                }
                // Any earlier pending hide is dropped first, so at most one hide is queued.
                container.removeCallbacks(hideRunnable);
                container.postDelayed(hideRunnable, seconds * 1000);
            }
        });
        // The active toggle goes true as the card starts and back to false when the fade-out in
        // hideCard ends.
        CoreEvents.post(new FlowToggles.ActiveToggle(true));
        // Types 1 to 3 show the snow view. Types 4 and 5 show the SVGA view that playSvga adds
        // instead.
        if (cardType < 4)
            container.addView(cardView);
        alphaInAnim.start();
    }

    /**
     * Detaches the SVGA view first if it already has a parent, since Android throws when adding a
     * view that has one. It then adds the view at full size, parses the clip by name with a lazily
     * built shared parser, and plays it once when parsing completes.
     */
    private void playSvga(String path) {
        Logger.debugFormat("", " 互选svga   startSvgaAnim------showCard--path:%s", path);
        if (svgaView.getParent() != null) {
            if (svgaView != null && svgaView.isAnimating()) {
                svgaView.stopAnimation(true);
            }
            container.removeView(svgaView);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(svgaView, layoutParams);
        if (null == svgaParser) {
            svgaParser = new SVGAParser(svgaView.getContext());
        }
        svgaParser.parse(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                Logger.info("", " 互选svga   startSvgaAnim------onComplete");

                svgaView.setVideoItem(videoItem);
                svgaView.setLoops(1);
                svgaView.startAnimation();

            }
        });
    }

    private void clearPending() {
    }

    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideCard();
        }
    };

    private SVGAParser svgaParser;

    /**
     * Fades the card out over one second. The end listener is attached only when the animator is
     * first built, and it reads fields rather than captured values, so it serves every card. It
     * clears the active toggle, hides the overlay, drops the queue head, clears showing, stops and
     * detaches any SVGA view, then shows the next card.
     */
    private void hideCard() {
        if (null == alphaOutAnim) {
            alphaOutAnim = ObjectAnimator.ofFloat(cardContainer, "alpha", 1f, 0);
            alphaOutAnim.setDuration(1000);
            alphaOutAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    CoreEvents.post(new FlowToggles.ActiveToggle(false));
                    container.setVisibility(View.GONE);
                    container.removeView(cardView);
                    if (cardList.size() > 0) cardList.remove(0);
                    showing = false;
                    if (svgaView != null && svgaView.isAnimating()) {
                        svgaView.stopAnimation(true);
                    }
                    if (null != svgaView) {
                        if (svgaView.getParent() != null) {
                            container.removeView(svgaView);
                        }
                    }
                    showNextCard();
                }
            });
        }

        alphaOutAnim.start();
    }

    /**
     * For example, Alexander becomes Alex... while Anna comes back unchanged. Length counts Java
     * chars.
     */
    private String abbreviateName(String name) {
        // 截断名字，最多保留4个字符，多余部分用...代替
        StringBuilder sb = new StringBuilder();
        String result = name.length() > 4 ? sb.append(name.substring(0, 4)).append("...").toString() : name;
        return result;
    }

    /**
     * Loads a circular avatar. A non-empty url goes through ImageUrls.buildThumbnailUrl and falls
     * back to the default round head on error. An empty or null url loads the default drawable
     * directly.
     */
    private void loadHead(String url, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(KerryEnvironment.getContext()).load(ImageUrls.buildThumbnailUrl(url, 0)).centerCrop()
                    .error(R.drawable.skin_ic_default_round_head)
                    .priority(Priority.IMMEDIATE)
                    .transform(new BitmapTransformation[]{new CircleTransform()})
                    .into(view);
        } else {
            Glide.with(KerryEnvironment.getContext()).load(Integer.valueOf(R.drawable.skin_ic_default_round_head)).centerCrop()
                    .transform(new BitmapTransformation[]{new CircleTransform()}).into(view);
        }
    }

    /**
     * The animators are set to null after cancel, so a later card would rebuild them, including
     * the fade-out listener that is attached only once.
     */
    public void release() {
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);
        if (null != alphaInAnim) {
            alphaInAnim.cancel();
            alphaInAnim = null;
        }
        if (null != alphaOutAnim) {
            alphaOutAnim.cancel();
            alphaOutAnim = null;
        }
        container.removeCallbacks(hideRunnable);
        if (null != svgaView) {
            svgaView.stopAnimation(true);
        }

    }
}
