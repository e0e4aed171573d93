/*
 * Keeps two in-memory caches of IM conversations, split by whether the peer account is a friend,
 * and does all cache work on the given looper as numbered tasks in handleMessage. An init task
 * reads the SDK conversation list once per cache lifetime, files each conversation as friend or
 * stranger, and asks for each one's newest message. Each reply comes back as
 * TASK_UPDATE_CONVERSATION_LAST_MESSAGE, which routes by friendship, stores the message on the
 * cached conversation and schedules a delayed, coalesced sort that posts the list as an event. A
 * message for a conversation that is not cached clears that cache and reloads it. The initialized
 * flags decide whether an init task reads the SDK again, and only the clear methods reset them.
 */
package com.telbenia.app.im.service.impl

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.telbenia.telbenia.service.im.ImServiceAccessor
import com.telbenia.telbenia.service.im.bean.Conversation
import com.telbenia.telbenia.service.im.bean.CustomMessage
import com.telbenia.telbenia.service.im.bean.NomalConversation
import com.telbenia.telbenia.service.im.c.MessageWrappers
import com.telbenia.app.im.model.MessageFactory
import com.dalsarel.util.StringUtils
import com.dalvenix.core.CoreEvents
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceHelper
import com.dalvenix.core.util.StringUtils as DalvenixStringUtils
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import java.util.concurrent.ConcurrentHashMap

/**
 * Handler bound to the given looper; the SDK callbacks in this class only enqueue tasks and never
 * touch the maps or flags themselves.
 */
internal class ConversationHandler(looper: Looper) : Handler(looper) {
    /**
     * Entries are stored under NomalConversation.identify but looked up and removed by the raw
     * peer string, so a lookup only hits when identify equals the peer.
     */
    private val friendConversations: MutableMap<String, NomalConversation> = ConcurrentHashMap()
    private val strangerConversations: MutableMap<String, NomalConversation> = ConcurrentHashMap()


    /**
     * TASK_UPDATE_CONVERSATION_LAST_MESSAGE expects a TIMMessage in obj. UPDATE_ALL_CACHES only
     * clears: nothing reloads until an init task arrives or a message misses the cache.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            TASK_INIT_FRIEND_CONVERSATION_LIST -> initFriendConversations()
            TASK_REFRESH_FRIEND_CONVERSATION_LIST_NOTIFY_UPDATE -> sortFriendAndNotify()
            TASK_INIT_STRANGER_CONVERSATION_LIST -> initStrangerConversations()
            TASK_REFRESH_STRANGER_CONVERSATION_LIST_NOTIFY_UPDATE -> sortStrangerAndNotify()
            TASK_UPDATE_CONVERSATION_LAST_MESSAGE -> dispatchTimMessage(msg.obj)
            // obj must be a String for this task, or the cast throws on the looper thread.
            TASK_REMOVE_CONVERSATION -> removeConversation(msg.obj as String)
            TASK_IGNORE_ALL_STRANGER_MESSAGES -> ignoreStrangerMessages()
            TASK_STRANGER_CHANGED_UPDATE_UI -> CoreEvents.post(MessageWrappers.StrangerConversationChanged())
            // Only drops the stranger cache; the next init task or uncached stranger message
            // rebuilds it.
            TASK_REFRESH_STRANGER -> clearStrangerCache()
            UPDATE_ALL_CACHES -> clearAllCaches()
        }
    }

    /**
     * Drops anything that is not a TIMMessage with a conversation. Friendship is checked again for
     * every message, so a peer who has become a friend is routed to the friend cache, misses there
     * and triggers a friend rebuild.
     */
    private fun dispatchTimMessage(obj: Any?) {
        val message = obj
        if (message is TIMMessage && message.conversation != null) {
            val conversation = message.conversation
            if (isFriend(DalvenixStringUtils.toLong(conversation.peer))) {
                handleFriendMessage(message)
            } else {
                handleStrangerMessage(message)
            }
        }
    }

    /**
     * A false result covers an uncached peer, an invalid peer and a hidden message type. For the
     * first two the friend cache is cleared and rebuilt; a hidden message type is skipped. The rebuild then fetches each conversation's
     * last message, and each one comes back as another TASK_UPDATE_CONVERSATION_LAST_MESSAGE.
     */
    private fun handleFriendMessage(message: TIMMessage) {
        if (updateFriendLastMessage(message)) {
            scheduleFriendSort()
        } else if (!isHiddenTimMessage(message)) {
            clearFriendCache()
            initFriendConversations()
        }
    }

    /**
     * Same flow as handleFriendMessage, run against the stranger cache.
     */
    private fun handleStrangerMessage(message: TIMMessage) {
        if (updateStrangerLastMessage(message)) {
            scheduleStrangerSort()
        } else if (!isHiddenTimMessage(message)) {
            clearStrangerCache()
            initStrangerConversations()
        }
    }

    private fun clearStrangerCache() {
        Logger.info(IM_LOG, "clear stranger conversation cache!")
        strangerInitialized = false
        strangerConversations.clear()
    }

    fun clearAllCaches() {
        clearFriendCache()
        clearStrangerCache()
    }

    private fun clearFriendCache() {
        Logger.info(IM_LOG, "clear friend conversation cache!")
        friendInitialized = false
        friendConversations.clear()
    }

    /**
     * Marks every cached stranger conversation as read. Each success schedules a UI change event,
     * and scheduleStrangerUpdate coalesces them, so ten successes within 200 ms give one event.
     */
    private fun ignoreStrangerMessages() {
        for ((_, conversation) in strangerConversations) {
            val nativeConversation = conversation.conversation
            nativeConversation.setReadMessage(null, object : TIMCallBack {
                override fun onSuccess() {
                    scheduleStrangerUpdate()
                }

                override fun onError(code: Int, msg: String?) {
                    Logger.error(IM_LOG, "ignore stranger message error: code=$code, msg=$msg")
                }
            })
        }
    }

    /**
     * While a TASK_STRANGER_CHANGED_UPDATE_UI is still queued, further calls add nothing, so a
     * burst produces one StrangerConversationChanged event 200 ms after the first call.
     */
    private fun scheduleStrangerUpdate() {
        if (!hasMessages(TASK_STRANGER_CHANGED_UPDATE_UI)) {
            sendEmptyMessageDelayed(
                TASK_STRANGER_CHANGED_UPDATE_UI,
                200
            )
        }
    }

    /**
     * Removes the peer from both maps, so callers don't need to know which cache holds it. The
     * initialized flags stay set, so an init task will not read the entry back in.
     */
    private fun removeConversation(identify: String) {
        Logger.error(IM_LOG, "remove conversation: $identify")
        friendConversations.remove(identify)
        strangerConversations.remove(identify)
    }

    /**
     * Loads only on the first call after a clear, but schedules a sort every time, so a repeated
     * init task just posts the current list again. An empty SDK list still counts as loaded.
     */
    private fun initStrangerConversations() {
        if (!strangerInitialized) {
            loadStrangerConversations()
            strangerInitialized = true
        }
        scheduleStrangerSort()
    }

    private fun initFriendConversations() {
        if (!friendInitialized) {
            loadFriendConversations()
            friendInitialized = true
        }
        scheduleFriendSort()
    }

    /**
     * The first call queues one sort 500 ms ahead and later calls are absorbed until it runs; for
     * example, twenty last-message updates in a burst give a single sort and event.
     */
    private fun scheduleStrangerSort() {
        if (!hasMessages(TASK_REFRESH_STRANGER_CONVERSATION_LIST_NOTIFY_UPDATE)) {
            sendEmptyMessageDelayed(
                TASK_REFRESH_STRANGER_CONVERSATION_LIST_NOTIFY_UPDATE,
                500
            )
        }
    }

    private fun scheduleFriendSort() {
        if (!hasMessages(TASK_REFRESH_FRIEND_CONVERSATION_LIST_NOTIFY_UPDATE)) {
            sendEmptyMessageDelayed(
                TASK_REFRESH_FRIEND_CONVERSATION_LIST_NOTIFY_UPDATE,
                500
            )
        }
    }

    /**
     * Asks the IM service's friend relation on every call; no answer is cached here.
     */
    private fun isFriend(account: Long): Boolean {
        val imBasicMgr =
            ServiceHelper.getService(ImServiceAccessor::class.java).iImBasicMgr
        return imBasicMgr.sysMsgManager.isFriend(account)
    }

    /**
     * Only non-friend peers become stranger rows, yet the newest message is requested for every
     * valid conversation, friends included. Each reply is routed by friendship again in
     * dispatchTimMessage.
     */
    private fun loadStrangerConversations() {
        val nativeConversations = fetchTimConversations()
        for (conversation in nativeConversations) {
            if (!isValidPeer(conversation.peer)) {
                Logger.error(IM_LOG, "ConversationHandler conversation's peer is null!")
                continue
            }
            val nomalConversation = NomalConversation(conversation)
            val peer = conversation.peer
            // isValidPeer has already parsed this peer as a Long, so toLong does not throw here.
            val isFriend = isFriend(peer.toLong())
            if (!isFriend) {
                strangerConversations[nomalConversation.identify] = nomalConversation
            }
            Logger.info(IM_LOG, "init stranger conversation size: " + strangerConversations.size)
            fetchLastMessage(conversation)
        }
    }

    private fun loadFriendConversations() {
        val nativeConversations = fetchTimConversations()
        for (conversation in nativeConversations) {
            if (!isValidPeer(conversation.peer)) {
                Logger.error(IM_LOG, "ConversationHandler conversation's peer is null!")
                continue
            }
            val nomalConversation = NomalConversation(conversation)
            val peer = conversation.peer
            val isFriend = isFriend(peer.toLong())
            if (isFriend) {
                friendConversations[nomalConversation.identify] = nomalConversation
            }
            Logger.info(IM_LOG, "init friend conversation size: " + friendConversations.size)
            fetchLastMessage(conversation)
        }
    }

    /**
     * Requests a single message (count 1, no anchor message) and re-enters the handler through
     * sendMessageToHandler, so the cache update runs on the looper instead of in the SDK callback.
     */
    private fun fetchLastMessage(conversation: TIMConversation) {
        conversation.getMessage(1, null, object : TIMValueCallBack<List<TIMMessage>?> {
            override fun onSuccess(p0: List<TIMMessage>?) {
                if (p0.isNullOrEmpty()) {
                    Logger.error(IM_LOG, "ConversationHandler get message is null!")
                } else {
                    val message = p0[0]
                    sendMessageToHandler(message)
                }
            }

            override fun onError(code: Int, s: String) {
                Logger.error(IM_LOG, "ConversationHandler get message error: code=$code, msg=$s")
            }
        })
    }

    /**
     * Returns true only when the peer is valid, the conversation is already in the friend cache
     * and the message is not a hidden custom type; only then is it stored as the conversation's
     * lastMessage.
     */
    private fun updateFriendLastMessage(msg: Any?): Boolean {
        if (msg is TIMMessage) {
            if (!isValidPeer(msg.conversation.peer)) {
                return false
            }
            val conversation = friendConversations[msg.conversation.peer]
            conversation?.let {
                val message = MessageFactory.create(msg)
                return if (message is CustomMessage && isHiddenMessageType(message)) {
                    false
                } else {
                    it.lastMessage = message
                    true
                }
            }
        }
        return false
    }

    /**
     * Mirrors updateFriendLastMessage against the stranger cache.
     */
    private fun updateStrangerLastMessage(msg: Any?): Boolean {
        if (msg is TIMMessage) {
            if (!isValidPeer(msg.conversation.peer)) {
                return false
            }
            val conversation = strangerConversations[msg.conversation.peer]
            conversation?.let {
                val message = MessageFactory.create(msg)
                return if (message is CustomMessage && isHiddenMessageType(message)) {
                    false
                } else {
                    it.lastMessage = MessageFactory.create(msg)
                    true
                }
            }
        }
        return false
    }

    /**
     * Typing, end and clear-message custom types never replace a conversation's last message.
     */
    private fun isHiddenMessageType(message: CustomMessage): Boolean {
        return CustomMessage.Type.TYPING == message.type || CustomMessage.Type.END == message.type || CustomMessage.Type.CLEAR_MESSAGE == message.type
    }

    /**
     * Builds the app-level message only to test its type, so hidden messages never force a cache
     * rebuild.
     */
    private fun isHiddenTimMessage(message: TIMMessage): Boolean {
        val created = MessageFactory.create(message)
        return created is CustomMessage && isHiddenMessageType(created)
    }

    /**
     * Copies the map into a new list and sorts it by NomalConversation's natural order. The posted
     * list's membership therefore stays as it was, even if the cache changes later.
     */
    private fun sortStrangerAndNotify() {
        val conversations = strangerList()
        conversations.sort()
        CoreEvents.post(MessageWrappers.NomalConversationListHolder(conversations))
        Logger.debug(
            IM_LOG,
            "sortStrangerMessageAndNotify size = %d ",
            conversations.size
        )
    }

    /**
     * Same as the stranger path, but the list is typed as Conversation and posted as
     * ConversationListHolder.
     */
    private fun sortFriendAndNotify() {
        val conversations = friendList()
        conversations.sort()
        CoreEvents.post(MessageWrappers.ConversationListHolder(conversations))
        Logger.debug(
            IM_LOG,
            "sortFriendMessageAndNotify size = %d ",
            conversations.size
        )
    }

    private fun strangerList(): ArrayList<NomalConversation> {
        val conversations: ArrayList<NomalConversation> = arrayListOf()
        for ((_, value) in strangerConversations) {
            conversations.add(value)
        }
        return conversations
    }

    private fun friendList(): ArrayList<Conversation> {
        val conversations: ArrayList<Conversation> = arrayListOf()
        for ((_, value) in friendConversations) {
            conversations.add(value)
        }
        return conversations
    }

    /**
     * Message.obtain takes a pooled Message, and sendMessage puts it at the back of this handler's
     * queue.
     */
    private fun sendMessageToHandler(message: TIMMessage) {
        val msg = Message.obtain()
        msg.what = TASK_UPDATE_CONVERSATION_LAST_MESSAGE
        msg.obj = message
        sendMessage(msg)
    }

    /**
     * Skips system conversations and empty peers; isValidPeer later also drops peers that are not
     * numeric or are zero.
     */
    private fun fetchTimConversations(): ArrayList<TIMConversation> {
        val conversations: ArrayList<TIMConversation> = arrayListOf()
        val timManager = TIMManager.getInstance()
        val conversationList = timManager.conversationList
        for (conversation in conversationList) {
            if (conversation.type != TIMConversationType.System && StringUtils.isNotEmpty(conversation.peer)) {
                conversations.add(conversation)
            }
        }
        return conversations
    }

    /**
     * Accepts only a non-empty decimal peer that parses to a non-zero Long: "12345" passes, "0"
     * fails, and "abc" throws inside valueOf, is reported and fails.
     */
    private fun isValidPeer(selfPeer: String?): Boolean {
        return try {
            !selfPeer.isNullOrEmpty() && java.lang.Long.valueOf(selfPeer) != 0L
        } catch (e: Exception) {
            CoreEvents.reportError(IM_LOG, e)
            false
        }
    }

    /**
     * Set after a load and cleared only by clearFriendCache or clearStrangerCache; while a flag is
     * set, init tasks skip the SDK read for that cache.
     */
    private var friendInitialized = false
    private var strangerInitialized = false

    /**
     * The task constants are the msg.what codes that handleMessage switches on, so each must stay
     * distinct.
     */
    companion object {
        private const val IM_LOG = "im_log"
        const val TASK_INIT_FRIEND_CONVERSATION_LIST = 1
        const val TASK_INIT_STRANGER_CONVERSATION_LIST = 2
        const val TASK_REFRESH_FRIEND_CONVERSATION_LIST_NOTIFY_UPDATE = 3
        const val TASK_REFRESH_STRANGER_CONVERSATION_LIST_NOTIFY_UPDATE = 4
        const val TASK_UPDATE_CONVERSATION_LAST_MESSAGE = 5
        const val TASK_REMOVE_CONVERSATION = 6
        const val TASK_IGNORE_ALL_STRANGER_MESSAGES = 7
        const val TASK_STRANGER_CHANGED_UPDATE_UI = 8
        const val TASK_REFRESH_STRANGER = 9
        const val UPDATE_ALL_CACHES = 0
    }
}
