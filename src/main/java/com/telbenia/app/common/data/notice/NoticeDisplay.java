package com.telbenia.app.common.data.notice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.app.R;
import com.telbenia.app.room.holder.RoomHolder;
import com.telbenia.app.utils.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages2;

public class NoticeDisplay {
    private NoticeBean currentNotice;
    private Context context;
    private LinearLayout listView;
    private View currentView;
    private Handler handler = new Handler();
    private int itemWidth;
    private AnimatorSet slideAnimator;

    public NoticeDisplay(LinearLayout listView, Context context) {
        this.listView = listView;
        this.context = context;
    }

    public void showNotice(NoticeBean noticeBean) {
        this.currentNotice = noticeBean;
        if (currentNotice.getType() == 0) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentView = listView.getChildAt(0);
                if (currentView == null) {
                    currentView = LayoutInflater.from(context).inflate(R.layout.room_bosom_friend_special, listView, false);
                }
                TextView textView = currentView.findViewById(R.id.tv_tip_content);
                ImageView imageGemView = currentView.findViewById(R.id.room_friend_gem);
                ImageView bgView = currentView.findViewById(R.id.room_friend_bg);
                textView.setTag(System.currentTimeMillis());

                String showName1 = currentNotice.getOneName().length() > 4 ? currentNotice.getOneName().substring(0, 4) + "..." : currentNotice.getOneName();
                String showName2 = currentNotice.getTwiName().length() > 4 ? currentNotice.getTwiName().substring(0, 4) + "..." : currentNotice.getTwiName();

                String text = buildText(currentNotice, showName1, showName2);
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                RoomMessages2.RoomStyle roomStyle = ServiceHelper.getService(IntimateService2.class).getIntimateByType(currentNotice.getType());
                if (roomStyle == null) {
                    return;
                }
                int time1length = text.indexOf(showName1) + showName1.length();
                int time2length = text.indexOf(showName2) + showName2.length();
                SpannableStringBuilder whiteSpanBuilder = new SpannableStringBuilder(text);
                ForegroundColorSpan whiteForeground = new ForegroundColorSpan(parseColor(roomStyle.onChairContentColor));
                whiteSpanBuilder.setSpan(whiteForeground, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan yellowForeground = new ForegroundColorSpan(parseColor(roomStyle.onChairNameColor));
                whiteSpanBuilder.setSpan(yellowForeground, text.indexOf(showName1), time1length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan yellowForeground2 = new ForegroundColorSpan(parseColor(roomStyle.onChairNameColor));
                whiteSpanBuilder.setSpan(yellowForeground2, text.indexOf(showName2), time2length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                // 当宝石背景图不为空时使用自定义的，否则使用默认的
                textView.setText(whiteSpanBuilder);
                if (!roomStyle.onChairBackImageUrl.isEmpty()) {
                    Glide.with(context).load(ImageUrls.buildImageUrl(roomStyle.onChairBackImageUrl)).into(bgView);
                }
                String icon = null;
                GiftsBean gift = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(currentNotice.getType());
                if (gift != null) {
                    icon = gift.getGiftIcon();
                }
                if (icon == null || icon.isEmpty()) {
                    Glide.with(BaseApp.getContext()).load(R.drawable.skin_ic_default_round_head).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageGemView);
                } else {
                    Glide.with(BaseApp.getContext()).load(icon).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageGemView);
                }

                currentView.measure(0, 0);
                itemWidth = currentView.getMeasuredWidth();
                listView.addView(currentView);

                TranslateAnimation s = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
                currentView.setAnimation(s);
                s.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (handler == null) {
                            return;
                        }
                        handler.postDelayed(hideRunnable, 5000);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
    }

    private int parseColor(String color) {
        int result;
        try {
            result = Color.parseColor(color);
        } catch (Exception e) {
            Logger.d("", "Parse color error %s, %s", color, e.getMessage());
            result = Color.parseColor("#FFFFFF");
        }

        return result;
    }

    private String buildText(NoticeBean bean, String text1, String text2) {
        return bean.getPublicText()
                .replace(bean.getOneName(), text1)
                .replace(bean.getTwiName(), text2);
    }

    boolean hasChildren() {
        return listView.getChildCount() > 0;
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideCurrent();
        }
    };

    private void hideCurrent() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View v = listView.getChildAt(0);
                if (v == null) {
                    Logger.log("");

                    return;
                }
                TextView textView = currentView.findViewById(R.id.tv_tip_content);

                Long tag = (Long) textView.getTag();

                // 展示满5秒才滑出
                if (System.currentTimeMillis() - tag >= 5 * 1000) {
                    slideAnimator = createSlideOutAnimator(v);

                    slideAnimator.start();
                    slideAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (handler == null) {
                                return;
                            }
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!(listView.getChildCount() > 0)) {
                                        return;
                                    }
                                    listView.clearAnimation();
                                    listView.removeViewAt(0);
                                    CoreEvents.post(new RoomHolder.EmptyHolder());
                                    currentNotice = null;
                                }
                            });


                        }
                    });
                }
            }
        });
    }

    public AnimatorSet createSlideOutAnimator(View v) {
        ObjectAnimator translationLeft = ObjectAnimator.ofFloat(v, "TranslationX", 0, -itemWidth * 0.4f);
        ObjectAnimator translationRight = ObjectAnimator.ofFloat(v, "TranslationX", -itemWidth * 0.4f, ScreenUtil.getScreenWidth());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(v, "Alpha", 1, 0);
        translationLeft.setDuration(200);
        translationRight.setDuration(200);
        alphaAnimator.setDuration(200);
        AnimatorSet set = new AnimatorSet();
        set.play(translationRight).with(alphaAnimator).after(translationLeft);
        return set;
    }

    public void show(NoticeBean peek) {
        showNotice(peek);
    }

}
