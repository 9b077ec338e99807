/*
 * Orders subclasses by their DeprecationLevelValue, delegating entirely to that value's own
 * compareTo ordering.
 */
package app.level

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

abstract class LevelComparable : Comparable<LevelComparable> {
    abstract val level: DeprecationLevelValue

    override fun compareTo(other: LevelComparable): Int {
        return level compareTo other.level
    }
}
