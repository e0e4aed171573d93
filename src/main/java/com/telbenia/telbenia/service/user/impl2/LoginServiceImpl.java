package com.telbenia.telbenia.service.user.impl2;

import android.os.SystemClock;
import android.text.TextUtils;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.session.SessionFlags;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.user.LoginManager;
import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.telbenia.service.user.model.UserModels;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.telbenia.app.utils.DeviceIdUtil;
import com.telbenia.rpc.UserNoAuthExtRequest.GetChinaMobileQuickLoginRequest;
import com.telbenia.rpc.UserNoAuthExtRequest.GetChinaTelecomAuthRequest;
import com.telbenia.rpc.UserNoAuthExtRequest.GetPhoneUsedRequest;
import com.telbenia.rpc.AuthExtRequest.GetCreateWithPhoneSmsRequest;
import com.telbenia.rpc.AuthExtRequest.GetIdOrPhoneLoginRequest;
import com.telbenia.rpc.AuthExtRequest.GetLoginWithPhoneSmsRequest;
import com.telbenia.rpc.AuthExtRequest.GetQuickLoginRequest;
import com.telbenia.rpc.AuthExtRequest.GetThirdCreateRequest;
import com.telbenia.rpc.AuthExtRequest.GetThirdLoginRequest;
import com.telbenia.rpc.UserStatusExtRequest.LoginRequest;
import com.telbenia.rpc.UserStatusExtRequest.LogoutRequest;
import com.telbenia.rpc.AssetsExtRequest.GetMoneyRequest;
import com.telbenia.rpc.RoomCall.H5SkipInfoCall;
import com.telbenia.rpc.UserExtRequest2.BindPhoneRequest;
import com.telbenia.rpc.UserExtRequest2.CreateNewTokenRequest;
import com.telbenia.rpc.UserExtRequest2.GetPlayerRequest;
import com.telbenia.rpc.UserExtRequest2.ShowBindPhoneIdsRequest;
import com.telbenia.rpc.UserExtRequest2.UpdatePasswdRequest;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualara.lib.compass.common.codec.Base64Codec;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.fenlario.lib.push.PushManager;
import com.dalsarel.data.SharedData;
import com.dalsarel.http.HttpManager;
import com.dalsarel.http.callback.HttpCallback;
import com.dalsarel.util.StringUtils;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.service.ConnectController;
import com.dalvenix.core.connect.service.ConnectEvents;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.DeviceUtils;
import com.galdador.xhx.service.impl.R;

import java.util.Map;

import app.account.AccountMessages.DeviceLoginMessage;
import app.account.AccountMessages.DeviceTokenMessage;
import app.account.AccountMessages.LoginCredentialMessage;
import app.account.AccountMessages.LoginRequestMessage;
import app.account.AccountMessages.LoginWrapperMessage;
import app.account.AccountMessages.RegisterMessage;
import app.account.AccountMessages.SmsRegisterMessage;
import app.account.AccountMessages.SmsSendMessage;
import app.account.AccountMessages.ThirdPartyLoginMessage;
import okhttp3.Call;
import okhttp3.Response;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import proto.client.nano.Logic;
import app.room.GameMessages.EmptyRequest;
import app.room.GameMessages.WalletInfo;
import app.room.RoomMessages3.DeviceInfo;
import app.room.RoomMessages3.RoomSkip;
import app.room.ImageProtos;

public class LoginServiceImpl implements LoginManager {
    private LogoutRequest logoutRequest;
    private UserSessionImpl userSession;

    public LoginServiceImpl(UserSessionImpl mProfile) {
        this.userSession = mProfile;
        CoreEvents.register(new ConnectListener());
        startSocket(true);
    }

    @Override
    public void checkPhone(String regionCode, String phone) {
        ImageProtos.GetPhoneUsedReq myGetPhoneUsedReq = new ImageProtos.GetPhoneUsedReq();
        myGetPhoneUsedReq.countryCode = regionCode;
        myGetPhoneUsedReq.phoneNo = phone;
        new GetPhoneUsedRequest(myGetPhoneUsedReq) {
            @Override
            public void onResponse(ImageProtos.GetPhoneUsedRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug(UserConstants.loginTag, "success ,phone is used %b .", Boolean.valueOf(response.isUsed));
                LoginServiceImpl.this.postEvent(new UserModels.Flag(response.isUsed));
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                Logger.debug(UserConstants.loginTag, "error ,phone is used %s .", e.toString());
                LoginServiceImpl.this.postEvent(new TextDefaults.DefaultedText(e.getMessage()));
            }
        }.execute();
    }

    public void loginAndFetchBindIds(int type, String token, final boolean isRegister) {
        this.userSession.setToken(token);
        this.userSession.setReady(isRegister);
        this.userSession.setSavedLoginType(type);
        ImageProtos.ShowBindPhoneIdsReq req = new ImageProtos.ShowBindPhoneIdsReq();
        new ShowBindPhoneIdsRequest(req) {
            @Override
            public void onResponse(ImageProtos.ShowBindPhoneIdsRsp response, boolean fromCache) {
                Logger.info(UserConstants.loginTag, " GetBindPhoneIds success,response ");
                super.onResponse(response, fromCache);
                Logger.info("chenAstroLogin", "response  bind  time ===" + System.currentTimeMillis());
                SessionFlags.setEnabled(response.isOpen);
                LoginServiceImpl.this.onBindPhoneIds(response);
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                Logger.error(UserConstants.loginTag, "GetBindPhoneIds" + e.getMessage());
                Logger.debug(UserConstants.loginTag, "GetBindPhoneIds error: has token = " + !TextUtils.isEmpty(LoginServiceImpl.this.userSession.getToken()));
                super.onError(e, fromCache);
                LoginServiceImpl.this.autoLogin();
                LoginServiceImpl.this.postEvent(new UserModels.Toggle(false, e.getMessage()));
            }
        }.execute();
        Logger.info("chenAstroLogin", "request bind start time ===" + System.currentTimeMillis());
    }

    private void onLoginFailed(int code, String message, int loginForm, ReportEntry reportEntry) {
        String prompt = String.format("", new Object[]{Integer.valueOf(code)});
        // Every code except 1 also reports the failed timing entry
        boolean reportFailure;
        if (code == 1) {
            prompt = "";
            reportFailure = false;
        } else {
            if (code == 10) {
                prompt = "";
            } else if (code == 239003) {
                prompt = "";
            } else if (code == 239005) {
                prompt = "";
            } else if (code == 239007) {
                prompt = "";
            }
            reportFailure = true;
        }
        Logger.debug(UserConstants.loginTag, " login failed errCode = %d", Integer.valueOf(code));
        postEvent(new TextDefaults.DefaultedText(prompt));
        postEvent(new UserModels.Versioned(code, message, loginForm));
        if (reportFailure && reportEntry != null) {
            ServiceHelper.getService(ReportProvider.class).reportEntry(reportEntry.addFailStatus());
        }
        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("SHORTLINK_LOGIN_FAIL").complete().addErrorCode(code));
    }

    private void onBindPhoneIds(ImageProtos.ShowBindPhoneIdsRsp ret) {
        autoLogin();
    }

    @Override
    public void autoLogin() {
        Logger.debug(this, "handleBindPhoneCompleted: needCompleteUserInfo = %b", Boolean.valueOf(needCompleteUserInfo()));
        restartSocket();
        ARouter.getInstance().build("/hall/HallActivity").navigation(BaseApp.gStack.getTopActivity(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                LoginServiceImpl.this.postEvent(new UserModels.Toggle(true, ""));
            }
        });
    }

    private boolean needCompleteUserInfo() {
        return this.userSession.isReady();
    }

    @Override
    public void onLoginError(int loginForm, String idOrToken) {
        ThirdPartyLoginMessage message = new ThirdPartyLoginMessage();
        message.channel = getChannelId();
        if (3 == loginForm) {
            message.appId = "";
            message.code = idOrToken;
        } else {
            message.appId = "";
            message.accessToken = idOrToken;
        }
        message.deviceId = ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        message.deviceType = 20;
        message.loginType = loginForm;
        Logger.info(UserConstants.loginTag, "thirdLogin start ");
        new GetThirdLoginRequest(message) {
            @Override
            public void onResponse(LoginWrapperMessage loginWrapperModel, boolean fromCache) {
                super.onResponse(loginWrapperModel, fromCache);
                if (loginWrapperModel.isRegister) {
                    if (loginForm == 3 || loginForm == 2) {
                        LoginServiceImpl.this.userSession.setReady(loginWrapperModel.login.isNew);
                    }
                    LoginServiceImpl.this.reportLoginEntry(loginForm, "0");
                    LoginServiceImpl.this.loginAndFetchBindIds(loginForm, loginWrapperModel.login.loginToken, loginWrapperModel.login.isNew);
                    Logger.debug(UserConstants.loginTag, "thirdlogin success loginForm = %d ", Integer.valueOf(loginForm));
                    return;
                }
                ARouter.getInstance().build("/login/login/LoginInspectActivity").withInt("login_inspect_enter_type", 3).withInt("login_inspect_view_type", 1).withString("phoneNum", "").withInt("thirdLoginType", loginWrapperModel.loginType).withString("thirdToken", loginWrapperModel.value).withBoolean("isBindPhoneDialog", false).greenChannel().navigation();
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                LoginServiceImpl.this.reportLoginEntry(loginForm, String.valueOf(e.getErrorCode()));
                CoreEvents.post(new LoginEvents.FlagEvent(false));
                ToastUtil.showToast(e.getMessage());
                Logger.warn(UserConstants.loginTag, "thirdlogin failed loginForm = %d , e = %s", Integer.valueOf(loginForm), e.toString());
            }
        }.execute();
    }

    @Override
    public void setToken(String idOrToken) {
        DeviceTokenMessage message = new DeviceTokenMessage();
        message.token = idOrToken;
        message.deviceId = ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        message.deviceType = 20;
        Logger.info(UserConstants.loginTag, "thirdLogin start ");
        new GetQuickLoginRequest(message) {
            @Override
            public void onResponse(SmsRegisterMessage loginWrapperModel, boolean fromCache) {
                super.onResponse(loginWrapperModel, fromCache);
                if (loginWrapperModel.isRegister) {
                    CoreEvents.post(new LoginEvents.SmsCodeEvent(loginWrapperModel.country, loginWrapperModel.phone, loginWrapperModel.smsCode));
                    return;
                }
                ARouter.getInstance().build("/login/login/LoginInspectActivity").withInt("login_inspect_enter_type", 2).withInt("login_inspect_view_type", 2).withString("phoneNum", loginWrapperModel.phone).withString("phoneSms", loginWrapperModel.smsCode).greenChannel().navigation();
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                ToastUtil.showToast(e.getMessage());
            }
        }.execute();
    }

    @Override
    public void loginWithPassword(String phone, String regionCode, String inviteCode, String passwd, int loginForm) {
        final DeviceLoginMessage deviceLoginMessage = new DeviceLoginMessage();
        deviceLoginMessage.country = 86;
        deviceLoginMessage.phone = phone;
        if (regionCode == null || regionCode.isEmpty()) {
            deviceLoginMessage.phone = "";
        }
        deviceLoginMessage.clanInvitationCode = inviteCode;
        deviceLoginMessage.value = passwd;
        deviceLoginMessage.channel = getChannelId();
        deviceLoginMessage.deviceId = ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        deviceLoginMessage.deviceType = 20;
        deviceLoginMessage.loginType = loginForm;
        deviceLoginMessage.packageId = DeviceUtils.getAltDeviceId(BaseApp.getContext());
        Logger.info(UserConstants.loginTag, "thirdLogin start ");
        new GetThirdCreateRequest(deviceLoginMessage) {
            @Override
            public void onResponse(LoginRequestMessage loginWrapperModel, boolean fromCache) {
                super.onResponse(loginWrapperModel, fromCache);
                LoginServiceImpl.this.loginAndFetchBindIds(loginWrapperModel.loginType, loginWrapperModel.loginToken, loginWrapperModel.isNew);
                LoginServiceImpl.this.reportLoginEntry(loginWrapperModel.loginType, "");
                if (deviceLoginMessage.phone == null || deviceLoginMessage.phone.isEmpty()) {
                    ReportTracker.INSTANCE.reportBindPhone(0);
                } else {
                    ReportTracker.INSTANCE.reportBindPhone(1);
                }
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                LoginServiceImpl.this.reportLoginEntry(loginForm, String.valueOf(e.getErrorCode()));
                CoreEvents.post(new LoginEvents.FlagEvent(false));
                ToastUtil.showToast(e.getMessage());
                ReportTracker.INSTANCE.reportBindPhone(0);
            }
        }.execute();
    }

    @Override
    public void login(int loginform, String countryCode, String phone, String passwdEncrypted) {
        LoginCredentialMessage model = new LoginCredentialMessage();
        model.value = phone;
        model.password = Base64Codec.encode(passwdEncrypted.getBytes());
        model.sign = "";
        model.country = "".endsWith(countryCode) ? 0 : Integer.parseInt(countryCode);
        final ReportEntry reportLoginEntry = new ReportEntry("SHORTLINK_LOGIN");
        reportLoginEntry.startTiming();
        new GetIdOrPhoneLoginRequest(model) {
            @Override
            public void onResponse(LoginRequestMessage loginWrapperModel, boolean fromCache) {
                super.onResponse(loginWrapperModel, fromCache);
                LoginServiceImpl.this.loginAndFetchBindIds(loginform, loginWrapperModel.loginToken, loginWrapperModel.isNew);
                LoginServiceImpl.this.reportLoginEntry(loginform, "");
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                LoginServiceImpl.this.onLoginFailed(e.getErrorCode(), e.getMessage(), loginform, reportLoginEntry.addFailStatus());
                CoreEvents.post(new LoginEvents.FlagEvent(false));
                LoginServiceImpl.this.reportLoginEntry(loginform, String.valueOf(e.getErrorCode()));
            }
        }.execute();
    }

    private void reportLoginEntry(int loginForm, String result) {
        if (loginForm == 1010) {
            ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0002").addParam("", result).addParam("", "1"));
        } else if (loginForm == 3) {
            ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0002").addParam("", result).addParam("", "2"));
        } else if (loginForm == 1013) {
            ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0002").addParam("", result).addParam("", "4"));
        }
    }

    @Override
    public void saveAccount(String country, String phone, String smsCode) {
        SmsSendMessage smsSendMessage = new SmsSendMessage();
        smsSendMessage.country = StringUtils.toInt(country);
        smsSendMessage.phone = phone;
        smsSendMessage.channel = getChannelId();
        smsSendMessage.smsCode = smsCode;
        smsSendMessage.deviceId = ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        smsSendMessage.deviceType = 20;
        Logger.debug(UserConstants.loginTag, "loginPhoneSms start phoneNo: %s  ,smsToken %s", smsSendMessage.phone, smsSendMessage.smsToken);
        new GetLoginWithPhoneSmsRequest(smsSendMessage) {
            @Override
            public void onResponse(LoginRequestMessage loginWrapperModel, boolean fromCache) {
                super.onResponse(loginWrapperModel, fromCache);
                Logger.info(UserConstants.loginTag, "loginPhoneSms response start longLogin  ");
                LoginServiceImpl.this.loginAndFetchBindIds(4, loginWrapperModel.loginToken, loginWrapperModel.isNew);
                ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0002").addParam("", "0").addParam("", "3"));
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                int code = -1;
                String message = "";
                if (e != null) {
                    code = e.getErrorCode();
                }
                if (e != null) {
                    message = e.getMessage();
                }
                Logger.debug(UserConstants.loginTag, "loginPhoneSms fail : %d  , %s", Integer.valueOf(code), message);
                LoginServiceImpl.this.postEvent(new UserModels.Titled(code, message));
                CoreEvents.post(new LoginEvents.ToggleFlagEvent(false));
                ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0002").addParam("", String.valueOf(code)).addParam("", "3"));
            }
        }.execute();
    }

    @Override
    public void loginWithPhone(String phone, String sms, String password, String nick, int sex, String parentId) {
        RegisterMessage smsSendMessage = new RegisterMessage();
        smsSendMessage.country = 86;
        smsSendMessage.phone = phone;
        smsSendMessage.smsCode = sms;
        smsSendMessage.deviceId = ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        smsSendMessage.deviceType = 20;
        smsSendMessage.channel = getChannelId();
        smsSendMessage.password = Base64Codec.encode(password.getBytes());
        smsSendMessage.nickname = nick;
        smsSendMessage.sex = sex;
        smsSendMessage.clanInvitationCode = parentId;
        smsSendMessage.packageId = DeviceUtils.getAltDeviceId(BaseApp.getContext());
        new GetCreateWithPhoneSmsRequest(smsSendMessage) {
            @Override
            public void onResponse(LoginRequestMessage loginWrapperModel, boolean fromCache) {
                super.onResponse(loginWrapperModel, fromCache);
                Logger.info(UserConstants.loginTag, "loginPhoneSms response start longLogin  ");
                LoginServiceImpl.this.loginAndFetchBindIds(4, loginWrapperModel.loginToken, loginWrapperModel.isNew);
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                int code = -1;
                String message = "";
                if (e != null) {
                    code = e.getErrorCode();
                }
                if (e != null) {
                    message = e.getMessage();
                }
                Logger.debug(UserConstants.loginTag, "loginPhoneSms fail : %d  , %s", Integer.valueOf(code), message);
                LoginServiceImpl.this.postEvent(new UserModels.Titled(code, message));
                CoreEvents.post(new LoginEvents.ToggleFlagEvent(false));
            }
        }.execute();
    }

    @Override
    public void setPassword(String tokenId, String authCode) {
        ImageProtos.GetChinaMobileQuickLoginReq quickCodeLoginReq = new ImageProtos.GetChinaMobileQuickLoginReq();
        quickCodeLoginReq.appId = tokenId;
        quickCodeLoginReq.token = authCode;
        quickCodeLoginReq.channel = getChannelId();
        quickCodeLoginReq.deviceId = ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        quickCodeLoginReq.deviceType = 20;
        Logger.debug(UserConstants.loginTag, "quickLogin ChinaTelecom start");
        new GetChinaMobileQuickLoginRequest(quickCodeLoginReq) {
            @Override
            public void onResponse(ImageProtos.GetChinaMobileQuickLoginRsp quickCodeLoginRes, boolean fromCache) {
                super.onResponse(quickCodeLoginRes, fromCache);
                Logger.debug(UserConstants.loginTag, "quickLogin ImageProtos.GetChinaTelecomAuthRsp isNew = %b ", Boolean.valueOf(quickCodeLoginRes.isNew));
                LoginServiceImpl.this.loginAndFetchBindIds(1012, quickCodeLoginRes.loginToken, quickCodeLoginRes.isNew);
                ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0002").addParam("", "0").addParam("", "5"));
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                int code = -1;
                String message = "";
                if (e != null) {
                    code = e.getErrorCode();
                }
                if (e != null) {
                    message = e.getMessage();
                }
                Logger.debug(UserConstants.loginTag, "quickChinaMobileLogin fail : %d  , %s", Integer.valueOf(code), message);
                LoginServiceImpl.this.postEvent(new UserModels.Titled(code, message));
                ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0002").addParam("", String.valueOf(code)).addParam("", "5"));
            }
        }.execute();
    }

    @Override
    public void setPhoneNumber(String token) {
        ImageProtos.GetChinaTelecomAuthReq quickCodeLoginReq = new ImageProtos.GetChinaTelecomAuthReq();
        quickCodeLoginReq.accessToken = token;
        quickCodeLoginReq.channel = getChannelId();
        quickCodeLoginReq.deviceId = ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        quickCodeLoginReq.deviceType = 20;
        new GetChinaTelecomAuthRequest(quickCodeLoginReq) {
            @Override
            public void onResponse(ImageProtos.GetChinaTelecomAuthRsp quickCodeLoginRes, boolean fromCache) {
                super.onResponse(quickCodeLoginRes, fromCache);
                Logger.debug(UserConstants.loginTag, "quickLogin ImageProtos.GetChinaTelecomAuthRsp isNew = %b ", Boolean.valueOf(quickCodeLoginRes.isNew));
                LoginServiceImpl.this.loginAndFetchBindIds(1012, quickCodeLoginRes.loginToken, quickCodeLoginRes.isNew);
                ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0002").addParam("", "0").addParam("", "5"));
            }

            @Override
            public void onError(CoreException e, PrioritizedRequestHandler<?, ?> handler) {
                super.onError(e, handler);
                int code = -1;
                String message = "";
                if (e != null) {
                    code = e.getErrorCode();
                }
                if (e != null) {
                    message = e.getMessage();
                }
                Logger.debug(UserConstants.loginTag, "quickChinaTelecomAuth fail : %d  , %s", Integer.valueOf(code), message);
                LoginServiceImpl.this.postEvent(new UserModels.Titled(code, message));
                ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0002").addParam("", String.valueOf(code)).addParam("", "5"));
            }
        }.execute();
    }

    // Maps the build channel to the channel id the server expects
    private int getChannelId() {
        switch (CoreEnv.getChannel()) {
            case "360":
                return 1;
            case "oppo":
                return 2;
            case "vivo":
                return 3;
            case "xiaomi":
                return 4;
            case "huawei":
                return 5;
            case "yingyongbao":
                return 6;
            case "offline":
                return 7;
            case "official":
            default:
                return 0;
        }
    }

    public void restartSocket() {
        startSocket(false);
    }

    @Override
    public void setUserId(long id) {
        ImageProtos.GetPlayerReq playerReq = new ImageProtos.GetPlayerReq();
        playerReq.id = id;
        new GetPlayerRequest(playerReq) {
            @Override
            public void onResponse(ImageProtos.GetPlayerRsp playerResponse, boolean fromCache) {
                super.onResponse(playerResponse, fromCache);
                Logger.debug(UserConstants.loginTag, "getPlayer Success data = %s", playerResponse.toString());
                LoginServiceImpl.this.userSession.applyUserInfo(playerResponse);
                LoginServiceImpl.this.postEvent(new UserEvents.EmptyEventT());
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                ToastUtil.showToast(e.getMessage());
                Logger.warn(UserConstants.loginTag, "getPlayer Failed - %s", e.getMessage());
            }
        }.execute();
    }

    @Override
    public void bindPhone(String phoneZone, String phone, String code, int type, final boolean needToEnterHall, final boolean needToDismissDialog) {
        Logger.info(UserConstants.loginTag, "bindPhone run!");
        ImageProtos.BindPhoneReq bindPhoneReq = new ImageProtos.BindPhoneReq();
        bindPhoneReq.phoneAreaCode = phoneZone;
        bindPhoneReq.phone = phone;
        bindPhoneReq.code = code;
        bindPhoneReq.opType = type;
        new BindPhoneRequest(bindPhoneReq) {
            @Override
            public void onResponse(ImageProtos.BindPhoneRsp response, boolean fromCache) {
                Logger.info(UserConstants.loginTag, "bindPhone onResponse run!");
                super.onResponse(response, fromCache);
                if (needToEnterHall) {
                    if (needToDismissDialog) {
                        ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().setBindphone(response.phone);
                        LoginServiceImpl.this.postEvent(new UserModels.Toggle(true, ""));
                        CoreEvents.post(new TextDefaults.DefaultedText(BaseApp.getContext().getString(R.string.bind_phone_success)));
                    } else {
                        LoginServiceImpl.this.autoLogin();
                    }
                    ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0200").addIntParam("", 0));
                    return;
                }
                LoginServiceImpl.this.postEvent(new UserModels.Notice(response.isSucc, ""));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                Logger.error(UserConstants.loginTag, "bindPhone onError: " + e.getMessage());
                super.onError(e, fromCache);
                LoginServiceImpl.this.postEvent(new TextDefaults.DefaultedText(e.getMessage()));
                if (needToEnterHall) {
                    ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0200").addIntParam("", e.getErrorCode()).addParam("", "2"));
                }
            }
        }.execute();
    }

    @Override
    public void refreshToken() {
        ImageProtos.ShowBindPhoneIdsReq req = new ImageProtos.ShowBindPhoneIdsReq();
        new ShowBindPhoneIdsRequest(req) {
            @Override
            public void onResponse(ImageProtos.ShowBindPhoneIdsRsp response, boolean fromCache) {
                Logger.info(UserConstants.loginTag, " GetBindPhoneIds success,response ");
                super.onResponse(response, fromCache);
                SessionFlags.setEnabled(response.isOpen);
                LoginServiceImpl.this.postEvent(new UserModels.ChannelHolder(response));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.info("chenAstroLogin", "error==" + e.getMessage());
                ToastUtil.showToast(e.getMessage());
                LoginServiceImpl.this.postEvent(new TextDefaults.DefaultedText(String.format("", new Object[]{e.getMessage(), Integer.valueOf(e.getErrorCode())})));
            }
        }.execute();
    }

    @Override
    public void updateUserId(final long userId, final boolean toEnter) {
        ImageProtos.CreateNewTokenReq tokenReq = new ImageProtos.CreateNewTokenReq();
        tokenReq.id = userId;
        new CreateNewTokenRequest(tokenReq) {
            @Override
            public void onResponse(ImageProtos.CreateNewTokenRsp response, boolean fromCache) {
                Logger.debug(UserConstants.loginTag, " ImageProtos.CreateNewTokenReq success");
                super.onResponse(response, fromCache);
                if (toEnter) {
                    LoginServiceImpl.this.userSession.setToken(response.key);
                    LoginServiceImpl.this.autoLogin();
                } else {
                    LoginServiceImpl.this.onNewTokenReceived(response);
                }
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.warn(UserConstants.loginTag, " ImageProtos.CreateNewTokenReq failure,error string = %s ", e.toString());
                ToastUtil.showToast(e.getMessage());
                LoginServiceImpl.this.postEvent(new UserModels.ErrorResult(e.getErrorCode(), e.getMessage()));
            }
        }.execute();
    }

    private void onNewTokenReceived(ImageProtos.CreateNewTokenRsp response) {
        sendLogout();
        this.userSession.setToken(response.key);
        postEvent(new UserModels.ErrorResult(response));
        ServiceHelper.getService(ConnectController.class).stopConnect();
        restartSocket();
    }

    private void startSocket(boolean restart) {
        String token = this.userSession.getToken();
        Logger.info(UserConstants.loginTag, "start socket");
        if (!TextUtils.isEmpty(token)) {
            if (CoreEnv.isDebugBuild()) {
                Logger.debug(UserConstants.loginTag, " current url = %s", HostConfigProvider.getBaseUrl());
            }
            ConnectController controller = ServiceHelper.getService(ConnectController.class);
            controller.stopConnect();
            controller.setToken(token);
            controller.checkAndStartService();
            if (controller.isLongLinkConnected()) {
                Logger.info(UserConstants.loginTag, " LongLinkConnected = ture - doLongLinkLogin");
                doLongLinkLogin(token);
            }
        }
    }

    private void doLongLinkLogin(final String token) {
        String deviceId = ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        String pushToken = PushManager.getInstance().getRegistrationId();
        Logger.debug(UserConstants.loginTag, " current login on DeviceId = %s  , pushToken = %s ", deviceId, pushToken);
        Logic.SCS000000 loginParam = new Logic.SCS000000();
        loginParam.key = token;
        loginParam.deviceId = deviceId;
        loginParam.deviceType = 20;
        loginParam.pushToken = pushToken;
        Logger.debug(UserConstants.loginTag, "start doLongLinkLogin params = %s - %d - %s", deviceId, Integer.valueOf(loginParam.deviceType), pushToken);
        final ReportEntry reportEntry = new ReportEntry("LONGLINK_LOGIN");
        reportEntry.startTiming();
        new LoginRequest(loginParam) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug(UserConstants.loginTag, " LongLinkLogin success,accountId = %d ", Long.valueOf(response.accountId));
                if (response.accountId == 0) {
                    LoginServiceImpl.this.postEvent(new TextDefaults.DefaultedText(""));
                    LoginServiceImpl.this.clearSession();
                    return;
                }
                LoginServiceImpl.this.userSession.getMasterProfile().setId(response.accountId);
                CrashProxy.setUserId("" + response.accountId);
                ServiceHelper.getService(ConnectController.class).setUid(response.accountId);
                ServiceHelper.getService(ReportProvider.class).reportEntry(reportEntry.addCostTime().addSuccessStatus());
                Logger.debug("LiveService", "relogin- onlogin call sdk-init  uid = %d", Long.valueOf(response.accountId));
                ServiceHelper.getService(ExtendedLiveManager.class).init(response.accountId, false);
                LoginServiceImpl.this.loadPlayerAndInit(response.accountId);
                LoginServiceImpl.this.fetchMoney(null);
                LoginServiceImpl.this.markAuthed();
                LoginServiceImpl.this.checkAndEnterRoom();
                if (LoginServiceImpl.this.userSession != null && LoginServiceImpl.this.userSession.isReady()) {
                    ServiceHelper.getService(ReportProvider.class).reportFirebaseSignIn(String.valueOf(response.accountId));
                }
            }

            @Override
            protected String getToken() {
                return token;
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.warn(UserConstants.loginTag, " LongLinkLogin fail: - %s", e.toString());
                // These codes end the session; any other failure retries after a minute
                if (e.getErrorCode() == 37001 || e.getErrorCode() == 37004 || e.getErrorCode() == 37003 || e.getErrorCode() == 37002 || e.getErrorCode() == 37006 || e.getErrorCode() == 16666 || e.getErrorCode() == 33001 || e.getErrorCode() == 33002 || e.getErrorCode() == 33003 || e.getErrorCode() == 33005 || e.getErrorCode() == 37005 || e.getErrorCode() == 37009 || e.getErrorCode() == 37010) {
                    LoginServiceImpl.this.postEvent(new TextDefaults.DefaultedText(e.getMessage()));
                    LoginServiceImpl.this.postEvent(new UserModels.NamedCount(e.getErrorCode(), e.getMessage()));
                    LoginServiceImpl.this.clearSession();
                } else {
                    ServiceCenter.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoginServiceImpl.this.restartSocket();
                        }
                    }, 60000);
                }
                if (e.getErrorCode() <= 0) {
                    ServiceHelper.getService(ReportProvider.class).reportEntry(reportEntry.addFailStatus());
                }
                ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("LONGLINK_LOGIN_FAIL").complete().addErrorCode(e.getErrorCode()));
            }
        }.execute();
    }

    private void checkAndEnterRoom() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = DeviceIdUtil.getDeviceId(BaseApp.getApplication());
        new H5SkipInfoCall(deviceInfo) {
            @Override
            public void onResponse(RoomSkip response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response.skip && response.roomId != 0) {
                    ServiceHelper.getService(RoomNavigator.class).enterRoom(response.roomId);
                }
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
            }
        }.execute();
    }

    private void markAuthed() {
        ServiceHelper.getService(ConnectController.class).setIsAuthed(true);
        postEvent(new UserModels.ExtraInfo());
    }

    private void loadPlayerAndInit(long userId) {
        ImageProtos.GetPlayerReq playerReq = new ImageProtos.GetPlayerReq();
        playerReq.id = userId;
        new GetPlayerRequest(playerReq) {
            @Override
            public void onResponse(ImageProtos.GetPlayerRsp playerResponse, boolean fromCache) {
                super.onResponse(playerResponse, fromCache);
                Logger.debug(UserConstants.loginTag, "getPlayer Success data = %s", playerResponse.toString());
                LoginServiceImpl.this.userSession.applyUserInfo(playerResponse);
                ServiceCenter.getInstance().notifyLogin();
                LoginServiceImpl.this.setImUserId("" + playerResponse.player.id);
                LoginServiceImpl.this.postEvent(new UserModels.Payload(1, playerResponse.player));
                LoginServiceImpl.this.postEvent(new UserEvents.EmptyEventT());
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                ToastUtil.showToast(e.getMessage());
                Logger.warn(UserConstants.loginTag, "getPlayer Failed - %s", e.getMessage());
            }
        }.execute();
    }

    private void fetchMoney(final Runnable oncomplete) {
        new GetMoneyRequest(new EmptyRequest()) {
            @Override
            public void onResponse(WalletInfo walletInfoRes, boolean fromCache) {
                super.onResponse(walletInfoRes, fromCache);
                Logger.debug(UserConstants.loginTag, " initMoney -- %s", walletInfoRes.toString());
                LoginServiceImpl.this.userSession.applyWallet(walletInfoRes.money);
                if (oncomplete != null) {
                    oncomplete.run();
                }
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                ToastUtil.showToast(e.getMessage());
                Logger.warn(UserConstants.loginTag, "", Integer.valueOf(e.getErrorCode()), e.getMessage());
            }
        }.execute();
    }

    private void setImUserId(String userId) {
        ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().login2(userId);
    }

    private void sendLogout() {
        Logic.LoginReq logoutParam = new Logic.LoginReq();
        logoutParam.key = this.userSession.getToken();
        ServiceCenter.getInstance().notifyLogout();
        clearUserSession();
        this.logoutRequest = new LogoutRequest(logoutParam) {
            @Override
            public void onResponse(Logic.LogoutRes logoutRep, boolean fromCache) {
                super.onResponse(logoutRep, fromCache);
                Logger.info(UserConstants.loginTag, " logout success");
                ServiceHelper.getService(ConnectController.class).stopConnect();
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                ServiceHelper.getService(ConnectController.class).stopConnect();
                ToastUtil.showToast(e.getMessage());
                Logger.info(UserConstants.loginTag, "logout error" + e.toString());
            }
        };
        this.logoutRequest.execute();
    }

    @Override
    public void clearSession() {
        Logger.info(UserConstants.loginTag, " Logout");
        sendLogout();
        SharedData.getInstance().getInt("pre_login_type", 2);
        ARouter.getInstance().build("/login/login/LoginInitialActivity").greenChannel().withFlags(268468224).navigation();
    }

    @Override
    public void setLoginFlags(boolean logout, boolean isJump) {
        Logger.debug(UserConstants.loginTag, " Logout with param isChangeAccountLogout = %b ,isJumpToLogin = %b", Boolean.valueOf(logout), Boolean.valueOf(isJump));
        if (logout) {
            sendLogout();
        }
        if (isJump) {
            int lastType = SharedData.getInstance().getInt("pre_login_type", 2);
            if (lastType == 0 || lastType == 1) {
                ARouter.getInstance().build("/login/login/LoginInitialActivity").greenChannel().withFlags(268468224).navigation();
            } else {
                ARouter.getInstance().build("/login/login/LoginInitialActivity").greenChannel().withFlags(268468224).navigation();
            }
        }
    }

    private void clearUserSession() {
        Logger.info(UserConstants.loginTag, " mUserSession logoutClear()");
        this.userSession.init();
        this.userSession.setToken("");
    }

    @Override
    public void resetPassword(Map<String, String> params) {
        String url = HostConfigProvider.getBaseUrl() + "/servlet/user/reset_passwd.go";
        Logger.info(UserConstants.passwordTag, " shotLinkResetPassword ");
        HttpManager.getInstance();
        HttpManager.newRequest().setParams(params).setUrl(url).execute(new HttpCallback<String>() {
            @Override
            public void onSuccess(String body, Call request, Response response) {
                Logger.debug(UserConstants.passwordTag, " shotLinkResetPassword callBack");
                if (!TextUtils.isEmpty(body)) {
                    try {
                        JSONObject resultObject = new JSONObject(body);
                        int code = resultObject.getInt("code");
                        Logger.debug(UserConstants.passwordTag, " shotLinkResetPassword callBack isSuccess = %b", Boolean.valueOf(code == 0));
                        if (code == 0) {
                            long now = SystemClock.currentThreadTimeMillis();
                            int count = SharedData.getInstance().getInt("ResetCount", 0);
                            if (count == 0) {
                                SharedData.getInstance().putString("ResetTime", "" + (now + 72000000));
                            }
                            SharedData.getInstance().putInt("ResetCount", count + 1);
                            String key = resultObject.getString("key");
                            LoginServiceImpl.this.loginAndFetchBindIds(1012, key, resultObject.getBoolean("isNew"));
                            return;
                        }
                        LoginServiceImpl.this.postEvent(new UserModels.LevelEntry(false, code));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void loginBySms(String oldPass, String newPass, String newPass2) {
        ImageProtos.UpdatePasswdReq updatePasswdReq = new ImageProtos.UpdatePasswdReq();
        updatePasswdReq.oldPasswd = oldPass;
        updatePasswdReq.newPasswd1 = newPass;
        updatePasswdReq.newPasswd2 = newPass2;
        new UpdatePasswdRequest(updatePasswdReq) {
            @Override
            public void onResponse(ImageProtos.UpdatePasswdRsp updatePasswdRes, boolean fromCache) {
                super.onResponse(updatePasswdRes, fromCache);
                Logger.info(UserConstants.passwordTag, "add login_password callback ");
                LoginServiceImpl.this.postEvent(new UserModels.Sized(0, ""));
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                Logger.debug(UserConstants.passwordTag, "add login_password callback - %s", e.toString());
                ToastUtil.showToast(e.getMessage());
                LoginServiceImpl.this.postEvent(new UserModels.Sized(e.getErrorCode(), e.getMessage()));
            }
        }.execute();
    }

    public void onLoginPushReceived(Logic.SSC00000A push) {
        String deviceId = ServiceHelper.getService(AppProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        Logger.debug(UserConstants.loginTag, " push last login on Device  - %s", push);
        if (push.deviceType == 80) {
            return;
        }
        if (!deviceId.equals(push.deviceId)) {
            Logger.debug(UserConstants.loginTag, " login on otherDevice  - %s", push.deviceId);
            postEvent(new TextDefaults.DefaultedText("您的帐号在其他设备上登录"));
            clearSession();
        }
    }

    public void onKickedOffline(Logic.KickOffPush push) {
        postEvent(new TextDefaults.DefaultedText("您的帐号被踢下线"));
        clearSession();
    }

    private void postEvent(Object event) {
        CoreEvents.post(event);
    }

    public class ConnectListener {
        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onConnectChange(ConnectEvents.LongLinkStatus status) {
            if (status.isConnected()) {
                Logger.debug(UserConstants.loginTag, "connect success,state = %d", Integer.valueOf(status.getStatus()));
                if (!TextUtils.isEmpty(LoginServiceImpl.this.userSession.getToken())) {
                    LoginServiceImpl.this.doLongLinkLogin(LoginServiceImpl.this.userSession.getToken());
                    return;
                }
                return;
            }
            ServiceHelper.getService(ConnectController.class).setIsAuthed(false);
        }
    }
}
