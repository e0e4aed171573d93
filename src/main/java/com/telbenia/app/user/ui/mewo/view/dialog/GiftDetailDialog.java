/*
 * Displays one gift's details in a centered dialog fragment: name, price, how it is obtained, icon
 * and a status label. The caller passes the gift with setGift before the fragment's view is built,
 * and setView reads it. setView looks up views through a per-id cache that onDestroyView clears,
 * and onStart sizes the dialog window. show adds the fragment through a transaction only when it
 * is not already added.
 */
package com.telbenia.app.user.ui.mewo.view.dialog;

import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.DensityUtil;

import java.util.HashMap;

public final class GiftDetailDialog extends MVPBaseFragment<Object, BasePresenter<Object>> {
    /**
     * Maps a view id to the view found under the fragment root, and is valid only for the current
     * view hierarchy.
     */
    private HashMap _$_findViewCache;
    private GiftsBean gift;

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_zone_gift_detail_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowLayout();
    }

    /**
     * Runs from onStart, after the dialog window exists. It centers the window, fixes the width at
     * 285 dp converted to pixels, lets the height wrap content and clears the window background
     * drawable.
     */
    private final void applyWindowLayout() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = DensityUtil.dp2px(getContext(), 285.0f);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setBackgroundDrawable(null);
            }
        }
    }

    @Override
    protected BasePresenter<Object> createPresenter() {
        return null;
    }

    public final void setGift(GiftsBean gift) {
        this.gift = gift;
    }

    @Override
    public void setView() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Requests a window without a title bar.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        TextView titleView = (TextView) _$_findCachedViewById(R.id.tv_title);
        titleView.setText(gift != null ? gift.getName() : null);

        TextView priceView = (TextView) _$_findCachedViewById(R.id.tv_gift_price);
        if (priceView != null) {
            priceView.setText(String.valueOf(gift != null ? Integer.valueOf(gift.getPrice()) : null));
        }

        // The way-to-get text is shown only when it is non-empty; a null gift or empty text hides
        // the content view.
        CharSequence getWay = gift != null ? gift.getGetWay() : null;
        TextView contentView = (TextView) _$_findCachedViewById(R.id.tv_content);
        if (getWay == null || getWay.length() == 0) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(getWay);
        }

        IconLoader.loadFailImage(getContext(), gift != null ? gift.getGiftIcon() : null,
                (ImageView) _$_findCachedViewById(R.id.iv_gift), true);

        // giftDetail selects the status shown on the confirm button. 0 gives the off-shelf label
        // with a grey border, 1 the on-sale label and 2 the limited-gift label, both with a purple
        // border. A null gift, a null value or any other number leaves the button as the layout
        // defines it.
        Integer giftDetail = null;
        if (gift != null) {
            giftDetail = gift.getGiftDetail();
        }
        if (giftDetail == null) {
            return;
        }
        if (giftDetail.intValue() == 0) {
            setStatusButton("礼物已下架", "#D1D1D1", R.color.COLOR_DT4);
        } else if (giftDetail.intValue() == 1) {
            setStatusButton("礼物热销中", "#C074FF", R.color.COLOR_A1);
        } else if (giftDetail.intValue() == 2) {
            setStatusButton("限定礼物", "#C074FF", R.color.COLOR_A1);
        }
    }

    // Shows the gift status text on the confirm button with a border and text color
    private void setStatusButton(String text, String borderColor, int textColorRes) {
        GradientButton button = (GradientButton) _$_findCachedViewById(R.id.btn_confirm);
        button.setText(text);
        // The color state list has a single entry for the enabled state and is set with a border
        // width of 2.0. The text color is applied only while the fragment has a context.
        int[] colors = {Color.parseColor(borderColor)};
        button.setBorder(2.0F, new ColorStateList(new int[][]{{android.R.attr.state_enabled}}, colors));
        Context context = getContext();
        if (context != null) {
            button.setTextColor(ContextCompat.getColor(context, textColorRes));
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // The isAdded check keeps the same fragment from being added twice when show is called
        // again. commitAllowingStateLoss lets the commit go through even after the host has saved
        // its state.
        if (!isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                transaction = transaction.add(this, tag);
                if (transaction != null) {
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Returns the cached view for an id, or finds it under getView() and caches the result. Before
     * the view exists it returns null without caching anything. A lookup that finds nothing stores
     * null, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to views of the destroyed hierarchy, so a recreated
        // view is looked up afresh.
        _$_clearFindViewByIdCache();
    }
}
