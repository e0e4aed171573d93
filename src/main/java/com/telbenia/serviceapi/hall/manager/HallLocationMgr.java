package com.telbenia.serviceapi.hall.manager;

import android.app.Activity;
import android.content.Context;

/**
 * 位置服务（开放接口）
 *
 */
public interface HallLocationMgr {
    /**
     * 启动-开始定位
     */
    void start();

    /**
     * 停止定位
     */
    void stop();

    /**
     * 是否有定位权限
     */
    boolean hasLocationPermission(Context context);

    /**
     * 更新定位
     */
    void refreshLocation();

    /**
     * 清除定位数据
     */
    void clearLocation();

    /**
     * 权限请求结果回调
     */
    void onRequestPermissionsResult(int requestCode, int[] grantResults, Activity activity);


    /**
     * 销毁
     */
    void destroy();
}
