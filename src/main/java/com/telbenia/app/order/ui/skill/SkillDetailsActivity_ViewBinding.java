/*
 * Binds the views of a skill details screen to fields of SkillDetailsActivity and routes six
 * clickable views to its handler methods, in the Butterknife Unbinder style. The constructor fills
 * every target field from the source view tree and keeps its own reference to each clickable view.
 * Later, unbind nulls those fields, detaches the click listeners and releases the activity. The
 * two calls must happen in that order, and unbind may run only once, because the cleared target
 * makes a second call throw.
 */
package com.telbenia.app.order.ui.skill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.common.RoundImageView;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.view.CollapsibleTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class SkillDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first by unbind; null means the bindings are already
     * released.
     */
    private SkillDetailsActivity target;
    /**
     * These six fields each hold a clickable view only so unbind can detach its listener; nothing
     * else reads them.
     */
    private View followView;
    private View photoView;
    private View backView;
    private View chatView;
    private View orderView;
    private View voiceBgView;

    /**
     * source is the root searched for every id; target receives the bound fields and the handler
     * calls.
     */
    public SkillDetailsActivity_ViewBinding(final SkillDetailsActivity target, View source) {
        this.target = target;
        // Each findRequired call throws IllegalStateException with the quoted description when the
        // id is absent from source or the view has the wrong type, so a layout that lacks any of
        // these views fails here rather than later.
        target.mPlayerHeadIv = Utils.findRequiredViewAsType(source, R.id.skill_player_head_iv, "field 'mPlayerHeadIv'", ImageView.class);
        target.mOrderLevelIv = Utils.findRequiredViewAsType(source, R.id.order_level_iv, "field 'mOrderLevelIv'", ImageView.class);
        target.mPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.skill_player_name_tv, "field 'mPlayerNameTv'", TextView.class);
        target.mOnlineView = Utils.findRequiredView(source, R.id.skill_online_view, "field 'mOnlineView'");
        // Clickable views are first found as a plain View, so the same instance can be cast into
        // the field and also stored for listener removal.
        View view = Utils.findRequiredView(source, R.id.skill_follow_tv, "field 'mFollowTv' and method 'onFollowClick'");
        // castView checks the type and fails with the quoted description if the view is not a
        // TextView.
        target.mFollowTv = Utils.castView(view, R.id.skill_follow_tv, "field 'mFollowTv'", TextView.class);
        this.followView = view;
        // The anonymous listener captures the final target, so this view keeps the activity
        // reachable until unbind removes the listener. Butterknife's debouncing base ignores
        // further clicks until its posted re-enable runs, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFollowClick();
            }
        });
        target.mSkillBottomRl = Utils.findRequiredViewAsType(source, R.id.skill_bottom_bar_rl, "field 'mSkillBottomRl'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.skill_details_photo_iv, "field 'mSkillDetailsPhotoIv' and method 'onPreviewBigPhoto'");
        target.mSkillDetailsPhotoIv = Utils.castView(view2, R.id.skill_details_photo_iv, "field 'mSkillDetailsPhotoIv'", RoundImageView.class);
        this.photoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPreviewBigPhoto();
            }
        });
        target.mSkillNameTv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'mSkillNameTv'", TextView.class);
        target.mSkillPriceTv = Utils.findRequiredViewAsType(source, R.id.skill_price_tv, "field 'mSkillPriceTv'", TextView.class);
        target.mSkillPreferentialBtn = Utils.findRequiredViewAsType(source, R.id.skill_preferential_btn, "field 'mSkillPreferentialBtn'", GradientButton.class);
        target.mSkillLevelLabelBtn = Utils.findRequiredViewAsType(source, R.id.zone_skill_level_btn, "field 'mSkillLevelLabelBtn'", GradientButton.class);
        target.mSkillCountTv = Utils.findRequiredViewAsType(source, R.id.skill_count_tv, "field 'mSkillCountTv'", TextView.class);
        target.mSkillVoicePlayIv = Utils.findRequiredViewAsType(source, R.id.skill_voice_play_iv, "field 'mSkillVoicePlayIv'", ImageView.class);
        target.mSkillVoiceTimeTv = Utils.findRequiredViewAsType(source, R.id.skill_voice_play_time_tv, "field 'mSkillVoiceTimeTv'", TextView.class);
        target.mSkillContentTv = Utils.findRequiredViewAsType(source, R.id.skill_content_tv, "field 'mSkillContentTv'", CollapsibleTextView.class);
        target.mSkillPhotoRv = Utils.findRequiredViewAsType(source, R.id.skill_photo_rv, "field 'mSkillPhotoRv'", RecyclerView.class);
        target.mSkillCommentTitleTv = Utils.findRequiredViewAsType(source, R.id.skill_comment_title_tv, "field 'mSkillCommentTitleTv'", TextView.class);
        target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.skill_comment_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
        target.mVoiceSvgaIv = Utils.findRequiredViewAsType(source, R.id.skill_voice_anim_svga, "field 'mVoiceSvgaIv'", SVGAImageView.class);
        // These four fields, like mOnlineView, take the found View directly with no cast, so any
        // view type in the layout is accepted.
        View view3 = Utils.findRequiredView(source, R.id.skill_back_iv, "field 'skill_back_iv' and method 'onBackClick'");
        target.skill_back_iv = view3;
        this.backView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.skill_chat_btn, "field 'skill_chat_btn' and method 'onChatClick'");
        target.skill_chat_btn = view4;
        this.chatView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChatClick();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.skill_order_btn, "field 'skill_order_btn' and method 'onOrderClick'");
        target.skill_order_btn = view5;
        this.orderView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOrderClick();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.skill_voice_bg_view, "field 'skill_voice_bg_view' and method 'onVoicePlay'");
        target.skill_voice_bg_view = view6;
        this.voiceBgView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onVoicePlay();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be nulled before the rest of the cleanup.
        SkillDetailsActivity target = this.target;
        if (target != null) {
            // Nulling target first makes any later unbind call take the throwing branch below.
            this.target = null;
            target.mPlayerHeadIv = null;
            target.mOrderLevelIv = null;
            target.mPlayerNameTv = null;
            target.mOnlineView = null;
            target.mFollowTv = null;
            target.mSkillBottomRl = null;
            target.mSkillDetailsPhotoIv = null;
            target.mSkillNameTv = null;
            target.mSkillPriceTv = null;
            target.mSkillPreferentialBtn = null;
            target.mSkillLevelLabelBtn = null;
            target.mSkillCountTv = null;
            target.mSkillVoicePlayIv = null;
            target.mSkillVoiceTimeTv = null;
            target.mSkillContentTv = null;
            target.mSkillPhotoRv = null;
            target.mSkillCommentTitleTv = null;
            target.mEmptyLl = null;
            target.mVoiceSvgaIv = null;
            target.skill_back_iv = null;
            target.skill_chat_btn = null;
            target.skill_order_btn = null;
            target.skill_voice_bg_view = null;
            // Removing the listeners drops the anonymous classes that hold the activity, so these
            // views no longer keep it reachable.
            this.followView.setOnClickListener(null);
            this.followView = null;
            this.photoView.setOnClickListener(null);
            this.photoView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.chatView.setOnClickListener(null);
            this.chatView = null;
            this.orderView.setOnClickListener(null);
            this.orderView = null;
            this.voiceBgView.setOnClickListener(null);
            this.voiceBgView = null;
            return;
        }
        // Reached when unbind runs a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
