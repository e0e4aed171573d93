/*
 * Shows a flat list of FriendItem rows, where an item with a non-empty pre-letter is drawn as a
 * section header and any other as a person row with avatar, name, description, sex icon and
 * follow-room marker. setItems copies a list in and redraws everything. Taps on the avatar, the
 * room marker and the row reach an ItemActionListener as adapter positions, and the listener turns
 * them into items through getItem, which answers null for headers. release empties the adapter
 * once its owner is done.
 */
package com.telbenia.app.im.ui.friend;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.app.im.R;
import com.telbenia.app.image.IconLoader;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnClickListener, OnLongClickListener {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * code inflates the in-room layout.
     */
    private static int viewTypeItem = 2;
    private static int viewTypeSort = 1;
    private ItemActionListener listener;
    private boolean selectMode = false;
    /**
     * Ids checked while selectMode is on; row taps toggle membership.
     */
    private Set<Long> selectedIds = new HashSet();
    private int type;
    private List<FriendItem> items = new ArrayList();

    public interface ItemActionListener {
        void onAvatarClick(int i);

        void onItemClick(int i);

        void onItemLongClick(View view, int i);

        void onRoomClick(int i);
    }

    static class ViewHolderInRoom extends RecyclerView.ViewHolder {
        ViewHolderInRoom(View itemView) {
            super(itemView);
        }
    }

    static class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.people_check_box)
        ImageView checkImage;
        @BindView(R.id.people_head_iv)
        ImageView ivAvatar;
        View itemView;
        ImageView sexIcon;
        ImageView initFriendFlag;
        @BindView(R.id.people_desc_tv)
        TextView tvDesc;
        @BindView(R.id.people_name_tv)
        TextView tvName;
        View followRoomView;

        ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            this.sexIcon = itemView.findViewById(R.id.iv_im_sex);
            this.initFriendFlag = itemView.findViewById(R.id.iv_init_friend_flag);
            followRoomView = itemView.findViewById(R.id.im_follow_room);

        }
    }

    static class ViewHolderSort extends RecyclerView.ViewHolder {
        @BindView(R.id.pre_letter)
        TextView preLetter;

        ViewHolderSort(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    FriendAdapter(int type) {
        this.type = type;
    }

    /**
     * Returns null for headers and out-of-range positions, including RecyclerView.NO_POSITION (-1)
     * from a stale holder, so callers must check for null.
     */
    FriendItem getItem(int pos) {
        if (getItemViewType(pos) == viewTypeItem && pos >= 0 && pos < this.items.size()) {
            return this.items.get(pos);
        }
        return null;
    }

    List<FriendItem> getItems() {
        return this.items;
    }

    /**
     * Elements go into the adapter's own list, so later changes to the caller's list object do not
     * show until setItems runs again.
     */
    void setItems(List<FriendItem> infos) {
        this.items.clear();
        if (infos != null) {
            this.items.addAll(infos);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        if (viewType == viewTypeSort) {
            itemView = inflater.inflate(R.layout.im_message_item_sort, parent, false);
            return new ViewHolderSort(itemView);
        } else if (viewType == viewTypeItem) {
            itemView = inflater.inflate(R.layout.im_people_item_layout, parent, false);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            return new ViewHolderItem(itemView);
        } else {
            itemView = inflater.inflate(R.layout.im_message_item_inroom, parent, false);
            return new ViewHolderInRoom(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == viewTypeItem) {
            final ViewHolderItem holderItem = (ViewHolderItem) holder;
            // The position tag is what the long-click handler set in onCreateViewHolder reads.
            holderItem.itemView.setTag(Integer.valueOf(position));
            final FriendItem item = this.items.get(position);
            if (this.selectMode) {
                holderItem.checkImage.setVisibility(View.VISIBLE);
                holderItem.checkImage.setSelected(this.selectedIds.contains(Long.valueOf(item.getId())));
            } else {
                holderItem.checkImage.setVisibility(View.GONE);
            }
            // An alias is appended in brackets, e.g. name 'Ann' with alias 'Bee' shows 'Ann(Bee)'.
            String aliasStr = "";
            if (StringUtils.isNotEmpty(item.getAlias())) {
                aliasStr = "(" + item.getAlias() + ")";
            }
            String userName = item.getName().concat(aliasStr);
            holderItem.tvName.setText(userName);
            holderItem.tvDesc.setText(item.getContent());
            // Sex 2 gets the girl icon; every other value gets the boy icon.
            if (item.getSex() == 2) {
                holderItem.sexIcon.setImageResource(R.drawable.skin_ic_girl);
            } else {
                holderItem.sexIcon.setImageResource(R.drawable.skin_ic_boy);
            }
            // Listeners read holder.getAdapterPosition() at click time rather than the bound
            // position, so a row that moved since binding reports where it is now.
            holderItem.ivAvatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FriendAdapter.this.listener != null) {
                        FriendAdapter.this.listener.onAvatarClick(holder.getAdapterPosition());
                    }
                }
            });
            holderItem.followRoomView.setVisibility(item.getInRoom() ? View.VISIBLE : View.GONE);
            holderItem.followRoomView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FriendAdapter.this.listener != null) {
                        FriendAdapter.this.listener.onRoomClick(holder.getAdapterPosition());
                    }
                }
            });
            // This replaces the click listener set in onCreateViewHolder, so the adapter's own
            // onClick is not used for bound rows. In select mode a tap toggles the id and redraws
            // all rows instead of reaching the listener.
            holderItem.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FriendAdapter.this.selectMode) {
                        long id = item.getId();
                        if (FriendAdapter.this.selectedIds.contains(Long.valueOf(id))) {
                            FriendAdapter.this.selectedIds.remove(Long.valueOf(id));
                        } else {
                            FriendAdapter.this.selectedIds.add(Long.valueOf(id));
                        }
                        FriendAdapter.this.notifyDataSetChanged();
                    } else if (FriendAdapter.this.listener != null) {
                        FriendAdapter.this.listener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
            IconLoader.loadAvatar(holderItem.ivAvatar.getContext(), item.getIcon(), holderItem.ivAvatar, true);
            return;
        }
        // Header rows show their letter and drop any click handlers, so taps on them do nothing.
        String letter = this.items.get(position).getPreLetter();
        ViewHolderSort holderSort = (ViewHolderSort) holder;
        holderSort.preLetter.setText(letter);
        holderSort.itemView.setOnClickListener(null);
        holderSort.itemView.setOnLongClickListener(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions count as headers; only in-range items with an empty pre-letter
        // are person rows.
        if (position < 0 || position >= this.items.size() || !TextUtils.isEmpty(this.items.get(position).getPreLetter())) {
            return viewTypeSort;
        }
        return viewTypeItem;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onClick(View v) {
        int pos = ((Integer) v.getTag()).intValue();
        if (this.listener != null) {
            this.listener.onItemClick(pos);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.listener != null) {
            this.listener.onItemLongClick(v, ((Integer) v.getTag()).intValue());
        }
        // Returning true consumes the long press even with no listener, so no click follows it.
        return true;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Nulls items and selectedIds, so the adapter cannot be used afterwards; FriendFragment
     * detaches it from the RecyclerView before calling this.
     */
    void release() {
        if (this.listener != null) {
            this.listener = null;
        }
        if (this.items != null) {
            this.items.clear();
            this.items = null;
        }
        if (this.selectedIds != null) {
            this.selectedIds.clear();
            this.selectedIds = null;
        }
    }
}
