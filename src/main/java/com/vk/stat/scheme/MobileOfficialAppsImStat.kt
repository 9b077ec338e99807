package com.vk.stat.scheme

/**
 * A part of the analytics scheme. Nothing reads its types' members: each is a plain type with the
 * adapter the scheme's Gson ([GsonProvider]) registers for it.
 */
class MobileOfficialAppsImStat private constructor() {
    class ImRemoteEventStepItem {
        class ImRemoteEventStepItemAdapter : SchemeTypeAdapter<ImRemoteEventStepItem>(ImRemoteEventStepItem::class.java)
    }
    class TypeImConversationsBannerItem {
        class TypeImConversationsBannerItemAdapter : SchemeTypeAdapter<TypeImConversationsBannerItem>(TypeImConversationsBannerItem::class.java)
    }
}
