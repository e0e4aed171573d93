/*
 * Binds RoomReceptionActivity's three views and its back button in the constructor, and undoes
 * that in unbind. Each lookup requires the view to exist with the given type, and the back
 * button's debounced click calls onBack. unbind clears the activity's fields and the click
 * listener. A second call throws IllegalStateException because target is already null.
 */
package com.telbenia.app.room.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;

public class RoomReceptionActivity_ViewBinding implements Unbinder {
    private RoomReceptionActivity target;
    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewBtnBack;

    /**
     * The activity parameter is final so the anonymous click handler can call onBack on it.
     */
    public RoomReceptionActivity_ViewBinding(final RoomReceptionActivity roomReceptionActivity, View view) {
        this.target = roomReceptionActivity;
        roomReceptionActivity.mEdtInput = Utils.findRequiredViewAsType(view, R.id.edt_input, "field 'mEdtInput'", EditText.class);
        roomReceptionActivity.mTvSave = Utils.findRequiredViewAsType(view, R.id.tvSave, "field 'mTvSave'", TextView.class);
        roomReceptionActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'mTvTitle'", TextView.class);
        View backView = Utils.findRequiredView(view, R.id.btnBack, "method 'onBack'");
        this.viewBtnBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                roomReceptionActivity.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        RoomReceptionActivity roomReceptionActivity = this.target;
        if (roomReceptionActivity != null) {
            this.target = null;
            roomReceptionActivity.mEdtInput = null;
            roomReceptionActivity.mTvSave = null;
            roomReceptionActivity.mTvTitle = null;
            this.viewBtnBack.setOnClickListener((View.OnClickListener) null);
            this.viewBtnBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
