/*
 * Handles the reply to a player-info request and writes a PK invite tip into the PK view. On the
 * main thread, and only if the activity is still alive, it takes the first player's nickname from
 * a non-empty list. It then fills receiveContentTv with an HTML-formatted string. The string is
 * chosen by comparing the current room id with the inviter's room id and by checking the invite
 * type. The two SDK branches choose the same strings and differ only in which Html.fromHtml
 * overload they call. Errors are left to the superclass.
 */
package com.telbenia.app.room.home.pk

import android.os.Build
import android.text.Html
import android.widget.TextView
import app.room.ImageProtos
import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.app.modules.room.R
import com.telbenia.app.utils.ext.isActivityFinishing
import com.telbenia.app.utils.ext.runOnMainThread
import com.telbenia.rpc.UserExtRequest2
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.exception.CoreException
import com.dalvenix.core.service.SC

class RoomGamePKViewAc(request: ImageProtos.GetPlayerInfoListReq, private val view: RoomGamePKView) :
        UserExtRequest2.GetPlayerInfoListRequest(request) {
    override fun onResponse(reply: MessageNano?, fromCache: Boolean) {
        // The reply may be null. The superclass still sees it before any UI work.
        val response = reply as ImageProtos.GetPlayerInfoListRsp?
        super.onResponse(response, fromCache)
        // Touching views must happen on the main thread, and the finishing check keeps a late
        // reply from updating a closed screen.
        runOnMainThread {
            if (!isActivityFinishing(view.context)) {
                // With an empty or missing list, the text view keeps whatever it showed before.
                if (response != null && response.list.isNotEmpty()) {
                    val playerMsg = response.list[0].player
                    var receiveContentTv = view.findViewById<TextView>(R.id.receiveContentTv)
                    // API 24 and above use the two-argument fromHtml with compact mode, and older
                    // versions use the single-argument form.
                    receiveContentTv.setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val roomId = SC.get(RoomServiceApi::class.java).roomSession.roomBaseInfo.roomId
                        // Example: current room 100 and inviter room 100 with inviteType 1 give
                        // tips3. Any other invite type gives tips, which includes the target
                        // room's name. Inviter room 200 gives tips2. If pkData or its nested
                        // fields are null, the right side is null and does not equal a non-null
                        // room id.
                        if (roomId == view.pkData?.inviterRoomInfo?.roomInfoExt?.roomId) {
                            if (1 == view.pkData?.inviteType) {
                                Html.fromHtml(view.context.getString(R.string.room_game_pk_invite_tips3,
                                        playerMsg?.nickname), Html.FROM_HTML_MODE_COMPACT)
                            } else {
                                Html.fromHtml(view.context.getString(R.string.room_game_pk_invite_tips,
                                        playerMsg?.nickname, view.pkData?.targetRoomInfo?.roomInfoExt?.name),
                                        Html.FROM_HTML_MODE_COMPACT)
                            }
                        } else {
                            Html.fromHtml(view.context.getString(R.string.room_game_pk_invite_tips2,
                                    playerMsg?.nickname), Html.FROM_HTML_MODE_COMPACT)
                        }
                    } else {
                        val roomId = SC.get(RoomServiceApi::class.java).roomSession.roomBaseInfo.roomId
                        if (roomId == view.pkData?.inviterRoomInfo?.roomInfoExt?.roomId) {
                            if (1 == view.pkData?.inviteType) {
                                Html.fromHtml(view.context.getString(R.string.room_game_pk_invite_tips3,
                                        playerMsg?.nickname))
                            } else {
                                Html.fromHtml(view.context.getString(R.string.room_game_pk_invite_tips,
                                        playerMsg?.nickname, view.pkData?.targetRoomInfo?.roomInfoExt?.name))
                            }
                        } else {
                            Html.fromHtml(view.context.getString(R.string.room_game_pk_invite_tips2,
                                    playerMsg?.nickname))
                        }
                    })
                }
            }
        }
    }

    override fun onError(error: CoreException?, fromCache: Boolean) {
        super.onError(error, fromCache)
    }
}
