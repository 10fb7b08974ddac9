/*
 * Carries the figures of one ping run, such as round-trip min, avg and max, packet counts, loss
 * and TTL, in a form that can be passed between Android components through a Parcel.
 */
package com.evveza.meiyingbrowser.model.entity.bean

import android.os.Parcel
import android.os.Parcelable

data class FlyFlyPing(
    var avg: Double,
    var bit_size: Int,
    var error_str: String,
    var host: String,
    var ip: String,
    var lost_percent: Double,
    var max: Double,
    var min: Double,
    var receive: Int,
    var send: Int,
    var total: Int,
    var ttl: Int
) : Parcelable {
    /**
     * Zero: no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order; createFromParcel reads them back in exactly this
     * order, so adding or moving a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(avg)
        dest.writeInt(bit_size)
        dest.writeString(error_str)
        dest.writeString(host)
        dest.writeString(ip)
        dest.writeDouble(lost_percent)
        dest.writeDouble(max)
        dest.writeDouble(min)
        dest.writeInt(receive)
        dest.writeInt(send)
        dest.writeInt(total)
        dest.writeInt(ttl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlyFlyPing> {
            override fun createFromParcel(source: Parcel): FlyFlyPing {
                return FlyFlyPing(
                    source.readDouble(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<FlyFlyPing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
