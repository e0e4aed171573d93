package com.dorratro.tt.gamebaselib;

/**
 * 游戏初始化时候的监听事件
 */
public interface ILaunchListener {

    //开始启动
    void onStart();

    //加载进度
    void onProgress(int progress);

    //进入引擎
    void onRunning();

}
