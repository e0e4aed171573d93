/*
 * Binds InviteActivity's views from the inflated layout and wires four clickable views to its
 * handlers through debouncing listeners: the menu image, the make-code text, the back button and
 * the rule text. The four listener views are kept so that unbind can detach them. unbind also
 * clears every bound field.
 */
package com.telbenia.app.user.ui.invite;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telbenia.app.modules.user.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View backView;

  private View menuView;

  private View inviteRuleView;

  private View makeCodeView;

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this message if the id is missing from the layout, so each of
    // these ids must be present.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.menu_img, "field 'mMenuIv' and method 'onClickMenu'");
    target.mMenuIv = butterknife.internal.Utils.castView(view, R.id.menu_img, "field 'mMenuIv'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickMenu();
      }
    });
    // The share button is only bound as a field. InviteActivity attaches its own click listener in
    // setListener.
    target.mInviteTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.inviteing_iv, "field 'mInviteTv'", ImageButton.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.make_code, "field 'mMakeCodeTv' and method 'onMakeCode'");
    target.mMakeCodeTv = butterknife.internal.Utils.castView(view, R.id.make_code, "field 'mMakeCodeTv'", TextView.class);
    makeCodeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMakeCode();
      }
    });
    target.mTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitleTv'", TextView.class);
    target.tvDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBack();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tvInviteRule, "method 'showInviteRule'");
    inviteRuleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showInviteRule();
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuIv = null;
    target.mInviteTv = null;
    target.mMakeCodeTv = null;
    target.mTitleTv = null;
    target.tvDesc = null;

    menuView.setOnClickListener(null);
    menuView = null;
    makeCodeView.setOnClickListener(null);
    makeCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    inviteRuleView.setOnClickListener(null);
    inviteRuleView = null;
  }
}
