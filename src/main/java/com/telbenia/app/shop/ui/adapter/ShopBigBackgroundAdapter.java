/*
 * Binds GoodsBundle entries into wide cards sized to the screen width, each drawn from the
 * bundle's first GoodsItem flagged isIndex. setData replaces the rows and RecyclerView reaches
 * bindItem through onBindViewHolder. The preview button reports the bundle to an
 * OnPreviewClickListener, while a tap on the image opens the preview screen through ARouter
 * without the listener. loadImage tags each image view with its goodsId so a late bitmap meant for
 * an earlier binding is dropped. release clears the context, and bindItem reads it throughout.
 */
package com.telbenia.app.shop.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.intimate.IntimateService;
import com.telbenia.app.shop.R;
import com.telbenia.app.shop.ui.view.LabelImageView;
import com.telbenia.app.shop.ui.view.XCRoundRectImageView;
import com.telbenia.app.widgets.button.GradientButton;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import app.room.RoomMessages2.GoodsBundle;
import app.room.RoomMessages2.GoodsItem;
import app.room.RoomMessages2.RoomStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopBigBackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Read at tap time, so it may be set after binding; while null, the preview button does
     * nothing.
     */
    private OnPreviewClickListener listener;
    private List<GoodsBundle> items = new ArrayList<>();
    private Context context;

    public ShopBigBackgroundAdapter(Context context) {
        this.context = context;
        this.notifyDataSetChanged();
    }

    public void release() {
        if (context != null) {
            context = null;
        }
    }

    /**
     * Clears before adding, so data replaces the old rows; data must be non-null for addAll.
     * selectedPosition is not stored.
     */
    public void setData(List<GoodsBundle> data, int selectedPosition) {
        this.items.clear();
        this.items.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * One layout for every row; inflated without attaching so RecyclerView can add it itself.
     */
    public BigBackgroundViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_big_background_layout, parent, false);
        return new BigBackgroundViewHolder(view);
    }

    /**
     * Same preconditions as the small adapter. When item.goods has no isIndex item the row is
     * hidden and binding stops, so it takes no taps.
     */
    public void bindItem(final BigBackgroundViewHolder viewHolder, final int position) {
        final GoodsBundle item = items.get(position);

        List<GoodsItem> goodslList = Arrays.asList(item.goods);

        GoodsItem info = null;
        if (goodslList.size() > 0) {
            info = findIndexGoods(goodslList);
        }

        if (info == null) {
            viewHolder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Reset because a recycled holder may have been hidden by an earlier bundle with no
        // isIndex item.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.nameView.setText(info.goodsName);
        // Type 2003 gets white text on name, price and level and any other type the darker color;
        // the three checks must agree.
        if (info.type == 2003) {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        } else {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_575757));
        }
        // A price of zero or less hides the number and its icon; the text is still written so the
        // hidden view does not keep a recycled row's value.
        if (info.goldPrice > 0) {
            viewHolder.priceView.setVisibility(View.VISIBLE);
            viewHolder.goldIcon.setVisibility(View.VISIBLE);
            viewHolder.priceView.setText(String.valueOf(info.goldPrice));
            if (info.type == 2003) {
                viewHolder.priceView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            } else {
                viewHolder.priceView.setTextColor(ContextCompat.getColor(context, R.color.color_575757));
            }
        } else {
            viewHolder.goldIcon.setVisibility(View.GONE);
            viewHolder.priceView.setVisibility(View.GONE);
            viewHolder.priceView.setText(String.valueOf(info.goldPrice));
        }

        if (info.expPrice > 0) {
            viewHolder.heartIcon.setVisibility(View.VISIBLE);
            viewHolder.levelView.setVisibility(View.VISIBLE);
            viewHolder.levelView.setText(String.valueOf(info.expPrice));
            if (info.type == 2003) {
                viewHolder.levelView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            } else {
                viewHolder.levelView.setTextColor(ContextCompat.getColor(context, R.color.color_575757));
            }
        } else {
            viewHolder.heartIcon.setVisibility(View.GONE);
            viewHolder.levelView.setVisibility(View.GONE);
            viewHolder.levelView.setText(String.valueOf(info.expPrice));
        }

        viewHolder.priceView.setTextSize(12.0F);
        viewHolder.levelView.setTextSize(12.0F);
        viewHolder.levelView.setText(String.valueOf(info.expPrice));
        viewHolder.priceView.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        viewHolder.levelView.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));

        // Type 3000 picks a different tag drawable; the tag text is set at the end of the bind.
        if (info.type == 3000) {
            viewHolder.labelView.setImageResource(R.drawable.shop_bg_tag_unlimited);
        } else {
            viewHolder.labelView.setImageResource(R.drawable.shop_bg_tag);
        }
        // Both button colors pass through parseColor, so a bad string gives white; the background
        // is a one-entry ColorStateList keyed on the enabled state.
        viewHolder.previewButton.setTextColor(parseColor(info.buttonTitleColor));
        int[] colors = new int[]{parseColor(info.buttonBackColor)};
        viewHolder.previewButton.setBackgroundColorStateList(new ColorStateList(new int[][]{{android.R.attr.state_enabled}}, colors));
        viewHolder.previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShopBigBackgroundAdapter.this.listener != null) {
                    ShopBigBackgroundAdapter.this.listener.onPreviewClick(item);
                }
            }
        });
        // Corner radius is set on the image view before loading, since this path draws a raw
        // bitmap with no Glide transform.
        viewHolder.backgroundView.setRadius(KerryEnvironment.dipTopx(context, 5));
        String mGoodsId = String.valueOf(info.goodsId);
        loadImage(viewHolder, mGoodsId);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.backgroundView.getLayoutParams();
        // Width is the screen width in pixels less KerryEnvironment.dip2px(39). Example: on a 1080
        // px screen where that call returns 117, the width is 963 and the height 963 × 0.46708465
        // ≈ 449.8, cut to 449.
        int parentTotoalWidth = context.getResources().getDisplayMetrics().widthPixels - KerryEnvironment.dip2px(39);
        layoutParams.width = parentTotoalWidth;
        // height follows the background image's aspect ratio
        layoutParams.height = (int) (parentTotoalWidth * 0.46708465F);
        viewHolder.backgroundView.setLayoutParams(layoutParams);
        // position and the bundle's goodsId are captured at bind time and passed to
        // ShopPreviewActivity as pos and goods_id.
        viewHolder.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long goodsId = item.goodsId;
                ARouter.getInstance().build("/shop/ui/ShopPreviewActivity").withLong("goods_id", goodsId)
                        .withInt("pos", position).navigation();
            }
        });

        // A left-to-right linear gradient from backgroundLightColor to backgroundDarkColor with 10
        // dp corners, rebuilt on each bind.
        int[] colors2 = new int[]{parseColor(info.backgroundLightColor), parseColor(info.backgroundDarkColor)};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors2);
        drawable.setCornerRadius(DensityUtil.dip2px(context, 10.0F));
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        viewHolder.rootView.setBackgroundDrawable(drawable);
        // The tag text is the name of the room style matched by type2, or the meownest_friend
        // string when none matches.
        IntimateService intimateManager = ServiceHelper.getBaseService(IntimateService.class);
        RoomStyle roomStyle = intimateManager.getIntimateByType(info.type2);
        viewHolder.labelView.setTextContent(roomStyle != null ? roomStyle.name : context.getString(R.string.meownest_friend));
    }


    /**
     * Any exception from Color.parseColor, such as for an unknown name or malformed hex, is logged
     * and replaced by opaque white.
     */
    private int parseColor(String color) {
        int result;

        try {
            result = Color.parseColor(color);
        } catch (Exception ex) {
            Logger.d("ShopBigBackgroundAdapter", "Parse color error: %s, %s", color, ex.getMessage());
            result = Color.parseColor("#FFFFFF");
        }

        return result;
    }

    /**
     * The tag stores the goodsId string under the background_view key before the request starts; a
     * later bind of the same holder overwrites it.
     */
    private void loadImage(final BigBackgroundViewHolder holder, final String url) {
        holder.backgroundView.setTag(R.id.background_view, url);
        Glide.with(context).load(ImageUrls.friendShowPath(url)).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.skin_ic_default_round_head).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                setBitmap(resource, transition);
            }

            public void setBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                // Only the load whose id still matches the tag may draw, so when a recycled holder
                // is rebound before an earlier load finishes, that earlier bitmap is dropped
                // instead of covering the new row.
                if (url.equals(holder.backgroundView.getTag(R.id.background_view))) {
                    holder.backgroundView.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Returns the first item flagged isIndex, or null when none is; later flagged items are
     * ignored.
     */
    private GoodsItem findIndexGoods(List<GoodsItem> infoList) {
        GoodsItem indexGoods = null;
        for (GoodsItem item : infoList) {
            if (item.isIndex) {
                indexGoods = item;
                break;
            }
        }
        return indexGoods;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BigBackgroundViewHolder.
        bindItem((BigBackgroundViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setOnPreviewClickListener(OnPreviewClickListener listener) {
        this.listener = listener;
    }

    public interface OnPreviewClickListener {

        void onPreviewClick(GoodsBundle info);
    }

    public static class BigBackgroundViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public XCRoundRectImageView backgroundView;
        private GradientButton previewButton;
        private TextView priceView;
        private TextView levelView;
        private ImageView goldIcon;
        private ImageView heartIcon;
        private RelativeLayout rootView;
        private LabelImageView labelView;

        public BigBackgroundViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            backgroundView = itemView.findViewById(R.id.background_view);
            previewButton = itemView.findViewById(R.id.tv_preview);
            priceView = itemView.findViewById(R.id.tv_price);
            levelView = itemView.findViewById(R.id.tv_level);
            goldIcon = itemView.findViewById(R.id.gold);
            heartIcon = itemView.findViewById(R.id.heart);
            rootView = itemView.findViewById(R.id.rootView);
            labelView = itemView.findViewById(R.id.label_view);
        }
    }
}
