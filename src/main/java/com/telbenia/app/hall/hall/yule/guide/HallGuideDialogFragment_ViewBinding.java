/*
 * Looks up the guide dialog's five views by id in the inflated layout, including the Lottie go
 * button, and stores them in the fragment's fields; unbind nulls the same five fields. Each lookup
 * fails with an error naming the field if the id is missing or the view type differs.
 */
package com.telbenia.app.hall.hall.yule.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telbenia.app.modules.hall.R;

public class HallGuideDialogFragment_ViewBinding implements Unbinder {
    private HallGuideDialogFragment target;

    public HallGuideDialogFragment_ViewBinding(HallGuideDialogFragment target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.mLookTv = Utils.findRequiredViewAsType(source, R.id.hall_guide_go_tv, "field 'mLookTv'", LottieAnimationView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.hall_guide_user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mUserGuideTv = Utils.findRequiredViewAsType(source, R.id.hall_guide_tv, "field 'mUserGuideTv'", TextView.class);
        target.mRoomIv = Utils.findRequiredViewAsType(source, R.id.hall_guide_room_iv, "field 'mRoomIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        HallGuideDialogFragment target = this.target;
        // Guards against a second unbind: target is nulled after the first one, so a repeat
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.mLookTv = null;
        target.mUserNameTv = null;
        target.mUserGuideTv = null;
        target.mRoomIv = null;
    }
}
