/*
 * Marker interface with no members of its own.
 */
package games.my.cloud.analytics

interface AnalyticsModule
