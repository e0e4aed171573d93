/*
 * Parcelable value holding an id, two ints (num, price) and two strings (unit, pic). The Parcel
 * constructor reads a long, two ints and two strings in exactly the order writeToParcel writes
 * them. Reordering or adding a field on only one side would misalign every field read after it.
 */
package com.telbenia.app.room.data.beans

import android.os.Parcel
import android.os.Parcelable

data class RoomThemeShopBean(val shopId: Long,
                             val num: Int,
                             val price: Int,
                             val unit: String,
                             val pic: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(shopId)
        parcel.writeInt(num)
        parcel.writeInt(price)
        parcel.writeString(unit)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.createTypedArrayList uses this creator to rebuild lists of these entries, as
     * RoomThemeDecorateBean does for its shops field.
     */
    companion object CREATOR : Parcelable.Creator<RoomThemeShopBean> {
        override fun createFromParcel(parcel: Parcel): RoomThemeShopBean {
            return RoomThemeShopBean(parcel)
        }

        override fun newArray(size: Int): Array<RoomThemeShopBean?> {
            return arrayOfNulls(size)
        }
    }

}
