/*
 * Custom layout at the top of the gift panel that shows the gold balance and a first-charge badge.
 * Taps open recharge, the wallet page or the first-charge web page. It creates its own
 * GiftPropertyPresenter, which feeds it balance, first-charge and payment updates through the
 * GiftPropertyDisplay methods. Views are bound by ButterKnife in setView, which also seeds the
 * gold text from the current user profile, so the bound fields are null until that call.
 */
package com.telbenia.app.gift.ui.property;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.wallet.WalletApi;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.view.GiftExchangeDialog;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;
import com.dalvenix.core.util.ThrottleHelper;

/**
 * 礼物面板顶部，用于显示相关信息和操作
 */
public class GiftPropertyView extends MVPBaseLayout implements GiftPropertyDisplay {
    private String logTag = "GiftPropertyView";

    @BindView(R.id.tv_gift_golds)
    TextView mTvGiftGolds;

    @BindView(R.id.ll_golds)
    LinearLayout mLlGolds;

    @BindView(R.id.tv_first_recharge)
    TextView mTvFirstCharge;

    @Override
    protected GiftPropertyPresenter bindContent() {
        return new GiftPropertyPresenter();
    }

    public GiftPropertyView(Context context) {
        super(context);
    }

    public GiftPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private GiftExchangeDialog rechargeDialog;

    private TextView goRechargeText;

    private ThrottleHelper clickThrottle;

    /**
     * Last first-charge flag received from the presenter; the same value decides the badge's
     * visibility.
     */
    private boolean isFirstCharge = false;

    @Override
    protected void initDelegate() {
        // Looked up directly rather than through the generated binding; the recharge click handler
        // set in onDismissed dereferences it.
        goRechargeText = findViewById(R.id.tv_goRecharge);
    }

    @Override
    protected void setView() {
        // Binding must come before setGoldCount below, which writes to the bound mTvGiftGolds; the
        // throttle created next is read by the first-charge click handler.
        ButterKnife.bind(this);
        clickThrottle = new ThrottleHelper();
        // Seeds the label with the profile's gold, so it is not blank before the first GoldEvent
        // arrives.
        long diamondCount = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getGold();
        setGoldCount(diamondCount);
    }

    @Override
    protected void onDismissed() {
        goRechargeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts recharge with amount 0, then records the button click through
                // ReportTracker.
                openRechargeFlow(0);
                ReportTracker.INSTANCE.reportRechargeBtnClick();
            }
        });

        mTvFirstCharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early while clickThrottle reports key 4924 as throttled for a 1000 ms
                // window, so rapid taps do not push the web page repeatedly.
                if (clickThrottle.isThrottled(4924, 1000)) {
                    return;
                }
                // Opens the first-charge page through the ARouter web view route, passing the URL
                // from WebUrlProvider as the url extra.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getFirstRichUrl())
                        .navigation();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_display_property_view_layout;
    }

    @OnClick(R.id.ll_golds)
    public void onMLlGoChargeClicked() {
        // Tapping the gold area opens the wallet page, not the recharge flow.
        ServiceHelper.getService(WalletApi.class).toMyMoneyPage();
    }

    /**
     * 打开充值具体流程
     */
    private void openRechargeFlow(final long amount) {
        // Hands off to the pay manager with this view's context, then posts a ReportToken event on
        // the core event bus.
        ServiceHelper.getService(PayProvider.class).getPayManager().goCharge(getContext());
        CoreEvents.post(new EnterRoomKit.ReportToken());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that happens before setView created the throttle.
        if (clickThrottle != null) {
            clickThrottle.clear();
        }
    }

    @Override
    public void setDiamondCount(int count) {
    }

    @Override
    public void setGoldCount(long count) {
        Logger.debug(logTag, "setGoldCount count=%d", count);
        // Values at or below zero show as 0, e.g. -5 shows "0" and 1200 shows "1200";
        // concatenation with the empty string converts the long.
        String text = "" + (count > 0 ? count : 0);
        mTvGiftGolds.setText(text);
    }

    @Override
    public void handleRechargeResult(boolean success, String result) {
        ToastUtil.showToast(result);
        // Only a success closes the dialog, and only if it exists and is showing; a failure leaves
        // it open after the toast.
        if (success && rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
    }

    @Override
    public void refreshRechargeDialog() {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            // Rebuilds the dialog content in place; nothing happens when no dialog is showing.
            rechargeDialog.setView();
        }
    }

    @Override
    public void setIsFirstCharge(boolean isFirstCharge) {
        this.isFirstCharge = isFirstCharge;
        // GONE rather than INVISIBLE, so the hidden badge gives up its layout space.
        if (isFirstCharge) {
            mTvFirstCharge.setVisibility(VISIBLE);
        } else {
            mTvFirstCharge.setVisibility(GONE);
        }
    }

    @Override
    public void showRechargeDialog(long amount) {
        openRechargeFlow(amount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-runs the refresh, which acts only on a showing recharge dialog.
        refreshRechargeDialog();
    }
}
