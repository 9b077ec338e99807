/*
 * Declares an empty interface with no members.
 */
package games.my.cloud.tracker

interface TrackerModule
