/*
 * Feeds a RecyclerView a flat list in which each entry is either a letter header or a person row,
 * chosen by whether the entry's pre-letter is empty. setData swaps in the whole list and redraws.
 * onBindViewHolder fills person rows and sends taps on the avatar, remove button, room badge and
 * row to one OnItemActionListener by adapter position. A set of ids tracks checked rows while edit
 * mode is on. release empties and nulls the lists, so the adapter must be detached first.
 */
package com.telbenia.app.im.ui.black;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

public class BlackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * View type codes. getItemViewType only ever returns one of these two.
     */
    private static int TYPE_SORT = 1;
    private static int TYPE_ITEM = 2;
    private OnItemActionListener listener;

    private List<FriendItem> items = new ArrayList<>();
    /**
     * Ids checked in edit mode. They are keyed by id rather than position, so a mark stays with
     * the same person when setData reorders the list.
     */
    private Set<Long> selectedIds = new HashSet<>();
    private boolean editMode = false;

    BlackAdapter() {
    }

    /**
     * Returns the entry only for person rows; header rows and out-of-range positions give null.
     * Example: a click fired after its row left the list passes -1, getItemViewType(-1) reports
     * TYPE_SORT, and the caller gets null, so callers must check for it.
     */
    FriendItem getItem(int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            if (position >= 0 && position < items.size()) {
                return items.get(position);
            }

            return null;
        }

        return null;
    }

    /**
     * Copies references to the given entries into the adapter's own list, so later changes to the
     * caller's list do not show until the next call. A null argument leaves the list empty.
     */
    void setData(List<FriendItem> friendItems) {
        items.clear();
        if (friendItems != null) {
            items.addAll(friendItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_SORT) {
            View view = inflater.inflate(R.layout.im_message_item_sort, parent, false);
            viewHolder = new ViewHolderSort(view);
        } else if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.im_black_people_item_layout, parent, false);
            // These adapter-level handlers read the row position from the view tag set during
            // binding. onBindViewHolder later replaces the click handler for each row, while the
            // long-click handler stays.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            viewHolder = new ViewHolderItem(view);
        } else {
            View view = inflater.inflate(R.layout.im_message_item_inroom, parent, false);
            viewHolder = new InRoomViewHolder(view);
        }

        return viewHolder;
    }

    static class ViewHolderSort extends RecyclerView.ViewHolder {
        @BindView(R.id.pre_letter)
        TextView preLetter;

        ViewHolderSort(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class InRoomViewHolder extends RecyclerView.ViewHolder {
        InRoomViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.people_check_box)
        ImageView checkImage;
        @BindView(R.id.people_head_iv)
        ImageView ivAvatar;
        @BindView(R.id.people_name_tv)
        TextView tvName;
        @BindView(R.id.people_desc_tv)
        TextView tvDesc;

        ImageView ivSex;
        ImageView ivInitFriendFlag;
        View rootView;
        View followRoomView;
        View removeBlackView;

        ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            ivSex = itemView.findViewById(R.id.iv_im_sex);
            ivInitFriendFlag = itemView.findViewById(R.id.iv_init_friend_flag);
            followRoomView = itemView.findViewById(R.id.im_follow_room);
            removeBlackView = itemView.findViewById(R.id.remove_black);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ITEM) {
            ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
            // Stores the position as the tag that the adapter's long-click handler reads back with
            // an int cast.
            viewHolderItem.rootView.setTag(position);
            final FriendItem item = items.get(position);

            // In edit mode the check image is shown and is selected when this person's id is in
            // the selected set. Otherwise it is hidden.
            if (editMode) {
                viewHolderItem.checkImage.setVisibility(View.VISIBLE);
                viewHolderItem.checkImage.setSelected(selectedIds.contains(item.getId()));
            } else {
                viewHolderItem.checkImage.setVisibility(View.GONE);
            }
            // An alias is appended in brackets: name "x" with alias "y" shows as "x(y)", and an
            // empty alias adds nothing.
            String aliasAppend = StringUtils.isNotEmpty(item.getAlias()) ? ("(" + item.getAlias() + ")") : "";
            String name = item.getName().concat(aliasAppend);
            viewHolderItem.tvName.setText(name);
            viewHolderItem.tvDesc.setText(item.getContent());
            // Sex value 2 picks the girl icon; any other value picks the boy icon.
            viewHolderItem.ivSex.setImageResource(
                    item.getSex() == 2 ? R.drawable.skin_ic_girl : R.drawable.skin_ic_boy);

            viewHolderItem.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at tap time, not captured at bind time, so it
                        // follows later inserts and moves.
                        listener.onAvatarClick(holder.getAdapterPosition());
                    }
                }
            });

            viewHolderItem.removeBlackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRemoveClick(holder.getAdapterPosition());
                    }
                }
            });


            // The room badge shows only for people who are in a room.
            viewHolderItem.followRoomView.setVisibility(item.getInRoom() ? View.VISIBLE : View.GONE);
            viewHolderItem.followRoomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRoomClick(holder.getAdapterPosition());
                    }
                }
            });

            // Replaces the adapter-level click handler set in onCreateViewHolder. In edit mode a
            // tap toggles the id captured at bind time and redraws every row to refresh the check
            // marks. Otherwise the tap is reported as an item click.
            viewHolderItem.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editMode) {
                        long id = item.getId();
                        if (selectedIds.contains(id)) {
                            selectedIds.remove(id);
                        } else {
                            selectedIds.add(id);
                        }

                        notifyDataSetChanged();
                    } else {
                        if (listener != null) {
                            listener.onItemClick(holder.getAdapterPosition());
                        }
                    }
                }
            });

            IconLoader.loadAvatar(viewHolderItem.ivAvatar.getContext(), item.getIcon(), viewHolderItem.ivAvatar, true);
        } else if (viewType == TYPE_SORT) {
            // Header rows show the entry's pre-letter and drop their click handlers, so taps on
            // them fire nothing.
            String preLetter = items.get(position).getPreLetter();
            ViewHolderSort sortHolder = (ViewHolderSort) holder;
            sortHolder.preLetter.setText(preLetter);
            sortHolder.itemView.setOnClickListener(null);
            sortHolder.itemView.setOnLongClickListener(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An entry counts as a person row only when its pre-letter is empty. Positions outside the
        // list fall through to TYPE_SORT.
        if (position >= 0 && position < items.size() && TextUtils.isEmpty(items.get(position).getPreLetter())) {
            return TYPE_ITEM;
        }

        return TYPE_SORT;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        if (listener != null) {
            listener.onItemClick(pos);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (listener != null) {
            listener.onItemLongClick(view, (int) view.getTag());
        }
        // Returns true to consume the long press, so no click follows it.
        return true;
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(int position);

        void onItemLongClick(View view, int position);

        void onAvatarClick(int position);

        void onRoomClick(int position);

        void onRemoveClick(int position);
    }

    /**
     * Drops the listener and both collections. After this, getItemCount would fail on the null
     * list, so the RecyclerView must no longer hold this adapter.
     */
    void release() {
        if (listener != null) {
            listener = null;
        }
        if (items != null) {
            items.clear();
            items = null;
        }

        if (selectedIds != null) {
            selectedIds.clear();
            selectedIds = null;
        }
    }
}
