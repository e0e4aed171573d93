/*
 * Shows a list of RoomMessages3.ImageInfo entries in a RecyclerView and picks one of two row
 * layouts for each entry. getItemViewType chooses the type from the entry's imageId, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder loads a thumbnail with Glide
 * into image rows only. setItems replaces the whole list, and both holder types report taps on
 * their row to the one listener set with setOnItemClickListener, passing the tapped entry.
 */
package com.telbenia.app.room.home.chair.intimatechair.bgadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

public class IntimateImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read by position in every callback; setItems changes its contents in place and
     * nothing reassigns it.
     */
    private List<RoomMessages3.ImageInfo> items = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private IntimateImageAdapter.OnItemClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes from an entry with a positive imageId and gets the image layout; type 1
        // gets the text layout.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.room_intimate_image_item, parent, false);
            return new IntimateImageAdapter.IntimateImageHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.room_intimate_image_item_noe, parent, false);
            return new IntimateImageAdapter.IntimateTextHolder(v);
        } else {
            return null;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomMessages3.ImageInfo info = items.get(position);
        if (holder instanceof IntimateImageAdapter.IntimateImageHolder) {
            IntimateImageAdapter.IntimateImageHolder imageHolder = (IntimateImageAdapter.IntimateImageHolder) holder;
            // Errors thrown while starting the Glide request are printed and swallowed, so binding
            // continues for the other rows.
            try {
                // The URL is built from imageId by ImageUrls.friendShowMinUrl; centerCrop fills
                // the view and dontAnimate skips Glide's transition.
                com.bumptech.glide.Glide.with(imageHolder.imageView.getContext())
                        .load(ImageUrls.friendShowMinUrl(info.imageId)).centerCrop().dontAnimate().into(imageHolder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (holder instanceof IntimateImageAdapter.IntimateTextHolder) {
                IntimateImageAdapter.IntimateTextHolder textHolder = (IntimateImageAdapter.IntimateTextHolder) holder;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: imageId 42 gives type 0, an image row; an imageId of 0 or below gives type 1, a
        // text row.
        return this.items.get(position).imageId > 0L ? 0 : 1;
    }

    public void setItems(List<RoomMessages3.ImageInfo> items) {
        // The old size is read before clearing because notifyItemRangeRemoved needs the count of
        // rows that existed; for example, 5 old and 3 new entries report 5 removed and then 3
        // inserted, both starting at position 0.
        int originSize = this.items.size();
        this.items.clear();
        this.notifyItemRangeRemoved(0, originSize);
        this.items.addAll(items);
        this.notifyItemRangeInserted(0, this.items.size());
    }

    class IntimateImageHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public IntimateImageHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.room_iv_intimate_item_image);
            this.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is detached or its
                    // position is pending, so this check keeps items.get from being called with
                    // -1.
                    int pos = IntimateImageHolder.this.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && IntimateImageAdapter.this.clickListener != null) {
                        IntimateImageAdapter.this.clickListener
                                .onItemClick(IntimateImageAdapter.this.items
                                        .get(pos));
                    }

                }
            });
        }
    }

    class IntimateTextHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public IntimateTextHolder(View itemView) {
            super(itemView);
            this.textView = itemView
                    .findViewById(R.id.room_iv_intimate_item_textview);
            // Unlike the image row, the listener is on the whole row view, so a tap anywhere on a
            // text row is reported.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = IntimateTextHolder.this.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && IntimateImageAdapter.this.clickListener != null) {
                        IntimateImageAdapter.this.clickListener
                                .onItemClick(IntimateImageAdapter.this.items
                                        .get(pos));
                    }

                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnItemClickListener(IntimateImageAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RoomMessages3.ImageInfo info);
    }
}
