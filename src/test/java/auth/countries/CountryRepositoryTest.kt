/*
 * Tests the order CountryRepository.detectCountry uses to pick the default country: the SIM's
 * country, then the default locale's, then Russia. An empty list gives Country.DEFAULT.
 */
package auth.countries

import android.app.Application
import android.telephony.TelephonyManager
import com.vk.auth.enterphone.choosecountry.Country
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryRepositoryTest {
    /**
     * Saved so the test can change the JVM default locale and restore it afterwards.
     */
    private val locale = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun defaultCountryIsTheSimsThenTheLocalesThenRussia() {
        val context = RuntimeEnvironment.getApplication()
        Locale.setDefault(Locale.US)
        val countries = CountryRepository.getCountries(context)
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))

        telephony.setSimCountryIso("kz")
        // The SIM's lowercase code kz matches the country KZ.
        assertEquals(Country(3, "7", "KZ", "Kazakhstan"), CountryRepository.detectCountry(context, countries))
        telephony.setSimCountryIso("")
        // With no SIM country, the US locale decides.
        assertEquals("US", CountryRepository.detectCountry(context, countries).isoCode)
        Locale.setDefault(Locale.FRANCE)
        // With the France locale, the result is RU, the last fallback.
        assertEquals("RU", CountryRepository.detectCountry(context, countries).isoCode)
        // An empty country list yields Country.DEFAULT.
        assertEquals(Country.DEFAULT, CountryRepository.detectCountry(context, emptyList()))
    }
}
