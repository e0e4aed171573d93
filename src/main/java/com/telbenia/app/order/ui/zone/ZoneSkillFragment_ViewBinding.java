/*
 * Assigns ZoneSkillFragment's list and empty-state fields from its content view, and clears them
 * on unbind. Missing ids or wrong view types make the lookups throw. A second unbind also throws,
 * because the stored target is already null.
 */
package com.telbenia.app.order.ui.zone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.telbenia.app.order.R;

public final class ZoneSkillFragment_ViewBinding implements Unbinder {
    private ZoneSkillFragment target;

    public ZoneSkillFragment_ViewBinding(ZoneSkillFragment zoneSkillFragment, View view) {
        this.target = zoneSkillFragment;
        zoneSkillFragment.mSkillRv = Utils.findRequiredViewAsType(view, R.id.zone_skill_rv, "field 'mSkillRv'", RecyclerView.class);
        zoneSkillFragment.mEmptyLl = Utils.findRequiredViewAsType(view, R.id.zone_skill_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZoneSkillFragment zoneSkillFragment = this.target;
        if (zoneSkillFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind call fails at the guard above.
        this.target = null;
        zoneSkillFragment.mSkillRv = null;
        zoneSkillFragment.mEmptyLl = null;
    }
}
