/*
 * Holds an image address, a selection flag and a list position, and is parcelled in that field
 * order.
 */
package com.evveza.meiyingbrowser.model.entity.bean

import android.os.Parcel
import android.os.Parcelable

class LocalImageData(
    var imageUrl: String? = null,
    var isSelected: Boolean = false,
    var position: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        // The flag is written as 1 or 0 and readInt() != 0 restores it; the three reads must stay
        // in this write order.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<LocalImageData> {
        override fun createFromParcel(parcel: Parcel): LocalImageData {
            return LocalImageData(parcel.readString(), parcel.readInt() != 0, parcel.readInt())
        }

        override fun newArray(size: Int): Array<LocalImageData?> {
            return arrayOfNulls(size)
        }
    }
}
