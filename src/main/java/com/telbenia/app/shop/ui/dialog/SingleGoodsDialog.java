/*
 * Purchase confirmation dialog for a bundle bought as its first item. It shows the gift icon for
 * the bundle id and that item's title and prices, and confirm hands the bundle to the
 * OnConfirmListener with no adapter before closing.
 */
package com.telbenia.app.shop.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.shop.R;
import com.telbenia.app.shop.ui.adapter.ShopDialogAdapter;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages2;

public class SingleGoodsDialog extends BaseShopDialog {

    private RoomMessages2.GoodsBundle goods;

    private TextView titleView;
    private OnConfirmListener listener;

    public SingleGoodsDialog(Context context, RoomMessages2.GoodsBundle bundle) {
        super(context);
        this.goods = bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_pay_goods_ltwo_ayout;
    }

    @Override
    public void bindView(ViewHolder holder) {
        super.bindView(holder);
        // Applies the 0.9 width ratio during binding, whether or not the caller also sets it.
        setWidthRatio(0.9f);
        titleView = holder.getView(R.id.tv_title);
        holder.getView(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Always passes null for the adapter, so the receiver must read goods.goods[0]
                    // itself.
                    listener.onConfirm(goods, null);
                }
                close();
            }
        });
        goodsImage.setVisibility(View.VISIBLE);
        // The icon lookup uses the bundle's goodsId narrowed to int and is skipped when the
        // catalogue has no entry or the icon path is empty.
        if (ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift((int) goods.goodsId) != null) {
            String giftIcon = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift((int) goods.goodsId).getGiftIcon();
            if (!TextUtils.isEmpty(giftIcon)) {
                loadGoodsImage(giftIcon);
            }
        }
        // The cast requires infoLayout's parent in shop_pay_goods_ltwo_ayout to be a
        // RelativeLayout, or it throws ClassCastException; the params are reassigned so the zeroed
        // left margin takes effect.
        ViewGroup.LayoutParams params = infoLayout.getLayoutParams();
        ((RelativeLayout.LayoutParams) params).leftMargin = 0;
        infoLayout.setLayoutParams(params);
        // A null or empty item array leaves the title and prices as the layout defines them.
        if (goods == null || goods.goods == null || goods.goods.length <= 0) {
        } else {
            bindGoods(goods.goods[0]);
        }
    }


    /**
     * Shows each price only when it is above 0; visible values get 14 sp text, and the typeface is
     * left unchanged here.
     */
    private void bindGoods(RoomMessages2.GoodsItem goods) {
        if (goods.goldPrice <= 0) {
            priceView.setVisibility(View.GONE);
            goldIcon.setVisibility(View.GONE);
        } else {
            goldIcon.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(String.valueOf(goods.goldPrice));
        }
        if (goods.expPrice <= 0) {
            levelView.setVisibility(View.GONE);
            heartIcon.setVisibility(View.GONE);
        } else {
            heartIcon.setVisibility(View.VISIBLE);
            levelView.setVisibility(View.VISIBLE);
            levelView.setText(String.valueOf(goods.expPrice));
        }
        if (goldIcon.getVisibility() == View.VISIBLE) {
            priceView.setTextSize(14);
        }
        if (heartIcon.getVisibility() == View.VISIBLE) {
            levelView.setTextSize(14);
        }
        titleView.setText(goods.goodsName);
    }


    private void loadGoodsImage(String path) {
        if (this.context == null) {
            return;
        }
        IconLoader.loadAvatarWithDefault(this.context, path, goodsImage, false);
    }

    /**
     * Dismisses again if the dialog still reports itself showing when this dismiss hook runs.
     */
    @Override
    protected void onDismissed() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismissIfShowing() {
        super.dismissIfShowing();
    }

    /**
     * Shaped like GoodsListDialog's listener; here the adapter argument is always null.
     */
    public interface OnConfirmListener {
        void onConfirm(RoomMessages2.GoodsBundle bundle, ShopDialogAdapter shopDialogAdapter);
    }
}
