// Stands in for the Chuanglan one-key login SDK's auth-page look (ShanYanUIConfig and its Builder).
// The stand-in service never shows an auth page, so only the loading view is kept (the manager
// shows and hides it); the other settings are accepted and not used.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ShanYanUIConfig {
    private final View loadingView;

    private ShanYanUIConfig(Builder builder) {
        loadingView = builder.loadingView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public static class Builder {
        private View loadingView;

        public Builder setLoadingView(View view) { loadingView = view; return this; }
        /**
         * Every setter here except setLoadingView ignores its arguments in this stub. The
         * Chuanglan SDK's builder keeps these settings and uses them to lay out its auth page.
         */
        public Builder addCustomView(View view, boolean finish, boolean landscape, Object listener) { return this; }
        public Builder setActivityTranslateAnim(String enter, String exit) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAuthBGImgPath(Drawable d) { return this; }
        public Builder setAuthNavHidden(boolean b) { return this; }
        public Builder setCheckBoxMargin(int l, int t, int r, int b) { return this; }
        public Builder setCheckBoxWH(int w, int h) { return this; }
        public Builder setCheckedImgPath(Drawable d) { return this; }
        public Builder setDialogDimAmount(float f) { return this; }
        public Builder setFullScreen(boolean b) { return this; }
        public Builder setLogBtnHeight(int i) { return this; }
        public Builder setLogBtnImgPath(Drawable d) { return this; }
        public Builder setLogBtnOffsetY(int i) { return this; }
        public Builder setLogBtnText(String s) { return this; }
        public Builder setLogBtnTextColor(int i) { return this; }
        public Builder setLogBtnTextSize(int i) { return this; }
        public Builder setLogBtnWidth(int i) { return this; }
        public Builder setLogoHeight(int i) { return this; }
        public Builder setLogoHidden(boolean b) { return this; }
        public Builder setLogoImgPath(Drawable d) { return this; }
        public Builder setLogoOffsetY(int i) { return this; }
        public Builder setLogoWidth(int i) { return this; }
        public Builder setNavColor(int i) { return this; }
        public Builder setNavReturnBtnHeight(int i) { return this; }
        public Builder setNavReturnBtnWidth(int i) { return this; }
        public Builder setNavText(String s) { return this; }
        public Builder setNumFieldHeight(int i) { return this; }
        public Builder setNumFieldOffsetY(int i) { return this; }
        public Builder setNumberColor(int i) { return this; }
        public Builder setNumberSize(int i) { return this; }
        public Builder setPrivacyOffsetBottomY(int i) { return this; }
        public Builder setPrivacyOffsetX(int i) { return this; }
        public Builder setPrivacyState(boolean b) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return this; }
        public Builder setPrivacyTextSize(int i) { return this; }
        public Builder setShanYanSloganHidden(boolean b) { return this; }
        public Builder setSloganHidden(boolean b) { return this; }
        public Builder setSloganOffsetY(int i) { return this; }
        public Builder setSloganTextColor(int i) { return this; }
        public Builder setSloganTextSize(int i) { return this; }
        public Builder setStatusBarHidden(boolean b) { return this; }
        public Builder setUncheckedImgPath(Drawable d) { return this; }
        public Builder setcheckBoxOffsetXY(int x, int y) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
