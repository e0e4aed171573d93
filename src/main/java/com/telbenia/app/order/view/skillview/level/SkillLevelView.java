/*
 * Shows a horizontal row of level icons looked up by level id. setLevelId fetches the level's
 * settings from the OrderCenter service and passes its icon count and icon url to the
 * SkillLevelAdapter that draws them. The layout manager and adapter are only set up in the
 * two-argument constructor, and the one-argument constructor reaches it through the mask
 * constructor. A view built directly through the three-argument constructor has no adapter, and a
 * later setLevelId then throws.
 */
package com.telbenia.app.order.view.skillview.level;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.GameMessages2;

import com.telbenia.app.order.OrderCenter;
import com.dalvenix.core.service.ServiceHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A RecyclerView that owns its adapter, so callers change it through setLevelId rather than
 * through setAdapter.
 */
public final class SkillLevelView extends RecyclerView {

    private SkillLevelAdapter skillLevelAdapter;

    /**
     * Mask 2 makes the mask constructor pass a null attribute set, which leads into the
     * two-argument setup.
     */
    public SkillLevelView(Context context) {
        this(context, null, 2, null);
    }

    /**
     * Chains to the three-argument constructor for the super call, then adds the horizontal layout
     * and the adapter.
     */
    public SkillLevelView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Horizontal orientation lays the icons out side by side in one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        // The null check that follows can never fire here, because the field was just assigned.
        this.skillLevelAdapter = new SkillLevelAdapter();
        SkillLevelAdapter skillLevelAdapter = this.skillLevelAdapter;
        // Throws UninitializedPropertyAccessException rather than letting setAdapter receive null.
        if (skillLevelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skillLevelAdapter");
        }
        setAdapter(skillLevelAdapter);
    }

    /**
     * Calls only super, so this path alone leaves skillLevelAdapter null.
     */
    public SkillLevelView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Bit 2 of mask replaces attributeSet with null; for example, mask 2 from the one-argument
     * constructor gives the call (context, null).
     */
    public SkillLevelView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Updates the icons for levelId, and does nothing when the settings manager has no entry for
     * it.
     */
    public final void setLevelId(int levelId) {
        Object service = ServiceHelper.getService(OrderCenter.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(OrderCenter::class.java)");
        // Returns null for an unknown id, and the check below skips that case.
        GameMessages2.LevelInfo levelInfo = ((OrderCenter) service).getSettingMgr().getSettingDetail(levelId);
        // A missing level leaves the previously shown icons in place.
        if (levelInfo != null) {
            SkillLevelAdapter skillLevelAdapter = this.skillLevelAdapter;
            if (skillLevelAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("skillLevelAdapter");
            }
            int iconUrlNum = levelInfo.iconUrlNum;
            String iconUrl = levelInfo.iconUrl;
            Intrinsics.checkExpressionValueIsNotNull(iconUrl, "it.iconUrl");
            skillLevelAdapter.setLevelAndIcon(iconUrlNum, iconUrl);
        }
    }
}
