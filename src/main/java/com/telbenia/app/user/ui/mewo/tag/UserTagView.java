/*
 * Custom layout that renders a user's tag text in one of three states: the tag flow list when text
 * is present, an editable empty prompt, or a read-only empty notice. UserTagPresenter, built
 * through bindContent, forwards events that call showTagInfo or refresh, and refresh simply
 * redraws from the stored text. The canModify flag, set by the owner, decides which empty state
 * appears. It should therefore be set before tags are shown, or be followed by a refresh.
 */
package com.telbenia.app.user.ui.mewo.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.flowlayout.TagFlowLayout;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class UserTagView extends MVPBaseLayout<TagView, UserTagPresenter> implements TagView {
  /**
   * Lazily created map from view id to the view found for it, filled by findCachedViewById.
   */
  private HashMap viewCache68;
  private boolean canModify;
  /**
   * Last text passed to showTagInfo or setTagInfo; refresh redraws from this value.
   */
  private String tagInfo = "";

  protected UserTagPresenter refreshRechargeDialog() {
    return new UserTagPresenter();
  }

  /**
   * Wires the add-tag button to the shared settings listener, so a tap opens the tag settings
   * route.
   */
  @Override
  protected void onDismissed() {
    ((TextView) findCachedViewById(
        R.id.tvAddTag
    )).setOnClickListener(TagSettingClickListener.INSTANCE);
  }

  @Override
  protected void initDelegate() {
  }

  @Override
  protected void setView() {
  }

  @Override
  public int getContentViewId() {
    return R.layout.user_tag_view;
  }

  public final String getTagInfo() {
    return this.tagInfo;
  }

  public final void setTagInfo(String tagInfo) {
    this.tagInfo = tagInfo;
  }

  @Override
  public void showTagInfo(final String tagInfo) {
    this.tagInfo = tagInfo;
    CharSequence chars = tagInfo;
    boolean empty;
    if (TextUtil.isEmpty(chars)) {
      empty = true;
    } else {
      empty = false;
    }

    if (empty) {
      // With no text, the editable empty prompt appears only when canModify is true; otherwise the
      // read-only notice is shown instead. Either way the flow list is hidden below.
      if (this.canModify) {
        TextView otherEmptyView = (TextView)this.findCachedViewById(R.id.tvOtherEmpty);
        Intrinsics.checkExpressionValueIsNotNull(otherEmptyView, "tvOtherEmpty");
        otherEmptyView.setVisibility(View.GONE);
        LinearLayout tagEmptyLayout = (LinearLayout)this.findCachedViewById(R.id.llTagEmpty);
        Intrinsics.checkExpressionValueIsNotNull(tagEmptyLayout, "llTagEmpty");
        tagEmptyLayout.setVisibility(View.VISIBLE);
      } else {
        TextView otherEmptyView = (TextView)this.findCachedViewById(R.id.tvOtherEmpty);
        Intrinsics.checkExpressionValueIsNotNull(otherEmptyView, "tvOtherEmpty");
        otherEmptyView.setVisibility(View.VISIBLE);
        LinearLayout tagEmptyLayout = (LinearLayout)this.findCachedViewById(R.id.llTagEmpty);
        Intrinsics.checkExpressionValueIsNotNull(tagEmptyLayout, "llTagEmpty");
        tagEmptyLayout.setVisibility(View.GONE);
      }

      TagFlowLayout flowLayout = (TagFlowLayout)this.findCachedViewById(R.id.tagFlowLayout);
      Intrinsics.checkExpressionValueIsNotNull(flowLayout, "tagFlowLayout");
      flowLayout.setVisibility(View.GONE);
    } else {
      // This branch runs only when the text was judged non-empty; a null reaching it throws here
      // instead of being passed on.
      if (tagInfo == null) {
        Intrinsics.throwNpe();
      }

      this.showTags(tagInfo);
      // The non-empty path hides both llTagEmpty and tvOtherEmpty.
      TextView otherEmptyView = (TextView)this.findCachedViewById(R.id.tvOtherEmpty);
      Intrinsics.checkExpressionValueIsNotNull(otherEmptyView, "tvOtherEmpty");
      otherEmptyView.setVisibility(View.GONE);
      LinearLayout tagEmptyLayout = (LinearLayout)this.findCachedViewById(R.id.llTagEmpty);
      Intrinsics.checkExpressionValueIsNotNull(tagEmptyLayout, "llTagEmpty");
      tagEmptyLayout.setVisibility(View.GONE);
      TagFlowLayout flowLayout = (TagFlowLayout)this.findCachedViewById(R.id.tagFlowLayout);
      Intrinsics.checkExpressionValueIsNotNull(flowLayout, "tagFlowLayout");
      flowLayout.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void refresh() {
    // Re-runs the whole state selection with the stored text, so a changed canModify takes effect
    // without new text.
    showTagInfo(this.tagInfo);
  }

  private void showTags( final String tagInfo) {
    this.presenter.getTagList();
  }

  public final void setCanModify(boolean canModify) {
    this.canModify = canModify;
  }

  @Override
  public View findCachedViewById(int id) {
    if (this.viewCache68 == null) {
      this.viewCache68 = new HashMap();
    }

    HashMap cache = this.viewCache68;
    // Ids are boxed as Integer keys. A null lookup result is stored but still counts as a miss on
    // the next call, so findViewById runs again.
    View view = (View)cache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      cache.put(id, view);
    }

    return view;
  }

  @Override
  public UserTagPresenter bindContent() {
    return this.refreshRechargeDialog();
  }

  public UserTagView( Context context,  AttributeSet attrs,  int defStyle) {
    super(context, attrs, defStyle);
  }

  public UserTagView( Context context,  AttributeSet attrs) {
    super(context, attrs);
  }

  public UserTagView( Context context) {
    super(context);
  }



}
