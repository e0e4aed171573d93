/*
 * Frame layout that inflates the charge item layout into itself and renders one charge option. It
 * shows the gold count and formatted price, and picks a background from the view's selection
 * state. Child views are resolved through a per-instance id-to-view cache, so repeated binds skip
 * findViewById.
 */
package com.talrelin.miya.charge.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrelin.miya.charge.R;
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout;

import app.room.ImageProtos;

import java.util.HashMap;

public final class ChargeItemView
  extends LifecycleFrameLayout
{
  /**
   * Created lazily in findViewCached; maps a view id to the view found for it.
   */
  private HashMap _$_findViewCache;
  
  public ChargeItemView(Context context)
  {
    this(context, null);
  }
  
  public ChargeItemView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public ChargeItemView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    // With attachToRoot true, the inflated views become children of this view, which is where
    // findViewCached later searches.
    LayoutInflater.from(context).inflate(R.layout.view_charge_item, (ViewGroup)this, true);
  }
  
  public final void bindItem(ImageProtos.ChargeItem item)
  {
    TextView countView = (TextView)findViewCached(R.id.tvCount);
    if (countView != null) {
      countView.setText(String.valueOf(item.gold));
    }
    TextView priceView = (TextView)findViewCached(R.id.tvPrice);
    if (priceView != null) {
      // The amount is passed as a string argument to the charge_price format resource, so the
      // surrounding price text comes from resources.
      priceView.setText(getContext().getString(R.string.charge_price, new Object[] { String.valueOf(item.amount) }));
    }
    // isSelected is the View selection state, so callers must set it before binding to get the
    // matching background; both branches set the same text colours, and only the drawable differs.
    if (isSelected())
    {
      ((ConstraintLayout)findViewCached(R.id.chargeItemBg)).setBackgroundResource(R.drawable.shape_charge_item_selected);
      ((TextView)findViewCached(R.id.tvCount)).setTextColor(Color.parseColor("#FF2E3545"));
      ((TextView)findViewCached(R.id.tvPrice)).setTextColor(Color.parseColor("#FF999999"));
    }
    else
    {
      ((ConstraintLayout)findViewCached(R.id.chargeItemBg)).setBackgroundResource(R.drawable.shape_charge_item_unselected);
      ((TextView)findViewCached(R.id.tvCount)).setTextColor(Color.parseColor("#FF2E3545"));
      ((TextView)findViewCached(R.id.tvPrice)).setTextColor(Color.parseColor("#FF999999"));
    }
  }
  
  // Looks up child views by id, remembering each result for later calls.
  @Override
  public View findViewCached(int id)
  {
    // The map is created on the first lookup rather than in the constructor.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View cachedView = (View)this._$_findViewCache.get(Integer.valueOf(id));
    View view = cachedView;
    // A null result from findViewById is stored too, but a stored null reads as a miss, so that id
    // is searched again on the next call.
    if (cachedView == null)
    {
      view = findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
}
