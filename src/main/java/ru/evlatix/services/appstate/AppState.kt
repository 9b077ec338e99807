package ru.evlatix.services.appstate

/**
 * The state an app reports to the TV platform through its [AppStateProvider].
 */
class AppState
