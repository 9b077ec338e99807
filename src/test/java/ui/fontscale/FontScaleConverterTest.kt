/*
 * Checks that FontScaleConverter maps sp to dp by interpolating between its table points, extends
 * past both ends, converts back with dpToSp, and rejects tables of unequal length.
 */
package ui.fontscale

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FontScaleConverterTest {

    @Test
    fun interpolatesBetweenTablePointsBothWays() {
        val converter: FontConverter = FontScaleConverter(floatArrayOf(10f, 20f), floatArrayOf(15f, 25f))
        assertEquals(15f, converter.spToDp(10f), 0f)
        assertEquals(20f, converter.spToDp(15f), 0f)
        // Below the table the mapping is scaled from zero, so 5 sp is half of 15 dp, which is 7.5.
        assertEquals(7.5f, converter.spToDp(5f), 0f)
        // A negative size mirrors its positive one: 15 sp gives 20 dp.
        assertEquals(-20f, converter.spToDp(-15f), 0f)
        // Above the table the last ratio of 25/20 holds, so 40 × 1.25 = 50.
        assertEquals(50f, converter.spToDp(40f), 0f)
        assertEquals(15f, converter.dpToSp(20f), 0f)
    }

    @Test
    fun tablesMustMatch() {
        assertThrows(IllegalArgumentException::class.java) { FontScaleConverter(floatArrayOf(1f), floatArrayOf()) }
    }
}
