/*
 * Connects the header row of the star ranking list to its layout. The constructor looks up each of
 * the holder's view fields in the inflated row by resource id and stores the view in that field;
 * unbind later sets every one of those fields back to null. The constructor runs once, after the
 * row is inflated, and unbind may run at most once after it. The holder's fields are
 * package-visible, so this class can assign them directly.
 */
package com.telbenia.app.hall.rank.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.hall.R;

/**
 * Implements the ButterKnife Unbinder contract, so one instance owns the bindings of one header
 * holder from construction until unbind.
 */
public class StarAdapter$RankStarHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private StarAdapter.RankStarHeaderViewHolder target;

    /**
     * source is the inflated header view. Every lookup is required: if the layout lacks one of
     * these ids, or holds a view of another class under it, the constructor throws, and the error
     * comes out of the holder's own ButterKnife.bind call. The quoted text names the field in that
     * error message.
     */
    public StarAdapter$RankStarHeaderViewHolder_ViewBinding(StarAdapter.RankStarHeaderViewHolder target, View source) {
        this.target = target;
        // The field name and the id differ here: iv_bottom_bg reads the view with id iv_bottom, so
        // a search for one name will not find the other.
        target.iv_bottom_bg = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom_bg'", ImageView.class);
        target.iv_first_champion = Utils.findRequiredViewAsType(source, R.id.iv_first_champion, "field 'iv_first_champion'", ImageView.class);
        target.iv_first_head = Utils.findRequiredViewAsType(source, R.id.iv_first_head, "field 'iv_first_head'", ImageView.class);
        target.fl_first_online = Utils.findRequiredViewAsType(source, R.id.fl_first_online, "field 'fl_first_online'", FrameLayout.class);
        target.iv_first_online = Utils.findRequiredViewAsType(source, R.id.iv_first_online, "field 'iv_first_online'", ImageView.class);
        target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
        target.iv_first_type = Utils.findRequiredViewAsType(source, R.id.iv_first_type, "field 'iv_first_type'", ImageView.class);
        target.iv_second_champion = Utils.findRequiredViewAsType(source, R.id.iv_second_champion, "field 'iv_second_champion'", ImageView.class);
        target.iv_second_head = Utils.findRequiredViewAsType(source, R.id.iv_second_head, "field 'iv_second_head'", ImageView.class);
        target.fl_second_online = Utils.findRequiredViewAsType(source, R.id.fl_second_online, "field 'fl_second_online'", FrameLayout.class);
        target.iv_second_online = Utils.findRequiredViewAsType(source, R.id.iv_second_online, "field 'iv_second_online'", ImageView.class);
        target.tv_second_name = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tv_second_name'", TextView.class);
        target.iv_second_type = Utils.findRequiredViewAsType(source, R.id.iv_second_type, "field 'iv_second_type'", ImageView.class);
        target.iv_third_champion = Utils.findRequiredViewAsType(source, R.id.iv_third_champion, "field 'iv_third_champion'", ImageView.class);
        target.iv_third_head = Utils.findRequiredViewAsType(source, R.id.iv_third_head, "field 'iv_third_head'", ImageView.class);
        target.fl_third_online = Utils.findRequiredViewAsType(source, R.id.fl_third_online, "field 'fl_third_online'", FrameLayout.class);
        target.iv_third_online = Utils.findRequiredViewAsType(source, R.id.iv_third_online, "field 'iv_third_online'", ImageView.class);
        target.tv_third_name = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tv_third_name'", TextView.class);
        target.iv_third_type = Utils.findRequiredViewAsType(source, R.id.iv_third_type, "field 'iv_third_type'", ImageView.class);
        // The value rows and their text views are looked up in the order second, first, third.
        // This order has no effect, since each lookup reads a distinct id.
        target.ll_second_value = Utils.findRequiredViewAsType(source, R.id.ll_second_value, "field 'll_second_value'", LinearLayout.class);
        target.tv_second_value = Utils.findRequiredViewAsType(source, R.id.tv_second_value, "field 'tv_second_value'", TextView.class);
        target.ll_first_value = Utils.findRequiredViewAsType(source, R.id.ll_first_value, "field 'll_first_value'", LinearLayout.class);
        target.tv_first_value = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'tv_first_value'", TextView.class);
        target.ll_third_value = Utils.findRequiredViewAsType(source, R.id.ll_third_value, "field 'll_third_value'", LinearLayout.class);
        target.tv_third_value = Utils.findRequiredViewAsType(source, R.id.tv_third_value, "field 'tv_third_value'", TextView.class);
        target.iv_first_head_frame = Utils.findRequiredViewAsType(source, R.id.iv_first_head_frame, "field 'iv_first_head_frame'", ImageView.class);
        target.iv_second_head_frame = Utils.findRequiredViewAsType(source, R.id.iv_second_head_frame, "field 'iv_second_head_frame'", ImageView.class);
        target.iv_third_head_frame = Utils.findRequiredViewAsType(source, R.id.iv_third_head_frame, "field 'iv_third_head_frame'", ImageView.class);
    }

    @Override
    public void unbind() {
        StarAdapter.RankStarHeaderViewHolder target = this.target;
        // The first unbind nulls this.target, so any later call lands here and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference to the holder first; the local copy is used for the
        // clearing below.
        this.target = null;
        // Nulling every view field releases the holder's references to the row's views. Code that
        // touches these fields after unbind gets a NullPointerException.
        target.iv_bottom_bg = null;
        target.iv_first_champion = null;
        target.iv_first_head = null;
        target.fl_first_online = null;
        target.iv_first_online = null;
        target.tv_first_name = null;
        target.iv_first_type = null;
        target.iv_second_champion = null;
        target.iv_second_head = null;
        target.fl_second_online = null;
        target.iv_second_online = null;
        target.tv_second_name = null;
        target.iv_second_type = null;
        target.iv_third_champion = null;
        target.iv_third_head = null;
        target.fl_third_online = null;
        target.iv_third_online = null;
        target.tv_third_name = null;
        target.iv_third_type = null;
        target.ll_second_value = null;
        target.tv_second_value = null;
        target.ll_first_value = null;
        target.tv_first_value = null;
        target.ll_third_value = null;
        target.tv_third_value = null;
        target.iv_first_head_frame = null;
        target.iv_second_head_frame = null;
        target.iv_third_head_frame = null;
    }
}
