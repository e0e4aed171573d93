/*
 * Lets the user pick a reason and report a song whose id arrives in the launching intent. findView
 * binds the annotated views with ButterKnife, and setView reads the id and sets up the reason
 * adapter. Each resume has the presenter show the ReportReasons texts. The commit button sends the
 * report through the presenter, and the outcome comes back later through showResult, which shows a
 * toast and closes the screen.
 */
package com.telbenia.app.music.ui.report;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.activity.ActivityConfig;
import com.telbenia.app.activitys.BaseServiceActivity;
import com.telbenia.app.music.R;
import com.telbenia.app.music.ui.adapter.ReportAdapter;
import com.telbenia.app.music.ui.adapter.RoomBgUtils;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.List;

public class ReportSongActivity extends BaseServiceActivity implements ReportSongView {
    @BindView(R.id.rv_report_content_list)
    RecyclerView mRvReportContentList;
    @BindView(R.id.music_report_song_commit)
    TextView mMusicReportSongCommit;
    @BindView(R.id.img_report_bg)
    ImageView mMusicBg;
    /**
     * Holds the intent extra, or -1 when the extra is absent; it stays 0 when there is no intent
     * at all.
     */
    int songId;
    ReportAdapter reasonAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.music_activity_report_song;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityConfig activityConfig = new ActivityConfig();
        activityConfig.name = getString(R.string.music_song_report_reason);


        activityConfig.type = R.color.color_4D0E0E0B;
        activityConfig.status = R.drawable.back_icon;
        setToolBar(R.id.toolbar, activityConfig);
        ActivityStatusBar.setLightStatusBar(this);

    }

    @Override
    public void setView() {
        Intent intent = getIntent();
        if (intent != null) {
            songId = intent.getIntExtra("musisc_player_song_id", -1);
        }
        // The adapter and the layout manager are built with the application context, not with this
        // activity.
        reasonAdapter = new ReportAdapter(BaseApp.getContext());
        mRvReportContentList.setAdapter(reasonAdapter);
        mRvReportContentList.setLayoutManager(new LinearLayoutManager(BaseApp.getContext()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ReportSongPresenter) getPresenter()).refreshReasons();
        RoomBgUtils.loadRoomBackground(mMusicBg);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void showReasons(List<String> reasons) {
        reasonAdapter.clear();
        reasonAdapter.setItems(reasons);
        reasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(String result) {
        ToastUtil.showToast(result);
        // The screen closes both after a success and after a failure message.
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected ReportSongPresenter newPresenter() {
        return new ReportSongPresenter();
    }

    @OnClick(R.id.music_report_song_commit)
    public void onViewClicked(View view) {
        // The id check keeps any other view routed to this method from sending a report.
        if (view.getId() == R.id.music_report_song_commit) {
            // Any exception from reading the selection or from the report call becomes a toast
            // with its message, and the screen stays open.
            try {
                ((ReportSongPresenter) getPresenter()).reportSong(songId, reasonAdapter.getSelectedContent());
            } catch (Exception e) {
                ToastUtil.showToast(e.getMessage());
            }
        }
    }
}
