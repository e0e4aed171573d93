/*
 * Shows one entrance effect as a list item: bind fills the inflated layout from an effect's config
 * (image, name) and the user's owned-effect record (end time, use flag). From these it picks a
 * forever, expired or countdown remaining-time text and an in-use or unused state. Child views are
 * found through a per-instance id cache, so repeated binds reuse earlier lookups.
 */
package com.telbenia.app.user.ui.decorate.effect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class EntranceItemView extends FrameLayout {
    /**
     * Lazily created map from view id to the child found for it; the children belong to this
     * view's own inflated layout.
     */
    private HashMap cache;

    public EntranceItemView(Context context) {
        this(context, null);
    }

    public EntranceItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EntranceItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_entrance_show, this, true);
    }

    /**
     * The cover and the remaining-text colour (#c4c2bd) are reset first, so a view rebound with
     * another effect doesn't keep the previous effect's expired or in-use look.
     */
    public final void bind(app.room.EffectGroup.EffectConfig effectConfig, app.room.EffectGroup.Effect effect) {
        Intrinsics.checkParameterIsNotNull(effectConfig, "effectConfig");
        Intrinsics.checkParameterIsNotNull(effect, "effect");
        com.dalsarel.image2.ImageLoaderHolder.getInstance().loadSizedImage((ImageView) findCachedView(R.id.ivBg), 6, R.drawable.default_loadfail, effectConfig.url);
        View timeoutCover = findCachedView(R.id.timeoutCover);
        Intrinsics.checkExpressionValueIsNotNull(timeoutCover, "timeoutCover");
        timeoutCover.setVisibility(View.GONE);
        TextView nameView = (TextView) findCachedView(R.id.tvName);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "tvName");
        nameView.setText(effectConfig.name);
        int endTime = effect.endTime;
        boolean isUse = effect.isUse;
        ((TextView) findCachedView(R.id.tvRemain)).setTextColor(Color.parseColor("#c4c2bd"));
        // -1 marks an effect with no end time; any other value is compared in seconds with the
        // current epoch time.
        if (endTime == -1) {
            TextView remainView = (TextView) findCachedView(R.id.tvRemain);
            Intrinsics.checkExpressionValueIsNotNull(remainView, "tvRemain");
            remainView.setText(getContext().getString(R.string.forever));
        } else {
            long nowSeconds = System.currentTimeMillis() / ((long) 1000);
            long endTimeSeconds = (long) endTime;
            // An end time strictly before now counts as expired: the cover is shown and isUse is
            // cleared, so the item is drawn as unused whatever its flag says. For example, endTime
            // 1000 with now 1005 lands here, while endTime equal to now goes to the countdown with
            // 0 remaining.
            if (nowSeconds > endTimeSeconds) {
                TextView remainView = (TextView) findCachedView(R.id.tvRemain);
                Intrinsics.checkExpressionValueIsNotNull(remainView, "tvRemain");
                remainView.setText(getContext().getString(R.string.invalid));
                View coverView = findCachedView(R.id.timeoutCover);
                Intrinsics.checkExpressionValueIsNotNull(coverView, "timeoutCover");
                coverView.setVisibility(View.VISIBLE);
                isUse = false;
            } else {
                TextView remainView = (TextView) findCachedView(R.id.tvRemain);
                Intrinsics.checkExpressionValueIsNotNull(remainView, "tvRemain");
                remainView.setText(formatRemain(endTimeSeconds - nowSeconds));
            }
        }
        View usingStateView = findCachedView(R.id.cbUsingState);
        Intrinsics.checkExpressionValueIsNotNull(usingStateView, "cbUsingState");
        usingStateView.setSelected(isUse);
        TextView useStateView = (TextView) findCachedView(R.id.use_state);
        Intrinsics.checkExpressionValueIsNotNull(useStateView, "use_state");
        useStateView.setSelected(isUse);
        // Only an effect still in use gets the #B09EFF text and the first label; the return keeps
        // the other label from overwriting it.
        if (isUse) {
            ((TextView) findCachedView(R.id.tvRemain)).setTextColor(Color.parseColor("#B09EFF"));
            TextView usingLabel = (TextView) findCachedView(R.id.use_state);
            Intrinsics.checkExpressionValueIsNotNull(usingLabel, "use_state");
            usingLabel.setText("使用中");
            return;
        }
        TextView useLabel = (TextView) findCachedView(R.id.use_state);
        Intrinsics.checkExpressionValueIsNotNull(useLabel, "use_state");
        useLabel.setText("使用");
    }

    /**
     * The unit is chosen by strict thresholds: above a day gives whole days (90000 s gives 1),
     * above an hour gives hours plus leftover minutes (7260 s gives 2 and 1), otherwise whole
     * minutes. So 86400 s reads as 24 hours 0 minutes, and 3600 s reads as 60 minutes.
     */
    private final String formatRemain(long remain) {
        if (remain > 86400) {
            String text = getContext().getString(R.string.remain_days, Long.valueOf(remain / ((long) 86400)));
            Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri… remain / (24 * 60 * 60))");
            return text;
        } else if (remain > 3600) {
            String text = getContext().getString(R.string.remain_day_hour, Long.valueOf(remain / ((long) 3600)), Long.valueOf((remain % ((long) 3600)) / 60));
            Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri… remain % (60 * 60) / 60)");
            return text;
        } else {
            String text = getContext().getString(R.string.remain_minute, Long.valueOf(remain / 60));
            Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri…in_minute, remain / (60))");
            return text;
        }
    }

    /**
     * On a miss this searches the hierarchy and caches the result. A null result is also stored,
     * but it reads back as a miss, so that id is searched again on every call.
     */
    public View findCachedView(int id) {
        if (this.cache == null) {
            this.cache = new HashMap();
        }
        View view = (View) this.cache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.cache.put(Integer.valueOf(id), foundView);
        return foundView;
    }
}
