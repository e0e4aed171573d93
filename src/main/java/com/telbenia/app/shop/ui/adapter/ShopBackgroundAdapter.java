/*
 * Binds a list of GoodsBundle entries into shop cards, each built from the bundle's first
 * GoodsItem flagged isIndex. setData replaces the rows; RecyclerView's onCreateViewHolder and
 * onBindViewHolder delegate to createItemViewHolder and bindItem, which use findIndexGoods,
 * parseColor and loadImage. Every color string from the item passes through parseColor, so a bad
 * value shows white instead of throwing. Taps go to the OnItemActionListener, which is read at tap
 * time, so it may be set before or after binding.
 */
package com.telbenia.app.shop.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.intimate.IntimateService;
import com.telbenia.app.shop.R;
import com.telbenia.app.shop.ui.view.LabelImageView;
import com.telbenia.app.widgets.button.GradientButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.util.RoundedCornersTransformation;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import app.room.RoomMessages2.GoodsBundle;
import app.room.RoomMessages2.GoodsItem;
import app.room.RoomMessages2.RoomStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopBackgroundAdapter extends RecyclerView.Adapter {

    /**
     * Checked for null inside each click handler; while unset, taps do nothing.
     */
    private OnItemActionListener listener;
    /**
     * setData copies the caller's entries in, so later changes to the caller's list are not shown
     * until setData runs again.
     */
    private List<GoodsBundle> items = new ArrayList<>();

    private int selectedPosition = 1;
    private Context context;

    public ShopBackgroundAdapter(Context context) {
        this.context = context;
        this.notifyDataSetChanged();
    }

    /**
     * The list is cleared before adding, so data replaces the old rows instead of adding to them;
     * an empty list leaves zero rows, and data must be non-null for addAll.
     */
    public void setData(List<GoodsBundle> data, int selectedPosition) {
        this.items.clear();
        this.selectedPosition = selectedPosition;
        this.items.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout whatever the viewType; it is inflated without attaching so
     * RecyclerView can add it itself.
     */
    public BackgroundViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_background_layout, parent, false);
        return new BackgroundViewHolder(view);
    }

    /**
     * Preconditions: position lies within items, the bundle's goods array is non-null
     * (Arrays.asList throws on a null array), and context is set. Displayed values come from the
     * chosen GoodsItem, while the tap callbacks pass the bundle or the bundle's goodsId.
     */
    public void bindItem(final BackgroundViewHolder viewHolder, final int position) {

        final GoodsBundle item = items.get(position);
        List<GoodsItem> goodslList = Arrays.asList(item.goods);
        GoodsItem info = null;
        if (goodslList.size()>0) {
            info = findIndexGoods(goodslList);
        }

        // With no isIndex item, the row is hidden and binding stops here, so it takes no taps.
        if (info == null) {
            viewHolder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Reset on every bind because a recycled holder may have been hidden by an earlier bundle
        // with no isIndex item.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.nameView.setText(info.goodsName);
        // Type 2003 gets white text on name, price and level, and any other type gets the darker
        // color; the three checks must stay in step.
        if (info.type == 2003) {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        } else {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_575757));
        }
        // A price of zero or less hides the number and its icon. The text is still written so the
        // hidden view does not keep a recycled row's value.
        if (info.goldPrice > 0) {
            viewHolder.priceView.setVisibility(View.VISIBLE);
            viewHolder.goldIcon.setVisibility(View.VISIBLE);
            viewHolder.priceView.setText(String.valueOf(info.goldPrice));
            if (info.type == 2003){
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
            if (info.type == 2003){
                viewHolder.levelView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            } else {
                viewHolder.levelView.setTextColor(ContextCompat.getColor(context, R.color.color_575757));
            }
        } else {
            viewHolder.heartIcon.setVisibility(View.GONE);
            viewHolder.levelView.setVisibility(View.GONE);
            viewHolder.levelView.setText(String.valueOf(info.expPrice));
        }

        // Applied on every bind, whichever branch ran above; the italic sans-serif face is set on
        // the text paint directly.
        viewHolder.priceView.setTextSize(12.0F);
        viewHolder.levelView.setTextSize(12.0F);
        viewHolder.levelView.setText(String.valueOf(info.expPrice));
        viewHolder.priceView.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        viewHolder.levelView.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        viewHolder.previewButton.setTextColor(parseColor(info.buttonTitleColor));
        // A one-entry ColorStateList keyed on the enabled state carries the parsed
        // buttonBackColor.
        int[] colors = new int[]{parseColor(info.buttonBackColor)};
        viewHolder.previewButton.setBackgroundColorStateList(new ColorStateList(new int[][]{{android.R.attr.state_enabled}}, colors));
        viewHolder.previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShopBackgroundAdapter.this.listener != null) {
                    ShopBackgroundAdapter.this.listener.onBuyClick(item);
                }
            }
        });

        // The image is looked up by the chosen item's goodsId, while the image tap below reports
        // the bundle's own goodsId.
        String mGoodsId = String.valueOf(info.goodsId);
        loadImage(viewHolder, mGoodsId);

        viewHolder.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShopBackgroundAdapter.this.listener != null) {
                    ShopBackgroundAdapter.this.listener.onItemClick(position, item.goodsId);
                }
            }
        });
        if (info.type == 3000) {
            viewHolder.labelView.setImageResource(R.drawable.shop_bg_tag_unlimited);
        } else {
            viewHolder.labelView.setImageResource(R.drawable.shop_bg_tag);
        }
        // Example with three items: positions 0 and 1 get a 12 dp right margin (36 px at density
        // 3.0) and position 2 gets none. With one item the margins are not touched. The cast needs
        // the row's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.rootView.getLayoutParams();
        if (items.size() > 1) {
            if (position == items.size() - 1) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, BaseApp.getContext().getResources().getDisplayMetrics());
                layoutParams.setMargins(0, 0, right, 0);
            }
        }

        viewHolder.rootView.setLayoutParams(layoutParams);
        // Rebuilt on each bind: a left-to-right linear gradient from backgroundLightColor to
        // backgroundDarkColor with 10 dp corners.
        int[] colors2 = new int[]{parseColor(info.backgroundLightColor), parseColor(info.backgroundDarkColor)};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors2);
        drawable.setCornerRadius(DensityUtil.dip2px(context, 10.0F));
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        viewHolder.rootView.setBackgroundDrawable(drawable);
        // The tag text is the name of the room style matched by type2; when none matches, the
        // meownest_friend string is shown.
        IntimateService intimateManager = ServiceHelper.getBaseService(IntimateService.class);
        RoomStyle roomStyle = intimateManager.getIntimateByType(info.type2);
        viewHolder.labelView.setTextContent(roomStyle != null ? roomStyle.name : context.getString(R.string.meownest_friend));
    }


    /**
     * Any exception from Color.parseColor, such as for an unknown name or malformed hex string, is
     * logged and replaced by opaque white.
     */
    private int parseColor(String color) {
        int result;

        try {
            result = Color.parseColor(color);
        } catch (Exception ex) {
            Logger.d("ShopBackgroundAdapter", "Parse color error: %s, %s", color, ex.getMessage());
            result = Color.parseColor("#FFFFFF");
        }

        return result;
    }

    /**
     * Glide rounds the corners by 5 dp, converted with the display density, caches the transformed
     * result on disk and shows shop_defaulthead on failure; ImageUrls.friendShowPath turns the
     * goodsId string into the image address.
     */
    private void loadImage(final BackgroundViewHolder viewHolder, final String url) {

        float radio = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        RoundedCornersTransformation r = new RoundedCornersTransformation(context, radio);
        Glide.with(context).load(ImageUrls.friendShowPath(url)).diskCacheStrategy(DiskCacheStrategy.RESULT).transform(r).error(R.drawable.shop_defaulthead).into(viewHolder.backgroundView);
    }

    /**
     * Returns the first item flagged isIndex, or null when none is; later flagged items are
     * ignored.
     */
    private GoodsItem findIndexGoods(List<GoodsItem> infoList){
        GoodsItem indexGoods = null;
        for (GoodsItem item : infoList){
            if (item.isIndex){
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
        bindItem((BackgroundViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick fires on a tap of the image with the bound position and the bundle's goodsId;
     * onBuyClick fires on the preview button with the whole bundle.
     */
    public interface OnItemActionListener {

        void onItemClick(int position, long shopId);

        void onBuyClick(GoodsBundle info);
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView backgroundView;
        private GradientButton previewButton;
        private TextView priceView;
        private TextView levelView;
        private ImageView goldIcon;
        private ImageView heartIcon;
        private RelativeLayout rootView;
        private LabelImageView labelView;

        public BackgroundViewHolder(View itemView) {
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
