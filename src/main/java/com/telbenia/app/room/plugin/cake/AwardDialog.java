/*
 * Shows the result of a cake reward in a centered dialog: the rocket config's icon on top, then
 * either an award panel or an empty panel. The award is fixed at construction and may be null.
 * onShowPrepare picks the panel and fills it by award type. Type 1 uses the effect service for the
 * name and image, type 2 uses the gift service, and type 3 uses a built-in diamond icon with the
 * amount. Both buttons only dismiss the dialog.
 */
package com.telbenia.app.room.plugin.cake;

import android.view.Gravity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.common.RoundImageView;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.service.RoomModuleService;
import com.telbenia.app.widgets.dialog.CenterDialogBase;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ServiceHelper;

import app.room.EffectGroup.EffectConfig;
import app.room.RocketMessages.GiftItem;
import app.room.RocketMessages.RocketConfig;

import kotlin.jvm.internal.Intrinsics;

public final class AwardDialog extends CenterDialogBase<AwardDialog> {
    /**
     * A null award shows the empty panel instead of the award panel.
     */
    private final GiftItem award;
    private View dialogView;

    public AwardDialog(GiftItem award, Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.award = award;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, and a ColorDrawable of 0 is fully
            // transparent, so no window frame or background shows around the content.
            window.setLayout(-1, -1);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public View createContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.cake_award_dialog, null);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "LayoutInflater.from(cont….cake_award_dialog, null)");
        this.dialogView = contentView;
        View view = this.dialogView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return view;
    }

    @Override
    public void onShowPrepare() {
        // The content takes 72% of the width, and touches outside the dialog do not dismiss it.
        setWidthRatio(0.72f);
        setCanceledOnTouchOutside(false);
        ((Button) findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AwardDialog.this.dismiss();
            }
        });
        ((Button) findViewById(R.id.btnReceive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AwardDialog.this.dismiss();
            }
        });
        BaseService baseService = ServiceHelper.getBaseService(RoomModuleService.class);
        Intrinsics.checkExpressionValueIsNotNull(baseService, "SC.getImpl(RoomModuleService::class.java)");
        RocketConfig rocketConfig = ((RoomModuleService) baseService).getCakeManager().getRocketConfig();
        // Without a rocket config, the top icon keeps whatever the layout sets.
        if (rocketConfig != null) {
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder((ImageView) findViewById(R.id.ivTopIcon), ImageUrls.resourceUrl(rocketConfig.iconUrl), R.drawable.cake_icon_dialog_top);
        }
        // Only the panels are switched; no name or icon is filled.
        if (this.award == null) {
            LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
            Intrinsics.checkExpressionValueIsNotNull(llEmpty, "llEmpty");
            llEmpty.setVisibility(View.VISIBLE);
            LinearLayout llAward = (LinearLayout) findViewById(R.id.llAward);
            Intrinsics.checkExpressionValueIsNotNull(llAward, "llAward");
            llAward.setVisibility(View.GONE);
            return;
        }
        LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
        Intrinsics.checkExpressionValueIsNotNull(llEmpty, "llEmpty");
        llEmpty.setVisibility(View.GONE);
        LinearLayout llAward = (LinearLayout) findViewById(R.id.llAward);
        Intrinsics.checkExpressionValueIsNotNull(llAward, "llAward");
        llAward.setVisibility(View.VISIBLE);
        // 1 is an effect, 2 a gift and 3 diamonds; any other value falls back to the empty panel,
        // the same as a null award.
        int type = this.award.type;
        if (type == 1) {
            // The effect is looked up by the award's giftId, and its name and image fill the
            // shared name and icon views.
            EffectConfig effect = ServiceHelper.getService(EffectApi.class).getEffectById(this.award.giftId);
            TextView tvGiftName = (TextView) findViewById(R.id.tvGiftName);
            Intrinsics.checkExpressionValueIsNotNull(tvGiftName, "tvGiftName");
            tvGiftName.setText(effect.name);
            ImageLoaderHolder.getInstance().loadUrl((RoundImageView) findViewById(R.id.ivGiftIcon), ImageUrls.resourceUrl(effect.url));
        } else if (type == 2) {
            GiftsBean giftBean = ServiceHelper.getService(GiftService2.class).getIdGiftBean(this.award.giftId);
            TextView tvGiftName = (TextView) findViewById(R.id.tvGiftName);
            Intrinsics.checkExpressionValueIsNotNull(tvGiftName, "tvGiftName");
            // A missing gift throws here before the name is set.
            Intrinsics.checkExpressionValueIsNotNull(giftBean, "giftBean");
            tvGiftName.setText(giftBean.getName());
            ImageLoaderHolder.getInstance().loadUrl((RoundImageView) findViewById(R.id.ivGiftIcon), ImageUrls.resourceUrl(giftBean.getSmallAnimUrl()));
        } else if (type != 3) {
            LinearLayout fallbackEmpty = (LinearLayout) findViewById(R.id.llEmpty);
            Intrinsics.checkExpressionValueIsNotNull(fallbackEmpty, "llEmpty");
            fallbackEmpty.setVisibility(View.VISIBLE);
            LinearLayout fallbackAward = (LinearLayout) findViewById(R.id.llAward);
            Intrinsics.checkExpressionValueIsNotNull(fallbackAward, "llAward");
            fallbackAward.setVisibility(View.GONE);
        } else {
            TextView tvGiftName = (TextView) findViewById(R.id.tvGiftName);
            Intrinsics.checkExpressionValueIsNotNull(tvGiftName, "tvGiftName");
            // Example: amount 50 shows the label prefix followed by 50, with the built-in diamond
            // icon instead of a loaded image.
            tvGiftName.setText("钻石X" + this.award.amount);
            ((RoundImageView) findViewById(R.id.ivGiftIcon)).setImageResource(R.drawable.cake_award_icon_diamond);
        }
    }
}
