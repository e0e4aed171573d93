package com.dorratro.tt.gamebaselib;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * 游戏引擎生命周期接口
 */
public interface IGameEngineDelegate {

    /**
     * 获取游戏View宽
     */
    int getGameViewWidth();

    /**
     * 获取游戏View高
     */
    int getGameViewHeight();

    /**
     * 创建引擎
     *
     * @param activity               FragmentActivity
     * @param container              容器View
     * @param gameEngineUrl          游戏主地址
     * @param injectPagevariableJson 注入页面变量
     * @param jsbDelegateClassStr    底层透传参数
     * @param savedInstanceState     参数
     */
    void create(FragmentActivity activity,
                ViewGroup container,
                String gameEngineUrl,
                String injectPagevariableJson,
                String jsbDelegateClassStr,
                Bundle savedInstanceState);

    /**
     * 界面启动
     *
     * @param activity FragmentActivity
     */
    void start(FragmentActivity activity);

    /**
     * 界面resume
     */
    void resume();

    /**
     * 界面pause
     */
    void pause();

    /**
     * 界面stop
     *
     * @param activity FragmentActivity
     */
    void stop(FragmentActivity activity);

    /**
     * 销毁view
     */
    void destroyView();

    /**
     * 全局销毁
     */
    void destroy();

    /**
     * 窗口焦点变化
     */
    void windowFocusChanged(boolean hasFocus);

    /**
     * 适配activiy返回参数
     */
    void activityResult(int requestCode, int resultCode, Intent data);

    /**
     * 适配权限回调
     */
    void requestPermissionsResult(int requestCode, String permissions[], int[] grantResults);

    /**
     * 保存bundle
     */
    void saveInstanceState(Bundle outState);

    /**
     * 返回键监听
     */
    boolean backPress(FragmentActivity activity);


    /**
     * 设置错误监听
     */
    void setOnIErrorListener(IErrorListener errorListener);

    /**
     * 获取错误监听
     */
    IErrorListener getOnIErrorListener();


    /**
     * 设置启动监听
     */
    void setOnILaunchListener(ILaunchListener launchListener);

    /**
     * 获取启动监听
     */
    ILaunchListener getOnILaunchListener();

}
