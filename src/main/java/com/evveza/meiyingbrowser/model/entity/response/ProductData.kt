/*
 * Maps a product response into a list of pay channel strings and a list of Product entries.
 */
package com.evveza.meiyingbrowser.model.entity.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both lists are read as given, with no filtering or sorting by the sort or state fields.
 */
data class ProductData(
    @SerializedName("pay_channel")
    var payChannel: List<String>,
    @SerializedName("product_list")
    var productList: List<Product>
) : Serializable {
    /**
     * The price is an Int, shown through the separate priceDisplay and priceText strings.
     * deletedAt is typed Any? so any JSON shape or null is accepted, and isSelected has no
     * SerializedName and defaults to false when built in Kotlin.
     */
    data class Product(
        @SerializedName("created_at")
        var createdAt: String,
        @SerializedName("deleted_at")
        var deletedAt: Any?,
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("price")
        var price: Int,
        @SerializedName("price_display")
        var priceDisplay: String,
        @SerializedName("price_text")
        var priceText: String,
        @SerializedName("remark")
        var remark: String,
        @SerializedName("sort")
        var sort: Int,
        @SerializedName("state")
        var state: Int,
        @SerializedName("updated_at")
        var updatedAt: String,
        @SerializedName("vip_text")
        var vipText: String,
        var isSelected:Boolean = false
    ) : Serializable
}
