/*
 * Connects the view's widget fields and click methods to a root view by id. Each lookup fails when
 * the view is missing or of another type, and four views get debounced listeners that call the
 * target's click methods. The views carrying listeners are kept so unbind can detach them. unbind
 * runs once: it clears the target's bound fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.telbenia.app.room.activitys.dyactivityentrance;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.room.R;

public class RoomRightToolEntranceView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RoomRightToolEntranceView target;

  private View rlEntranceClickView;
  private View dispatchIbClickView;
  private View clearBtnClickView;

  /**
   * Kept only so its listener can be removed; the target has no field for this view.
   */
  private View dispatchContainerClickView;

  public RoomRightToolEntranceView_ViewBinding(RoomRightToolEntranceView target, View source) {
    this.target = target;

    View view;
    target.vote_image = Utils.findRequiredViewAsType(source, R.id.vote, "field 'vote_image'", ImageView.class);
    target.lltEggAnim = Utils.findRequiredViewAsType(source, R.id.llt_egg_iv, "field 'lltEggAnim'",
        LinearLayout.class);
    target.mImgEntrance = Utils.findRequiredViewAsType(source, R.id.img_entrance, "field 'mImgEntrance'", ImageView.class);
    // A single lookup serves both the field and the click method, so the failure description names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_entrance, "field 'mRlEntrance' and method 'onMRlEntranceClicked'");
    target.mRlEntrance = Utils.castView(view, R.id.rl_entrance, "field 'mRlEntrance'", FrameLayout.class);
    rlEntranceClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the web
    // view twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlEntranceClicked();
      }
    });
    target.mEggHitting = Utils.findRequiredViewAsType(source, R.id.room_egg_hitting, "field 'mEggHitting'", TextView.class);
    target.mIvEggOrigin = Utils.findRequiredViewAsType(source, R.id.egg_iv, "field 'mIvEggOrigin'", ImageView.class);
    target.mDispatchingContainerLl = Utils.findRequiredViewAsType(source, R.id.room_dispatch_time_ll, "field 'mDispatchingContainerLl'", LinearLayout.class);
    target.mDispatchingTimeTv = Utils.findRequiredViewAsType(source, R.id.room_dispatch_time_tv, "field 'mDispatchingTimeTv'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.dispatch_ib, "field 'mDispatchIb' and method 'onShowDispatchDialog'");
    target.mDispatchIb = Utils.castView(view, R.id.dispatch_ib, "field 'mDispatchIb'", ImageButton.class);
    dispatchIbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDispatchDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_dispatch_clear_btn, "field 'mClearPlayerBtn' and method 'onClearPlayerInSite'");
    target.mClearPlayerBtn = Utils.castView(view, R.id.room_dispatch_clear_btn, "field 'mClearPlayerBtn'", ImageView.class);
    clearBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPlayerInSite();
      }
    });
    // The container has no field on the target, so only the method appears in the lookup
    // description.
    view = Utils.findRequiredView(source, R.id.room_dispatch_time_container_ll, "method 'onShowDispatchingDialog'");
    dispatchContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDispatchingDialog();
      }
    });
  }

  @Override
  public void unbind() {
    RoomRightToolEntranceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    // Only the fields bound here are cleared; views found by findViewById in initDelegate keep
    // their references.
    target.vote_image = null;
    target.lltEggAnim = null;
    target.mImgEntrance = null;
    target.mRlEntrance = null;
    target.mEggHitting = null;
    target.mIvEggOrigin = null;
    target.mDispatchingContainerLl = null;
    target.mDispatchingTimeTv = null;
    target.mDispatchIb = null;
    target.mClearPlayerBtn = null;

    // Each listener is removed so the views stop referencing this binding and, through it, the
    // target.
    rlEntranceClickView.setOnClickListener(null);
    rlEntranceClickView = null;
    dispatchIbClickView.setOnClickListener(null);
    dispatchIbClickView = null;
    clearBtnClickView.setOnClickListener(null);
    clearBtnClickView = null;
    dispatchContainerClickView.setOnClickListener(null);
    dispatchContainerClickView = null;
  }
}
