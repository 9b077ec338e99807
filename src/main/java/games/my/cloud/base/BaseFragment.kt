/*
 * Gives BaseBindingFragment and GlobalScreenActions second names, adding no behaviour.
 */
package games.my.cloud.base

typealias BaseFragment<T, S> = BaseBindingFragment<T, S>

typealias BaseActivity = GlobalScreenActions
