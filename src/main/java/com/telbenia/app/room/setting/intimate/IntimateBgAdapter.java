/*
 * Lists the intimate backgrounds that the user shares with friends, for the dialog's RecyclerView.
 * The constructor copies the given ImageInfo list into the adapter's own list and stores the id of
 * the background in use. For each row, bindItem writes a shortened description, the time left and
 * a using badge, then loads the picture with Glide. Row clicks and preview clicks look up the item
 * by adapter position and pass it to the ItemActionListener set through setListener.
 */
package com.telbenia.app.room.setting.intimate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;
import com.dalvenix.core.util.DensityUtil;

import app.room.RoomMessages3.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class IntimateBgAdapter extends RecyclerView.Adapter<IntimateBgAdapter.ItemHolder> {
    /**
     * Null until setListener is called; clicks are ignored while it is null.
     */
    private ItemActionListener listener;
    private List<ImageInfo> items = new ArrayList<>();
    /**
     * Id of the background in use; a value of zero or below means no row is marked.
     */
    private long usingImageId;

    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView descText;
        private TextView leftTimeText;
        private TextView previewButton;
        private ImageView pictureView;
        private TextView usingText;

        public ItemHolder(View view) {
            super(view);
            this.descText = view.findViewById(R.id.room_tv_intimate_item_desc);
            this.leftTimeText = view.findViewById(R.id.room_tv_intimate_item_left_time);
            this.previewButton = view.findViewById(R.id.room_tv_intimate_item_preview);
            this.pictureView = view.findViewById(R.id.room_iv_intimate_item_picture);
            this.usingText = view.findViewById(R.id.room_tv_intimate_item_using);
            // Picture spans the dialog width (90% of the screen) minus 36dp, with a fixed aspect ratio
            int width = (int) (DensityUtil.getScreenWidth(this.pictureView.getContext()) * 0.9f
                    - DensityUtil.dip2px(this.pictureView.getContext(), 36.0f));
            // The cast requires the picture to sit directly in a FrameLayout in
            // room_intimate_bg_item. For example, a 1080px screen at density 3 gives a width of
            // 972 minus 108, which is 864px, and a height of 406px.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.pictureView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = (int) (((float) width) * 0.47f);
            this.pictureView.requestLayout();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so the item matches the row's current
                    // place in the list.
                    int adapterPosition = ItemHolder.this.getAdapterPosition();
                    if (IntimateBgAdapter.this.listener != null) {
                        IntimateBgAdapter.this.listener.onItemClick(IntimateBgAdapter.this.items.get(adapterPosition));
                    }
                }
            });
            this.previewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = ItemHolder.this.getAdapterPosition();
                    if (IntimateBgAdapter.this.listener != null) {
                        IntimateBgAdapter.this.listener.onPreviewClick(IntimateBgAdapter.this.items.get(adapterPosition));
                    }
                }
            });
        }
    }

    public interface ItemActionListener {
        void onItemClick(ImageInfo imageInfo);

        void onPreviewClick(ImageInfo imageInfo);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bindItem(holder, position);
    }

    public IntimateBgAdapter(List<ImageInfo> list, long currentImageId) {
        this.usingImageId = currentImageId;
        // Because the items are copied, later changes to the caller's list don't reach the
        // adapter, and no method here replaces them.
        this.items.clear();
        this.items.addAll(list);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself.
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.room_intimate_bg_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(ItemHolder itemHolder, int position) {
        ImageInfo imageInfo = this.items.get(position);
        String imageName = imageInfo.imageName;
        // An image name of six or more characters keeps its first six characters plus "...", so a
        // 12-character name is cut to six; a name of exactly six gets "..." with nothing removed.
        // Both names must be non-null, since length() is called on them.
        if (imageName.length() > 5) {
            imageName = imageName.substring(0, 6) + "...";
        }
        String friendName = imageInfo.friendName;
        // A friend name of five or more characters keeps its first five characters plus "...". The
        // line reads as the image name followed by a note that it is shared with that friend.
        if (friendName.length() > 4) {
            friendName = friendName.substring(0, 5) + "...";
        }
        itemHolder.descText.setText(imageName + "(与" + friendName + "共有)");
        String leftTime = formatLeftTime(imageInfo.expireAt);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("剩余时间");
        stringBuilder.append(leftTime);
        itemHolder.leftTimeText.setText(stringBuilder.toString());
        // The badge shows only when the in-use id is positive and equals this row's image id.
        if (this.usingImageId <= 0 || this.usingImageId != imageInfo.imageId) {
            itemHolder.usingText.setVisibility(View.GONE);
        } else {
            itemHolder.usingText.setVisibility(View.VISIBLE);
        }
        // Glide loads the URL built from the image id and centre-crops it into the fixed-size
        // picture view.
        com.bumptech.glide.Glide.with(itemHolder.pictureView.getContext()).load(ImageUrls.friendShowUrl(imageInfo.imageId)).centerCrop().into(itemHolder.pictureView);
    }

    // Time left is given in seconds; from 155520000 on it counts as permanent
    private String formatLeftTime(int seconds) {
        if (seconds >= 155520000) {
            return "永久";
        }
        // The strict comparisons pick the unit, and division truncates: 90000 gives 1天, exactly
        // 86400 gives 24小时, 3600 gives 60分钟, and 59 gives 0分钟.
        if (seconds > 86400) {
            int days = seconds / 86400;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(days);
            stringBuilder.append("天");
            return stringBuilder.toString();
        } else if (seconds > 3600) {
            int hours = seconds / 3600;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(hours);
            stringBuilder.append("小时");
            return stringBuilder.toString();
        } else {
            int minutes = seconds / 60;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(minutes);
            stringBuilder.append("分钟");
            return stringBuilder.toString();
        }
    }

    public void setListener(ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }
}
