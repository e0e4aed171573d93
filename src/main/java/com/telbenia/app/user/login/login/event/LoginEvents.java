/*
 * Defines the payload classes that the login screens and presenters exchange as events. A
 * presenter method annotated with @Subscribe receives a payload by its parameter type, so each
 * class also serves as a routing key. No field is assigned outside a constructor and no class has
 * a setter, so a payload cannot change after it is posted. Every string constructor argument goes
 * through Intrinsics.checkParameterIsNotNull, which throws on null, while ints and booleans are
 * stored unchecked. The three nested classes without fields carry meaning only through their type.
 */
package com.telbenia.app.user.login.login.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves only as a namespace: it holds no state, and every event is a static nested class, so an
 * event is created without any LoginEvents instance.
 */
public final class LoginEvents {
    public LoginEvents() {

    }

    /**
     * Carries no data; receivers act on its type alone.
     */
    public static final class CancelEvent {
    }

    /**
     * No payload; PhoneLoginPresenter answers it by telling its view to clear the entered SMS
     * code.
     */
    public static final class ClearSmsCodeEvent {
    }


    /**
     * seconds is stored as given with no range check, so zero or negative values pass through.
     */
    public static final class CountEvent {
        private int seconds;

        public CountEvent(int seconds) {
            this.seconds = seconds;
        }

        public int getSeconds() {
            return seconds;
        }
    }

    public static final class CounterEvent {
        private int value;

        public int getValue() {
            return value;
        }
    }

    /**
     * PhoneNumberPresenter hands the whole event to PhoneNumberView2.showForgetPassword, so the
     * view reads all three values.
     */
    public static final class ForgetPasswordEvent {
        private boolean forgetPassword;
        private String message;
        private boolean needVerify;

        public ForgetPasswordEvent(boolean forgetPassword, String message, boolean needVerify) {
            // A null message throws here before any field is set, so an instance never holds a
            // null message; an empty string is accepted.
            Intrinsics.checkParameterIsNotNull(message, "msg");
            this.forgetPassword = forgetPassword;
            this.message = message;
            this.needVerify = needVerify;
        }

        public final String getMessage() {
            return this.message;
        }

        public final boolean isForgetPassword() {
            return this.forgetPassword;
        }

        public final boolean isNeedVerify() {
            return this.needVerify;
        }
    }

    /**
     * PhoneLoginPresenter adopts this phone only when it is non-empty, so an empty value passes
     * construction but changes nothing there.
     */
    public static final class PhoneInputEvent {
        private String phone;

        public PhoneInputEvent(String phone) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            this.phone = phone;
        }

        public final String getPhone() {
            return this.phone;
        }
    }

    /**
     * Pairs an on/off state with a count; both are stored unchecked.
     */
    public static final class FlagCountEvent {
        private boolean enabled;
        private int count;

        public FlagCountEvent(boolean enabled, int count) {
            this.enabled = enabled;
            this.count = count;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * A single boolean; ToggleFlagEvent has the same shape but is an unrelated type, so
     * subscribers of one never receive the other.
     */
    public static final class FlagEvent {
        private boolean flag;

        public FlagEvent(boolean flag) {
            this.flag = flag;
        }

        public boolean isFlag() {
            return flag;
        }
    }

    /**
     * message must be non-null; the flag is unchecked.
     */
    public static final class FlagMessageEvent {
        private boolean flag;
        private String message;

        public FlagMessageEvent(boolean flag, String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            this.flag = flag;
            this.message = msg;
        }

        public boolean isFlag() {
            return flag;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * PhoneLoginPresenter copies loginType and phone into its own state and passes btnText to its
     * view; the constructor takes the button text first and the type last.
     */
    public static final class LoginInspectNextEvent {
        private String btnText;
        private int loginType;
        private String phone;

        public LoginInspectNextEvent(String btnStr, String phone, int type) {
            Intrinsics.checkParameterIsNotNull(btnStr, "btnStr");
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            this.btnText = btnStr;
            this.phone = phone;
            this.loginType = type;
        }

        public final String getBtnText() {
            return this.btnText;
        }

        public final int getLoginType() {
            return this.loginType;
        }

        public final String getPhone() {
            return this.phone;
        }
    }

    /**
     * title is an int, not text: PhoneNumberPresenter keeps it and passes it to setTitle(int),
     * while text goes to the next button.
     */
    public static final class NextTypeEvent {
        private String text;
        private int title;

        public NextTypeEvent(String str, int title) {
            Intrinsics.checkParameterIsNotNull(str, "str");
            this.text = str;
            this.title = title;
        }

        public final String getText() {
            return this.text;
        }

        public final int getTitle() {
            return this.title;
        }
    }

    /**
     * The constructor order is phone, type, code; PhoneNumberPresenter.requestSmsCode builds it
     * with type 1 and the caller's action as the code.
     */
    public static final class PhoneCodeEvent {
        private int code;
        private String phone;
        private int type;

        public PhoneCodeEvent(String phone, int type, int code) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            this.phone = phone;
            this.type = type;
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final int getType() {
            return this.type;
        }
    }

    /**
     * Both phone and message are checked for null before either is stored.
     */
    public static final class PhoneMessageEvent {
        private String message;
        private String phone;

        public PhoneMessageEvent(String phone, String msg) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            this.phone = phone;
            this.message = msg;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getPhone() {
            return this.phone;
        }
    }

    /**
     * Both strings are null-checked in the constructor before any field is assigned; enabled is
     * stored unchecked.
     */
    public static final class PhoneMessageFlagEvent {
        private boolean enabled;
        private String message;
        private String phone;

        public PhoneMessageFlagEvent(String phone, String msg, boolean enabled) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            this.phone = phone;
            this.message = msg;
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Holds the same three strings as SelectSexEvent, but as a distinct type, so subscribers to
     * one never receive the other.
     */
    public static final class PhonePasswordEvent {
        private String message;
        private String password;
        private String phone;

        public PhonePasswordEvent(String phone, String msg, String password) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            Intrinsics.checkParameterIsNotNull(password, "password");
            this.phone = phone;
            this.message = msg;
            this.password = password;
        }

        public String getMessage() {
            return message;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Read by two presenters: PhoneLoginPresenter takes only the phone and sets a fixed button
     * label, while SmsVerifyPresenter keeps both phone and token for its later service calls.
     */
    public static final class PhoneTokenEvent {
        private String phone;
        private String token;

        public PhoneTokenEvent(String phone, String token) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            Intrinsics.checkParameterIsNotNull(token, "token");
            this.phone = phone;
            this.token = token;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final String getToken() {
            return this.token;
        }
    }

    /**
     * Built by PhoneNumberPresenter.postPhoneType from its two arguments and posted through
     * CoreEvents.
     */
    public static final class PhoneTypeEvent {
        private String phone;
        private int type;

        public PhoneTypeEvent(String phone, int type) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            this.phone = phone;
            this.type = type;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final int getType() {
            return this.type;
        }
    }

    /**
     * Like CancelEvent, it carries nothing.
     */
    public static final class ResetEvent {
    }

    /**
     * Pairs an outcome with a message that must be non-null even when success is false.
     */
    public static final class ResultMessageEvent {
        private String message;
        private boolean success;

        public ResultMessageEvent(boolean success, String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            this.success = success;
            this.message = msg;
        }

        public final String getMessage() {
            return this.message;
        }

        public final boolean isSuccess() {
            return this.success;
        }
    }

    /**
     * SelectSexPresenter copies all three strings and keeps them for the select-sex screen.
     */
    public static final class SelectSexEvent {
        private String message;
        private String password;
        private String phone;

        public SelectSexEvent(String phone, String msg, String password) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            Intrinsics.checkParameterIsNotNull(password, "password");
            this.phone = phone;
            this.message = msg;
            this.password = password;
        }

        public String getMessage() {
            return message;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Unlike PhoneCodeEvent and PhoneTypeEvent, the type comes first in the constructor; phone and
     * smsCode are both null-checked.
     */
    public static final class SmsCodeEvent {
        private int type;
        private String phone;
        private String smsCode;

        public SmsCodeEvent(int type, String phone, String smsCode) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            Intrinsics.checkParameterIsNotNull(smsCode, "smsCode");
            this.type = type;
            this.phone = phone;
            this.smsCode = smsCode;
        }

        public final int getType() {
            return this.type;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final String getSmsCode() {
            return this.smsCode;
        }
    }

    /**
     * All three strings must be non-null even when success is false, so a sender reporting a
     * failure still supplies a phone, a token and a message. PhoneLoginPresenter forwards the
     * whole event to PhoneLoginView.showSmsToken.
     */
    public static final class SmsTokenEvent {
        private String message;
        private String phone;
        private boolean success;
        private String token;

        public SmsTokenEvent(boolean success, String phone, String token, String msg) {
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            Intrinsics.checkParameterIsNotNull(token, "token");
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            this.success = success;
            this.phone = phone;
            this.token = token;
            this.message = msg;
        }

        public String getMessage() {
            return message;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * Same shape as FlagEvent, but a separate type on the bus.
     */
    public static final class ToggleFlagEvent {
        private boolean flag;

        public ToggleFlagEvent(boolean flag) {
            this.flag = flag;
        }

        public boolean isFlag() {
            return flag;
        }
    }
}
