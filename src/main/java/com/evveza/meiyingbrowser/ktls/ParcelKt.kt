/*
 * Converts a Parcelable to raw bytes and back through a pooled Parcel that is recycled once the
 * work is done.
 */
package com.evveza.meiyingbrowser.ktls

import android.os.Parcel
import android.os.Parcelable

fun Parcelable.parcelToBytes(): ByteArray {
    val parcel = Parcel.obtain()
    // Flags 0 means a plain write, not a return value.
    this.writeToParcel(parcel, 0)
    val bytes = parcel.marshall()
    parcel.recycle()
    return bytes
}

fun <T> ByteArray.parcelFromBytes(
    constructor: (Parcel) -> T
): T {
    val parcel = Parcel.obtain()
    parcel.unmarshall(this, 0, this.size)
    parcel.setDataPosition(0) // 重置读写位置

    // constructor must read fields in the same order writeToParcel wrote them, or the values come
    // out shifted.
    val result = constructor(parcel)
    parcel.recycle()
    return result
}
