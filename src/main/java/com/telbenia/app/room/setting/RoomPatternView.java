/*
 * Selectable room-mode item that inflates its own layout holding a name text and a description
 * text. It implements Checkable and reflects its checked flag in its drawable state, so
 * state-based backgrounds and colors can react to it. setChecked refreshes the drawable state only
 * when the flag actually changes, and toggle goes through setChecked.
 */
package com.telbenia.app.room.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.app.modules.room.R;

public class RoomPatternView extends ConstraintLayout implements Checkable {
    /**
     * Merged into the drawable state whenever the view is checked.
     */
    private static final int[] CHECKED_STATE_SET = {16842912};
    private boolean checked;
    private TextView descView;
    private ViewGroup itemContainer;
    private TextView nameView;

    public RoomPatternView(Context context) {
        this(context, (AttributeSet) null);
    }

    public RoomPatternView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoomPatternView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflated into this view itself, so the layout's children become children of this
        // ConstraintLayout before bindViews looks them up.
        LayoutInflater.from(context).inflate(R.layout.room_pattern_view, this, true);
        bindViews();
    }

    private void bindViews() {
        this.itemContainer = findViewById(R.id.room_pattern_item);
        this.nameView = findViewById(R.id.room_pattern_name);
        this.descView = findViewById(R.id.room_pattern_desc);
    }

    @Override
    public int[] onCreateDrawableState(int i) {
        // Asks for one extra slot so mergeDrawableStates has room to add the checked state to the
        // array.
        int[] drawableState = super.onCreateDrawableState(i + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

    public void setNameStyle(int i) {
        // Expects a color state list resource id rather than a color value, so the text color can
        // vary with view state; setDescStyle works the same way for the description.
        this.nameView.setTextColor(getContext().getResources().getColorStateList(i));
    }

    public void setDescStyle(int i) {
        this.descView.setTextColor(getContext().getResources().getColorStateList(i));
    }
}
