/*
 * Binds InviteBillActivity's title, list and prompt views and wires the back button to onBack
 * through a debouncing listener. unbind clears those fields, detaches the back listener and throws
 * if it is called a second time.
 */
package com.telbenia.app.user.ui.invite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telbenia.app.modules.user.R;

public class InviteBillActivity_ViewBinding implements Unbinder {
  private InviteBillActivity target;

  private View backView;

  public InviteBillActivity_ViewBinding(final InviteBillActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitleTv'", TextView.class);
    target.mBillList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bill_list, "field 'mBillList'", ListView.class);
    target.mPromptTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    // The back view is kept only so that unbind can remove its listener.
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    InviteBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBillList = null;
    target.mPromptTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
