/*
 * Supplies an AppState on request; the return type allows null.
 */
package ru.evlatix.services.appstate

interface AppStateProvider {

    fun getAppState(): AppState?

}
