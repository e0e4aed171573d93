/*
 * Holds an id, two resource ints and a mutable unread flag that defaults to false.
 */
package com.telbenia.app.room.data.beans

data class RoomFunctionBean(val id: Int, val drawableRes: Int, val title: Int, var isShowUnread: Boolean = false)
