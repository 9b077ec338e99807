/*
 * Reads the root of the ic_quality_high drawable and checks that AndroidVectorParser returns a
 * float that is set, and the default for one that is not. It also checks the path data count and
 * how added changing configurations are combined.
 */
package vector

import android.app.Application
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidVectorParserTest {

    @Test
    fun readsSetAttributesAndKeepsDefaultsForMissingOnes() {
        val resources = RuntimeEnvironment.getApplication().resources
        val xml = resources.getXml(R.drawable.ic_quality_high)
        // This moves the pull parser to the root start tag so that obtainAttributes reads that
        // element's attributes.
        while (xml.next() != XmlPullParser.START_TAG) { }
        val parser = AndroidVectorParser(xml)
        // Index 0 is viewportWidth and index 1 is alpha, matching the indexes passed to readFloat.
        val values = resources.obtainAttributes(xml, intArrayOf(android.R.attr.viewportWidth, android.R.attr.alpha))
        assertEquals(24f, parser.readFloat(values, "viewportWidth", 0, 1f))
        assertEquals(0.5f, parser.readFloat(values, "alpha", 1, 0.5f))
        assertEquals(64, parser.pathData.values.size)
        parser.addChangingConfigurations(4)
        // The expected value ORs the added flag 4 with the typed array's own changing
        // configurations.
        assertEquals(4 or values.changingConfigurations, parser.config)
    }
}
