/*
 * Lets the user buy a chosen quantity of one gift. showGift opens the dialog and stores the gift,
 * and setView fills in its name, icon and total price. The minus and plus buttons or typed digits
 * change buyCount, and the TextWatcher recomputes the price after each edit. The buy button hands
 * the gift id and count to GiftService2 and closes the dialog.
 */
package com.telbenia.app.gift.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.common.util.KeyboardUtil;
import com.telbenia.app.gift.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.DensityUtil;

public class GiftBuyDialog extends MVPBaseFragment {
    @BindView(R.id.gift_name_tv)
    TextView mGiftNameTv;
    @BindView(R.id.gift_iv)
    ImageView mGiftIv;
    @BindView(R.id.gift_buy_number_et)
    EditText mBuyNumberEt;
    @BindView(R.id.gift_money_tv)
    TextView mBuyMoneyTv;

    /**
     * Starts at 1. The buttons keep it between 0 and 9999, while typed text is parsed as entered
     * and empty text counts as 0.
     */
    private int buyCount = 1;
    private GiftsBean gift;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all logic lives in this fragment.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_dialog_buy_gift;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window on every start: centered, 75% of the screen width (810 px on a 1080 px
        // screen) and as tall as its content.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = (int) (DensityUtil.getScreenWidth(mActivity) * 0.75);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(mActivity, R.drawable.gift_dialog_buy_gift_bg));
        }
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setView() {
        mGiftNameTv.setText(gift.getName());
        // The count is widened to long before multiplying, so large totals do not overflow int:
        // 9999 × 300000 is 2999700000, above Integer.MAX_VALUE.
        mBuyMoneyTv.setText(mBuyMoneyTv.getContext().getString(R.string.gift_buy_money, (long) buyCount * gift.getPrice()));
        Glide.with(mActivity).load(gift.getGiftIcon())
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(mGiftIv);
    }

    @Override
    public void setListener() {
        mBuyNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText from the buttons also lands here, so the price follows both typing and
                // button taps.
                updateBuyCount(s);

                mBuyMoneyTv.setText(mBuyMoneyTv.getContext().getString(R.string.gift_buy_money, (long) buyCount * gift.getPrice()));
            }

            private void updateBuyCount(CharSequence charSequence) {
                if (!"".contentEquals(charSequence)) {
                    buyCount = Integer.parseInt(charSequence.toString());
                } else {
                    buyCount = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.gift_buy_minus_iv)
    public void onMinusNumber() {
        if (buyCount != 0) {
            buyCount--;
        }
        // Writing the text triggers the TextWatcher, which reparses buyCount and refreshes the
        // price; the cursor is then moved to the end.
        mBuyNumberEt.setText("" + buyCount);
        mBuyNumberEt.setSelection(mBuyNumberEt.getText().length());
    }

    @OnClick(R.id.gift_buy_add_iv)
    public void onAddNumber() {
        if (buyCount != 9999) {
            buyCount++;
        }
        mBuyNumberEt.setText("" + buyCount);
        mBuyNumberEt.setSelection(mBuyNumberEt.getText().length());
    }

    @OnClick(R.id.gift_buy_btn)
    public void onBuyGift() {
        KeyboardUtil.toggleKeyboard(mBuyNumberEt, false);
        ServiceHelper.getService(GiftService2.class).buyGift(gift.getGiftId(), buyCount);
        dismissAllowingStateLoss();
    }

    /**
     * setView and the price updates read gift, so open this dialog through showGift rather than
     * show alone.
     */
    public void showGift(androidx.fragment.app.FragmentManager manager, String tag, GiftsBean giftsBean) {
        super.show(manager, tag);
        gift = giftsBean;
    }
}
