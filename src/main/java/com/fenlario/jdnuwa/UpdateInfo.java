/*
 * A serializable value object that NuWaManager fills from one server response plus its own local
 * settings, then passes to the update dialog inside a Bundle. The dialog reads everything it needs
 * from this object: what to show, where the APK lives, whether the update is forced, and the
 * reporter to call back. Setters are used only during construction in buildUpdateInfo; there is no
 * validation, so any field the server leaves out stays null or 0.
 */
package com.fenlario.jdnuwa;

import java.io.Serializable;

/**
 * All fields must stay Serializable for the Bundle, which is why OperationReporter implements
 * Serializable.
 */
public class UpdateInfo implements Serializable {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否强制更新.
     */
    private boolean force;

    /**
     * 本次升级策略的id.
     */
    private long policyId;

    /**
     * 提示信息.
     */
    private String tips;

    /**
     * apk下载路径.
     */
    private String downloadUrl;

    /**
     * 设备id.
     */
    private String deviceId;

    /**
     * 文件MD5，用于比较.
     */
    private String checkMd5;

    /**
     * 要升级到的目标版本.
     */
    private String targetVersion;

    /**
     * 类型: 1 普通下载，2强制下载，3静默.
     */
    private int upgradeType;

    /**
     * apk文件保存路径
     */
    private String apkPath;

    /**
     * apk存储目录
     */
    private String apkDir;

    /**
     * This and the next four fields come from the manager's own configuration, not from the server
     * response.
     */
    private int minBuildNo;

    private int maxBuildNo;

    private int policyGroup;

    private int channelType;

    private int sizeLimit;

    /**
     * 升级策略背景
     */
    private String bgUrl;

    /**
     * 升级操作信息上报
     */
    private OperationReporter reporter;


    /**
     * True only when NuWaManager saw upgrade type 2; types 1 and 3 both give false.
     */
    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public long getPolicyId() {
        return policyId;
    }

    public void setPolicyId(long policyId) {
        this.policyId = policyId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public OperationReporter getReporter() {
        return reporter;
    }

    public void setReporter(OperationReporter reporter) {
        this.reporter = reporter;
    }

    public String getCheckMd5() {
        return checkMd5;
    }

    public void setCheckMd5(String checkMd5) {
        this.checkMd5 = checkMd5;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    /**
     * Equals apkDir plus "newVersion.apk" as built by NuWaManager.
     */
    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getApkDir() {
        return apkDir;
    }

    public void setApkDir(String apkDir) {
        this.apkDir = apkDir;
    }

    /**
     * Keeps the raw server value, so the dialog can tell a silent type 3 offer, whose APK is
     * already downloaded, from a normal one.
     */
    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public int getMinBuildNo() {
        return minBuildNo;
    }

    public void setMinBuildNo(int minBuildNo) {
        this.minBuildNo = minBuildNo;
    }

    public int getMaxBuildNo() {
        return maxBuildNo;
    }

    public void setMaxBuildNo(int maxBuildNo) {
        this.maxBuildNo = maxBuildNo;
    }

    public int getPolicyGroup() {
        return policyGroup;
    }

    public void setPolicyGroup(int policyGroup) {
        this.policyGroup = policyGroup;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    public void setSizeLimit(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }
}
