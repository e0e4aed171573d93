/*
 * Implements the group controller by sending one network request per operation and reporting each
 * outcome as a CoreEvents event instead of a return value, so callers listen for the matching
 * CommunityDataModels type. Each request is an anonymous subclass whose onResponse or onError
 * calls super, logs, and posts a success or failure event. Two pieces of state are shared: the
 * injected session, used only to store create limits, and the host service's community session,
 * which holds the counter and the cached group list. Updating a group with a local photo runs a
 * chain: compress into a cache directory, upload, clear that directory, then send the
 * create-or-update request with the remote path.
 */
package com.telbenia.telbenia.community.service;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.bean.UploadPicStatusInfo;
import com.telbenia.telbenia.community.ctrl.GroupController;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.google.protobuf.nano.MessageNano;
import com.fenlario.compress.PathCallback;
import com.fenlario.compress.PhotoCompressUtil;
import com.fenlario.lib.upload.config.CallbackParams;
import com.fenlario.lib.upload.config.UploadCallback;
import com.fenlario.lib.upload.config.UploadManager;
import com.fenlario.lib.upload.error.UploadException;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.request2.NetRequest;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.storage.StorageManager;
import com.dalvenix.core.util.FileUtil2;

import app.trends.ConfigProtos;
import app.trends.FeedMessages;
import app.room.ImageProtos;
import request.group.ApplyJoinGroup;
import request.group.CheckCreateGroup;
import request.group.CollectGroup;
import request.group.CreateOrUpdateGroup;
import request.group.GetApplyList;
import request.group.GetGroupCreateLimit;
import request.group.GetGroupDetailTrends;
import request.group.GetGroupInfo;
import request.group.GetGroupMemberList;
import request.group.GetMyGroupList;
import request.group.InviteJoinGroup;
import request.group.LeaveGroup;
import request.group.VerifyGroupJoin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommunityGroupImpl implements GroupController {
    /**
     * Receives the create limits. It stays null until setSession is called; refreshGroupList then
     * skips storing the limits but still posts its event.
     */
    private CommunitySessionData session;

    /**
     * The session can be replaced at any time. A reply that arrives later uses whichever session
     * is set then, because the callback reads this field rather than a captured copy.
     */
    public final void setSession(CommunitySessionData communitySession) {
        this.session = communitySession;
    }

    @Override
    public void refreshGroupList() {
        // Fetches group creation limits with an empty request. On error the failure is only logged
        // and no event is posted, so listeners of the empty payload get nothing when the call
        // fails.
        Logger.info("Community_Group", "getGroupCreatLimit start");
        new GetGroupCreateLimit(new FeedMessages.GroupCreateLimitRequest()) {
            @Override
            public void onResponse(FeedMessages.GroupCreateConfig response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "getGroupCreatLimit success");
                // A null response posts nothing. A non-null one always posts the empty payload,
                // even when there is no session or config data to receive the values.
                if (response != null) {
                    CommunitySessionData currentSession = CommunityGroupImpl.this.session;
                    if (currentSession != null) {
                        CommunityConfigData limit = currentSession.getConfigData();
                        // Every success overwrites each limit field, including the create message
                        // and time, so the config holds only the most recent reply.
                        if (limit != null) {
                            limit.setMinMembers(response.wealthLv);
                            limit.setMaxMembers(response.charmLv);
                            limit.setAdminCount(response.andOr);
                            limit.setMemberCount(response.maxActiveGroupNum);
                            limit.setLevel(response.maxGroupMemberNum);
                            limit.setEnabled(response.showCreateButton);
                            String createMsg = response.createMsg;
                            limit.setCreateMsg(createMsg);
                            limit.setCreateTime(response.invitedInvalidTime);
                        }
                    }
                    // The payload carries no data, so listeners have to read the limits back from
                    // the session config.
                    CoreEvents.post(new CommunityDataModels.EmptyPayload());
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " getGroupCreatLimit  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
            }
        }.execute();
    }

    @Override
    public boolean isGroupEnabled() {
        // Reads the host service's session counter, not the injected session field. Any first
        // value other than -1 counts as enabled, so 0 also returns true. Nothing here checks the
        // host, session or counter for null.
        return ServiceHelper.getService(CommunityHost.class).getCommunitySession().getCounter().getFirst() != -1;
    }

    @Override
    public void getGroupInfo(long groupId) {
        Logger.info("Community_Group", "getGroupInfo start groupId:" + groupId);
        FeedMessages.GroupIdRequest request = new FeedMessages.GroupIdRequest();
        request.groupId = groupId;
        new GetGroupInfo(request) {
            @Override
            public void onResponse(FeedMessages.GroupInfo3 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "getGroupInfo success");
                // The success form of ChatRoomState carries the response plus the literal
                // arguments 4 and null. The failure form below carries the message and error code
                // with no data.
                CoreEvents.post(new CommunityDataModels.ChatRoomState(true, null, 0, response, 4, null));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " getGroupInfo  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.ChatRoomState(false, error.getMessage(), error.getErrorCode(), null));
            }
        }.execute();
    }

    @Override
    public void leaveGroup(long groupId, long leavePlayerId, int opt) {
        Logger.info("Community_Group", "leaveGroup start groupId:" + groupId + " playId:" + leavePlayerId + " option:" + opt);
        // The request is final so both callbacks can attach it to LeaveGroupResult, letting
        // listeners match a result to its group, player and option. No local group state changes
        // here.
        final FeedMessages.LeaveGroupRequest request = new FeedMessages.LeaveGroupRequest();
        request.groupId = groupId;
        request.leavePlayerId = leavePlayerId;
        request.opt = opt;
        new LeaveGroup(request) {
            @Override
            public void onResponse(FeedMessages.LeaveGroupResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "leaveGroup success");
                CoreEvents.post(new CommunityDataModels.LeaveGroupResult(true, null, request));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " leaveGroup  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.LeaveGroupResult(false, error.getMessage(), request));
            }
        }.execute();
    }

    @Override
    public void queryGroupMembers(long groupId, int index) {
        Logger.info("Community_Group", "getGroupMemberList start groupId:" + groupId + " index:" + index);
        FeedMessages.GroupIndex2 request = new FeedMessages.GroupIndex2();
        request.groupId = groupId;
        // index is sent as given. The member list comes back in RoomStatus, or the error code on
        // failure, in the same shape as getGroupInfo's events.
        request.index = index;
        new GetGroupMemberList(request) {
            @Override
            public void onResponse(FeedMessages.RoomList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "getGroupMemberList success");
                CoreEvents.post(new CommunityDataModels.RoomStatus(true, null, 0, response, 4, null));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " getGroupMemberList  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.RoomStatus(false, error.getMessage(), error.getErrorCode(), null));
            }
        }.execute();
    }

    @Override
    public void verifyGroupJoin(long groupId, long playerId, int opt) {
        Logger.info("Community_Group", "verifyGroupJoin start groupId:" + groupId + " option:" + opt);
        // The request is kept final and echoed in VerifyResult on both paths. playerId is sent but
        // not logged, so the event is the only place a listener sees which player was handled.
        final FeedMessages.GroupMemberOption request = new FeedMessages.GroupMemberOption();
        request.groupId = groupId;
        request.playerId = playerId;
        request.opt = opt;
        new VerifyGroupJoin(request) {
            @Override
            public void onResponse(FeedMessages.GroupMemberOptionResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "verifyGroupJoin success");
                CoreEvents.post(new CommunityDataModels.VerifyResult(true, null, request));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " verifyGroupJoin  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.VerifyResult(false, error.getMessage(), request));
            }
        }.execute();
    }

    @Override
    public void inviteJoinGroup(final FriendItem friend, final int position, long invitedId, long groupId) {
        Logger.logFormat("Community_Group", "inviteJoinGroup start invitedId: %d groupId: %d", Long.valueOf(invitedId), Long.valueOf(groupId));
        FeedMessages.GroupInvite request = new FeedMessages.GroupInvite();
        request.invitedId = invitedId;
        request.groupId = groupId;
        new InviteJoinGroup(request) {
            @Override
            public void onResponse(FeedMessages.GroupInviteResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "inviteJoinGroup success");
                CoreEvents.post(new CommunityDataModels.FriendEntry(friend, position, true, null));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", "inviteJoinGroup  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.FriendEntry(friend, position, false, error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void updateGroupInfo(String groupPhoto, String groupName, String groupIntroduce, long groupId) {
        // The photo string decides the path. A bare path such as /storage/pic.jpg has no scheme,
        // and a file URI has scheme file, so both are uploaded first. Both http and https start
        // with http and are sent as they are.
        Uri uri = Uri.parse(groupPhoto);
        String scheme = uri.getScheme();
        // info is filled before the branch, so on the upload path groupImg briefly holds the local
        // string until handleResult replaces it.
        final FeedMessages.GroupInfo info = new FeedMessages.GroupInfo();
        info.groupName = groupName;
        info.groupDescribe = groupIntroduce;
        info.groupImg = groupPhoto;
        info.groupId = groupId;

        // A remote photo is sent as it is; a local one is compressed and uploaded first.
        if (TextUtils.isEmpty(scheme) || !scheme.startsWith("http")) {

            // Adapts the Kotlin Function1 callback to handleResult. It captures info, so a
            // successful upload swaps in the remote path on the same object that is then sent.
            final class PhotoResultHandler implements Function1<UploadPicStatusInfo, Unit> {
                @Override
                public Unit invoke(UploadPicStatusInfo result) {
                    handleResult(result);
                    return Unit.INSTANCE;
                }

                public final void handleResult(UploadPicStatusInfo uploadResult) {
                    // On upload failure the group is not saved. GroupMemberInfo is posted with id
                    // 0 and null photo and name, unlike sendCreateOrUpdate's failure, which keeps
                    // the photo and name.
                    if (uploadResult.isUploadStatus()) {
                        info.groupImg = uploadResult.getRemotePath();
                        CommunityGroupImpl.this.sendCreateOrUpdate(info);
                    } else {
                        CoreEvents.post(new CommunityDataModels.GroupMemberInfo(false, uploadResult.getErrMsg(), 0L, null, null));
                    }
                }
            }
            uploadGroupPhoto(groupPhoto, new PhotoResultHandler());
        } else {
            sendCreateOrUpdate(info);
        }
    }

    @Override
    public void joinGroup(long groupId, String applyMsg) {
        Logger.info("Community_Group", "applyJoinGroup start groupId:" + groupId);
        FeedMessages.ApplyRequest request = new FeedMessages.ApplyRequest();
        request.groupId = groupId;
        // applyMsg is sent unchanged. SimpleFlagInfo reports only the outcome and error message,
        // with no group id, so listeners must track which group they applied to.
        request.applyMsg = applyMsg;
        new ApplyJoinGroup(request) {
            @Override
            public void onResponse(FeedMessages.ApplyResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "applyJoinGroup success");
                CoreEvents.post(new CommunityDataModels.SimpleFlagInfo(true, null));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " applyJoinGroup  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.SimpleFlagInfo(false, error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void getApplyList(long groupId, int index) {
        Logger.info("Community_Group", "getApplyList start groupId:" + groupId);
        FeedMessages.GroupIndex request = new FeedMessages.GroupIndex();
        request.groupId = groupId;
        // index is sent as given. ContactInfo carries the applicant list on success and null on
        // failure.
        request.index = index;
        new GetApplyList(request) {
            @Override
            public void onResponse(FeedMessages.MemberList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "getApplyList success");
                CoreEvents.post(new CommunityDataModels.ContactInfo(true, null, response));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " getApplyList  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.ContactInfo(false, error.getMessage(), null));
            }
        }.execute();
    }

    @Override
    public void queryGroupList(final int playerGroupType, long playerId, int index) {
        Logger.info("Community_Group", "getMyGroupList start groupType:" + playerGroupType + " playId:" + playerId + "  index:" + index);
        FeedMessages.PlayerGroupInfo request = new FeedMessages.PlayerGroupInfo();
        request.playerGroupType = playerGroupType;
        request.playerId = playerId;
        request.index = index;
        new GetMyGroupList(request) {
            @Override
            public void onResponse(FeedMessages.GroupList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "getMyGroupList success");
                // Only the list of type 1 is cached in the session.
                if (1 == playerGroupType && response != null) {
                    ArrayList<FeedMessages.GroupStat> list = ServiceHelper.getService(CommunityHost.class)
                            .getCommunitySession().getGroupList();
                    // Clearing before adding makes the cache hold only this reply. Fetching
                    // another index of type 1 replaces the earlier page instead of appending to
                    // it.
                    list.clear();
                    FeedMessages.GroupStat[] items = response.item;
                    list.addAll(Arrays.asList(items));
                }
                // The event is posted for every group type, whether or not the list was cached.
                CoreEvents.post(new CommunityDataModels.ChannelResult(true, null, response, 0, 8, null));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " getMyGroupList  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.ChannelResult(false, error.getMessage(), null, error.getErrorCode()));
            }
        }.execute();
    }

    @Override
    public void createGroup() {
        Logger.info("Community_Group", "checkCreateGroup start");
        // Sends only a CheckCreateGroup request with no group info. NamedFlag reports whether the
        // check passed.
        new CheckCreateGroup(new FeedMessages.CheckCreateGroupRequest()) {
            @Override
            public void onResponse(FeedMessages.CheckCreateGroupResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "checkCreateGroup success");
                CoreEvents.post(new CommunityDataModels.NamedFlag(true, null));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " checkCreateGroup  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.NamedFlag(false, error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void queryGroupTrends(long groupId, int fiterClassify, int index) {
        Logger.info("Community_Group", "getGroupDetailTrends start group:" + groupId + " filterOption:" + fiterClassify + " index:" + index);
        ConfigProtos.GroupQuery request = new ConfigProtos.GroupQuery();
        request.groupId = groupId;
        request.fiterClassify = fiterClassify;
        // fiterClassify and index are passed to the server unchanged.
        request.index = index;
        new GetGroupDetailTrends(request) {
            @Override
            public void onResponse(ConfigProtos.TrendsDataResponse response, boolean fromCache) {
                // mergeFrom declares a checked parse exception that onResponse cannot declare.
                // rethrowUnchecked passes it up unchanged, so a malformed payload surfaces as an
                // exception and no event is posted for it.
                try {
                    super.onResponse(response, fromCache);
                    Logger.info("Community_Group", "collectGroup success");
                    // Data type 13 carries a serialized trend list.
                    if (response != null && response.dataType == 13) {
                        // dataByte is decoded into a fresh feed list, and only its list array is
                        // forwarded.
                        FeedMessages.Trend[] list = MessageNano.mergeFrom(new FeedMessages.FeedList(), response.dataByte).list;
                        CoreEvents.post(new CommunityDataModels.RoomItems(true, null, 0, list, 4, null));
                    } else {
                        // A null response or any other data type still counts as success, but with
                        // an empty array, so listeners always get a non-null list on success.
                        CoreEvents.post(new CommunityDataModels.RoomItems(true, null, 0, new FeedMessages.Trend[0], 4, null));
                    }
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " collectGroup  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.RoomItems(false, error.getMessage(), error.getErrorCode(), null));
            }
        }.execute();
    }

    @Override
    public void collectGroup(long groupId, final int opt) {
        Logger.info("Community_Group", "collectGroup start group:" + groupId + " option:" + opt);
        FeedMessages.GroupOption request = new FeedMessages.GroupOption();
        request.groupId = groupId;
        // opt is captured and echoed in CountedText on both paths so listeners know which option
        // the result refers to.
        request.opt = opt;
        new CollectGroup(request) {
            @Override
            public void onResponse(FeedMessages.GroupOptionResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "collectGroup success");
                CoreEvents.post(new CommunityDataModels.CountedText(true, opt, null));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " collectGroup  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.CountedText(false, opt, error.getMessage()));
            }
        }.execute();
    }

    /**
     * Final step of updateGroupInfo on both branches. The success event takes the group id from
     * the server reply and the photo and name from info, which after an upload holds the remote
     * path.
     */
    private void sendCreateOrUpdate(final FeedMessages.GroupInfo info) {
        Logger.info("Community_Group", "creatOrUpdataGroup start groupId:" + info.groupId);
        new CreateOrUpdateGroup(info) {
            @Override
            public void onResponse(FeedMessages.GroupRequest response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "creatOrUpdataGroup success groupId:" + response.groupId);
                CoreEvents.post(new CommunityDataModels.GroupMemberInfo(true, null, response.groupId, info.groupImg, info.groupName));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.logFormat("Community_Group", " creatOrUpdataGroup  --error: %s errorCode: %d ", error.getMessage(), Integer.valueOf(error.getErrorCode()));
                CoreEvents.post(new CommunityDataModels.GroupMemberInfo(false, error.getMessage(), 0L, info.groupImg, info.groupName));
            }
        }.execute();
    }

    private void uploadGroupPhoto(String photoPath, Function1<? super UploadPicStatusInfo, Unit> callback) {
        // Entry to the compress-then-upload chain. Each end point of the chain (compress error,
        // upload success, upload failure, or a thrown upload exception) clears the cache and
        // invokes the callback once.
        compressImage(photoPath, callback);
    }

    private void uploadPicToOss(final String localPath, final Function1<? super UploadPicStatusInfo, Unit> callback) {
        try {
            // The value 16 is written into the callback request and also passed as the upload
            // type. The serialized request, a target built from the servant host and a function
            // name all go into params for the upload manager.
            ImageProtos.OssCallbackRequest callbackRequest = new ImageProtos.OssCallbackRequest();
            callbackRequest.type = 16;
            CallbackParams params = new CallbackParams();
            params.setObj(NetRequest.getServantHost() + ".phome.PHomeIntObj");
            params.setFunc("UresOssCallback");
            params.setReq(MessageNano.toByteArray(callbackRequest));
            UploadManager.getInstance().upload(callbackRequest.type, localPath, params, new UploadCallback() {
                @Override
                public void onStart(String remoteUrl, String path) {
                    Logger.logFormat("Community_Group", "Community uploadPicToOss on start remoteUrl: %s, localPath: %s", remoteUrl, path);
                }

                @Override
                public void onSuccess(String remoteUrl, String path) {
                    Logger.logFormat("Community_Group", "Community uploadPicToOss on success remoteUrl: %s, localPath: %s", remoteUrl, path);
                    // The cache is cleared before the callback runs. The compressed file is
                    // already deleted when the group request is sent, which is fine because only
                    // the remote URL is used afterward.
                    CommunityGroupImpl.this.clearCreateCache();
                    callback.invoke(new UploadPicStatusInfo(path, remoteUrl, true, null));
                }

                @Override
                public void onFailure(String remoteUrl, String path, UploadException exception) {
                    Logger.errorFormat("Community_Group", "uploadPicToOss on fail remoteUrl: %s, localPath: %s, exception: %s", remoteUrl, path, exception.toString());
                    CommunityGroupImpl.this.clearCreateCache();
                    // The path reported on failure is the compressed file's, and that file has
                    // just been deleted with the cache.
                    callback.invoke(new UploadPicStatusInfo(localPath, null, false, "上传失败"));
                }
            });
        } catch (UploadException e) {
            // upload can throw synchronously. crashIfDebug reports the exception, then the same
            // cleanup and failure callback as onFailure run, so callers see one failure path.
            CoreEvents.crashIfDebug(e, "uploadPicToOss upload throw exception");
            clearCreateCache();
            callback.invoke(new UploadPicStatusInfo(localPath, null, false, "上传失败"));
        }
    }

    private void compressImage(final String localPath, final Function1<? super UploadPicStatusInfo, Unit> callback) {
        Application context = BaseApp.getContext();
        // Compressed output goes into the create cache directory, and 200 and false are passed to
        // the compressor as given. On success the compressed path, not the original, is uploaded;
        // on error the original localPath is reported.
        PhotoCompressUtil.compress(context, localPath, getCreateCacheDir(), new PathCallback() {
            @Override
            public void onPathSuccess(String compressedImg) {
                CommunityGroupImpl.this.uploadPicToOss(compressedImg, callback);
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("Community_Group", "compress error: " + e.getMessage());
                CommunityGroupImpl.this.clearCreateCache();
                callback.invoke(new UploadPicStatusInfo(localPath, null, false, "上传失败"));
            }
        }, 200, false);
    }

    private String getCreateCacheDir() {
        // Runs on every call, so the directory is recreated if a previous clear removed it. The
        // path is the SD-card storage root plus community/create/.
        File file = StorageManager.getInstance().getDir(StorageManager.StorageType.SDCard);
        String path = file.getAbsolutePath() + "/community/create/";
        FileUtil2.createDirs(path);
        return path;
    }

    private void clearCreateCache() {
        // Deletes the whole directory, not only the latest compressed file. getCreateCacheDir
        // recreates it just before, so there is always a path to delete.
        FileUtil2.deleteDir(getCreateCacheDir());
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so nothing
        // is checked at run time and the original throwable, checked or not, is thrown as is. The
        // return type only lets callers write throw; no value is ever returned.
        throw (T) thrown;
    }
}
