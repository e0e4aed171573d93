/*
 * Shows a bottom sheet of actions on a visitor record: a toggle whose label depends on the mode
 * and the current state, a remove action and cancel, with rule text beneath them. The flags and
 * rule text come from the constructor. bindView sets the texts and routes clicks to
 * VisitorMoreListener, and show docks the window at the bottom at full width.
 */
package com.telbenia.app.user.ui.mewo.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;

public class VisitorMoreDialog extends BaseDialog2 {
  /**
   * hideRecordMode picks which pair of labels getRecordText uses; recordHidden and recordInvisible
   * say whether that state is already on.
   */
  private boolean hideRecordMode;
  private boolean recordHidden;
  private boolean recordInvisible;
  private VisitorMoreListener listener;
  private String ruleText;

  public VisitorMoreDialog(Context context, String ruleText,boolean hideRecordMode, boolean recordHidden, boolean recordInvisible) {
    super(context);
    this.hideRecordMode = hideRecordMode;
    this.recordHidden = recordHidden;
    this.recordInvisible = recordInvisible;
    this.ruleText = ruleText;
  }

  @Override
  public int getLayoutId() {
    return R.layout.user_zone_dialog_visitor_more;
  }

  @Override
  public void bindView(ViewHolder holder) {
     TextView hideRecordTv = holder.getRootView().findViewById(R.id.tv_hide_record);
     hideRecordTv.setText(getRecordText());

     TextView hideRuleTv = holder.getRootView().findViewById(R.id.tv_hide_rule);
     // A null rule is shown as empty text.
     hideRuleTv.setText(ruleText == null ? "" : ruleText);

     View cancel = holder.getRootView().findViewById(R.id.tv_cancel);
     cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
            // Cancel notifies the listener if one is set and dismisses in every case.
            if(listener != null){
              listener.onCancel();
            }
            dismiss();
      }
    });


    View hideRecord = holder.getRootView().findViewById(R.id.ll_hide_record);
    hideRecord.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Hide and remove dismiss only after a listener has handled them, so with no listener set
        // a tap leaves the dialog open.
        if(listener != null){
          listener.onHideRecord();
          dismiss();
        }
      }
    });

    View removeRecord = holder.getRootView().findViewById(R.id.tv_remove_record);
    removeRecord.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(listener != null){
          listener.onRemoveRecord();
          dismiss();
        }
      }
    });
  }

  /**
   * For example, hideRecordMode true with recordHidden true yields the cancel-hide label, while
   * hideRecordMode false with recordInvisible false yields the invisible label.
   */
  private String getRecordText(){
    if(hideRecordMode){
      return context.getString(recordHidden ? R.string.visitor_cancel_hide_record  : R.string.visitor_hide_record);
    }else {
      return context.getString(recordInvisible ? R.string.visitor_cancel_invisible_record: R.string.visitor_invisible_record);
    }
  }

  @Override
  public void show() {
    super.show();
    // Gravity and a width ratio of 1 are applied after super.show, once the window is showing.
    getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    setWidthRatio(1f);
  }

  public void setListener(VisitorMoreListener listener) {
    this.listener = listener;
  }

  public interface VisitorMoreListener{
    //隐藏记录
    void onHideRecord();
    //移除记录
    void onRemoveRecord();
    //取消
    void onCancel();
  }
}
