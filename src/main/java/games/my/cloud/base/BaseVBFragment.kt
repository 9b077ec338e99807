package games.my.cloud.base

/**
 * A view-binding fragment: the same shape as [BaseBindingFragment].
 */
typealias BaseVBFragment<T, S> = BaseBindingFragment<T, S>
