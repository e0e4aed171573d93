/*
 * Item view for one bijou gift, showing its name, its icon and the count the bag service holds for
 * it. Every constructor inflates the layout, but the child views are looked up only in
 * onFinishInflate. setData and setGiftAmountNum therefore need that to have run first, and
 * setGiftAmountNum also needs setData first because it reads the gift. Count changes are written
 * back to the bag service, and a touch on the item plays a short shrink-and-bounce on the icon.
 */
package com.telbenia.app.gift.bijou;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.gift.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.service.ServiceHelper;

/**
 * 宝石
 */
public class BijouItemView extends RelativeLayout {
    private ImageView iconView;
    private TextView nameView;
    private ImageView selectView;
    private TextView numView;
    private RelativeLayout rootView;
    private BagApi bagService;
    private GiftsBean gift;

    public GiftsBean getData() {
        return gift;
    }

    public void setData(GiftsBean data) {
        this.gift = data;
        updateView();
    }


    public BijouItemView(Context context) {
        super(context);
        init(context);
    }

    public BijouItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BijouItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gift_bijou_item_view, this);
        bagService = ServiceHelper.getService(BagApi.class);
    }

    private void findViews() {
        nameView = findViewById(R.id.tv_gift_name);
        iconView = findViewById(R.id.iv_imgGiftItem);
        selectView = findViewById(R.id.imgSelectGiftItem);
        numView = findViewById(R.id.flower_num);
        rootView = findViewById(R.id.root_view);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                playClickAnimation();
                // Returning false leaves the touch unconsumed, so the view's normal click handling
                // still runs after the animation starts.
                return false;
            }
        });
    }

    private void updateView() {
        nameView.setText(gift.getName());
        // A count of zero or less hides the label here without calling setGiftAmountNum, so in
        // that case the bag entry is not rewritten.
        int num = bagService.getBagItemNum(gift.getGiftId());
        if (num > 0) {
            numView.setVisibility(VISIBLE);
            setGiftAmountNum(num);
        } else {
            numView.setVisibility(GONE);
        }
        Glide.with(KerryEnvironment.getContext()).load(gift.getGiftIcon()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(iconView);
    }

    public void setGiftAmountNum(int num) {
        // Gift id 8 keeps its label visible even at a count of zero, shown as "x0"; every other id
        // hides it when num is zero or less.
        if (gift.getGiftId() == 8) {
            numView.setVisibility(VISIBLE);
        } else {
            if (num > 0) {
                numView.setVisibility(VISIBLE);
            } else {
                numView.setVisibility(GONE);
            }
        }
        // The count is written into the bag service before it is shown, so callers that pass a new
        // count also update the stored one.
        bagService.updateBagItem(gift.getGiftId(), num);
        numView.setText("x" + String.valueOf(num));
    }

    public void setSelectViewVisible(int visible) {
        // 0 equals View.VISIBLE, so passing VISIBLE draws the selected oval background and any
        // other value, such as GONE, sets it to transparent.
        if (0 == visible) {
            rootView.setBackgroundResource(R.drawable.gift_oval_item_selected_bg);
        } else {
            rootView.setBackgroundResource(R.color.transparent);
        }
    }


    private void playClickAnimation() {
        AnimatorSet giftShowAnimator = createClickAnimator(iconView);
        giftShowAnimator.start();
    }

    /**
     * Builds five 100 ms steps that play one after another, 500 ms in all: scale 1 to 0.8, then to
     * 0.5, up to 1.2, down to 0.9 and back to 1, with X and Y moving together in each step.
     */
    public AnimatorSet createClickAnimator(View target) {
        //------------------------------------------缩小-------------------------
        ObjectAnimator scale1a = ObjectAnimator.ofFloat(target, "ScaleX", 1f, 0.8f);
        ObjectAnimator scale1b = ObjectAnimator.ofFloat(target, "ScaleY", 1f, 0.8f);
        scale1a.setDuration(100);
        scale1b.setDuration(100);

        ObjectAnimator scale2a = ObjectAnimator.ofFloat(target, "ScaleX", 0.8f, 0.5f);
        ObjectAnimator scale2b = ObjectAnimator.ofFloat(target, "ScaleY", 0.8f, 0.5f);
        scale2a.setDuration(100);
        scale2b.setDuration(100);
        //--------------------------放大---------------------------------
        ObjectAnimator scale4b = ObjectAnimator.ofFloat(target, "ScaleY", 0.5f, 1.2f);
        ObjectAnimator scale4a = ObjectAnimator.ofFloat(target, "ScaleX", 0.5f, 1.2f);
        scale4a.setDuration(100);
        scale4b.setDuration(100);
        //--------------------------动画结束回到原来大小---------------------------------
        ObjectAnimator scale6b = ObjectAnimator.ofFloat(target, "ScaleY", 1.2f, 0.9f);
        ObjectAnimator scale6a = ObjectAnimator.ofFloat(target, "ScaleX", 1.2f, 0.9f);
        scale6a.setDuration(100);
        scale6b.setDuration(100);

        ObjectAnimator scale7b = ObjectAnimator.ofFloat(target, "ScaleY", 0.9f, 1f);
        ObjectAnimator scale7a = ObjectAnimator.ofFloat(target, "ScaleX", 0.9f, 1f);
        scale7a.setDuration(100);
        scale7b.setDuration(100);

        AnimatorSet enterAnimatorSet = new AnimatorSet();
        enterAnimatorSet.play(scale1a).with(scale1b);
        // Each step is chained after the previous step's Y animator; since both halves of a step
        // have the same duration, this is the same as waiting for the whole step.
        enterAnimatorSet.play(scale2a).with(scale2b).after(scale1b);
        enterAnimatorSet.play(scale4a).with(scale4b).after(scale2b);
        enterAnimatorSet.play(scale6a).with(scale6b).after(scale4b);
        enterAnimatorSet.play(scale7a).with(scale7b).after(scale6b);
        return enterAnimatorSet;
    }

}
