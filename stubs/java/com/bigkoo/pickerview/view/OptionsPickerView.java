// Stands in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column picker laid over the activity's content, as the library lays its own: the caller's
 * layout on top, the options below it, one row each; a tap on a row picks it. returnData hands the
 * picked position to the builder's listener.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final FrameLayout rootView;
    private final LinearLayout optionsView;
    private final List<TextView> rows = new ArrayList<>();
    private int selected;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        rootView = new FrameLayout(builder.context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        optionsView = new LinearLayout(builder.context);
        optionsView.setOrientation(LinearLayout.VERTICAL);
        optionsView.setDividerDrawable(new ColorDrawable(builder.dividerColor) {
            @Override
            public int getIntrinsicHeight() {
                return 1;
            }
        });
        optionsView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        ScrollView scroll = new ScrollView(builder.context);
        scroll.addView(optionsView);
        content.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPicker(List<T> options) {
        optionsView.removeAllViews();
        rows.clear();
        if (options == null) {
            return;
        }
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                builder.context.getResources().getDisplayMetrics());
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            TextView row = new TextView(builder.context);
            row.setText(String.valueOf(options.get(i)));
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            row.setGravity(Gravity.CENTER);
            row.setHeight((int) (px * builder.lineSpacingMultiplier));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectOptions(position);
                }
            });
            rows.add(row);
            optionsView.addView(row);
        }
        setSelectOptions(Math.min(selected, Math.max(rows.size() - 1, 0)));
    }

    public void setSelectOptions(int option) {
        selected = option;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setTextColor(i == option ? builder.textColorCenter : builder.textColorOut);
        }
    }

    public void show() {
        if (rootView.getParent() == null) {
            // The panel is added to the activity's content view, so the builder's context must be
            // an Activity or this cast throws.
            ViewGroup decor = ((Activity) builder.context).findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The panel is removed at once, without the exit animation the library plays.
     */
    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public void returnData() {
        if (builder.optionsSelectListener != null && selected < rows.size()) {
            // Only one column exists here: options2 and options3 are always 0 and the view is
            // null, where the library passes each wheel's current item and the view that was
            // tapped.
            builder.optionsSelectListener.onOptionsSelect(selected, 0, 0, null);
        }
    }
}
