/*
 * Tracking element that pairs a registration enum with a string value and is written to and read
 * back from a Serializer stream.
 */
package com.vk.auth

import com.vk.core.serialize.Serializer
import com.vk.registration.funnels.TrackingElement

data class RegistrationTrackingElement(
    val name: TrackingElement.Registration,
    val value: String
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(serializer: Serializer) {
        // The enum is stored by ordinal, so reordering the TrackingElement.Registration constants
        // changes how saved data is read.
        serializer.writeInt(name.ordinal)
        serializer.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<RegistrationTrackingElement> = object : Serializer.Creator<RegistrationTrackingElement> {
            override fun newArray(size: Int) = arrayOfNulls<RegistrationTrackingElement>(size)

            // Reads fields in the order serializeTo wrote them. An out-of-range ordinal throws
            // ArrayIndexOutOfBoundsException, and a null string throws NullPointerException.
            override fun createFromSerializer(serializer: Serializer) = RegistrationTrackingElement(
                name = TrackingElement.Registration.values()[serializer.readInt()],
                value = serializer.readString()!!
            )
        }
    }
}
