/*
 * Wires ReportActivity to its layout. The constructor looks up the four reason checkboxes, the
 * text box, the photo grid and the name and title labels by id, and assigns them to the activity's
 * fields. It also attaches a click handler on the commit button that calls onReportCommit. Each
 * lookup fails if the view is missing or has the wrong type, and unbind reverses all of it.
 */
package com.telbenia.app.user.ui.visitingcard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.me.widget.NoScrollGridView;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.view.ClearEditText;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View commitView;

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.mCheatCb = Utils.findRequiredViewAsType(source, R.id.report_cb_cheat, "field 'mCheatCb'", CheckBox.class);
    target.mPornographicCb = Utils.findRequiredViewAsType(source, R.id.report_cb_pornographic, "field 'mPornographicCb'", CheckBox.class);
    target.mHarassCb = Utils.findRequiredViewAsType(source, R.id.report_cb_harass, "field 'mHarassCb'", CheckBox.class);
    target.mOtherCb = Utils.findRequiredViewAsType(source, R.id.report_cb_other, "field 'mOtherCb'", CheckBox.class);
    target.mReportEt = Utils.findRequiredViewAsType(source, R.id.report_et, "field 'mReportEt'", ClearEditText.class);
    target.mPhotoGrid = Utils.findRequiredViewAsType(source, R.id.report_photo_grids, "field 'mPhotoGrid'", NoScrollGridView.class);
    target.mReportPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.report_playername, "field 'mReportPlayerNameTv'", TextView.class);
    target.mReportTitleTv = Utils.findRequiredViewAsType(source, R.id.report_tv_title, "field 'mReportTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_commit, "method 'onReportCommit'");
    // The button is kept so that unbind can detach its listener.
    commitView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of taps
    // reaches onReportCommit at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReportCommit();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheatCb = null;
    target.mPornographicCb = null;
    target.mHarassCb = null;
    target.mOtherCb = null;
    target.mReportEt = null;
    target.mPhotoGrid = null;
    target.mReportPlayerNameTv = null;
    target.mReportTitleTv = null;

    // Clearing the listener removes the handler's reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
