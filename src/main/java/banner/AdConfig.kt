package banner

import com.vk.superapp.api.dto.app.WebAdConfig

/** The user's personal discount as OrdersPersonalDiscountMapper reads it from orders.getPersonalDiscount. */
data class AdConfig(
    val scraperId: String?,
    val banner: PersonalBannerData?,
    val blockId: Int,
    val adDetails: WebAdConfig?,
)
