/*
 * Supplies a persistent device id and works out the phone's mobile carrier. start() loads or
 * creates the id, then cancelAuth() copies SIM and line details from TelephonyManager into the
 * session's DeviceBean and calls resolveOperator(). resolveOperator() classifies the carrier first
 * by operator name and then by subscriber id prefix. The id is cached in a field and in
 * ConfigStore, and the carrier stays in a field that getCarrierType() returns, so it reports NULL
 * until resolveOperator() has found a match.
 */
package com.telbenia.telbenia.service.app.control;

import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.AppSessionImpl;
import com.telbenia.telbenia.service.app.bean.DeviceBean;
import com.telbenia.telbenia.service.user.UserConstants;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ConfigStore;
import com.dalvenix.core.util.DeviceUtils;

public class DeviceManager implements OperatorAuth {
    private AppSessionImpl app;
    /**
     * Last DeviceBean read by resolveOperator, taken from the AppProvider service rather than from
     * app.
     */
    private DeviceBean deviceBean;
    private String deviceId = "";
    /**
     * Stays NULL until resolveOperator finds a match and is never set back to NULL afterwards.
     */
    private OperatorAuth.CarrierType operator = OperatorAuth.CarrierType.NULL;
    private String tag = "DeviceManager";

    public DeviceManager(AppSessionImpl appIns) {
        this.app = appIns;
    }

    @Override // com.telbenia.telbenia.service.app.control.OperatorAuth
    public String getDeviceId() {
        // Lazy load: an empty id, including one left empty after generation, makes initDeviceId
        // run again on the next call.
        if (TextUtils.isEmpty(this.deviceId)) {
            initDeviceId();
        }
        return this.deviceId;
    }

    @Override // com.telbenia.telbenia.service.app.control.OperatorAuth
    public OperatorAuth.CarrierType getCarrierType() {
        return this.operator;
    }

    private void initDeviceId() {
        // A stored id wins over a fresh one, so once written the same id is used on later
        // launches.
        this.deviceId = ConfigStore.getDefault(BaseApp.gContext).getString(UserConstants.deviceIdKey, "");
        if (TextUtils.isEmpty(this.deviceId)) {
            this.deviceId = DeviceUtils.getDeviceId2(BaseApp.gContext);
            ConfigStore.getDefault(BaseApp.gContext).putString(UserConstants.deviceIdKey, this.deviceId);
        }
        Logger.debug(this.tag, "initDeviceId save mDeviceId = " + this.deviceId);
    }

    @Override // com.telbenia.telbenia.service.app.control.OperatorAuth
    public void cancelAuth() {
        Logger.debug(this.tag, "start initPhone . ");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApp.getContext().getSystemService("phone");
            // Only fills the bean while its SIM operator name is still empty, so repeated calls
            // keep the first values; a missing TelephonyManager skips the copy.
            if (telephonyManager != null && TextUtils.isEmpty(this.app.getDeviceBean().getSimOperatorName())) {
                this.app.getDeviceBean().setDeviceId(getDeviceId());
                this.app.getDeviceBean().setSimCountryIso(telephonyManager.getSimCountryIso());
                this.app.getDeviceBean().setPhoneNum(telephonyManager.getLine1Number());
                this.app.getDeviceBean().setSimOperatorName(telephonyManager.getSimOperatorName());
                this.app.getDeviceBean().setSubscriberId(telephonyManager.getSubscriberId());
            }
            Logger.info(this.tag, " device info = %s .", this.app.getDeviceBean().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.debug(this.tag, "initDeviceId failed lost promission");
        }
        resolveOperator();
    }

    public OperatorAuth.CarrierType resolveOperator() {
        DeviceBean deviceBean2 = ServiceHelper.getService(AppProvider.class).getAppSession().getDeviceBean();
        this.deviceBean = deviceBean2;
        if (deviceBean2 != null) {
            String id = deviceBean2.getSubscriberId();
            String operatorName = this.deviceBean.getSimOperatorName();
            // The operator name is checked first, by English code or Chinese name, e.g. "中国联通"
            // maps to CUCC.
            if (!TextUtils.isEmpty(operatorName)) {
                if (operatorName.contains("CMCC") || operatorName.contains("中国移动")) {
                    this.operator = OperatorAuth.CarrierType.CMCC;
                } else if (operatorName.contains("CUCC") || operatorName.contains("中国联通")) {
                    this.operator = OperatorAuth.CarrierType.CUCC;
                } else if (operatorName.contains("CTCC") || operatorName.contains("中国电信")) {
                    this.operator = OperatorAuth.CarrierType.CTCC;
                }
            }
            // The subscriber id prefix is consulted only while no carrier is known, e.g. an empty
            // name and an id starting 46001 gives CUCC; a name and prefix that match nothing leave
            // the previous value.
            if (!TextUtils.isEmpty(id) && this.operator == OperatorAuth.CarrierType.NULL) {
                if (id.startsWith("46000") || id.startsWith("46002") || id.startsWith("46007") || id.startsWith("46004")) {
                    this.operator = OperatorAuth.CarrierType.CMCC;
                } else if (id.startsWith("46001")) {
                    this.operator = OperatorAuth.CarrierType.CUCC;
                } else if (id.startsWith("46003") || id.startsWith("46005") || id.startsWith("46011")) {
                    this.operator = OperatorAuth.CarrierType.CTCC;
                }
            }
        }
        return this.operator;
    }

    @Override // com.telbenia.telbenia.service.app.control.OperatorAuth
    public void start() {
        // The id has to exist before cancelAuth, which writes it into the DeviceBean.
        initDeviceId();
        cancelAuth();
    }
}
