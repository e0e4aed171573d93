/*
 * Handles the floating room bubble: a tap re-enters the room of the current room session by its
 * id, and the exit action leaves the room, with services looked up from SC on each call.
 */
package com.telbenia.app.hall.friend

import com.telbenia.telbenia.service.room.RoomServiceApi
import com.telbenia.app.room.enter.RoomNavigator
import com.telbenia.app.widgets.view.AppFloatingGroup
import com.dalvenix.core.service.SC

internal class FloatClickListener : AppFloatingGroup.OnFloatClickListener {
    override fun onFloatClick() {
        val roomNavigator = SC.get(RoomNavigator::class.java)
        val roomSession = SC.get(RoomServiceApi::class.java).roomSession
        roomNavigator.enterRoom(roomSession.roomBaseInfo.roomId)
    }

    override fun onFloatExit() {
        SC.get(RoomNavigator::class.java).leaveRoom()
    }
}
