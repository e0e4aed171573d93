package com.telbenia.app.room.gift

import app.room.GiftMessages
import com.telbenia.telbenia.service.gift.data.GiftsBean

/**
 * 礼物
 */
data class GiftRecordBean(val broadcast: GiftMessages.GiftMessage?, val bean: GiftsBean?, val time: Long)
