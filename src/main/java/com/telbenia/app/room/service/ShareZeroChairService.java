/*
 * Runs the shared-chair link between the current room and one other room. It sends start, cancel,
 * close and answer requests, and keeps the latest RoomShareState in a single field. Pushed states
 * arrive on the main thread through the event bus and are stored first. Their status then opens a
 * request dialog, starts or stops live sharing, or posts text events. Replies to this side's own
 * requests only change the status and id of the stored state. Every state change ends with a
 * SentinelToken event, so the enter flow can re-read isPkRunning, isMatching and getPkInfo.
 */
package com.telbenia.app.room.service;

import android.app.Activity;

import com.telbenia.app.room.enter.PkPluginService;
import com.telbenia.app.room.enter.flow.EnterFlowSentinel;
import com.telbenia.app.utils.ActivityStateUtil;
import com.telbenia.app.widgets.dialog.ActionCallback;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.ChairManager;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.rpc.RoomCall;
import com.fenlario.lib.liveapi.LiveManager;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;

import app.room.RoomMessages3;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Status 1 opens the request dialog and counts as matching, 2 starts sharing and counts as
 * running, and 3 posts a rejection text. Statuses 4 and 5 stop sharing. Status 0 is written after
 * a cancel or close succeeds.
 */
public final class ShareZeroChairService implements PkPluginService {
    public static final Companion Companion = new Companion();
    /**
     * The reference is weak, so this field does not keep alive a dialog whose activity is gone;
     * once the dialog is collected, dismissRequestDialog reads null and does nothing.
     */
    private WeakReference<CertificationDialog> dialogRef;
    /**
     * Null until a push arrives or a request succeeds. Each pushed state replaces it whole, but
     * replies to this side's own requests only change status and id in place.
     */
    private RoomMessages3.RoomShareState shareZeroChairInfo;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * This registration is what lets onShareZeroChairInfo receive pushed states; without it, only
     * replies to this side's own requests would update the state.
     */
    public ShareZeroChairService() {
        CoreEvents.register(this);
    }

    /**
     * Sends both room ids. The stored state is not touched until the reply, so isMatching stays
     * false while the request is in flight.
     */
    @Override
    public void startPk(long roomId, long targetRoomId) {
        RoomMessages3.RoomMessageInfo req = new RoomMessages3.RoomMessageInfo();
        req.roomId = roomId;
        req.targetRoomId = targetRoomId;
        new RoomCall.ReqShareZeroChairCall(req) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((RoomMessages3.ShareZeroChairReply) response, fromCache);
            }

            public void handleResponse(RoomMessages3.ShareZeroChairReply response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("PkPluginService", "reqShareZeroChair success.");
                // Success stores the server's new id with status 1, so isMatching turns true
                // before any push arrives.
                ShareZeroChairService.this.updateStatus(1, response.shareZeroChairId);
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                StringBuilder append = new StringBuilder().append("reqShareZeroChair: code(");
                String str = null;
                Integer valueOf = error != null ? Integer.valueOf(error.getErrorCode()) : null;
                StringBuilder stringBuilder = append.append(valueOf).append("), msg(");
                if (error != null) {
                    str = error.getMessage();
                }
                Logger.error("PkPluginService", stringBuilder.append(str).append(')').toString());
                CoreEvents.post(new TextDefaults.DefaultedText(error != null ? error.getMessage() : null));
            }
        }.execute();
    }

    @Override
    public void endPk() {
        // Cancel needs the id from an earlier start or push; with no stored state, nothing is
        // sent.
        if (this.shareZeroChairInfo == null) {
            Logger.info("PkPluginService", "reqCancelCallShareZeroChair error: shareZeroChairInfo is null");
            return;
        }
        RoomMessages3.ShareZeroChairNotice req = new RoomMessages3.ShareZeroChairNotice();
        RoomMessages3.RoomShareState roomShareState = this.shareZeroChairInfo;
        req.shareZeroChairId = roomShareState.shareZeroChairId;
        new RoomCall.CancelShareZeroChairCall(req) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((RoomMessages3.EmptyRequest2) response, fromCache);
            }

            public void handleResponse(RoomMessages3.EmptyRequest2 emptyRequest2, boolean fromCache) {
                super.onResponse(emptyRequest2, fromCache);
                Logger.info("PkPluginService", "reqShareZeroChair success.");
                // The id passed is 0, so updateStatus keeps the stored id and only sets status
                // back to 0.
                ShareZeroChairService.this.updateStatus(0, 0);
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                StringBuilder append = new StringBuilder().append("reqShareZeroChair: code(");
                String str = null;
                Integer valueOf = error != null ? Integer.valueOf(error.getErrorCode()) : null;
                StringBuilder stringBuilder = append.append(valueOf).append("), msg(");
                if (error != null) {
                    str = error.getMessage();
                }
                Logger.error("PkPluginService", stringBuilder.append(str).append(')').toString());
                CoreEvents.post(new TextDefaults.DefaultedText(error != null ? error.getMessage() : null));
            }
        }.execute();
    }

    @Override
    public void reset() {
        // Close also needs the stored id and sends nothing without it.
        if (this.shareZeroChairInfo == null) {
            Logger.info("PkPluginService", "reqCloseShareZeroChair error: shareZeroChairInfo is null");
            return;
        }
        RoomMessages3.ShareRemarkInfo req = new RoomMessages3.ShareRemarkInfo();
        RoomMessages3.RoomShareState roomShareState = this.shareZeroChairInfo;
        req.shareZeroChairId = roomShareState.shareZeroChairId;
        new RoomCall.CloseShareZeroChairCall(req) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleResponse((RoomMessages3.EmptyReply3) response, fromCache);
            }

            public void handleResponse(RoomMessages3.EmptyReply3 emptyNotice, boolean fromCache) {
                super.onResponse(emptyNotice, fromCache);
                Logger.info("PkPluginService", "reqCloseShareZeroChair success.");
                // The stored room details stay in place while status drops to 0, so isPkRunning
                // and isMatching both turn false.
                ShareZeroChairService.this.updateStatus(0, 0);
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                StringBuilder append = new StringBuilder().append("reqCloseShareZeroChair: code(");
                String str = null;
                Integer valueOf = error != null ? Integer.valueOf(error.getErrorCode()) : null;
                StringBuilder stringBuilder = append.append(valueOf).append("), msg(");
                if (error != null) {
                    str = error.getMessage();
                }
                Logger.error("PkPluginService", stringBuilder.append(str).append(')').toString());
                CoreEvents.post(new TextDefaults.DefaultedText(error != null ? error.getMessage() : null));
            }
        }.execute();
    }

    /**
     * A state passed in directly is only stored: no dialog, sharing or text step runs, and
     * setShareZeroChairInfo posts the sentinel token.
     */
    @Override
    public void handlePkMessage(RoomMessages3.RoomShareState share) {
        setShareZeroChairInfo(share, true);
    }

    /**
     * The main thread mode lets the handlers below build and show a dialog on the resumed
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShareZeroChairInfo(RoomMessages3.RoomShareState event) {
        StringBuilder append = new StringBuilder().append("onShareZeroChairInfo ").append(event.reqRoomId).append(" ").append(event.status).append(" ");
        Logger.info("PkPluginService", append.append(event.closeReason).toString());
        Logger.debug("PkPluginService", "onShareZeroChairInfo " + event);
        // The state is stored before dispatch because every handler below reads the field, not the
        // event. Passing false stops this call from posting a token, which leaves the single post
        // at the end.
        setShareZeroChairInfo(event, false);
        if (event.status == 1) {
            showShareRoomRequestDialog();
        } else if (event.status == 2) {
            startLiveSharing();
            notifyInviteAccepted();
        } else if (event.status != 4 && event.status != 5) {
            if (event.status == 3) {
                notifyInviteRejected();
            }
        } else {
            stopSharingAndDismiss();
            notifyConnectionClosed();
        }
        // Posted for every status, including values that trigger no handler.
        CoreEvents.post(new EnterFlowSentinel.SentinelToken());
    }

    @Override
    public boolean isPkRunning() {
        return this.shareZeroChairInfo != null && this.shareZeroChairInfo.status == 2;
    }

    @Override
    public boolean isMatching() {
        return this.shareZeroChairInfo != null && this.shareZeroChairInfo.status == 1;
    }

    @Override
    public RoomMessages3.RoomDetail getPkInfo() {
        Logger.debug("PkPluginService", "getSharingRoomChairs()" + this.shareZeroChairInfo);
        // Both rooms must be known, and the result is the room that is not the current one.
        if (this.shareZeroChairInfo == null || this.shareZeroChairInfo.roomChairs1 == null || this.shareZeroChairInfo.roomChairs2 == null) {
            return null;
        }
        Object service = SC.get(RoomServiceApi.class);
        long currentRoomId = ((RoomServiceApi) service).getRoomSession().getRoomBaseInfo().getRoomId();
        // Example: in current room 100, with roomChairs1 in room 100 and roomChairs2 in room 200,
        // the result is roomChairs2. In room 300 neither check matches, so null is returned.
        if (this.shareZeroChairInfo.roomChairs1 != null && currentRoomId == this.shareZeroChairInfo.roomChairs1.roomId) {
            return this.shareZeroChairInfo.roomChairs2;
        }
        service = SC.get(RoomServiceApi.class);
        currentRoomId = ((RoomServiceApi) service).getRoomSession().getRoomBaseInfo().getRoomId();
        if (this.shareZeroChairInfo.roomChairs2 != null && currentRoomId == this.shareZeroChairInfo.roomChairs2.roomId) {
            return this.shareZeroChairInfo.roomChairs1;
        }
        return null;
    }

    /**
     * Stores a new state and mirrors the other room's details into the room session.
     */
    private final void setShareZeroChairInfo(RoomMessages3.RoomShareState newInfo, boolean checkNewConnection) {
        // The arguments go in as (incoming, stored). Sharing stops and the dialog closes only when
        // the incoming status is 0, the stored status is 2, and the stored state marks this room
        // as launcher.
        if (isNewlyConnected(newInfo, this.shareZeroChairInfo)) {
            stopSharingAndDismiss();
        }
        // Must be assigned before getPkInfo below, which reads the field; a null or one-sided
        // state pushes null into the room session.
        this.shareZeroChairInfo = newInfo;
        Object service = SC.get(RoomServiceApi.class);
        ((RoomServiceApi) service).getRoomSession().getRoomAttr().setRoomInfo(getPkInfo());
        if (checkNewConnection) {
            CoreEvents.post(new EnterFlowSentinel.SentinelToken());
        }
    }

    /**
     * When no state exists, one is created with null room details, so getPkInfo returns null until
     * a push fills them.
     */
    private final void updateStatus(int status, long shareZeroChairId) {
        if (this.shareZeroChairInfo == null) {
            this.shareZeroChairInfo = new RoomMessages3.RoomShareState();
        }
        if (shareZeroChairId != 0) {
            this.shareZeroChairInfo.shareZeroChairId = shareZeroChairId;
        }
        this.shareZeroChairInfo.status = status;
        // Posted on every update, so listeners re-read the queries after the change.
        CoreEvents.post(new EnterFlowSentinel.SentinelToken());
    }

    /**
     * Gives the other room's first chair, or null when that room is unknown or has no chairs; the
     * dialog text and live sharing both use its player.
     */
    private final RoomMessages3.ChairInfo getFirstChair() {
        RoomMessages3.RoomDetail roomDetail = getPkInfo();
        if (roomDetail != null && roomDetail.chairs != null && !(roomDetail.chairs.length == 0)) {
            return roomDetail.chairs[0];
        }
        return null;
    }

    /**
     * True only when both states exist, the first has status 0, the second has status 2, and the
     * current room launched according to the second; any null gives false.
     */
    private final boolean isNewlyConnected(RoomMessages3.RoomShareState oldInfo, RoomMessages3.RoomShareState newInfo) {
        return (oldInfo == null || newInfo == null || oldInfo.status != 0 || newInfo.status != 2 || !isShareRoomLauncher(newInfo)) ? false : true;
    }

    private final void showShareRoomRequestDialog() {
        Logger.info("PkPluginService", "onReqShareZeroChairPush()");
        if (this.shareZeroChairInfo == null) {
            Logger.error("PkPluginService", "showShareRoomReqDialog but shareZeroChairInfo is null!");
            return;
        }
        // The dialog is bound to whichever activity is resumed now. If that activity is destroyed,
        // no dialog is shown and dialogRef keeps its old value.
        Activity activity = BaseApp.gStack.getResumedActivity();
        if (!ActivityStateUtil.isActivityDestroyed(activity)) {
            final CertificationDialog dialog = new CertificationDialog(activity);
            dialog.setOwnerActivity(activity);
            StringBuilder append = new StringBuilder();
            RoomMessages3.ChairInfo firstChair = getFirstChair();
            // The text begins with the name of the player on the other room's first chair.
            dialog.setMessage(append.append(firstChair != null && firstChair.player != null ? firstChair.player.name : null).append("请求与你连麦").toString());
            dialog.setOnConfirmListener(new SecondaryActionCallback() {
                @Override
                public final void onAction() {
                    ShareZeroChairService shareZeroChairService = ShareZeroChairService.this;
                    // The id is read from the field when the button is pressed, not when the
                    // dialog was built, so a state pushed in between decides which id is answered;
                    // confirm answers true.
                    RoomMessages3.RoomShareState roomShareState = shareZeroChairService.shareZeroChairInfo;
                    shareZeroChairService.answerShareZeroChair(roomShareState.shareZeroChairId, true);
                    dialog.dismiss();
                }
            });
            dialog.setPositiveText("接受");
            dialog.setNegativeText("拒绝");
            // The cancel path does the same field lookup and answers false.
            dialog.setOnCancelListener(new ActionCallback() {
                @Override
                public final void onAction() {
                    ShareZeroChairService shareZeroChairService = ShareZeroChairService.this;
                    RoomMessages3.RoomShareState roomShareState = shareZeroChairService.shareZeroChairInfo;
                    shareZeroChairService.answerShareZeroChair(roomShareState.shareZeroChairId, false);
                    dialog.dismiss();
                }
            });
            // Neither back press nor outside touch closes the dialog, so it ends only through a
            // button or dismissRequestDialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The reference is kept only after show, so a later status 4 or 5, or a detected end
            // of a running link, can close the dialog.
            this.dialogRef = new WeakReference<>(dialog);
        }
    }

    /**
     * Sends yes or no for the given id. ShareZeroChairAnswerCallback handles the reply: it logs
     * and reports failures but does not change the stored state.
     */
    private final void answerShareZeroChair(long shareZeroChairId, boolean isAgree) {
        RoomMessages3.ShareAgreeReply req = new RoomMessages3.ShareAgreeReply();
        req.isAgree = isAgree;
        req.shareZeroChairId = shareZeroChairId;
        // The same request object fills both constructor slots.
        new ShareZeroChairAnswerCallback(req, req).execute();
    }

    private final void notifyConnectionClosed() {
        CoreEvents.post(new TextDefaults.DefaultedText("连麦已关闭"));
    }

    /**
     * Posts a text only if the current user sits on the first chair of either room; the launcher
     * side and the other side get different texts.
     */
    private final void notifyInviteRejected() {
        RoomMessages3.RoomShareState status = this.shareZeroChairInfo;
        if (status != null) {
            Object service = SC.get(UserServiceApi.class);
            UserSession userSession = ((UserServiceApi) service).getUserSession();
            long myUserId = userSession.getProfile().getId();
            RoomMessages3.PlayerInfo3 remoteChairPlayer1 = getFirstChairPlayer(status.roomChairs1);
            // Checks the first player of roomChairs1, then of roomChairs2, and returns when
            // neither is the current user. Example: user 7 with first players 5 and 7 passes
            // through the second room.
            if ((remoteChairPlayer1 == null || myUserId != remoteChairPlayer1.id) && ((remoteChairPlayer1 = getFirstChairPlayer(status.roomChairs2)) == null || myUserId != remoteChairPlayer1.id)) {
                return;
            }
            if (isShareRoomLauncher(status)) {
                CoreEvents.post(new TextDefaults.DefaultedText("对方拒绝了连麦邀请"));
            } else {
                CoreEvents.post(new TextDefaults.DefaultedText("你拒绝了连麦邀请"));
            }
        }
    }

    /**
     * Null for a null room, for no chairs, or for an empty first chair.
     */
    private final RoomMessages3.PlayerInfo3 getFirstChairPlayer(RoomMessages3.RoomDetail room) {
        if (room == null || room.chairs == null || room.chairs.length == 0) {
            return null;
        }
        RoomMessages3.ChairInfo chairInfo = room.chairs[0];
        return chairInfo != null ? chairInfo.player : null;
    }

    /**
     * Uses the same current-user check as the rejection case; again the launcher and the other
     * side get different texts.
     */
    private final void notifyInviteAccepted() {
        RoomMessages3.RoomShareState status = this.shareZeroChairInfo;
        if (status != null) {
            Object service = SC.get(UserServiceApi.class);
            UserSession userSession = ((UserServiceApi) service).getUserSession();
            long myUserId = userSession.getProfile().getId();
            RoomMessages3.PlayerInfo3 remoteChairPlayer1 = getFirstChairPlayer(status.roomChairs1);
            if ((remoteChairPlayer1 == null || myUserId != remoteChairPlayer1.id) && ((remoteChairPlayer1 = getFirstChairPlayer(status.roomChairs2)) == null || myUserId != remoteChairPlayer1.id)) {
                return;
            }
            if (isShareRoomLauncher(status)) {
                CoreEvents.post(new TextDefaults.DefaultedText("对方接受了您的连麦邀请"));
            } else {
                CoreEvents.post(new TextDefaults.DefaultedText("连麦成功"));
            }
        }
    }

    /**
     * Closes the request dialog only if it still exists, is showing, and its owner activity is not
     * destroyed; otherwise it does nothing.
     */
    private final void dismissRequestDialog() {
        WeakReference<CertificationDialog> dialogRef1 = this.dialogRef;
        if (dialogRef1 != null) {
            CertificationDialog it = dialogRef1.get();
            if (it != null && it.isShowing() && !ActivityStateUtil.isActivityDestroyed(it.getOwnerActivity())) {
                it.dismiss();
            }
        }
    }

    private final long getCurrentRoomId() {
        Object service = SC.get(RoomServiceApi.class);
        return ((RoomServiceApi) service).getRoomSession().getRoomBaseInfo().getRoomId();
    }

    /**
     * This side counts as launcher only if the state's requesting room is the current room and the
     * current user sits on that room's first chair; a null state gives false. Example: reqRoomId
     * 100 in room 100 with user 7 on chair one gives true, but gives false if another user is on
     * chair one.
     */
    private final boolean isShareRoomLauncher(RoomMessages3.RoomShareState shareZeroChairInfo) {
        if (shareZeroChairInfo == null) {
            return false;
        }
        long reqRoomId = shareZeroChairInfo.reqRoomId;
        long roomId = getCurrentRoomId();
        Logger.info("PkPluginService", "isShareRoomLauncher reqRoomId=" + reqRoomId + ", currentRoomId=" + roomId);
        if (reqRoomId != roomId || !isMasterOnChair()) {
            return false;
        }
        return true;
    }

    /**
     * Compares the first-chair player of the current room with the signed-in user's id; an empty
     * first chair gives false.
     */
    private final boolean isMasterOnChair() {
        Object service = SC.get(RoomServiceApi.class);
        ChairManager chairsInfo = ((RoomServiceApi) service).getRoomSession().getRoomAttr();
        RoomMessages3.PlayerInfo3 firstChairPlayer = chairsInfo.getFirstChairPlayer();
        if (firstChairPlayer != null) {
            long ownerId = firstChairPlayer.id;
            service = SC.get(UserServiceApi.class);
            UserSession userSession = ((UserServiceApi) service).getUserSession();
            if (ownerId == userSession.getProfile().getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the launcher starts sharing; the other side returns without a call.
     */
    private final void startLiveSharing() {
        if (isShareRoomLauncher(this.shareZeroChairInfo)) {
            Object service = SC.get(ExtendedLiveManager.class);
            LiveManager liveManager = ((ExtendedLiveManager) service).getLiveManager();
            RoomMessages3.RoomDetail roomDetail = getPkInfo();
            RoomMessages3.ChairInfo it = getFirstChair();
            if (roomDetail == null || it == null || it.player == null) {
                Logger.error("PkPluginService", "startLiveSharing but other room detail or first chair player is null!");
                return;
            }
            // Passes the other room's id and its first-chair player's id as strings; for example,
            // room 200 and player 7 give "200" and "7".
            String valueOf = String.valueOf(roomDetail.roomId);
            liveManager.startRoomSharing(valueOf, String.valueOf(it.player.id));
        }
    }

    private final void stopLiveSharing() {
        Object service = SC.get(ExtendedLiveManager.class);
        ((ExtendedLiveManager) service).getLiveManager().stopRoomSharing();
    }

    /**
     * Closes the dialog before stopping the stream. Used for status 4 or 5 and when
     * setShareZeroChairInfo sees a stored running link end.
     */
    private final void stopSharingAndDismiss() {
        dismissRequestDialog();
        stopLiveSharing();
    }
}
