/*
 * Maps a UserRepositoryImpl argument to the UserRepository type through one public bind method.
 */
package games.my.cloud.userrepository.di

import games.my.cloud.userrepository.user.UserRepository
import games.my.cloud.userrepository.user.UserRepositoryImpl

interface InternalUserRepoModule {
    fun bindUserRepo(impl: UserRepositoryImpl): UserRepository
}
