/*
 * Clears one strength picture slot when its delete icon is tapped. It blanks the path in the
 * presenter's picUrls array and, when one exists, the matching entry in the cached skill check. It
 * then saves the cache and shows the slot's add icon again. The view index and the picUrls slot
 * are offset by one: index 2 clears picUrls[3], abilityPicUrls[2] and add icon 2.
 */
package com.telbenia.app.order.ui.certification;

import android.view.View;
import android.widget.ImageView;

import app.room.GameMessages2;

import proto.client.nano.LocalCustomizeExt;

final class ClearPhotoClickListener
implements View.OnClickListener {
    private final OrderSkillCertificationStepThreeActivity activity;
    /**
     * Position of the strength view, 0 to 2, fixed by the loop in setListener that creates one
     * listener per delete icon.
     */
    private final int index;

    ClearPhotoClickListener(int index, OrderSkillCertificationStepThreeActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String[] picUrls = ((SkillCertificationPresenter)this.activity.getPresenter()).getPicUrls();
        // slot 0 holds the home page picture, the strength pictures follow it
        picUrls[this.index + 1] = "";
        LocalCustomizeExt.BillPlayerSkillCheckCache cache = ((SkillCertificationPresenter)this.activity.getPresenter()).getSkillCheckCache();
        GameMessages2.SkillLevel billSkillCheck;
        String[] abilityPicUrls;
        if (cache != null && (billSkillCheck = cache.billSkillCheck) != null) {
            abilityPicUrls = billSkillCheck.abilityPicUrls;
        } else {
            abilityPicUrls = null;
        }
        // The cached array can be absent or shorter than three, so the entry is only blanked when
        // the index falls inside it. The picUrls slot above has already been cleared either way.
        if (abilityPicUrls != null && abilityPicUrls.length != 0 && this.index < abilityPicUrls.length) {
            abilityPicUrls[this.index] = "";
        }
        ((SkillCertificationPresenter)this.activity.getPresenter()).saveSkillCheckCache();
        ImageView addView = OrderSkillCertificationStepThreeActivity.access$getMStrengthAddImageViews$p(this.activity)[this.index];
        addView.setVisibility(View.VISIBLE);
    }
}
