/*
 * Gives its holder access to a BaseNavigation instance.
 */
package games.my.cloud.interfaces

interface NavGetter {
    fun provideBaseNavigation(): BaseNavigation
}
