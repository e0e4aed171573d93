/*
 * Binds the menu fragment's rows and buttons from its inflated layout and connects each button to
 * its click handler. The constructor looks up every view by id and stores the four clickable views
 * so that unbind can detach their listeners and null out the fragment's fields.
 */
package com.telbenia.telbenia.community.ui.trend.menu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class MenuDialogFragment_ViewBinding implements Unbinder {

    private MenuDialogFragment target;

    private View replyView;

    private View deleteView;

    private View reportView;

    private View cancelView;

    public MenuDialogFragment_ViewBinding(final MenuDialogFragment target, View source) {
        this.target = target;
        // findRequiredView and findRequiredViewAsType fail when the id is not in the layout, and
        // the quoted text names the field or method in that error.
        target.mReplyLl = Utils.findRequiredViewAsType(source, R.id.trend_menu_reply_ll, "field 'mReplyLl'", LinearLayout.class);
        target.mDeleteLl = Utils.findRequiredViewAsType(source, R.id.trend_menu_delete_ll, "field 'mDeleteLl'", LinearLayout.class);
        target.mReportLl = Utils.findRequiredViewAsType(source, R.id.trend_menu_report_ll, "field 'mReportLl'", LinearLayout.class);
        target.mHeightDividerView = Utils.findRequiredView(source, R.id.trend_menu_divider_height_view, "field 'mHeightDividerView'");
        View view = Utils.findRequiredView(source, R.id.trend_menu_reply_tv, "field 'trend_menu_reply_tv' and method 'onReply'");
        target.trend_menu_reply_tv = view;
        this.replyView = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after one it has
        // just handled, which adds to the fragment's own throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReply();
            }
        });
        // The delete button is wired the same way, through onDelete.
        View view2 = Utils.findRequiredView(source, R.id.trend_menu_delete_tv, "field 'trend_menu_delete_tv' and method 'onDelete'");
        target.trend_menu_delete_tv = view2;
        this.deleteView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDelete();
            }
        });
        // The report button is wired the same way, through onReport.
        View view3 = Utils.findRequiredView(source, R.id.trend_menu_report_tv, "field 'trend_menu_report_tv' and method 'onReport'");
        target.trend_menu_report_tv = view3;
        this.reportView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReport();
            }
        });
        // The cancel button is wired the same way, through onCancel.
        View view4 = Utils.findRequiredView(source, R.id.trend_menu_cancel_tv, "field 'trend_menu_cancel_tv' and method 'onCancel'");
        target.trend_menu_cancel_tv = view4;
        this.cancelView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        MenuDialogFragment menuDialogFragment = this.target;
        if (menuDialogFragment != null) {
            // Clearing the target first means that a second call to unbind reaches the exception
            // below.
            this.target = null;
            menuDialogFragment.mReplyLl = null;
            menuDialogFragment.mDeleteLl = null;
            menuDialogFragment.mReportLl = null;
            menuDialogFragment.mHeightDividerView = null;
            menuDialogFragment.trend_menu_reply_tv = null;
            menuDialogFragment.trend_menu_delete_tv = null;
            menuDialogFragment.trend_menu_report_tv = null;
            menuDialogFragment.trend_menu_cancel_tv = null;
            this.replyView.setOnClickListener(null);
            this.replyView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.reportView.setOnClickListener(null);
            this.reportView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
