/*
 * Reads telephony identifiers only while READ_PHONE_STATE is granted. Each getter returns "" when
 * the permission is missing or the call throws, and it logs a warning when the call throws.
 */
package com.telbenia.telbenia.service.report

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.dalvenix.core.CoreEnv
import com.dalvenix.core.log.Logger
import pub.devrel.easypermissions.EasyPermissions

object ReportDeviceUtil {
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getDeviceId(): String {
        try {
            //deviceId
            val tm = CoreEnv.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (EasyPermissions.hasPermissions(CoreEnv.app, Manifest.permission.READ_PHONE_STATE)) {
                // A null id fails Kotlin's non-null return check inside the try, so it also ends
                // as "" after the warning.
                return tm.deviceId
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.warn( "ReportDeviceUtil", "initDeviceId failed lost promission")
        }
        return ""
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getIMEI(): String {
        try {
            //IMEI
            val tm = CoreEnv.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (EasyPermissions.hasPermissions(CoreEnv.app, Manifest.permission.READ_PHONE_STATE)) {
                // getImei exists only from API 26, so older devices get "".
                if (Build.VERSION.SDK_INT >= 26) {
                    return tm.getImei()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.warn( "ReportDeviceUtil", "initIMEI failed lost promission")
        }
        return ""
    }
}
