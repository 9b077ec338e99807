/*
 * Maps an AuthRepositoryImpl argument to the AuthRepository type through one internal bind method.
 */
package games.my.cloud.userrepository.di

import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.auth.AuthRepositoryImpl

internal interface InternalAuthRepoModule {
    fun bindAuthRepo(impl: AuthRepositoryImpl): AuthRepository
}
