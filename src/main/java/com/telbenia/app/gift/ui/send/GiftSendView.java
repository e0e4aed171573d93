/*
 * Custom layout for the gift panel's send area: a quantity selector plus send, buy and
 * clear-backpack buttons, and the dialogs its GiftSendPresenter requests. Each tap is throttled
 * per view id for 300 ms. Send and buy also check the network before reaching the presenter. The
 * presenter drives this view through GiftSendView2, loading quantity options for a room mode,
 * locking the selector and showing confirm, input and notice dialogs. Becoming visible resets the
 * presenter and reselects players still in the room; becoming hidden clears the presenter's data.
 */
package com.telbenia.app.gift.ui.send;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.gift.GiftDataManager;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.PlayerBean;
import com.telbenia.app.common.FriendRepeatDialog;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.notice.dialog.NoticeGiftInputDialog;
import com.telbenia.app.gift.view.popupwindow.GiftNumPopupWindow;
import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalsarel.AppEnvironment;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物面板的赠送操作区，用于选择数量和赠送礼物
 */
public class GiftSendView extends MVPBaseLayout implements GiftSendView2 {
    /**
     * Holds the message input dialog while it is open; onSend clears it before handing the content
     * to the callback.
     */
    private GiftSendDialog inputDialog;

    @BindView(R.id.gift_right_arrow)
    ImageView mGiftRightArrow;

    @BindView(R.id.btn_Send)
    Button mBtnSend;

    @BindView(R.id.tv_gift_num)
    TextView mTvGiftNum;

    @BindView(R.id.ll_gift_num)
    LinearLayout mLlGiftNum;

    @BindView(R.id.btn_buy)
    GradientButton mBtnBuy;

    @BindView(R.id.clearPackage)
    GradientButton clearPackage;

    /**
     * Constructor context, used to build dialogs and look up resource strings.
     */
    private Context context;

    @Override
    protected GiftSendPresenter bindContent() {
        return new GiftSendPresenter();
    }

    public GiftSendView(Context context) {
        super(context);
        initPopup(context);
    }

    public GiftSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPopup(context);
    }

    public GiftSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPopup(context);
    }

    /**
     * 可选的数量，默认为1
     */
    private static int[] giftNumOptions = new int[]{1};
    /**
     * Both option arrays are static, so options loaded by one instance are seen by every
     * GiftSendView; when no ids are found the default array is shared by reference.
     */
    private static int[] defaultGiftNumOptions = new int[]{1};

    private GiftNumPopupWindow numPopup;

    private ThrottleHelper clickThrottle;

    /**
     * Runs from each constructor; the null check keeps an existing popup, and the dismiss listener
     * puts the down arrow back whenever the popup closes.
     */
    private void initPopup(Context context) {
        this.context = context;
        if (numPopup == null) {
            numPopup = new GiftNumPopupWindow(getContext());
        }
        numPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mGiftRightArrow.setBackgroundResource(R.drawable.down_arrow);
            }
        });
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
    }

    @Override
    protected void initDelegate() {
    }

    @Override
    protected void setView() {
        // Click handlers read the bound views and the throttle, so this must run before any tap is
        // handled.
        ButterKnife.bind(this);
        clickThrottle = new ThrottleHelper();
    }

    @Override
    protected void onDismissed() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_send_view_layout;
    }

    @OnClick(R.id.btn_Send)
    public void onBtnSendClicked() {
        // A repeat tap within 300 ms is ignored; each button uses its own view id as the throttle
        // key, so taps on different buttons do not block each other.
        if (clickThrottle.isThrottled(R.id.btn_Send, 300)) {
            return;
        }

        // Offline taps only toast the network tip; online, the gift entry is reported before the
        // send request is made.
        if (AppEnvironment.isNetworkAvailable(AppEnvironment.getContext())) {
            ((GiftSendPresenter) getPresenter()).reportGiftEntry();
            ((GiftSendPresenter) getPresenter()).sendCurrentGift();
        } else {
            ToastUtil.showToast(AppEnvironment.getString(R.string.network_tips));
        }
    }

    @OnClick(R.id.ll_gift_num)
    public void onGiftNumClicked() {
        if (clickThrottle.isThrottled(R.id.ll_gift_num, 300)) {
            return;
        }
        if (numPopup == null) {
            numPopup = new GiftNumPopupWindow(getContext());
        }
        // The popup is sized for the current option count before the numbers are set and it is
        // anchored under the quantity row.
        numPopup.toMeasureSpec(giftNumOptions.length);
        numPopup.setNumbers(giftNumOptions);
        numPopup.showAt(mLlGiftNum, 1, 4);
        if (numPopup.isShowing()) {
            mGiftRightArrow.setBackgroundResource(R.drawable.down_arrow);
        } else {
            mGiftRightArrow.setBackgroundResource(R.drawable.down_arrow);
        }
    }

    /**
     * Forwards the selected gift category position to the presenter.
     */
    public void setCurrentClassify(int position) {
        ((GiftSendPresenter) getPresenter()).setCurrentPosition(position);
    }

    @OnClick(R.id.btn_buy)
    public void onBuyClicked() {
        if (clickThrottle.isThrottled(R.id.btn_buy, 300)) {
            return;
        }

        if (AppEnvironment.isNetworkAvailable(AppEnvironment.getContext())) {
            ((GiftSendPresenter) getPresenter()).showBuyDialog();
        } else {
            ToastUtil.showToast(AppEnvironment.getString(R.string.network_tips));
        }
    }

    @OnClick(R.id.clearPackage)
    public void onClearPackage() {
        if ((clickThrottle.isThrottled(R.id.clearPackage, 300))) {
            return;
        }

        // Sending the whole backpack needs explicit confirmation, and touches outside the dialog
        // do not close it.
        final CertificationDialog dialog = new CertificationDialog(getContext());
        dialog.setCancelable2(false);
        dialog.setMessage("确定赠送所有背包礼物吗？");
        dialog.setNegativeText("取消");
        dialog.setPositiveText("确定");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new ActionCallback() {
            @Override
            public void onAction() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Confirm calls the presenter's clearPackage; cancel only dismisses the dialog if it is
        // showing.
        dialog.setOnConfirmListener(new SecondaryActionCallback() {
            @Override
            public void onAction() {
                ((GiftSendPresenter) presenter).clearPackage();
            }
        });
        dialog.show();
    }

    @Override
    public void loadGiftNumOptions(int roomMode, int type) {
        // Builds the quantity options from the gift data manager's id list for the room mode,
        // unboxing each Integer into an int array. For example, a list [1, 10, 99] gives options
        // {1, 10, 99}. A null manager, a null list or an empty list falls back to the default {1}.
        GiftDataManager manager = ServiceHelper.getService(GiftService2.class).getGiftDataManager();
        List<Integer> giftIds = new ArrayList<>();
        giftIds.clear();
        if (manager != null) {
            List<Integer> rawIdList = manager.getGiftIdsForRoom(roomMode);
            if (rawIdList != null) {
                giftIds.addAll(rawIdList);
            }
        }
        if (giftIds.size() > 0) {
            int[] numbers = new int[giftIds.size()];
            for (int i = 0; i < numbers.length; i++) {
                numbers[i] = giftIds.get(i);
            }
            giftNumOptions = numbers;
        } else {
            giftNumOptions = defaultGiftNumOptions;
        }
    }

    @Override
    public void showSendConfirm(RoomMessages2.FriendIntimacyInfo friendInfo, final long toUserId, final int giftId) {
        // The tip is built from the friend's current type and the gift id; an empty result is
        // treated as a server problem, so only a toast is shown and no dialog opens.
        String tips = buildFriendTip(friendInfo.type2, giftId);
        if (TextUtils.isEmpty(tips)) {
            ToastUtil.showToast("服务器出现问题，请稍后再试...");
            return;
        }
        //内容文字里面变色
        SpannableString spannableString = buildColoredSpan(tips, tips.indexOf("\n"), tips.length(), Color.parseColor("#FE9947"));

        // Positive click forwards the same toUserId and giftId to the presenter's applyIntimate2;
        // negative click does nothing.
        FriendRepeatDialog dialog = new FriendRepeatDialog(context, new FriendRepeatDialog.Listener() {
            @Override
            public void onPositiveClick() {
                ((GiftSendPresenter) getPresenter()).applyIntimate2(toUserId, giftId);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        dialog.setTitle("温馨提示");
        dialog.setNegativeText("取消");
        dialog.setPositiveText("确定");
        dialog.setContent(spannableString);
        dialog.show();
    }

    @Override
    public void setSelectedNum(int num) {
    }

    @Override
    public void resetGiftNumState(int type, int num) {
        GiftNumPopupWindow mAbstractSegmentedWindow = numPopup;
        if (mAbstractSegmentedWindow != null) {
            mAbstractSegmentedWindow.getMeasureMode(1);
        }
        //类型为108或数量为1时锁定数量选择
        if (!((type == 108) || (num == 1))) {
            // Example: type 5 with num 10 enables the selector; type 108 with any num, or any type
            // with num 1, disables it.
            setSpinnerArrow(true);
        } else {
            setSpinnerArrow(false);
        }
    }

    @Override
    public void setSpinnerArrow(boolean show) {
        if (show) {
            // A disabled row does not fire its click listener, so onGiftNumClicked cannot open the
            // popup; the arrow is INVISIBLE rather than GONE, so the row keeps its width.
            mLlGiftNum.setEnabled(true);
            mGiftRightArrow.setVisibility(VISIBLE);
        } else {
            mLlGiftNum.setEnabled(false);
            mGiftRightArrow.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setGiftNum(int giftNum) {
        mTvGiftNum.setText(giftNum + "");
    }

    @Override
    public void setBuyButtonVisible(boolean show) {
    }

    @Override
    public void showInputDialog(final StringCallback callback) {
        // A new dialog is created on every call; on send the field is cleared before the callback
        // receives the typed content.
        inputDialog = new GiftSendDialog(context, new GiftSendDialog.OnSendListener() {
            @Override
            public void onSend(String content) {
                if (inputDialog != null) {
                    inputDialog = null;
                }
                if (callback != null) {
                    callback.onResult(content);
                }
            }
        });
        inputDialog.setWidthRatio(0.80f);
        inputDialog.show();
    }

    @Override
    public void showNoticeDialog(NoticeGiftInputDialog.ContentListener listener, int giftId) {
        // The dialog needs a support FragmentManager, so nothing is shown unless the top activity
        // is a FragmentActivity.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity instanceof FragmentActivity) {
            // The name passed comes from the first selected player, so at least one player must be
            // selected or get(0) throws.
            NoticeGiftInputDialog dialog = (NoticeGiftInputDialog) ARouter.getInstance().build("/gift/noticeDialog").withInt("giftId", giftId)
                    .withString("toName", ((PlayerBean) ((GiftSendPresenter) getPresenter()).getSelectedPlayers().get(0)).getName()).navigation();
            dialog.setContentListener(listener);
            // Skipped when the fragment is already added, so the same dialog is not shown twice.
            if (!dialog.isAdded()) {
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "NoticeGiftInputDialog");
            }
        }
    }

    @Override
    public void setClearPackageVisible(boolean show) {
        if (show) {
            clearPackage.setVisibility(View.VISIBLE);
        } else {
            clearPackage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Logger.debug("GiftSendView", "onVisibilityChanged");

        // The whole block is skipped while no presenter is set.
        if (presenter != null) {
            // On show, each presenter room player whose id matches a player in the current room
            // session is added to the selection. For example, presenter players with ids 1 and 2
            // and room ids 2 and 3 select only id 2. A duplicate id in the room list adds that
            // player twice.
            if (visibility == View.VISIBLE) {
                ((GiftSendPresenter) getPresenter()).reset();
                List<PlayerBean> roomPlayers = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomDecor().getPlayers();
                // A null or empty room list adds no one after the reset.
                if ((roomPlayers != null) && (roomPlayers.size() != 0)) {
                    List<PlayerBean> players = ((GiftSendPresenter) getPresenter()).getRoomPlayers();
                    for (PlayerBean playerBean : players) {
                        for (PlayerBean bean : roomPlayers) {
                            if (bean.getId() == playerBean.getId()) {
                                ((GiftSendPresenter) getPresenter()).getSelectedPlayers().add(playerBean);
                            }
                        }
                    }
                }
            } else {
                ((GiftSendPresenter) getPresenter()).clearData();
            }
            // Runs after both the show and hide branches, so the count and place counts reflect
            // the updated selection.
            setSelectedNum(((GiftSendPresenter) getPresenter()).getSelectedCount());
            ((GiftSendPresenter) getPresenter()).initShowPlaceCounts();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that happens before setView created the throttle.
        if (clickThrottle != null) {
            clickThrottle.clear();
        }
    }

    /**
     * 提示文字
     */
    private String buildFriendTip(int lastId, int nextId) {
        Logger.debug("GiftSendView friendType = " + lastId + "bijouId = " + nextId);


        RoomMessages2.RoomStyle lastIntimate = ServiceHelper.getService(IntimateService2.class).getIntimateByType(lastId);
        RoomMessages2.RoomStyle nextIntimate = ServiceHelper.getService(IntimateService2.class).getIntimateByType(nextId);

        String lastName = lastIntimate != null ? lastIntimate.name : context.getString(R.string.meownest_friend);

        String nextName = nextIntimate != null ? nextIntimate.name : context.getString(R.string.meownest_friend);

        return context.getString(R.string.gift_change_intimate_friend, lastName, nextName);
    }

    /**
     * Applies one foreground color span over [start, end) with exclusive flags, so text later
     * inserted at either edge is not colored.
     */
    private SpannableString buildColoredSpan(String text, int start, int end, int colorValue) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorValue);
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
