/*
 * Assigns MakeOrderFragment's view fields from its inflated layout and clears them again on
 * unbind. ButterKnife.bind in the fragment's findView finds this class by its _ViewBinding name
 * and calls the constructor with the fragment and its content view. unbind later nulls every field
 * the constructor set.
 */
package com.telbenia.app.order.ui.order.makeorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;

public class MakeOrderFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private MakeOrderFragment target;

    public MakeOrderFragment_ViewBinding(MakeOrderFragment target, View source) {
        this.target = target;
        // Each lookup finds the view by id and casts it to the given class. ButterKnife throws if
        // the view is missing or of another type, naming the field from the description string.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBtnBack'", ImageView.class);
        target.mIvHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_make_order_head_image, "field 'mIvHeadImage'", ImageView.class);
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_make_order_name, "field 'mTvName'", TextView.class);
        target.mTvClanHint = Utils.findRequiredViewAsType(source, R.id.tv_clan_hint, "field 'mTvClanHint'", TextView.class);
        target.mTvClan = Utils.findRequiredViewAsType(source, R.id.tv_make_order_clan, "field 'mTvClan'", TextView.class);
        target.mGbInRoom = Utils.findRequiredViewAsType(source, R.id.gb_in_room, "field 'mGbInRoom'", GradientButton.class);
        target.mRvOrderType = Utils.findRequiredViewAsType(source, R.id.rv_order_type, "field 'mRvOrderType'", RecyclerView.class);
        target.mRvOrderPriceType = Utils.findRequiredViewAsType(source, R.id.rv_order_price_type, "field 'mRvOrderPriceType'", RecyclerView.class);
        target.mMaxNumberIcon = Utils.findRequiredViewAsType(source, R.id.gb_max_num, "field 'mMaxNumberIcon'", GradientButton.class);
        target.mAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_increase, "field 'mAddIcon'", ImageView.class);
        target.mMinusIcon = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'mMinusIcon'", ImageView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.edt_make_order_number, "field 'mTvNumber'", EditText.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_make_order_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mNewUserTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_make_order_newuser_total_price, "field 'mNewUserTvTotalPrice'", TextView.class);
        target.mNewUserTvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_make_order_newuser_real_price, "field 'mNewUserTvRealPrice'", TextView.class);
        target.mNewUserTvTotalPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_make_order_newuser_total_price_hint, "field 'mNewUserTvTotalPriceHint'", TextView.class);
        target.orderMakeLayout = Utils.findRequiredViewAsType(source, R.id.order_make_total_price_layout, "field 'orderMakeLayout'", RelativeLayout.class);
        target.orderMakeNewUserLayout = Utils.findRequiredViewAsType(source, R.id.tv_make_order_newuser_layout, "field 'orderMakeNewUserLayout'", RelativeLayout.class);
        target.mGbConfirm = Utils.findRequiredViewAsType(source, R.id.gb_make_order_confirm, "field 'mGbConfirm'", GradientButton.class);
        target.mLlClan = Utils.findRequiredViewAsType(source, R.id.ll_clan, "field 'mLlClan'", LinearLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second call fails at once with
        // IllegalStateException instead of running again.
        MakeOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field bound in the constructor is set back to null, so the fragment holds no views
        // after unbinding.
        target.mBtnBack = null;
        target.mIvHeadImage = null;
        target.mIvSex = null;
        target.mTvName = null;
        target.mTvClanHint = null;
        target.mTvClan = null;
        target.mGbInRoom = null;
        target.mRvOrderType = null;
        target.mRvOrderPriceType = null;
        target.mMaxNumberIcon = null;
        target.mAddIcon = null;
        target.mMinusIcon = null;
        target.mTvNumber = null;
        target.mTvTotalPrice = null;
        target.mNewUserTvTotalPrice = null;
        target.mNewUserTvRealPrice = null;
        target.mNewUserTvTotalPriceHint = null;
        target.orderMakeLayout = null;
        target.orderMakeNewUserLayout = null;
        target.mGbConfirm = null;
        target.mLlClan = null;
        target.mRoot = null;
    }
}
