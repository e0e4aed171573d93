/*
 * Custom layout that shows a chair's charm number in one TextView. It looks the TextView up once
 * inflation finishes, and setCharmValue then writes the formatted number into it.
 */
package com.telbenia.app.room.home.chair;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telbenia.app.modules.room.R;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;

public class ChairCharmView extends MVPBaseLayout {
    private TextView charmText;

    @Override
    protected BasePresenter bindContent() {
        // No presenter is created for this view.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_view_chair_charm;
    }

    @Override
    protected void initDelegate() {
    }

    @Override
    protected void onDismissed() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // charmText is only assigned here, so setCharmValue must not run before inflation has
        // finished.
        this.charmText = findViewById(R.id.tv_chair_charm);
    }

    @Override
    protected void setView() {
    }

    public ChairCharmView(Context context) {
        super(context);
    }

    public ChairCharmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChairCharmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Large values are shown in units of ten thousand with one decimal, e.g. "1.2w+"
    public void setCharmValue(int number) {
        // Digits are truncated, not rounded: 19999 gives 1 and 9999/1000 = 9, so "1.9w+", and
        // 10000 gives "1.0w+". Values up to 9999, negatives included, are printed as plain
        // integers.
        if (number > 9999) {
            TextView textView = this.charmText;
            textView.setText((number / 10000) + "." + ((number % 10000) / 1000) + "w+");
            return;
        }
        this.charmText.setText("" + number);
    }
}
