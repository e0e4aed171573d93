/*
 * Shows a list of platform accounts in a RecyclerView, one inflated row per account with name, ID
 * text and avatar, and marks the row whose effective ID equals the current ID the owner set. The
 * effective ID is id2 when it is positive, otherwise id. Row taps go to an optional listener
 * together with the tapped account; with no listener set, taps do nothing. The list is held by
 * reference, not copied, so the owner changes it in place and then calls notifyDataSetChanged, and
 * setCurrentId only shows on the next bind.
 */
package com.telbenia.app.user.ui.setting.changeaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.user.R;

import app.room.ImageProtos;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Compared with each row's effective ID to decide which row shows the current-account text; it
     * stays 0 until setCurrentId is called.
     */
    private long currentId;
    private OnItemClickListener itemClickListener;
    /**
     * Backing list shared with the caller; when null, getItemCount reports 0 and nothing is bound.
     */
    private List<ImageProtos.PlatformAccount> items;

    /**
     * Looks up the row's child views once, when the holder is created, so each bind only sets
     * values on them.
     */
    public static class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView accountText;
        ImageView avatarView;
        ImageView lastLoginFlag;
        ImageView loginTypeIcon;
        TextView nameText;
        TextView idText;
        RelativeLayout rootView;

        public AccountViewHolder(View rootView) {
            super(rootView);
            this.accountText = rootView.findViewById(R.id.account_text);
            this.nameText = rootView.findViewById(R.id.name);
            this.idText = rootView.findViewById(R.id.id);
            this.avatarView = rootView.findViewById(R.id.avatar);
            this.rootView = rootView.findViewById(R.id.rootview);
            this.lastLoginFlag = rootView.findViewById(R.id.last_login_flag);
            this.loginTypeIcon = rootView.findViewById(R.id.account_login_type);
        }
    }

    /**
     * Callback for a row tap; receives the clicked view and the account that was bound to that
     * row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ImageProtos.PlatformAccount accountInfo);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns AccountViewHolder instances.
        bindItem((AccountViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it are what the adapter
     * shows.
     */
    public AccountAdapter(Context context, List<ImageProtos.PlatformAccount> items) {
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Only stores the ID; callers must call notifyDataSetChanged afterwards for visible rows to
     * update, as ChangeAccountActivity does.
     */
    public void setCurrentId(long currentId) {
        this.currentId = currentId;
    }

    public AccountViewHolder inflateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.change_account_item, null);
        return new AccountViewHolder(view);
    }

    public void bindItem(AccountViewHolder holder, int position) {
        long accountId;
        final ImageProtos.PlatformAccount userInfo = this.items.get(position);
        holder.nameText.setText(userInfo.name);
        // Effective ID is id2 when positive, otherwise id; e.g. id 1001 with id2 0 gives 1001,
        // while id2 88 gives 88. This must match the rule ChangeAccountActivity uses for
        // currentId, or the marker appears on no row.
        if (userInfo.id2 > 0) {
            accountId = userInfo.id2;
        } else {
            accountId = userInfo.id;
        }
        // The displayed text always uses id, even when id2 was chosen for the comparison above.
        holder.idText.setText("ID " + userInfo.id);
        IconLoader.loadAvatar(this.context, userInfo.icon, holder.avatarView, false);
        // Both branches set visibility so a recycled row never keeps the marker from the account
        // it showed before.
        if (this.currentId == accountId) {
            holder.accountText.setVisibility(View.VISIBLE);
        } else {
            holder.accountText.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, replacing the one from the row's previous
        // position; userInfo is final so the tap reports this position's account.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if (AccountAdapter.this.itemClickListener != null) {
                    AccountAdapter.this.itemClickListener.onItemClick(v, userInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
