package com.vk.stat.scheme

/**
 * A type of the analytics scheme. Nothing reads its members: it is a plain type with the adapter
 * the scheme's Gson ([GsonProvider]) registers for it.
 */
class TypeFeedMediaDiscoverBlock {
    class TypeFeedMediaDiscoverBlockAdapter : SchemeTypeAdapter<TypeFeedMediaDiscoverBlock>(TypeFeedMediaDiscoverBlock::class.java)
}
