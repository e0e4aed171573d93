/*
 * Binds the four period tabs of RoomCharmRankView to its onWeekShow, onMonthShow, onTotalShow and
 * onDayShow handlers. The constructor looks up each tab in the source view and attaches a
 * debouncing listener that forwards to the target, keeping the view so unbind can later detach it.
 * unbind clears the target first, so only the first call succeeds and any later call throws
 * IllegalStateException.
 */
package com.telbenia.app.room.rank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;

public class RoomCharmRankView_ViewBinding implements Unbinder {
    private RoomCharmRankView target;
    private View weekTextView;
    private View monthTextView;
    private View totalTextView;
    private View dayTextView;

    public RoomCharmRankView_ViewBinding(final RoomCharmRankView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the
        // handler in that error. The same steps repeat for month, total and day.
        view = Utils.findRequiredView(source, R.id.week_text, "method 'onWeekShow'");
        weekTextView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWeekShow();
            }
        });
        view = Utils.findRequiredView(source, R.id.month_text, "method 'onMonthShow'");
        monthTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMonthShow();
            }
        });
        view = Utils.findRequiredView(source, R.id.total_text, "method 'onTotalShow'");
        totalTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTotalShow();
            }
        });
        view = Utils.findRequiredView(source, R.id.day_text, "method 'onDayShow'");
        dayTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDayShow();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is null only after an earlier unbind, which makes this the guard against
        // unbinding twice.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        weekTextView.setOnClickListener(null);
        weekTextView = null;
        monthTextView.setOnClickListener(null);
        monthTextView = null;
        totalTextView.setOnClickListener(null);
        totalTextView = null;
        dayTextView.setOnClickListener(null);
        dayTextView = null;
    }
}
