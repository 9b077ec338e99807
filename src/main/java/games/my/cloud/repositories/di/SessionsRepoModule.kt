/*
 * Empty Dagger module that declares no bindings and includes no modules.
 */
package games.my.cloud.repositories.di

import dagger.Module

@Module
interface SessionsRepoModule
