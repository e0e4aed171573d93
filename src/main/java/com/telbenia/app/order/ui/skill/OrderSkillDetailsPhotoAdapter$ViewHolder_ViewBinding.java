/*
 * A Butter Knife binding. The constructor finds skill_photo_iv inside the given view and stores it
 * in the holder's mSkillPhotoIv, and findRequiredViewAsType throws if that view is missing or of
 * the wrong type. unbind clears that field and drops the holder reference.
 */
package com.telbenia.app.order.ui.skill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.common.RoundImageView;
import com.telbenia.app.order.R;

public final class OrderSkillDetailsPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderSkillDetailsPhotoAdapter.ViewHolder target;

    @Override
    public void unbind() {
        OrderSkillDetailsPhotoAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mSkillPhotoIv = null;
            return;
        }
        // Reached when unbind runs a second time, because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }

    public OrderSkillDetailsPhotoAdapter$ViewHolder_ViewBinding(OrderSkillDetailsPhotoAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mSkillPhotoIv = Utils.findRequiredViewAsType(view, R.id.skill_photo_iv, "field 'mSkillPhotoIv'", RoundImageView.class);
    }
}
