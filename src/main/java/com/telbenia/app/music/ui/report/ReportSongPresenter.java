/*
 * Gives the report screen its reason list and forwards a report to the MusicPlayer service by song
 * id. The outcome arrives as a PlayerEvent.Report handled on the main thread. A success shows a
 * fixed reply text and a failure shows the event's message. A failure with an empty message shows
 * nothing, so the screen stays open.
 */
package com.telbenia.app.music.ui.report;

import android.text.TextUtils;

import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.app.music.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportSongPresenter extends BasePresenter<ReportSongView> {
    public void refreshReasons() {
        if (getView() == null)
            return;
        getView().showReasons(ReportReasons.reasons);
    }

    public void reportSong(int songId, String content) {
        ServiceHelper.getService(MusicPlayer.class).reportMusic(songId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSongCallback(PlayerEvent.Report report) {
        // A result that arrives after the view has detached is dropped.
        if (getView() == null)
            return;

        if (report.isSuccess()) {
           getView().showResult(BaseApp.getContext().getResources().getString(R.string.music_song_report_replay));
        } else if (!TextUtils.isEmpty(report.getMessage())) {
            getView().showResult(report.getMessage());
        }
    }
}
