/*
 * Drives a RecyclerView list of room themes in which row 0 is a fixed "no theme" entry and row n
 * shows the DecorateItem at index n - 1. setItems replaces the list and keeps the current
 * selection only when its decorate id is still present. A row click changes selectedItem through
 * selectItem, which tells the registered listener and then rebinds every row. Binding reads each
 * theme's display data from the player manager's theme config by decorate id, and showDescribe
 * picks whether the title shows usage or price state or the theme name. createHolder stores the
 * parent's context, which bindHolder later needs for strings and colors.
 */
package com.telbenia.app.room.home.theme;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.SC;

import app.room.RoomMessages3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RoomThemeAdapter extends RecyclerView.Adapter {
    /**
     * Captured from the parent in createHolder; bindHolder and the title helpers throw a
     * NullPointerException while it is still null, so a holder must be created before any row is
     * bound.
     */
    private Context context;
    /**
     * Theme entries in display order; index i is shown at adapter position i + 1.
     */
    private final ArrayList<RoomMessages3.DecorateItem> items = new ArrayList<>();
    /**
     * Optional; selectItem skips the callback when none is set.
     */
    private OnItemClickListener listener;
    /**
     * Null means the "no theme" row at position 0 is the selected one.
     */
    private RoomMessages3.DecorateItem selectedItem;
    /**
     * When true, titles show usage or price state; when false, they show the theme name. Defaults
     * to true.
     */
    private boolean showDescribe = true;

    public interface OnItemClickListener {
        void onItemClick(RoomMessages3.DecorateItem decorateItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ThemeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Takes effect only on the next bind, because it does not request a redraw.
     */
    public final void setShowDescribe(boolean showDescribe) {
        this.showDescribe = showDescribe;
    }

    /**
     * updateSelection runs before notifyDataSetChanged so rows bind against a selection already
     * matched to the new list; an empty list leaves only the "no theme" row and clears the
     * selection.
     */
    public final void setItems(List<RoomMessages3.DecorateItem> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.items.clear();
        this.items.addAll(data);
        updateSelection();
        notifyDataSetChanged();
    }

    // Keeps the selection only if an item with the same decorate id is still in the list.
    private final void updateSelection() {
        // The matching item from the new list replaces the old reference, so later binds compare
        // against the current object; a selection that vanished becomes null without calling the
        // listener.
        RoomMessages3.DecorateItem previousItem = this.selectedItem;
        RoomMessages3.DecorateItem matchingItem = null;
        if (previousItem != null) {
            Iterator<RoomMessages3.DecorateItem> iterator = this.items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                RoomMessages3.DecorateItem next = iterator.next();
                // If several items share a decorateId, the first one in list order is kept.
                if (next.decorateId == previousItem.decorateId) {
                    matchingItem = next;
                    break;
                }
            }
        }
        this.selectedItem = matchingItem;
    }

    public final RoomMessages3.DecorateItem getSelectedItem() {
        return this.selectedItem;
    }

    /**
     * Inflates item_room_theme without attaching it to the parent, as RecyclerView expects, and
     * records the parent's context for later binding.
     */
    public ThemeViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        this.context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_theme, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "view");
        return new ThemeViewHolder(itemView);
    }

    // Position 0 is the "no theme" entry, so the list is shifted by one.
    @Override
    public int getItemCount() {
        // Example: three items give four rows, and position 3 shows items.get(2); an empty list
        // still yields the single "no theme" row.
        return this.items.size() + 1;
    }

    /**
     * Binds one row and sets its click handler. The handler captures this bind's position, which
     * stays in step with the list because every change in this class rebinds all rows. The select
     * badge and the title color are set last, from selectedRef, for both kinds of row.
     */
    public void bindHolder(ThemeViewHolder themeViewHolder, final int position) {
        Intrinsics.checkParameterIsNotNull(themeViewHolder, "holder");
        themeViewHolder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping "no theme" clears an existing selection and does nothing otherwise, so
                // the listener only hears about real changes.
                if (position == 0) {
                    if (RoomThemeAdapter.this.getSelectedItem() != null) {
                        RoomThemeAdapter.this.selectItem(null);
                        return;
                    }
                    return;
                }
                RoomMessages3.DecorateItem selectedItem = RoomThemeAdapter.this.getSelectedItem();
                // Tapping a different theme, or any theme when none is selected, selects it;
                // tapping the theme that is already selected is ignored.
                if (selectedItem != null && selectedItem.decorateId != ((RoomMessages3.DecorateItem) RoomThemeAdapter.access$getItems$p(RoomThemeAdapter.this).get(position - 1)).decorateId) {
                    RoomThemeAdapter.this.selectItem((RoomMessages3.DecorateItem) RoomThemeAdapter.access$getItems$p(RoomThemeAdapter.this).get(position - 1));
                } else if (selectedItem == null) {
                    RoomThemeAdapter.this.selectItem((RoomMessages3.DecorateItem) RoomThemeAdapter.access$getItems$p(RoomThemeAdapter.this).get(position - 1));
                }
            }
        });
        // Holds whether this row is the selected one; both branches below set it before the shared
        // code at the end reads it.
        final Ref.BooleanRef selectedRef = new Ref.BooleanRef();
        if (position == 0) {
            selectedRef.element = this.selectedItem == null;
            themeViewHolder.getThemeImage().setImageResource(R.drawable.room_no_theme);
            themeViewHolder.getForegroundButton().setVisibility(View.GONE);
            themeViewHolder.getTipsButton().setVisibility(View.GONE);
            themeViewHolder.getSurplusTimeView().setVisibility(View.GONE);
            TextView titleView = themeViewHolder.getTitleView();
            if (this.context == null) {
                Intrinsics.throwNpe();
            }
            titleView.setText(this.context.getString(R.string.room_no_theme));
            themeViewHolder.getIconView().setVisibility(View.GONE);
        } else {
            RoomMessages3.DecorateItem decorateItem = this.items.get(position - 1);
            boolean matches = false;
            // Compared by decorateId rather than by object identity.
            if (this.selectedItem != null) {
                if (this.selectedItem.decorateId == decorateItem.decorateId) {
                    matches = true;
                }
                selectedRef.element = matches;
            } else {
                selectedRef.element = false;
            }
            // The theme's background image, description and name are looked up by decorateId in
            // the player manager's theme config, reached through the room service.
            Object roomService = SC.get(RoomServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
            RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) roomService).getRoomBasicMgr();
            Intrinsics.checkExpressionValueIsNotNull(roomBasicMgr, "SC.get(IRoomService::class.java).roomBasicMgr");
            RoomMessages3.DecorateInfo configItem = roomBasicMgr.getPlayerMgr().getThemeConfig().getDecorate(decorateItem.decorateId);
            // Image, tips and title are only set when a config entry exists for the id.
            if (configItem != null) {
                // The image address is built from smallBgUrl through ImageUrls.buildImageUrl, with
                // a dark placeholder drawable.
                ImageLoaderHolder.getInstance().loadSizedImage(themeViewHolder.getThemeImage(), 4, R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildImageUrl(configItem.smallBgUrl));
                // The tips badge appears only for a non-empty describe text.
                if (TextUtils.isEmpty(configItem.describe)) {
                    themeViewHolder.getTipsButton().setVisibility(View.GONE);
                } else {
                    themeViewHolder.getTipsButton().setVisibility(View.VISIBLE);
                    themeViewHolder.getTipsButton().setText(configItem.describe);
                }
                if (this.showDescribe) {
                    Intrinsics.checkExpressionValueIsNotNull(decorateItem, "it");
                    bindUsageState(decorateItem, themeViewHolder);
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(decorateItem, "it");
                    String name = configItem.name;
                    Intrinsics.checkExpressionValueIsNotNull(name, "configItem.name");
                    bindNameState(decorateItem, themeViewHolder, name);
                }
            }
            // The foreground badge shows only when remainTime is exactly 0; any other value hides
            // it.
            themeViewHolder.getForegroundButton().setVisibility(decorateItem.remainTime != 0 ? View.GONE : View.VISIBLE);
            // The surplus-time label shows rightSignString and hides when that text is null or
            // empty.
            if (TextUtils.isEmpty(decorateItem.rightSignString)) {
                themeViewHolder.getSurplusTimeView().setVisibility(View.GONE);
            } else {
                themeViewHolder.getSurplusTimeView().setVisibility(View.VISIBLE);
                themeViewHolder.getSurplusTimeView().setText(decorateItem.rightSignString);
            }
            Intrinsics.checkExpressionValueIsNotNull(decorateItem, "mData[position - 1].also\u2026          }\n            }");
        }
        // INVISIBLE rather than GONE keeps the badge's space in the layout whether or not the row
        // is selected.
        themeViewHolder.getSelectButton().setVisibility(selectedRef.element ? View.VISIBLE : View.INVISIBLE);
        TextView titleView = themeViewHolder.getTitleView();
        if (this.context == null) {
            Intrinsics.throwNpe();
        }
        // Selected rows use COLOR_DT10 for the title and other rows COLOR_DT3, chosen by
        // getColorRes.
        titleView.setTextColor(this.context.getResources().getColor(getColorRes(selectedRef.element)));
    }

    /**
     * Sets the title by priority: the "using" string when isUse is set, otherwise the price when
     * canBuy is set, otherwise the can-not-buy string. The price icon is shown only for a nonzero
     * price; for example, a first shop item priced 30 shows "30" with the icon, while a price of 0
     * or no shop items shows the free string.
     */
    private final void bindUsageState(RoomMessages3.DecorateItem decorateItem, ThemeViewHolder themeViewHolder) {
        if (decorateItem.isUse) {
            TextView titleView = themeViewHolder.getTitleView();
            if (this.context == null) {
                Intrinsics.throwNpe();
            }
            titleView.setText(this.context.getResources().getString(R.string.room_theme_using));
            themeViewHolder.getIconView().setVisibility(View.GONE);
        } else if (decorateItem.canBuy) {
            if (getPrice(decorateItem.shopItem) == 0) {
                themeViewHolder.getIconView().setVisibility(View.GONE);
                TextView titleView = themeViewHolder.getTitleView();
                if (this.context == null) {
                    Intrinsics.throwNpe();
                }
                titleView.setText(this.context.getString(R.string.room_theme_free));
                return;
            }
            themeViewHolder.getIconView().setVisibility(View.VISIBLE);
            themeViewHolder.getTitleView().setText(String.valueOf(getPrice(decorateItem.shopItem)));
        } else {
            TextView titleView = themeViewHolder.getTitleView();
            if (this.context == null) {
                Intrinsics.throwNpe();
            }
            titleView.setText(this.context.getResources().getString(R.string.room_theme_can_not_buy));
            themeViewHolder.getIconView().setVisibility(View.GONE);
        }
    }

    /**
     * Shows the "using" string for the theme in use and the config name otherwise; the price icon
     * is always hidden in this mode.
     */
    private final void bindNameState(RoomMessages3.DecorateItem decorateItem, ThemeViewHolder themeViewHolder, String name) {
        if (decorateItem.isUse) {
            TextView titleView = themeViewHolder.getTitleView();
            if (this.context == null) {
                Intrinsics.throwNpe();
            }
            titleView.setText(this.context.getResources().getString(R.string.room_theme_using));
        } else {
            themeViewHolder.getTitleView().setText(name);
        }
        themeViewHolder.getIconView().setVisibility(View.GONE);
    }

    private final int getColorRes(boolean selected) {
        return selected ? R.color.COLOR_DT10 : R.color.COLOR_DT3;
    }

    /**
     * Common path for click-driven selection changes: stores the item (null for "no theme"),
     * passes it to the listener, then rebinds every row so the badge and colors move.
     */
    private final void selectItem(RoomMessages3.DecorateItem decorateItem) {
        this.selectedItem = decorateItem;
        if (this.listener != null) {
            this.listener.onItemClick(decorateItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
        this.listener = onItemClickListener;
    }

    /**
     * Only the first shop item's price counts; a null or empty array, or a null first element,
     * gives 0, which bindUsageState shows as free.
     */
    private final int getPrice(RoomMessages3.ShopItem[] shopItems) {
        if (shopItems == null || shopItems.length == 0) {
            return 0;
        }
        RoomMessages3.ShopItem shopItem = shopItems[0];
        if (shopItem != null) {
            return shopItem.price;
        }
        return 0;
    }

    /**
     * Looks up each row view once in the constructor so that binding does not search the view
     * hierarchy again.
     */
    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final ConstraintLayout root;
        private final GradientButton selectButton;
        private final ImageView themeImage;
        private final ImageView iconView;
        private final GradientButton foregroundButton;
        private final GradientButton tipsButton;
        private final TextView surplusTimeView;
        private final TextView titleView;

        public final ConstraintLayout getRoot() {
            return this.root;
        }

        public final GradientButton getSelectButton() {
            return this.selectButton;
        }

        public final ImageView getThemeImage() {
            return this.themeImage;
        }

        public final GradientButton getForegroundButton() {
            return this.foregroundButton;
        }

        public final GradientButton getTipsButton() {
            return this.tipsButton;
        }

        public final TextView getSurplusTimeView() {
            return this.surplusTimeView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        /**
         * Each findViewById result is checked and throws if the id is missing from the layout; the
         * casts assume the layout's view types, for example that tv_title is a TextView.
         */
        public ThemeViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "item");
            this.itemView = view;
            View clRoot = this.itemView.findViewById(R.id.cl_root);
            Intrinsics.checkExpressionValueIsNotNull(clRoot, "item.findViewById(R.id.cl_root)");
            this.root = (ConstraintLayout) clRoot;
            View gbSelect = this.itemView.findViewById(R.id.gb_select);
            Intrinsics.checkExpressionValueIsNotNull(gbSelect, "item.findViewById(R.id.gb_select)");
            this.selectButton = (GradientButton) gbSelect;
            View ivTheme = this.itemView.findViewById(R.id.iv_theme);
            Intrinsics.checkExpressionValueIsNotNull(ivTheme, "item.findViewById(R.id.iv_theme)");
            this.themeImage = (ImageView) ivTheme;
            View gbForeground = this.itemView.findViewById(R.id.gb_foreground);
            Intrinsics.checkExpressionValueIsNotNull(gbForeground, "item.findViewById(R.id.gb_foreground)");
            this.foregroundButton = (GradientButton) gbForeground;
            View gbTips = this.itemView.findViewById(R.id.gb_tips);
            Intrinsics.checkExpressionValueIsNotNull(gbTips, "item.findViewById(R.id.gb_tips)");
            this.tipsButton = (GradientButton) gbTips;
            View gbSurplusTime = this.itemView.findViewById(R.id.gb_surplus_time);
            Intrinsics.checkExpressionValueIsNotNull(gbSurplusTime, "item.findViewById(R.id.gb_surplus_time)");
            this.surplusTimeView = (TextView) gbSurplusTime;
            View tvTitle = this.itemView.findViewById(R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(tvTitle, "item.findViewById(R.id.tv_title)");
            this.titleView = (TextView) tvTitle;
            View ivIcon = this.itemView.findViewById(R.id.iv_icon);
            Intrinsics.checkExpressionValueIsNotNull(ivIcon, "item.findViewById(R.id.iv_icon)");
            this.iconView = (ImageView) ivIcon;
        }
    }

    /**
     * Returns the adapter's own list rather than a copy; bindHolder's click handler reads it at
     * position - 1.
     */
    public static final ArrayList access$getItems$p(RoomThemeAdapter roomThemeAdapter) {
        return roomThemeAdapter.items;
    }
}
