/*
 * Rebuilds every tag view from its TagAdapter when the adapter is set or calls notifyDataChanged.
 * The checked tags are kept as a set of positions that outlives those rebuilds. Each tap toggles
 * its tag's position in that set and passes a copy of the set to the listener.
 */
package com.telbenia.app.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A flow layout whose children come from a TagAdapter. Tapping a tag checks it (or unchecks it)
 * and hands the checked positions to the OnTagSelectListener.
 */
public class TagFlowLayout extends FlowLayoutParent {
    private TagAdapter adapter;
    private OnTagSelectListener onSelectListener;
    /**
     * Holds positions, not views: a rebuild re-marks the views from this set, so after items are
     * removed or reordered the set still names the old positions.
     */
    private final Set<Integer> checked = new HashSet<>();
    /**
     * When false, a tap still toggles the position and reaches the listener, but the tapped view
     * is shown unselected.
     */
    private boolean checkedState = true;

    public interface OnTagSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // A new adapter starts with nothing checked.
        checked.clear();
        if (adapter != null) {
            adapter.attach(this);
        }
        onChanged();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnSelectListener(OnTagSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** Whether a tapped tag is shown as checked. */
    public void setCheckedState(boolean checkedState) {
        this.checkedState = checkedState;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so changes to it do not reach the layout.
        return new HashSet<>(checked);
    }

    void onChanged() {
        // Each change discards every tag view and makes all of them again from the adapter.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            @SuppressWarnings("unchecked")
            View view = adapter.getView(this, i, adapter.getItem(i));
            view.setSelected(checked.contains(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the position was not checked, so it is then added;
                    // otherwise the removal itself unchecks it.
                    if (!checked.remove(position)) {
                        checked.add(position);
                    }
                    v.setSelected(checkedState && checked.contains(position));
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(new HashSet<>(checked));
                    }
                }
            });
            addView(view);
        }
    }

    void clearChecked() {
        checked.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }
}
