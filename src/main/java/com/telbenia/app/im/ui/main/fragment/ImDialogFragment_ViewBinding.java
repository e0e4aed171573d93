package com.telbenia.app.im.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;
import com.talmero.ui.indicateView.MagicIndicator;

public class ImDialogFragment_ViewBinding implements Unbinder {
  private ImDialogFragment target;

  public ImDialogFragment_ViewBinding(ImDialogFragment target, View source) {
    this.target = target;

    target.mNav = Utils.findRequiredViewAsType(source, R.id.im_navigation, "field 'mNav'", RelativeLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.im_tab, "field 'mTab'", RelativeLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.im_indicate, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.im_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImDialogFragment target = this.target;
    // The first call clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNav = null;
    target.mTab = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
