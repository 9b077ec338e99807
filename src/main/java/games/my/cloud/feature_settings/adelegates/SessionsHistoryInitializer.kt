/*
 * For each adapter item it receives, installs a SessionsHistoryBinder as onBind, sharing one
 * PlanCancelPreferences instance so every row click writes to the same preferences.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.feature_settings.databinding.ItemGameSessionBinding
import games.my.cloud.interfaces.PlanCancelPreferences

import binding.AdapterItem

class SessionsHistoryInitializer(private val preferences: PlanCancelPreferences) : (AdapterItem<SessionsHistoryItem, ItemGameSessionBinding>) -> Unit {
    override fun invoke(adapter: AdapterItem<SessionsHistoryItem, ItemGameSessionBinding>) {
        adapter.onBind = SessionsHistoryBinder(adapter, preferences)
    }
}
