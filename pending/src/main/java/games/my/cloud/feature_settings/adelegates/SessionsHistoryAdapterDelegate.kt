package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.interfaces.PlanCancelPreferences

fun sessionsHistoryAdapterDelegate(planCancelPreferences: PlanCancelPreferences) = DslListAdapterDelegateVB<
        ProfileHistoryGroupKey,
        ProfileSessionHistory,
        ItemSessionHistoryGroupBinding>(
    isForViewType = { item, _, _ -> item is ProfileHistoryGroupKey },
    viewBinding = ViewBindingCreator { layoutInflater, parent, _ ->
        ItemSessionHistoryGroupBinding.inflate(layoutInflater, parent, false)
    },
    block = {
        bind {
            // Read again on every bind, so a row shows the current cancel availability only after
            // it is rebound, not while on screen.
            binding.root.isEnabled = planCancelPreferences.isCancelAvailable
        }
    }
)
