/*
 * Gson and Parcelize read and write the four private fields by the JSON names min_amount,
 * max_amount, currency and show_intro.
 */
package app.p2p

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoneyP2pParamsDto(
    @field:SerializedName("min_amount") private val minAmount: Int,
    @field:SerializedName("max_amount") private val maxAmount: Int,
    @field:SerializedName("currency") private val currency: String,
    @field:SerializedName("show_intro") private val showIntro: Boolean
) : Parcelable
