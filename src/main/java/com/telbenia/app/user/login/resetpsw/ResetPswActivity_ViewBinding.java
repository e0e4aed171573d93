/*
 * Wires ResetPswActivity to its layout. The constructor looks up four views by id in source,
 * stores them in the activity's fields, and attaches debounced click listeners that call nextStep,
 * pswOpenOrHiden and backFinish. It keeps the three clickable views so that unbind can remove
 * their listeners and clear every field. unbind may run only once.
 */
package com.telbenia.app.user.login.resetpsw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;

public class ResetPswActivity_ViewBinding implements Unbinder {
  /**
   * When this is null, the bindings have been released. unbind uses this to reject a second call.
   */
  private ResetPswActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View eyeView;

  private View nextStepView;

  private View backView;

  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has the
    // wrong type. The quoted description names the member in that error.
    target.mResetPsw = Utils.findRequiredViewAsType(source, R.id.user_edt_reset_psw, "field 'mResetPsw'", EditText.class);
    target.mResetPswAgain = Utils.findRequiredViewAsType(source, R.id.user_edt_reset_psw_again, "field 'mResetPswAgain'", EditText.class);
    // One lookup serves both the field and the click method, which is why the description mentions
    // both.
    view = Utils.findRequiredView(source, R.id.user_tv_reset_next_step, "field 'mResetNextStep' and method 'nextStep'");
    target.mResetNextStep = Utils.castView(view, R.id.user_tv_reset_next_step, "field 'mResetNextStep'", TextView.class);
    nextStepView = view;
    // DebouncingOnClickListener filters rapid repeat taps before it forwards the click to
    // nextStep.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextStep(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_iv_reset_psw_eye, "field 'mResetPswEye' and method 'pswOpenOrHiden'");
    target.mResetPswEye = Utils.castView(view, R.id.user_iv_reset_psw_eye, "field 'mResetPswEye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pswOpenOrHiden(clicked);
      }
    });
    // The back arrow has no field. Only its click handler, backFinish, is bound.
    view = Utils.findRequiredView(source, R.id.iv_id_back, "method 'backFinish'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backFinish(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPswActivity target = this.target;
    // A second unbind call throws instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResetPsw = null;
    target.mResetPswAgain = null;
    target.mResetNextStep = null;
    target.mResetPswEye = null;

    // Detaching the listeners removes the anonymous classes that hold the activity, and then the
    // views are dropped.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
