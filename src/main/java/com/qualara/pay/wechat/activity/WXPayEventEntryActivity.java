package com.qualara.pay.wechat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qualara.pay.api.bean.InvokePayResponse;
import com.qualara.pay.api.event.ThirdPayEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public  abstract class WXPayEventEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "DyPay";
    private IWXAPI api;

    protected abstract String getAppId();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.api = WXAPIFactory.createWXAPI(this, getAppId());
        this.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        boolean success = false;
        Logger.debug(TAG, "WXPayEntryActivity_wechat onPayFinish, errCode:%d, errorMsg:%s typ: %d", Integer.valueOf(baseResp.errCode), baseResp.errStr, Integer.valueOf(baseResp.getType()));
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {
                success = true;
            }
            CoreEvents.post(new ThirdPayEvents.ThirdPayEvent(new InvokePayResponse(success, baseResp.errCode, baseResp.errStr)));
        }
        finish();
    }
}
