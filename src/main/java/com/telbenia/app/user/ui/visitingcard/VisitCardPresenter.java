/*
 * Shows the user visiting card over the topmost activity and tears it down when the card reports
 * completion. show keeps one VisitingCardDialog view for the presenter's lifetime. It copies the
 * chat, room, player and chair fields from the VisitBean into that view, passes itself to the
 * card, and wraps the card in a VisitPopup. onComplete dismisses the popup and posts a room exit
 * record unless the shown player owns the current room. It then drops the popup, so the next show
 * builds a new one.
 */
package com.telbenia.app.user.ui.visitingcard;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.app.gift.api.IGiftModuleService;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.dialog.CenterDialogBase;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

public class VisitCardPresenter implements SimpleCallback {

    private VisitingCardDialog cardView;
    private VisitPopup dialog;
    private VisitBean visitBean;

    public void show(VisitBean visitBean) {
        Activity activity = BaseApp.gStack.getTopActivity();
        // A second show while the popup is visible, or with no activity on the stack, is ignored,
        // and the earlier bean stays displayed.
        if ((dialog != null && dialog.isShowing()) || activity == null) {
            return;
        }
        if (cardView == null) {
            cardView = new VisitingCardDialog(activity);
        }
        this.visitBean = visitBean;
        cardView.setIsInChat(visitBean.isInChat());
        cardView.setIsInRoom(visitBean.isInRoom());
        cardView.setPlayerId(visitBean.getPlayerId());
        cardView.setChairId(visitBean.getChairId());
        cardView.setVisitDialog(this);
        // The popup, and with it the fromGift flag, is rebuilt only after onComplete has cleared
        // it. If the popup was closed some other way, the next show reuses it with its old
        // fromGift value.
        if (dialog == null) {
            dialog = new VisitPopup(activity, cardView, this.visitBean.isFromGift());
        }
        dialog.setWrapContent(true);
        dialog.setWidthRatio(1.0F);
        dialog.show();
        ReportTracker.INSTANCE.showUserInfoCard();
    }

    @Override
    public void onComplete() {
        if (dialog != null && dialog.isShowing()) {
            // A null bean, or a player other than the room owner, posts ExitRecord; for example,
            // the card of the room owner closes without posting it.
            if (visitBean == null || visitBean.getPlayerId() != ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getOwnerId()) {
                CoreEvents.post(new EnterRoomKit.ExitRecord());
            }
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Centered dialog whose content is the given card view; anchorView must be a
     * VisitingCardDialog, because dismiss casts it to one.
     */
    static class VisitPopup extends CenterDialogBase {
        private View anchorView;
        private boolean fromGift = false;

        public VisitPopup(Context context, View anchorView, boolean fromGift) {
            super(context);
            this.anchorView = anchorView;
            this.fromGift = fromGift;
        }

        @Override
        public View createContentView() {
            return anchorView;
        }

        @Override
        public void onShowPrepare() {

        }

        @Override
        public void dismiss() {
            super.dismiss();
            // Opened from the gift panel: hand the gift receiver back when the card closes
            if (fromGift) {
                CoreEvents.post(new EnterRoomKit.RoomTarget(ServiceHelper.getService(IGiftModuleService.class).getGiftReceiver()));
            }
            // Notifies the card only after the dialog has closed and after any gift-receiver event
            // has been posted.
            if (anchorView != null) {
                ((VisitingCardDialog) anchorView).onDismissed();
            }
        }

    }
}
