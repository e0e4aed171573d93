/*
 * Binds a list of group stats to grid cells built from my_collect_groups_item. The items live in
 * one list that setItems replaces and addItems extends; each bound cell shows the group image
 * twice with different corner treatments, along with the name, a clan tag, an audit button and the
 * member count, and taps go to GroupClickListener.
 */
package com.telbenia.telbenia.community.ui.group.mygroups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.trends.FeedMessages;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class MyGroupsAdapter
  extends RecyclerView.Adapter<GroupViewHolder>
{
  private final ArrayList<FeedMessages.GroupStat> items = new ArrayList<>();
  
  /**
   * A null list just clears the adapter; a full rebind follows because every position may have
   * changed.
   */
  public final void setItems(List<FeedMessages.GroupStat> list)
  {
    this.items.clear();
    if (list != null) {
      this.items.addAll(list);
    }
    notifyDataSetChanged();
  }
  
  public final void addItems(List<FeedMessages.GroupStat> list)
  {
    // Null or empty pages are ignored. Example: with 6 items, appending 3 inserts positions 6 to
    // 8, and only that range is animated.
    if ((list != null) && (!list.isEmpty()))
    {
      int start = this.items.size();
      this.items.addAll(list);
      notifyItemRangeInserted(start, list.size());
    }
  }
  
  @Override
  public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_collect_groups_item, parent, false);
    return new GroupViewHolder(view);
  }
  
  @Override
  public int getItemCount()
  {
    return this.items.size();
  }
  
  @Override
  public void onBindViewHolder(GroupViewHolder holder, int position)
  {
    FeedMessages.GroupDetail baseDetail = this.items.get(position).baseDetail;
    if (baseDetail != null)
    {
      // Both images load the URL built from groupImg; this one goes through the shared image
      // loader with 5dp converted to pixels and the dark placeholder.
      ImageLoaderHolder.getInstance().loadTransformedImage(holder.getBgImage(), DensityUtil.dip2px(BaseApp.gContext, 5.0F),
          R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildImageUrl(baseDetail.groupImg));
      // The small image is center-cropped, then rounded by 15dp on all corners with no margin, and
      // it shows the placeholder while loading and on error.
      Glide.with(holder.getBgSmallImage().getContext()).load(ImageUrls.buildImageUrl(baseDetail.groupImg)).asBitmap()
          .transform(new Transformation[] {
              new com.bumptech.glide.load.resource.bitmap.CenterCrop(holder.getBgSmallImage().getContext()),
              new RoundedCornersTransformation(holder.getBgSmallImage().getContext(),
                  DensityUtil.dip2px(holder.getBgSmallImage().getContext(), 15.0F), 0, RoundedCornersTransformation.CornerType.ALL) })
          .placeholder(R.drawable.skin_ic_default_rectangle_dark_placeholder)
          .error(R.drawable.skin_ic_default_rectangle_dark_placeholder).into(holder.getBgSmallImage());
      holder.getGroupName().setText(baseDetail.groupName);
      holder.getContainer().setOnClickListener(new GroupClickListener(baseDetail));
      // The clan tag appears only for a positive clanId.
      if (baseDetail.clanId > 0L) {
        holder.getClanTag().setVisibility(View.VISIBLE);
      } else {
        holder.getClanTag().setVisibility(View.GONE);
      }
      if (baseDetail.isAuditing) {
        holder.getAuditButton().setVisibility(View.VISIBLE);
      } else {
        holder.getAuditButton().setVisibility(View.GONE);
      }
    }
    // Set even when baseDetail is null; the text is memberNum followed by the group_member string,
    // so 12 members gives 12 and then that string.
    holder.getMembers().setText(this.items.get(position).memberNum + BaseApp.gContext.getString(R.string.group_member));
  }
}
