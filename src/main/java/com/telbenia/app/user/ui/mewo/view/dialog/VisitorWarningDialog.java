/*
 * Shows a warning message with one confirm button that dismisses the dialog. The text is given at
 * construction and applied in bindView.
 */
package com.telbenia.app.user.ui.mewo.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;

public class VisitorWarningDialog extends BaseDialog2 {
  private String content;

  public VisitorWarningDialog(Context context,String content) {
    super(context);
    this.content = content;
  }


  @Override
  public int getLayoutId() {
    return R.layout.user_zone_dialog_visitor_warning;
  }

  @Override
  public void bindView(ViewHolder holder) {
    View cancel = holder.getRootView().findViewById(R.id.tv_sure);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
            dismiss();
      }
    });
    TextView title = holder.getRootView().findViewById(R.id.tv_content);
    // A null message is shown as empty text.
    title.setText(content == null ? "" : content);

  }

  @Override
  public void show() {
    super.show();
  }
}
