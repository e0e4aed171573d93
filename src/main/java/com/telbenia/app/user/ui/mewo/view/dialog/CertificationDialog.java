/*
 * Presents an incoming best-friend request with reject and accept buttons and sends the reply
 * through IntimateService2. The constructor copies the requester's user id, intimate type and name
 * from a UserSummary. initView then inflates the layout and runs bindViews, fillViews and
 * bindListeners in that order, because filling and wiring need the views found first. Back press
 * and outside touches cannot cancel it, so it closes only through a button.
 */
package com.telbenia.app.user.ui.mewo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.app.R;
import com.telbenia.app.user.model.UserModels;
import com.dalvenix.core.service.ServiceHelper;

public class CertificationDialog extends Dialog implements View.OnClickListener {

  private TextView submitView;
  private TextView titleView;
  private TextView messageView;
  private TextView cancelView;
  private long applyId;
  private int intimateType;
  private String applyMessage;

  /**
   * The summary's name becomes the message body shown under the title.
   */
  public CertificationDialog(Context context, int themeResId, UserModels.UserSummary album) {
    super(context, themeResId);
    this.applyId = album.getUserId();
    this.intimateType = album.getType();
    this.applyMessage = album.getName();
    initView(context);
  }


  public int getLayoutId() {
    return R.layout.dialog_certification;
  }

  private void initView(Context context) {
    View contentView = View.inflate(context, getLayoutId(), null);
    setContentView(contentView);

    bindViews();
    fillViews();
    bindListeners();
  }


  public void bindViews() {
    titleView = findViewById(com.telbenia.app.modules.user.R.id.tv_title);
    messageView = findViewById(com.telbenia.app.modules.user.R.id.tv_message);
    cancelView = findViewById(com.telbenia.app.modules.user.R.id.tv_cancel);
    submitView = findViewById(com.telbenia.app.modules.user.R.id.tv_submit);

  }


  /**
   * The title and button labels are fixed Chinese strings meaning best-friend request, reject and
   * accept.
   */
  public void fillViews() {
    titleView.setText("挚友申请");
    messageView.setText(applyMessage);
    cancelView.setText("拒绝");
    submitView.setText("接受");
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  public void bindListeners() {
    cancelView.setOnClickListener(this);
    submitView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Accept sends true and reject sends false, each with the stored applicant id and intimate
    // type, and the dialog is dismissed after either reply.
    int viewId = v.getId();
    if (viewId == com.telbenia.app.modules.user.R.id.tv_submit) {
      ServiceHelper.getService(IntimateService2.class).replyApplyIntimate(applyId, true, intimateType);
    } else if (viewId == com.telbenia.app.modules.user.R.id.tv_cancel ) {
      ServiceHelper.getService(IntimateService2.class).replyApplyIntimate(applyId, false, intimateType);
    }
    dismiss();
  }
}
