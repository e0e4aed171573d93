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

/**
 * Card for one charge option: gold count, formatted price, and a background that follows the
 * selected state.
 */
public final class ChargeItemView
  extends LifecycleFrameLayout
{
  private HashMap _$_findViewCache;
  
  public ChargeItemView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public ChargeItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public ChargeItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    // Attaches the layout to this view so the child ids used in bindItem resolve.
    LayoutInflater.from(paramContext).inflate(R.layout.view_charge_item, (ViewGroup)this, true);
  }
  
  public final void bindItem(ImageProtos.ChargeItem paramChargeItem)
  {
    TextView localCountView = (TextView)findViewCached(R.id.tvCount);
    if (localCountView != null) {
      // gold is shown as plain digits, while amount is formatted through the charge_price string.
      localCountView.setText(String.valueOf(paramChargeItem.gold));
    }
    TextView localPriceView = (TextView)findViewCached(R.id.tvPrice);
    if (localPriceView != null) {
      localPriceView.setText(getContext().getString(R.string.charge_price, new Object[] { String.valueOf(paramChargeItem.amount) }));
    }
    // Selection is read only at bind time, so bindItem must run again after setSelected to
    // restyle. Both branches set the same text colours; only the background differs.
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
  public View findViewCached(int paramInt)
  {
    // The cache is created lazily on the first lookup.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View localView2 = (View)this._$_findViewCache.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    // A null result is stored too, but this check makes it look that id up again on every call.
    if (localView2 == null)
    {
      localView1 = findViewById(paramInt);
      this._$_findViewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
}
