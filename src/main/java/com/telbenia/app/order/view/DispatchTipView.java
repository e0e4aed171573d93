/*
 * Shows the order dispatch tip only while the dispatch count is above zero, and hides it while
 * dispatch pushes are flagged to be ignored. The constructor inflates the layout, makes a tap open
 * the order message screen, and takes an initial count from the current order session. After that,
 * counts arrive as event-bus events on the main thread, received only between attach and detach. A
 * FlagHolder event sets ignoreDispatch, which blocks count events until a false flag arrives.
 */
package com.telbenia.app.order.view;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.R;
import com.telbenia.app.order.bean.OrderState;
import com.telbenia.app.order.model.OrderModels;
import com.telbenia.app.order.session.OrderSession;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DispatchTipView extends FrameLayout {
    /**
     * While true, CountHolder events are dropped; the initial count read in the constructor is not
     * affected.
     */
    private boolean ignoreDispatch;

    public DispatchTipView(Context context) {
        this(context, null);
    }

    public DispatchTipView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DispatchTipView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.order_dispatch_tip, this, true);
        // Opens the order message screen
        setOnClickListener(view -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/message/MessageOrderActivity").navigation());
        // With no session or no state, the visibility from the inflated layout stays as it is.
        Object orderCenter = ServiceHelper.getService(OrderCenter.class);
        OrderSession orderSession = ((OrderCenter) orderCenter).getOrderSession();
        if (orderSession != null) {
            OrderState orderState = orderSession.getOrderState();
            if (orderState != null) {
                updateVisibility(orderState.getCount());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach means a view off screen gets no events.
        CoreEvents.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEvents.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderDispatchChange(OrderModels.CountHolder countHolder) {
        if (!this.ignoreDispatch) {
            updateVisibility(countHolder.getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onIngoreOrderDispatchPush(OrderModels.FlagHolder flagHolder) {
        this.ignoreDispatch = flagHolder.getFlag();
        // A false flag does not show the view again; it stays hidden until the next count event.
        if (this.ignoreDispatch) {
            hide();
        }
    }

    private final void updateVisibility(int count) {
        if (count > 0) {
            show();
        } else {
            hide();
        }
    }

    private final void show() {
        // Switches only from GONE, so a view set to INVISIBLE stays invisible.
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }
    }

    private final void hide() {
        // Switches only from VISIBLE, so INVISIBLE is left untouched.
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        }
    }
}
