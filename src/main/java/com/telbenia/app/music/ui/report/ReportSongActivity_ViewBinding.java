/*
 * Connects ReportSongActivity's annotated fields and click method to the views of a layout. The
 * constructor finds each required view by id and casts it, and fails when a view is missing or has
 * another type. Clicks on the commit view go to onViewClicked through a debouncing listener.
 * unbind clears the fields and that listener, and it can succeed only once.
 */
package com.telbenia.app.music.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.music.R;

public class ReportSongActivity_ViewBinding implements Unbinder {
    private ReportSongActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View commitView;

    public ReportSongActivity_ViewBinding(final ReportSongActivity target, View source) {
        this.target = target;

        View view;
        target.mRvReportContentList = Utils.findRequiredViewAsType(source, R.id.rv_report_content_list, "field 'mRvReportContentList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.music_report_song_commit, "field 'mMusicReportSongCommit' and method 'onViewClicked'");
        target.mMusicReportSongCommit = Utils.castView(view, R.id.music_report_song_commit, "field 'mMusicReportSongCommit'", TextView.class);
        commitView = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap does not send two reports.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mMusicBg = Utils.findRequiredViewAsType(source, R.id.img_report_bg, "field 'mMusicBg'", ImageView.class);
    }

    public void unbind() {
        ReportSongActivity target = this.target;
        if(target == null) {
            // The first unbind sets target to null, so any later call ends here and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRvReportContentList = null;
            target.mMusicReportSongCommit = null;
            target.mMusicBg = null;

            commitView.setOnClickListener(null);
            commitView = null;
        }
    }
}
