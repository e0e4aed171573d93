/*
 * Parcelable value holding a decoration id, a name, a small background URL and a list of
 * RoomThemeShopBean entries, so it can be placed in a Bundle or Intent. The Parcel constructor
 * must read fields in the same order writeToParcel writes them: long, string, string, then the
 * typed list.
 */
package com.telbenia.app.room.data.beans

import android.os.Parcel
import android.os.Parcelable

data class RoomThemeDecorateBean(val decorateId: Long,
                                 val name: String,
                                 val smallBgUrl: String,
                                 val shops: MutableList<RoomThemeShopBean>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(RoomThemeShopBean.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(decorateId)
        parcel.writeString(name)
        parcel.writeString(smallBgUrl)
        // writeTypedList stores the list size and then each element, so it must be read back with
        // createTypedArrayList and RoomThemeShopBean.CREATOR, as the Parcel constructor does.
        parcel.writeTypedList(shops)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomThemeDecorateBean> {
        override fun createFromParcel(parcel: Parcel): RoomThemeDecorateBean {
            return RoomThemeDecorateBean(parcel)
        }

        override fun newArray(size: Int): Array<RoomThemeDecorateBean?> {
            return arrayOfNulls(size)
        }
    }

}
