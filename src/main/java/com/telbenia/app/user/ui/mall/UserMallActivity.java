/*
 * Runs the mall screen: a grid of store goods that can be bought with gold or given to another
 * user, plus a points tab. Goods arrive through showGoodsList, which drops entries with status 2
 * and rebuilds the grid adapter. A grid tap records selectedIndex, which the buy and give buttons
 * then read. Buying opens a confirmation dialog whose confirm button checks the user's gold and
 * calls StoreService. Giving opens a dialog where the receiver ID can be checked and is then sent
 * to GiftService. Purchase and transfer results come back through the MallView callbacks, which
 * show a toast and requery store data.
 */
package com.telbenia.app.user.ui.mall;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.gift.GiftService;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.UserService;
import com.telbenia.telbenia.service.user.model.UserEvents.ResultEvent;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.store.service.StoreService;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.StatusBarUtil;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.RewardProtos.StoreAsset;

import java.util.Iterator;
import java.util.List;

/**
 * 商城界面
 *
 */
public class UserMallActivity extends MVPBaseActivity implements MallView {
    private static final String TAG = "UserMallActivity";

    private GridView goodsGridView;
    private BijouAdapter goodsAdapter;

    /**
     * Position in goodsList of the selected grid item. It starts at 0, so the first item counts as
     * selected before any tap, and it is kept when a new list arrives.
     */
    private int selectedIndex;

    private TextView tvBijou;
    private TextView tvPoints;
    private TextView titleText;
    private TextView givingText;
    /**
     * Label inside the transfer dialog that acts both as the receiver-check button and as its
     * status text; each showTransferDialog call replaces it.
     */
    private TextView transferConfirmText;
    private LinearLayout pointLayout;
    private LinearLayout bottomLayout;

    private View lineBijou;
    private View linePoint;
    private ImageView backButton;
    private RelativeLayout rlBijou;
    private RelativeLayout rlPoint;
    private GradientButton storeBuyButton;
    private View chargeLayout;
    private TextView dressButton;
    private GradientButton chargeButton;

    /**
     * Holds the list given to showGoodsList after status-2 items are removed. It is null until the
     * first list arrives, which the buy and give handlers check.
     */
    private List<StoreAsset> goodsList;

    private AlertDialog transferDialog;
    private int selectedItemId = 2000;
    /**
     * Asset ID of the item being bought or given. The buy and give handlers set it before opening
     * their dialogs, and the pay dialog's confirm callback reads it later.
     */
    private int assetId;

    /**
     * Created on first use and then reused; only its message changes between purchases.
     */
    private CertificationDialog payDialog;


    @Override
    protected BasePresenter createPresenter() {
        return createMallPresenter();
    }

    /**
     * Protected factory behind createPresenter, so a subclass can return its own MallPresenter.
     */
    protected MallPresenter createMallPresenter() {
        return new MallPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_shop_activity;
    }

    @Override
    public void findView() {
        tvBijou = findViewById(R.id.tv_bjou);
        tvPoints = findViewById(R.id.tv_points);
        pointLayout = findViewById(R.id.ll_point);
        bottomLayout = findViewById(R.id.ll_bottom);
        chargeButton = findViewById(R.id.iv_mall_chaege);
        titleText = findViewById(R.id.txtTitle);
        storeBuyButton = findViewById(R.id.btn_mall_store_buy);
        givingText = findViewById(R.id.btn_me_store_giving);
        lineBijou = findViewById(R.id.view_line_bijou);
        linePoint = findViewById(R.id.view_line_point);
        rlBijou = findViewById(R.id.rl_bijou);
        rlPoint = findViewById(R.id.rl_point);
        goodsGridView = findViewById(R.id.mall_gridview);
        backButton = findViewById(R.id.btnBack);
        dressButton = findViewById(R.id.dressBtn);
        chargeLayout = findViewById(R.id.rl_charge);
    }

    @Override
    public void setView() {
        titleText.setText("商城");
        StatusBarUtil.setTransparentForImageView(this, chargeLayout);
        StatusBarUtil.setLightMode(this);
        // Requests the gift config up front, because the give handler later looks gifts up through
        // this service's data manager and does nothing when no gift is found.
        ServiceCenter.getInstance().getBaseService(GiftService.class).reqGiftConfig();
    }

    @Override
    public void setListener() {
        findViewById(R.id.tvMallExplain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new android.content.Intent(UserMallActivity.this, MallExplainActivity.class));
            }
        });
        goodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the index and redraws the adapter so the highlight moves to the tapped
                // cell.
                selectedIndex = position;
                goodsAdapter.setSelectedPosition(position);
                goodsAdapter.notifyDataSetChanged();
            }
        });
        chargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter.getInstance().getBaseService(com.telbenia.telbenia.service.pay.PayService.class).getPayManager().goCharge(BaseApp.gContext);

            }
        });
        storeBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItemId <= 0) {
                    com.dalvenix.core.ui.ToastUtil.showToast("请先选择物品");
                    return;
                }
                // Stops a tap that comes before any list has arrived, or one whose index is past
                // the end of a shorter new list.
                if (goodsList == null || selectedIndex >= goodsList.size()) {
                    return;
                }
                if (goodsList.get(selectedIndex) == null) {
                    return;
                }

                // An active value of 1 opens the confirm dialog and 2 shows the item's explanation
                // as a toast; any other value does nothing.
                if (goodsList.get(selectedIndex).active == 1) {
                    // The format string receives six arguments: an opening colour tag, the price
                    // and a closing tag, then the same wrapping around the asset name, so
                    // Html.fromHtml renders both price and name in that colour.
                    String content = String.format(KerryEnvironment.getString(com.telbenia.app.R.string.store_buy_money), "<font color=\"#FF7844\">",
                            goodsList.get(selectedIndex).price,
                            "</font>", "<font color=\"#FF7844\">",
                            goodsList.get(selectedIndex).assetName,
                            "</font>");

                    // Stored in the field because the pay dialog's confirm callback reads assetId
                    // when it is pressed, not when the dialog was built.
                    assetId = goodsList.get(selectedIndex).assetId;
                    UserMallActivity.this.showPayDialog(Html.fromHtml(content.toString()));
                } else if (goodsList.get(selectedIndex).active == 2) {
                    com.dalvenix.core.ui.ToastUtil.showToast(goodsList.get(selectedIndex).assetExplain);
                }
            }
        });

        givingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItemId <= 0) {
                    com.dalvenix.core.ui.ToastUtil.showToast("请先选择物品");
                    return;
                }
                if (goodsList == null || selectedIndex >= goodsList.size()) {
                    return;
                }
                assetId = goodsList.get(selectedIndex).assetId;
                // A null gift makes the tap end without any message.
                GiftsBean giftsBean = ServiceCenter.getInstance().getBaseService(GiftService.class).getGiftDataManager().getGift(assetId);
                // Bag count of this asset. The user must hold at least one, since the transfer
                // sends a count of 1.
                int bagItemNum = ServiceCenter.getInstance().getBaseService(com.telbenia.telbenia.service.bag.BagService.class).getBagItemNum(assetId);
                if (giftsBean != null) {
                    // A getTransfer() value of 0 marks the gift as not transferable.
                    if (giftsBean.getTransfer() == 0) {
                        com.dalvenix.core.ui.ToastUtil.showToast("此物品不可赠与");
                        return;
                    }
                    if (bagItemNum <= 0) {
                        com.dalvenix.core.ui.ToastUtil.showToast("您的数量不足");
                        return;
                    }
                    showTransferDialog(assetId);
                }
            }

        });
        rlBijou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bijou tab: shows the grid, bottom bar and charge button and hides the points
                // layout.
                lineBijou.setVisibility(View.VISIBLE);
                linePoint.setVisibility(View.GONE);
                pointLayout.setVisibility(View.GONE);
                goodsGridView.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                chargeButton.setVisibility(View.VISIBLE);
                tvBijou.setTypeface(Typeface.DEFAULT_BOLD);
                tvPoints.setTypeface(Typeface.DEFAULT);
            }
        });
        rlPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineBijou.setVisibility(View.GONE);
                linePoint.setVisibility(View.VISIBLE);
                pointLayout.setVisibility(View.VISIBLE);
                goodsGridView.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the bottom bar's space in the layout while the
                // points tab is shown.
                bottomLayout.setVisibility(View.INVISIBLE);
                bottomLayout.setBackgroundResource(R.color.white);
                chargeButton.setVisibility(View.GONE);
                tvBijou.setTypeface(Typeface.DEFAULT);
                tvPoints.setTypeface(Typeface.DEFAULT_BOLD);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation uses the top activity of the app stack as its context rather than
                // this activity.
                ARouter.getInstance().build("/user/ui/setting/DecoratorActivity").navigation(BaseApp.gStack.getTopActivity());
            }
        });
    }

    /**
     * Builds a new dialog on each call and replaces transferDialog and transferConfirmText; the
     * receiver ID is parsed from the input field at click time.
     */
    private void showTransferDialog(final int assectId) {
        transferDialog = new AlertDialog.Builder(UserMallActivity.this).create();
        transferDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View dialogView = View.inflate(this, R.layout.dialog_meow_nest_give_confirm, null);
        TextView dialogTitle = dialogView.findViewById(R.id.tv_give_title);
        String content = KerryEnvironment.getString(R.string.meow_nest_give_dialog);
        dialogTitle.setText(content);

        TextView confirmTextView = dialogView.findViewById(R.id.btn_give_yes);
        TextView giveCancleTextView = dialogView.findViewById(R.id.btn_give_cancel);
        transferConfirmText = dialogView.findViewById(R.id.tv_give_confirm_account);
        final EditText giveIdEditText = dialogView.findViewById(R.id.edt_give_id);

        // Any edit resets the check label to its initial text, so a name confirmed for one ID is
        // not left showing for a different ID.
        giveIdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                transferConfirmText.setText(getResources().getString(R.string.meow_give_check));
                transferConfirmText.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Walks backwards deleting newline characters, so a removal does not shift
                // positions still to be checked; for example "12\n3" becomes "123". The length
                // guard skips indices past the end once the text has shrunk.
                int len = s.length();
                for (int index = len; index > 0; index--) {
                    if (index > s.length()) {
                        continue;
                    }
                    CharSequence subSequence = s.subSequence(index - 1, index);
                    if (subSequence.toString().equals("\n")) {
                        s.replace(index - 1, index, "");
                    }
                }
            }
        });


        transferDialog.setView(dialogView);
        // Neither back nor an outside tap closes the dialog; the cancel button or onTransferResult
        // closes it.
        transferDialog.setCancelable(false);
        transferDialog.setCanceledOnTouchOutside(false);
        transferDialog.show();


        transferConfirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Long.valueOf throws on non-numeric or out-of-range input such as "abc"; the
                // catch logs the error and the label stays unchanged.
                String idInputStr = giveIdEditText.getText().toString().trim();
                if (TextUtils.isEmpty(idInputStr)) {
                    com.dalvenix.core.ui.ToastUtil.showToast(getResources().getString(R.string.meow_give_plz_input_userid));
                } else {
                    try {
                        long desUid = Long.valueOf(idInputStr);

                        // Sending to the user's own ID is refused before any lookup.
                        if (desUid == ServiceCenter.getInstance().getBaseService(UserService.class).getUserSession().getProfile().getId()) {
                            com.dalvenix.core.ui.ToastUtil.showToast(getResources().getString(R.string.meow_give_cant_send_self));
                            return;
                        }
                        // A query is sent only while the label still shows the initial check text.
                        // After the first tap it shows the checking text, so repeated taps send
                        // nothing until an edit, or the not-found branch of showTransferPlayer,
                        // resets it.
                        if (getResources().getString(R.string.meow_give_check).equals(transferConfirmText.getText().toString().trim())) {
                            transferConfirmText.setText(getResources().getString(R.string.meow_give_checking));
                            transferConfirmText.setTextColor(getResources().getColor(R.color.greeny));
                            // Requests the receiver's info with the code 7 as given. Nothing here
                            // writes a result, so the label keeps its checking text until
                            // something else updates it.
                            ServiceCenter.getInstance().getBaseService(UserService.class).getUserBasicMgr().getStatsReporter().queryUserInfo(7, desUid);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn(TAG, "check transfer id error %s", e.getMessage());
                    }

                }

            }
        });

        // Confirm does not require a completed check: any numeric ID other than the user's own is
        // sent to GiftService with a count of 1.
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String idInputStr = giveIdEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(idInputStr)) {
                        com.dalvenix.core.ui.ToastUtil.showToast("请输入用户ID");
                    } else {
                        long uid = Long.valueOf(idInputStr);

                        if (uid == ServiceCenter.getInstance().getBaseService(UserService.class).getUserSession().getProfile().getId()) {
                            com.dalvenix.core.ui.ToastUtil.showToast(getResources().getString(R.string.meow_give_cant_send_self));
                            return;
                        }
                        long desUID = Long.parseLong(giveIdEditText.getText().toString().trim());
                        ServiceCenter.getInstance().getBaseService(GiftService.class).transferGift(assectId, desUID, 1);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, e.getMessage());
                    e.printStackTrace();
                }

            }
        });

        giveCancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
            }
        });
    }

    /**
     * Shows the purchase confirmation with the given message, building the dialog and its
     * listeners only on the first call.
     */
    private void showPayDialog(CharSequence reason) {
        if (payDialog == null) {
            payDialog = new CertificationDialog(this);
            payDialog.setCancelable2(false);
            payDialog.setNegativeText("取消");
            payDialog.setPositiveText("确定");
            payDialog.setCanceledOnTouchOutside(false);
            payDialog.setOnCancelListener(new ActionCallback() {
                @Override
                public void onAction() {
                    if (payDialog != null && payDialog.isShowing()) {
                        payDialog.dismiss();
                    }
                }
            });
            payDialog.setOnConfirmListener(new SecondaryActionCallback() {
                @Override
                public void onAction() {
                    // Reads the field assetId at press time, which holds the value set by the
                    // latest buy tap.
                    buyGoodsByGiftId(assetId);
                    if (payDialog != null && payDialog.isShowing()) {
                        payDialog.dismiss();
                    }
                }
            });
        }

        payDialog.setMessage(reason);
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }

    /**
     * Looks the asset up again in StoreService, compares its price with the user's gold, and buys
     * one unit using the asset's id field rather than the gift ID passed in. For example, a price
     * of 100 against 80 gold shows the top-up toast and sends nothing.
     */
    private void buyGoodsByGiftId(int giftId) {
        Logger.debug(TAG, "sendSCS bug goods key=%d", giftId);
        StoreAsset assetBean = ServiceCenter.getInstance().getBaseService(StoreService.class).getGoodsByGiftId(giftId);
        if (assetBean == null) {
            com.dalvenix.core.ui.ToastUtil.showToast("购买失败，请稍后再试");
            return;
        }

        long userCoin = ServiceCenter.getInstance().getBaseService(UserService.class).getUserSession().getProfile().getGold();
        if (assetBean.price > userCoin) {
            com.dalvenix.core.ui.ToastUtil.showToast("金币不足, 请充值");
            return;
        }
        ServiceCenter.getInstance().getBaseService(StoreService.class).buyGoods(assetBean.id, 1);
    }

    /**
     * 加载商品列表
     */
    @Override
    public void showGoodsList(List<StoreAsset> goodsList) {
        // A null list is ignored and the current grid is kept.
        if (goodsList == null) {
            return;
        }
        UserMallActivity.this.goodsList = goodsList;

        // Removes status-2 items in place from the list it was given, so the caller's list loses
        // them too.
        Iterator<StoreAsset> iterator = this.goodsList.iterator();
        while (iterator.hasNext()) {
            StoreAsset bean = iterator.next();
            if (bean.status == 2) {
                iterator.remove();
            }
        }

        // The adapter is built from each list delivered, so the grid shows the current goodsList
        // and keeps the highlight of the selected position.
        goodsAdapter = new BijouAdapter(this, this.goodsList);
        goodsAdapter.setSelectedPosition(selectedIndex);
        goodsGridView.setAdapter(goodsAdapter);

        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 购买结果回调
     */
    @Override
    public void onPurchaseMessage(String msg) {
        com.dalvenix.core.ui.ToastUtil.showToast(msg);
        // Requeries store data after each purchase message so the goods list can be refreshed.
        ServiceCenter.getInstance().getBaseService(StoreService.class).queryStoreData();
    }

    /**
     * 赠与结果返回
     */
    @Override
    public void onTransferResult(String msg) {
        com.dalvenix.core.ui.ToastUtil.showToast(msg);
        ServiceCenter.getInstance().getBaseService(StoreService.class).queryStoreData();
        // Closes the transfer dialog after every transfer result, whatever the message says.
        if (transferDialog != null && transferDialog.isShowing()) {
            transferDialog.dismiss();
        }
    }

    /**
     * 显示赠与用户
     */
    @Override
    public void showTransferPlayer(UserInfo userInfo) {
        Logger.debug(TAG, "updateTransferPlayer ");
        // A UserInfo with an empty name counts as "no such user" and resets the label so another
        // check can be sent. A null UserInfo goes to the else branch instead and shows the
        // check-failed text if the dialog is open.
        if (userInfo != null && TextUtils.isEmpty(userInfo.getName())) {
            com.dalvenix.core.ui.ToastUtil.showToast("没有此用户");
            transferConfirmText.setText(getResources().getString(R.string.meow_give_check));
            transferConfirmText.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        } else {
            if (transferDialog != null && transferDialog.isShowing()) {
                if (transferConfirmText != null) {
                    if (userInfo != null) {
                        // The format string receives an opening colour tag, the user's name and a
                        // closing tag, so the name is rendered in that colour.
                        String message = String.format(
                                getResources().getString(R.string.meow_give_diamon),
                                "<font color=\"#FF5F00\">",
                                userInfo.getName(),
                                "</font>"
                        );
                        transferConfirmText.setTextColor(getResources().getColor(R.color.color_3C3C3C));
                        transferConfirmText.setText(Html.fromHtml(message));
                    } else {
                        transferConfirmText.setText(getResources().getString(R.string.meow_give_check_faild));
                        transferConfirmText.setTextColor(getResources().getColor(R.color.color_3C3C3C));
                    }
                }
            }
        }
    }

    @Override
    public void showTransferState(ResultEvent event) {
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }


}
