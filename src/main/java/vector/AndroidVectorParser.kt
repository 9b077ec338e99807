/*
 * Reads float attributes from vector XML and collects, in config, the configuration-change bits of
 * every TypedArray it reads.
 */
package vector

import android.content.res.TypedArray
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PathDataBuffer
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

internal data class AndroidVectorParser(val xmlParser: XmlPullParser, var config: Int = 0) {

    val pathData = PathDataBuffer().apply {
        values = FloatArray(64)
    }

    fun readFloat(values: TypedArray, name: String, title: Int, defaultValue: Float): Float {
        var value = defaultValue
        // If the attribute is absent, the default is returned, but the bits below are still
        // merged.
        if (TypedArrayUtils.hasAttribute(xmlParser, name)) {
            value = values.getFloat(title, value)
        }
        addChangingConfigurations(values.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(changingConfigurations: Int) {
        // OR keeps the earlier bits, so 0x1 followed by 0x4 gives 0x5.
        config = config or changingConfigurations
    }
}
