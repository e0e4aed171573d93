/*
 * A plain holder for five device and SIM strings. Each field is set on its own through its setter,
 * and toString prints all five on one line.
 */
package com.telbenia.telbenia.service.app.bean;

/**
 * What DeviceManager reads from the phone: device id and the SIM's country, number, operator and
 * subscriber id.
 */
public class DeviceBean {
    /**
     * Each field starts null and stays null until its setter runs. The setters accept any value,
     * null included, and check nothing.
     */
    private String deviceId;
    private String simCountryIso;
    private String phoneNum;
    private String simOperatorName;
    private String subscriberId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSimCountryIso() {
        return simCountryIso;
    }

    public void setSimCountryIso(String simCountryIso) {
        this.simCountryIso = simCountryIso;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    @Override
    public String toString() {
        // String concatenation writes an unset field as the word null, e.g.
        // DeviceBean{deviceId=null, ...} before any setter has run.
        return "DeviceBean{deviceId=" + deviceId + ", simCountryIso=" + simCountryIso + ", phoneNum=" + phoneNum
                + ", simOperatorName=" + simOperatorName + ", subscriberId=" + subscriberId + "}";
    }
}
