/*
 * Gives its holder access to a PlanCancelPreferences instance.
 */
package games.my.cloud.interfaces

interface PlanCancelPreferencesGetter {
    fun providePlanCancelPreferences(): PlanCancelPreferences
}
