package com.vk.stat.scheme

/**
 * A part of the analytics scheme. Nothing reads its types' members: each is a plain type with the
 * adapter the scheme's Gson ([GsonProvider]) registers for it.
 */
class CommonOnboardingStat private constructor() {
    class TypeUiHintItem {
        class TypeUiHintItemAdapter : SchemeTypeAdapter<TypeUiHintItem>(TypeUiHintItem::class.java)
    }
}
