package com.vk.stat.scheme

/**
 * A part of the analytics scheme. Nothing reads its types' members: each is a plain type with the
 * adapter the scheme's Gson ([GsonProvider]) registers for it.
 */
class MobileOfficialAppsHealthStat private constructor() {
    class TypeHealthSyncStateItem {
        class TypeHealthSyncStateItemAdapter : SchemeTypeAdapter<TypeHealthSyncStateItem>(TypeHealthSyncStateItem::class.java)
    }
}
