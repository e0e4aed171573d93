/*
 * Event payload types that LiveApi posts through CoreEvents for subscribers elsewhere to act on.
 * Most wrap the ArgList the web page sent and return that same reference from a getter, so
 * subscribers read the page's named arguments themselves. The rest either carry a single player id
 * or hold no data and act as plain signals. Each type is a static nested class, so it can be
 * created without an outer LiveEvent instance.
 */
package com.telbenia.app.activitys.webview;

import com.lansabex.bridge.ArgList;

/**
 * Only a container: it has no members besides the nested event types.
 */
public class LiveEvent {

    /**
     * 获取用户信息Event
     */
    public static class GetPlayerDataEvent {
        /**
         * Player id that LiveApi.getPlayerData parsed from the page's pid argument.
         */
        private long mId;

        public GetPlayerDataEvent(long id) {
            this.mId = id;
        }

        public long getId() {
            return mId;
        }
    }

    /**
     * 显示分享dialog
     */
    public static class ShareWebHtmlInfoEvent {
        /**
         * Stored by reference, so the event holds the exact ArgList the page call produced, and
         * any later change to that list shows through the getter.
         */
        private ArgList args;

        public ShareWebHtmlInfoEvent(ArgList args) {
            this.args = args;
        }

        /**
         * Subscribers of the ArgList-carrying events read them through getaArgList; the only
         * exception is NativePayEvent, whose getter is getNativePayParams.
         */
        public ArgList getaArgList() {
            return args;
        }
    }

    public static class ShareUrlEvent {
        private ArgList args;

        public ShareUrlEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }


    /**
     * Carries no data; receiving it is the whole message, as with the other empty event classes
     * here.
     */
    public static class ShareSuccessEvent {}

    /**
     * 视频播放初始化
     */
    public static class VideoInitdataEvent {
        private ArgList args;

        public VideoInitdataEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }

    public static class CloseVideoEvent {
        private ArgList args;

        public CloseVideoEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }

    /**
     *在道具商城显示小窗口视频
     */
    public static class VideoWindowSizeEvent {
        private ArgList args;

        public VideoWindowSizeEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }

    public static class PlayerPayEvent {
        private ArgList args;

        public PlayerPayEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }

    public static class GetCardHeightEvent {
        private ArgList args;

        public GetCardHeightEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }

    /**
     * 帮助H5关注或取消好友
     */
    public static class HtmlSendFollowEvent {
        private ArgList args;

        public HtmlSendFollowEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }
    /**
     * 领取礼物跳私聊页面
     */
    public static class HtmlSendGiftEvent {
        private ArgList args;

        public HtmlSendGiftEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }

    /**
     * App跳转至充值页面
     */
    public static class GoChargeEvent {}

    //App内部webview开页面
    public static class HtmlWebInfoOpenEvent {
        /**
         * Filled by LiveApi.openPage with the page's arguments.
         */
        private ArgList args;

        public HtmlWebInfoOpenEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }

    //泡泡鱼分享
    public static class PaoPaoShareEvent{}


    /**
     * Posted by LiveApi.finishWebView with no data.
     */
    public static class FinishWebViewEvent{}

    //清楚浏览记录
    public static class ClearHistoryEvent{};

    //App内部跳转
    public static class JumpInternalRouteEvent{
        /**
         * Filled by LiveApi.jumpInternalRoute with the route arguments.
         */
        private ArgList args;

        public JumpInternalRouteEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }
    //判断是否显示左上角按钮
    public static class LeftButtonSwitchHiddenEvent{
        private ArgList args;

        public LeftButtonSwitchHiddenEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }

    //退出登录
    public static class LogoutButtonDidClickEvent {
        private ArgList args;

        public LogoutButtonDidClickEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }

    //绑定手机号
    public static class BindPhoneNumberEvent{}

    //设置webview是否能返回
    public static class SetCanGoBackEvent {
        private ArgList args;

        public SetCanGoBackEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getaArgList() {
            return args;
        }
    }

    //原生支付
    public static class NativePayEvent {
        /**
         * Holds the arguments of LiveApi.nativePay, including the payType that method logs.
         */
        private ArgList args;

        public NativePayEvent(ArgList args) {
            this.args = args;
        }

        public ArgList getNativePayParams() {
            return args;
        }
    }

}
