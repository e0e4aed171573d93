/*
 * Connects each row view of an OfficialMsgAdapter.ViewHolder by looking it up by id in the
 * inflated row and assigning it to the matching holder field. unbind nulls those fields again. The
 * holder's ButterKnife.bind call creates this binding, so the layout must contain every id listed
 * here.
 */
package com.telbenia.app.im.ui.message.official;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.im.R;
import com.telbenia.app.widgets.button.GradientButton;

public class OfficialMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfficialMsgAdapter.ViewHolder target;

  public OfficialMsgAdapter$ViewHolder_ViewBinding(OfficialMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row or the
    // view is not of the requested type. The string argument supplies that name.
    target.msgTime = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_time, "field 'msgTime'", TextView.class);
    target.sysTitle = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_title, "field 'sysTitle'", TextView.class);
    target.sysMessage = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_content, "field 'sysMessage'", TextView.class);
    target.sysImgLayout = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_img_layout, "field 'sysImgLayout'", RelativeLayout.class);
    target.sysImg = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_img, "field 'sysImg'", ImageView.class);
    target.sysMask = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_mask, "field 'sysMask'", TextView.class);
    // maskCover is a plain View field, so the untyped lookup is used and no cast is checked.
    target.maskCover = Utils.findRequiredView(source, R.id.mask_cover, "field 'maskCover'");
    target.sysBottomLayout = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_bottom_layout, "field 'sysBottomLayout'", RelativeLayout.class);
    target.sysBottomTv = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_bottom_tv, "field 'sysBottomTv'", TextView.class);
    target.mReceive = Utils.findRequiredViewAsType(source, R.id.im_sys_msg_receive, "field 'mReceive'", GradientButton.class);
    target.msgContentTime = Utils.findRequiredViewAsType(source, R.id.im_msg_official_time, "field 'msgContentTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficialMsgAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the bindings as released even though the holder
    // keeps its own reference in a local.
    this.target = null;

    target.msgTime = null;
    target.sysTitle = null;
    target.sysMessage = null;
    target.sysImgLayout = null;
    target.sysImg = null;
    target.sysMask = null;
    target.maskCover = null;
    target.sysBottomLayout = null;
    target.sysBottomTv = null;
    target.mReceive = null;
    target.msgContentTime = null;
  }
}
