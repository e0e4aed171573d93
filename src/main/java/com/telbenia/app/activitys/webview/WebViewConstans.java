/*
 * Shared string constants for the web view screens. They hold path-style route names for the
 * activity, dialog fragment, fragment and first-recharge dialog, and keys for the values passed to
 * those screens, such as URL, title, share fields, dialog height and the toolbar and back-button
 * flags. Every constant is declared twice, once as an interface field and once in the nested
 * Companion class, with identical values, so the two lists must be edited together. The interface
 * fields are implicitly public, static and final.
 */
package com.telbenia.app.activitys.webview;

public interface WebViewConstans {

    String XWebViewActivity = "/common/webview/XWebViewActivity";
    String XWebViewDialogFragment = "/common/webview/XWebViewDialogFragment";
    String URL = "url";
    String WebViewFragment = "/common/webview/WebViewFragment";
    String TITLE = "title";
    String SHARE_TYPE = "shareType";
    String SHARE_URL = "shareUrl";
    String SHARE_TITLE = "shareTitle";
    String CONTENT = "content";
    String DIALOG_HEIGHT = "dialogHeight";
    String THUMB = "thumb";
    String MORE_BTN_RES = "moreRes";
    String FirstRechargeDialog = "/common/webview/FirstRechargeDialog";
    String IS_SHOW_BACK_BTN = "isShowBackBtn";//判断是否显示返回箭头
    String CAN_LEAVE = "canLeave";//判断是否可以返回
    String IS_SHOW_TOOLBAR = "isShowToolbar";//判断是否显示标题
    String IS_SHOW_TOOLBAR_BACKGROUND = "isShowToolbarBackground";
    String HIND_TITLE = "HIND_TITLE";//判断是否不显示标题

    /**
     * Holds a second copy of each constant as public static final fields, reachable as
     * WebViewConstans.Companion.NAME.
     */
    public final class Companion {

        /**
         * The single instance, exposed through COMPANION below.
         */
        static final Companion $$INSTANCE = new Companion();

        public static final String XWebViewActivity = "/common/webview/XWebViewActivity";
        public static final String XWebViewDialogFragment = "/common/webview/XWebViewDialogFragment";
        public static final String URL = "url";
        public static final String WebViewFragment = "/common/webview/WebViewFragment";
        public static final String TITLE = "title";
        public static final String SHARE_TYPE = "shareType";
        public static final String SHARE_URL = "shareUrl";
        public static final String SHARE_TITLE = "shareTitle";
        public static final String CONTENT = "content";
        public static final String DIALOG_HEIGHT = "dialogHeight";
        public static final String THUMB = "thumb";
        public static final String MORE_BTN_RES = "moreRes";
        public static final String FirstRechargeDialog = "/common/webview/FirstRechargeDialog";
        public static final String IS_SHOW_BACK_BTN = "isShowBackBtn";//判断是否显示返回箭头
        public static final String CAN_LEAVE = "canLeave";//判断是否可以返回
        public static final String IS_SHOW_TOOLBAR = "isShowToolbar";//判断是否显示标题
        public static final String IS_SHOW_TOOLBAR_BACKGROUND = "isShowToolbarBackground";
        public static final String HIND_TITLE = "HIND_TITLE";//判断是否不显示标题



        /**
         * Private, so that $$INSTANCE stays the only instance.
         */
        private Companion() {}

    }
    /**
     * Like every interface field, this is implicitly public static final, so it is assigned once
     * when the interface is initialized.
     */
    final Companion COMPANION = Companion.$$INSTANCE;
}
