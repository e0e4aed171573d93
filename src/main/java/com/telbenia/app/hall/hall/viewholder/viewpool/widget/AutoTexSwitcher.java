/*
 * Cycles a TextSwitcher through an array of strings on a timer, using one runnable that reposts
 * itself on the view's message queue. Attaching to a window starts the loop and detaching removes
 * the pending tick. setTextList supplies the strings and shows the first one at once, and
 * viewFactory builds right-aligned child TextViews.
 */
package com.telbenia.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.telbenia.app.modules.hall.R;

public class AutoTexSwitcher extends TextSwitcher {

    private String[] texts;
    private int currentIndex =0;
    private int interval =3000;
    /**
     * Shows texts[currentIndex mod length], then reposts itself. With three texts it shows 0, 1,
     * 2, 0 every interval ms, and the first tick repeats the text setTextList already displayed.
     */
    private Runnable switchRunnable=new Runnable() {
        @Override
        public void run() {
            setText(texts[currentIndex%texts.length]);
            currentIndex++;
            postDelayed(switchRunnable,interval);
        }
    };

    public AutoTexSwitcher(Context context) {
        super(context);
    }

    public AutoTexSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(switchRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoSwitch();
    }

    public  void setTextList(String[] texts){
        this.texts=texts;
        // setCurrentText changes the shown text without playing the switch animation.
        setCurrentText(texts[0]);
    }
    
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void startAutoSwitch(){
        // Clearing first keeps a single pending tick, so repeated calls restart the delay instead
        // of speeding up the cycle.
        removeCallbacks(switchRunnable);
        postDelayed(switchRunnable,interval);
    }

    public ViewSwitcher.ViewFactory viewFactory = new ViewSwitcher.ViewFactory() {
        @Override
        public View makeView() {
            TextView textView = new TextView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            textView.setLayoutParams(params);
            textView.setTextColor(getContext().getResources().getColor(R.color.COLOR_DT4));
            textView.setTextSize(14);

            textView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);

            return textView;
        }
    };
}
