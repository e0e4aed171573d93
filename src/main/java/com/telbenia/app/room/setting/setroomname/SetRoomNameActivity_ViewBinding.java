/*
 * Binds the room-name activity's views and routes the back and save buttons to onViewClicked
 * through debouncing listeners. unbind nulls the fields and removes both listeners.
 */
package com.telbenia.app.room.setting.setroomname;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;

public class SetRoomNameActivity_ViewBinding implements Unbinder {
    private SetRoomNameActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View viewBtnBack;
    private View viewToolbarSave;

    public SetRoomNameActivity_ViewBinding(final SetRoomNameActivity setRoomNameActivity, View view) {
        this.target = setRoomNameActivity;
        View btnBack = Utils.findRequiredView(view, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        setRoomNameActivity.mBtnBack = Utils.castView(btnBack, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        this.viewBtnBack = btnBack;
        // DebouncingOnClickListener ignores rapid repeat taps before they reach onViewClicked,
        // which also covers double-submitting a save.
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setRoomNameActivity.onViewClicked(view);
            }
        });
        setRoomNameActivity.mToolbarText = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'mToolbarText'", TextView.class);
        View toolbarSave = Utils.findRequiredView(view, R.id.toolbarSave, "field 'mBtnSave' and method 'onViewClicked'");
        setRoomNameActivity.mBtnSave = Utils.castView(toolbarSave, R.id.toolbarSave, "field 'mBtnSave'", TextView.class);
        this.viewToolbarSave = toolbarSave;
        toolbarSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setRoomNameActivity.onViewClicked(view);
            }
        });
        setRoomNameActivity.mEditText = Utils.findRequiredViewAsType(view, R.id.editText, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        SetRoomNameActivity setRoomNameActivity = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (setRoomNameActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        setRoomNameActivity.mBtnBack = null;
        setRoomNameActivity.mToolbarText = null;
        setRoomNameActivity.mBtnSave = null;
        setRoomNameActivity.mEditText = null;
        // Listeners are removed so the views no longer hold the anonymous classes that capture the
        // activity.
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
        this.viewToolbarSave.setOnClickListener(null);
        this.viewToolbarSave = null;
    }
}
