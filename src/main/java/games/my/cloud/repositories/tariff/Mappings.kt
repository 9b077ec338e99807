/*
 * Converts tariff plan responses into cached tariffs, then cached tariffs into hour or month
 * repository tariffs; tariff lines are stored as one '|'-joined string that cachedToRepoMonth
 * splits back into a list.
 */
package games.my.cloud.repositories.tariff

import entities.CachedHourTariff
import games.my.cloud.base.BuildConfig
import games.my.cloud.remotedata.dto.TariffPlanResponse

/**
 * Hours use integer division, so 90 minutes gives 1; a missing id, name or price becomes an empty
 * string.
 */
fun CachedHourTariff.cachedToRepoHour(): RepoHourTariff =
    RepoHourTariff(
        hours = minutes / 60,
        id = id ?: "",
        name = name ?: "",
        price = price ?: "",
        discountPrice = discountPrice,
        isBasic = name == "Basic",
        hiddenWithPromo = promoPlan == true,
    )

fun CachedHourTariff.cachedToRepoMonth(): RepoTariff =
    RepoTariff(
        id ?: "",
        name ?: "",
        price ?: "",
        lines?.split("|") ?: emptyList(),
        label,
        discount,
        discountPrice,
        promoPlan,
        description
    )

fun TariffPlanResponse.toCachedData(): CachedHourTariff? {
    val androidPayload = androidPayload
    val isHideable = androidPayload?.isHide ?: false
    val params = params
    // A hidden plan is kept only if it is a promo plan (promoPlan == 1); otherwise the mapping
    // returns null.
    if (isHideable) {
        val isPromoPlan = params?.promoPlan == 1
        if (!isPromoPlan) return null
    }
    // TV builds take lines, other builds take linesV2.
    val lines = if (BuildConfig.IS_TV) {
        androidPayload?.lines
    } else {
        androidPayload?.linesV2
    }
    return CachedHourTariff(id = "games.my.cloud.$slug",
        name = name,
        price = price ?: "",
        originalId = androidPayload?.order ?: id,
        minutes = minutes ?: 0,
        type = type,
        lines = lines?.mapNotNull { payload ->
            val prefix = if (!payload.substring.isNullOrEmpty()) {
                "§${payload.substring?.filter { it != '§' }}"
            } else {
                ""
            }
            ((payload.mainText ?: return@mapNotNull null) + prefix).filter {
                // Each '|' is removed so the joined string splits back into the same entries;
                // entries without mainText are dropped, e.g. mainText "A" with substring "b" gives
                // "A§b".
                it != '|'
            }
        }?.joinToString("|"),
        label = androidPayload?.label,
        discount = discount?.let { discount ->
            when (discount.slug) {
                "DiscountSchool2024" -> discount.price ?: "0"
                else -> null
            }
        },
        discountPrice = discount?.price,
        promoPlan = params?.promoPlan == 1,
        description = androidPayload?.description)
}
