/*
 * Declares an empty interface with no members in the device-id package.
 */
package games.my.cloud.deviceid.di

interface DeviceIdModule
