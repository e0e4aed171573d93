/*
 * Connects a BossViewHolder to the views of one inflated boss-order row, and later releases them.
 * The constructor looks up each required id inside source, checks the view against the expected
 * class and stores it in the holder's matching field, so every field is set before the adapter
 * binds data. unbind may run only once: it clears the stored holder reference first and then nulls
 * each field, so the row's views are no longer reachable through the holder.
 */
package com.telbenia.app.order.ui.order.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;
import com.telbenia.app.order.view.CustomCountTimeView;
import com.telbenia.app.widgets.buttonsview.ButtonsView;

public class OrderMessageAdapter$BossViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; it becomes null after unbind, and that is how a second unbind is
     * detected.
     */
    private OrderMessageAdapter.BossViewHolder target;

    public OrderMessageAdapter$BossViewHolder_ViewBinding(OrderMessageAdapter.BossViewHolder target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when
        // the id is absent from source or the view has another class, so a layout lacking any of
        // these ids fails here rather than later during binding.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.im_order_avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.im_order_time_tv, "field 'mOrderTimeTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.im_order_name_tv, "field 'mNameTv'", TextView.class);
        target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.im_order_status_tv, "field 'mOrderStatusTv'", TextView.class);
        target.mButtonsView = Utils.findRequiredViewAsType(source, R.id.bv_item_buttonsView, "field 'mButtonsView'", ButtonsView.class);
        target.mClanLayout = Utils.findRequiredViewAsType(source, R.id.order_clan_layout, "field 'mClanLayout'", RelativeLayout.class);
        target.mClanImage = Utils.findRequiredViewAsType(source, R.id.order_clan_img, "field 'mClanImage'", ImageView.class);
        target.mClanName = Utils.findRequiredViewAsType(source, R.id.order_clan_name, "field 'mClanName'", TextView.class);
        target.mSkillTypeView = Utils.findRequiredViewAsType(source, R.id.im_order_skill, "field 'mSkillTypeView'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mOrderUnitTv = Utils.findRequiredViewAsType(source, R.id.im_order_unit_tv, "field 'mOrderUnitTv'", TextView.class);
        target.mReturnGoldTv = Utils.findRequiredViewAsType(source, R.id.im_order_return_gold_tv, "field 'mReturnGoldTv'", TextView.class);
        target.mReturnGoldIv = Utils.findRequiredViewAsType(source, R.id.im_order_return_gold_iv, "field 'mReturnGoldIv'", ImageView.class);
        target.mOrderNoticeTv = Utils.findRequiredViewAsType(source, R.id.im_order_notice_tv, "field 'mOrderNoticeTv'", TextView.class);
        // The countdown widget must be a CustomCountTimeView because the adapter calls cancelTimer
        // and setEndTime on it.
        target.mOrderCountTimeTv = Utils.findRequiredViewAsType(source, R.id.im_order_count_time_tv, "field 'mOrderCountTimeTv'", CustomCountTimeView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the holder's views are released.
        OrderMessageAdapter.BossViewHolder target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mAvatarIv = null;
        target2.mOrderTimeTv = null;
        target2.mNameTv = null;
        target2.mOrderStatusTv = null;
        target2.mButtonsView = null;
        target2.mClanLayout = null;
        target2.mClanImage = null;
        target2.mClanName = null;
        target2.mSkillTypeView = null;
        target2.mTvPrice = null;
        target2.mOrderUnitTv = null;
        target2.mReturnGoldTv = null;
        target2.mReturnGoldIv = null;
        target2.mOrderNoticeTv = null;
        target2.mOrderCountTimeTv = null;
    }
}
