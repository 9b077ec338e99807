/*
 * Gson model whose five nullable fields map to snake_case JSON keys; equals, hashCode and toString
 * all cover the same five fields.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class TypeAliexpressProductViewItem {
    /**
     * No code here assigns these fields after their null defaults, so their values come from Gson
     * reflection, and a key missing from the JSON leaves its field null.
     */
    @SerializedName("product_id")
    private val productId: String? = null

    @SerializedName("product_url")
    private val productUrl: String? = null

    @SerializedName("owner_id")
    private val ownerId: Long? = null

    @SerializedName("position")
    private val position: Int? = null

    @SerializedName("content")
    private val content: ClassifiedsContentItem? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeAliexpressProductViewItem) return false
        return productId == other.productId &&
            productUrl == other.productUrl &&
            ownerId == other.ownerId &&
            position == other.position &&
            content == other.content
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order equals checks them, counting null as 0. With only
        // position = 5 set, the result is 0, 0, 0, then 5, then 5*31 = 155.
        var result = productId?.hashCode() ?: 0
        result = result * 31 + (productUrl?.hashCode() ?: 0)
        result = result * 31 + (ownerId?.hashCode() ?: 0)
        result = result * 31 + (position?.hashCode() ?: 0)
        result = result * 31 + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TypeAliexpressProductViewItem(productId=$productId, productUrl=$productUrl, ownerId=$ownerId, " +
            "position=$position, content=$content)"
}
