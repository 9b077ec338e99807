/*
 * Carries one identity request: the data types asked for, the user's card, the optional app, flags
 * and a changeable hint. It writes itself through Serializer, and CREATOR reads the fields back in
 * exactly the order writeToSerializer wrote them.
 */
package com.vk.superapp.browser.internal.ui.identity

import android.content.SharedPreferences
import com.vk.core.extensions.joinToStringFast
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.app.WebApiApplication
import identitydata.IdentityCard
import identitydata.VkIdentityCard

class IdentityRequest(
  val requestTypes: List<String>,
  val identityCard: VkIdentityCard,
  val application: WebApiApplication?,
  val flags: Int,
  var userHint: String?
) : Serializer.SerializableAdapter() {

  /**
   * Delegates to the three-argument loadCard, always passing this request's own card.
   */
  fun loadCard(preferences: SharedPreferences, type: String): IdentityCard {
    return loadCard(preferences, this.identityCard, type)
  }

  /**
   * Returns true as soon as a requested "email", "phone" or "address" has an empty list on the
   * card. Other types are skipped. For example, ["phone","email"] with no phones returns true on
   * "phone".
   */
  internal fun hasMissingFields(): Boolean {
    var missing = false
    requestTypes.forEach { _type ->
      when (_type) {
        "email" -> missing = identityCard.emails.isEmpty()
        "phone" -> missing = identityCard.phones.isEmpty()
        "address" -> missing = identityCard.addresses.isEmpty()
      }
      if (missing) return true
    }
    return missing
  }

  override fun writeToSerializer(s: Serializer) {
    s.writeInt(flags)
    // The reader splits this string on commas, so a type that itself contains a comma would come
    // back as two types.
    s.writeString(requestTypes.joinToStringFast())
    s.writeSerializable(identityCard)
    s.writeParcelable(application)
    s.writeString(userHint)
  }

  companion object {

    @JvmField
    val CREATOR = object : Serializer.Creator<IdentityRequest>() {

      override fun createFromSerializer(s: Serializer): IdentityRequest {
        // Flags are read into a local first because they come first in the stream but fourth in
        // the constructor.
        val flags = s.readInt()

        return IdentityRequest(
          s.readString()!!.split(","),
          s.readSerializable(VkIdentityCard::class.java.classLoader)!!,
          s.readParcelable(WebApiApplication::class.java.classLoader),
          flags,
          s.readString()
        )
      }

      override fun newArray(size: Int): Array<IdentityRequest?> {
        return arrayOfNulls(size)
      }
    }

  }

}
