/*
 * Holds per-app session state: boolean config flags in a map keyed by config id, a device bean, a
 * flags cache and a showing switch. The ad configuration is kept in SharedData as a Base64 string
 * of its protobuf bytes. setConfig turns an integer into a boolean flag and getFlag reads it back
 * with a fallback. saveAppAdData compares a new ad with the stored one before replacing it, and
 * getAppAdData decodes the stored copy again on every call.
 */
package com.telbenia.telbenia.service.app;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.telbenia.telbenia.service.app.bean.DeviceBean;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.protobuf.nano.MessageNano;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

import app.room.ApiMessages;

import java.util.HashMap;
import java.util.Map;

public class AppSessionImpl implements AppSession {
    private boolean showing = true;
    private final SessionData data = new SessionData();

    /**
     * Package-private, so only classes in this package, such as AppService, can create a session.
     */
    AppSessionImpl() {
    }

    @Override
    public void setConfig(int cfgID, int value) {
        // Only 1 becomes true, so 0, 2 and negative values all store false; for example
        // setConfig(3, 2) makes getFlag(3) return false.
        this.data.flags.put(cfgID, value == 1);
        if (cfgID == 8) {
            // Config 8 additionally requires the "83" environment value
            this.data.flags.put(cfgID, value == 1 && "83".equals(CoreEnv.getChannel()));
        }
    }

    @Override
    public AppState getFlagsCache() {
        return this.data.flagsCache;
    }

    @Override
    public DeviceBean getDeviceBean() {
        return this.data.deviceBean;
    }

    @Override
    public boolean getFlag(int cfgID) {
        return getFlag(cfgID, false);
    }

    @Override
    public boolean getFlag(int cfgID, boolean defaultValue) {
        // A missing id yields defaultValue, but a stored false is returned as false even when
        // defaultValue is true.
        if (this.data.flags.containsKey(cfgID)) {
            return this.data.flags.get(cfgID).booleanValue();
        }
        return defaultValue;
    }

    public void saveAppAdData(ApiMessages.ShareContent shareContent) {
        SharedData sharedData = SharedData.getInstance();
        // With an ad already stored, a missing or different image hides the ad and goes on to
        // replace it. The same image with the same non-empty url and the same duration returns
        // early and leaves storage untouched.
        if (!TextUtils.isEmpty(sharedData.getString("user_adver_data"))) {
            if (getAppAdData() == null || TextUtils.isEmpty(getAppAdData().image) || !getAppAdData().image.equals(shareContent.image)) {
                setShowing(false);
            } else {
                // If any of these comparisons throws, the exception is only printed and the method
                // goes on to replace the stored ad as if it had changed.
                try {
                    if (!TextUtils.isEmpty(shareContent.url) && getAppAdData().url.equals(shareContent.url) && !TextUtils.isEmpty(String.valueOf(shareContent.duration)) && getAppAdData().duration == shareContent.duration) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached when the stored ad differs or the comparison failed; the old entry is
            // dropped before the new one is written below.
            sharedData.remove("user_adver_data");
        } else {
            Logger.debug("AppSession saveAppAdData first load resource");
            // With nothing stored yet, the first ad is saved below but the session is marked not
            // showing.
            setShowing(false);
        }
        if (shareContent != null && !TextUtils.isEmpty(shareContent.image)) {
            try {
                // Flag 2 is Base64.NO_WRAP, so the stored string has no line breaks; getAppAdData
                // decodes with the same flag.
                sharedData.putString("user_adver_data", Base64.encodeToString(MessageNano.toByteArray(shareContent), 2));
                // The image path is joined to the CDN host with a single slash, so an image
                // "a/b.png" gives the host followed by "/a/b.png".
                Uri cnUri = Uri.parse(HostConfigProvider.getCdnHost() + "/" + shareContent.image);
                Glide.with(KerryEnvironment.getContext()).load(cnUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE);
            } catch (Exception e) {
                CoreEvents.crashIfDebug(e, "saveAppAdData error");
            }
        }
    }

    @Override
    public ApiMessages.ShareContent getAppAdData() {
        String adMapStr = SharedData.getInstance().getString("user_adver_data");
        // Returns null when nothing is stored or the bytes fail to parse; a parse failure goes to
        // crashIfDebug instead of being thrown to the caller.
        if (!TextUtils.isEmpty(adMapStr)) {
            try {
                return ApiMessages.ShareContent.parseFrom(Base64.decode(adMapStr, 2));
            } catch (Exception e) {
                CoreEvents.crashIfDebug(e, "getAppAdMap error");
            }
        }
        return null;
    }

    @Override
    public void setShowing(boolean showing) {
        Logger.info("AppSession isShow=", "" + showing);
        this.showing = showing;
    }

    /**
     * Holds the session's mutable state; the constructor creates every member, so none of them is
     * null for a new session.
     */
    private static class SessionData {
        DeviceBean deviceBean;
        AppState flagsCache;
        Map<Integer, Boolean> flags;

        private SessionData() {
            this.deviceBean = new DeviceBean();
            this.flags = new HashMap<>();
            this.flagsCache = new AppState();
        }
    }
}
