/*
 * A flow layout that rebuilds its children from a list of strings, with one plain TextView per
 * label.
 */
package com.telbenia.app.user.ui.mewo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telbenia.app.widgets.flowlayout.FlowLayoutParent;

import java.util.List;

/**
 * Shows each label as a text chip, flowing onto as many rows as needed.
 */
public class LabelsView extends FlowLayoutParent {

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        // Old chips are removed first, so each call replaces the labels; a null list or an empty
        // list leaves the view empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String label : labels) {
            TextView chip = new TextView(getContext());
            chip.setText(label);
            addView(chip);
        }
    }
}
