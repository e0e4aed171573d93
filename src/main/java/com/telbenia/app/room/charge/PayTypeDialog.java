/*
 * Shows a bottom dialog that displays an amount with two decimals and lets the user pick a payment
 * option in a radio group. onDialogReady looks up its views with findView and wires them up. Every
 * selection change goes to ReportTracker. The pay button hands the checked radio button id to the
 * callback from setCallback and then dismisses. The callback is read only at click time, so it can
 * be set before or after the dialog opens.
 */
package com.telbenia.app.room.charge;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.dialog.SimpleDialogHelper;
import com.telbenia.telbenia.service.report.ReportTracker;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * 支付方式弹框
 */
public final class PayTypeDialog extends SimpleDialogHelper
        implements RadioGroup.OnCheckedChangeListener {
    private final int amount;
    private Function1<? super Integer, Unit> callback;

    @Override
    public void onDialogReady() {
        // The listener is attached before the default check below. So if the layout does not
        // already mark rbAliPay as checked, this default selection itself fires onCheckedChanged
        // and reports choice 0.
        final RadioGroup radioGroup = this.findView(R.id.radioGroup);
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(this);
        }

        if (radioGroup != null) {
            radioGroup.check(R.id.rbAliPay);
        }

        View payButton = findView(R.id.textView4);
        if (payButton != null) {
            payButton.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the view id of the checked button, not the 0/1 report
                    // code. It gets 0 when the group is missing and -1 when nothing is checked.
                    int payType = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : 0;
                    if (PayTypeDialog.this.callback != null) {
                        Unit result = PayTypeDialog.this.callback
                                .invoke(payType);
                    }

                    // Dismisses whether or not a callback was set, so a tap with no callback only
                    // closes the dialog.
                    dismiss();
                }

            }));
        }

        TextView tvAmount = this.findView(R.id.textView3);
        if (tvAmount != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The int amount is widened to float and formatted with two decimals, so 30 shows as
            // 30.00 where the default locale uses a dot.
            Object[] args = new Object[]{(float) this.amount};
            String amountText = String.format("%.2f", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(amountText, "java.lang.String.format(format, *args)");
            tvAmount.setText(amountText);
        }

    }

    public PayTypeDialog(Activity activity, int amount) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.amount = amount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay_type;
    }

    @Override
    public int getWidth() {
        return ScreenUtil.getScreenWidth();
    }

    @Override
    public int getGravity() {
        return 80;
    }

    public final PayTypeDialog setCallback(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public AnimationType getAnimType() {
        return AnimationType.BOTTOM_SLID;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Only rbAliPay and rbWxPay are reported, as 0 and 1. Any other id, including -1 when the
        // check is cleared, reports nothing.
        if (checkedId == R.id.rbAliPay) {
            ReportTracker.INSTANCE.reportChoiceRechargeClick(0);
        } else if (checkedId == R.id.rbWxPay) {
            ReportTracker.INSTANCE.reportChoiceRechargeClick(1);
        }
    }

    /**
     * Static accessor for the private callback field; it returns null until setCallback has stored
     * one.
     */
    public static final Function1 getCallback(PayTypeDialog dialog) {
        return dialog.callback;
    }
}
