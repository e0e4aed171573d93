/*
 * Wraps a native WebSocket held as a Long handle, which the constructor creates from the URL, the
 * comma-joined protocol list and the CA file path. Native events reach an anonymous listener that
 * passes each one to the current Kotlin listener by launching work on the diskIO dispatcher. Every
 * query, send and close call goes through checkNotNullAndSync, which runs calls on this instance
 * one at a time and skips them once release has zeroed the handle. After release, those calls only
 * log an error, and the queries return false.
 */
package com.dorratro.tt.websockets

import com.dorratro.tt.core.coroutine.TDispatchers
import com.dorratro.tt.core.coroutine.launch
import com.dorratro.tt.core.log.Log

class TWebSocket(
    val url: String,
    protocols: List<String>? = null,
    caFilePath: String = "",
    private var mListener: TWebSocketListener? = null
) {
    companion object {
        private const val TAG = "TWebSocket"

        fun getTTUdpProtocol(): String {
            return TWebSocketNative.INSTANCE.getTTUdpProtocol()
        }
    }

    /**
     * Holds the protocols joined by commas, for example ["a","b"] becomes "a,b"; it stays empty
     * when protocols is null or empty.
     */
    private var mProtocols = ""
    /**
     * Zero means no native object exists; release sets it back to zero.
     */
    private var mWebSocket: Long = 0L
    private val mNativeListener: ITWebSocketNativeListener

    init {
        if (protocols != null) {
            val sb = StringBuffer()
            var index = 0
            for (protocol in protocols) {
                sb.append(protocol)
                // The comma is skipped after the last element, so no trailing separator is
                // produced.
                if (index != protocols.size - 1) {
                    sb.append(",")
                }
                ++index
            }
            mProtocols = sb.toString()
            Log.INSTANCE.i(TAG, "protocol $mProtocols")
        }
        mWebSocket = TWebSocketNative.INSTANCE.newObject(url, mProtocols, caFilePath)

        mNativeListener = object : ITWebSocketNativeListener {
            override fun onOpen() {
                // The event is launched on diskIO rather than run inline, and mListener is read
                // when the task runs, so a listener set later through setListener still receives
                // it.
                TDispatchers.diskIO.launch {
                    mListener?.onOpen(this@TWebSocket)
                }.start()
            }

            override fun onClose() {
                TDispatchers.diskIO.launch {
                    mListener?.onClose(this@TWebSocket)
                }.start()
            }

            override fun onError() {
                TDispatchers.diskIO.launch {
                    mListener?.onError(this@TWebSocket)
                }.start()
            }

            override fun onMessage(buffer: ByteArray) {
                TDispatchers.diskIO.launch {
                    mListener?.onMessage(this@TWebSocket, buffer)
                }.start()
            }
        }
        // Registered once, right after the handle is created; release removes it before freeing
        // the native object.
        TWebSocketNative.INSTANCE.setListener(mWebSocket, mNativeListener)
    }

    fun setListener(listener: TWebSocketListener) {
        mListener = listener
    }

    fun isOpen(): Boolean {
        // Stays false if the socket was already released, because the block then never runs.
        var isOpen = false
        checkNotNullAndSync {
            isOpen = TWebSocketNative.INSTANCE.isOpen(mWebSocket)
        }
        return isOpen
    }

    fun isUdp(): Boolean {
        var isUdp = false
        Log.INSTANCE.i(TAG, "check is udp")
        checkNotNullAndSync {
            isUdp = TWebSocketNative.INSTANCE.isUdp(mWebSocket)
        }
        Log.INSTANCE.i(TAG, "check is udp end")
        return isUdp
    }

    fun isClosed(): Boolean {
        var closed = false
        checkNotNullAndSync {
            closed = TWebSocketNative.INSTANCE.isClosed(mWebSocket)
        }
        return closed
    }

    /**
     * send the websocket message
     */
    fun send(msg: String) {
        checkNotNullAndSync {
            TWebSocketNative.INSTANCE.sendStr(mWebSocket, msg)
        }
    }

    /**
     * send the websocket message
     */
    fun send(byteArray: ByteArray) {
        checkNotNullAndSync {
            TWebSocketNative.INSTANCE.sendByteArray(mWebSocket, byteArray, byteArray.size)
        }
    }

    /**
     * send the websocket message
     */
    fun send(charArray: CharArray) {
        checkNotNullAndSync {
            TWebSocketNative.INSTANCE.sendCharArray(mWebSocket, charArray, charArray.size)
        }
    }

    /**
     * close websocket
     */
    fun close() {
        checkNotNullAndSync {
            TWebSocketNative.INSTANCE.close(mWebSocket)
        }
    }

    fun close(code: Int, reason: String) {
        checkNotNullAndSync {
            TWebSocketNative.INSTANCE.closeReason(mWebSocket, code, reason)
        }
    }
    /**
     * release the native TWebSocket object
     */
    fun release() {
        checkNotNullAndSync {
            // The listener is removed, then the object is freed, then the handle is zeroed, so
            // later calls skip the native layer.
            TWebSocketNative.INSTANCE.removeListener(mWebSocket)
            TWebSocketNative.INSTANCE.release(mWebSocket)
            mWebSocket = 0L
        }
    }

    // Runs the block under the lock, only while the native socket still exists
    private fun checkNotNullAndSync(block: () -> Unit) {
        // Locking on this makes release and the send or query calls exclude one another, so none
        // uses a freed handle.
        synchronized(this){
            if (mWebSocket != 0L) {
                Log.INSTANCE.i(TAG, "checkNotNullAndSync start")
                block()
                Log.INSTANCE.i(TAG, "checkNotNullAndSync end")
            } else {
                Log.INSTANCE.e(TAG, "checkNotNullAndSync and socket is 0")
            }
        }
    }
}
