package com.telbenia.app.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows its first lines folded; a tap unfolds the whole text and a second tap folds it
 * again.
 */
public class CollapsibleTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 3;
    private boolean folded = true;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folded = !folded;
                setMaxLines(folded ? FOLDED_LINES : Integer.MAX_VALUE);
            }
        });
    }

    public void setFullString(String text) {
        folded = true;
        setMaxLines(FOLDED_LINES);
        setText(text);
    }
}
