package com.telbenia.telbenia.service.game;

import android.os.Bundle;
import android.view.View;

/**
 * Game screen driven by its host Activity. The host must forward onCreate, onPause, onResume and
 * permission results, and call destroy to release resources.
 */
public interface GamePage {
    /*
    显示页面，初始化
    * */
    void show();

    /*
    Activity's lifecycle controll
    * */
    void onCreate(Bundle savedInstanceState);

    /*
    动态申请权限
    * */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /*
    Activity's lifecycle controll
    * */
    void onPause();

    /*
    Activity's lifecycle controll
    * */
    void onResume();

    /*
    获取父容器
    * */
    View getParentView();

    void onLoad();

    boolean onCommand(String cmd, Bundle data);

    /*
    资源释放
    * */
    void destroy();

}
