/*
 * Sends the signed-in user's profile, image, visitor and privacy requests to the user service over
 * protobuf RPC, and turns each reply or failure into an event. Each public method builds a request
 * message and runs an anonymous UserExtRequest2 subclass. Its onResponse/onError callbacks call
 * super first, then may update the master profile in the inherited session, and post results
 * through reportError or CoreEvents.post (reportError carries success results too). Image changes
 * run as a chain: uploadPicToOss uploads a local file, reportOssPath saves the returned URL with
 * the server, and notifyUploadResult maps the numeric image type to a result event. State kept
 * here is the session profile and the visitorOptionLimit reply cached by reportPause for
 * getReportData.
 */
package com.telbenia.telbenia.service.user.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.StatsReporter;
import com.telbenia.telbenia.service.user.bean.UserBean;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.rpc.UserExtRequest2;
import com.google.protobuf.nano.MessageNano;
import com.fenlario.lib.push.PushManager;
import com.fenlario.lib.upload.config.CallbackParams;
import com.fenlario.lib.upload.config.UploadCallback;
import com.fenlario.lib.upload.config.UploadManager;
import com.fenlario.lib.upload.error.UploadException;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.request2.NetRequest;
import com.dalvenix.core.service.ServiceHelper;

import app.room.EffectGroup;
import app.room.ImageProtos;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class UserInfoManager extends BaseManager implements StatsReporter {
    private HashMap<Long, UserInfo> userCache = new HashMap<>();
    /**
     * Last reply from reportPause. It stays null until one succeeds, and a failed request leaves
     * the previous value in place; getReportData reads it and starts a fetch while it is null.
     */
    private ImageProtos.HideProfile visitorOptionLimit;

    @Override
    public void queryUserInfo(final int requestType, final long userId) {
        Logger.info(UserConstants.userTag, "http query user info userId = %d", Long.valueOf(userId));
        long[] ids = {userId};
        ImageProtos.GetPlayerInfoListReq req = new ImageProtos.GetPlayerInfoListReq();
        req.ids = ids;
        new UserExtRequest2.GetPlayerInfoListRequest(req) {
            @Override
            public void onResponse(Object reply, boolean deduped) {
                ImageProtos.GetPlayerInfoListRsp response = (ImageProtos.GetPlayerInfoListRsp) reply;
                super.onResponse(response, deduped);
                // An empty list, or a first entry without a user part, falls through to the fixed
                // failure text below. In that case no UserTimestampEvent is posted, so listeners
                // waiting for one get nothing.
                EffectGroup.UserDetail detail = response.list.length > 0 ? response.list[0] : null;
                if (detail != null && detail.user != null) {
                    Logger.info(UserConstants.userTag, "http query user info success %s ", Long.valueOf(detail.user.userId));
                    // The signed-in user's own info is written into the session; others are cached as beans
                    if (UserInfoManager.this.session.getMasterProfile().getId() == userId) {
                        // applyUserInfo updates the profile object in place, and the event below
                        // carries that same object, so listeners see the new values.
                        UserInfoManager.this.applyUserInfo(detail);
                        UserInfoManager.this.reportError(new UserEvents.UserTimestampEvent(requestType, userId, UserInfoManager.this.session.getMasterProfile(), null));
                    } else {
                        // toUserBean also stores the bean in the session's user cache, so a later
                        // lookup by player id finds this fresh copy.
                        UserBean userBean = UserInfoManager.this.toUserBean(detail);
                        UserInfoManager.this.reportError(new UserEvents.UserTimestampEvent(requestType, userId, userBean, null));
                    }
                    return;
                }
                UserInfoManager.this.reportError(new TextDefaults.DefaultedText("获取用户数据失败"));
            }

            @Override
            public void onError(CoreException e, boolean deduped) {
                super.onError(e, deduped);
                Logger.info(UserConstants.userTag, "http query user info failed - %s", e.getMessage());
                // A failure is signalled by a null user payload in the same event type that
                // success uses, so listeners tell the two apart by checking the payload.
                UserInfoManager.this.reportError(new UserEvents.UserTimestampEvent(requestType, userId, null, null));
            }
        }.execute();
    }

    /**
     * Copies every field it sets from detail.player, detail.user and detail itself onto the master
     * profile, and dereferences both sub-messages, so neither may be null. Unlike toUserBean it
     * sets neither the id, which already matches, nor friendType.
     */
    private void applyUserInfo(EffectGroup.UserDetail detail) {
        this.session.getMasterProfile().setName(detail.player.nickname);
        this.session.getMasterProfile().setCity(detail.user.city);
        this.session.getMasterProfile().setClanInfo(detail.clan);
        this.session.getMasterProfile().setBirthday(detail.user.birthday);
        this.session.getMasterProfile().setSex(detail.player.sex);
        this.session.getMasterProfile().setSignature(detail.user.signature);
        this.session.getMasterProfile().setIcon(detail.player.icon);
        this.session.getMasterProfile().setCharm(detail.player.charm);
        this.session.getMasterProfile().setCharmLevel(detail.player.charmLevel);
        this.session.getMasterProfile().setWealth(detail.player.wealth);
        this.session.getMasterProfile().setWealthLevel(detail.player.wealthLevel);
        this.session.getMasterProfile().setCertifs(detail.certifs);
        this.session.getMasterProfile().setFlag(detail.player.flags);
        this.session.getMasterProfile().setRoomId(detail.roomId);
        this.session.getMasterProfile().setId2(detail.player.id2);
        this.session.getMasterProfile().setFansNum(detail.fansNum);
        this.session.getMasterProfile().setCreateAt(detail.player.createAt);
        this.session.getMasterProfile().setExp(detail.player.onlineExp);
        this.session.getMasterProfile().setSlot(detail.user.intimateSlot);
        this.session.getMasterProfile().setEffects(detail.effect);
        this.session.getMasterProfile().setFriendAlias(detail.friendAlias);
        this.session.getMasterProfile().setMind(detail.user.mind);
        this.session.getMasterProfile().setCharmWeekRank(detail.charmWeekRank);
        this.session.getMasterProfile().setWealthWeekRank(detail.wealthWeekRank);
        this.session.getMasterProfile().setBillPlayerCard(detail.billPlayer);
        this.session.getMasterProfile().setShortIdSlot(detail.user.shortIdSlot);
        this.session.getMasterProfile().setGiftRanks(detail.playerGiftRank);
        this.session.getMasterProfile().setRoomName(detail.roomName);
        this.session.getMasterProfile().setRoomIcon(detail.roomIcon);
        this.session.getMasterProfile().setShowRoomInfo(detail.showRoomInfo);
        this.session.getMasterProfile().setConstellation(detail.user.constellation);
        this.session.getMasterProfile().setIsOnline(detail.player.isOnline);
        this.session.getMasterProfile().setTagInfo(detail.user.tagInfo);
        this.session.getMasterProfile().setAge(detail.user.age);
    }

    /**
     * Builds a new bean from the reply; the mapping matches applyUserInfo apart from id (from
     * player.id) and friendType, which are set only here. The result is put into the session user
     * cache under player.id, replacing any earlier bean for that id.
     */
    private UserBean toUserBean(EffectGroup.UserDetail detail) {
        UserBean userBean = new UserBean();
        userBean.setName(detail.player.nickname);
        userBean.setCity(detail.user.city);
        userBean.setBirthday(detail.user.birthday);
        userBean.setSex(detail.player.sex);
        userBean.setSignature(detail.user.signature);
        userBean.setIcon(detail.player.icon);
        userBean.setCharm(detail.player.charm);
        userBean.setCharmLevel(detail.player.charmLevel);
        userBean.setWealth(detail.player.wealth);
        userBean.setWealthLevel(detail.player.wealthLevel);
        userBean.setCertifs(detail.certifs);
        userBean.setFlag(detail.player.flags);
        userBean.setRoomId(detail.roomId);
        userBean.setId2(detail.player.id2);
        userBean.setId(detail.player.id);
        userBean.setFansNum(detail.fansNum);
        userBean.setCreateAt(detail.player.createAt);
        userBean.setExp(detail.player.onlineExp);
        userBean.setSlot(detail.user.intimateSlot);
        userBean.setEffects(detail.effect);
        userBean.setFriendAlias(detail.friendAlias);
        userBean.setMind(detail.user.mind);
        userBean.setClanInfo(detail.clan);
        userBean.setShortIdSlot(detail.user.shortIdSlot);
        userBean.setCharmWeekRank(detail.charmWeekRank);
        userBean.setWealthWeekRank(detail.wealthWeekRank);
        userBean.setBillPlayerCard(detail.billPlayer);
        userBean.setGiftRanks(detail.playerGiftRank);
        userBean.setRoomName(detail.roomName);
        userBean.setRoomIcon(detail.roomIcon);
        userBean.setShowRoomInfo(detail.showRoomInfo);
        userBean.setConstellation(detail.user.constellation);
        userBean.setIsOnline(detail.player.isOnline);
        userBean.setTagInfo(detail.user.tagInfo);
        userBean.setAge(detail.user.age);
        userBean.setFriendType(detail.friendType);
        this.session.getUserCache().put(detail.player.id, userBean);
        return userBean;
    }

    @Override
    public void reportStart() {
        ImageProtos.GetLevelReq levelReq = new ImageProtos.GetLevelReq();
        new UserExtRequest2.GetLevelRequest(levelReq) {
            @Override
            public void onResponse(ImageProtos.GetLevelRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "get master level success , levelRes = %s", response.toString());
                UserInfoManager.this.reportError(new UserEvents.ToggleEvent(true, response));
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> requestHandler) {
                super.onError(e, requestHandler);
                // The fixed text is used only when no exception object arrives; otherwise the
                // exception's own message is shown. The error code is logged as -1 in the same
                // null case.
                String message = "获取等级数据失败";
                if (e != null) {
                    message = e.getMessage();
                }
                Logger.info(UserConstants.userTag, "get master level faild , errCode = %d, errMsg = %s", Integer.valueOf(e != null ? e.getErrorCode() : -1), message);
                UserInfoManager.this.reportError(new UserEvents.ToggleEvent(false, null));
                UserInfoManager.this.reportError(new TextDefaults.DefaultedText(message));
            }
        }.execute();
    }

    @Override
    public void reportLong(final long playerId) {
        Logger.debug(UserConstants.homePageTag, "requestImageData req" + playerId);
        ImageProtos.ImageInfoReq req = new ImageProtos.ImageInfoReq();
        req.playerId = playerId;
        new UserExtRequest2.ImageInfoRequest(req) {
            @Override
            public void onResponse(ImageProtos.ImageInfoRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.debug(UserConstants.homePageTag, "requestImageData onResponse!" + response);
                CoreEvents.post(new UserRecords.HeaderRecord(response.imageInfoList, playerId));
            }

            @Override
            public void onError(CoreException e, boolean deduped) {
                super.onError(e, deduped);
                Logger.error(UserConstants.homePageTag, "requestImageData onError: %s", e.getMessage());
            }
        }.execute();
    }

    @Override
    public void reportText(final String nickname) {
        ImageProtos.SetUserInfoReq req = new ImageProtos.SetUserInfoReq();
        // The type field selects which profile field SetUserInfoReq changes: 2 nickname, 3 sex, 4
        // city, 5 signature, 6 mind, 7 birthday, each paired with its field in these methods.
        req.type = 2;
        req.nickname = nickname;
        new UserExtRequest2.SetUserInfoRequest(req) {
            @Override
            public void onResponse(ImageProtos.SetUserInfoRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "modifyNickname - %s, %s", nickname, response);
                if (response != null) {
                    // Reached through the UserServiceApi session profile and changed field by
                    // field, so getUserAuditDetail must return a non-null object here;
                    // getUserAuditDetail2 is the method that stores an audit reply on the master
                    // profile.
                    ImageProtos.UserAuditDetailRsp userAuditDetail = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getUserAuditDetail();
                    userAuditDetail.nickNameStatus = response.status;
                    userAuditDetail.nickName = response.newValue;
                    // Only for status 0 is the master name changed, and it is set to the reply's
                    // oldValue rather than to the submitted nickname.
                    if (response.status == 0) {
                        UserInfoManager.this.session.getMasterProfile().setName(response.oldValue);
                    }
                    UserInfoManager.this.reportError(new UserEvents.CountedEvent(true, nickname, response.status));
                }
            }

            @Override
            public void onError(CoreException e, boolean deduped) {
                super.onError(e, deduped);
                Logger.info(UserConstants.userTag, "modifyNickname failed  - %s ", e.toString());
                // On failure the event's text slot holds the error message instead of the
                // nickname, and the status is -1.
                UserInfoManager.this.reportError(new UserEvents.CountedEvent(false, e.getMessage(), -1));
            }
        }.execute();
    }

    @Override
    @Deprecated
    public void reportTag(String imagePath) {
        uploadPicToOss(2, Uri.parse(imagePath).getPath(), 0L);
    }

    @Override
    public void reportSource(String imagePath) {
        // Type 3 takes the path as given; notifyUploadResult answers this type with a NamedEvent.
        uploadPicToOss(3, imagePath, 0L);
    }

    @Override
    public void reportTitle(String imagePath) {
        // Type 6 is the only type whose result event carries the uploaded URL (TitledEvent).
        uploadPicToOss(6, imagePath, 0L);
    }

    @Override
    public void reportTextLong(String imagePath, long roomId) {
        // Type 1 is the only upload here that passes a room id into the upload callback data; its
        // result arrives as a ToggledEvent.
        uploadPicToOss(1, imagePath, roomId);
    }

    /**
     * Starts an upload and drives the rest of the chain. On success the remote URL goes to
     * reportOssPath, and on failure notifyUploadResult reports it. The server callback data (type,
     * roomId, playerId) is serialized into CallbackParams. Note that reportOssPath later sends the
     * current room session's id, not the roomId passed here.
     */
    private void uploadPicToOss(final int type, String imagePath, long roomId) {
        try {
            ImageProtos.OssUploadCallbackReq callbackReq = new ImageProtos.OssUploadCallbackReq();
            callbackReq.type = type;
            callbackReq.roomId = roomId;
            // The player id comes from the UserServiceApi session profile at call time, not from
            // this manager's session.
            callbackReq.playerId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            CallbackParams callbackParams = new CallbackParams();
            // The callback target name is built from the current servant host, so it follows
            // whatever host NetRequest reports when the upload starts.
            callbackParams.setObj(NetRequest.getServantHost() + ".user.UserIntObj");
            callbackParams.setFunc("UresOssCallback");
            // The callback request travels as raw protobuf bytes, so its fields must be set before
            // this serialization; changes made afterwards would not be sent.
            callbackParams.setReq(MessageNano.toByteArray(callbackReq));
            UploadManager.getInstance().upload(type, imagePath, callbackParams, new UploadCallback() {
                @Override
                public void onStart(String url, String localPath) {
                    Logger.info(UserConstants.userTag, "uploadPicToOss on start remoteUrl: %s, localPath: %s", url, localPath);
                }

                @Override
                public void onSuccess(String url, String localPath) {
                    Logger.info(UserConstants.userTag, "uploadPicToOss on success remoteUrl: %s, localPath: %s", url, localPath);
                    UserInfoManager.this.reportOssPath(type, url);
                }

                @Override
                public void onFailure(String url, String localPath, UploadException exception) {
                    Logger.error(UserConstants.userTag, "uploadPicToOss on fail remoteUrl: %s, localPath: %s, exception: %s", url, localPath, exception.toString());
                    UserInfoManager.this.notifyUploadResult(type, false, null, "上传失败");
                }
            });
        } catch (UploadException e) {
            CoreEvents.crashIfDebug(e, "uploadPicToOss upload throw exception");
            notifyUploadResult(type, false, null, "上传失败");
        }
    }

    /**
     * Saves one uploaded URL with the server under the given image type, using the room id from
     * the current room session. reportCover also calls this directly for type 17, skipping the
     * upload.
     */
    private void reportOssPath(final int type, final String picUrlJson) {
        ImageProtos.SaveOssImageListReq req = new ImageProtos.SaveOssImageListReq();
        req.type = type;
        req.url = new String[]{picUrlJson};
        req.roomId = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        new UserExtRequest2.SaveOssImageListRequest(req) {
            @Override
            public void onResponse(ImageProtos.SaveOssImageListRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.debug(UserConstants.userTag, "reportOssPathToBusinessService success!");
                if (type == 2) {
                    try {
                        String iconPath = new URL(picUrlJson).getPath();
                        UserInfoManager.this.session.getMasterProfile().setIcon(iconPath.substring(1));
                    } catch (Exception e) {
                        Logger.info(UserConstants.userTag, "reportOssPathToBusinessService error: %s!", e.getMessage());
                        UserInfoManager.this.notifyUploadResult(type, false, null, "上传失败");
                        // Returning here keeps the success notification below from following the
                        // failure one.
                        return;
                    }
                }
                UserInfoManager.this.notifyUploadResult(type, true, picUrlJson, "上传成功");
            }

            @Override
            public void onError(CoreException e, boolean deduped) {
                super.onError(e, deduped);
                Logger.info(UserConstants.userTag, "reportOssPathToBusinessService error code: %d, msg: %s!", Integer.valueOf(e.getErrorCode()), e.getMessage());
                // The server's error message is passed as msg, so for type 17 it becomes the text
                // shown after ZoneCoverUpdateFailureEvent.
                UserInfoManager.this.notifyUploadResult(type, false, null, e.getMessage());
            }
        }.execute();
    }

    /**
     * Maps each upload type to its result event: 2 TextFlagEvent, 1 ToggledEvent, 3 NamedEvent and
     * 6 TitledEvent, the last one with the URL. For type 17 a success posts no event and
     * re-queries the master's covers through reportDuration, while a failure posts
     * ZoneCoverUpdateFailureEvent and then the text. Any other type posts nothing.
     */
    private void notifyUploadResult(int type, boolean isSuccess, String resourceUrl, String msg) {
        if (type == 2) {
            reportError(new UserEvents.TextFlagEvent(isSuccess, msg));
        } else if (type == 1) {
            reportError(new UserEvents.ToggledEvent(isSuccess, msg));
        } else if (type == 3) {
            reportError(new UserEvents.NamedEvent(isSuccess, msg));
        } else if (type == 17) {
            if (isSuccess) {
                reportDuration(this.session.getMasterProfile().getId());
                return;
            }
            reportError(new UserEvents.ZoneCoverUpdateFailureEvent());
            reportError(new TextDefaults.DefaultedText(msg));
        } else if (type == 6) {
            reportError(new UserEvents.TitledEvent(isSuccess, msg, resourceUrl));
        }
    }

    @Override
    public void reportMessage(long id, String url, final int type, final int id2) {
        ImageProtos.DeleteOssImageListReq req = new ImageProtos.DeleteOssImageListReq();
        req.id = id;
        req.type = id2;
        // An empty or null url leaves the message's default, so the server gets no url and only id
        // and type identify the image.
        if (!TextUtils.isEmpty(url)) {
            req.url = url;
        }
        new UserExtRequest2.DeleteOssImageListRequest(req) {
            @Override
            public void onResponse(ImageProtos.DeleteOssImageListRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.debug(UserConstants.userTag, "reqDeleteZonePhoto success!");
                int imageType = id2;
                if (imageType == 3) {
                    UserInfoManager.this.reportError(new UserEvents.LevelEvent(true, "", type));
                } else if (imageType == 17) {
                    UserInfoManager.this.reportError(new UserEvents.CountEvent(type));
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(UserConstants.userTag, "reqDeleteZonePhoto failed error:code=%d. msg=%s", Integer.valueOf(error.getErrorCode()), error.getMessage());
                int imageType = id2;
                if (imageType == 3) {
                    UserInfoManager.this.reportError(new UserEvents.LevelEvent(false, error.getMessage(), type));
                } else if (imageType == 17) {
                    UserInfoManager.this.reportError(new TextDefaults.DefaultedText(error.getMessage()));
                }
            }
        }.execute();
    }

    @Override
    public void reportInt(final int sex) {
        ImageProtos.SetUserInfoReq req = new ImageProtos.SetUserInfoReq();
        req.type = 3;
        req.sex = sex;
        new UserExtRequest2.SetUserInfoRequest(req) {
            @Override
            public void onResponse(ImageProtos.SetUserInfoRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "modifySex success - %d", Integer.valueOf(sex));
                UserInfoManager.this.session.getMasterProfile().setSex(sex);
                UserInfoManager.this.reportError(new UserEvents.PrioritizedEvent(true, sex, ""));
                // The login manager's user id prefers id2 when it is positive and falls back to
                // id; for example id2 0 and id 12345 give 12345.
                long loginUserId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() > 0 ? ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId2() : ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
                ServiceHelper.getService(UserServiceApi.class).getLoginManager().setUserId(loginUserId);
            }

            @Override
            public void onError(CoreException e, boolean deduped) {
                super.onError(e, deduped);
                Logger.info(UserConstants.userTag, "modifySex failed - %s", e);
                // A failure reports sex as -1 together with the error message.
                UserInfoManager.this.reportError(new UserEvents.PrioritizedEvent(false, -1, e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void reportEvent(final String signature) {
        ImageProtos.SetUserInfoReq req = new ImageProtos.SetUserInfoReq();
        req.type = 5;
        req.signature = signature;
        new UserExtRequest2.SetUserInfoRequest(req) {
            @Override
            public void onResponse(ImageProtos.SetUserInfoRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "modifySignature success - %s", signature);
                if (response != null) {
                    ImageProtos.UserAuditDetailRsp userAuditDetail = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getUserAuditDetail();
                    userAuditDetail.signStatus = response.status;
                    userAuditDetail.sign = response.newValue;
                    if (response.status == 0) {
                        UserInfoManager.this.session.getMasterProfile().setSignature(signature);
                    }
                    UserInfoManager.this.reportError(new UserEvents.ConfigEvent(true, signature, response.status));
                }
            }

            @Override
            public void onError(CoreException e, boolean deduped) {
                super.onError(e, deduped);
                Logger.info(UserConstants.userTag, "modifySignature failed - %s", e.getMessage());
                UserInfoManager.this.reportError(new UserEvents.ConfigEvent(false, "", -1));
            }
        }.execute();
    }

    @Override
    public void reportScreen(final String tagInfo) {
        ImageProtos.SetUserTagReq req = new ImageProtos.SetUserTagReq();
        req.tagInfo = tagInfo;
        new UserExtRequest2.SetUserTagRequest(req) {
            @Override
            public void onResponse(ImageProtos.SetUserTagRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "modifyTag success - %s", response);
                if (response != null) {
                    UserInfoManager.this.session.getMasterProfile().setTagInfo(tagInfo);
                    UserInfoManager.this.reportError(new UserEvents.DefaultedEvent(true, tagInfo));
                    UserInfoManager.this.reportError(new TextDefaults.DefaultedText("修改成功"));
                }
            }

            @Override
            public void onError(CoreException e, boolean deduped) {
                super.onError(e, deduped);
                Logger.info(UserConstants.userTag, "modifyTag failed - %s", e.getMessage());
                UserInfoManager.this.reportError(new UserEvents.DefaultedEvent(false, ""));
            }
        }.execute();
    }

    @Override
    public void reportPage(final String birthday) {
        ImageProtos.SetUserInfoReq req = new ImageProtos.SetUserInfoReq();
        req.type = 7;
        req.birthday = birthday;
        new UserExtRequest2.SetUserInfoRequest(req) {
            @Override
            public void onResponse(ImageProtos.SetUserInfoRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "modifyBirthday success - %s", birthday);
                UserInfoManager.this.session.getMasterProfile().setBirthday(birthday);
                UserInfoManager.this.reportError(new UserEvents.PairEvent(true, birthday, ""));
            }

            @Override
            public void onError(CoreException e, boolean deduped) {
                super.onError(e, deduped);
                Logger.info(UserConstants.userTag, "modifyBirthday failed - %s", e.getMessage());
                UserInfoManager.this.reportError(new UserEvents.PairEvent(false, "", e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void reportButton(final String city) {
        ImageProtos.SetUserInfoReq req = new ImageProtos.SetUserInfoReq();
        req.type = 4;
        req.city = city;
        new UserExtRequest2.SetUserInfoRequest(req) {
            @Override
            public void onResponse(ImageProtos.SetUserInfoRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "modifyArea success - %s", city);
                UserInfoManager.this.session.getMasterProfile().setCity(city);
                UserInfoManager.this.reportError(new UserEvents.SimpleFlagEvent(true, city));
            }

            @Override
            public void onError(CoreException e, boolean deduped) {
                super.onError(e, deduped);
                Logger.info(UserConstants.userTag, "modifyArea failed - %s", e);
                UserInfoManager.this.reportError(new UserEvents.SimpleFlagEvent(false, e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void reportSearch(final String inputData) {
        ImageProtos.SetUserInfoReq req = new ImageProtos.SetUserInfoReq();
        req.type = 6;
        req.mind = inputData;
        new UserExtRequest2.SetUserInfoRequest(req) {
            @Override
            public void onResponse(ImageProtos.SetUserInfoRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "modifyMind success - %s", inputData);
                ImageProtos.UserAuditDetailRsp userAuditDetail = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getUserAuditDetail();
                userAuditDetail.mindStatus = response.status;
                userAuditDetail.mind = response.newValue;
                if (response.status == 0) {
                    UserInfoManager.this.session.getMasterProfile().setMind(response.oldValue);
                }
                // The success event carries an empty text rather than the submitted value;
                // listeners that need it must read the profile.
                UserInfoManager.this.reportError(new UserEvents.FlagNameEvent(true, ""));
            }

            @Override
            public void onError(CoreException e, boolean deduped) {
                super.onError(e, deduped);
                Logger.info(UserConstants.userTag, "modifyMind failed - %s", e);
                UserInfoManager.this.reportError(new UserEvents.FlagNameEvent(false, e.getMessage()));
            }
        }.execute();
    }

    @Override
    public void reportUid(final long ownerId) {
        ImageProtos.VisitNumReq req = new ImageProtos.VisitNumReq();
        req.ownerId = ownerId;
        new UserExtRequest2.VisitNumRequest(req) {
            @Override
            public void onResponse(ImageProtos.VisitNumRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "Get visitor num success : %s", response);
                CoreEvents.post(new UserRecords.BodyRecord(response, ownerId));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(UserConstants.userTag, "Get visitor num error : %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public void reportEnd() {
        ImageProtos.VisitorStatReq req = new ImageProtos.VisitorStatReq();
        new UserExtRequest2.VisitorStatRequest(req) {
            @Override
            public void onResponse(ImageProtos.VisitStats response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "Get visitor stat success : %s", response);
                CoreEvents.post(new UserRecords.DetailRecord(response));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(UserConstants.userTag, "Get visitor stat error : %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public void reportLongInt(final long ownerId, final int pageNum) {
        ImageProtos.VisitorListReq req = new ImageProtos.VisitorListReq();
        req.ownerId = ownerId;
        req.page = pageNum;
        new UserExtRequest2.VisitorListRequest(req) {
            @Override
            public void onResponse(ImageProtos.VisitorListRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "Get visitor list success size: %d", Integer.valueOf(response.visitorInfo.length));
                ArrayList visitorList = new ArrayList<>();
                Collections.addAll(visitorList, response.visitorInfo);
                CoreEvents.post(new UserRecords.TimedEntries(visitorList, ownerId));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(UserConstants.userTag, "Get visitor list error : %s", error.getMessage());
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void reportRoomEvent(final long ownId, final long id, final int state, final int page, final long visitorId, final int bVal) {
        ImageProtos.VisitorOptReq req = new ImageProtos.VisitorOptReq();
        req.ownId = ownId;
        req.page = page;
        req.id = id;
        req.optType = state;
        req.visitorId = visitorId;
        new UserExtRequest2.VisitorOptRequest(req) {
            @Override
            public void onResponse(ImageProtos.VisitorOptRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "Visitor option success : %s", response);
                CoreEvents.post(new UserRecords.SourceRange(response, state, bVal));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(UserConstants.userTag, "Visitor option error : %s", error.getMessage());
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void reportCode(int page) {
        ImageProtos.MyVisitListReq req = new ImageProtos.MyVisitListReq();
        req.page = page;
        new UserExtRequest2.MyVisitListRequest(req) {
            @Override
            public void onResponse(ImageProtos.MyVisitListRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "Get my visitor list success size: %s", Integer.valueOf(response.visitorInfo.length));
                ArrayList visitorList = new ArrayList<>();
                Collections.addAll(visitorList, response.visitorInfo);
                CoreEvents.post(new UserRecords.EntryListRecord(visitorList));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(UserConstants.userTag, "Get my visitor list error : %s", error.getMessage());
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void reportPause() {
        ImageProtos.VisitorOptLimitReq req = new ImageProtos.VisitorOptLimitReq();
        new UserExtRequest2.VisitorOptLimitRequest(req) {
            @Override
            public void onResponse(ImageProtos.HideProfile response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "Get visitor option limit success : %s", response);
                UserInfoManager.this.visitorOptionLimit = response;
                CoreEvents.post(new UserRecords.ConfigRecord(response));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(UserConstants.userTag, "Get visitor option limit error : %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public ImageProtos.HideProfile getReportData() {
        if (this.visitorOptionLimit == null) {
            reportPause();
        }
        return this.visitorOptionLimit;
    }

    @Override
    public void reportFlag(final boolean needClick) {
        Logger.debug(UserConstants.userTag, "getPrivacySetting run");
        new UserExtRequest2.PrivacySettingRequest(new ImageProtos.PrivacySettingReq()) {
            @Override
            public void onResponse(ImageProtos.PrivacySettingRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.info(UserConstants.userTag, "getPrivacySetting success : %s", response);
                if (response.onOffList != null) {
                    for (ImageProtos.PrivacyOnOff item : response.onOffList) {
                        if (item.onOffType == 3) {
                            PushManager.getInstance().setEnabled(item.onOffVal == 1);
                        }
                    }
                }
                CoreEvents.post(new UserRecords.PayloadRecord(response));
                if (needClick) {
                    ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("secretSet01").addIntParam("k1", 0));
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(UserConstants.userTag, "getPrivacySetting : %s", error.getMessage());
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
                if (needClick) {
                    ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("secretSet01").addIntParam("k1", error.getErrorCode()));
                }
            }
        }.execute();
    }

    @Override
    public void reportIntPair(int onOffType, int onOffVal) {
        ImageProtos.ChangePrivacyReq req = new ImageProtos.ChangePrivacyReq();
        req.onOff = new ImageProtos.PrivacyOnOff();
        req.onOff.onOffType = onOffType;
        req.onOff.onOffVal = onOffVal;
        Logger.info(UserConstants.userTag, "changePrivacySetting run %d-%d", Integer.valueOf(onOffType), Integer.valueOf(onOffVal));
        new UserExtRequest2.ChangePrivacyRequest(req) {
            @Override
            public void onResponse(ImageProtos.ChangePrivacyRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.debug(UserConstants.userTag, "changePrivacySetting success");
                if (response.onOff != null) {
                    CoreEvents.post(new UserRecords.RangeRecord(true, response.onOff.onOffType, response.onOff.onOffVal));
                } else {
                    CoreEvents.post(new UserRecords.RangeRecord(false));
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(UserConstants.userTag, "changePrivacySetting : %s", error.getMessage());
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
                // The error text is posted before RangeRecord(false), so listeners that reset
                // their switch on that record do so after the message.
                CoreEvents.post(new UserRecords.RangeRecord(false));
            }
        }.execute();
    }

    /**
     * Loads the audit detail and stores it on the master profile. A failure is only logged,
     * leaving any earlier detail in place.
     */
    public void getUserAuditDetail2() {
        Logger.debug(UserConstants.userTag, "getUserAuditDetail start");
        new UserExtRequest2.UserAuditDetailRequest(new ImageProtos.UserAuditDetailReq()) {
            @Override
            public void onResponse(ImageProtos.UserAuditDetailRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.debug(UserConstants.userTag, "getUserAuditDetail success, %s" + response);
                UserInfoManager.this.session.getMasterProfile().setUserAuditDetail(response);
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(UserConstants.userTag, "getUserAuditDetail error : %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public void reportDuration(final long playerId) {
        Logger.debug(UserConstants.userTag, "requestQueryZoneCover start");
        final ImageProtos.TypeImageListReq coverReq = new ImageProtos.TypeImageListReq();
        coverReq.playerId = playerId;
        coverReq.type = 17;
        new UserExtRequest2.TypeImageListRequest(coverReq) {
            @Override
            public void onResponse(ImageProtos.TypeImageListRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                Logger.debug(UserConstants.userTag, "requestQueryZoneCover success->" + response);
                CoreEvents.post(new UserRecords.ItemBatch(response.type, response.pics, playerId, true));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(UserConstants.userTag, "requestQueryZoneCover error : %d - %s", Integer.valueOf(error.getErrorCode()), error.getMessage());
                CoreEvents.post(new UserRecords.ItemBatch(coverReq.type, null, playerId, false));
            }
        }.execute();
    }

    @Override
    public void reportShare(String imagePath) {
        uploadPicToOss(17, imagePath, 0L);
    }

    @Override
    public void reportCover(String url) {
        reportOssPath(17, url);
    }

    @Override
    public void reportTarget(final long playerId) {
        ImageProtos.UserHighQualityAuthReq req = new ImageProtos.UserHighQualityAuthReq();
        req.playerIds = new long[]{playerId};
        new UserExtRequest2.UserHighQualityAuthRequest(req) {
            @Override
            public void onResponse(ImageProtos.UserHighQualityAuthRsp response, boolean deduped) {
                super.onResponse(response, deduped);
                CoreEvents.post(new UserRecords.InfoRecord(response, playerId));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        }.execute();
    }
}
