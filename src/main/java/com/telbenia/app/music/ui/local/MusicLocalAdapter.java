/*
 * Shows each song from the list the activity passes to setItems as a row with its album and artist
 * and an add button. Rows are read through the base adapter's getItem. When MusicUtils.isLocal
 * accepts the song, the add button only shows a toast. Any other song is posted as a SongEvent
 * with the code 6 on the core event bus, and a second toast confirms it was added to the playlist.
 */
package com.telbenia.app.music.ui.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.SongEvent;
import com.telbenia.app.music.R;
import com.telbenia.app.music.ui.adapter.MusicUtils;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.ToastUtil;

public class MusicLocalAdapter extends SimpleRecyclerAdapter {
    public MusicLocalAdapter(Context context) {
        super(context);
    }

    public LocalMusicViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout parameters but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.music_local_item, parent, false);
        return new LocalMusicViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever returns LocalMusicViewHolder
        // instances.
        bindHolder((LocalMusicViewHolder)holder, position);
    }

    public void bindHolder(LocalMusicViewHolder holder, int position) {
        // The click listener is replaced on every bind and captures this position's song, so a
        // recycled row never posts the song it showed before.
        final Music music = (Music) getItem(position);
        holder.nameTv.setText(music.getAlbum());
        holder.creatorTv.setText(music.getArtist());

        holder.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MusicUtils.isLocal(music)){
                    ToastUtil.showToast(context.getResources().getString(R.string.music_has_add));
                    return;
                }else{
                    CoreEvents.post(new SongEvent(music, 6));
                    ToastUtil.showToast(context.getResources().getString(R.string.music_has_add_plalist));
                }

            }
        });
    }

    /**
     * Finds the row's views once per inflated row, so binding does not search the layout again.
     */
    static class LocalMusicViewHolder extends RecyclerView.ViewHolder {
        ImageView coverIv;
        TextView nameTv;
        TextView creatorTv;
        ImageView addIv;

        public LocalMusicViewHolder(View itemView) {
            super(itemView);

            coverIv = itemView.findViewById(R.id.local_music_img);
            nameTv = itemView.findViewById(R.id.local_music_name_tv);
            creatorTv = itemView.findViewById(R.id.local_music_creater_tv);
            addIv = itemView.findViewById(R.id.local_music_add_iv);
        }

    }
}
