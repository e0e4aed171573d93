/*
 * Edits a wish text of at most 100 characters and shows a live remaining-count label. setWisher
 * supplies the starting text, which fillInput writes into the field with the cursor at the end.
 * The length filter, the text watcher and submit each hold the 100 limit. Saving hides the
 * keyboard and passes the text to the user service's stats reporter; cancel dismisses.
 */
package com.telbenia.app.user.ui.mewo.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

public class WriteWisherDialog extends BaseDialog2 {

  private EditText inputView;
  private TextView countView;
  private TextView saveView;
  private TextView cancelView;
  /**
   * Used to read the format string for the remaining-count label.
   */
  private Context context;
  private String wisher;

  public WriteWisherDialog(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_write_wisher;
  }

  @Override
  public void bindView(ViewHolder holder) {
    inputView = holder.getView(R.id.edt_input);
    inputView.addTextChangedListener(textWatcher);

    countView = holder.getView(R.id.tv_num);
    saveView = holder.getView(R.id.btn_save);
    saveView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submit();
      }
    });

    cancelView = holder.getView(R.id.btn_cancel);
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    // When the field loses focus, the soft keyboard is hidden through the application context's
    // input method service.
    inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          //关闭软键盘
          InputMethodManager imm = (InputMethodManager) BaseApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
      }
    });
    initFilters();
    fillInput();
  }

  /**
   * The length filter rejects characters beyond 100, so typing or pasting past the limit is cut
   * off at entry.
   */
  private void initFilters() {
    InputFilter[] filters = new InputFilter[1];
    filters[0] = new InputFilter.LengthFilter(100);
    inputView.setFilters(filters);
  }

  private void fillInput() {
    inputView.setText(wisher);
    inputView.setSelection(inputView.getText().toString().length());
    updateRemainCount(inputView.getText().length());
  }

  /**
   * Shows 100 minus the current length through a format string; for example, 30 characters give
   * 70.
   */
  private void updateRemainCount(int length) {
    Resources res = context.getResources();
    countView.setText(res.getString(R.string.meownest_remain_font_num, 100 - length));
  }

  /**
   * Checks the length again before sending the text. submit does not dismiss the dialog itself.
   */
  private void submit() {
    String content = inputView.getText().toString();
    if (content.length() > 100) {
      ToastUtil.showToast("最多100个字!");
      return;
    }

    //关闭软键盘
    InputMethodManager imm = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);

    ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportSearch(content);
  }

  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      Editable editable = inputView.getText();
      int len = editable.length();
      // Fallback truncation keeps the first 100 characters and restores the old cursor end,
      // clamped to the new length. The setText call fires this watcher again at length 100, which
      // skips the branch and only updates the count.
      if (len > 100) {
        int selEndIndex = Selection.getSelectionEnd(editable);
        String str = editable.toString();
        //截取新字符串
        String newStr = str.substring(0, 100);
        inputView.setText(newStr);
        editable = inputView.getText();

        //新字符串的长度
        int newLen = editable.length();
        //旧光标位置超过字符串长度
        if (selEndIndex > newLen) {
          selEndIndex = editable.length();
        }
        //设置新光标所在的位置
        Selection.setSelection(editable, selEndIndex);

      }
      updateRemainCount(editable.length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  /**
   * Must be called before bindView to prefill the field; later calls do not change the text
   * already shown.
   */
  public void setWisher(String wisher) {
    this.wisher = wisher;
  }
}
