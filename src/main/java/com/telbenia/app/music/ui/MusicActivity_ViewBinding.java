/*
 * Binds MusicActivity's annotated fields to views found under the given root and sends clicks on
 * five views to its onViewClicked. The constructor looks up each view and fails if a required view
 * is missing or has the wrong type. It keeps the clickable views so that unbind can detach their
 * listeners. unbind clears the activity's fields and those listeners and may run only once.
 */
package com.telbenia.app.music.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.music.R;
import com.telbenia.app.music.player.MusicBottomPlayer;

public class MusicActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null means the bindings have already been cleared.
     */
    private MusicActivity target;

    /**
     * These five views are kept only so unbind can remove their click listeners.
     */
    private android.view.View backView;
    private android.view.View mysongTitleView;
    private android.view.View hotsongTitleView;
    private android.view.View moreView;
    private android.view.View searchView;

    public MusicActivity_ViewBinding(final MusicActivity target, android.view.View source) {
        this.target = target;

        android.view.View view;
        // findRequiredView throws if the id is not under source; the description string names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.btn_music_back, "field 'mBtnMusicBack' and method 'onViewClicked'");
        // castView checks that the view is an ImageView and fails with the field name if it is
        // not.
        target.mBtnMusicBack = Utils.castView(view, R.id.btn_music_back, "field 'mBtnMusicBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener drops clicks that come in quick succession before
        // forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_music_mysong_title, "field 'mTvMusicMysongTitle' and method 'onViewClicked'");
        target.mTvMusicMysongTitle = Utils.castView(view, R.id.tv_music_mysong_title, "field 'mTvMusicMysongTitle'", TextView.class);
        mysongTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The indicators are typed as plain View, so they need no cast and get no listener.
        target.mTvMusicMysongIndicator = Utils.findRequiredView(source, R.id.tv_music_mysong_indicator, "field 'mTvMusicMysongIndicator'");
        view = Utils.findRequiredView(source, R.id.tv_music_hotsong_title, "field 'mTvMusicHotsongTitle' and method 'onViewClicked'");
        target.mTvMusicHotsongTitle = Utils.castView(view, R.id.tv_music_hotsong_title, "field 'mTvMusicHotsongTitle'", TextView.class);
        hotsongTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvMusicHotsongIndicator = Utils.findRequiredView(source, R.id.tv_music_hotsong_indicator, "field 'mTvMusicHotsongIndicator'");
        view = Utils.findRequiredView(source, R.id.btn_music_more, "field 'mBtnMusicMore' and method 'onViewClicked'");
        target.mBtnMusicMore = Utils.castView(view, R.id.btn_music_more, "field 'mBtnMusicMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The container and bottom player are bound by type only; they are not clickable here.
        target.mRlMusicContainer = Utils.findRequiredViewAsType(source, R.id.rl_music_container, "field 'mRlMusicContainer'", FrameLayout.class);
        target.mMusicBottomPlayer = Utils.findRequiredViewAsType(source, R.id.bottom_music_player, "field 'mMusicBottomPlayer'", MusicBottomPlayer.class);
        // The search row has no field in the activity, only the click method, so the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable while its fields are cleared.
        MusicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the rest of the cleanup, so a second unbind call hits the
        // exception above.
        this.target = null;

        target.mBtnMusicBack = null;
        target.mTvMusicMysongTitle = null;
        target.mTvMusicMysongIndicator = null;
        target.mTvMusicHotsongTitle = null;
        target.mTvMusicHotsongIndicator = null;
        target.mBtnMusicMore = null;
        target.mRlMusicContainer = null;
        target.mMusicBottomPlayer = null;

        // Removing the listeners drops the anonymous listeners that still refer to the activity.
        backView.setOnClickListener(null);
        backView = null;
        mysongTitleView.setOnClickListener(null);
        mysongTitleView = null;
        hotsongTitleView.setOnClickListener(null);
        hotsongTitleView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        searchView.setOnClickListener(null);
        searchView = null;

    }
}
