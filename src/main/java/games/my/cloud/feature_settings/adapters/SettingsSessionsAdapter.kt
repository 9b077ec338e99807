/*
 * Paged list adapter for session history whose one delegate is given the PlanCancelPreferences
 * instance passed into the constructor.
 */
package games.my.cloud.feature_settings.adapters

import adapter.delegate.PagingDelegateAdapter
import games.my.cloud.feature_settings.adelegates.sessionsHistoryAdapterDelegate
import games.my.cloud.interfaces.PlanCancelPreferences

class SettingsSessionsAdapter(planCancelPreferences: PlanCancelPreferences): PagingDelegateAdapter(
    sessionsHistoryAdapterDelegate(planCancelPreferences)
)
