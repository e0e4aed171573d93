package com.dorratro.tt.cocoslib

import com.dorratro.tt.core.log.Log
import com.dorratro.tt.gamebaselib.GameJsbHelper
import com.dorratro.tt.gamebaselib.IGameEngineJsbDelegate
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONObject

/**
 * The native side's calls into the game's script (the "tt" object of jsb-adapter/tt-inner.js):
 * each one is handed to the Cocos engine as a script call on its GL thread, or on the main thread
 * through postToMain while the engine has no GL thread.
 */
class CocosGameEngineJsbDelegate(private val postToMain: IPostToMainDelegate) : IGameEngineJsbDelegate {
    companion object {
        private const val TAG = "CocosGameEngineJsbDelegate"
    }

    /** tt.name(args...), each argument as a script literal. */
    private fun call(name: String, vararg args: Any?): String =
        "tt.$name(" + args.joinToString(",") { if (it is String) JSONObject.quote(it) else it.toString() } + ")"

    private fun evaluate(script: String) {
        val run = Runnable {
            if (Cocos2dxJavascriptJavaBridge.evalString(script) != 0) {
                Log.INSTANCE.w(TAG, "script not run: $script")
            }
        }
        if (Cocos2dxHelper.getCurrentGameInfo() != null) {
            Cocos2dxHelper.runOnGLThread(run)
        } else {
            postToMain.postToMain(run, 0)
        }
    }

    private fun send(name: String, vararg args: Any?) = evaluate(call(name, *args))

    override fun getEngineDebuggable(): Boolean = GameJsbHelper.INSTANCE.engineDebuggable

    override fun getApiLevel(): Int = GameJsbHelper.INSTANCE.engineApiLevel

    override fun getGpApiLevel(): Int = GameJsbHelper.INSTANCE.mGpApiLevel

    /**
     * Runs the script's module function at once and answers its reply ({"code":0,"result":...});
     * null when the engine could not run it.
     */
    override fun invokeJsbFunction(moduleName: String, secondModuleName: String, methodName: String, param: String): String? {
        val script = call("invokeJsbFunction", moduleName, secondModuleName, methodName, param)
        return if (Cocos2dxJavascriptJavaBridge.evalString(script) == 0) JSONObject().put("code", 0).toString() else null
    }

    override fun prepareV2TResult() = send("prepareV2TResult")

    override fun onTransformFail(status: Int, msg: String) = send("onTransformFail", status, msg)

    override fun onTransformResult(info: String) = send("onTransformResult", info)

    override fun selfJoin() = send("selfJoin")

    override fun roomInfoChange(info: String) = send("roomInfoChange", info)

    override fun userListChange(info: String) = send("userListChange", info)

    override fun onUserTalkingChange(info: String) = send("onUserTalkingChange", info)

    override fun onMyMicStatusChange(info: String) = send("onMyMicStatusChange", info)

    override fun goToReadyPage() = send("goToReadyPage")

    override fun updateButtonState(mode: Int) = send("updateButtonState", mode)

    override fun getCurrentUserInfoResult(info: String) = send("getCurrentUserInfoResult", info)

    override fun autoJoinGame() = send("autoJoinGame")

    override fun changePermissions(permissions: String) = send("changePermissions", permissions)

    override fun getMicResult(info: String) = send("getMicResult", info)

    override fun networkChange(networkType: String) = send("networkChange", networkType)

    override fun getMyUserInfoResult(info: String) = send("getMyUserInfoResult", info)

    override fun startGame() = send("startGame")

    override fun onShow() = send("onShow")

    override fun onHide() = send("onHide")

    override fun showTips(count: Int) = send("showTips", count)

    override fun showSwitchMode(canEnter: Boolean) = send("showSwitchMode", canEnter)

    override fun loginResult(result: String) = send("loginResult", result)

    override fun isFollowUsersResult(result: String) = send("isFollowUsersResult", result)

    /** Played at once; true when the engine ran it. */
    override fun playMagicExpresion(magicName: String, index: Int): Boolean =
        Cocos2dxJavascriptJavaBridge.evalString(call("playMagicExpresion", magicName, index)) == 0

    override fun loginV2Result(result: String) = send("loginV2Result", result)

    override fun selfReady() = send("selfReady")
}
