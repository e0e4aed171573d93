/*
 * Lets the user file an appeal against one order, using a complaint text box capped at a display
 * width of 100, a three-column grid of picked screenshots and a submit button. Image paths picked
 * in Matisse come back through onActivityResult into imageAdapter. The text watcher keeps
 * complaintText equal to the last trimmed input that fit within the cap. Submitting checks that
 * both text and images are present before handing them to the presenter's startAppeal. The
 * AppealActionListener methods fill the order summary, show or dismiss a loading dialog, and close
 * the screen. Views are reached through a lazily filled map from view id to View.
 */
package com.telbenia.app.order.ui.appeal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.dialog.LoadingDialog2;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.telbenia.app.widgets.view.CircleImageView;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.DensityUtil;
import com.zhihu.matisse.Matisse;

import kotlin.text.StringsKt;

import app.room.GameMessages2;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter is created from orderId and appealStatus, so both must hold their Intent values
 * before createPresenter runs; later changes to the fields are not seen by it.
 */
public final class OrderAppealActivity extends MVPBaseActivity implements AppealActionListener {
    /**
     * The last accepted complaint: trimmed, with a display width of at most 100. An empty value
     * makes the submit button show a toast instead of submitting.
     */
    private String complaintText = "";
    /**
     * Built in the constructor with this activity; it holds the picked images and supplies the
     * list sent on submit.
     */
    private final AppealImagePickerAdapter imageAdapter;

    public String orderId = "";

    /**
     * Stays 0 unless the Intent carries "orderAppealStatus", because the injector falls back to
     * the field's current value.
     */
    public int appealStatus;
    /**
     * Created on the first onRefresh and reused afterwards; null until then.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Maps view ids to View instances so that repeated lookups skip findViewById.
     */
    private HashMap _$_findViewCache;

    @Override
    protected int getContentViewId() {
        return R.layout.order_appeal_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar((Activity) this);
        View titleView = this.findViewById(R.id.txtTitle);
        ((TextView) titleView).setText(this.getString(R.string.order_appeal));
        TextView appealNumView = (TextView) this._$_findCachedViewById(R.id.tvAppealNum);
        appealNumView.setText(this.getString(R.string.order_appeal_num_limit, new Object[]{0}));
        RecyclerView imageSelectView = (RecyclerView) this._$_findCachedViewById(R.id.rvImageSelect);
        imageSelectView.setLayoutManager((RecyclerView.LayoutManager) (new GridLayoutManager((Context) this, 3)));
        imageSelectView = (RecyclerView) this._$_findCachedViewById(R.id.rvImageSelect);
        imageSelectView.addItemDecoration((RecyclerView.ItemDecoration) (new GridSpacingItemDecoration(DensityUtil.dp2px((Context) this, 4.5F), DensityUtil.dp2px((Context) this, 4.5F), false)));
        imageSelectView = (RecyclerView) this._$_findCachedViewById(R.id.rvImageSelect);
        imageSelectView.setAdapter((RecyclerView.Adapter) this.imageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Images picked with Matisse
        if (-1 == resultCode && 801 == requestCode) {
            AppealImagePickerAdapter adapter = this.imageAdapter;
            List<String> paths = Matisse.obtainPathResult(data);
            adapter.setImages(paths);
        }
    }

    /**
     * Captures the current orderId and appealStatus values at creation time.
     */
    protected OrderAppealPresenter createOrderAppealPresenter() {
        OrderAppealPresenter presenter = new OrderAppealPresenter(this.orderId, this.appealStatus);
        return presenter;
    }

    @Override
    public void showDetail(GameMessages2.TradeOrder orderDetail) {
        ImageLoaderHolder.getInstance().loadUrl((CircleImageView) this._$_findCachedViewById(R.id.civSkillImage), ImageUrls.buildImageUrl(orderDetail.skillInfo.iconUrl));
        TextView textView = (TextView) this._$_findCachedViewById(R.id.tvSkillDesc);
        textView.setText(orderDetail.skillInfo.name + "x" + orderDetail.num + orderDetail.prices.unitName);
        textView = (TextView) this._$_findCachedViewById(R.id.tvOrderTime);
        textView.setText(this.getString(R.string.order_make_time, new Object[]{TimeUtils.formatTodayYesterdayTime(orderDetail.orderTime)}));
        textView = (TextView) this._$_findCachedViewById(R.id.tvOrderId);
        textView.setText(this.getString(R.string.order_id, new Object[]{orderDetail.id}));
        textView = (TextView) this._$_findCachedViewById(R.id.tvUserName);
        textView.setText(orderDetail.player.playerName);
        ImageLoaderHolder.getInstance().loadUrl((CircleImageView) this._$_findCachedViewById(R.id.civPlayerHead), ImageUrls.buildImageUrl(orderDetail.player.playerIcon));
        GradientButton appealButton = (GradientButton) this._$_findCachedViewById(R.id.gbAppeal);
        appealButton.setClickable(true);
    }

    @Override
    public void onRefresh() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog2((Context) this);
        }

        LoadingDialog2 dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public void onSubmitClick() {
        LoadingDialog2 dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void onRemoveClick() {
        this.finish();
    }

    @Override
    public void setListener() {
        ((ImageView) this.findViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OrderAppealActivity.this.finish();
            }
        }));
        ((GradientButton) this._$_findCachedViewById(R.id.gbAppeal)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The text is checked before the images, so at most one toast appears per tap and
                // only a complete appeal reaches the presenter.
                if (TextUtils.isEmpty(OrderAppealActivity.this.complaintText)) {
                    ToastUtil.showToast(OrderAppealActivity.this.getString(R.string.order_appeal_not_empty));
                    return;
                }
                Collection<String> imageUrls = OrderAppealActivity.this.imageAdapter.getImageUrls();
                if (imageUrls == null || imageUrls.isEmpty()) {
                    ToastUtil.showToast(OrderAppealActivity.this.getString(R.string.order_appeal_photo_not_empty));
                    return;
                }
                ((OrderAppealPresenter) OrderAppealActivity.this.getPresenter()).startAppeal(OrderAppealActivity.this.complaintText, OrderAppealActivity.this.imageAdapter.getImageUrls());
            }
        }));
        ((EditText) this._$_findCachedViewById(R.id.etComplaint)).addTextChangedListener((TextWatcher) (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditText complaintView = (EditText) OrderAppealActivity.this._$_findCachedViewById(R.id.etComplaint);
                Editable text = complaintView.getText();
                CharSequence info = StringsKt.trim((CharSequence) text);
                if (!TextUtils.isEmpty(info)) {
                    // Example: if the accepted text measures 98 and a paste takes the field to
                    // 105, the field reverts to the 98-wide text and complaintText is unchanged.
                    if (StringUtil.getDisplayWidth(info.toString()) > 100.0F) {
                        OrderAppealActivity.this.resetComplaintInput();
                    } else {
                        OrderAppealActivity.this.complaintText = info.toString();
                    }
                } else {
                    // Empty or whitespace-only input clears the stored complaint, so submitting
                    // then shows the not-empty toast.
                    OrderAppealActivity.this.complaintText = "";
                }

                TextView appealNumView = (TextView) OrderAppealActivity.this._$_findCachedViewById(R.id.tvAppealNum);
                String format = OrderAppealActivity.this.getString(R.string.order_text_num_limit);
                // The int cast truncates the measured width, so 37.5 is shown as 37 against the
                // limit of 100.
                Object[] args = new Object[]{(int) StringUtil.getDisplayWidth(OrderAppealActivity.this.complaintText), 100};
                String numText = String.format(format, Arrays.copyOf(args, args.length));
                appealNumView.setText(numText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }));
    }

    // Restores the last accepted complaint text when the input goes over the limit
    private final void resetComplaintInput() {
        ((EditText) this._$_findCachedViewById(R.id.etComplaint)).setText(this.complaintText);
        ((EditText) this._$_findCachedViewById(R.id.etComplaint)).setSelection(this.complaintText.length());
    }

    @Override
    public void findView() {
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * The adapter is created here, before onCreate, and keeps a reference to this activity for its
     * whole life.
     */
    public OrderAppealActivity() {
        this.imageAdapter = new AppealImagePickerAdapter((Activity) this);
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) this.createOrderAppealPresenter();
    }
}
