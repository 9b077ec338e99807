package ru.evlatix.common.binderhelper.entities

/**
 * Where a binder helper's binding stands: bindService asked (CONNECTING), the service's interface
 * handed over (CONNECTED), or no binding (DISCONNECTED).
 */
enum class BinderState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED;

    fun isConnected(): Boolean = this == CONNECTED
}
