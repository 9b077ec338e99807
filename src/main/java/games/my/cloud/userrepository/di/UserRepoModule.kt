/*
 * Declares an empty public interface with no members, so it binds nothing.
 */
package games.my.cloud.userrepository.di

interface UserRepoModule {

}
