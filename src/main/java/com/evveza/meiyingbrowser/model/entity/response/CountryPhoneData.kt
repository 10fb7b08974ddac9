/*
 * Describes one country by its Chinese, traditional Chinese and English names, country code, phone
 * code and optional emoji. It is stored as the Room table countryCode and can be passed between
 * Android components as a Parcelable.
 */
package com.evveza.meiyingbrowser.model.entity.response

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The id field is the primary key. Every field has a default, so an empty instance gets id 0.
 */
@Parcelize
@Entity(tableName = "countryCode")
data class CountryPhoneData(
    @PrimaryKey
    var id: Long = 0,
    var userOrder: Long = 0,
    var chinese_name: String = "",
    var chinese_traditional_name: String = "",
    var country_code: String = "",
    var english_name: String = "",
    var phone_code: String = "",
    var emoji: String? = null
) :
    Parcelable {
    interface Dao {
        /**
         * 获取所有数据
         */
        fun getAllCountryCode(): List<CountryPhoneData>

        /**
         * 插入一条数据
         */
        fun createCode(code: CountryPhoneData)

        /**
         * 批量插入数据
         */
        fun createCodes(codes: List<CountryPhoneData>)

        /**
         * 更新数据
         */
        fun updateCodes(codes: List<CountryPhoneData>)

    }
}
