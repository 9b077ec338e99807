/*
 * Holds one cached set of reflected methods, with EMPTY as an entry whose three methods are all
 * null.
 */
package coroutines.internal

import java.lang.reflect.Method

internal object DebugMetadataCache {

    @JvmField
    val EMPTY = Entry(null, null, null)

    @JvmField
    var cache: Entry? = null

    class Entry(
        @JvmField val createMethod: Method?,
        @JvmField val invokeSuspendMethod: Method?,
        @JvmField val getLabelMethod: Method?
    )
}
