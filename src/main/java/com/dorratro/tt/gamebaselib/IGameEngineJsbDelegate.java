/*
 * A contract made of capability queries (debug flag, two API levels), one generic
 * invokeJsbFunction, and many event notifications. invokeJsbFunction is addressed by module,
 * second module and method name, and returns a string. Most notifications carry a string payload,
 * and a few carry ints or booleans. Implementers must supply every method, since none has a
 * default body.
 */
package com.dorratro.tt.gamebaselib;

/**
 * Web方->native方
 */
public interface IGameEngineJsbDelegate {

    // 是否是调试环境
    boolean getEngineDebuggable();

    // 获取api执行等级
    int getApiLevel();

    // 获取应用gp的api执行等级
    int getGpApiLevel();

    // 调用底层
    String invokeJsbFunction(String moduleName, String secondModuleName, String methodName, String param);

    // 准备结果
    void prepareV2TResult();

    // 变声方法监听
    void onTransformFail(int status, String msg);

    // 变声方法监听
    void onTransformResult(String info);

    // 自己上麦完成
    void selfJoin();

    // 房间信息变化
    void roomInfoChange(String info);

    // 房间用户列表变化
    void userListChange(String info);

    // 用户说话变化
    void onUserTalkingChange(String info);

    // 自己麦状态变化
    void onMyMicStatusChange(String info);

    // 返回准备页
    void goToReadyPage();

    // 更新按钮状态
    void updateButtonState(int mode);

    // 获取当前用户信息完成
    void getCurrentUserInfoResult(String info);

    // 自动上麦
    void autoJoinGame();

    // 权限变化
    void changePermissions(String permissions);

    // 刷新麦序
    void getMicResult(String info);

    // 网络变化
    void networkChange(String networkType);

    // 获取个人信息
    void getMyUserInfoResult(String info);

    // 外界告诉游戏，开始游戏
    void startGame();

    // 显示
    void onShow();

    // 进入后台
    void onHide();

    // 显示提示
    void showTips(int count);

    // 显示切换模式
    void showSwitchMode(boolean canEnter);

    // 登录结果
    void loginResult(String result);

    /**
     * The result is passed as a plain string.
     */
    void isFollowUsersResult(String result);

    /**
     * The only event here that returns a value, a boolean, for a name and an index.
     */
    boolean playMagicExpresion(String magicName, int index);

    /**
     * Takes its result as a string, like loginResult above.
     */
    void loginV2Result(String result);

    /**
     * Takes no payload.
     */
    void selfReady();
}
