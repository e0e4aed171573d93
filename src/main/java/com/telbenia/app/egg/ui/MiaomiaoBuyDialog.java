/*
 * Bottom sheet for buying a chosen number of eggs with gold. bindView calls setupViews, which
 * wires the buttons and selects the first preset. After that, buyCount is the one shared value:
 * updateSelection and the custom-amount watcher write it, and the buy button reads it. Buying
 * checks the profile's gold against buyCount times 200, then either calls the egg service's hit
 * with buyCount or sends the user to the pay screen. While the dialog is attached, it listens on
 * the event bus so that gold changes refresh the balance shown.
 */
package com.telbenia.app.egg.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.assets.AssetsEvent;
import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.egg.R;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.lansabex.utils.InputManagerUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MiaomiaoBuyDialog extends BottomViewDialog {

    /**
     * Holder object with only its constructors; it adds no behavior here.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Eggs to buy: 5, 50 or 300 from the presets, or the number typed in the custom field. A value
     * of 0 means nothing usable is chosen, and the buy button refuses it.
     */
    private int buyCount;


    public MiaomiaoBuyDialog(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens on attach and unregistration on detach, so changeGold only receives
        // gold events while the dialog is on screen, and the subscriber is not left registered
        // after it closes.
        CoreEvents.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEvents.unregister(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private final void setupViews() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("每购买1个扭蛋，会附赠1个电池");
        // Colors characters 5–7 and 13–15 of the tip; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        // so text inserted at either edge would not take the color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE89A")), 5, 7, 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE89A")), 13, 15, 33);
        TextView tipsView = (TextView) findViewById(R.id.tipsView);
        Intrinsics.checkExpressionValueIsNotNull(tipsView, "tipsView");
        tipsView.setText(spannableStringBuilder);
        TextView tipsView2 = (TextView) findViewById(R.id.tipsView);
        Intrinsics.checkExpressionValueIsNotNull(tipsView2, "tipsView");
        tipsView2.setMovementMethod(LinkMovementMethod.getInstance());

        TextView diamondCount = (TextView) findViewById(R.id.diamondCount);
        Intrinsics.checkExpressionValueIsNotNull(diamondCount, "diamondCount");
        UserServiceApi userService1 = (UserServiceApi) ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(userService1, "SC.get(IUserService::class.java)");
        UserSession userSession = userService1.getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        ProfileInfo profileInfo = userSession.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(profileInfo, "SC.get(IUserService::cla…userSession.masterProfile");
        // Shows the gold balance as it stands when the dialog opens; changeGold keeps it current
        // afterwards.
        diamondCount.setText(String.valueOf(profileInfo.getGold()));

        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Hides the keyboard first, because the custom field may still have focus when the
                // dialog closes.
                InputManagerUtils.hideInputSoftBoard(MiaomiaoBuyDialog.this.getContext(), (EditText) MiaomiaoBuyDialog.this.findViewById(R.id.price4));
                MiaomiaoBuyDialog.this.dismiss();
            }
        });
        ((LinearLayout) findViewById(R.id.payBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MiaomiaoBuyDialog.this.openPay();
            }
        });
        ((TextView) findViewById(R.id.buyView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Catches an empty custom field, which the watcher turns into 0.
                if (MiaomiaoBuyDialog.this.buyCount <= 0) {
                    ToastUtil.showToast("购买数不能为0");
                    return;
                }
                UserServiceApi userService = (UserServiceApi) ServiceHelper.getService(UserServiceApi.class);
                Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
                UserSession userSession = userService.getUserSession();
                Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
                ProfileInfo profileInfo = userSession.getProfile();
                Intrinsics.checkExpressionValueIsNotNull(profileInfo, "SC.get(IUserService::cla…userSession.masterProfile");
                // Each egg costs 200 gold
                if (profileInfo.getGold() < MiaomiaoBuyDialog.this.buyCount * 200) {
                    MiaomiaoBuyDialog.this.showRechargeTip();
                    return;
                }
                EggServiceApi eggService = (EggServiceApi) ServiceHelper.getService(EggServiceApi.class);
                Intrinsics.checkExpressionValueIsNotNull(eggService, "SC.get(IEggService::class.java)");
                // Hands the count to the egg manager, then closes the sheet.
                eggService.getEggMgr().hit(MiaomiaoBuyDialog.this.buyCount);
                MiaomiaoBuyDialog.this.dismiss();
            }
        });
        ((TextView) findViewById(R.id.price1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MiaomiaoBuyDialog.this.updateSelection(1);
            }
        });
        ((TextView) findViewById(R.id.price2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MiaomiaoBuyDialog.this.updateSelection(2);
            }
        });
        ((TextView) findViewById(R.id.price3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MiaomiaoBuyDialog.this.updateSelection(3);
            }
        });
        ((EditText) findViewById(R.id.price4)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                Intrinsics.checkExpressionValueIsNotNull(motionEvent, "event");
                // Acts only on ACTION_DOWN, so one tap selects the field once. Returning false
                // lets the EditText still handle the touch for focus and the cursor.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    MiaomiaoBuyDialog.this.updateSelection(4);
                }
                return false;
            }
        });
        ((EditText) findViewById(R.id.price4)).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field resets buyCount to 0, which blocks buying until a number is
                // entered again.
                if (editable == null || editable.length() == 0) {
                    MiaomiaoBuyDialog.this.buyCount = 0;
                } else {
                    // Custom amounts are capped at 4000
                    if (Integer.parseInt(editable.toString()) > 4000) {
                        EditText price4 = (EditText) MiaomiaoBuyDialog.this.findViewById(R.id.price4);
                        Intrinsics.checkExpressionValueIsNotNull(price4, "price4");
                        price4.setText(new SpannableStringBuilder().append((CharSequence) "4000"));
                        MiaomiaoBuyDialog.this.buyCount = 4000;
                    } else {
                        MiaomiaoBuyDialog.this.buyCount = Integer.parseInt(editable.toString());
                    }
                    TextView tvCustomPrice = (TextView) MiaomiaoBuyDialog.this.findViewById(R.id.tvCustomPrice);
                    Intrinsics.checkExpressionValueIsNotNull(tvCustomPrice, "tvCustomPrice");
                    // Shows the cost as buyCount times 200, so 12 eggs show 2400.
                    tvCustomPrice.setText(String.valueOf(MiaomiaoBuyDialog.this.buyCount * 200));
                }
            }
        });
        // Starts on the first preset, so buyCount is 5 before the user touches anything.
        updateSelection(1);
    }

    /**
     * Opens the pay screen, which also dismisses this dialog, and then shows the recharge toast.
     */
    public final void showRechargeTip() {
        openPay();
        ToastUtil.showToast(this.context.getResources().getString(R.string.room_gift_send_recharge));
    }


    /**
     * Starts the charge flow through the pay manager and closes this sheet, so the user doesn't
     * come back to it.
     */
    public final void openPay() {
        PayProvider payService = (PayProvider) ServiceHelper.getService(PayProvider.class);
        Intrinsics.checkExpressionValueIsNotNull(payService, "SC.get(IPayService::class.java)");
        payService.getPayManager().goCharge(getContext());
        dismiss();
    }

    /**
     * Clears the selection from all four choices and the focus from the custom field, then marks
     * the chosen one. Options 1 to 3 set fixed counts and hide the keyboard. Option 4 focuses the
     * field and takes its number. Any other value leaves nothing selected and buyCount unchanged.
     */
    private final void updateSelection(int option) {
        TextView price1 = (TextView) findViewById(R.id.price1);
        Intrinsics.checkExpressionValueIsNotNull(price1, "price1");
        price1.setSelected(false);
        TextView price2 = (TextView) findViewById(R.id.price2);
        Intrinsics.checkExpressionValueIsNotNull(price2, "price2");
        price2.setSelected(false);
        TextView price3 = (TextView) findViewById(R.id.price3);
        Intrinsics.checkExpressionValueIsNotNull(price3, "price3");
        price3.setSelected(false);
        EditText price4 = (EditText) findViewById(R.id.price4);
        Intrinsics.checkExpressionValueIsNotNull(price4, "price4");
        price4.setSelected(false);
        ((EditText) findViewById(R.id.price4)).clearFocus();
        EditText price42 = (EditText) findViewById(R.id.price4);
        Intrinsics.checkExpressionValueIsNotNull(price42, "price4");
        // The hint comes back only when the field is empty, so digits already typed are kept when
        // a preset is picked.
        if (price42.getText().length() == 0) {
            EditText price43 = (EditText) findViewById(R.id.price4);
            Intrinsics.checkExpressionValueIsNotNull(price43, "price4");
            price43.setHint(this.context.getString(R.string.room_miaomiao_buy_other));
        }
        switch (option) {
            case 1:
                TextView price12 = (TextView) findViewById(R.id.price1);
                Intrinsics.checkExpressionValueIsNotNull(price12, "price1");
                price12.setSelected(true);
                InputManagerUtils.hideInputSoftBoard(getContext(), (EditText) findViewById(R.id.price4));
                this.buyCount = 5;
                return;
            case 2:
                TextView price22 = (TextView) findViewById(R.id.price2);
                Intrinsics.checkExpressionValueIsNotNull(price22, "price2");
                price22.setSelected(true);
                InputManagerUtils.hideInputSoftBoard(getContext(), (EditText) findViewById(R.id.price4));
                this.buyCount = 50;
                return;
            case 3:
                TextView price32 = (TextView) findViewById(R.id.price3);
                Intrinsics.checkExpressionValueIsNotNull(price32, "price3");
                price32.setSelected(true);
                InputManagerUtils.hideInputSoftBoard(getContext(), (EditText) findViewById(R.id.price4));
                this.buyCount = 300;
                return;
            case 4:
                EditText price44 = (EditText) findViewById(R.id.price4);
                Intrinsics.checkExpressionValueIsNotNull(price44, "price4");
                price44.setSelected(true);
                EditText price45 = (EditText) findViewById(R.id.price4);
                Intrinsics.checkExpressionValueIsNotNull(price45, "price4");
                // The hint is cleared so the focused field shows only the cursor and any typed
                // digits.
                price45.setHint("");
                ((EditText) findViewById(R.id.price4)).requestFocus();
                EditText price46 = (EditText) findViewById(R.id.price4);
                Intrinsics.checkExpressionValueIsNotNull(price46, "price4");
                // Takes the field's number, or 0 if it is empty; for example, a field holding 12
                // gives 12.
                this.buyCount = (price46.getText().length() > 0 ? 1 : 0) != 0 ? Integer.parseInt(((EditText) findViewById(R.id.price4)).getText().toString()) : 0;
                return;
            default:
                return;
        }
    }

    @Override
    public void bindView(ViewHolder viewHolder) {
        // Entry point from the base dialog; all listener wiring happens in setupViews.
        setupViews();
    }

    /**
     * Delivered on the main thread, so updating the TextView here is allowed; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void changeGold(AssetsEvent.GoldEvent goldEvent) {
        if (goldEvent == null) {
            return;
        }
        TextView diamondCount = (TextView) findViewById(R.id.diamondCount);
        Intrinsics.checkExpressionValueIsNotNull(diamondCount, "diamondCount");
        diamondCount.setText(String.valueOf(goldEvent.getGold()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_miaomiao_buy_dialog;
    }


    /**
     * Empty defaults so listeners implement only the callbacks they use.
     */
    public static abstract class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Extra constructor taking a DefaultConstructorMarker, which only forwards to the private
         * one; the static field above is built through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
