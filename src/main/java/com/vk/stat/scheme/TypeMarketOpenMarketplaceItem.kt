package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * Открытие маркетплейса
 *
 * Поля:
 * refSource - Источник перехода
 * trafficSource - Источник трафика
 * adCampaignId - ID рекламной кампании
 * adCampaign - Рекламная кампания
 * adCampaignSource - Источник рекламной кампании
 * adCampaignMedium - Канал рекламной кампании
 * adCampaignTerm - Ключевой термин рекламной кампании
 * adCampaignContent - Контент рекламной кампании
 */
data class TypeMarketOpenMarketplaceItem(
    @SerializedName("ref_source")
    val refSource: String? = null,
    @SerializedName("traffic_source")
    val trafficSource: String? = null,
    @SerializedName("ad_campaign_id")
    val adCampaignId: Int? = null,
    @SerializedName("ad_campaign")
    val adCampaign: String? = null,
    @SerializedName("ad_campaign_source")
    val adCampaignSource: String? = null,
    @SerializedName("ad_campaign_medium")
    val adCampaignMedium: String? = null,
    @SerializedName("ad_campaign_term")
    val adCampaignTerm: String? = null,
    @SerializedName("ad_campaign_content")
    val adCampaignContent: String? = null
) {

    /**
     * Prints every field, null ones as null. For example, with only refSource set to feed, the
     * output is TypeMarketOpenMarketplaceItem(refSource=feed, trafficSource=null, …,
     * adCampaignContent=null).
     */
    override fun toString(): String = buildString {
        append("TypeMarketOpenMarketplaceItem(")
        append("refSource=").append(refSource).append(", ")
        append("trafficSource=").append(trafficSource).append(", ")
        // adCampaignId is the only non-string field, and a null value prints as null too.
        append("adCampaignId=").append(adCampaignId).append(", ")
        append("adCampaign=").append(adCampaign).append(", ")
        append("adCampaignSource=").append(adCampaignSource).append(", ")
        append("adCampaignMedium=").append(adCampaignMedium).append(", ")
        append("adCampaignTerm=").append(adCampaignTerm).append(", ")
        // The last field has no trailing separator before the closing parenthesis.
        append("adCampaignContent=").append(adCampaignContent)
        append(")")
    }
}
