/*
 * Supplies the Application, looked up once through reflection on ActivityThread and then cached.
 */
package com.dalvenix.core.util

import android.app.Application

object ApplicationProvider {

    private var application: Application? = null

    /**
     * 获取当前应用
     */
    fun getApplication(): Application {
        // The lookup runs only while nothing is cached, so each call retries until one succeeds;
        // any reflection failure is printed and swallowed.
        if (null == application) {
            // 1、通过ActivityThread获取Application
            try {
                val clazz = Class.forName("android.app.ActivityThread")
                val currentActivityThread = clazz.getMethod("currentActivityThread")
                val activityThread = currentActivityThread.invoke(null)
                val m = clazz.getMethod("getApplication")
                val app = m.invoke(activityThread)
                if (app == null) {
                    throw NullPointerException("u should init first")
                }
                application = app as Application?
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // If the lookup failed or returned null, the caller gets a NullPointerException rather
        // than null.
        if (null != application) {
            return application!!
        } else {
            throw NullPointerException("u should init first")
        }
    }
}
