/*
 * Connects each view field of the nearby-card view holder to its child view inside the item
 * layout, and later clears those references. The constructor looks up every view by resource id
 * through Butter Knife's Utils, which throws if a view is missing or has the wrong type. unbind
 * nulls the holder's fields and the stored target so the binding no longer keeps the views
 * reachable. It can succeed only once per binding object.
 */
package com.telbenia.app.hall.hall.viewholder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

public final class CardItemNearbyListAdapter$CardItemNearByViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private CardItemNearbyListAdapter.CardItemNearByViewHolder target;
  
  public CardItemNearbyListAdapter$CardItemNearByViewHolder_ViewBinding(CardItemNearbyListAdapter.CardItemNearByViewHolder target, View source)
  {
    this.target = target;
    // Every lookup searches the same source view, the item root; the quoted field name is used
    // only in the error message for a missing or mistyped view.
    target.mUserRl = Utils.findRequiredViewAsType(source, R.id.hall_card_user_rl, "field 'mUserRl'", RelativeLayout.class);
    target.mUserIconRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'mUserIconRl'", RelativeLayout.class);
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_iv, "field 'mUserHeadIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mUserGenderIv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_gender_iv, "field 'mUserGenderIv'", ImageView.class);
    target.mUserSignatureTv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_signature_tv, "field 'mUserSignatureTv'", TextView.class);
    target.mUserPositionTv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_position_tv, "field 'mUserPositionTv'", TextView.class);
    target.mUserDistanceTv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_distance_tv, "field 'mUserDistanceTv'", TextView.class);
    target.mUserEnterRoomLayout = Utils.findRequiredViewAsType(source, R.id.hall_card_user_enter_room_layout, "field 'mUserEnterRoomLayout'", RelativeLayout.class);
    target.mUserEnterRoomIv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_enter_room_iv, "field 'mUserEnterRoomIv'", ImageView.class);
    target.mUserQualityIv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_quality_iv, "field 'mUserQualityIv'", ImageView.class);
    target.mUserSingerIv = Utils.findRequiredViewAsType(source, R.id.hall_card_user_singer_iv, "field 'mUserSingerIv'", ImageView.class);
  }
  
  @Override
  public void unbind()
  {
    // Read into a local so the field can be cleared first while the holder's own fields are still
    // reachable through the local.
    CardItemNearbyListAdapter.CardItemNearByViewHolder target = this.target;
    if (target != null)
    {
      this.target = null;
      target.mUserRl = null;
      target.mUserIconRl = null;
      target.mUserHeadIv = null;
      target.mUserNameTv = null;
      target.mUserGenderIv = null;
      target.mUserSignatureTv = null;
      target.mUserPositionTv = null;
      target.mUserDistanceTv = null;
      target.mUserEnterRoomLayout = null;
      target.mUserEnterRoomIv = null;
      target.mUserQualityIv = null;
      target.mUserSingerIv = null;
      return;
    }
    // Reached on a second unbind, because the first call already set target to null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
