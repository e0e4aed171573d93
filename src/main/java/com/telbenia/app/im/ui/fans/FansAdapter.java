/*
 * Backs the fans list, a flat list of FriendItem entries in which an entry with a non-empty
 * pre-letter is drawn as a letter header and every other entry as a person row. setData replaces
 * the list and redraws. getItemViewType decides each row's kind, onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it. Taps on a person row, its avatar or its
 * follow-room view go to the FriendItemListener given to setListener. release drops both the
 * listener and the list when the screen is torn down.
 */
package com.telbenia.app.im.ui.fans;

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
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.im.R;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private FriendItemListener listener;
    /**
     * Owned by the adapter: setData copies entries into it rather than keeping the caller's list,
     * and release sets it to null.
     */
    private List<FriendItem> friends = new ArrayList();

    public interface FriendItemListener {
        void onAvatarClick(int position);

        void onFollowRoomClick(int position);

        void onItemClick(int position);

        void onItemLongClick(View view, int position);
    }

    FansAdapter() {
    }

    static class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.people_check_box)
        ImageView checkImage;
        @BindView(R.id.people_head_iv)
        ImageView ivAvatar;
        View rootView;
        @BindView(R.id.people_desc_tv)
        TextView tvDesc;
        @BindView(R.id.people_name_tv)
        TextView tvName;
        ImageView sexIcon;
        ImageView friendFlagIcon;
        View followRoomView;

        ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
            this.sexIcon = view.findViewById(R.id.iv_im_sex);
            this.friendFlagIcon = view.findViewById(R.id.iv_init_friend_flag);
            this.followRoomView = view.findViewById(R.id.im_follow_room);
        }
    }

    static class ViewHolderSort extends RecyclerView.ViewHolder {
        @BindView(R.id.pre_letter)
        TextView preLetter;

        ViewHolderSort(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderInRoom extends RecyclerView.ViewHolder {
        ViewHolderInRoom(View view) {
            super(view);
        }
    }

    private static int TYPE_SORT = 1;
    private static int TYPE_ITEM = 2;

    /**
     * Returns null for header rows and for positions outside the list, including -1 from a tap on
     * a row that no longer has an adapter position; getItemViewType(-1) already reports a header,
     * so the bounds check is a second guard.
     */
    FriendItem getItem(int position) {
        if (getItemViewType(position) != TYPE_ITEM || position < 0 || position >= this.friends.size()) {
            return null;
        }
        return this.friends.get(position);
    }

    /**
     * A null list empties the adapter; the whole list is redrawn either way.
     */
    void setData(List<FriendItem> list) {
        this.friends.clear();
        if (list != null) {
            this.friends.addAll(list);
        }
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (viewType == TYPE_SORT) {
            return new ViewHolderSort(from.inflate(R.layout.im_message_item_sort, viewGroup, false));
        }
        if (viewType == TYPE_ITEM) {
            View inflate = from.inflate(R.layout.im_people_item_layout, viewGroup, false);
            // These adapter-level listeners read the position from the row's tag; the click
            // listener is replaced at every bind, while the long-click listener stays.
            inflate.setOnClickListener(this);
            inflate.setOnLongClickListener(this);
            return new ViewHolderItem(inflate);
        }
        // Any view type other than the two constants gets the in-room layout and a holder with no
        // bound fields.
        return new ViewHolderInRoom(from.inflate(R.layout.im_message_item_inroom, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String aliasText;
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_ITEM) {
            final ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
            // The tag stores the bind-time position that onClick and onLongClick read back.
            viewHolderItem.rootView.setTag(Integer.valueOf(position));
            FriendItem friendItem = this.friends.get(position);
            viewHolderItem.checkImage.setVisibility(View.GONE);
            StringBuilder sb = new StringBuilder();
            if (StringUtils.isNotEmpty(friendItem.getAlias())) {
                aliasText = "(" + friendItem.getAlias() + ")";
            } else {
                aliasText = "";
            }
            sb.append(aliasText);
            String suffix = sb.toString();
            // For name Ann and alias Bo the row shows Ann(Bo); an empty alias leaves just Ann.
            String displayName = friendItem.getName().concat(suffix);
            viewHolderItem.tvName.setText(displayName);
            viewHolderItem.tvDesc.setText(friendItem.getContent());
            // Sex value 2 picks the girl icon; any other value picks the boy icon.
            viewHolderItem.sexIcon.setImageResource(friendItem.getSex() == 2 ? R.drawable.skin_ic_girl : R.drawable.skin_ic_boy);
            // The tap handlers ask the holder for its current adapter position rather than the
            // bound one, so they follow items that have moved; the value can be -1, which getItem
            // turns into null.
            viewHolderItem.ivAvatar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (FansAdapter.this.listener != null) {
                        FansAdapter.this.listener.onAvatarClick(holder.getAdapterPosition());
                    }
                }
            });
            viewHolderItem.followRoomView.setVisibility(friendItem.getInRoom() ? View.VISIBLE : View.GONE);
            viewHolderItem.followRoomView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (FansAdapter.this.listener != null) {
                        FansAdapter.this.listener.onFollowRoomClick(holder.getAdapterPosition());
                    }
                }
            });
            // This replaces the tag-based listener set in onCreateViewHolder, so item taps reach
            // the listener through this handler.
            viewHolderItem.rootView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (FansAdapter.this.listener != null) {
                        FansAdapter.this.listener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
            IconLoader.loadAvatar(viewHolderItem.ivAvatar.getContext(), friendItem.getIcon(), viewHolderItem.ivAvatar, true);
        } else if (itemViewType == TYPE_SORT) {
            String preLetter = this.friends.get(position).getPreLetter();
            ViewHolderSort viewHolderSort = (ViewHolderSort) holder;
            viewHolderSort.preLetter.setText(preLetter);
            // Header rows are cleared of click handling, so no tap on a letter reaches the
            // listener.
            viewHolderSort.itemView.setOnClickListener(null);
            viewHolderSort.itemView.setOnLongClickListener(null);
        }
    }

    /**
     * Out-of-range positions count as headers, which is why getItem returns null for them.
     */
    public int getItemViewType(int position) {
        // Entries that carry a pre-letter are shown as section headers.
        return (position < 0 || position >= this.friends.size() || !TextUtils.isEmpty(this.friends.get(position).getPreLetter())) ? TYPE_SORT : TYPE_ITEM;
    }

    public int getItemCount() {
        return this.friends.size();
    }

    public void onClick(View view) {
        // Assumes the view carries the Integer tag set in onBindViewHolder; an untagged view would
        // throw here.
        int intValue = ((Integer) view.getTag()).intValue();
        FriendItemListener friendItemListener = this.listener;
        if (friendItemListener != null) {
            friendItemListener.onItemClick(intValue);
        }
    }

    /**
     * Returns true even without a listener, so every long press is consumed and no plain click
     * follows it.
     */
    public boolean onLongClick(View view) {
        FriendItemListener friendItemListener = this.listener;
        if (friendItemListener == null) {
            return true;
        }
        friendItemListener.onItemLongClick(view, ((Integer) view.getTag()).intValue());
        return true;
    }

    public void setListener(FriendItemListener friendItemListener) {
        this.listener = friendItemListener;
    }

    /**
     * Afterwards the list is null, so getItemCount and binding would throw; the adapter must not
     * be used again.
     */
    void release() {
        if (this.listener != null) {
            this.listener = null;
        }
        List<FriendItem> list = this.friends;
        if (list != null) {
            list.clear();
            this.friends = null;
        }
    }
}
