/*
 * Declares an empty interface, AuthflowModule, that has no members.
 */
package games.my.cloud.authflow.di

interface AuthflowModule
