/*
 * Binds a list of store assets to list rows. Each row shows the asset's icon, its name, a count
 * taken from the bag service, and either a price with a gold icon or an explanation text. Rows are
 * recycled through a ViewHolder kept in the view tag, so every getView call resets each field it
 * touches. A single selected position, set from outside, decides which row gets the highlighted
 * background.
 */
package com.telbenia.app.user.ui.mall;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.user.R;
import com.telbenia.telbenia.service.bag.BagApi;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RewardProtos;

import java.util.List;

public class BijouAdapter extends BaseAdapter {
    private Context context;
    private List<RewardProtos.StoreAsset> items;
    /**
     * -1 means nothing has been picked yet; in that state getView highlights row 0 instead.
     */
    private int selectedPosition = -1;

    public BijouAdapter(Context context, List<RewardProtos.StoreAsset> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an item's id changes whenever its position in the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.user_item_mall_bijou, null);
            holder.nameText = view.findViewById(R.id.tv_bijou_name);
            holder.priceText = view.findViewById(R.id.tv_bijou_price);
            holder.numText = view.findViewById(R.id.tv_num);
            holder.bgLayout = view.findViewById(R.id.ll_bg);
            holder.bijouIcon = view.findViewById(R.id.iv_bijou);
            holder.goldIcon = view.findViewById(R.id.iv_bijou_glod);
            holder.imgView = view.findViewById(R.id.iv_img);
            // The layout's own colours are captured once per inflated row, so a recycled row can
            // restore them after it showed an item with a custom colour.
            holder.nameDefaultColors = holder.nameText.getTextColors();
            holder.numDefaultColors = holder.numText.getTextColors();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RewardProtos.StoreAsset item = items.get(i);
        IconLoader.loadLoadingImage(context, item.assetImage, holder.bijouIcon, false);
        holder.nameText.setText(item.assetName);
        // An empty colour keeps the layout's default text colours.
        holder.nameText.setTextColor(holder.nameDefaultColors);
        holder.numText.setTextColor(holder.numDefaultColors);
        if (!TextUtils.isEmpty(item.numColor)) {
            // If parsing fails on the name, nothing changes and both views keep the defaults set
            // above; the same string is parsed twice, so the second call cannot fail on its own.
            try {
                holder.nameText.setTextColor(Color.parseColor(item.numColor));
                holder.numText.setTextColor(Color.parseColor(item.numColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int size = ServiceHelper.getService(BagApi.class).getBagItemNum(item.assetId);
        // A count of 0 hides the badge but keeps its space; a count of 3 shows as X3.
        if (size != 0) {
            holder.numText.setVisibility(View.VISIBLE);
            holder.numText.setText("X" + size);
        } else {
            holder.numText.setVisibility(View.INVISIBLE);
        }

        // Only active == 1 shows the gold icon and the price; any other value shows the
        // explanation text instead.
        if (item.active == 1) {
            holder.goldIcon.setVisibility(View.VISIBLE);
            holder.priceText.setText(item.price + "");
        } else {
            holder.goldIcon.setVisibility(View.GONE);
            holder.priceText.setText(item.assetExplain + "");
        }
        // Example: with no selection, row 0 is highlighted; after setSelectedPosition(2), only row
        // 2 is.
        if (i == 0 && selectedPosition == -1) {
            holder.imgView.setBackgroundResource(R.drawable.shop_bg_1_select);
        } else if (i == selectedPosition) {
            holder.imgView.setBackgroundResource(R.drawable.shop_bg_1_select);
        } else {
            holder.imgView.setBackgroundResource(R.drawable.me_store_goods_noselect_bg);
        }
        return view;
    }
    /**
     * Only stores the index; rows change when the list next calls getView, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
    final class ViewHolder {

        LinearLayout bgLayout;
        TextView nameText;
        TextView priceText;
        TextView numText;
        ImageView bijouIcon;
        ImageView goldIcon;
        ImageView imgView;
        ColorStateList nameDefaultColors;
        ColorStateList numDefaultColors;
    }

}
