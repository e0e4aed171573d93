/*
 * Wires the eight views of the group-list row holder to its fields and clears them again. The
 * constructor looks each view up in source by id and assigns it to the holder, which it keeps in
 * target. unbind later nulls target and every field, so the constructor must run before unbind,
 * and unbind can only be called once.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class CommunityCardGroupListAdapter$ItemViewHolder_ViewBinding implements Unbinder {

   /**
    * A second call finds target already null and throws IllegalStateException, so each binding can
    * be released only once.
    */
   @Override
   public void unbind() {
      CommunityCardGroupListAdapter.ItemViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.groupLayout = null;
         target.trendLikeNum = null;
         target.trendContent = null;
         target.userName = null;
         target.trendTime = null;
         target.trendImg = null;
         target.groupImg = null;
         target.groupName = null;
      }
   }

   public CommunityCardGroupListAdapter$ItemViewHolder_ViewBinding(CommunityCardGroupListAdapter.ItemViewHolder target, View source) {
      this.target = target;
      // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view
      // has another type, and puts the quoted field text in the error message; fl_container must
      // be a LinearLayout here.
      target.groupLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'groupLayout'", LinearLayout.class);
      target.trendLikeNum = Utils.findRequiredViewAsType(source, R.id.trend_like_num, "field 'trendLikeNum'", TextView.class);
      target.trendContent = Utils.findRequiredViewAsType(source, R.id.tv_trend_name, "field 'trendContent'", TextView.class);
      target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
      target.trendTime = Utils.findRequiredViewAsType(source, R.id.tv_trend_time, "field 'trendTime'", TextView.class);
      target.trendImg = Utils.findRequiredViewAsType(source, R.id.iv_trend_img, "field 'trendImg'", ImageView.class);
      target.groupImg = Utils.findRequiredViewAsType(source, R.id.inner_group_head_iv, "field 'groupImg'", ImageView.class);
      target.groupName = Utils.findRequiredViewAsType(source, R.id.inner_group_name_tv, "field 'groupName'", TextView.class);
   }

   private CommunityCardGroupListAdapter.ItemViewHolder target;
}
