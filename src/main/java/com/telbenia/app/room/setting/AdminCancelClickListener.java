/*
 * Shows a confirmation dialog when an admin row's cancel button is tapped. It keeps the adapter,
 * row holder and player that were current when the row was bound. Confirming goes through
 * ConfirmCancelAdminListener, which reads this object's adapter and player fields; declining only
 * closes the dialog.
 */
package com.telbenia.app.room.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.widgets.dialog.CertificationDialog;

import app.room.RoomMessages3;

final class AdminCancelClickListener implements View.OnClickListener {
    /**
     * Package-private so ConfirmCancelAdminListener can reach the adapter's cancel listener and
     * the player id.
     */
    final RoomAdminAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final RoomMessages3.PlayerInfo3 player;

    AdminCancelClickListener(RoomAdminAdapter roomAdminAdapter, RecyclerView.ViewHolder holder, RoomMessages3.PlayerInfo3 player) {
        this.adapter = roomAdminAdapter;
        this.holder = holder;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        CertificationDialog certificationDialog = new CertificationDialog(this.holder.itemView.getContext());
        certificationDialog.setWidthRatio(0.78f);
        certificationDialog.setTitle("要取消Ta的管理员权限吗？");
        certificationDialog.setPositiveText("是的");
        certificationDialog.setNegativeText("不要");
        certificationDialog.setOnConfirmListener(new ConfirmCancelAdminListener(certificationDialog, this));
        certificationDialog.setOnCancelListener(new DismissCancelListener(certificationDialog));
        certificationDialog.show();
    }
}
