/*
 * Two error categories used by showGlobalError in GlobalScreenActions.
 */
package games.my.cloud.base

enum class ErrorGlobalTypes {
    TECH, NETWORK
}
