/*
 * Lists Music items with their name, artist, size and uploader or "local" label, and shows one row
 * control at a time: play, pause, download or download progress. A row is highlighted as current
 * when its song id matches MusicConfig's and its file exists. Play and pause go through the
 * MusicPlayer service, and downloads go through MusicDownloader. Download callbacks find the row
 * again by adapter position in the attached RecyclerView and post SongEvents on completion. Each
 * holder attach registers the adapter on CoreEvents and installs the item click listener used for
 * playback.
 */
package com.telbenia.app.music.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.MusicConfig;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.telbenia.service.music.SongEvent;
import com.telbenia.app.music.R;
import com.telbenia.app.music.download.MusicDownloader;
import com.telbenia.app.music.util.MusicMetadataReader;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.progressbar.DonutProgress;
import com.dalsarel.data.FileData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.MetaDataUtils;
import com.galdador.downloadcenter.task.DownloadListener;
import com.galdador.downloadcenter.task.DownloadTask;

import java.text.DecimalFormat;

public class MusicSongAdapter extends SimpleRecyclerAdapter {


    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Passed along in the SongEvent posted when a download completes.
     */
    public boolean autoPlay = true;
    /**
     * Set to the position of the current song each time that row is bound, and -1 until then; no
     * code here sets it back.
     */
    public int playingPosition = -1;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        return createSongHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSong((SongViewHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHolder((SongViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((SongViewHolder) holder);
    }

    public MusicSongAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public SongViewHolder createSongHolder(ViewGroup parent, int type) {
        // Inflates with the inherited context field rather than mContext.
        View view = LayoutInflater.from(context).inflate(R.layout.music_mysong_item, parent, false);
        return new SongViewHolder(view);
    }

    /**
     * Runs on every holder attach, so the registration and the click listener are repeated each
     * time. The listener plays a song only if its file exists, then rebinds every row so the
     * highlight and controls follow the new current song.
     */
    public void attachHolder(final SongViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        CoreEvents.register(this);
        setItemClickListener(new ItemClickListener<Music>() {
            @Override
            public void onItemClick(Music music, int position, View view) {
                if (FileData.isFileExist(music.getPath())) {
                    ServiceHelper.getService(MusicPlayer.class).play(music);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so getHolder can find rows by position during download callbacks.
        this.recyclerView = recyclerView;
    }

    public void detachHolder(SongViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        CoreEvents.removeSticky(this);
    }

    public void bindSong(final SongViewHolder holder, final int position) {
        final Music music = (Music) items.get(position);
        holder.nameView.setText(music.getAlbum());
        holder.singerView.setText(music.getArtist());
        // Example: a size of 3,500,000 bytes is shown as "3.3MB" by formatSize.
        holder.sizeView.setText(formatSize((int) music.getSize()));
        // Uploaded songs show an "uploaded by" line built from a format string and hide the local
        // label; other songs show the local label.
        if (music.getUploader() != null) {
            holder.localView.setVisibility(View.GONE);
            holder.uploaderView.setVisibility(View.VISIBLE);
            holder.uploaderView.setText(String.format(
                    MetaDataUtils.getStringResource(context, R.string.music_uploader),
                    music.getUploader()));
        } else {
            holder.localView.setVisibility(View.VISIBLE);
            holder.uploaderView.setVisibility(View.GONE);
        }

        // A row counts as the current song only when its id matches the configured song and its
        // file is on disk.
        if (music.getSongId() == MusicConfig.getInstance().getSongId()
            // 歌曲存在
            && FileData.isFileExist(music.getPath())) {
            holder.selectView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.COLOR_DT10));
            playingPosition = position;

            // The player's state decides the control: pause while playing, play otherwise.
            if (ServiceHelper.getService(MusicPlayer.class)
                    .getMusicContext().isPlaying()) {
                showOnly(holder, holder.pauseView);
            } else if (FileData.isFileExist(music.getPath())) {
                showOnly(holder, holder.playView);
            }
        } else {
            holder.selectView.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.COLOR_DT1));

            if (FileData.isFileExist(music.getPath())) {
                showOnly(holder, holder.playView);
            }
        }


        // A missing file overrides any earlier choice, so every row without a file shows the
        // download button.
        if (!FileData.isFileExist(music.getPath())) {
            showOnly(holder, holder.downloadView);
        }

        // Listeners are set again on each bind so they capture this holder and position.
        holder.pauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceHelper.getService(MusicPlayer.class).pause();
                showOnly(holder, holder.playView);
                CoreEvents.post(new PlayerEvent.Resumed());
            }
        });

        holder.playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resume applies only when the player is not idle and this row is the configured
                // song; otherwise the item click listener starts playback, with its own file
                // check. The listener is installed in attachHolder, which runs before a row can be
                // tapped. Either way, the pause button is shown.
                if (!ServiceHelper.getService(MusicPlayer.class).getMusicContext().isIDLE()
                        && MusicConfig.getInstance().getSongId() == music.getSongId()) {
                    //重复播放暂停的歌曲
                    ServiceHelper.getService(MusicPlayer.class).resume();
                } else {
                    //点击歌曲播放
                    itemClickListener.onItemClick(music, position, holder.itemView);
                }
                showOnly(holder, holder.pauseView);
                CoreEvents.post(new PlayerEvent.Resumed());
            }
        });

        holder.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始下载
                downloadSong(position);
                // The progress ring is shown at once, before the first progress callback arrives.
                showOnly(holder, holder.progressLayout);
            }
        });

    }


    public void showOnly(SongViewHolder holder, View view) {
        // Every caller passes one of these four views, so exactly one control is visible
        // afterwards.
        holder.playView.setVisibility(View.GONE);
        holder.pauseView.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.GONE);
        holder.downloadView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        // each control's word lies over it in its frame and shows and hides with it
        for (View control : new View[]{holder.playView, holder.pauseView, holder.downloadView}) {
            ((ViewGroup) control.getParent()).getChildAt(1).setVisibility(control.getVisibility());
        }
    }

    /**
     * Integer division picks the largest unit that fits at least once, and float division formats
     * one decimal. For example, 1536 gives 1536/1024 = 1, so the result is "1.5KB"; 1023 gives
     * "1023B"; zero or negative sizes fall through to bytes.
     */
    public String formatSize(int size) {
        DecimalFormat df = new DecimalFormat("0.0");
        if (size / (1024 * 1024 * 1024) >= 1) {
            return df.format(((float) size) / (1024 * 1024 * 1024)) + "GB";
        } else if (size / (1024 * 1024) >= 1) {
            return df.format(((float) size) / (1024 * 1024)) + "MB";
        } else if (size / 1024 >= 1) {
            return df.format(((float) size) / 1024) + "KB";
        } else {
            return size + "B";
        }


    }


    /**
     * Looks up each row view once, when the holder is created.
     */
    public static class SongViewHolder extends RecyclerView.ViewHolder {

        public TextView selectView;
        public TextView nameView;
        public TextView singerView;
        public TextView uploaderView;

        public TextView sizeView;
        public TextView localView;

        public ImageView downloadView;
        public ImageView pauseView;
        public ImageView playView;

        public RelativeLayout progressLayout;
        public DonutProgress progressView;


        public SongViewHolder(View itemView) {
            super(itemView);
            selectView = itemView.findViewById(R.id.tv_select);
            nameView = itemView.findViewById(R.id.tv_song_name);
            singerView = itemView.findViewById(R.id.tv_songer);
            uploaderView = itemView.findViewById(R.id.tv_song_uploader);
            sizeView = itemView.findViewById(R.id.tv_song_size);
            localView = itemView.findViewById(R.id.tv_song_local);
            downloadView = itemView.findViewById(R.id.iv_download);
            pauseView = itemView.findViewById(R.id.iv_player_pasue);
            playView = itemView.findViewById(R.id.iv_player_play);
            progressLayout = itemView.findViewById(R.id.progress_down_rl);
            progressView = itemView.findViewById(R.id.iv_progress_down);



        }
    }

    public int getPageCount() {
        // Ceiling division into pages of 20: 41 items give (41+19)/20 = 3 pages, 40 give 2, and 0
        // give 0.
        return (getItems().size() + 20 - 1) / 20;
    }

    /**
     * Download callbacks look the row up again by the captured position, so they update it only
     * while it is laid out. A scrolled-off row is skipped and shows the right state when it is
     * next bound. The music context keeps the download from onStart until it completes or fails.
     */
    public void downloadSong(final int position) {
        final Music music = (Music) getItem(position);
        //进行异步下载

        MusicDownloader.getInstance().download(music, new DownloadListener() {
            @Override
            public void onComplete(DownloadTask task) {
                // On completion, the song is taken out of the download list, the player's music
                // list is updated and the new file path is stored.
                ServiceHelper.getService(MusicPlayer.class).getMusicContext().removeDownload(music.getSongId());
                ServiceHelper.getService(MusicPlayer.class).updateMyMusic(music.getSongId());
                music.setPath(task.getFilePath());
                try {
                    // If the duration cannot be read, the failure is only logged and the song
                    // keeps its old duration.
                    int duration = MusicMetadataReader.parse(task.getFilePath()).getDuration();
                    music.setDuration(duration);
                } catch (Exception e) {
                    Logger.e("MusicAdapter", "download complete but get music duration fail!!");
                }
                if (getHolder(position) != null) {
                    showOnly(getHolder(position), getHolder(position).playView);
                }
                // Two SongEvents follow, codes 6 and then 7; only the first carries the song and
                // the autoPlay flag.
                CoreEvents.post(new SongEvent(music, 6, autoPlay));
                CoreEvents.post(new SongEvent(7));
            }

            @Override
            public void onProgressChange(DownloadTask task, long totalSize, long progress) {
                Logger.debug("MusicAdapter", "totalSizes=" + totalSize + ",curSize=" + progress + ",progress=" + (int) (progress * 100L / totalSize));
                if (getHolder(position) != null) {
                    showOnly(getHolder(position), getHolder(position).progressLayout);
                    // Percent as a float, for example 512 of 2048 bytes gives 25.0.
                    getHolder(position).progressView.setProgress(progress * 100.0F / totalSize);
                }

            }

            @Override
            public void onError(DownloadTask task, int errorCode, String erroMsg) {
                // On error, the download entry is removed and the row goes back to the download
                // button so the user can retry.
                ServiceHelper.getService(MusicPlayer.class).getMusicContext().removeDownload(music.getSongId());
                if (getHolder(position) != null) {
                    showOnly(getHolder(position), getHolder(position).downloadView);
                }
            }

            @Override
            public void onStart(DownloadTask task) {
                ServiceHelper.getService(MusicPlayer.class).getMusicContext().setDownload(music.getSongId(), music);
            }
        });
    }

    private SongViewHolder getHolder(int position) {
        // Returns null for a row that is not laid out; recyclerView must already be set by
        // onAttachedToRecyclerView.
        return (SongViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

}
