/*
 * Shows one player's skill listings in a RecyclerView. createItemViewHolder inflates a row through
 * inflateHolder, and onBindViewHolder hands the row to bindSkill. bindSkill takes the name, price
 * and icon from the gift config that OrderCenter's setting manager holds for the item's skillId.
 * It also shows a level badge coloured from the matching GiftLevel. Rows are recycled, so
 * bindSkill must reset every view it may have changed for an earlier item. The ViewHolder binds
 * its views with ButterKnife and exposes them through getters.
 */
package com.telbenia.app.order.ui.zone;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.util.ColorUtil;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.button.GradientButton;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.util.DensityUtil;

import app.room.GameMessages2;

public final class ZoneSkillAdapter extends SimpleRecyclerAdapter {
    private int smallSize;
    private int largeSize;

    public ZoneSkillAdapter(Context context) {
        super(context);
        this.smallSize = DensityUtil.dip2px(context, 21.0f);
        this.largeSize = DensityUtil.dip2px(context, 41.0f);
    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        Context context;
        // Falls back to the adapter's own context when there is no parent or the parent has no
        // context.
        if (parent == null || (context = parent.getContext()) == null) {
            context = this.context;
        }
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params in the row's XML are applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.order_item_zone_skill, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindSkill(ViewHolder viewHolder, int position) {
        // These two resets come first because the holder may still show state from another item.
        // Without them, a row that last showed a priceType 2 item would keep its badge.
        viewHolder.getSkillPreferentialBtn().setVisibility(View.GONE);
        viewHolder.getSkillOldPriceTv().setVisibility(View.GONE);
        // A null item leaves the row with only the two resets above applied.
        GameMessages2.SkillBillInfo skillBillInfo = (GameMessages2.SkillBillInfo) getItem(position);
        if (skillBillInfo != null) {
            // The order count is formatted into the order_counts string as an Integer argument.
            viewHolder.getSkillCountTv().setText(this.context.getString(R.string.order_counts, Integer.valueOf(skillBillInfo.orderNum)));
            // Name, price and icon come from the gift config for skillId. Without a config, those
            // views are cleared and the icon shows the loading placeholder.
            GameMessages2.GiftConfig giftConfig = SC.get(OrderCenter.class).getSettingMgr().getSettingItem(skillBillInfo.skillId);
            if (giftConfig != null) {
                viewHolder.getSkillNameTv().setText(giftConfig.name);
                // priceType 2 shows the preferential badge and colours the price with COLOR_T7.
                // Any other value keeps the badge hidden from the reset and uses the gold colour.
                // For example, priceType 1 gives a gold price and no badge.
                if (skillBillInfo.priceType == 2) {
                    viewHolder.getSkillPreferentialBtn().setVisibility(View.VISIBLE);
                    TextView skillPriceTv = viewHolder.getSkillPriceTv();
                    skillPriceTv.setTextColor(ColorUtil.getColor2(R.color.COLOR_T7));
                } else {
                    viewHolder.getSkillPriceTv().setTextColor(ColorUtil.getColor2(R.color.color_order_gold));
                }
                TextView skillPriceTv = viewHolder.getSkillPriceTv();
                Context context = this.context;
                int lowestPriceRes = R.string.order_skill_lowest_price;
                Object[] args = new Object[1];
                // The price is looked up by both skillId and priceType, so the same skill can show
                // a different price for each type. It fills the single argument of
                // order_skill_lowest_price.
                args[0] = SC.get(OrderCenter.class).getSettingMgr().getSettingValue(skillBillInfo.skillId, skillBillInfo.priceType);
                skillPriceTv.setText(context.getString(lowestPriceRes, args));
                // The icon path goes through ImageUrls.buildImageUrl, and the loading drawable is
                // shown until the image arrives.
                ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(viewHolder.getSkillLogo(), ImageUrls.buildImageUrl(giftConfig.iconUrl), R.drawable.common_order_icon_skill_loading);
            } else {
                viewHolder.getSkillNameTv().setText("");
                viewHolder.getSkillPriceTv().setText("");
                viewHolder.getSkillLogo().setImageResource(R.drawable.common_order_icon_skill_loading);
            }
            // levelId is narrowed to int for the lookup.
            GameMessages2.GiftLevel giftLevel = SC.get(OrderCenter.class).getSettingMgr().getSettingOption(skillBillInfo.skillId, (int) skillBillInfo.levelId);
            // The badge is hidden when there is no level option or when the option's name is
            // empty. It is shown only when a name exists to display.
            if (giftLevel == null) {
                viewHolder.getSkillLevelBtn().setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(giftLevel.name)) {
                viewHolder.getSkillLevelBtn().setVisibility(View.GONE);
            } else {
                viewHolder.getSkillLevelBtn().setVisibility(View.VISIBLE);
                viewHolder.getSkillLevelBtn().setText(giftLevel.name);
                GradientButton skillLevelBtn = viewHolder.getSkillLevelBtn();
                // The corner radius of 3 dp is converted to pixels for the current display.
                skillLevelBtn.setRadius(DisplayUtils.INSTANCE.dp2px(this.context, 3.0f));
                int borderColor = ColorUtil.parseColor(giftLevel.borderColor, R.color.color_3E9AFF);
                // A one-entry list keyed on state_enabled, so the enabled badge is filled with the
                // colour parsed from the level's borderColor.
                viewHolder.getSkillLevelBtn().setBackgroundColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{borderColor}));
                // The text colour comes from the level's textColor string, with the white colour
                // resource also passed to parseColor.
                viewHolder.getSkillLevelBtn().setTextColor(ColorUtil.parseColor(giftLevel.textColor, R.color.white));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindSkill((ViewHolder) viewHolder, position);
    }

    /**
     * The fields are public because the binding class assigns them directly; bindSkill reads them
     * only through the getters below.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.zone_skill_bg_view)
        public View mBgView;
        @BindView(R.id.zone_price_container_ll)
        public LinearLayout mPriceContainerLl;
        @BindView(R.id.zone_skill_count_tv)
        public TextView mSkillCountTv;
        @BindView(R.id.zone_skill_level_btn)
        public GradientButton mSkillLevelBtn;
        @BindView(R.id.zone_skill_icon_iv)
        public ImageView mSkillLogo;
        @BindView(R.id.zone_skill_name_tv)
        public TextView mSkillNameTv;
        @BindView(R.id.zone_skill_old_price_tv)
        public TextView mSkillOldPriceTv;
        @BindView(R.id.zone_preferential_btn)
        public GradientButton mSkillPreferentialBtn;
        @BindView(R.id.zone_skill_price_tv)
        public TextView mSkillPriceTv;

        public ViewHolder(View view) {
            super(view);
            // Binding must happen before the next lines: mSkillOldPriceTv is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, this.itemView);
            // Paint.setFlags replaces the whole flag set rather than adding to it, so
            // strike-through (16) is added to the existing flags.
            TextPaint paint = this.mSkillOldPriceTv.getPaint();
            // Strike through the old price
            paint.setFlags(paint.getFlags() | 16);
        }

        public final ImageView getSkillLogo() {
            return this.mSkillLogo;
        }

        public final TextView getSkillNameTv() {
            return this.mSkillNameTv;
        }

        public final TextView getSkillCountTv() {
            return this.mSkillCountTv;
        }

        public final GradientButton getSkillPreferentialBtn() {
            return this.mSkillPreferentialBtn;
        }

        public final TextView getSkillPriceTv() {
            return this.mSkillPriceTv;
        }

        public final TextView getSkillOldPriceTv() {
            return this.mSkillOldPriceTv;
        }

        public final GradientButton getSkillLevelBtn() {
            return this.mSkillLevelBtn;
        }
    }
}
