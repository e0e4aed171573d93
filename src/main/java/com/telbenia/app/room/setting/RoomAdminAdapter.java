/*
 * Backs the admin list with a flat position layout: position 0 is the super-admin header, then one
 * row per super admin, then the admin header, then one row per admin. getItemViewType marks the
 * two headers as type 0 and everything else as type 1, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills headers with counts and rows with name, id and a cancel
 * button. setAdmins replaces the whole list; until a list arrives only the two headers show.
 */
package com.telbenia.app.room.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.modules.room.R;
import com.dalvenix.core.log.Logger;

import app.room.RoomMessages;
import app.room.RoomMessages3;

public final class RoomAdminAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Null until setAdmins is called; every counting method treats null as zero super admins and
     * zero admins.
     */
    private RoomMessages.RoomAdminList admins;
    private CancelRoomAdminListener cancelListener;

    public RoomAdminAdapter(CancelRoomAdminListener cancelRoomAdminListener) {
        this.cancelListener = cancelRoomAdminListener;
    }

    /**
     * Static accessor used by ConfirmCancelAdminListener, which lives outside this class, to reach
     * the listener.
     */
    public static final CancelRoomAdminListener getCancelListener(RoomAdminAdapter adapter) {
        return adapter.cancelListener;
    }

    public final void setAdmins(RoomMessages.RoomAdminList adminList) {
        this.admins = adminList;
        // Full refresh, because a new list can change the size of both sections and shift every
        // position after them.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes from getItemViewType only for the two header positions, so headers get a
        // SettingViewHolder and every other position gets a RoomAdminItemHolder.
        if (viewType == 0) {
            View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_admin_title, parent, false);
            return new SettingViewHolder(titleView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_admin_item, parent, false);
        return new RoomAdminItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoomMessages.RoomAdminList adminList = this.admins;
        int superAdminCount = 0;
        int adminCount = adminList != null ? adminList.adminPlayers.length : 0;
        RoomMessages.RoomAdminList currentAdmins = this.admins;
        if (currentAdmins != null) {
            superAdminCount = currentAdmins.superAdminPlayers.length;
        }
        // The header branches cast to SettingViewHolder, which holds because these positions get
        // view type 0. Only the super-admin header shows the total-count view and the admin header
        // hides it. Each bind sets that visibility explicitly, because type-0 holders can be
        // recycled between the two header positions.
        if (isSuperAdminTitlePosition(position)) {
            View view = ((SettingViewHolder) holder).itemView;
            view.findViewById(R.id.tvAdminTotalCount).setVisibility(View.VISIBLE);
            TextView textView = (TextView) view.findViewById(R.id.tvAdminCount);
            StringBuilder sb = new StringBuilder();
            sb.append("超管");
            sb.append(superAdminCount);
            textView.setText(sb.toString());
        } else if (isAdminTitlePosition(position)) {
            SettingViewHolder settingViewHolder = (SettingViewHolder) holder;
            View totalView = settingViewHolder.itemView;
            TextView totalCountView = (TextView) totalView.findViewById(R.id.tvAdminTotalCount);
            totalCountView.setVisibility(View.GONE);
            View countView = settingViewHolder.itemView;
            TextView adminCountView = (TextView) countView.findViewById(R.id.tvAdminCount);
            StringBuilder sb = new StringBuilder();
            sb.append("管理");
            sb.append(adminCount);
            adminCountView.setText(sb.toString());
        } else {
            // Super-admin rows and admin rows both go through this branch. Each bind attaches a
            // new AdminCancelClickListener, so the cancel button refers to the admin currently
            // shown in this holder.
            RoomMessages3.PlayerInfo3 admin = getAdminAt(position);
            if (admin == null) {
                Logger.d("RoomAdminActivity onBindViewHolder(" + position + ") is null!");
                return;
            }
            View nameItem = holder.itemView;
            TextView nameView = (TextView) nameItem.findViewById(R.id.tvAdminName);
            nameView.setText(admin.nickName);
            View idItem = holder.itemView;
            TextView idView = (TextView) idItem.findViewById(R.id.tvAdminId);
            StringBuilder sb = new StringBuilder();
            sb.append("ID:");
            sb.append(admin.playerId);
            idView.setText(sb.toString());
            View cancelItem = holder.itemView;
            ((TextView) cancelItem.findViewById(R.id.tvCancel)).setOnClickListener(new AdminCancelClickListener(this, holder, admin));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (isAdminTitlePosition(position) || isSuperAdminTitlePosition(position)) ? 0 : 1;
    }

    // The admin title follows the super admin title and all super admins
    private final boolean isAdminTitlePosition(int position) {
        RoomMessages.RoomAdminList adminList = this.admins;
        boolean atAdminTitle = false;
        if (adminList != null) {
            // With 2 super admins the admin header sits at 2 + 1 = 3; with no list it sits at 1,
            // right after the super-admin header.
            return position == adminList.superAdminPlayers.length + 1;
        }
        if (position == 1) {
            atAdminTitle = true;
        }
        return atAdminTitle;
    }

    private final boolean isSuperAdminTitlePosition(int position) {
        return position == 0;
    }

    private final RoomMessages3.PlayerInfo3 getAdminAt(int position) {
        RoomMessages3.PlayerInfo3 player;
        if (isSuperAdminTitlePosition(position) || isAdminTitlePosition(position)) {
            return null;
        }
        RoomMessages.RoomAdminList adminList = this.admins;
        if (adminList == null) {
            return null;
        }
        // Example with 2 super admins and 3 admins: positions 1 and 2 map to super admins 0 and 1.
        // Positions 4 to 6 map to admins at position − 2 − 2, so 4 gives 0 and 6 gives 2. Position
        // 7 or higher reaches the bound 2 + 1 + 3 + 1 and returns null.
        if (position > 0 && position < adminList.superAdminPlayers.length + 1) {
            player = adminList.superAdminPlayers[position - 1];
        } else if (position <= adminList.superAdminPlayers.length || position >= adminList.superAdminPlayers.length + 1 + adminList.adminPlayers.length + 1) {
            return null;
        } else {
            player = adminList.adminPlayers[(position - adminList.superAdminPlayers.length) - 2];
        }
        return player;
    }

    @Override
    public int getItemCount() {
        RoomMessages.RoomAdminList adminList = this.admins;
        if (adminList != null) {
            // Both sections plus their two headers; 2 super admins and 3 admins give 7.
            return adminList.adminPlayers.length + 2 + adminList.superAdminPlayers.length;
        }
        return 2;
    }

    /**
     * Holds nothing; the only instance is the static one.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
