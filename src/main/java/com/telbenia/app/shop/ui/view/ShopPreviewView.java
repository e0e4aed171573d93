/*
 * Shows a preview of one shop bundle: a background image, a static head image, the item name, and
 * its gold and exp prices. setView picks the first item flagged isIndex, builds both image URLs
 * from its goodsId and loads them with Glide. If the background fails to load, the preview image
 * instead shows the current user's avatar, blurred and darkened, or a default picture. The layout
 * is inflated once in the constructor, and setView may be called again to show another bundle.
 */
package com.telbenia.app.shop.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.shop.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import app.room.RoomMessages2;

import java.util.Arrays;
import java.util.List;

public class ShopPreviewView extends RelativeLayout {

    /**
     * Kept between calls: if a later bundle is empty, this is not reassigned and the previous item
     * is shown again; if the bundle has items but none is flagged, it becomes null and nothing is
     * updated.
     */
    private RoomMessages2.GoodsItem goods;

    private View rootView;
    private ImageView previewImage, headImage;
    private TextView nameText, goldPriceText, expPriceText;
    private ImageView goldIcon, heartIcon;

    public ShopPreviewView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this view as root, inflate attaches the layout to it and returns this view, so the
        // lookups search its children.
        rootView = inflater.inflate(R.layout.shop_preview_child_layout, this);
        previewImage = rootView.findViewById(R.id.preview_img);
        nameText = rootView.findViewById(R.id.name);
        goldPriceText = rootView.findViewById(R.id.tv_price);
        expPriceText = rootView.findViewById(R.id.tv_level);
        goldIcon = rootView.findViewById(R.id.gold);
        heartIcon = rootView.findViewById(R.id.heart);
        headImage = rootView.findViewById(R.id.headImg);
        // Only the head image is resized, to the full screen width and 60% of that as its height.
        adjustImageSize(headImage);
    }

    private void adjustImageSize(ImageView imageView) {
        // The cast requires the head image's parent in the layout to be a RelativeLayout;
        // otherwise it throws a ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = com.dalvenix.core.util.DensityUtil.getScreenWidth(imageView.getContext());
        // Example: a 1080 px wide screen gives 1080 x 648.
        params.height = (int) (com.dalvenix.core.util.DensityUtil.getScreenWidth(imageView.getContext()) * 0.6f);
        // The params are edited in place, so requestLayout is what applies the new size.
        imageView.requestLayout();
    }

    /**
     * Returns the first item with isIndex set, or null when none is flagged.
     */
    private RoomMessages2.GoodsItem findIndexGoods(List<RoomMessages2.GoodsItem> goods) {
        for (RoomMessages2.GoodsItem goods1 : goods) {
            if (goods1.isIndex) {
                return goods1;
            }
        }
        return null;
    }

    public void setView(RoomMessages2.GoodsBundle bundle) {
        // Arrays.asList wraps the array, and a null goods array throws a NullPointerException
        // here.
        List<RoomMessages2.GoodsItem> itemList = Arrays.asList(bundle.goods);
        if (itemList.size() > 0) {
            goods = findIndexGoods(itemList);
        }
        if (goods == null) {
            return;
        }

        // Both URLs come from goodsId: the background path takes it as a string, and the static
        // head image URL takes the raw number.
        String backgroundUrl = ImageUrls.friendBgPath(String.valueOf(goods.goodsId));
        String staticUrl = ImageUrls.friendShowStaticUrl(goods.goodsId);
        // RESULT caches the transformed image rather than the source, and the error drawable shows
        // if loading fails.
        Glide.with(getContext())
                .load(backgroundUrl)
                .dontAnimate().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(com.telbenia.app.R.drawable.skin_ic_default_rectangle_dark_placeholder)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                        // The avatar fallback loads into the same previewImage, and returning
                        // false leaves Glide's normal failure handling in place.
                        loadAvatar(previewImage);
                        Logger.log("预览", " onException" + e.toString());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                                   Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Logger.log("预览", " onResourceReady" + resource);
                        // Returning false lets Glide set the loaded image on the view itself.
                        return false;
                    }
                }).into(previewImage);

        Glide.with(getContext())
                .load(staticUrl)
                .dontAnimate().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(com.telbenia.app.R.drawable.skin_ic_default_rectangle_dark_placeholder)
                .into(headImage);

        nameText.setText(goods.goodsName);
        // A price of 0 or less hides both the icon and the number.
        if (goods.goldPrice > 0) {
            goldPriceText.setVisibility(View.VISIBLE);
            goldIcon.setVisibility(View.VISIBLE);
            goldPriceText.setText(String.valueOf(goods.goldPrice));
        } else {
            goldIcon.setVisibility(View.GONE);
            goldPriceText.setVisibility(GONE);
            goldPriceText.setText(String.valueOf(goods.goldPrice));
        }
        if (goods.expPrice > 0) {
            heartIcon.setVisibility(VISIBLE);
            expPriceText.setVisibility(View.VISIBLE);
            expPriceText.setText(String.valueOf(goods.expPrice));
        } else {
            heartIcon.setVisibility(GONE);
            expPriceText.setVisibility(GONE);
            expPriceText.setText(String.valueOf(goods.expPrice));
        }

        // TextView.setTextSize takes this value in sp by default.
        goldPriceText.setTextSize(12);
        expPriceText.setTextSize(12);
        expPriceText.setTextColor(getResources().getColor(R.color.white));
        goldPriceText.setTextColor(getResources().getColor(R.color.white));
        expPriceText.setText(String.valueOf(goods.expPrice));
        // The typeface is set on the paint directly, which gives both price numbers italic sans
        // serif.
        goldPriceText.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        expPriceText.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
    }

    /**
     * Darkens the view with a multiply filter, then loads the current user's icon blurred, or a
     * default background when the profile has no icon.
     */
    private void loadAvatar(ImageView iv) {
        String userIcon = ServiceHelper.getService(UserServiceApi.class).
                getUserSession().getProfile().getIcon();
        // The colour filter stays on the view afterwards, so later images in previewImage are
        // darkened too.
        iv.setColorFilter(0xff555555, android.graphics.PorterDuff.Mode.MULTIPLY);
        if (!TextUtils.isEmpty(userIcon)) {
            Glide.with(iv.getContext())
                    .load(ImageUrls.buildThumbnailUrl(userIcon, 0))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.room_load_bg_default)
                    .centerCrop()
                    .bitmapTransform(new BlurTransformation(iv.getContext(), 5,  3))
                    .into(iv);
        } else {
            Glide.with(iv.getContext())
                    .load(Integer.valueOf(R.drawable.room_load_bg_default))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .centerCrop()
                    .into(iv);

        }
    }
}
