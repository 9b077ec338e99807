package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.interfaces.PlanCancelPreferences

/**
 * Session rows: each bind shows the session and a tap copies its number, which is also kept in the
 * plan-cancel preferences.
 */
fun sessionsHistoryAdapterDelegate(planCancelPreferences: PlanCancelPreferences) = DslListAdapterDelegateVB(
    SessionsHistoryBindingFactory,
    SessionsHistoryPredicate,
    SessionsHistoryInitializer(planCancelPreferences)
)
