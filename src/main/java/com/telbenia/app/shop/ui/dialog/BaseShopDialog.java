/*
 * Holds the image, price and level views shared by the shop purchase dialogs, which subclasses
 * read after calling super.bindView from their own bindView.
 */
package com.telbenia.app.shop.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.shop.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;

public abstract class BaseShopDialog extends BaseDialog2 {

    protected ImageView goodsImage;
    protected ImageView goldIcon;
    protected TextView priceView;
    protected ImageView heartIcon;
    protected TextView levelView;

    protected LinearLayout infoLayout;


    public BaseShopDialog(Context context) {
        super(context);
    }

    @Override
    public void bindView(ViewHolder holder) {
        goodsImage = holder.getView(R.id.goods_image);
        goldIcon = holder.getView(R.id.gold);
        heartIcon = holder.getView(R.id.heart);
        infoLayout = holder.getView(R.id.shop_info_layout);
        priceView = holder.getView(R.id.tv_price);
        levelView = holder.getView(R.id.tv_level);
        // Level text always gets this fixed color here; subclasses may still change its size and
        // typeface.
        levelView.setTextColor(Color.parseColor("#FE4988"));
    }

    /**
     * Guarded so calling it on a dialog that is already closed or was never shown does nothing.
     */
    protected void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }
}
