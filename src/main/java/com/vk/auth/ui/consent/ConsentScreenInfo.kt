/*
 * Carries the data for a consent screen and writes it to a Serializer stream. CREATOR rebuilds the
 * object by reading the fields back in the same order, so the write and read sequences must stay
 * aligned.
 */
package com.vk.auth.ui.consent

import com.vk.auth.main.PolicyLink
import com.vk.core.serialize.Serializer
import auth.model.VkAuthAppScope

data class ConsentScreenInfo(
    val clientId: Int?,
    val clientName: String,
    val clientIconUrl: String,
    val scopeList: List<VkAuthAppScope>?,
    val listOfPolicyLinks: List<PolicyLink>
) : Serializer.StreamParcelableAdapter() {
    /** @suppress **/
    override fun serializeTo(s: Serializer) = with(s) {
        // The order must match createFromSerializer: a nullable int, two strings, then the scope
        // list and the policy-link list.
        writeNullableInt(clientId)
        writeString(clientName)
        writeString(clientIconUrl)
        writeParcelableList(scopeList)
        writeParcelableList(listOfPolicyLinks)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<ConsentScreenInfo> {
            // The non-null assertions throw if the stream held null for either string or for the
            // policy list; only scopeList may come back null.
            override fun createFromSerializer(s: Serializer): ConsentScreenInfo = ConsentScreenInfo(
                s.readNullableInt(),
                s.readString()!!, s.readString()!!,
                s.readParcelableList(VkAuthAppScope::class.java.classLoader),
                s.readParcelableList(PolicyLink::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<ConsentScreenInfo?> = arrayOfNulls(size)
        }
    }
}
