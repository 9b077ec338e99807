package games.my.cloud.base

/**
 * A binding fragment with the host's navigation: the same shape as [BaseBindingFragment].
 */
typealias BaseNavigationFragment<T, S> = BaseBindingFragment<T, S>
