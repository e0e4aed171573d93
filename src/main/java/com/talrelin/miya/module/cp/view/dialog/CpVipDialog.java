/*
 * Centred, dimmed dialog showing the avatar of the player whose id equals the dating session's
 * current game id. bindView reads that id, looks the player up in the room member manager and
 * loads the icon. While the dialog is started it is registered on the core event bus, and
 * scenePlayerRsp reloads the avatar when fresh data for that id arrives. onStart registers and
 * onDismissed removes sticky events and unregisters, so the two must stay paired.
 */
package com.talrelin.miya.module.cp.view.dialog;

import android.view.Gravity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telbenia.telbenia.service.cpdating.CpDatingProvider;
import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.talrelin.miya.module.cp.R;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CpVipDialog extends BaseDialog2 {
    /**
     * Holds the dating session's current game id, which is used as a player id. It stays 0 until
     * bindView runs.
     */
    private long cpSessionId;
    private ImageView ivVipIcon;

    public CpVipDialog(Context context) {
        super(context);
    }

    @Override // com.telbenia.app.widgets.dialog.BaseDialog2
    protected void onStart() {
        super.onStart();
        CoreEvents.register(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override // com.telbenia.app.widgets.dialog.BaseDialog2
    public int getLayoutId() {
        return R.layout.layout_cp_vip_dialog;
    }

    @Override // com.telbenia.app.widgets.dialog.BaseDialog2
    public void bindView(ViewHolder viewHolder) {
        this.ivVipIcon = viewHolder != null ? viewHolder.getView(R.id.iv_cp_vip_icon) : null;
        this.cpSessionId = ServiceHelper.getService(CpDatingProvider.class).getCpDatingSession().getCurrentGameId();
        Object service = ServiceHelper.getService(RoomServiceApi.class);
        RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) service).getRoomBasicMgr();
        // The member manager may not know the player yet; a null player still calls loadAvatar,
        // passing a null icon.
        RoomMessages3.PlayerInfo3 player = roomBasicMgr.getMemberMgr().getPlayer(this.cpSessionId);
        IconLoader.loadAvatar(getContext(), player != null ? player.icon : null, this.ivVipIcon, false);
    }

    @Override // com.telbenia.app.widgets.dialog.BaseDialog2
    protected void onDismissed() {
        super.onDismissed();
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void scenePlayerRsp(RoomBeans.DataHolder dataHolder) {
        if (dataHolder.getData().id == this.cpSessionId && this.ivVipIcon != null) {
            Context context = getContext();
            RoomMessages3.PlayerInfo3 data = dataHolder.getData();
            IconLoader.loadAvatar(context, data != null ? data.icon : null, this.ivVipIcon, false);
        }
    }
}
