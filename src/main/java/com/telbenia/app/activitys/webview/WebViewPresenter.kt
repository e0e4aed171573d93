/*
 * Presenter for a web page screen that turns event bus messages, all handled on the main thread,
 * into actions on the attached IWebView or on app services. Most handlers take the event's
 * argument list, read named keys from it and forward them through doEvent, so nothing happens
 * unless a view is attached and resumed. Results go back into the page as javascript: calls
 * through loadJsFunction. The presenter's own id ties a native payment it starts to the PayEvent
 * that later reports on it.
 */
package com.telbenia.app.activitys.webview

import android.graphics.Bitmap
import android.net.Uri
import com.telbenia.telbenia.pay.PayProvider
import com.telbenia.telbenia.pay.event.PayEvent
import com.telbenia.telbenia.service.draw.LuckyDrawApi
import com.telbenia.telbenia.service.draw.LuckyDrawConstants
import com.telbenia.telbenia.service.im.ImServiceAccessor
import com.telbenia.telbenia.service.im.callback.MessageCallback
import com.telbenia.telbenia.service.im.bean.FriendBean
import com.telbenia.telbenia.service.im.c.MessageWrappers
import com.telbenia.app.bridge.BridgeHolder
import com.telbenia.app.im.ChatActivityCloser
import com.telbenia.app.me.bean.PlayerData
import com.telbenia.app.room.enter.EnterRoomKit
import com.telbenia.app.share.ShareEvents
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsarel.util.AppLogger
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.ui.mvp.BasePresenter
import com.tencent.imsdk.TIMMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random

class WebViewPresenter : BasePresenter<IWebView>() {

    /**
     * Taken from hashCode once at construction; nativePay passes it to the pay controller and
     * nativePayCallback only accepts PayEvents carrying the same value, so another presenter's
     * payment result is ignored.
     */
    private val id: Int = hashCode()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReload(event: LiveEvent.BindPhoneNumberEvent) {
        view?.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareSuccess(@Suppress("UNUSED_PARAMETER") event: LiveEvent.ShareSuccessEvent) {
        // Refreshes the draw count through LuckyDrawApi and clears the player's share flag, but
        // only while the view is resumed.
        doEvent {
            if (view != null) {
                ServiceHelper.getService(LuckyDrawApi::class.java).getDrawCount() //刷新抽奖次数
                PlayerData.getInstance().setShare(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPlayerData(event: LiveEvent.GetPlayerDataEvent) {
        doEvent {
            showInfo(event.id, 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareWebHtmlInfo(event: LiveEvent.ShareWebHtmlInfoEvent) {
        // The keys are read as soon as the event arrives, even if doEvent later drops the action;
        // without an argument list nothing happens.
        event.getaArgList()?.apply {
            val type = getInt("sharetype")
            val title = getString("title")
            val content = getString("content")
            val url = getString("url")

            doEvent {
                // Any nonzero sharetype uses share type "1" and passes the url as the fourth
                // argument with the third empty; sharetype 0 uses "0" and puts the url third
                // instead.
                if (type != 0) {
                    view?.apply {
                        setShareType("1")
                        share(title, content, "", url)
                    }
                } else {
                    view?.apply {
                        setShareType("0")
                        share(title, content, url, "")
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareUrl(event: LiveEvent.ShareUrlEvent) {
        event.getaArgList()?.apply {
            doEvent {
                view?.apply {
                    val isShare = getBoolean("isShare")
                    val title = getString("title")
                    onShareCallback(isShare, title)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlSendFollow(event: LiveEvent.HtmlSendFollowEvent) {
        event.getaArgList()?.apply {
            doEvent {
                // The integer id is widened to Long for sendFollow.
                sendFollow(getInt("id").toLong(), getBoolean("value"))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlSendGift(event: LiveEvent.HtmlSendGiftEvent) {
        event.getaArgList()?.apply {
            doEvent {
                val id = getInt("id").toLong()
                val name = getString("name")
                sendIMMessage(id, name)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goCharge(@Suppress("UNUSED_PARAMETER") event: LiveEvent.GoChargeEvent) {
        doEvent {
            view?.goCharge()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun htmlWebInfoOpen(event: LiveEvent.HtmlWebInfoOpenEvent) {
        event.getaArgList()?.apply {
            doEvent {
                view?.apply {
                    val title = getString("title")
                    val url = getString("url")
                    onOpenPage(title, url)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishWebView(@Suppress("UNUSED_PARAMETER") event: LiveEvent.FinishWebViewEvent) {
        doEvent {
            view?.destroy()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearWebHistory(@Suppress("UNUSED_PARAMETER") event: LiveEvent.ClearHistoryEvent) {
        doEvent {
            view?.clearWebHistory()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpInternalRoute(event: LiveEvent.JumpInternalRouteEvent) {
        event.getaArgList()?.apply {
            doEvent {
                view?.apply {
                    val url = getString("internalUrl")
                    onOpenPageByRouterUri(url)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setBackBottonHidden(event: LiveEvent.LeftButtonSwitchHiddenEvent) {
        event.getaArgList()?.apply {
            doEvent {
                view?.apply {
                    // The page sends "ishidden", so the value is inverted: ishidden true hides the
                    // back button.
                    setBackButtonVisible(!getBoolean("ishidden"))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setLogoutButtonClick(event: LiveEvent.LogoutButtonDidClickEvent) {
        event.getaArgList()?.apply {
            doEvent {
                view?.apply {
                    val popout = getBoolean("ispopout")
                    quitLogin(popout)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setIsCanGoBack(event: LiveEvent.SetCanGoBackEvent) {
        event.getaArgList()?.apply {
            doEvent {
                view?.apply {
                    setIsCanGoBack(getBoolean("isCanGoBack"))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun invokeWebShareSucess(@Suppress("UNUSED_PARAMETER") event: LuckyDrawConstants.WebShareSuccessEvent) {
        doEvent {
            view?.loadJsFunction("javascript:shareSuccess()")
        }
    }

    /**
     * follow true is sent as message state 1 and false as 2, for the given user id.
     */
    fun sendFollow(uid: Long, follow: Boolean) {
        val type = if (follow) 1 else 2
        ServiceHelper.getService(ImServiceAccessor::class.java).iImBasicMgr.sysMsgManager
            .setMessageState(uid, type)
    }

    fun sendIMMessage(id: Long, name: String) {
        val beans =
            arrayOf("Hi,套路是我学的，但是撩你我是真心的！所以你要跟我处对象吗？", "Hi,套路是我学的，但是撩你我是真心的！所以你要跟我处对象吗？处完就算，绝不纠缠！", "在茫茫人海中，轻轻的点击一下，就能和我一起手牵手过甜蜜幸福的日子！")
        // nextInt(3) picks an index from 0 to 2, so each call sends one of the three fixed texts.
        val random = Random().nextInt(beans.size)
        // Built before sending so the success callback can pass it to the chat screen.
        val friendBean = FriendBean.SimpleBean.createSimpleBean(id.toString(), "", name, 0)
        ServiceHelper.getService(ImServiceAccessor::class.java).iImBasicMgr.friendManager.sendTextMessage(
            id, beans[random],
            object : MessageCallback {
                override fun onSuccess(timMessage: TIMMessage?) {
                    // Any open chat screen is closed before the chat route is opened with the
                    // FriendBean; a failed send is only logged and opens nothing.
                    ChatActivityCloser.getInstance().closeChatActivity()
                    ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", friendBean).navigation()

                }

                override fun onError(errCode: Int, ErrMsg: String?) {
                    Logger.d("im_log", "webviewpresenter sendIMMessage error: code = %d , msg = %s", errCode, ErrMsg)
                }
            })

    }

    private fun showInfo(uid: Long, pos: Int) {
        // Posts an EnterOptions event for uid with false as its flag; pos is not read.
        CoreEvents.post(EnterRoomKit.EnterOptions(uid, false))
    }

    /**
     * Creates storePath if missing and replaces any existing file at filePath before writing the
     * bitmap as PNG. Returns compress's result, or false when flush throws an IOException; the
     * stream is closed in every case.
     */
    fun saveImage(bitmap: Bitmap, storePath: String, filePath: String): Boolean {
        val appDir = File(storePath)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        val fos = FileOutputStream(file)
        try {
            val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            return saved
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fos.close()
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFriendRsp(@Suppress("UNUSED_PARAMETER") event: MessageWrappers.TimedTextHolder) {
        doEvent {
            view?.loadJsFunction("javascript:getUserMsg()", 200)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFocusRsp(@Suppress("UNUSED_PARAMETER") event: MessageWrappers.FlagTimeText) {
        doEvent {
            view?.loadJsFunction("javascript:getUserMsg()", 200)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareNotification(event: ShareEvents.ShareResultEvent) {
        doEvent {
            // The share result code is written straight into the JavaScript call, for example code
            // 0 gives javascript:clickShareIcon(0).
            view?.loadJsFunction("javascript:clickShareIcon(${event.code})", 200)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun authentication(event: BridgeHolder.ArgsHolder) {
        event.args?.apply {
            doEvent {
                view?.apply {
                    // The url string is parsed into a Uri and handed to the view as it is.
                    val url = Uri.parse(getString("url"))
                    onOpenPageByUri(url)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nativePay(event: LiveEvent.NativePayEvent) {
        doEvent {
            val args = event.nativePayParams
            // payType is logged as a string here but read as an int below.
            AppLogger.debug("args" + args.getString("payType"))
            val payType = args.getInt("payType")

            val accountId = args.getString("accountId")
            val gold = args.getString("gold")
            val payConfId = args.getString("payConfId")

            val payCtrl = ServiceHelper.getService(PayProvider::class.java).payCtrl
            val id = id
            // 0 pays by WeChat, 1 by Alipay, and any other value starts no payment. A missing gold
            // or payConfId becomes 0, while a value that is not a number makes toInt or toLong
            // throw.
            when (payType) {
                0 -> payCtrl.payWithWechat(id, accountId, gold?.toInt() ?: 0, payConfId?.toLong() ?: 0L)
                1 -> payCtrl.payWithAlipay(id, accountId, gold?.toInt() ?: 0, payConfId?.toLong() ?: 0L)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nativePayCallback(event: PayEvent) {
        // Does not go through doEvent, so the result reaches the page whenever a view is attached,
        // even if it is not resumed.
        if (id == event.id) {
            // Builds a JSON string and wraps it in single quotes for the JS call; for example
            // isSuccess true and errorMsg null give {"isSuccess":"true", "errorMsg":"null"}.
            val callback = "{\"isSuccess\":\"${event.isSuccess}\", \"errorMsg\":\"${event.errorMsg}\"}"
            view?.loadJsFunction("javascript:nativePayCallback('$callback')")
        }
    }

    // Runs the action only while a view is attached and resumed.
    private fun doEvent(action: () -> Unit) {
        // isResume is checked each time the action is about to run, so an event that arrives while
        // the view is paused is dropped, not queued.
        view?.apply { if (isResume()) action.invoke() }
    }
}
