/*
 * Collects device identity and description strings from Android system services and Build fields.
 * getDeviceId2 tries getMiyaDeviceId, then getMacAddress, then a UUID kept in ConfigStore under
 * "RANDOM_UUID". Once that last fallback has run, later calls return the same stored value.
 * getSystemDeviceId is a separate chain: the UTDevice id, then the telephony device id, then
 * buildHandyDeviceId. Service lookups in getSystemDeviceId, getMacAddress and getProvidersName sit
 * inside try blocks, so a failure there ends in a fallback value rather than an exception.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dalvenix.core.log.Logger;
import com.ut.device.UTDevice;

import java.lang.reflect.Field;
import java.util.UUID;

/**
 * 获取设备信息如网卡地址，设备描述等
 */
public class DeviceUtils {

    /**
     * 用以获取设备唯一标识，取值优先级: miya device id >> mac address >> random UUID
     *
     * @param context
     * @return 设备标识
     */
    public static String getDeviceId2(Context context) {
        // The first non-empty source wins, in order: miya id, then a real WLAN MAC, then a stored
        // random UUID, then a new random UUID.
        String deviceId = null;

        // 获取私有包
        deviceId = getMiyaDeviceId(context);
        if (!BasicUtils.isEmptyText(deviceId)) {
            return deviceId;
        }

        // 获取WLAN MAC地址
        deviceId = getMacAddress(context);
        // A null or empty MAC, or this fixed value, is not accepted, and control falls through to
        // the stored UUID.
        if (!BasicUtils.isEmptyText(deviceId) && !"02:00:00:00:00:00".equals(deviceId)) {
            return deviceId;
        }

        //从配置文件中尝试读取UUID
        ConfigStore configStore = ConfigStore.getDefault(context);
        // The stored UUID is read with a null default, so a first run reaches the random branch
        // below.
        deviceId = configStore.getString("RANDOM_UUID", null);
        if (!StringUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        // 都失败的话，提供UUID的替代
        deviceId = UUID.randomUUID().toString();
        // Saving the new UUID lets later calls return it at the third step, as long as the first
        // two sources stay empty.
        configStore.putString("RANDOM_UUID", deviceId);

        return deviceId;
    }


    public static String getMiyaDeviceId(Context context) {
        String miyaDeviceId = DeviceIdHelper.INSTANCE.getDeviceId(context);
        Log.i("DeviceUtils", "miyaDeviceId = " + miyaDeviceId);
        return miyaDeviceId;
    }

    public static String getSystemDeviceId(Context context) {
        // The telephony and hand-built ids below are only tried when this value is null or empty.
        String deviceId = UTDevice.getUtdid(context);

        if (TextUtils.isEmpty(deviceId)) {
            // 获取设备串号
            try {
                TelephonyManager telephonyManager
                        = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Throwable is caught, so a null manager or a permission failure only logs and
                // leaves deviceId empty for the fallback check.
                deviceId = telephonyManager.getDeviceId();
            } catch (Throwable e) {
                Logger.info(DeviceUtils.class, "getDeviceId fail: %s", e);
            }

            // 获取失败的话，手工构建设备串
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = buildHandyDeviceId();
                Logger.info(DeviceUtils.class, "use handy deviceId");
            } else {
                Logger.info(DeviceUtils.class, "use system deviceId");
            }
        }

        return deviceId;
    }

    public static String getAltDeviceId(Context context) {
        return DeviceIdHelper.INSTANCE.getPacketId(context);
    }

    /**
     * 设备串生成规则：
     * 以"35"开头，后接 Build.BOARD, Build.BRAND, Build.CPU_ABI, Build.DEVICE, Build.MANUFACTURER,
     * Build.MODEL, Build.PRODUCT 各字符串的长度%10，
     * 再与 Build.SERIAL（取不到时用"serial"）的hashCode一起组成UUID
     *
     * @return 设备串
     */
    public static String buildHandyDeviceId() {
        // Each Build string adds one digit, its length modulo 10, so a 12-character BOARD adds
        // "2". The result is "35" followed by seven digits.
        String templateId = "35"
                + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10;

        String serial = "serial";

        try {
            // SERIAL is read by reflection. Any exception, including a null value making toString
            // throw, leaves the default "serial".
            Field serialField = Build.class.getField("SERIAL");
            Object serialResult = serialField.get(null);
            serial = serialResult.toString();
        } catch (Exception e) {
        }
        // 使用硬件信息拼凑出来的UUID
        return new UUID(templateId.hashCode(), serial.hashCode()).toString();
    }

    /**
     * 返回WLAN MAC
     *
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {
        WifiInfo wifi;
        try {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifi = manager.getConnectionInfo();
        } catch (Throwable e) {
            String errorLog = e.toString();
            Logger.error(DeviceUtils.class, "getMacAddress failed " + errorLog);
            wifi = null;
        }

        // A failed service lookup and a null connection info both give an empty string; otherwise
        // the WifiInfo value is returned as is.
        if (wifi == null)
            return "";

        return wifi.getMacAddress();
    }

    /**
     * 根据 设备提供商+设备型号+系统版本  创建设备描述字符串，用以标识设备
     *
     * @return
     */
    public static String getDeviceDescription() {
        return String.format("%s-%s-%s", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
    }

    public static String getProvidersName(Context context) {
        // "NoSim" is returned when the subscriber id is null, matches none of the prefixes, or the
        // lookup throws.
        String ProvidersName = "NoSim";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String IMSI = telephonyManager.getSubscriberId();
            if (IMSI != null) {
                // Only these four fixed prefixes are recognised, and the first match decides the
                // returned code.
                if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                    ProvidersName = "CMCC";
                } else if (IMSI.startsWith("46001")) {
                    ProvidersName = "CUCC";
                } else if (IMSI.startsWith("46003")) {
                    ProvidersName = "CTCC";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("DeviceUtils", "getProvidersName error:%s", e.getMessage());
        }
        return ProvidersName;
    }
}
