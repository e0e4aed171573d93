/*
 * Shows the state of an existing appeal on an order. The presenter is built from orderId, and
 * refresh reads the presenter's appeal info to fill the order summary, a status view, the first
 * result's text and its screenshots. The remove button appears only when the first result's status
 * is 1. Tapping it opens a confirmation dialog that is built once; confirming calls the
 * presenter's submitAppeal. Views are reached through a lazily filled map from view id to View.
 */
package com.telbenia.app.order.ui.appeal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.dialog.CommonTipsDialog;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.telbenia.app.widgets.view.CircleImageView;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.util.DensityUtil;

import app.room.GameMessages2;

import java.util.HashMap;

/**
 * The presenter is created from orderId, so the field must be injected before createPresenter
 * runs.
 */
public final class OrderAppealStatusActivity extends MVPBaseActivity implements AppealView {
    /**
     * Shows the pictures of the first appeal result in a three-column grid.
     */
    private final ImagePreviewAdapter imageAdapter;
    /**
     * Built on the first tap of the remove button and reused for every later tap.
     */
    private CommonTipsDialog<Object> removeAppealDialog;
    /**
     * 订单id
     */
    public String orderId = "";
    /**
     * Maps view ids to View instances so that repeated lookups skip findViewById.
     */
    private HashMap _$_findViewCache;

    @Override
    protected int getContentViewId() {
        return R.layout.order_appeal_status_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDefaultStatusBar((Activity) this);
        View titleView = this.findViewById(R.id.txtTitle);
        ((TextView) titleView).setText(this.getString(R.string.order_appeal));
        RecyclerView imagesView = (RecyclerView) this._$_findCachedViewById(R.id.rvImages);
        imagesView.setLayoutManager((RecyclerView.LayoutManager) (new GridLayoutManager((Context) this, 3)));
        imagesView = (RecyclerView) this._$_findCachedViewById(R.id.rvImages);
        imagesView.addItemDecoration((RecyclerView.ItemDecoration) (new GridSpacingItemDecoration(DensityUtil.dp2px((Context) this, 4.5F), false)));
        imagesView = (RecyclerView) this._$_findCachedViewById(R.id.rvImages);
        imagesView.setAdapter((RecyclerView.Adapter) this.imageAdapter);
    }

    @Override
    public void refresh() {
        GameMessages2.OrderResults appealInfo = ((AppealPresenter) this.getPresenter()).getAppealInfo();
        if (appealInfo != null) {
            ((OrderAppealStatusView) this._$_findCachedViewById(R.id.orderAppealStatusView)).setStatuses(appealInfo.results, 2);
            ImageLoaderHolder.getInstance().loadUrl((CircleImageView) this._$_findCachedViewById(R.id.civSkillImage), ImageUrls.buildImageUrl(appealInfo.order.skillInfo.iconUrl));
            TextView skillDescView = (TextView) this._$_findCachedViewById(R.id.tvSkillDesc);
            skillDescView.setText(appealInfo.order.skillInfo.name + "x" + appealInfo.order.num + appealInfo.order.prices.unitName);
            TextView textView = (TextView) this._$_findCachedViewById(R.id.tvOrderTime);
            textView.setText(this.getString(R.string.order_make_time, new Object[]{TimeUtils.formatTodayYesterdayTime(appealInfo.order.orderTime)}));
            textView = (TextView) this._$_findCachedViewById(R.id.tvOrderId);
            textView.setText(this.getString(R.string.order_id, new Object[]{appealInfo.order.id}));
            textView = (TextView) this._$_findCachedViewById(R.id.tvUserName);
            textView.setText(appealInfo.order.player.playerName);
            ImageLoaderHolder.getInstance().loadUrl((CircleImageView) this._$_findCachedViewById(R.id.civPlayerHead), ImageUrls.buildImageUrl(appealInfo.order.player.playerIcon));
            // With no results, only the screenshot label and grid are hidden. The content text and
            // remove button keep whatever state they had before.
            if (appealInfo.results == null || appealInfo.results.length == 0) {
                TextView screenShotView = (TextView) this._$_findCachedViewById(R.id.tvScreenShort);
                screenShotView.setVisibility(View.GONE);
                RecyclerView imagesView = (RecyclerView) this._$_findCachedViewById(R.id.rvImages);
                imagesView.setVisibility(View.GONE);
            } else {
                textView = (TextView) this._$_findCachedViewById(R.id.tvAppealContent);
                textView.setText(appealInfo.results[0].content);
                GradientButton removeButton = (GradientButton) this._$_findCachedViewById(R.id.gbRemoveAppeal);
                byte visibility;
                // 0 is View.VISIBLE and 8 is View.GONE, so only status 1 shows the remove button.
                if (1 == appealInfo.results[0].status) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }

                removeButton.setVisibility(visibility);
                GameMessages2.OrderReply reply = appealInfo.results[0];
                String[] pictures;
                if (reply != null) {
                    pictures = reply.picture;
                } else {
                    pictures = null;
                }

                TextView screenShotView;
                RecyclerView imagesView;
                // A result with null or empty pictures hides the screenshot label and grid, so an
                // empty frame is never shown.
                if (pictures == null || pictures.length == 0) {
                    screenShotView = (TextView) this._$_findCachedViewById(R.id.tvScreenShort);
                    screenShotView.setVisibility(View.GONE);
                    imagesView = (RecyclerView) this._$_findCachedViewById(R.id.rvImages);
                    imagesView.setVisibility(View.GONE);
                } else {
                    screenShotView = (TextView) this._$_findCachedViewById(R.id.tvScreenShort);
                    screenShotView.setVisibility(View.VISIBLE);
                    imagesView = (RecyclerView) this._$_findCachedViewById(R.id.rvImages);
                    imagesView.setVisibility(View.VISIBLE);
                    ImagePreviewAdapter adapter = this.imageAdapter;
                    reply = appealInfo.results[0];
                    if (reply != null) {
                        pictures = reply.picture;
                    } else {
                        pictures = null;
                    }

                    // Gives the adapter the first result's picture array, which the check above
                    // has shown to be non-empty.
                    adapter.setImages(pictures);
                }

                // Recomputes the visibility with the same status rule as above, so the button ends
                // in the same state.
                removeButton = (GradientButton) this._$_findCachedViewById(R.id.gbRemoveAppeal);
                if (1 == appealInfo.results[0].status) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }

                removeButton.setVisibility(visibility);
            }
        }

    }

    @Override
    public void setListener() {
        ((ImageView) this.findViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OrderAppealStatusActivity.this.finish();
            }
        }));
        ((GradientButton) this._$_findCachedViewById(R.id.gbRemoveAppeal)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OrderAppealStatusActivity.this.showRemoveAppealDialog();
            }
        }));
    }

    @Override
    public void findView() {
    }

    /**
     * The first call sets the dialog's title, hint, cancel and confirm texts with a null payload
     * and attaches the confirm listener. Every call then shows the dialog under the tag
     * "removeAppealDialog".
     */
    private final void showRemoveAppealDialog() {
        if (this.removeAppealDialog == null) {
            this.removeAppealDialog = new CommonTipsDialog<>();
            CommonTipsDialog<Object> dialog = this.removeAppealDialog;
            if (dialog != null) {
                String title = this.getString(R.string.order_remove_appeal);
                String hint = this.getString(R.string.order_appeal_remove_hint);
                String cancel = this.getString(R.string.dy_cancel);
                String sure = this.getString(R.string.order_appeal_sure);
                dialog.setDialogData(title, hint, cancel, sure, (Object) null);
            }

            dialog = this.removeAppealDialog;
            if (dialog != null) {
                dialog.setOnMakeSureListener((CommonTipsDialog.MakeSureListener) (new CommonTipsDialog.MakeSureListener<Object>() {
                    // Confirming ignores the null payload and calls submitAppeal on the presenter.
                    @Override
                    public void onMakeSure(Object data) {
                        ((AppealPresenter) OrderAppealStatusActivity.this.getPresenter()).submitAppeal();
                    }
                }));
            }
        }

        CommonTipsDialog<Object> dialog = this.removeAppealDialog;
        if (dialog != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            dialog.show(fragmentManager, "removeAppealDialog");
        }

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
     * Captures the orderId value at creation time; a later change to the field is not seen by the
     * presenter.
     */
    protected AppealPresenter createOrderAppealStatusPresenter() {
        AppealPresenter presenter = new AppealPresenter(this.orderId);
        return presenter;
    }

    /**
     * The adapter is created here, before onCreate, and keeps a reference to this activity.
     */
    public OrderAppealStatusActivity() {
        this.imageAdapter = new ImagePreviewAdapter((Activity) this);
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) this.createOrderAppealStatusPresenter();
    }
}
