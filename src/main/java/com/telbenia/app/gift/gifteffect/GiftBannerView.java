/*
 * Displays a banner with a gift's sender, receiver, gift name and count, inflated from a layout
 * into this frame. Callers queue beans with enqueue, which fills the text views through showNext
 * only while nothing has been shown yet. fadeIn then animates the background's alpha. Touches are
 * never consumed, so they reach the views underneath.
 */
package com.telbenia.app.gift.gifteffect;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.app.gift.R;

import java.util.ArrayList;
import java.util.List;

public class GiftBannerView extends FrameLayout {
    private TextView senderText;
    private TextView giftNameText;
    private RelativeLayout rootBg;
    private TextView giftNumText;
    private TextView receiverText;
    /**
     * Beans waiting to be shown, oldest first; showNext takes from index 0.
     */
    private List<GiftAnimBean> pendingBeans = new ArrayList();
    private boolean isShowing = false;
    private View rootView;
    /**
     * Count from the latest enqueue call; showNext prints it for whichever bean it shows, so it is
     * not stored per bean.
     */
    private int giftCount;

    public GiftBannerView(Context context) {
        super(context);
        initViews(context);
    }

    public void enqueue(GiftAnimBean bean, int giftCount) {
        pendingBeans.add(bean);
        this.giftCount = giftCount;
        // isShowing becomes true on the first call and this class never clears it, so only the
        // first enqueued bean reaches the text views; later beans stay in pendingBeans.
        if (!isShowing) {
            showNext();
        }
    }

    private void showNext() {
        isShowing = true;
        if (pendingBeans.size() == 0) {
            return;
        }
        GiftAnimBean bean = pendingBeans.remove(0);
        senderText.setText(bean.getSenderName());
        receiverText.setText(bean.getReceiverName());
        giftNameText.setText(bean.getGiftName());
        // A giftCount of 10 shows as "×10".
        giftNumText.setText("×" + giftCount);
    }

    public void fadeIn() {
        PropertyValuesHolder propertyValuesHolder =
                PropertyValuesHolder.ofFloat("Alpha", 0.2f, 1.0f);
        ObjectAnimator.ofPropertyValuesHolder(rootBg, propertyValuesHolder)
                .setDuration(1000).start();
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout to the frame and returns the frame
        // itself, so rootView is this view and the lookups search its new children.
        rootView = LayoutInflater.from(context).inflate(R.layout.biggift_shadowlayout, this);
        senderText = rootView.findViewById(R.id.playerId);
        receiverText = rootView.findViewById(R.id.receiver);
        giftNameText = rootView.findViewById(R.id.gitname);
        rootBg = rootView.findViewById(R.id.root_bg);
        giftNumText = rootView.findViewById(R.id.giftNum);
        pendingBeans.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unhandled, so taps pass to the views below the
        // banner.
        return false;
    }
}
