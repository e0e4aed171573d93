/*
 * Attaches the nine child views of a dispatch-order row to a DispatchOrderViewHolder and detaches
 * them again. The constructor resolves each id under source with a type check and writes it into
 * the holder. unbind, allowed once, drops the holder reference and then nulls the same fields.
 */
package com.telbenia.app.order.ui.order.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;

public class OrderMessageAdapter$DispatchOrderViewHolder_ViewBinding implements Unbinder {
    private OrderMessageAdapter.DispatchOrderViewHolder target;

    public OrderMessageAdapter$DispatchOrderViewHolder_ViewBinding(OrderMessageAdapter.DispatchOrderViewHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view has a different class.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imOrderSkill = Utils.findRequiredViewAsType(source, R.id.im_order_skill, "field 'imOrderSkill'", TextView.class);
        target.imOrderUnitTv = Utils.findRequiredViewAsType(source, R.id.im_order_unit_tv, "field 'imOrderUnitTv'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The get-bills button must be a GradientButton; the adapter only sets a click listener on
        // it.
        target.gbGetBills = Utils.findRequiredViewAsType(source, R.id.gb_get_bills, "field 'gbGetBills'", GradientButton.class);
    }

    @Override
    public void unbind() {
        OrderMessageAdapter.DispatchOrderViewHolder target2 = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.tvTime = null;
        target2.ivDelete = null;
        target2.ivHead = null;
        target2.ivSex = null;
        target2.tvName = null;
        target2.imOrderSkill = null;
        target2.imOrderUnitTv = null;
        target2.tvDesc = null;
        target2.gbGetBills = null;
    }
}
