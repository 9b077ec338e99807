package com.vk.stat.scheme

/**
 * An item's track code, carried as a field of the geo discovery payloads.
 */
class TrackCode {
    class TrackCodeAdapter : SchemeTypeAdapter<TrackCode>(TrackCode::class.java)
}
