package games.my.cloud.base

// The cloud screens' bases under the names their fragments give them; each Hilt_* base generated
// for those fragments extends the class named here.

/** The queue screen's base (Hilt_GameQueueFragment extends BaseBindingFragment). */
typealias BindingViewModelFragment<T, S> = BaseBindingFragment<T, S>

/** The reward screens' base, typed event, view model, binding (Hilt_RewardNoAccessFragment extends BaseBindingFragment). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias DashboardFragment<S, VM, T> = BaseBindingFragment<T, S>

/** The active-session dialog's base (Hilt_GameQueueSaveDialogFragment extends BaseComposeModalDialog). */
typealias BaseDialogFragment<S> = BaseComposeModalDialog<S>
