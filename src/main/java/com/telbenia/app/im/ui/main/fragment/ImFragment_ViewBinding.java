package com.telbenia.app.im.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;
import com.talmero.ui.indicateView.MagicIndicator;

public class ImFragment_ViewBinding implements Unbinder {
  private ImFragment target;

  public ImFragment_ViewBinding(ImFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.im_tab, "field 'mTab'", RelativeLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.im_indicate, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.im_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImFragment target = this.target;
    // The first call clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
