/*
 * Purchase confirmation dialog for a bundle that may hold several goods items. bindView picks the
 * header image by display mode, lists the items in a grid when there is more than one, and shows
 * the first item's title and prices. It rebinds these whenever the grid reports a new selection.
 * Confirm passes the bundle and the grid adapter to the OnConfirmListener so the caller can read
 * which item is selected, and both buttons then call close().
 */
package com.telbenia.app.shop.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.me.widget.NoScrollGridView;
import com.telbenia.app.shop.R;
import com.telbenia.app.shop.ui.adapter.ShopDialogAdapter;
import com.telbenia.app.shop.ui.view.XCRoundRectImageView;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GoodsListDialog extends BaseShopDialog {

    private RoomMessages2.GoodsBundle goods;

    private XCRoundRectImageView backgroundImage;
    private TextView titleView;
    private NoScrollGridView goodsGrid;
    private ShopDialogAdapter goodsAdapter;

    /**
     * Overwritten by the constructor's lucky argument; 1 selects the background preview header,
     * and any other value selects the gift icon.
     */
    private int displayMode = 1;

    private OnConfirmListener listener;

    public GoodsListDialog(Context context, RoomMessages2.GoodsBundle bundle, int lucky) {
        super(context);
        this.goods = bundle;
        this.displayMode = lucky;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_pay_background_ltwo_ayout;
    }

    @Override
    public void bindView(ViewHolder holder) {
        super.bindView(holder);
        titleView = holder.getView(R.id.tv_title);
        backgroundImage = holder.getView(R.id.bachground_image);
        // Corner radius of 5 dp, converted to pixels for the current display.
        backgroundImage.setRadius(KerryEnvironment.dipTopx(context, 5));
        goodsGrid = holder.getView(R.id.goods_grid);
        holder.getView(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is null when the bundle has one item or fewer, so the listener then
                // gets null and must fall back to the bundle's first item.
                if (listener != null) {
                    if (goodsAdapter == null) {
                        listener.onConfirm(goods, null);
                    } else {
                        listener.onConfirm(goods, goodsAdapter);
                    }
                }
                close();
            }
        });
        // Mode 1 shows a background preview image, otherwise the gift icon
        if (displayMode == 1) {
            goodsImage.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.VISIBLE);
            List<RoomMessages2.GoodsItem> items = Arrays.asList(goods.goods);
            if (items.size() > 0) {
                // The preview is keyed by the isIndex item's goodsId, not the bundle id; with no
                // flagged item no background is loaded.
                RoomMessages2.GoodsItem defaultGoods = findIndexGoods(items);
                if (defaultGoods != null) {
                    loadBackground(String.valueOf(defaultGoods.goodsId));
                }
            }
        } else {
            goodsImage.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.GONE);
            // The gift icon instead uses the bundle's own goodsId, narrowed to int, and is skipped
            // when the catalogue has no entry or the icon path is empty.
            if (ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift((int) goods.goodsId) != null) {
                String giftIcon = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift((int) goods.goodsId).getGiftIcon();
                if (!TextUtils.isEmpty(giftIcon)) {
                    loadGoodsImage(giftIcon);
                }
            }
        }
        // The grid and its adapter exist only for bundles with at least two items; a single-item
        // bundle has nothing to choose between.
        if (goods != null && goods.goods.length > 1) {
            goodsGrid.setVisibility(View.VISIBLE);
            goodsAdapter = new ShopDialogAdapter(this.context);

            List<RoomMessages2.GoodsItem> list = new ArrayList<>();
            list.addAll(Arrays.asList(goods.goods));
            // Column layout by item count: 2 items give 2 columns 12 dp apart, 3 give 3 columns 6
            // dp apart, and 4 or more keep 3 columns and add 8 dp between rows, e.g. 5 items fill
            // 2 rows.
            if (list.size() == 1) {
                goodsGrid.setNumColumns(1);
            } else if (list.size() == 2) {
                goodsGrid.setNumColumns(2);
                goodsGrid.setHorizontalSpacing(KerryEnvironment.dip2px(12));
            } else if (list.size() == 3) {
                goodsGrid.setNumColumns(3);
                goodsGrid.setHorizontalSpacing(KerryEnvironment.dip2px(6));
            } else {
                goodsGrid.setNumColumns(3);
                goodsGrid.setHorizontalSpacing(KerryEnvironment.dip2px(6));
                goodsGrid.setVerticalSpacing(KerryEnvironment.dip2px(8));
            }
            goodsGrid.setAdapter(goodsAdapter);
            // The list is a fresh ArrayList copy of the bundle's array, not the fixed-size view
            // that Arrays.asList returns.
            goodsAdapter.setData(list);
        } else {
            goodsGrid.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) infoLayout.getLayoutParams();
            goodsAdapter = null;
            infoLayout.setLayoutParams(layoutParams);
        }
        if (goods == null || goods.goods == null || goods.goods.length <= 0) {
        } else {
            // The first array item is shown initially, whether or not it is the isIndex item used
            // for the header.
            bindGoods(goods.goods[0]);
        }

        if (goodsAdapter != null) {
            // Each selection replaces the title and prices with the chosen item's; a null
            // selection leaves the current display.
            goodsAdapter.setOnOptionSelectListener(new ShopDialogAdapter.OnOptionSelectListener() {
                @Override
                public void onOptionSelected(RoomMessages2.GoodsItem goodsItem, int position) {
                    if (goodsItem != null) {
                        bindGoods(goodsItem);
                    }
                }
            });
        }
    }

    /**
     * Returns the first item with isIndex set, or null when none has it.
     */
    private RoomMessages2.GoodsItem findIndexGoods(List<RoomMessages2.GoodsItem> items) {
        Iterator<RoomMessages2.GoodsItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            RoomMessages2.GoodsItem item = iterator.next();
            if (item.isIndex) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns early without a context; otherwise the work is posted to the image view's queue so
     * it runs after layout, when getWidth is known.
     */
    private void loadBackground(final String url) {
        if (this.context == null) {
            return;
        }
        backgroundImage.post(new Runnable() {
            @Override
            public void run() {
                // Height follows the measured width at a fixed aspect ratio
                int imageWidth = backgroundImage.getWidth();
                // e.g. a measured width of 600 px gives 279.8, which the int cast below truncates
                // to 279 px.
                float height = imageWidth * 0.46635368f;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backgroundImage.getLayoutParams();
                layoutParams.height = (int) height;
                backgroundImage.setLayoutParams(layoutParams);
                // Loads the friendShowPath URL for the id as a bitmap, caching the transformed
                // result on disk and showing shop_defaulthead on failure.
                Glide.with(context).load(ImageUrls.friendShowPath(url)).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.shop_defaulthead).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        setBitmap(bitmap, glideAnimation);
                    }

                    public void setBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (backgroundImage != null) {
                            backgroundImage.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Each price shows only when it is above 0, and a hidden price keeps its earlier text; visible
     * values get 16 sp italic sans-serif text.
     */
    private void bindGoods(RoomMessages2.GoodsItem item) {
        if (item.goldPrice <= 0) {
            priceView.setVisibility(View.GONE);
            goldIcon.setVisibility(View.GONE);
        } else {
            goldIcon.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(String.valueOf(item.goldPrice));
        }
        if (item.expPrice <= 0) {
            levelView.setVisibility(View.GONE);
            heartIcon.setVisibility(View.GONE);
        } else {
            heartIcon.setVisibility(View.VISIBLE);
            levelView.setVisibility(View.VISIBLE);
            levelView.setText(String.valueOf(item.expPrice));
        }
        // Reads back the visibility just set, so the styling applies exactly when the price is
        // above 0.
        if (goldIcon.getVisibility() == View.VISIBLE) {
            priceView.setTextSize(16);
            priceView.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        }
        if (heartIcon.getVisibility() == View.VISIBLE) {
            levelView.setTextSize(16);
            levelView.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        }
        titleView.setText(item.goodsName);
    }


    /**
     * Skipped without a context; otherwise loads the icon into the shared goodsImage view through
     * IconLoader.
     */
    private void loadGoodsImage(String path) {
        if (this.context == null) {
            return;
        }
        IconLoader.loadAvatarWithDefault(this.context, path, goodsImage, false);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Exposed as public; the behaviour is the base class's guarded dismiss.
     */
    @Override
    public void dismissIfShowing() {
        super.dismissIfShowing();
    }

    /**
     * Receives the dialog's bundle and, for multi-item bundles, the grid adapter; otherwise the
     * adapter argument is null.
     */
    public interface OnConfirmListener {
        void onConfirm(RoomMessages2.GoodsBundle bundle, ShopDialogAdapter shopDialogAdapter);
    }
}
