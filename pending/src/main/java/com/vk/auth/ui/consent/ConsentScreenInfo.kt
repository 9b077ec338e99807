package com.vk.auth.ui.consent

import com.vk.auth.main.PolicyLink
import com.vk.core.serialize.Serializer
import auth.model.VkAuthAppScope

internal data class ConsentScreenInfo(
    val clientId: Int?,
    val clientName: String,
    val clientIconUrl: String,
    val scopeList: List<VkAuthAppScope>?,
    val listOfPolicyLinks: List<PolicyLink>
) : Serializer.StreamParcelableAdapter() {
    /** @suppress **/
    override fun writeToStream(s: Serializer) = with(s) {
        // The write order must match the read order in CREATOR; reordering either side shifts
        // every later field.
        writeIntOrNull(clientId)
        writeString(clientName)
        writeString(clientIconUrl)
        writeNullableList(scopeList)
        writeList(listOfPolicyLinks)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<ConsentScreenInfo> {
            // clientName and clientIconUrl are asserted non-null, so a null string in the stream
            // throws NullPointerException.
            override fun createFromSerializer(s: Serializer): ConsentScreenInfo = ConsentScreenInfo(
                s.readIntOrNull(),
                s.readString()!!, s.readString()!!,
                s.readNullableList(VkAuthAppScope::class.java.classLoader),
                s.readList(PolicyLink::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<ConsentScreenInfo?> = arrayOfNulls(size)
        }
    }
}
