/*
 * Lists the purchase options of a theme, each showing a number with its unit or a permanent
 * marker, and tracks one selected row by position. The selection starts at position 0, so the
 * first option is selected until a row is tapped. A tap stores the new position, calls the
 * listener with no arguments and rebinds all rows. Callers read the choice through
 * getSelectedBean, which returns null when the position lies outside the current list.
 */
package com.telbenia.app.room.home.theme;

import android.app.Application;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.data.beans.RoomThemeShopBean;
import com.dalvenix.core.app.BaseApp;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RoomThemeBuyAdapter extends RecyclerView.Adapter {
    private final ArrayList<RoomThemeShopBean> items = new ArrayList<>();
    private OnRoomThemeBuySelectListener listener;
    /**
     * Index into items; starts at 0 and is not reset by setData.
     */
    private int selectedPosition;
    /**
     * Loaded once per adapter and applied to every time view.
     */
    private final Typeface typeface;

    public RoomThemeBuyAdapter() {
        // BaseApp.gContext must already be set when the adapter is built; createFromAsset throws
        // if fonts/DIN-MediumItalic.otf is missing from the assets.
        Application gContext = BaseApp.gContext;
        Intrinsics.checkExpressionValueIsNotNull(gContext, "BaseApp.gContext");
        this.typeface = Typeface.createFromAsset(gContext.getAssets(), "fonts/DIN-MediumItalic.otf");
    }

    public interface OnRoomThemeBuySelectListener {
        void onRoomThemeBuySelected();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BuyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public final RoomThemeShopBean getSelectedBean() {
        // Example: with three options and selectedPosition 1 this returns the second bean; after
        // setData with an empty list it returns null.
        if (this.selectedPosition < this.items.size()) {
            return this.items.get(this.selectedPosition);
        }
        return null;
    }

    /**
     * Keeps selectedPosition, so a shorter new list can leave getSelectedBean returning null until
     * a row is tapped.
     */
    public final void setData(List<RoomThemeShopBean> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    public BuyViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.room_theme_buy_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new BuyViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindHolder(BuyViewHolder buyViewHolder, final int position) {
        Intrinsics.checkParameterIsNotNull(buyViewHolder, "holder");
        boolean isSelected = true;
        // A row is selected when its bind position equals selectedPosition; setSelected only flips
        // each view's selected state, and how that looks depends on the layout's styling.
        if (position != this.selectedPosition) {
            isSelected = false;
        }
        buyViewHolder.getSelectBgView().setSelected(isSelected);
        buyViewHolder.getTimeView().setSelected(isSelected);
        buyViewHolder.getTimeView().setTypeface(this.typeface);
        buyViewHolder.getUnitView().setSelected(isSelected);
        buyViewHolder.getAlwaysView().setSelected(isSelected);
        RoomThemeShopBean roomThemeShopBean = this.items.get(position);
        // A count of -1 means the theme is permanent.
        if (roomThemeShopBean.getNum() == -1) {
            buyViewHolder.getTimeView().setText("");
            buyViewHolder.getUnitView().setText("");
            buyViewHolder.getAlwaysView().setVisibility(View.VISIBLE);
        } else {
            buyViewHolder.getTimeView().setText(String.valueOf(roomThemeShopBean.getNum()));
            buyViewHolder.getUnitView().setText(roomThemeShopBean.getUnit());
            buyViewHolder.getAlwaysView().setVisibility(View.GONE);
        }
        // The position is captured at bind time and stays in step with the list because every tap
        // rebinds all rows.
        buyViewHolder.getSelectBgView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedPosition is updated before the callback, so the callback can already
                // read the new choice through getSelectedBean.
                RoomThemeBuyAdapter.this.selectedPosition = position;
                RoomThemeBuyAdapter.OnRoomThemeBuySelectListener onRoomThemeBuySelectListener = RoomThemeBuyAdapter.this.listener;
                if (onRoomThemeBuySelectListener != null) {
                    onRoomThemeBuySelectListener.onRoomThemeBuySelected();
                }
                RoomThemeBuyAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces any earlier listener.
     */
    public final void setListener(OnRoomThemeBuySelectListener onRoomThemeBuySelectListener) {
        Intrinsics.checkParameterIsNotNull(onRoomThemeBuySelectListener, "onRoomThemeBuySelectListener");
        this.listener = onRoomThemeBuySelectListener;
    }

    /**
     * Caches the four row views found by id; the constructor throws if any of these ids is missing
     * from room_theme_buy_item.
     */
    public static final class BuyViewHolder extends RecyclerView.ViewHolder {
        private final TextView alwaysView;
        private final ImageView selectBgView;
        private final TextView timeView;
        private final TextView unitView;

        public final ImageView getSelectBgView() {
            return this.selectBgView;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }

        public final TextView getUnitView() {
            return this.unitView;
        }

        public final TextView getAlwaysView() {
            return this.alwaysView;
        }

        public BuyViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "item");
            View findViewById = view.findViewById(R.id.iv_select_bg);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "item.findViewById(R.id.iv_select_bg)");
            this.selectBgView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_time);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "item.findViewById(R.id.tv_time)");
            this.timeView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_unit);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "item.findViewById(R.id.tv_unit)");
            this.unitView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_always);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "item.findViewById(R.id.tv_always)");
            this.alwaysView = (TextView) findViewById4;
        }
    }
}
