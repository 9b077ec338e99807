package com.vk.stat.scheme

/**
 * A part of the analytics scheme. Nothing reads its types' members: each is a plain type with the
 * adapter the scheme's Gson ([GsonProvider]) registers for it.
 */
class MobileOfficialAppsAdsStat private constructor() {
    class TypeAdsBanner {
        class TypeAdsBannerAdapter : SchemeTypeAdapter<TypeAdsBanner>(TypeAdsBanner::class.java)
    }
}
