package com.vk.superapp.bridges.advertisement

interface AdvertisementController {

    fun show()

    fun hide()

    fun close()

    fun onError()

    object AdvertisementControllerUtils {
        @JvmStatic
        fun dismiss(controller: AdvertisementController) {
            controller.hide()
        }
    }

    data class AdvertisementContext(
        val advertisementCallback: AdvertisementCallback,
        val bannerCallback: BannerCallback,
        val mobWebCallback: MobWebCallback
    )

    interface AdvertisementCallback {
        /** Whether an ad is ready to show. */
        fun onPreloadChecked(hasAd: Boolean) = Unit

        /** The ad network had no ad to show. */
        fun onNoAd() = Unit
    }

    interface BannerCallback {}

    interface MobWebCallback {}
}
