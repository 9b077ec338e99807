package auth.countries

import android.content.Context
import android.telephony.TelephonyManager
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.utils.AuthUtils
import com.vk.core.util.LocaleUtils
import java.io.InputStreamReader
import java.util.Locale

/**
 * Country lists are cached per language; a list is only stored once it loaded with at least one
 * entry.
 */
object CountryRepository {
    @JvmField
    val cache = LinkedHashMap<String, List<Country>>()

    @JvmStatic
    fun getCountries(context: Context): List<Country> {
        AuthUtils
        return loadCountries(context, LocaleUtils.getLanguage())
    }

    @JvmStatic
    fun detectCountry(context: Context, countries: List<Country>): Country {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val iso1 = manager.simCountryIso.uppercase()
        val valid = iso1.length == 2
        // Fall back to the default locale when the SIM card has no usable country code
        val iso2 = if (valid) iso1 else Locale.getDefault().country
        // Lookup order is the SIM or locale country, then "RU", then Country.DEFAULT, so a result is always
        // returned.
        return countries.find { country -> country.isoCode == iso2 } ?: countries.find { country -> country.isoCode == "RU" } ?: Country.DEFAULT
    }

    @JvmStatic
    fun loadCountries(context: Context, lang: String): List<Country> {
        // Failed loads are never cached, so each call retries the asset.
        cache[lang]?.let { return it }
        try {
            val stream = context.assets.open("countries_$lang.txt")
            val countries = ArrayList<Country>()
            if(testMode)countries.add(Country(42, "42", "ru", "Test"))
            // Each line holds up to four comma-separated fields
            InputStreamReader(stream).buffered().useLines { lines -> lines.forEach { line -> val chunks = Regex(",").split(line, 4).toTypedArray()
                // A line with fewer than four fields or a non-numeric second field throws, which
                // drops the whole file.
                val country = Country(chunks[1].toInt(), chunks[0], chunks[2], chunks[3])
                countries.add(country)
            }}
            // An empty file counts as a failure, so the English fallback is tried; with testMode
            // the list is never empty.
            if(countries.isEmpty()) throw Exception("List should not be empty")
            cache[lang] = countries
            return countries
        } catch (e: Throwable) { }
        // Fall back to the English list if the requested one cannot be loaded
        return if (lang != "en") loadCountries(context, "en") else emptyList()
    }

    @JvmField
    var testMode = false

}
