/*
 * Runs the phone-number flows of the account: sending and checking SMS codes, binding a phone
 * number, and resetting a password. Two kinds of calls are used. HTTP calls through HttpManager
 * get JSON replies, read their "code" field and pass event objects to reportError. RPC requests
 * from UserExtRequest2 and AuthExtRequest post their results on CoreEvents and show a toast on
 * error. One smsCodeCounting flag and one lazily built CountDownTimer are shared: onAccountMap,
 * onSwitchAccount and onLoginResult start the countdown, isReady reads the flag, and cancel paths
 * and onLogout clear it. onAccountMap is the only sender that refuses a request while the flag is
 * raised.
 */
package com.telbenia.telbenia.service.user.impl;

import static com.telbenia.telbenia.service.user.UserConstants.userTag;

import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.telbenia.app.activitys.webview.LiveEvent;
import com.telbenia.app.user.login.login.event.LoginEvents;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.AccountListener;
import com.telbenia.telbenia.service.user.model.TextDefaults.DefaultedText;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserEvents.KeyedEvent;
import com.telbenia.telbenia.service.user.model.UserEvents.LabelEvent;
import com.telbenia.telbenia.service.user.model.UserModels.CountDownFinishEvent;
import com.telbenia.telbenia.service.user.model.UserModels.Timestamped;
import com.telbenia.rpc.AuthExtRequest;
import com.telbenia.rpc.UserExtRequest2;
import com.qualara.lib.compass.common.codec.Base64Codec;
import com.dalsarel.data.SharedData;
import com.dalsarel.http.HttpManager;
import com.dalsarel.http.callback.HttpCallback;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.cache.PrioritizedRequestHandler;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.AccountMessages.BindStatusMessage;
import app.account.AccountMessages.PhoneBindMessage;
import app.account.AccountMessages.PhoneCredentialMessage;
import app.account.AccountMessages.PlaceholderMessage;
import app.account.AccountMessages.SmsCodeMessage;
import app.account.AccountMessages.SmsTokenMessage;
import app.room.ImageProtos;

public class PhoneBindManager extends BaseManager implements AccountListener {
    /**
     * True from startCountdown until the timer's onFinish runs, a failed or refused onAccountMap
     * request cancels the timer, or onLogout clears it.
     */
    private boolean smsCodeCounting = false;
    /**
     * Built on the first startCountdown and reused after that, so every flow in this class shares
     * one 60-second countdown and one stream of Timestamped ticks.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onAccountMap(Map<String, String> params) {

        // While a countdown runs the request is dropped before any network call, and the running
        // countdown is left as it is; only a DefaultedText saying requests are too frequent is
        // reported.
        if (smsCodeCounting) {
            Logger.info(userTag, " requestSmsCode return isSmsCodeCounting:%b", smsCodeCounting);
            reportError(new DefaultedText("请求验证码频繁"));
            return;
        }
        // The countdown starts before the request goes out, so a second call made while the first
        // is still in flight is already refused by the check above.
        startCountdown();
        String url = HostConfigProvider.getShortlinkIp() + "/servlet/send_sms_code.go";
        Logger.debug(userTag, "request sms Code ");
        // The caller's params map is sent unchanged; this method adds nothing to it.
        HttpManager.getInstance().
                newRequest().
                setParams(params).
                setUrl(url).
                execute(new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String text, okhttp3.Call ref, okhttp3.Response extras) {
                        Logger.info(userTag + "request sms Code result=" + text);
                        if (!TextUtils.isEmpty(text)) {
                            try {
                                JSONObject resultJson = new JSONObject(text);
                                // getInt throws JSONException when "code" is missing or not a
                                // number; the catch below then reports nothing and the countdown
                                // keeps running.
                                int result = resultJson.getInt("code");
                                Logger.info(userTag, "request sms Code isSuccess = %b", result==0);

                                String msg = "短信发送成功";
                                if(result == 0){
                                    // The send time is stored in SharedData under
                                    // "last_send_message_time" only when the server accepts the
                                    // request.
                                    SharedData.getInstance().putLong("last_send_message_time",System.currentTimeMillis());
                                }else {
                                    // A refused request frees the send button again (the bind dialog
                                    // resets it on a non-zero KeyedEvent), so the countdown ends here
                                    // as in onError.
                                    smsCodeCounting = false;
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    msg = resultJson.getString("msg");
                                }

                                // Every parsed reply is reported twice with the same text: a
                                // KeyedEvent holding the code, then a DefaultedText. For example,
                                // {"code":5,"msg":"x"} gives KeyedEvent(5,"x") and
                                // DefaultedText("x"), while code 0 carries the fixed "sent
                                // successfully" text.
                                reportError(new KeyedEvent(result, msg));
                                reportError(new DefaultedText(msg));


                            } catch (JSONException e) {
                                // A malformed reply reports no event and leaves smsCodeCounting
                                // raised until the timer finishes.
                                e.printStackTrace();
                            }
                        }
                        // A code 0 response leaves the flag raised. It is cleared when the
                        // countdown ends.

                    }

                    @Override
                    public void onError(okhttp3.Call ref, okhttp3.Response extras, Exception e) {
                        super.onError(ref, extras, e);

                        // A null exception becomes the text " null ", so both events below always
                        // get a non-null message.
                        String message = e == null ? " null " : e.getMessage();
                        Logger.info(userTag, "request sms Code  error = %s", message);
                        reportError(new KeyedEvent(-1, message));
                        reportError(new DefaultedText(message));

                        // cancel() does not run onFinish, so the flag is cleared here and no
                        // CountDownFinishEvent is posted.
                        smsCodeCounting = false;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    }
                });
    }

    // Blocks new sms code requests for 60 seconds and posts the remaining seconds every second.
    private void startCountdown() {
        smsCodeCounting = true;
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, so 59,600 ms left is posted as 59.
                    long last = millisUntilFinished / 1000;
                    CoreEvents.post(new Timestamped(last));
                }

                @Override
                public void onFinish() {
                    // Only a countdown that runs to the end posts CountDownFinishEvent. cancel()
                    // skips this.
                    smsCodeCounting = false;
                    CoreEvents.post(new CountDownFinishEvent());
                }
            };
        }

        countDownTimer.start();
    }

    @Override
    public void onAccountExtra(String token, String phone, String countryCode, Map<String, String> params) {
        params.put("phone", countryCode + phone);
        params.put("smsCode", token);

        String url = HostConfigProvider.getShortlinkIp() + "/servlet/send_sms_code.go";
        StringBuilder urlBuild = new StringBuilder();
        urlBuild.append(url);
        int index = 0;
        // Keys follow the map's own iteration order. The first key is preceded by "?" and each
        // later key by "&"; only values go through Uri.encode. For example, {a=1, b=x y} gives
        // "?a=1&b=x%20y".
        for (String key : params.keySet()) {
            if (index == 0) {
                urlBuild.append("?");
            } else {
                urlBuild.append("&");
            }
            urlBuild.append(key).append("=").append(Uri.encode(params.get(key)));
            index++;
        }


        Logger.info(userTag, "check SMS %s", urlBuild.toString());
        HttpManager.getInstance().
                newRequest().
                setUrl(urlBuild.toString()).
                execute(new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String text, okhttp3.Call ref, okhttp3.Response extras) {
                        Logger.info(userTag + " checkSMSCode  result=" + text);
                        if (!TextUtils.isEmpty(text)) {
                            try {
                                JSONObject resultJson = new JSONObject(text);
                                int result = resultJson.getInt("code");
                                Logger.info(userTag, "check SMS isSuccess(code = 0) = %b", result==0);
                                // On success the server's "token" goes in the LabelEvent with an
                                // empty message. Any other code sends an empty token with the
                                // server's "msg", followed by a DefaultedText with that msg.
                                if (result == 0) {
                                    String token = resultJson.getString("token");
                                    reportError(new LabelEvent(result, token, ""));
                                } else {
                                    String msg = resultJson.getString("msg");
                                    reportError(new LabelEvent(result, "", msg));
                                    reportError(new DefaultedText(msg));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(okhttp3.Call ref, okhttp3.Response extras, Exception e) {
                        super.onError(ref, extras, e);

                        // A null exception is reported with a fixed "verification failed" text
                        // instead of a message.
                        String message = e == null ? " 验证失败 " : e.getMessage();
                        Logger.debug(userTag + " checkSMSCode  error = ", message);
                        reportError(new LabelEvent(-1, "", message));
                        reportError(new DefaultedText(message));
                    }
                });
    }

    @Override
    public void onAccountInfo(String smsCode, String token, String phone, String phoneAreaCode) {

        Map<String, String> params = new HashMap<>();

        params.put("key", session.getToken());
        params.put("phone", phone);
        params.put("countryCode", phoneAreaCode);
        params.put("smsCode", smsCode);
        params.put("token", token);

        Logger.info(userTag, " start bind phone %s", params.toString());
        HttpManager.getInstance().
                newRequest().
                setHeader("345").
                setParams(params).
                execute(new HttpCallback<String>() {

                    @Override
                    public void onSuccess(String text, okhttp3.Call ref, okhttp3.Response extras) {
                        Logger.info(userTag, "bind phone callback -- %s", text);

                        // Only null is skipped here; an empty body reaches the JSONObject
                        // constructor, throws JSONException, and no IndexEvent is reported.
                        if (text != null) {
                            try {

                                JSONObject resultJson = new JSONObject(text);
                                int result = resultJson.getInt("code");


                                Logger.info(userTag, "bind phone callback -- isSuccess(code = 0) = %b", result==0);
                                if (result == 0) {
                                    // The local profile is updated only on code 0, and with the
                                    // phone as given, without the area code.
                                    session.getMasterProfile().setPhoneNum(phone);
                                }
                                reportError(new UserEvents.IndexEvent(result));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call ref, okhttp3.Response extras, Exception e) {
                        super.onError(ref, extras, e);

                        String message = e == null ? " null " : e.getMessage();
                        Logger.debug(userTag + " bindphone  error = ", message);
                        reportError(new UserEvents.IndexEvent(-1));
                    }
                });
    }

    @Override
    public void onSwitchAccount(String countryCode, String phone, String smsToken, int type) {
        // An empty number shows a toast and returns before the countdown starts.
        if (phone.isEmpty()) {
            ToastUtil.showToast("手机号不能为空");
            return;
        }
        // Starts the countdown without checking smsCodeCounting, unlike onAccountMap.
        startCountdown();
        ImageProtos.BindPhoneReq req = new ImageProtos.BindPhoneReq();
        req.phoneAreaCode = countryCode;
        // A number that already carries the 86 prefix is sent without an area code
        if (phone.startsWith("86") || phone.startsWith("+86")) {
            req.phoneAreaCode = "";
        }
        req.phone = phone;
        req.code = smsToken;
        // type is sent as opType and also chooses the follow-up. Only type 1 stores the bound
        // number from the response in the session profile and posts the bind and result events.
        // Every success posts FlagCountEvent(true, type) and reports "login0201" with k1 0 and k2
        // 1.
        req.opType = type;

        new UserExtRequest2.BindPhoneRequest(req) {
            @Override
            public void onResponse(ImageProtos.BindPhoneRsp phoneBindRsp, boolean fromCache) {
                super.onResponse(phoneBindRsp, fromCache);

                if (type == 1) {
                    ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile()
                            .setBindphone(phoneBindRsp.phone);
                    Logger.debug("kaiAstroWebViewRefresh", "kaiAstroWebViewRefresh 1 ");
                    CoreEvents.post(new LiveEvent.BindPhoneNumberEvent());

                    CoreEvents.post(new LoginEvents.ResultMessageEvent(true, ""));
                }
                CoreEvents.post(new LoginEvents.FlagCountEvent(true, type));

                ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("login0201").addIntParam("k1", 0)
                        .addIntParam("k2", 1));
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> requestHandler) {
                super.onError(error, requestHandler);
                CoreEvents.post(new LoginEvents.ResultMessageEvent(false, error.getMessage()));

                CoreEvents.post(new LoginEvents.FlagCountEvent(false, type));

                // The same "login0201" entry is used on error, with k1 set to the error code
                // instead of 0.
                ServiceHelper.getService(ReportProvider.class).reportEntry(
                        new ReportEntry("login0201").addIntParam("k1", error.getErrorCode()).addIntParam("k2", 1));

                ToastUtil.showToast(error.getMessage());
            }
        }.execute();
    }


    @Override
    public void onLoginResult(String countryCode, String phone, int type, boolean isLoading) {
        startCountdown();
        PhoneBindMessage req = new PhoneBindMessage();
        // Integer.valueOf accepts a leading '+', so "+86" gives 86; any other non-digit text
        // throws NumberFormatException, and the countdown above has already started by then.
        req.country = Integer.valueOf(countryCode.replaceAll("/+", ""));
        // A number that already starts with 86 is sent with country 0, for example country "86"
        // with phone "8613800000000".
        if (phone.startsWith("86") || phone.startsWith("+86")) {
            req.country = 0;
        }
        req.phone = phone;
        // The isLoading argument is sent as the isBind field of the request.
        req.isBind = isLoading;

        // The button click is reported before the request is made, so it is counted whether or not
        // the request succeeds.
        ReportTracker.INSTANCE.reportReqCodeBtnClick();

        new AuthExtRequest.GetSmsCodeRequest(req) {
            @Override
            public void onResponse(BindStatusMessage bindStatusMessage, boolean fromCache) {
                super.onResponse(bindStatusMessage, fromCache);
                // type chooses the event. Type 2 posts ResetEvent for a registered number and
                // CancelEvent otherwise. Type 1 posts ForgetPasswordEvent and type 3 posts
                // PhoneMessageFlagEvent, both carrying isRegister. Type 4 always posts ResetEvent.
                // Any other type posts nothing.
                if (type == 2) {
                    if (bindStatusMessage.isRegister) {
                        CoreEvents.post(new LoginEvents.ResetEvent());
                    } else {
                        CoreEvents.post(new LoginEvents.CancelEvent());
                    }
                } else if (type == 1) {
                    CoreEvents.post(new LoginEvents.ForgetPasswordEvent(true, "", bindStatusMessage.isRegister));
                } else if (type == 3) {
                    CoreEvents.post(new LoginEvents.PhoneMessageFlagEvent(phone, "", bindStatusMessage.isRegister));
                } else if (type == 4) {
                    CoreEvents.post(new LoginEvents.ResetEvent());
                }
            }

            @Override
            public void onError(CoreException error, PrioritizedRequestHandler<?, ?> requestHandler) {
                super.onError(error, requestHandler);
                Logger.error("Login", "error code: %d, error msg: %s", error.getErrorCode(), error.getMessage());

                // On error, type 2 only files a "login0100" report, types 1 and 3 post failure
                // events, and every type shows the error toast.
                if (type == 2) {
                    ServiceHelper.getService(ReportProvider.class).reportEntry(
                            new ReportEntry("login0100").addIntParam("k1", error.getErrorCode()).addIntParam("k2", 1));
                } else if (type == 1) {
                    CoreEvents.post(new LoginEvents.ForgetPasswordEvent(false, error.getMessage(), false));
                } else if (type == 3) {
                    CoreEvents.post(new LoginEvents.PhoneMessageFlagEvent(phone, error.getMessage(), false));
                }
                ToastUtil.showToast(error.getMessage());
            }
        }.execute();
    }


    @Override
    public boolean isReady() {
        return smsCodeCounting;
    }

    @Override
    public void onBindAccount(String countryCode, String phoneNo, String smsCode) {
        SmsCodeMessage req = new SmsCodeMessage();
        // The country is always sent as 86.
        req.country = 86;
        // Keep only the last 11 digits of a number given with the 86 prefix
        if (phoneNo.startsWith("86") || phoneNo.startsWith("+86")) {
            // Only the last 11 characters are kept. For example, "+8613800000000" has 14
            // characters and becomes "13800000000"; an 86-prefixed number of 11 characters or
            // fewer is sent unchanged.
            if (phoneNo.length() > 11) {
                phoneNo = phoneNo.substring(phoneNo.length() - 11, phoneNo.length());
            }
        }
        req.phoneNo = phoneNo;
        req.smsCode = smsCode;

        // phoneNo may be reassigned above, so this copy gives the anonymous callbacks a fixed
        // value to put in SmsTokenEvent.
        String phoneNo2 = phoneNo;
        new AuthExtRequest.GetSmsTokenRequest(req) {
            @Override
            public void onResponse(SmsTokenMessage smsTokenMessage, boolean fromCache) {
                super.onResponse(smsTokenMessage, fromCache);

                CoreEvents.post(new LoginEvents.SmsTokenEvent(true, phoneNo2, smsTokenMessage.smsToken, ""));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);

                CoreEvents.post(new LoginEvents.SmsTokenEvent(false, phoneNo2, "", error.getMessage()));
                ToastUtil.showToast(error.getMessage());
            }
        }.execute();
    }

    @Override
    public void onAccountDetail(String countryCode, String phoneNo, String smsToken,
            String password, String sign) {
        PhoneCredentialMessage req = new PhoneCredentialMessage();
        req.country = 86;
        if (phoneNo.startsWith("86") || phoneNo.startsWith("+86")) {
            if (phoneNo.length() > 11) {
                phoneNo = phoneNo.substring(phoneNo.length() - 11, phoneNo.length());
            }
        }
        req.phoneNo = phoneNo;
        req.smsToken = smsToken;
        // The password bytes are taken in the platform default charset and Base64-encoded; sign is
        // sent as given.
        req.password = Base64Codec.encode(password.getBytes());
        req.sign = sign;

        new AuthExtRequest.GetResetPasswordRequest(req) {
            @Override
            public void onResponse(PlaceholderMessage result,
                    boolean fromCache) {
                super.onResponse(result, fromCache);

                // Success carries an empty message; on error the server message is both posted and
                // shown as a toast.
                CoreEvents.post(new LoginEvents.FlagMessageEvent(true, ""));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);

                CoreEvents.post(new LoginEvents.FlagMessageEvent(false, error.getMessage()));
                ToastUtil.showToast(error.getMessage());
            }
        }.execute();
    }


    @Override
    public void onLogout() {
        // cancel() does not call onFinish, so smsCodeCounting is cleared here and no
        // CountDownFinishEvent is posted.
        smsCodeCounting = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
