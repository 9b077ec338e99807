package games.my.cloud.featureroot.di

import dagger.Module

/**
 * This empty Dagger module of ApplicationComponent declares no bindings and includes no other
 * modules.
 */
@Module
interface RootRepositoryModule
