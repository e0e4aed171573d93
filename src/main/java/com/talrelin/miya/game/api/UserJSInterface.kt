/*
 * Gives JavaScript running in a WebView the user's login, profile, avatar and mic permission data.
 * Each call carries an invokeId, and its reply goes back through invokeCallback with that same id.
 * Login and icon lookups run in GlobalScope coroutines and reply once the game service returns.
 * Profile and mic queries build their reply at once from the user and game sessions. Replies are
 * JSON from toResultJson with code 0 and "success", or else "{}" or an empty string when there is
 * nothing to return.
 */
package com.talrelin.miya.game.api

import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.room.GameRoomProto
import com.telbenia.telbenia.service.app.ImageUrls
import com.telbenia.telbenia.service.game.GameManager
import com.telbenia.telbenia.service.user.UserServiceApi
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.talrelin.miya.game.jsbridge.BaseJsInterface
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserJSInterface : BaseJsInterface {
    constructor(webView: WebView) : super(webView) {

    }

    /**
     * 登录
     */
    @JavascriptInterface
    fun login(invokeId: String, cpId: String, gameId: String) {
        Logger.info(interfaceName, "login(),invokeId:$invokeId,cpid:$cpId,gameId:$gameId")
        // A missing cpId or gameId gets an empty JSON object back without the game service being
        // called.
        if (TextUtils.isEmpty(cpId) || TextUtils.isEmpty(gameId)) {
            invokeCallback(invokeId, "{}")
            return
        }
        GlobalScope.launch {
            val result = ServiceHelper.getService(GameManager::class.java).getOpenIdAndCode(cpId, gameId)
            // A failed or null result also answers "{}", so the page still receives a reply in
            // that case.
            if (result.isSuccess && result.getRes() != null) {
                val roomId = ServiceHelper.getService(GameManager::class.java).gameSession.getRoomId()
                val appId = ServiceHelper.getService(GameManager::class.java).gameSession.getAppId()
                val map = HashMap<String, Any>()
                // The result is cast to PlayerVerifyCode. Its playerId is sent as openId, and
                // roomType is always 0.
                val info = result.getRes() as GameRoomProto.PlayerVerifyCode
                map.put("openId", info.playerId.toString())
                map.put("code", info.code.toString())
                map.put("roomId", roomId.toString())
                map.put("roomType", 0)
                map.put("appId", appId)
                invokeCallback(invokeId, toResultJson(0, "success", map))
            } else {
                invokeCallback(invokeId, "{}")
            }
        }
    }

    /**
     * 获取用户基本信息
     */
    @JavascriptInterface
    fun getMyUserInfo(invokeId: String) {
        Logger.info(interfaceName, "getMyUserInfo(),invokeId:$invokeId")
        val map = HashMap<String, Any>()
        map.put("nickName", ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.name)
        map.put("sex", ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.sex.toString())
        map.put("headerUrl", ImageUrls.buildThumbnailUrl(ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.icon, 0))
        map.put("openId", ServiceHelper.getService(UserServiceApi::class.java).userSession.profile.id.toString())
        // Sends permissionCode 600 when the game session reports mic permission and 200 otherwise,
        // the same rule getMic uses.
        if (ServiceHelper.getService(GameManager::class.java).gameSession.hasMicPermission()) {
            map.put("permissionCode", 600)
        } else {
            map.put("permissionCode", 200)
        }
        invokeCallback(invokeId, toResultJson(0, "success", map))
    }

    /**
     * 获取指定用户icon
     * @param openId 需要获取的用户的openid
     */
    @JavascriptInterface
    fun getUserIcon(invokeId: String, openId: String) {
        GlobalScope.launch {
            val iconBase64 = ServiceHelper.getService(GameManager::class.java).getUserIconBase64(openId)
            // A null or empty icon result answers with an empty string, not the "{}" that login
            // sends.
            if (TextUtils.isEmpty(iconBase64)) {
                invokeCallback(invokeId, "")
            } else {
                // Otherwise the base64 text is wrapped as a JPEG data URI, which the page can use
                // directly as an image source.
                invokeCallback(invokeId, "data:image/jpeg;base64,%s".format(iconBase64))
            }
        }
    }

    /**
     * 传递用户验证信息
     */
    @JavascriptInterface
    fun setUserValidatedInfo(info: String) {
        // Only logs the info. Nothing is stored, and since no invokeId is taken, no reply is sent.
        Logger.info(interfaceName, "setUserValidatedInfo(),info:$info")
    }

    /**
     * 获取麦权限
     */
    @JavascriptInterface
    fun getMic(invokeId: String) {
        Logger.info(interfaceName, "getMic(),invokeId:$invokeId")
        val map = HashMap<String, Any>()
        if (ServiceHelper.getService(GameManager::class.java).gameSession.hasMicPermission()) {
            map.put("permissionCode", 600)
        } else {
            map.put("permissionCode", 200)
        }
        invokeCallback(invokeId, toResultJson(0, "success", map))
    }

}
