/*
 * Connects the five views of the recent-group slide holder to its fields and releases them. The
 * constructor looks each view up by id in source and keeps the holder as target, and unbind nulls
 * target and then each field.
 */
package com.telbenia.telbenia.community.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.telbenia.community.R;

public final class CommunityCardGroupSlideAdapter$ItemViewHolder_ViewBinding implements Unbinder {

   /**
    * Throws IllegalStateException when called after an earlier unbind, because target is already
    * null.
    */
   @Override
   public void unbind() {
      CommunityCardGroupSlideAdapter.ItemViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mFlContainer = null;
         target.mIvBg = null;
         target.mIvBgSmall = null;
         target.mTvGroupName = null;
         target.mTvClanGroup = null;
      }
   }

   public CommunityCardGroupSlideAdapter$ItemViewHolder_ViewBinding(CommunityCardGroupSlideAdapter.ItemViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if fl_container is missing or is not a RelativeLayout, and
      // puts the quoted field text in that error message.
      target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", RelativeLayout.class);
      target.mIvBg = Utils.findRequiredViewAsType(source, R.id.recent_group_bg, "field 'mIvBg'", ImageView.class);
      target.mIvBgSmall = Utils.findRequiredViewAsType(source, R.id.recent_group_iv, "field 'mIvBgSmall'", ImageView.class);
      target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.recent_group_name, "field 'mTvGroupName'", TextView.class);
      target.mTvClanGroup = Utils.findRequiredViewAsType(source, R.id.tv_clan_group, "field 'mTvClanGroup'", TextView.class);
   }

   private CommunityCardGroupSlideAdapter.ItemViewHolder target;
}
