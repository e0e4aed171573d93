/*
 * Payment result entry activity built on the WeChat pay event base class; it only adds a creation
 * log line and returns a fixed app id string.
 */
package com.telbenia.telbenia.wxapi;

import android.os.Bundle;

import com.qualara.pay.wechat.activity.WXPayEventEntryActivity;
import com.dalvenix.core.log.Logger;

public final class WXPayEntryActivity extends WXPayEventEntryActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.log("WXPayEntryActivity", "onCreate");
    }

    @Override
    protected String getAppId() {
        return "WECHAT_APP_ID";
    }
}
