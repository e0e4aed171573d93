/*
 * Horizontal strip of skill labels. The adapter inflates one item layout per GiftConfig in items
 * and styles it with the config's name, its text color and a rounded background in its border
 * color. A spacing decoration adds a fixed gap after each label, and setSkillIds empties the list
 * and asks the adapter to redraw.
 */
package com.telbenia.app.widgets.orderskill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.R;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.room.GameMessages2.GiftConfig;

public final class SkillTextView extends RecyclerView {
     /**
      * The adapter reads this list directly, so any change must be followed by a notify call for
      * the RecyclerView to redraw.
      */
     private final List<GiftConfig> items;
     private final SkillAdapter adapter;

     public SkillTextView(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
          
          this.items = (List)(new ArrayList());
          this.adapter = new SkillAdapter();
          // Items run left to right, not reversed.
          this.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
          this.addItemDecoration(new SkillSpacingDecoration());
          this.setAdapter(this.adapter);
     }

     public SkillTextView(Context context) {
          this(context, null, 0);
     }

     public SkillTextView(Context context, AttributeSet attrs) {
          this(context, attrs, 0);
     }

     public final void setSkillIds( List<Integer> skillIds) {
          this.items.clear();
          this.adapter.notifyDataSetChanged();
     }

     private final String normalizeColor(String color) {
          // Null or empty colors fall back to grey #AFAFAF, so Color.parseColor is not handed an
          // empty string.
          return !TextUtils.isEmpty(color) ? color : "#AFAFAF";
     }

     private final GradientDrawable createBackground(Context context, String color) {
          GradientDrawable gd = new GradientDrawable();
          // A 3 dp corner radius, converted to pixels for the current density.
          gd.setCornerRadius(DensityUtil.dp2px(context, 3.0F));
          // Color.parseColor throws IllegalArgumentException for text that is not a recognized
          // color.
          gd.setColor(Color.parseColor(color));
          return gd;
     }

     public final class SkillViewHolder extends RecyclerView.ViewHolder {
          public SkillViewHolder( View itemView) {
               super(itemView);
          }
     }

     public final class SkillAdapter extends RecyclerView.Adapter {
         @Override
          public SkillViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
               View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_order_skill_text_view, parent, false);
               return new SkillViewHolder(itemView);
          }

         @Override
          public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
               SkillViewHolder viewHolder = (SkillViewHolder) holder;
               GiftConfig config = items.get(position);
               // Styling applies only when the inflated item root is a TextView; any other root is
               // left as inflated.
               if (viewHolder.itemView instanceof TextView) {
                    TextView itemView = (TextView) viewHolder.itemView;
                    itemView.setTextColor(Color.parseColor(normalizeColor(config.textCheckedColor)));
                    itemView.setBackground(createBackground(itemView.getContext(), normalizeColor(config.borderCheckedColor)));
                    itemView.setText(config.name);
               }
          }

         @Override
          public int getItemCount() {
               return items.size();
          }
     }

     public final class SkillSpacingDecoration extends RecyclerView.ItemDecoration {
         @Override
          public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
               // Only the right edge gets a 5 dp gap, so the last label also has trailing space.
               outRect.set(0, 0, DensityUtil.dp2px(parent.getContext(), 5.0F), 0);
               
          }
     }
}
