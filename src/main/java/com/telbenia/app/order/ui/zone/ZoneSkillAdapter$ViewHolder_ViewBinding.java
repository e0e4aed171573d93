/*
 * Binds the zone skill row's view holder to the views inside one inflated item layout, and later
 * releases them. The constructor looks up each view id in the item view and writes the result into
 * the holder's public fields. unbind nulls every one of those fields and the stored target, so the
 * holder no longer holds any views. The target doubles as a one-shot guard: once it is cleared, a
 * second unbind call throws.
 */
package com.telbenia.app.order.ui.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;

public final class ZoneSkillAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared by unbind; a null value means the bindings are
     * already released.
     */
    private ZoneSkillAdapter.ViewHolder target;

    public ZoneSkillAdapter$ViewHolder_ViewBinding(ZoneSkillAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // ButterKnife throws if the id is missing from the layout. The AsType variants below also
        // fail if the found view cannot be cast to the requested class.
        viewHolder.mBgView = Utils.findRequiredView(view, R.id.zone_skill_bg_view, "field 'mBgView'");
        viewHolder.mSkillLogo = Utils.findRequiredViewAsType(view, R.id.zone_skill_icon_iv, "field 'mSkillLogo'", ImageView.class);
        viewHolder.mSkillNameTv = Utils.findRequiredViewAsType(view, R.id.zone_skill_name_tv, "field 'mSkillNameTv'", TextView.class);
        viewHolder.mSkillCountTv = Utils.findRequiredViewAsType(view, R.id.zone_skill_count_tv, "field 'mSkillCountTv'", TextView.class);
        viewHolder.mSkillPreferentialBtn = Utils.findRequiredViewAsType(view, R.id.zone_preferential_btn, "field 'mSkillPreferentialBtn'", GradientButton.class);
        viewHolder.mSkillPriceTv = Utils.findRequiredViewAsType(view, R.id.zone_skill_price_tv, "field 'mSkillPriceTv'", TextView.class);
        viewHolder.mSkillOldPriceTv = Utils.findRequiredViewAsType(view, R.id.zone_skill_old_price_tv, "field 'mSkillOldPriceTv'", TextView.class);
        viewHolder.mSkillLevelBtn = Utils.findRequiredViewAsType(view, R.id.zone_skill_level_btn, "field 'mSkillLevelBtn'", GradientButton.class);
        viewHolder.mPriceContainerLl = Utils.findRequiredViewAsType(view, R.id.zone_price_container_ll, "field 'mPriceContainerLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZoneSkillAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind hits the guard above instead of clearing
        // the fields again.
        this.target = null;
        viewHolder.mBgView = null;
        viewHolder.mSkillLogo = null;
        viewHolder.mSkillNameTv = null;
        viewHolder.mSkillCountTv = null;
        viewHolder.mSkillPreferentialBtn = null;
        viewHolder.mSkillPriceTv = null;
        viewHolder.mSkillOldPriceTv = null;
        viewHolder.mSkillLevelBtn = null;
        viewHolder.mPriceContainerLl = null;
    }
}
