/*
 * Shows one decoration as a list cell. The constructor inflates the item layout into the view
 * itself, and bindDecorate then fills the image, name, validity text and use state from an
 * EffectConfig and an Effect. End times are in seconds, and -1 means the item never expires. An
 * expired item gets a cover and a label and is shown as not in use, whatever its flag says.
 * Remaining time is shown in days, hours and minutes, or minutes only, depending on how much is
 * left.
 */
package com.telbenia.app.user.ui.decorate.avatar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.room.EffectGroup.Effect;
import app.room.EffectGroup.EffectConfig;

import com.telbenia.app.modules.user.R;
import com.dalsarel.image2.ImageLoaderHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DecorateItemView extends FrameLayout {
    /**
     * Lazily created map from view id to found view, filled by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view;
        // A stored null also reads as a miss, so that id is looked up again.
        if ((view = (View)this._$_findViewCache.get(viewId)) == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    public final void bindDecorate(EffectConfig config, Effect effect) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        Intrinsics.checkParameterIsNotNull(effect, "effect");
        View invalidCover = _$_findCachedViewById(R.id.invalidCover);
        Intrinsics.checkExpressionValueIsNotNull(invalidCover, "invalidCover");
        // 8 is View.GONE. The cover is reset on every bind because a reused cell may still show it
        // from an expired item.
        invalidCover.setVisibility(8); // 遮罩默认隐藏

        // 图片
        ImageLoaderHolder.getInstance().loadUrl((ImageView) _$_findCachedViewById(R.id.imageView10), config.url);
        // 名字
        TextView textView15 = (TextView) _$_findCachedViewById(R.id.textView15);
        Intrinsics.checkExpressionValueIsNotNull(textView15, "textView15");
        textView15.setText(config.name);

        int endTime = effect.endTime;
        ((TextView)_$_findCachedViewById(R.id.tvValidTime)).setTextColor(Color.parseColor("#c4c2bd"));
        boolean isUse = effect.isUse;
        // 有效 有效到%d天 永久有效 无效
        long validTime_;
        if (endTime == -1) { // 永久有效
            TextView tvValidTime_ = (TextView)this._$_findCachedViewById(R.id.tvValidTime);
            Intrinsics.checkExpressionValueIsNotNull(tvValidTime_, "tvValidTime");
            tvValidTime_.setText(this.getContext().getString(R.string.forever));
        } else {
            // Converts to seconds so it can be compared with endTime.
            long currentTime_ = System.currentTimeMillis() / 1000;
            validTime_= endTime;
            // Only a strictly later time counts as expired. At exactly endTime the remaining time
            // is 0, which formatRemain shows as 0 minutes.
            if (currentTime_ > validTime_) {
                View invalidCover_ = this._$_findCachedViewById(R.id.invalidCover);
                Intrinsics.checkExpressionValueIsNotNull(invalidCover_, "invalidCover");
                invalidCover_.setVisibility(View.VISIBLE);
                TextView tvValidTime_ = (TextView)this._$_findCachedViewById(R.id.tvValidTime);
                Intrinsics.checkExpressionValueIsNotNull(tvValidTime_, "tvValidTime");
                tvValidTime_.setText(this.getContext().getString(R.string.invalid));
                // An expired item is never shown as in use, whatever the Effect says.
                isUse = false;
            } else {
                TextView tvValidTime_ = (TextView)this._$_findCachedViewById(R.id.tvValidTime);
                Intrinsics.checkExpressionValueIsNotNull(tvValidTime_, "tvValidTime");
                String remainText = formatRemain(validTime_ - currentTime_);
                tvValidTime_.setText(remainText);
            }
        }
        // 状态
        View cbUsingState = _$_findCachedViewById(R.id.cbUsingState);
        Intrinsics.checkExpressionValueIsNotNull(cbUsingState, "cbUsingState");
        // The selected state lets both views switch their state-dependent look.
        cbUsingState.setSelected(isUse);
        TextView use_state = (TextView)this._$_findCachedViewById(R.id.use_state);
        Intrinsics.checkExpressionValueIsNotNull(use_state, "use_state");
        use_state.setSelected(isUse);
        // In use: the validity text gets the highlight color and the label reads "in use".
        // Otherwise the label offers "use".
        if (isUse) {
            ((TextView)this._$_findCachedViewById(R.id.tvValidTime)).setTextColor(Color.parseColor("#B09EFF"));
            TextView useState = (TextView)this._$_findCachedViewById(R.id.use_state);
            Intrinsics.checkExpressionValueIsNotNull(useState, "use_state");
            useState.setText("使用中");
        } else {
            TextView use_state1 = (TextView)this._$_findCachedViewById(R.id.use_state);
            Intrinsics.checkExpressionValueIsNotNull(use_state1, "use_state");
            use_state1.setText("使用");
        }
    }

    /**
     * Turns a remaining time in seconds into text. All thresholds are strict and all divisions are
     * integer divisions, so remainders are dropped.
     */
    private String formatRemain(long remain) {
        long day = 60 * 60 * 24;
        String text;
        if (remain > day) {
            // More than a day left, for example 200000 s gives 200000 / 86400 = 2 days.
            text = this.getContext().getString(R.string.remain_days, remain / day);
            Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri… remain / (24 * 60 * 60))");
            return text;
        } else {
            long hour =  60 * 60;
            if (remain > hour) {
                // More than an hour left, shown as hours plus leftover minutes. For example, 5400
                // s gives 1 hour and (5400 % 3600) / 60 = 30 minutes. Exactly 86400 s lands here
                // as 24 hours and 0 minutes.
                text = this.getContext().getString(R.string.remain_day_hour, remain / hour, remain % hour / 60);
                Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri… remain % (60 * 60) / 60)");
                return text;
            } else {
                // One hour or less. For example, 90 s gives 1 minute, and exactly 3600 s gives 60
                // minutes.
                text = this.getContext().getString(R.string.remain_minute, remain / 60);
                Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri…in_minute, remain / (60))");
                return text;
            }
        }
    }

    public DecorateItemView(Context context) {
        // Every constructor funnels into the three-argument one, which inflates the layout.
        this(context, (AttributeSet)null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public DecorateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public DecorateItemView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Attaching to this view puts the layout's content directly inside this FrameLayout, so
        // lookups by id find it there.
        LayoutInflater.from(context).inflate(R.layout.item_avatar_decorator, this, true);
    }
}
