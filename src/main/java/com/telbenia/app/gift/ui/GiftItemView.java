/*
 * Shows one gift in a grid cell, with its name, price, icon, owned count and optional mark badges,
 * all filled from a GiftsBean by setData. The constructors inflate the layout and fetch the bag
 * and gift services, while the child views are looked up only in onFinishInflate, so setData
 * relies on that having run. Gift id 8 follows its own path: its price line shows a countdown kept
 * up by setProgress or a full-quantity text, and its count comes from the gift service's online
 * counter rather than the bag. setGiftAmountNum both writes a count into the bag service and
 * updates the labels.
 */
package com.telbenia.app.gift.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.gift.GiftDataManager;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.app.gift.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.AppEnvironment;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

public class GiftItemView extends RelativeLayout {
    private GiftsBean giftData;
    private TextView nameView;
    private TextView priceView;
    private ImageView giftImageView;
    private TextView amountView;
    /**
     * Last countdown string built by setProgress, reused by bindData and setGiftAmountNum for gift
     * 8; it reads 00:00 until setProgress first runs.
     */
    private String countdownText = "00:00";
    /**
     * Id of the bound gift, -1 until setData runs; getFlag returns it.
     */
    private int giftId = -1;
    private ImageView weekIconView;
    private RelativeLayout roomView;
    private ImageView markImageView;
    private ImageView markTwoImageView;
    private View bgView;
    private BagApi bagService;
    private GiftService2 giftService;
    private GiftDataManager giftDataManager;

    public GiftItemView(Context context) {
        super(context);
        initView(context);
    }

    public GiftItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public GiftItemView(Context context, AttributeSet attributeSet, int resId) {
        super(context, attributeSet, resId);
        initView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bindViews();
    }

    public GiftsBean getData() {
        return giftData;
    }

    public void setData(GiftsBean data) {
        giftData = data;
        giftId = data.getGiftId();
        bindData();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gift_grid_item_view, this);
        bagService = ServiceHelper.getService(BagApi.class);
        giftService = ServiceHelper.getService(GiftService2.class);
        giftDataManager = giftService.getGiftDataManager();
    }

    private void bindViews() {
        nameView = this.findViewById(R.id.tv_gift_name);
        priceView = this.findViewById(R.id.tv_gift_prices);
        giftImageView = this.findViewById(R.id.iv_imgGiftItem);
        amountView = this.findViewById(R.id.flower_num);
        weekIconView = this.findViewById(R.id.iv_week_gift);
        roomView = this.findViewById(R.id.room_view);
        markImageView = this.findViewById(R.id.iv_mark_gift);
        markTwoImageView = this.findViewById(R.id.iv_mark2_gift);
        bgView = this.findViewById(R.id.v_bg);
    }

    private void bindData() {
        // 设置gift item名字
        nameView.setText(giftData.getName());
        priceView.setVisibility(View.VISIBLE);
        String url;
        // Price line: category 1 hides it, price 0 shows either the countdown state (gift 8) or
        // the free text, and any other price shows the number with a coin drawable on the right.
        if (giftData.getCategoryId() == 1) {
            priceView.setCompoundDrawables(null, null, null, null);
            priceView.setVisibility(View.INVISIBLE);
        } else if (giftData.getPrice() == 0) {
            if (giftData.getGiftId() == 8) {
                priceView.setCompoundDrawables(null, null, null, null);
                int count = giftService.getOnlineFlower().currCount;
                // At a count of 3 or more the full-quantity text replaces the countdown.
                url = count >= 3 ? "数量已满" : countdownText;
                priceView.setText(url);
            } else {
                priceView.setCompoundDrawables(null, null, null, null);
                priceView.setText("免费");
            }
        } else {
            Drawable goldDrawable = AppEnvironment.getResources().getDrawable(R.drawable.gift_icon_gift_price);

            // setCompoundDrawables does not size the drawable itself, so its bounds are set from
            // its minimum size; without bounds it would not draw.
            goldDrawable.setBounds(0, 0, goldDrawable.getMinimumWidth(), goldDrawable.getMinimumHeight());

            priceView.setCompoundDrawables(null, null, goldDrawable, null);
            priceView.setText(String.valueOf(giftData.getPrice()));
        }

        // Count and icon: gift 8 reads the online count and shows a local drawable, and its count
        // badge stays visible even at 0; other gifts show the bag count only when it is positive
        // and load the icon from its URL.
        if (giftData.getGiftId() == 8) {
            priceView.setCompoundDrawables(null, null, null, null);
            amountView.setVisibility(View.VISIBLE);
            // setGiftAmountNum also stores this count in the bag service through updateBagItem.
            setGiftAmountNum(ServiceHelper.getService(GiftService2.class).getOnlineFlower().currCount);
            Glide.with(AppEnvironment.getContext()).load(Integer.valueOf(R.drawable.gift_flower)).diskCacheStrategy(DiskCacheStrategy.RESULT).into(giftImageView);
        } else {
            int num = bagService.getBagItemNum(giftData.getGiftId());
            if (num > 0) {
                amountView.setVisibility(View.VISIBLE);
                setGiftAmountNum(num);
            } else {
                amountView.setVisibility(View.GONE);
            }
            url = giftData.getGiftIcon();
            Glide.with(AppEnvironment.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(giftImageView);
        }
        //设置icon 周星榜礼物显示
        if (giftDataManager.getGiftWallPage(giftData.getGiftId(), 1) == null) {
            weekIconView.setVisibility(View.GONE);
        } else {
            weekIconView.setVisibility(View.VISIBLE);
        }
        // Each mark is hidden first, so rebinding with an empty URL does not leave an earlier
        // gift's mark on screen.
        markImageView.setVisibility(View.GONE);
        url = giftData.getActivtMarkUrl();
        if (!TextUtils.isEmpty(url)) {
            markImageView.setVisibility(View.VISIBLE);
            Glide.with(AppEnvironment.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(markImageView);
        }
        markTwoImageView.setVisibility(View.GONE);
        url = giftData.getActivtMarkTwoUrl();
        if (!TextUtils.isEmpty(url)) {
            markTwoImageView.setVisibility(View.VISIBLE);
            Glide.with(AppEnvironment.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(markTwoImageView);
        }
    }

    /**
     * Selecting sets the selected state, plays the icon scale animation and shows the highlight
     * background; deselecting only hides the background.
     */
    public void setSelect(boolean selected) {
        setSelected(selected);
        if (selected) {
            playSelectAnimation();
        }
        if (selected) {
            playSelectAnimation();
            bgView.setVisibility(View.VISIBLE);
        } else {
            bgView.setVisibility(View.GONE);
        }
    }

    /**
     * A negative progress means there is no countdown value: if the bag holds 3 or more of this
     * gift the price is hidden, otherwise the countdown restarts from 300 seconds, shown as 05:00.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            if (bagService.getBagItemNum(giftData.getGiftId()) >= 3) {
                priceView.setVisibility(View.INVISIBLE);
                return;
            }
            progress = 300;
        }
        if (priceView != null && giftData.getGiftId() == 8) {
            // Progress is in seconds: 125 gives "0" + 2 + ":" and then 5 padded to "05", so 02:05;
            // the single leading 0 keeps the minutes at two digits only below 600 seconds.
            countdownText = "0" + progress / 60 + ":";
            int seconds = progress % 60;
            if (seconds < 10) {
                countdownText = countdownText + "0" + seconds;
            } else {
                countdownText = countdownText + seconds;
            }
            int flag = this.giftService.getOnlineFlower().currCount;
            Logger.info("GiftItemView", " flower num = %d", Integer.valueOf(flag));
            String messageStr = flag >= 3 ? "数量已满" : countdownText;
            priceView.setText(messageStr);
        }
    }

    public void setGiftAmountNum(int num) {
        // The given count is stored in the bag service before any label changes, and for gift 8
        // the count badge is shown even when the count is 0.
        bagService.updateBagItem(giftData.getGiftId(), num);
        if (giftData.getGiftId() == 8) {
            priceView.setVisibility(View.VISIBLE);
            String countStr = num >= 3 ? "数量已满" : countdownText;
            priceView.setText(countStr);
            amountView.setVisibility(View.VISIBLE);
            amountView.setText("×" + num);
        } else {
            if (num > 0) {
                amountView.setVisibility(View.VISIBLE);
                amountView.setText("×" + num);
            } else {
                amountView.setVisibility(View.GONE);
            }
        }
    }

    private void playSelectAnimation() {
        ObjectAnimator objectAnimator = createScaleAnimator(this.giftImageView);
        objectAnimator.start();
    }

    public ObjectAnimator createScaleAnimator(View view) {
        // Both axes shrink to half size, overshoot to 1.2 and settle back at 1.0 within 500 ms.
        PropertyValuesHolder[] holders = new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("ScaleX", new float[]{1.0F, 0.8F, 0.5F, 1.2F, 0.9F, 1.0F}), PropertyValuesHolder.ofFloat("ScaleY", new float[]{1.0F, 0.8F, 0.5F, 1.2F, 0.9F, 1.0F})};
        ObjectAnimator obj = ObjectAnimator.ofPropertyValuesHolder(view, holders);
        obj.setDuration(500L);
        return obj;
    }

    public int getFlag() {
        return giftId;
    }
}
