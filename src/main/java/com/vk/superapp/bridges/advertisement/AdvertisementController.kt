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

    interface AdvertisementCallback {}

    interface BannerCallback {}

    interface MobWebCallback {}
}
