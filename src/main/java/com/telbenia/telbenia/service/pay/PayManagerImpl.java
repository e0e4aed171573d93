/*
 * Implements the pay operations on top of the current user session. exchangeDiamond sends an
 * asynchronous diamond-to-coin request and returns at once; the caller learns the outcome only
 * from events posted to CoreEvents. goCharge does not open anything itself: it builds a charge URL
 * and posts it as a UrlEvent for a listener to handle. hasExchangePassword reads the flag from the
 * session profile.
 */
package com.telbenia.telbenia.service.pay;

import android.content.Context;
import android.net.Uri;

import app.room.TelbeniaLiveUserExtapi;

import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.telbenia.service.user.session.UserSessionImpl;
import com.telbenia.rpc.UserExtRequest2;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

/**
 * 充值服务
 */
public class PayManagerImpl implements PayManager {



    private UserSessionImpl userSession;

    private boolean paying = false;


    public PayManagerImpl(UserSessionImpl userSession) {
        this.userSession = userSession;
    }

    @Override
    public boolean hasExchangePassword() {
        return userSession.getProfile().isHasPasswd();
    }

    @Override
    public void exchangeDiamond(int diamondCount, String pwd) {
        // The password goes with the request unchanged, so callers should check
        // hasExchangePassword first.
        TelbeniaLiveUserExtapi.DiamondChangeCoinReq req = new TelbeniaLiveUserExtapi.DiamondChangeCoinReq();
        req.diamond = diamondCount;
        req.passwd = pwd;

        // The anonymous request handles its own callbacks after execute(), so this method never
        // reports a result directly.
        new UserExtRequest2.DiamondChangCoinRequest(req) {
            @Override
            public void onResponse(Object o, boolean b) {
                // The base callback is untyped, so the response is cast to the exchange response
                // type before handling.
                handleResponse((TelbeniaLiveUserExtapi.DiamondChangeCoinRes) o, b);
            }

            public void handleResponse(TelbeniaLiveUserExtapi.DiamondChangeCoinRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.i(UserConstants.moneyTag, " self diamond change gold success ");
                postEvent(new EventPay.DiamondChangeResult(true, 0));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                // A failure posts two events in order: first the DiamondChangeResult with the
                // error code, then a text event for display.
                super.onError(error, fromCache);
                Logger.d(UserConstants.moneyTag, " self diamond change gold failed %d - %s ", error.getErrorCode(), error.getMessage());
                postEvent(new EventPay.DiamondChangeResult(false, error.getErrorCode()));
                // Error code 0 gets a fixed network message. Any other code shows the server's own
                // error message.
                if (error.getErrorCode() == 0) {
                    postEvent(new TextDefaults.DefaultedText("兑换失败，请检查网络"));
                } else {
                    postEvent(new TextDefaults.DefaultedText(error.getMessage()));
                }
            }

        }.execute();
    }

    @Override
    public void goCharge(Context context) {
        Uri.Builder builder = Uri.parse(WebUrlProvider.getOfficialAccountsUrl()).buildUpon();

        // Prefers getId2 when it is positive and falls back to getId otherwise; for example, id2 0
        // and id 123 give player=123.
        builder.appendQueryParameter("player", String.valueOf(userSession.getMasterProfile().getId2() > 0
                ? userSession.getMasterProfile().getId2() : userSession.getMasterProfile().getId())
        );

        Logger.d(UserConstants.moneyTag, " goCharge url = %s ", builder.toString());
        postEvent(new EventPay.UrlEvent(builder.toString()));
    }

    @Override
    public boolean isPaying() {
        return paying;
    }

    /**
     * Every result of this class leaves through this single CoreEvents post.
     */
    private void postEvent(Object event) {
        CoreEvents.post(event);
    }


}
