/*
 * Lets the user turn a ticket balance into gold, with an optional exchange password. bindView
 * reads the balance from the user profile as a string and pre-fills the amount field with it. A
 * text watcher keeps the amount at or below that balance. setView asks the pay manager whether a
 * password exists and sets hasPassword to match. The confirm handler checks the amount and, when
 * required, a six-character password, then calls exchangeDiamond. setView runs before the confirm
 * listener is attached, so hasPassword is set by the time it can be clicked.
 */
package com.telbenia.app.gift.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.user.UserService;
import com.telbenia.app.gift.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

public class GiftExchangeDialog extends BaseDialog2 {
    private EditText diamondEdit;
    private EditText passwordEdit;
    private TextView goldText;
    private TextView sureBtn;
    private TextView cancelBtn;
    private TextView addPasswordView;
    private RelativeLayout passwordLine;
    /**
     * Boxed Boolean that stays null until setView runs; the confirm handler unboxes it.
     */
    private Boolean hasPassword;
    /**
     * Balance kept as text, because the field and the clamp both compare against it as a string.
     */
    private String ticket;
    private int maxLength;

    @Override
    public int getLayoutId() {
        return R.layout.gift_dialog_exchange;
    }

    @Override
    public void bindView(ViewHolder holder) {
        sureBtn = findViewById(R.id.sure_btn);
        cancelBtn = findViewById(R.id.cancel_btn);
        passwordEdit = findViewById(R.id.password_ET);
        ticket = String.valueOf(ServiceHelper.getBaseService(UserService.class).getUserSession().getProfile().getTicket());
        maxLength = 32;
        addPasswordView = findViewById(R.id.add_passwordTv);
        addPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        passwordLine = findViewById(R.id.password_line);
        diamondEdit = findViewById(R.id.input_diamond);
        goldText = findViewById(R.id.input_gold);
        diamondEdit.setText(ticket + "");
        // The gold preview starts equal to the full balance, one to one: a balance of "250" shows
        // 250 in both views.
        int value = Integer.parseInt(diamondEdit.getText().toString());
        goldText.setText(value + "");
        diamondEdit.setText(ticket);
        diamondEdit.setFocusable(true);
        diamondEdit.setFocusableInTouchMode(true);
        diamondEdit.requestFocus();
        diamondEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // Calling setText here fires the watcher again, but the second pass sees input equal
            // to the balance, so it is not over the limit and the loop ends.
            @Override
            public void afterTextChanged(Editable editable) {
                String input = GiftExchangeDialog.this.diamondEdit.getText().toString();
                if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(GiftExchangeDialog.this.ticket)) {
                    // Clamp the input to the available ticket amount
                    boolean overLimit;
                    try {
                        // With a balance of "250", typing "300" gives true, the field is reset to
                        // "250", and the cursor moves to position 3, the end of the text.
                        overLimit = Integer.parseInt(input) > Integer.parseInt(GiftExchangeDialog.this.ticket);
                    } catch (NumberFormatException e) {
                        // Input too large for an int, for example eleven digits, cannot be parsed
                        // and is treated as over the limit, so it is also reset to the balance.
                        overLimit = true;
                    }
                    if (overLimit) {
                        GiftExchangeDialog.this.diamondEdit.setText(GiftExchangeDialog.this.ticket);
                        int position = GiftExchangeDialog.this.ticket.length();
                        GiftExchangeDialog.this.diamondEdit.setSelection(position);
                    }
                }
            }
        });
        this.setView();
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String diamondNum = GiftExchangeDialog.this.diamondEdit.getText().toString();
                    if (TextUtils.isEmpty(diamondNum)) {
                        ToastUtil.showToast(KerryEnvironment.getString(com.telbenia.app.R.string.income_prompt9));
                        return;
                    }
                    // This local int shadows the ticket field; the balance itself is read through
                    // GiftExchangeDialog.this.ticket.
                    int ticket = Integer.parseInt(diamondNum);
                    // Rejects zero and any amount above the balance with the same prompt used for
                    // empty input.
                    if (ticket > Integer.parseInt(GiftExchangeDialog.this.ticket) || ticket == 0) {
                        ToastUtil.showToast(KerryEnvironment.getString(com.telbenia.app.R.string.income_prompt9));
                        return;
                    }
                    // Stays empty when no password is set, and is sent that way to
                    // exchangeDiamond.
                    String passWord = "";
                    if (GiftExchangeDialog.this.hasPassword) {
                        // Counts characters only, so six characters of any kind pass this check.
                        if (GiftExchangeDialog.this.passwordEdit.getText().length() != 6) {
                            ToastUtil.showToast("请输入6位密码");
                            return;
                        }
                        passWord = GiftExchangeDialog.this.passwordEdit.getText().toString();
                    }
                    ServiceHelper.getService(PayProvider.class).getPayManager().exchangeDiamond(ticket, passWord);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("GiftExchangeDialog", "exchange error %s", e.getMessage());
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Asks the pay manager synchronously. With a password, the password field is enabled and the
     * add-password prompt hidden; without one, the field is disabled and the prompt shown.
     */
    public void setView() {
        boolean result = ServiceHelper.getService(PayProvider.class).getPayManager().hasExchangePassword();
        Logger.info("GiftExchangeDialog", "isHadExchangePassword %b", result);
        if (result) {
            passwordEdit.setEnabled(true);
            addPasswordView.setVisibility(View.GONE);
            hasPassword = true;
        } else {
            passwordEdit.setEnabled(false);
            addPasswordView.setVisibility(View.VISIBLE);
            hasPassword = false;
        }
    }

    /**
     * Passes null to BaseDialog2; being protected, it can only be called from a subclass or from
     * this package.
     */
    protected GiftExchangeDialog() {
        super(null);
    }
}
