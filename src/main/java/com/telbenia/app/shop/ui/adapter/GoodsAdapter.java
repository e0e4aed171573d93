/*
 * Feeds an AdapterView with one cell per goods bundle, inflating shop_prop_layout and reusing
 * recycled cells through a ViewHolder stored as the view tag. For each bundle, getView picks the
 * bundle's first isIndex item and fills the title, gold price, experience price and privilege line
 * from it. The icon comes from the gift catalogue, looked up by the bundle's own id. Taps on the
 * icon or on the whole cell forward the bundle to the registered OnGoodsClickListener.
 */
package com.telbenia.app.shop.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.shop.R;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned by the adapter: callers' lists are copied into it, so later changes to a caller's list
     * are not seen until setGoodsList runs again.
     */
    private List<RoomMessages2.GoodsBundle> goodsList = new ArrayList<>();
    private OnGoodsClickListener listener;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears, then copies every element of list in order, and notifies observers so visible cells
     * are rebuilt; an empty list empties the view.
     */
    public void setGoodsList(List<RoomMessages2.GoodsBundle> list) {
        goodsList.clear();
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular bundle
        // and changes meaning when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_prop_layout, parent, false);
            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.iconView = convertView.findViewById(R.id.iv_img);
            holder.privilegeView = convertView.findViewById(R.id.tv_privige);
            holder.priceView = convertView.findViewById(R.id.tv_price);
            holder.levelView = convertView.findViewById(R.id.tv_level);
            holder.rootLayout = convertView.findViewById(R.id.rootView);
            holder.goldIcon = convertView.findViewById(R.id.gold);
            holder.heartIcon = convertView.findViewById(R.id.heart);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RoomMessages2.GoodsBundle bundle = goodsList.get(position);
        List<RoomMessages2.GoodsItem> goodsItems = Arrays.asList(bundle.goods);
        RoomMessages2.GoodsItem item = null;
        // An empty goods array skips the search and leaves item null, taking the cleared-cell path
        // below.
        if (goodsItems.size() > 0) {
            item = findIndexGoods(goodsItems);
        }
        // A bundle with no isIndex item is returned with its text, icon and click listeners cleared.
        if (item == null) {
            holder.titleView.setText("");
            holder.privilegeView.setText("");
            holder.goldIcon.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.GONE);
            holder.heartIcon.setVisibility(View.GONE);
            holder.levelView.setVisibility(View.GONE);
            holder.iconView.setImageDrawable(null);
            holder.iconView.setOnClickListener(null);
            holder.rootLayout.setOnClickListener(null);
            return convertView;
        }
        holder.titleView.setText(item.goodsName);
        // A gold price of 0 or less hides both the coin icon and the number; e.g. goldPrice 50
        // shows "50", while goldPrice 0 hides both.
        if (item.goldPrice > 0) {
            holder.goldIcon.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText(String.valueOf(item.goldPrice));
        } else {
            holder.goldIcon.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.GONE);
            holder.priceView.setText(String.valueOf(item.goldPrice));
        }
        // Same rule for the experience price, which drives the heart icon and the level text.
        if (item.expPrice > 0) {
            holder.heartIcon.setVisibility(View.VISIBLE);
            holder.levelView.setVisibility(View.VISIBLE);
            holder.levelView.setText(String.valueOf(item.expPrice));
        } else {
            holder.heartIcon.setVisibility(View.GONE);
            holder.levelView.setVisibility(View.GONE);
            holder.levelView.setText(String.valueOf(item.expPrice));
        }
        // Applied on every bind, so a recycled cell always ends with 12 sp italic sans-serif price
        // texts.
        holder.priceView.setTextSize(12);
        holder.levelView.setTextSize(12);
        holder.priceView.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        holder.levelView.getPaint().setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
        // The icon is loaded only when the gift catalogue has an entry for the bundle id, narrowed
        // to int. Otherwise the image view is left empty.
        holder.iconView.setImageDrawable(null);
        if (ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift((int) bundle.goodsId) != null) {
            String giftIcon = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift((int) bundle.goodsId).getGiftIcon();
            if (!TextUtils.isEmpty(giftIcon)) {
                loadGiftIcon(holder, giftIcon);
            }
        }
        // listener is read when the click happens, so a listener set after binding still receives
        // it; with none set the tap does nothing.
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoodsClick(bundle);
                }
            }
        });
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoodsClick(bundle);
                }
            }
        });

        // Type 3000 gets a fixed text; any other type formats shop_low_limit_intimate_firend with
        // the relationship name found for type2.
        if (item.type == 3000) {
            holder.privilegeView.setText("无购买限制");
        } else {
            // When the intimate service has no style for type2, the meownest_friend string is used
            // as the name instead.
            RoomMessages2.RoomStyle intimate = ServiceHelper.getService(IntimateService2.class).getIntimateByType(item.type2);
            holder.privilegeView.setText(context.getString(R.string.shop_low_limit_intimate_firend, (
                    intimate != null) ? intimate.name : context.getString(R.string.meownest_friend)));
        }
        return convertView;
    }

    /**
     * Linear scan returning the first item whose isIndex flag is set, or null when none is; later
     * flagged items are ignored.
     */
    private RoomMessages2.GoodsItem findIndexGoods(List<RoomMessages2.GoodsItem> goodsItems) {
        Iterator<RoomMessages2.GoodsItem> iterator = goodsItems.iterator();
        while (iterator.hasNext()) {
            RoomMessages2.GoodsItem item = iterator.next();
            if (item.isIndex) {
                return item;
            }
        }
        return null;
    }

    private void loadGiftIcon(ViewHolder viewHolder, String giftIcon) {
        IconLoader.loadAvatarWithDefault(context, giftIcon, viewHolder.iconView, false);
    }


    /**
     * Caches the cell's child views after the first findViewById pass so recycled cells skip the
     * lookups.
     */
    public static class ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public TextView privilegeView;
        private TextView priceView;
        private TextView levelView;
        private LinearLayout rootLayout;
        private ImageView goldIcon;
        private ImageView heartIcon;
    }


    /**
     * Receives the whole bundle rather than the displayed item, so handlers choose among its goods
     * themselves.
     */
    public interface OnGoodsClickListener {
        void onGoodsClick(RoomMessages2.GoodsBundle bundle);
    }
}
