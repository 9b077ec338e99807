/*
 * Declares a public interface with no members and no companion object.
 */
package games.my.cloud.remotedata.di

interface NetApisModule
