/*
 * Holds app and device identity for stats; because userIdProvider is a function, the user id is
 * read each time it is called, not fixed at creation.
 */
package app.stat

data class SuperappStatConfig(
    val sakVersion: String,
    val packageName: String?,
    val appId: Int,
    val deviceId: String,
    val userIdProvider: () -> Long
)
