package com.vk.stat.scheme

/**
 * A part of the analytics scheme. Nothing reads its types' members: each is a plain type with the
 * adapter the scheme's Gson ([GsonProvider]) registers for it.
 */
class MobileOfficialAppsEcommStat private constructor() {
    class TypeBannerClick {
        class TypeBannerClickAdapter : SchemeTypeAdapter<TypeBannerClick>(TypeBannerClick::class.java)
    }
    class TypeBannerView {
        class TypeBannerViewAdapter : SchemeTypeAdapter<TypeBannerView>(TypeBannerView::class.java)
    }
}
