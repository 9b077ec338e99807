/*
 * Represents one currency rate entry whose fields are all optional, parsed from JSON through Gson
 * and sent between components as a Parcel. Strings are written directly because writeString
 * accepts null, and each nullable Float is written as an int presence flag followed by its value.
 * createFromParcel reads the five strings, the three flagged floats and the trailing symbol in
 * exactly the order writeToParcel writes them.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Курсы валют
 *
 * @param webviewUrl Ссылка
 * @param id Идентификатор валюты
 * @param currency Код валюты
 * @param baseCurrency Базовая
 * @param name Название валюты
 * @param value Значение курса валюты
 * @param deltaAbsolute Значение разницы курса валюты в абсолютном значении
 * @param deltaPercent Значение разницы курса валюты в процентном значении
 * @param currencySymbol Символ валюты
 */
data class ExchangeRatesItem(
    @SerializedName("webview_url")
    val webviewUrl: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("base_currency")
    val baseCurrency: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: Float? = null,
    @SerializedName("delta_absolute")
    val deltaAbsolute: Float? = null,
    @SerializedName("delta_percent")
    val deltaPercent: Float? = null,
    @SerializedName("currency_symbol")
    val currencySymbol: String? = null
) : Parcelable {

    /**
     * Zero means no file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SuperAppWidgetExchangeRatesItemDto(webviewUrl=$webviewUrl, id=$id, currency=$currency, " +
            "baseCurrency=$baseCurrency, name=$name, value=$value, deltaAbsolute=$deltaAbsolute, " +
            "deltaPercent=$deltaPercent, currencySymbol=$currencySymbol)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(webviewUrl)
            writeString(id)
            writeString(currency)
            writeString(baseCurrency)
            writeString(name)
            // A value of 92.5 writes 1 and then 92.5f. A null value writes only 0, so the next int
            // read is the deltaAbsolute flag.
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(value)
            }
            // With the same flag scheme, a zero delta is written as 1 and then 0.0f, so it stays
            // distinct from a missing one.
            if (deltaAbsolute == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(deltaAbsolute)
            }
            if (deltaPercent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(deltaPercent)
            }
            // currencySymbol is written after the floats, so it must also be read last.
            writeString(currencySymbol)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeRatesItem> = object :
            Parcelable.Creator<ExchangeRatesItem> {
            override fun createFromParcel(source: Parcel): ExchangeRatesItem {
                // Arguments run left to right, and each if reads its flag first and reads a float
                // only when the flag is nonzero, which keeps the reads lined up with the writes.
                return ExchangeRatesItem(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readFloat(),
                    if (source.readInt() == 0) null else source.readFloat(),
                    if (source.readInt() == 0) null else source.readFloat(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<ExchangeRatesItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
