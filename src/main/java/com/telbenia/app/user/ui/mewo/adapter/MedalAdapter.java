/*
 * Binds one medal row per EffectBean item: the icon is loaded with Glide, the name view is sized
 * to fit the name, and the time view shows either a permanent label or a remaining-day count. The
 * day count comes from remainingDays, which compares the medal's end time in seconds against
 * NetworkTime.now().
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.effect.bean.EffectBean;
import com.telbenia.app.modules.user.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvenix.core.network.NetworkTime;

public final class MedalAdapter extends BaseUserAdapter<EffectBean> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null item leaves the recycled row as it was; nothing in it is rebound.
        EffectBean effectBean = getItem(position);
        if (effectBean != null) {
            ImageView imageView = holder.itemView.findViewById(R.id.iv_medal_image);
            TextView nameView = holder.itemView.findViewById(R.id.tv_medal_name);
            TextView timeView = holder.itemView.findViewById(R.id.tv_medal_time);
            // The disk cache is turned off, so each bind fetches the icon from memory or the
            // network.
            Glide.with(this.context).load(effectBean.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The text size is cast to int before multiplying, so fractions are dropped. For
            // example, a 36.5 px size gives 36, and a 4-character name gives a width of 144 px.
            layoutParams.width = (int) nameView.getTextSize() * effectBean.getName().length();
            nameView.setLayoutParams(layoutParams);
            nameView.setText(effectBean.getName());
            // These two end-time values count as permanent. They skip the countdown, and the time
            // view gets the forever string instead.
            if (effectBean.getEndTime() == 2147443200L || effectBean.getEndTime() == -1) {
                timeView.setText(this.context.getString(R.string.medal_forever));
                return;
            }
            // One day is added to the truncated result, so a medal with less than a full day left
            // still shows 1 rather than 0.
            timeView.setText(this.context.getString(R.string.medal_endtime, Long.valueOf(remainingDays(effectBean.getEndTime()) + 1)));
        }
    }

    // Whole days from now until the given end time in seconds
    private final long remainingDays(long endTime) {
        // NetworkTime.now() is treated as milliseconds, since it is divided by 1000. Integer
        // division truncates at each step. For example, an end time 90000 s ahead gives 1500 min,
        // then 25 h, then 1 day.
        return (((endTime - (NetworkTime.now() / 1000)) / ((long) 60)) / ((long) 60)) / ((long) 24);
    }

    public MedalAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, long type) {
        super(context, layoutHelper, layoutId, count, type);
    }
}
