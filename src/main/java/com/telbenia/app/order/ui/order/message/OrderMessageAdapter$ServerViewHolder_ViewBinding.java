/*
 * Binds the fifteen views of a server-order row into a ServerViewHolder, and releases them. The
 * constructor finds each required id in source, verifies its class and assigns the holder field
 * that the adapter later fills with order data. unbind may run once: it clears the holder
 * reference before nulling each field, so no view stays reachable through the holder.
 */
package com.telbenia.app.order.ui.order.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;
import com.telbenia.app.order.view.CountTimeTextView;
import com.telbenia.app.widgets.buttonsview.ButtonsView;

public class OrderMessageAdapter$ServerViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks a finished unbind.
     */
    private OrderMessageAdapter.ServerViewHolder target;

    public OrderMessageAdapter$ServerViewHolder_ViewBinding(OrderMessageAdapter.ServerViewHolder target, View source) {
        this.target = target;
        // A missing id or a view of the wrong class makes findRequiredViewAsType throw
        // IllegalStateException that names the quoted field, so a layout change that drops an id
        // fails at creation time.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.im_order_avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.im_order_time_tv, "field 'mOrderTimeTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.im_order_name_tv, "field 'mNameTv'", TextView.class);
        target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.im_order_status_tv, "field 'mOrderStatusTv'", TextView.class);
        // Typed CountTimeTextView, although the adapter only sets text and visibility on it.
        target.mFinishTimeTv = Utils.findRequiredViewAsType(source, R.id.im_order_finish_time_tv, "field 'mFinishTimeTv'", CountTimeTextView.class);
        target.mOrderMoneyTv = Utils.findRequiredViewAsType(source, R.id.im_order_money_tv, "field 'mOrderMoneyTv'", TextView.class);
        target.mOrderMoneyIv = Utils.findRequiredViewAsType(source, R.id.im_order_money_iv, "field 'mOrderMoneyIv'", ImageView.class);
        target.mButtonsView = Utils.findRequiredViewAsType(source, R.id.bv_item_buttonsView, "field 'mButtonsView'", ButtonsView.class);
        target.mSkillTypeView = Utils.findRequiredViewAsType(source, R.id.im_order_skill, "field 'mSkillTypeView'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mOrderUnitTv = Utils.findRequiredViewAsType(source, R.id.im_order_unit_tv, "field 'mOrderUnitTv'", TextView.class);
        target.mOrderNewPersonTv = Utils.findRequiredViewAsType(source, R.id.im_order_new_person_tv, "field 'mOrderNewPersonTv'", TextView.class);
        target.mOrderNoticeTv = Utils.findRequiredViewAsType(source, R.id.im_order_notice_tv, "field 'mOrderNoticeTv'", TextView.class);
        // The tick icon and its text are shown or hidden together by the adapter, based on order
        // status and tick value.
        target.mTickIv = Utils.findRequiredViewAsType(source, R.id.im_order_tick_iv, "field 'mTickIv'", ImageView.class);
        target.mTickTv = Utils.findRequiredViewAsType(source, R.id.im_order_tick_tv, "field 'mTickTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first; a null here means the bindings were
        // already released.
        OrderMessageAdapter.ServerViewHolder target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mAvatarIv = null;
        target2.mOrderTimeTv = null;
        target2.mNameTv = null;
        target2.mOrderStatusTv = null;
        target2.mFinishTimeTv = null;
        target2.mOrderMoneyTv = null;
        target2.mOrderMoneyIv = null;
        target2.mButtonsView = null;
        target2.mSkillTypeView = null;
        target2.mTvPrice = null;
        target2.mOrderUnitTv = null;
        target2.mOrderNewPersonTv = null;
        target2.mOrderNoticeTv = null;
        target2.mTickIv = null;
        target2.mTickTv = null;
    }
}
