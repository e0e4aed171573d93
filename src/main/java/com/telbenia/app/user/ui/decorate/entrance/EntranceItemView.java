/*
 * A list-item view for one entrance decoration: it inflates its layout into itself, and bindData
 * fills in the preview image, name, remaining time and in-use state from a configuration and the
 * user's matching effect. An expired effect is covered and shown as not in use regardless of its
 * flag. Child views are found once and cached by id for the view's lifetime.
 */
package com.telbenia.app.user.ui.decorate.entrance;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.modules.user.R;

import com.dalsarel.image2.ImageLoaderHolder;

import app.room.EffectGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class EntranceItemView extends FrameLayout {
   /**
    * Id-to-view cache, never cleared, because the children belong to this view and persist with
    * it.
    */
   private HashMap viewCache;

   public EntranceItemView(Context context) {
      this(context, (AttributeSet)null);
   }

   public EntranceItemView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public EntranceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // With attachToRoot set to true, the layout's views become direct children of this
      // FrameLayout, which is where getCachedView searches.
      LayoutInflater.from(context).inflate(R.layout.item_entrance_show, this, true);
   }

   /**
    * Uses the same unit thresholds as the header's version, but the list's string resources: 90000
    * s gives 1 day, 7500 s gives 2 hours 5 minutes, and 59 s gives 0 minutes.
    */
   private final String formatRemain(long remain) {
      String text;
      if (remain > (long)86400) {
         text = this.getContext().getString(R.string.remain_days, new Object[]{Long.valueOf(remain / (long)(24 * 60 * 60))});
         Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026 remain / (24 * 60 * 60))");
      } else if (remain > (long)3600) {
         text = this.getContext().getString(R.string.remain_day_hour, new Object[]{Long.valueOf(remain / (long)3600), Long.valueOf(remain % (long)(60 * 60) / (long)60)});
         Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026 remain % (60 * 60) / 60)");
      } else {
         text = this.getContext().getString(R.string.remain_minute, new Object[]{Long.valueOf(remain / (long)60)});
         Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026in_minute, remain / (60))");
      }

      return text;
   }

   public final void bindData(EffectGroup.EffectConfig effectConfig, EffectGroup.Effect effect) {
      Intrinsics.checkParameterIsNotNull(effectConfig, "effectConfig");
      Intrinsics.checkParameterIsNotNull(effect, "effect");
      ImageLoaderHolder.getInstance().loadSizedImage((ImageView)this.getCachedView(R.id.ivBg), 6, R.drawable.default_loadfail, effectConfig.url);
      // The cover, and the remaining-time colour just below, are reset first, so a view bound
      // again does not keep the look of an expired or in-use item bound earlier.
      View cover = this.getCachedView(R.id.timeoutCover);
      Intrinsics.checkExpressionValueIsNotNull(cover, "timeoutCover");
      cover.setVisibility(View.GONE);
      TextView textView = (TextView)this.getCachedView(R.id.tvName);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tvName");
      textView.setText(effectConfig.name);
      int endTime = effect.endTime;
      boolean isUse = effect.isUse;
      ((TextView)this.getCachedView(R.id.tvRemain)).setTextColor(Color.parseColor("#c4c2bd"));
      // an end time of -1 means the decoration never expires
      if (endTime == -1) {
         textView = (TextView)this.getCachedView(R.id.tvRemain);
         Intrinsics.checkExpressionValueIsNotNull(textView, "tvRemain");
         textView.setText(this.getContext().getString(R.string.forever));
      } else {
         long now = System.currentTimeMillis() / (long)1000;
         // An effect is expired only when now is strictly past endTime; endTime equal to now takes
         // the remaining branch and reads as 0 minutes.
         if (now > (long)endTime) {
            textView = (TextView)this.getCachedView(R.id.tvRemain);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvRemain");
            textView.setText(this.getContext().getString(R.string.invalid));
            cover = this.getCachedView(R.id.timeoutCover);
            Intrinsics.checkExpressionValueIsNotNull(cover, "timeoutCover");
            cover.setVisibility(View.VISIBLE);
            // An expired effect is displayed as not in use even when its flag is set.
            isUse = false;
         } else {
            textView = (TextView)this.getCachedView(R.id.tvRemain);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvRemain");
            textView.setText(this.formatRemain((long)endTime - now));
         }
      }

      // The check mark and the label both reflect isUse through their selected state.
      cover = this.getCachedView(R.id.cbUsingState);
      Intrinsics.checkExpressionValueIsNotNull(cover, "cbUsingState");
      cover.setSelected(isUse);
      textView = (TextView)this.getCachedView(R.id.use_state);
      Intrinsics.checkExpressionValueIsNotNull(textView, "use_state");
      textView.setSelected(isUse);
      // The two labels are hard-coded text rather than string resources, so they do not follow the
      // device locale.
      if (isUse) {
         ((TextView)this.getCachedView(R.id.tvRemain)).setTextColor(Color.parseColor("#B09EFF"));
         textView = (TextView)this.getCachedView(R.id.use_state);
         Intrinsics.checkExpressionValueIsNotNull(textView, "use_state");
         textView.setText("使用中");
      } else {
         textView = (TextView)this.getCachedView(R.id.use_state);
         Intrinsics.checkExpressionValueIsNotNull(textView, "use_state");
         textView.setText("使用");
      }

   }

   /**
    * A null lookup is stored, but since it reads back as a miss it is simply retried on the next
    * call.
    */
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view;
      if ((view = cached) == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
