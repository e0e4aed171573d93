/*
 * Keeps the views of one group cell so the adapter can bind data without searching the layout
 * again; every view is looked up once in the constructor and handed out unchanged by the getters.
 */
package com.telbenia.telbenia.community.ui.group.mygroups;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.widgets.button.GradientButton;

public final class GroupViewHolder
  extends RecyclerView.ViewHolder
{
  /**
   * Shown only while the group is being audited; MyGroupsAdapter switches its visibility on each
   * bind.
   */
  private final GradientButton auditButton;
  private final ImageView bgImage;
  private final ImageView bgSmallImage;
  private final TextView clanTag;
  private final FrameLayout container;
  private final TextView groupName;
  private final TextView members;
  
  /**
   * Each id must exist in the inflated layout with the matching view type: a different type throws
   * ClassCastException here, and a missing id leaves the field null, so its getter returns null
   * and binding fails later.
   */
  public GroupViewHolder(View item)
  {
    super(item);
    View view = item.findViewById(R.id.fl_container);
    this.container = ((FrameLayout)view);
    view = item.findViewById(R.id.iv_bg);
    this.bgImage = ((ImageView)view);
    view = item.findViewById(R.id.iv_bg_small);
    this.bgSmallImage = ((ImageView)view);
    view = item.findViewById(R.id.tv_group_name);
    this.groupName = ((TextView)view);
    view = item.findViewById(R.id.tv_members);
    this.members = ((TextView)view);
    view = item.findViewById(R.id.tv_clan_group);
    this.clanTag = ((TextView)view);
    view = item.findViewById(R.id.tv_audit);
    this.auditButton = ((GradientButton)view);
  }
  
  public final GradientButton getAuditButton()
  {
    return this.auditButton;
  }
  
  public final ImageView getBgImage()
  {
    return this.bgImage;
  }
  
  public final ImageView getBgSmallImage()
  {
    return this.bgSmallImage;
  }
  
  public final TextView getClanTag()
  {
    return this.clanTag;
  }
  
  public final FrameLayout getContainer()
  {
    return this.container;
  }
  
  public final TextView getGroupName()
  {
    return this.groupName;
  }
  
  public final TextView getMembers()
  {
    return this.members;
  }
}
