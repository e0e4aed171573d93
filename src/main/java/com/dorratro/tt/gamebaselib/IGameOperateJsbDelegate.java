/*
 * A host-side contract: queries such as network type, room and system info, game lifecycle
 * callbacks, voice and UI controls, and a registry of client modules. DefaultImpls holds shared
 * static bodies for registration and dispatch, and each takes the delegate as its first argument.
 * A client call goes from runClientFunction through DefaultImpls, which finds a registered
 * BaseTGameJsbModule by its two names. That module then finds the BaseMethod by method name.
 * Several getters throw JSONException, and callers must handle it.
 */
package com.dorratro.tt.gamebaselib;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;

/**
 * Native方->Web方
 */
public interface IGameOperateJsbDelegate {

    // 获取网络类型
    String getNetworkType();

    // 获取初始化参数
    String getJsbDelegateParam();

    // 获取控制客户端方法的模块列表
    ArrayList<BaseTGameJsbModule> getClientJsbModuleList();

    /**
     * Implementers can forward this to DefaultImpls.registerJsbModule.
     */
    void registerJsbModule(BaseTGameJsbModule baseTGameJsbModule);

    // 告诉 H5 游戏初始化成功
    void onGameLoadSuccess();

    // 告诉 H5 游戏初始化失败
    void onGameLoadFail();

    // 打印日志
    void log(String msg);

    // 执行客户端模块方法
    RunClientFunctionResult runClientFunction(String moduleName,
                                              String secondModuleName,
                                              String methodName,
                                              String param,
                                              int callbackId);

    // 进房回调
    void onJoinGame(String msg);

    // 准备游戏回调
    void onReadyGame(String msg);

    // 游戏开始回调
    void onGameStart(String msg);

    // 游戏准备结束
    void onGameAllReady();

    // 游戏加载进度
    void onGameLoading(int progress);

    // 游戏按钮点击事件回调
    void onButtonClick(int type);

    // 开始变声准备
    void prepareV2T();

    // 开始发送音频流
    void startTransform();

    // 停止发送音频流
    void endTransform();

    // 保持接收流
    void keepTransform();

    // 设置主持人角色
    void setPresenterRole(boolean presenter);

    // 设置是否可说话
    void setTalkEnable(boolean presenter);

    // 是否显示麦位
    void showMicViews(boolean show);

    // 是否启用聊天框
    void setChattingBoxEnable(boolean show);

    // 设置语音模式
    void setVoiceMode(String mode);

    // 设置模式信息
    void setModeInfo(String mode);

    // 设置用户验证信息
    void setUserValidatedInfo(String info);

    // 保存到相册
    void savePathToAlbum(String path);

    // 关注用户
    void followUser(String userId);

    // 显示提示
    void showToast(String msg);

    // 查询是否关注用户
    void isFollowUsers(String msg);

    // 展示用户信息窗口
    void showUserInfoCard(String msg);

    // 游戏准备结束（V2）
    void onGameAllReadyV2();

    // 游戏方法请求登录
    void login(String msg, String param);

    // 游戏方法请求登录
    void loginV2(String msg, String param);

    //获取系统信息
    String getSystemInfoSync() throws JSONException;

    // 震动
    void vibrate(int longTime);

    // 获取房间信息
    String getRoomInfo();

    // 获取自己的麦状态
    String getMyMicInfo() throws JSONException;

    // 获取麦序
    void getMic() throws JSONException;

    // 获取个人信息
    void getMyUserInfo() throws JSONException;

    // 获取身份
    void getCurrentUserInfo() throws JSONException;

    // 游戏结果上报
    void reportGameResult(String userId);

    /**
     * Static versions of the shared bodies. An implementing class calls them and passes itself,
     * because the interface declares no default methods.
     */
    final class DefaultImpls {

        public static void registerJsbModule(IGameOperateJsbDelegate delegate,
                                             BaseTGameJsbModule baseTGameJsbModule) {
            // Appends to whatever getClientJsbModuleList returns, so that getter must hand back
            // the same mutable list each time or the registration is lost. There is no duplicate
            // check.
            delegate.getClientJsbModuleList().add(baseTGameJsbModule);
        }

        public static RunClientFunctionResult runClientFunction(IGameOperateJsbDelegate delegate,
                                                                String moduleName,
                                                                String secondModuleName,
                                                                String methodName,
                                                                String param,
                                                                int callbackId) {
            // Logs before the lookup, so even calls to a missing module are recorded. callbackId
            // is left out of this line.
            delegate.log("runClientFunction moduleName:" + moduleName +
                    ", secondModuleName:" + secondModuleName +
                    ", methodName:" + methodName +
                    ", param:" + param);

            // 按模块名和子模块名查找已注册的模块
            BaseTGameJsbModule targetModule = null;
            // A linear scan in registration order where the first match wins. A later module with
            // the same two names is never reached.
            for (BaseTGameJsbModule module : delegate.getClientJsbModuleList()) {
                // Objects.equals lets a null name match only a null name. For example, a module
                // registered as ("game","voice") does not match a call for ("game", null), and
                // that call ends in the -4 result below.
                if (Objects.equals(module.getModuleName(), moduleName)
                        && Objects.equals(module.getSecondModuleName(), secondModuleName)) {
                    targetModule = module;
                    break;
                }
            }

            if (targetModule == null) {
                String errMsg = "can not find this module. moduleName:" + moduleName +
                        ", secondModuleName:" + secondModuleName;
                delegate.log(errMsg);
                // The module was not found, so the method name is never checked.
                return new RunClientFunctionFailResult(ErrorDef.ERROR_NOT_FIND_CLIENT_MODULE,
                        errMsg);
            }

            // The delegate's param is read again on every call and passed through. A missing
            // method is reported inside the module with code -5.
            return targetModule.runClientFunction(methodName, param, callbackId,
                    delegate.getJsbDelegateParam());
        }
    }

}
