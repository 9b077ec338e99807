/*
 * Carries the service options of a story box and moves them through Serializer in a fixed field
 * order. createFromSerializer reads fields in exactly the order serializeTo writes them, so
 * adding, removing or reordering a field means changing both together. Nullable fields go through
 * the nullable write and read calls so that a missing value comes back as null.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer

/**
 * mask_id
 * open_text_editor - boolean.
 * situational_suggest_id: int
 * is_favorite: bool
 */
data class WebServiceInfo(
    val maskId: String?,
    val openTextEditor: Boolean,
    val situationalSuggestId: Int?,
    val isMaskFavorite: Boolean?,
    val allowBackgroundEditor: Boolean?,
    val lifetime: Int?,
    val allowCamera: Boolean?,
): Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeString(maskId)
        // Written as a single byte, 1 or 0, which readBoolean in createFromSerializer turns back
        // into the flag.
        s.writeByte(if (openTextEditor) 1 else 0)
        s.writeNullableInt(situationalSuggestId)
        s.writeNullableBoolean(isMaskFavorite)
        s.writeNullableBoolean(allowBackgroundEditor)
        s.writeNullableInt(lifetime)
        s.writeNullableBoolean(allowCamera)
    }

    companion object CREATOR: Serializer.Creator<WebServiceInfo> {
        override fun createFromSerializer(s: Serializer): WebServiceInfo {
            return WebServiceInfo(
                maskId = s.readString(),
                openTextEditor = s.readBoolean(),
                situationalSuggestId = s.readNullableInt(),
                isMaskFavorite = s.readNullableBoolean(),
                allowBackgroundEditor = s.readNullableBoolean(),
                lifetime = s.readNullableInt(),
                allowCamera = s.readNullableBoolean()
            )
        }

        override fun newArray(size: Int): Array<WebServiceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
