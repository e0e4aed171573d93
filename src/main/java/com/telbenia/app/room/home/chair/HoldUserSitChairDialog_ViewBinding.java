/*
 * Connects HoldUserSitChairDialog's annotated view fields and click handlers to views found under
 * the source view, and undoes this in unbind. ButterKnife.bind in the dialog's setView creates it.
 * Clicks go through debouncing listeners to holdUser or cancelHoldUser.
 */
package com.telbenia.app.room.home.chair;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;

public class HoldUserSitChairDialog_ViewBinding implements Unbinder {
    private HoldUserSitChairDialog target;
    private View confirmView;
    private View cancelView;

    public HoldUserSitChairDialog_ViewBinding(final HoldUserSitChairDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not found, and puts the quoted description in its
        // message.
        View view = Utils.findRequiredView(source, R.id.room_btn_hold_confirm, "field 'mBtnConfirm' and method 'holdUser'");
        target.mBtnConfirm = view;
        confirmView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
        // double tap calls holdUser once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.holdUser(clicked);
            }
        });

        target.mEdtUserId = Utils.findRequiredViewAsType(source, R.id.room_edt_hod_user_id, "field 'mEdtUserId'", EditText.class);
        target.mHoldUserResult = Utils.findRequiredViewAsType(source, R.id.room_chair_hold_tv_explain, "field 'mHoldUserResult'", TextView.class);
        // The cancel view only gets a listener and has no field on the dialog, so it is kept here
        // just so unbind can clear it.
        View view2 = Utils.findRequiredView(source, R.id.room_chair_flt_cancel_hold, "method 'cancelHoldUser'");
        cancelView = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancelHoldUser(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HoldUserSitChairDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mBtnConfirm = null;
        target.mEdtUserId = null;
        target.mHoldUserResult = null;

        // Removing the listeners stops the views from keeping references to the dialog.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
