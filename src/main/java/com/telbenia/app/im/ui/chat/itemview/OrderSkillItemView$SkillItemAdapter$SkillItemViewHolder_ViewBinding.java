/*
 * Binds the five views of a skill row into a SkillItemViewHolder's fields on construction and
 * clears them again on unbind.
 */
package com.telbenia.app.im.ui.chat.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;

public final class OrderSkillItemView$SkillItemAdapter$SkillItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
     */
    private OrderSkillItemView.SkillItemAdapter.SkillItemViewHolder target;

    public OrderSkillItemView$SkillItemAdapter$SkillItemViewHolder_ViewBinding(OrderSkillItemView.SkillItemAdapter.SkillItemViewHolder skillItemViewHolder, View view) {
        this.target = skillItemViewHolder;
        // findRequiredViewAsType fails if no view with this id exists under the given view or if
        // it is not of the given class. The quoted field name appears in that error.
        skillItemViewHolder.skillIv = Utils.findRequiredViewAsType(view, R.id.order_item_skill_iv, "field 'skillIv'", ImageView.class);
        skillItemViewHolder.skillName = Utils.findRequiredViewAsType(view, R.id.order_item_skill_name_tv, "field 'skillName'", TextView.class);
        skillItemViewHolder.skillLevel = Utils.findRequiredViewAsType(view, R.id.order_item_skill_level_tv, "field 'skillLevel'", TextView.class);
        skillItemViewHolder.skillPrice = Utils.findRequiredViewAsType(view, R.id.order_item_skill_price, "field 'skillPrice'", TextView.class);
        skillItemViewHolder.skillPriceUnit = Utils.findRequiredViewAsType(view, R.id.order_item_skill_price_unit, "field 'skillPriceUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderSkillItemView.SkillItemAdapter.SkillItemViewHolder skillItemViewHolder = this.target;
        if (skillItemViewHolder == null) {
            // A second unbind throws, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields drops the holder's references to the row views.
        skillItemViewHolder.skillIv = null;
        skillItemViewHolder.skillName = null;
        skillItemViewHolder.skillLevel = null;
        skillItemViewHolder.skillPrice = null;
        skillItemViewHolder.skillPriceUnit = null;
    }
}
