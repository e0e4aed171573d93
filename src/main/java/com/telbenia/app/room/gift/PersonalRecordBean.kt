/*
 * Pairs a bill data item with its gift data; either may be null.
 */
package com.telbenia.app.room.gift

import app.room.GiftMessages
import com.telbenia.telbenia.service.gift.data.GiftsBean

data class PersonalRecordBean(val billData: GiftMessages.DataItem?, val giftBean: GiftsBean?)
